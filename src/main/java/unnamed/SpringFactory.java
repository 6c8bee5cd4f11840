package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.fentalin.lg.R;

import java.util.LinkedList;

/**
 * Browser helpers: document titles, downloads and the colour keys of bookmark icons.
 */
public final class SpringFactory {
    /** Icon keys a bookmark can carry, with the tint each one gives the bookmark icon. */
    public static final String[] ICON_KEYS = {"red", "green", "blue", "orange", "grey"};
    private static final int[] ICON_COLORS = {0xFFE53935, 0xFF43A047, 0xFF1E88E5, 0xFFFB8C00, 0xFF757575};

    private SpringFactory() {
    }

    /** A file-name-safe title for url: its host and last path segment. */
    public static String titleFromUrl(String url) {
        if (url == null) {
            return "page";
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String segment = uri.getLastPathSegment();
        String name = host == null ? "page" : host;
        if (segment != null) {
            name = name + "_" + segment;
        }
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /** Hands url to the system download manager; the file lands in the app's downloads folder. */
    public static void downloadFile(AppAlertDialog dialog, Activity activity, String url) {
        if (dialog != null) {
            dialog.dismiss();
        }
        String fileName = URLUtil.guessFileName(url, null, null);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies != null) {
            request.addRequestHeader("Cookie", cookies);
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        ToastUtil.show(activity, R.string.app_done);
    }

    /** Shows the bookmark icon tinted for key; an unknown key leaves it untinted. */
    public static void applyIcon(ImageView imageView, String key) {
        imageView.setImageResource(R.drawable.icon_bookmark_light);
        for (int i = 0; i < ICON_KEYS.length; i++) {
            if (ICON_KEYS[i].equals(key)) {
                imageView.setColorFilter(ICON_COLORS[i]);
                return;
            }
        }
        imageView.clearColorFilter();
    }

    /** One chooser entry per icon key, in ICON_KEYS order. */
    public static LinkedList<IconEntry> iconEntries() {
        LinkedList<IconEntry> list = new LinkedList<>();
        for (String key : ICON_KEYS) {
            list.add(new IconEntry(key));
        }
        return list;
    }
}
