// Stand-in for WhisperLink's services-hash database: maps a services hash to the serialized services.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class HashServicesProvider {
    public SQLiteDatabase database;

    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS hashservices (hash TEXT PRIMARY KEY, services BLOB)");
    }
}
