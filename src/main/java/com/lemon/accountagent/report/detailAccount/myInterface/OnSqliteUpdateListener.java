/*
 * Callback interface that takes a SQLiteDatabase together with its old and new version numbers.
 */
package com.lemon.accountagent.report.detailAccount.myInterface;

import android.database.sqlite.SQLiteDatabase;

public interface OnSqliteUpdateListener {
    void onSqliteUpdateListener(SQLiteDatabase db, int oldVersion, int newVersion);


}
