// Stand-in for an obfuscated Room internal (androidx.room.G_2, a database in a transaction): a() ends
// the open transaction.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

public class G_2 {
    public final SQLiteDatabase database;

    public G_2(SQLiteDatabase database) {
        this.database = database;
    }

    public void a() {
        if (database.inTransaction()) {
            database.endTransaction();
        }
    }
}
