package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * The lists the browser's overview pages show, read through GridItemLoader.
 */
public final class BrowserStore extends GridItemLoader {

    public BrowserStore(Context context) {
        super(context);
    }

    /**
     * Builds an entry from the current row. Kind 0 reads (TITLE, URL, TIME), kind 1 (TITLE, URL,
     * TIME, ICON) and kind 2 (TITLE, URL, ORDINAL).
     */
    public static GridItem fromCursor(Cursor cursor, int kind) {
        String icon = kind == 1 ? cursor.getString(3) : null;
        return new GridItem(cursor.getString(0), cursor.getString(1), cursor.getLong(2), icon);
    }

    /** The start sites (home page), in the order the preferences ask for. */
    public LinkedList<GridItem> loadTabs(Activity activity) {
        return getGridItems(0, activity, false);
    }

    /** The bookmarks; with filter set, only those whose icon key is filterKey. */
    public LinkedList<GridItem> loadBookmarks(String filterKey, Activity activity, boolean filter) {
        LinkedList<GridItem> list = getBookmarkItems(activity);
        if (filter) {
            Iterator<GridItem> it = list.iterator();
            while (it.hasNext()) {
                GridItem item = it.next();
                if (item.icon == null || !item.icon.equals(filterKey)) {
                    it.remove();
                }
            }
        }
        return list;
    }
}
