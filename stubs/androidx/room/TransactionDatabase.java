// Stand-in for an obfuscated Room internal (a database in a transaction; renamed
// androidx.room.TransactionDatabase): endTransaction() ends the open transaction.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

public class TransactionDatabase {
    public final SQLiteDatabase database;

    public TransactionDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void endTransaction() {
        if (database.inTransaction()) {
            database.endTransaction();
        }
    }
}
