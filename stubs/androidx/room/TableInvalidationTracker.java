// Stand-in for an obfuscated Room internal (the invalidation tracker; renamed
// androidx.room.TableInvalidationTracker): the tracked database, the refresh request flag
// (pendingRefresh), the statement that clears the invalidated flags (cleanupStatement) and the
// observers (observerMap). ensureInitialization() prepares the log table on first use and tells
// whether the database is open.
package androidx.room;

import android.database.Cursor;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TableInvalidationTracker {
    public final TrackedDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public SupportSQLiteStatement cleanupStatement;
    public final SafeIterableMap<Object, ObserverWrapper> observerMap = new SafeIterableMap<>();

    public TableInvalidationTracker(TrackedDatabase database) {
        this.database = database;
    }

    public boolean ensureInitialization() {
        if (!database.getOpenHelper().getWritableDatabase().isOpen()) {
            return false;
        }
        if (cleanupStatement == null) {
            SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
            // Only the log table is made, with no triggers, so no write marks a table invalidated,
            // unlike Room, which adds them.
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        }
        return true;
    }

    /** The database a tracker watches, with the lock that keeps it from closing during a refresh. */
    public static class TrackedDatabase {
        private final SupportSQLiteOpenHelper openHelper;
        private final Lock closeLock = new ReentrantLock();

        public TrackedDatabase(SupportSQLiteOpenHelper openHelper) {
            this.openHelper = openHelper;
        }

        public SupportSQLiteOpenHelper getOpenHelper() {
            return openHelper;
        }

        public Lock getCloseLock() {
            return closeLock;
        }

        public Cursor query(SupportSQLiteQuery query) {
            return openHelper.getWritableDatabase().query(query);
        }

        public boolean inTransaction() {
            return openHelper.getWritableDatabase().inTransaction();
        }
    }
}
