/*
 * Opens the "VelrovexDB" SQLite database and creates or upgrades its two tables.
 * OrderMemberMemoDAO reaches the memo table through this helper.
 */
package velrovex.user.app.android.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on devices that have an older database.
     */
    private static final int DATABASE_VERSION = 2;

    public SQLiteHelper(Context context) {
        super(context, "VelrovexDB", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only on a fresh install and creates both tables directly at version 2.
        db.execSQL("CREATE TABLE IF NOT EXISTS order_address_table (" +
                "order_idx integer primary key autoincrement, " +
                "order_key_address text not null, " +
                "order_address_detail text not null)");

        // 개인 메모 테이블 생성
        db.execSQL("CREATE TABLE IF NOT EXISTS order_member_memo_table (" +
                "omm_idx INTEGER PRIMARY KEY, " +
                "mb_idx INTEGER, " +
                "sp_idx INTEGER, " +
                "omm_memo TEXT, " +
                "omm_regdate TEXT, " +
                "omm_editdate TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version 1 database already has the address table, so only the memo table is added. IF
        // NOT EXISTS makes a repeated run harmless.
        if (oldVersion < 2) {
            // 버전 2로 업그레이드할 때 개인 메모 테이블 추가
            db.execSQL("CREATE TABLE IF NOT EXISTS order_member_memo_table (" +
                    "omm_idx INTEGER PRIMARY KEY, " +
                    "mb_idx INTEGER, " +
                    "sp_idx INTEGER, " +
                    "omm_memo TEXT, " +
                    "omm_regdate TEXT, " +
                    "omm_editdate TEXT)");
        }
    }
}
