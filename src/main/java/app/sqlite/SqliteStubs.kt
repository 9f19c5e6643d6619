/*
 * isAvailable always returns false and execSql always throws, whatever database or SQL is passed.
 */
package app.sqlite

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

fun SupportSQLiteDatabase?.isAvailable() = false

fun SupportSQLiteDatabase?.execSql(sql: String, @SuppressLint("ArrayReturn") args: Array<out Any?>?) {
    throw UnsupportedOperationException()
}
