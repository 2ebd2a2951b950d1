// Stand-in for a measurement SDK internal (renamed measurement.DataStore): the measurement database,
// an in-memory SQLite database here.
package measurement;

import android.database.sqlite.SQLiteDatabase;

public class DataStore {
    private final UploadManager manager;
    private SQLiteDatabase database;

    public DataStore(UploadManager manager) {
        this.manager = manager;
        manager.startedComponents++;
    }

    public void initialize() {
        manager.initializedComponents++;
    }

    public void checkThread() {
    }

    public void ensureInitialized() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (trigger_uri TEXT, timestamp_millis INTEGER)");
        }
    }

    public boolean databaseExists() {
        return database != null;
    }

    public SQLiteDatabase getDatabase() {
        ensureInitialized();
        return database;
    }

    /** Drops the stored rows that are past their age. */
    public void prune() {
        if (database != null) {
            database.delete("trigger_uris", "timestamp_millis < ?", new String[] {String.valueOf(System.currentTimeMillis() - 86400000L * 30)});
        }
    }

    public MeasurementLogger logger() {
        return manager.logger();
    }
}
