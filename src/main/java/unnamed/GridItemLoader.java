/*
 * Wraps the SQLite database from DatabaseHelper for the browser's start-site grid, bookmarks,
 * history and per-domain favicons. A caller builds the loader, calls open with the access it
 * needs, works through the shared database field, then calls close; clearHistory runs that whole
 * cycle itself on a fresh loader. The three list getters build an ordered query and hand its
 * cursor to readAll, which turns each row into a GridItem through BrowserStore.fromCursor.
 * Favicons are stored as PNG bytes, keyed by the domain that DatabaseHelper.getDomain derives from
 * a page URL.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;

/**
 * Reads and writes the browser's saved entries in Airbeambr.db. open() must precede the other
 * calls and close() ends them.
 */
public class GridItemLoader {
    /**
     * close goes through this helper, and SQLiteOpenHelper.close closes the database it handed
     * out.
     */
    public final DatabaseHelper helper;
    /**
     * Null until open is called; every query method below reads it, so calling them first throws
     * NullPointerException.
     */
    public SQLiteDatabase database;
    /** The text field's view, for the stylus-handwriting role R8 merged into this class. */
    public Object view;

    public GridItemLoader(Context context) {
        this.helper = new DatabaseHelper(context);
    }

    public void open(boolean writable) {
        // Writes such as addBookmark, addHistory and delete need open(true).
        this.database = writable ? helper.getWritableDatabase() : helper.getReadableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * Start-site tiles, by title when byTitle is set or the "sort_startSite" preference says
     * "title", else by position. A limit of 0 returns all.
     */
    public LinkedList<GridItem> getGridItems(int limit, Context context, boolean byTitle) {
        String sort = PreferenceManager.getDefaultSharedPreferences(context).getString("sort_startSite", "ordinal");
        // Example: byTitle false with the preference unset gives "ordinal", so rows come by
        // ORDINAL; with NOCASE, "apple" sorts before "Banana".
        String order = byTitle || "title".equals(sort) ? "TITLE COLLATE NOCASE" : "ORDINAL";
        Cursor cursor = database.query("GRID", new String[] {"TITLE", "URL", "ORDINAL"}, null, null, null, null, order,
                limit > 0 ? String.valueOf(limit) : null);
        // Kind 2 goes with the grid's three columns; the bookmark and history getters pass 1 and 0
        // with their own column sets.
        return readAll(cursor, 2);
    }

    /** Bookmarks, by title or newest first as the "sort_bookmark" preference says. */
    public LinkedList<GridItem> getBookmarkItems(Context context) {
        String sort = PreferenceManager.getDefaultSharedPreferences(context).getString("sort_bookmark", "title");
        String order = "time".equals(sort) ? "TIME DESC" : "TITLE COLLATE NOCASE";
        Cursor cursor = database.query("BOOKAMRK", new String[] {"TITLE", "URL", "TIME", "ICON"}, null, null, null, null, order);
        return readAll(cursor, 1);
    }

    /** History, newest first. */
    public LinkedList<GridItem> getHistoryItems() {
        Cursor cursor = database.query("HISTORY", new String[] {"TITLE", "URL", "TIME"}, null, null, null, null, "TIME DESC");
        return readAll(cursor, 0);
    }

    /**
     * On an empty result, moveToFirst fails and isAfterLast is already true, so an empty list
     * comes back. The cursor is closed here, so callers must not reuse it.
     */
    private static LinkedList<GridItem> readAll(Cursor cursor, int kind) {
        LinkedList<GridItem> list = new LinkedList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(BrowserStore.fromCursor(cursor, kind));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public boolean contains(String table, String url) {
        // The URL is bound as a parameter, so any characters in it are matched literally instead
        // of being read as SQL.
        Cursor cursor = database.query(table, new String[] {"URL"}, "URL = ?", new String[] {url}, null, null, null);
        // True when at least one row matches, however many there are.
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    /** Adds a bookmark unless url is already bookmarked. */
    public boolean addBookmark(String title, String url, String icon) {
        // A URL already bookmarked returns false with no insert; otherwise true comes back once
        // insert has been called.
        if (contains("BOOKAMRK", url)) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("TITLE", title);
        values.put("URL", url);
        // Epoch milliseconds at insert time, which the "time" bookmark sort and the history order
        // read newest first.
        values.put("TIME", System.currentTimeMillis());
        values.put("ICON", icon);
        database.insert("BOOKAMRK", null, values);
        return true;
    }

    public void addHistory(String title, String url) {
        ContentValues values = new ContentValues();
        values.put("TITLE", title);
        values.put("URL", url);
        values.put("TIME", System.currentTimeMillis());
        database.insert("HISTORY", null, values);
    }

    /** Deletes the rows of table (GRID, BOOKAMRK or HISTORY) that hold url. */
    public void delete(String table, String url) {
        // Every matching row goes, so a URL saved twice is removed entirely.
        database.delete(table, "URL = ?", new String[] {url});
    }

    /** Deletes every history row. */
    public static void clearHistory(Context context) {
        // Uses its own loader and connection, so it works whether or not another instance is open.
        GridItemLoader loader = new GridItemLoader(context);
        loader.open(true);
        loader.database.delete("HISTORY", null, null);
        loader.close();
    }

    public void addFavicon(String url, Bitmap icon) {
        String domain = DatabaseHelper.getDomain(url);
        // Nothing is stored when the URL yields no domain or there is no bitmap.
        if (domain == null || icon == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the bytes.
        icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        ContentValues values = new ContentValues();
        values.put("domain", domain);
        values.put("image", out.toByteArray());
        // With CONFLICT_REPLACE, an insert that breaks a table constraint deletes the clashing row
        // and inserts this one instead of failing.
        database.insertWithOnConflict("Favicon", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored favicon of url's domain, or null. */
    public Bitmap getFavicon(String url) {
        String domain = DatabaseHelper.getDomain(url);
        if (domain == null) {
            return null;
        }
        Cursor cursor = database.query("Favicon", new String[] {"image"}, "domain = ?", new String[] {domain}, null, null, null);
        Bitmap bitmap = null;
        // No row, a null blob, or bytes BitmapFactory cannot decode all give null.
        if (cursor.moveToFirst()) {
            byte[] image = cursor.getBlob(0);
            if (image != null) {
                bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            }
        }
        cursor.close();
        return bitmap;
    }

    public android.view.inputmethod.InputMethodManager inputMethodManager() {
        return (android.view.inputmethod.InputMethodManager) ((android.view.View) view).getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
