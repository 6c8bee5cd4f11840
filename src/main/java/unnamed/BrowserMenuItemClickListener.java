/*
 * Handles taps in the browser's pop-up menus. The mode fixed at construction decides which menu a
 * tapped position belongs to, and the two stored values feed that menu's action: a URL and a
 * title, or an icon list and an image view. Modes 0 to 2 act on the current page or a link, mostly
 * by calling into BrowserActivity for favorites, saving, tabs, dialogs, printing, shortcuts, the
 * clipboard and downloads. Mode 3, and any other mode, picks an icon. Every branch cancels the
 * menu dialog, so one tap runs one action.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.fentalin.app.baumannbrowser.activity.BrowserActivity;
import com.fentalin.lg.R;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Objects;

public final class BrowserMenuItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Mode 0 is the menu with favorite, save, delete, print, shortcut and download. Modes 1 and 2
     * are link menus. Every other value runs the icon-picker branch.
     */
    public final int mode;
    public final BrowserActivity activity;
    /**
     * Holds a URL string in modes 0 and 2. In mode 1 it is the string passed first to
     * openLinkDialog. In mode 3 it is the LinkedList of IconEntry items.
     */
    public final Serializable first;
    /**
     * Holds the title in modes 0 and 2. In mode 1 it is the link that is copied and opened. In
     * mode 3 it is the ImageView that shows the chosen icon.
     */
    public final Object second;
    /**
     * This is the dialog hosting the menu; every tap cancels it, and modes 0 and 2 also pass it on
     * to the download and save helpers.
     */
    public final AppAlertDialog dialog;

    /**
     * This is the icon-picker form: it fixes mode 3, so onItemClick takes the default branch.
     */
    public BrowserMenuItemClickListener(BrowserActivity browserActivity, LinkedList linkedList, ImageView imageView, AppAlertDialog appAlertDialog) {
        this.mode = 3;
        this.activity = browserActivity;
        this.first = linkedList;
        this.second = imageView;
        this.dialog = appAlertDialog;
    }

    /**
     * This is the string form for menus 0 to 2; str and str2 land in first and second. A mode
     * outside 0 to 2 would reach the icon branch and throw ClassCastException on the LinkedList
     * cast.
     */
    public BrowserMenuItemClickListener(BrowserActivity browserActivity, AppAlertDialog appAlertDialog, String str, String str2, int mode) {
        this.mode = mode;
        this.activity = browserActivity;
        this.dialog = appAlertDialog;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        BrowserActivity browserActivity = this.activity;
        AppAlertDialog appAlertDialog = this.dialog;
        Object obj = this.first;
        Object obj2 = this.second;
        int mode = this.mode;
        switch (mode) {
            case 0: {
                String str = (String) obj;
                String str2 = (String) obj2;
                appAlertDialog.cancel();
                DatabaseHelper databaseHelper = new DatabaseHelper(browserActivity.activityContext, "Airbeambr.db", null, 4);
                if (position == 0) {
                    // Position 0 stores the URL as the favorite under the preference key
                    // favoriteURL; apply() writes to disk asynchronously.
                    browserActivity.preferences.edit().putString("favoriteURL", str).apply();
                    ToastUtil.show(browserActivity, R.string.app_done);

                } else if (position == 1) {
                    // The title is the first argument and the URL the second, the same order mode
                    // 2 uses at position 6.
                    browserActivity.saveLink(str2, str);

                } else if (position == 2) {
                    // deleteEntry takes no argument, so BrowserActivity alone decides which entry
                    // it removes.
                    browserActivity.deleteEntry();
                    databaseHelper.close();

                } else if (position == 3) {
                    // The print job is named from a title derived from the page URL, and the same
                    // name labels the WebView's print adapter.
                    String jobName = SpringFactory.titleFromUrl(browserActivity.webView.getUrl());
                    PrintManager printManager = (PrintManager) browserActivity.getSystemService("print");
                    PrintDocumentAdapter printAdapter = browserActivity.webView.createPrintDocumentAdapter(jobName);
                    // This throws NullPointerException when the print service is unavailable,
                    // before any job is sent.
                    Objects.requireNonNull(printManager);
                    printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
                    // The pdf_create flag is set once print() returns, not when the job finishes.
                    browserActivity.preferences.edit().putBoolean("pdf_create", true).apply();

                } else if (position == 4) {
                    // Pin a home screen shortcut for the current page
                    Context context = browserActivity.activityContext;
                    String title = browserActivity.webView.getTitle();
                    // The URL also serves as the shortcut ID below, so pinning the same page twice
                    // reuses one ID.
                    String url = browserActivity.webView.getUrl();
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        // If no ShortcutManager is returned, the next call throws, and the catch
                        // turns that into the same console message.
                        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                        if (shortcutManager.isRequestPinShortcutSupported()) {
                            // The pinned shortcut opens the URL with a VIEW intent, and the null
                            // result sender means no callback on success.
                            shortcutManager.requestPinShortcut(new ShortcutInfo.Builder(context, url)
                                    .setShortLabel(title).setLongLabel(title)
                                    .setIntent(new Intent("android.intent.action.VIEW", Uri.parse(url))).build(),
                                    null);
                        } else {
                            // Failure goes only to standard output; the user sees no message.
                            System.out.println("failed_to_add");
                        }
                    } catch (Exception e) {
                        System.out.println("failed_to_add");
                    }

                } else if (position == 5) {
                    // Downloads the URL through the same helper mode 2 uses for links that are not
                    // data: URLs.
                    SpringFactory.downloadFile(appAlertDialog, browserActivity.activity, str);
                }
                return;
            }
            case 1: {
                // Mode 1 reverses the roles: second holds the link that is copied and opened, and
                // first only feeds openLinkDialog.
                String str3 = (String) obj2;
                String str4 = (String) obj;
                appAlertDialog.cancel();
                if (position == 0) {
                    browserActivity.openLinkDialog(str4, str3);

                } else if (position == 1) {
                    ClipboardManager clipboardManager = (ClipboardManager) browserActivity.getSystemService("clipboard");
                    Objects.requireNonNull(clipboardManager);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", str3));
                    ToastUtil.show(browserActivity, R.string.toast_copy_successful);

                } else if (position == 2) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse(str3));
                    // createChooser always shows the app picker, titled with menu_open_with.
                    browserActivity.startActivity(Intent.createChooser(intent2, browserActivity.getString(R.string.menu_open_with)));
                }
                return;
            }
            case 2: {
                String title = (String) obj2;
                String url = (String) obj;
                appAlertDialog.cancel();
                // Positions 0 to 2 each open the link in a tab titled with the app name, differing
                // only in the two flags: (true, false), (false, false) and (true, true).
                switch (position) {
                    case 0:
                        browserActivity.openTab(browserActivity.getString(R.string.app_name), url, true, false);
                        return;
                    case 1:
                        browserActivity.openTab(browserActivity.getString(R.string.app_name), url, false, false);
                        return;
                    case 2:
                        browserActivity.openTab(browserActivity.getString(R.string.app_name), url, true, true);
                        return;
                    case 3:
                        // An empty first argument is passed here, unlike mode 1, which passes its
                        // stored string.
                        browserActivity.openLinkDialog("", url);
                        return;
                    case 4:
                        Intent intent3 = new Intent("android.intent.action.VIEW");
                        intent3.setData(Uri.parse(url));
                        browserActivity.startActivity(Intent.createChooser(intent3, browserActivity.getString(R.string.menu_open_with)));
                        return;
                    case 5:
                        // An inline data: URL is decoded and saved under a name the user may edit
                        if (url.startsWith("data:")) {
                            // For "data:image/png;base64,AAAA" the payload is "AAAA", the MIME
                            // type "image/png" and the proposed name "image.png". A URL without
                            // ';' takes its MIME type from all the text before ','.
                            String payload = url.substring(url.indexOf(",") + 1);
                            // Without a comma, indexOf gives -1, so the header falls back to the
                            // first five characters "data:" and the MIME type becomes empty, while
                            // the payload is the whole URL.
                            String header = url.substring(0, Math.max(url.indexOf(","), 5));
                            int semicolon = header.indexOf(";");
                            String mimeType = header.substring(5, semicolon < 0 ? header.length() : semicolon);
                            // The name part is the text between the first ':' and the first '/',
                            // so the URL needs a '/' after the colon, or substring throws.
                            String fileName = StringUtil.concat(url.substring(url.indexOf(":") + 1, url.indexOf("/")), ".", MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType));
                            // A ";base64" payload is decoded as base64, any other as URL-encoded
                            // text; malformed base64 throws here, before any dialog appears.
                            byte[] data = header.endsWith(";base64") ? Base64.decode(payload, 0) : Uri.decode(payload).getBytes();
                            DialogBuilder dialogBuilder = new DialogBuilder(browserActivity.activity);
                            View inflate = View.inflate(browserActivity.activity, R.layout.dialog_edit_extension, null);
                            EditText nameField = (EditText) inflate.findViewById(R.id.dialog_edit_1);
                            EditText extensionField = (EditText) inflate.findViewById(R.id.dialog_edit_2);
                            // The name field gets the part before the first dot, for example
                            // image.
                            nameField.setText(fileName.substring(0, fileName.indexOf(".")));
                            // The extension keeps its leading dot and starts at the last dot, for
                            // example .png.
                            String extension = fileName.substring(fileName.lastIndexOf("."));
                            // An extension longer than 8 characters, dot included, leaves the
                            // field blank for the user to fill.
                            if (extension.length() <= 8) {
                                extensionField.setText(extension);
                            }
                            DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                            dialogParams.view = inflate;
                            dialogParams.title = dialogParams.context.getText(R.string.menu_save_as);
                            // The save action receives both edit fields and the already decoded
                            // bytes.
                            dialogBuilder.setPositiveButton(new SaveBytesListener(nameField, extensionField, browserActivity.activity, data, appAlertDialog, 2));
                            dialogBuilder.setNegativeButton(new DismissListener(dialogBuilder, 2));
                            Dialog saveDialog = dialogBuilder.create();
                            saveDialog.show();
                            Window window = saveDialog.getWindow();
                            Objects.requireNonNull(window);
                            // 80 is Gravity.BOTTOM, so the dialog sits at the bottom of the
                            // screen.
                            window.setGravity(80);
                             return;
                        }
                        // Any URL that does not start with data: goes to the download helper.
                        SpringFactory.downloadFile(appAlertDialog, browserActivity.activity, url);
                        return;
                    case 6:
                        // Saves the title and URL in the same order as mode 0 at position 1.
                        browserActivity.saveLink(title, url);
                        return;
                    default:
                        return;
                }
            }
            default: {
                // The tapped position indexes this list directly, so the list order must match the
                // adapter's rows.
                LinkedList linkedList2 = (LinkedList) obj;
                ImageView imageView = (ImageView) obj2;
                int i2 = BrowserActivity.requestCode;
                String str7 = ((IconEntry) linkedList2.get(position)).key;
                // The chosen key is kept on the activity and applied to the preview image before
                // the dialog closes.
                browserActivity.selectedItemKey = str7;
                SpringFactory.applyIcon(imageView, str7);
                AppAlertDialog appAlertDialog3 = appAlertDialog;
                appAlertDialog3.cancel();
            }
        }
    }
}
