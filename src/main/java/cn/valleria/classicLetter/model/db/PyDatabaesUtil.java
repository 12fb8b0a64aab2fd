/*
 * Returns the largest rowId in the named table through the session's database, or 0 when the
 * cursor has no row.
 */
package cn.valleria.classicLetter.model.db;

import android.database.Cursor;

import cn.valleria.greendao.gen.DaoSession;

public class PyDatabaesUtil {

    public static long queryMaxRowId(DaoSession session, String tableName) {
        long maxRowId = 0;
        // tableName is inserted into the SQL text as given, so it must name an existing table.
        String sql = String.format("SELECT MAX(rowId) FROM %s", tableName);
        Cursor cc = session.getDatabase().rawQuery(sql, null);
        if (cc.moveToFirst()) {
            maxRowId = cc.getLong(0);
        }
        cc.close();
        return maxRowId;
    }
}
