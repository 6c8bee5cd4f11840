/*
 * Handles a dialog click by running one of several fixed actions, chosen by the code passed at
 * construction. Code 0 closes the browser activity, and 1 opens the system downloads screen. Code
 * 2 drops stored favicons that no saved page still uses and then closes the activity. Code 3
 * empties the store behind whichever album is shown, and every other code cancels the dialog and
 * restores the light menu icon with a new menu listener. The two album branches that empty a table
 * or shortcuts end by reselecting that album's bottom-navigation page.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fentalin.app.baumannbrowser.activity.BrowserActivity;
import com.fentalin.lg.R;

import java.util.ArrayList;
import java.util.Objects;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Action code read by onClick; values 0 to 3 have their own branches, and anything else falls
     * to the default.
     */
    public final int action;
    public final BrowserActivity activity;

    public ActionClickListener(BrowserActivity browserActivity, int i) {
        this.action = i;
        this.activity = browserActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Cursor cursor;
        // Database file opened by the album-clearing branch, with schema version 4.
        String DbName = "Airbeambr.db";
        String favicon = "Favicon";
        switch (this.action) {
            case 0:
                BrowserActivity browserActivity = this.activity;
                int i2 = BrowserActivity.classMarker;
                browserActivity.finish();
                return;
            case 1:
                BrowserActivity browserActivity2 = this.activity;
                int i4 = BrowserActivity.classMarker;
                browserActivity2.startActivity(new Intent("android.intent.action.VIEW_DOWNLOADS"));
                return;
            case 2:
                BrowserActivity browserActivity3 = this.activity;
                int i3 = BrowserActivity.classMarker;
                BrowserActivity context = browserActivity3.activityContext;
                DatabaseHelper db = new DatabaseHelper(context);
                ArrayList<String> urls;
                // Reads every favicon domain while holding the helper's lock; on an empty table
                // the cursor starts after the last row, so the list stays empty and the pruning
                // loop below deletes nothing.
                synchronized (db) {
                    SQLiteDatabase my = db.getReadableDatabase();
                    urls = new ArrayList<>();

                    cursor = my.query(favicon, new String[] {"domain", "image"}, null, null, null, null, null);
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        String domain = cursor.getString(0);
                        urls.add(domain);
                        cursor.moveToNext();
                    }
                    cursor.close();
                    my.close();
                }
                DatabaseHelper gridMyDB = new DatabaseHelper(context, DbName, null, 4);
                ArrayList<GridItem> gridItem = new ArrayList<>();
                // The loader is opened before the three lists are read and closed after; grid,
                // bookmark and history items together decide which favicons survive.
                GridItemLoader loader = new GridItemLoader(context);
                loader.open(false);
                gridItem.addAll(loader.getGridItems(0, context, false));
                gridItem.addAll(loader.getBookmarkItems(context));
                gridItem.addAll(loader.getHistoryItems());
                loader.close();
                // Keep favicons whose domain still belongs to a saved item, delete the rest
                outer:
                for (String url : urls) {
                    // Each favicon is compared against every item in turn, so with favicons a.com
                    // and b.com and only a.com pages saved, a.com is skipped and b.com reaches the
                    // delete below.
                    int j = 0;
                    while (j < gridItem.size()) {
                        if (!Objects.equals(DatabaseHelper.getDomain(gridItem.get(j).url), url)) {
                            j++;
                        } else {
                            continue outer;
                        }
                    }
                    // Each unmatched domain is deleted in its own write, under the same lock used
                    // for the read, and then logged.
                    synchronized (db) {
                        SQLiteDatabase writable = db.getWritableDatabase();
                        writable.delete(favicon, "domain = ?", new String[] {url.trim()});
                        writable.close();
                    }
                    Log.d("Favicon delete", url);
                }
                // The activity is finished only after every deletion has run.
                browserActivity3.finish();
                return;
            case 3:
                // Clears the album that is currently shown
                BrowserActivity browserActivity4 = this.activity;
                String state = browserActivity4.albumTitle;
                // albumTitle must be non-null or this comparison throws; a title matching none of
                // the three album names changes nothing.
                if (state.equals(browserActivity4.getString(R.string.album_title_home))) {
                    Context context1 = browserActivity4.activityContext;
                    DatabaseHelper gridMyDB1 = new DatabaseHelper(context1, DbName, null, 4);
                    gridMyDB1.getWritableDatabase().execSQL("DELETE FROM GRID");
                    gridMyDB1.close();
                    browserActivity4.bottomNavigation.setSelectedItemId(R.id.page_1);
                    return;
                }
                else if (state.equals(browserActivity4.getString(R.string.album_title_bookmarks))) {
                    Context context2 = browserActivity4.activityContext;
                    DatabaseHelper gridMyDB2 = new DatabaseHelper(context2, DbName, null, 4);
                    gridMyDB2.getWritableDatabase().execSQL("DELETE FROM BOOKAMRK");
                    gridMyDB2.close();
                    // Every dynamic launcher shortcut is removed along with the bookmark rows;
                    // requireNonNull throws if the system service is unavailable.
                    ShortcutManager systemService = context2.getSystemService(ShortcutManager.class);
                    Objects.requireNonNull(systemService);
                    systemService.removeAllDynamicShortcuts();
                    browserActivity4.bottomNavigation.setSelectedItemId(R.id.page_2);
                    return;
                }
                else if (state.equals(browserActivity4.getString(R.string.album_title_history))) {
                    BrowserActivity context3 = browserActivity4.activityContext;
                    // History is cleared through the loader rather than a direct SQL statement,
                    // unlike the other two albums.
                    GridItemLoader.clearHistory(context3);
                    browserActivity4.bottomNavigation.setSelectedItemId(R.id.page_3);
                    return;
                }
                return;

            default:
                BrowserActivity browserActivity52 = this.activity;
                int i22 = BrowserActivity.classMarker;
                // Dismisses the dialog, then gives the menu button listener code 7.
                dialogInterface.cancel();
                browserActivity52.menuButton.setImageResource(R.drawable.icon_menu_light);
                browserActivity52.menuButton.setOnClickListener(new MenuIconListener(browserActivity52, 7));
                return;
        }
    }
}
