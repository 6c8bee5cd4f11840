package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The browser's SQLite database: start-site grid, bookmarks, history and favicons.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "Airbeambr.db";
    public static final int DB_VERSION = 4;

    public DatabaseHelper(Context context) {
        this(context, DB_NAME, null, DB_VERSION);
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps a repeated call from failing on a table that is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS GRID (TITLE TEXT, URL TEXT, ORDINAL INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS BOOKAMRK (TITLE TEXT, URL TEXT, TIME INTEGER, ICON TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS HISTORY (TITLE TEXT, URL TEXT, TIME INTEGER)");
        // domain is the primary key, so SQLite rejects a plain insert of a second row for the same
        // domain.
        db.execSQL("CREATE TABLE IF NOT EXISTS Favicon (domain TEXT PRIMARY KEY, image BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropped, not migrated: every row of all four tables is lost before onCreate rebuilds
        // them.
        db.execSQL("DROP TABLE IF EXISTS GRID");
        db.execSQL("DROP TABLE IF EXISTS BOOKAMRK");
        db.execSQL("DROP TABLE IF EXISTS HISTORY");
        db.execSQL("DROP TABLE IF EXISTS Favicon");
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Without this override SQLiteOpenHelper throws on a downgrade; here it takes the same
        // wipe-and-recreate path.
        onUpgrade(db, oldVersion, newVersion);
    }

    /** The host of url without a leading "www.", or null when url has none. */
    public static String getDomain(String url) {
        if (url == null) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return null;
        }
        return host.startsWith("www.") ? host.substring(4) : host;
    }
}
