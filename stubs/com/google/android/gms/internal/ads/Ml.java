// Stand-in for an obfuscated internal (com.google.android.gms.internal.ads.Ml) used as a plain SQL
// query without bound arguments.
package com.google.android.gms.internal.ads;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class Ml implements SupportSQLiteQuery {
    private final String sql;

    public Ml(String sql) {
        this.sql = sql;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
    }

    @Override
    public int getArgCount() {
        return 0;
    }
}
