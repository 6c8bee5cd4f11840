package com.fentalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.fentalin.app.baumannbrowser.activity.BrowserActivity;
import com.fentalin.lg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import unnamed.AppAlertDialog;
import unnamed.GridItem;
import unnamed.GridItemLoader;

/** The in-app browser: pages, their history and bookmarks in Airbeambr.db, and its menus. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private static final String START = "http://127.0.0.1/start";
    private static final String NEWS = "http://127.0.0.1/news";
    private static final String OTHER = "http://127.0.0.1/other";

    private final Application app = RuntimeEnvironment.getApplication();
    private BrowserActivity browser;

    /** Nothing in the app starts the browser: it is started by intent, with the page to show. */
    @Before
    public void setUp() {
        Intent intent = new Intent(app, BrowserActivity.class).setData(Uri.parse(START));
        browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals(START, shadowOf(browser.webView).getLastLoadedUrl());
        // From here on the WebView finishes each page it loads, as a reachable server would.
        shadowOf(browser.webView).performSuccessfulPageLoadClientCallbacks();
        type(NEWS);
    }

    @Test
    public void visitedPageIsInHistoryAndBookmarksOpenTheirPage() {
        bookmarkPage();
        assertEquals(NEWS, only(page(R.id.page_3)).url);
        assertEquals(NEWS, only(page(R.id.page_2)).url);

        type(OTHER);
        ListView bookmarks = page(R.id.page_2);
        pick(bookmarks, 0);
        assertEquals(NEWS, shadowOf(browser.webView).getLastLoadedUrl());
        assertEquals(View.GONE, bookmarks.getVisibility());
    }

    @Test
    public void deleteAllOnHistoryPageClearsHistoryOnly() {
        bookmarkPage();
        assertEquals(NEWS, only(page(R.id.page_3)).url);
        // Overflow (page_4) -> "Delete all" -> confirm.
        page(R.id.page_4);
        pick(list(shadowOf(app).getLatestPopupWindow().getContentView()), 0);
        AppAlertDialog confirm = (AppAlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(-1).performClick();
        idle();

        assertEquals(0, list(browser.getWindow().getDecorView()).getAdapter().getCount());
        assertEquals(NEWS, only(page(R.id.page_2)).url);
    }

    /** Long press on a link to a plain-text data: URL, row "Save": its text is saved under the proposed name. */
    @Test
    public void linkMenuSavesAPlainTextDataUrl() throws Exception {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        shadowOf(browser.webView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "data:text/plain,hello%20TV"));
        // a long press on the page, as the WebView hands it to its listener
        shadowOf(browser.webView).getOnLongClickListener().onLongClick(browser.webView);
        idle();
        pick(list(ShadowDialog.getLatestDialog()), 5);
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        idle();

        File saved = new File(browser.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "text.txt");
        assertEquals("hello TV", new String(Files.readAllBytes(saved.toPath())));
    }

    /** Long press on a link, row "Open in private tab": the private page's icon is not stored. */
    @Test
    public void privateTabStoresNoIcon() {
        shadowOf(browser.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, OTHER));
        shadowOf(browser.webView).getOnLongClickListener().onLongClick(browser.webView);
        idle();
        pick(list(ShadowDialog.getLatestDialog()), 2);
        WebView tab = browser.webView;
        shadowOf(tab).getWebChromeClient().onReceivedIcon(tab, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));

        GridItemLoader loader = new GridItemLoader(app);
        loader.open(false);
        assertNull(loader.getFavicon(OTHER));
        loader.close();
    }

    /** Page menu (menu button), row "Bookmark". */
    private void bookmarkPage() {
        browser.menuButton.performClick();
        idle();
        pick(list(ShadowDialog.getLatestDialog()), 1);
    }

    /** Types url into the address bar and presses Go. */
    private void type(String url) {
        EditText omnibox = find(browser.getWindow().getDecorView(), EditText.class);
        // the keyboard offers text entry for a web address
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, omnibox.getInputType());
        omnibox.setText(url);
        omnibox.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
    }

    /** Taps a bottom navigation page and returns the overview list it fills. */
    private ListView page(int id) {
        browser.bottomNavigation.findViewById(id).performClick();
        idle();
        return list(browser.getWindow().getDecorView());
    }

    private static GridItem only(ListView list) {
        assertEquals(1, list.getAdapter().getCount());
        return (GridItem) list.getAdapter().getItem(0);
    }

    private static void pick(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static ListView list(Dialog dialog) {
        return list(dialog.getWindow().getDecorView());
    }

    private static ListView list(View root) {
        return find(root, ListView.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
