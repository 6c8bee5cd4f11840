/*
 * Holds static app lists. In this class only fillOtherApps fills one, appending ten entries to
 * otherApps, each linking to a Play Store search for the app's name.
 */
package unnamed;

import com.fentalin.lg.R;

import java.util.ArrayList;

/** The maker's apps per platform; the Android list names the app for each group of TVs. */
public final class AppCatalog {
    public static final ArrayList<AppItem> macApps = new ArrayList<>();
    public static final ArrayList<AppItem> iosApps = new ArrayList<>();
    public static final ArrayList<AppItem> otherApps = new ArrayList<>();

    private AppCatalog() {
    }

    /**
     * Appends without clearing, so each further call adds the same ten entries again.
     */
    public static void fillOtherApps() {
        add(R.drawable.app_icon_samsung, "Screen Mirroring Samsung TV");
        add(R.drawable.app_icon_lg, "Mirror for LG TV");
        add(R.drawable.app_icon_chromecast, "Mirror for Chromecast");
        add(R.drawable.app_icon_roku, "Roku Screen Mirroring + Cast");
        add(R.drawable.app_icon_sony, "Mirror for Sony TV");
        add(R.drawable.app_icon_phillips, "Android TV Screen Mirroring");
        add(R.drawable.app_icon_firetv, "Mirror for Fire TV");
        add(R.drawable.app_icon_panasonic, "Mirror for Panasonic TV");
        add(R.drawable.app_icon_hisense, "Mirror for Hisense TV");
        add(R.drawable.app_icon_tcl, "Mirror for TCL TV");
    }

    // The store is searched by the app's name.
    private static void add(int icon, String name) {
        // The name is URL-encoded into the query: "Roku Screen Mirroring + Cast" becomes
        // Roku%20Screen%20Mirroring%20%2B%20Cast. The name also serves as the description.
        otherApps.add(new AppItem(icon, name,
                "https://play.google.com/store/search?c=apps&q=" + android.net.Uri.encode(name), name));
    }
}
