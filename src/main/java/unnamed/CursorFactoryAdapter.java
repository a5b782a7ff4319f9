/*
 * Adapts a four-argument callback to SQLiteDatabase.CursorFactory. Each newCursor request passes
 * the database, driver, table name and query straight to the callback and casts its result to
 * Cursor, so the callback must return a Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {
    public final CursorCreator callback;

    public CursorFactoryAdapter(CursorCreator function4) {
        this.callback = function4;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String table, SQLiteQuery sQLiteQuery) {
        return (Cursor) this.callback.invoke(sQLiteDatabase, sQLiteCursorDriver, table, sQLiteQuery);
    }
}
