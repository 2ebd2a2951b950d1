// Stand-in for an obfuscated Room internal (androidx.room.q_2, the invalidation tracker): the tracked
// database (a), the refresh request flag (f), the statement that clears the invalidated flags (h) and
// the observers (k_2). c() prepares the log table on first use and tells whether the database is open.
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

public class q_2 {
    public final TrackedDatabase a;
    public final AtomicBoolean f = new AtomicBoolean(false);
    public SupportSQLiteStatement h;
    public final SafeIterableMap<Object, o_2> k_2 = new SafeIterableMap<>();

    public q_2(TrackedDatabase database) {
        this.a = database;
    }

    public boolean c() {
        if (!a.getOpenHelper().getWritableDatabase().isOpen()) {
            return false;
        }
        if (h == null) {
            SupportSQLiteDatabase db = a.getOpenHelper().getWritableDatabase();
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            h = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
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
