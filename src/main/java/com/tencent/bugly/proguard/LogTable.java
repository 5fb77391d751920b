/*
 * Base class for database tables: the constructor checks that the name and SQL are non-null and
 * registers the create statement in TableRegistry under the table name, and subclasses supply
 * createTable and queryTable around a producer block.
 */
package com.tencent.bugly.proguard;

import android.database.sqlite.SQLiteDatabase;

public abstract class LogTable {
    public static final Companion companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public abstract int createTable(SQLiteDatabase db, FunctionTypes.Producer<Integer> block);

    public abstract Object queryTable(SQLiteDatabase db, FunctionTypes.Producer<? extends Object> block);

    public LogTable(String tableName, String createTableSql) {
        Checks.Params.notNull(tableName, "tableName");
        Checks.Params.notNull(createTableSql, "createTableSql");
        DbSchema.Companion dbSchemaCompanion = DbSchema.companion;
        TableRegistry.Companion tableRegistryCompanion = TableRegistry.companion;
        // Empty names or empty SQL are silently left out of the registry.
        if ((tableName.length() > 0) && createTableSql.length() > 0) {
            TableRegistry.getCreateTableSqls().put(tableName, createTableSql);
        }
    }
}
