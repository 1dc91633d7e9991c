/*
 * Opens a SQLite database holding one table picked by the type string. "StoreList" creates mytable
 * with an id and a text column. "StoreView" creates storeview with ten store columns plus pr,
 * review and sp_update. An upgrade drops that table and rebuilds it, discarding its rows.
 * deleteTable drops a table by type without a helper instance.
 */
package velrovex.user.app.android.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Read by onCreate and onUpgrade, so it must hold the intended type before the database is
	 * first opened or upgraded.
	 */
	public String type;

	public void setType(String type) {
		this.type = type;
	}

	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory
			factory, int version, String type) {

		super(context, name, factory, version);
		this.type = type;
	}

	// DB 생성 ( 최초에 한번만 호출 )
	@Override
	public void onCreate(SQLiteDatabase db) {
		String mtypeSql = "StoreList".equals(type) ? "CREATE TABLE if not exists mytable (_id integer primary key autoincrement,txt text);" :
				"StoreView".equals(type) ? "CREATE TABLE if not exists storeview (sp_idx integer primary key autoincrement,store1 text,store2 text,store3 " +
				"text," +
				"store4 text,store5 text,store6 text,store7 text,store8 text,store9 text,store10 text,pr text,review text,sp_update text);": "";

		db.execSQL(mtypeSql);
	}

	// DB 업그레이드 ( 버전업 형태 )
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String mtypeSql = "StoreList".equals(type) ? "DROP TABLE if exists mytable" :
				"StoreView".equals(type) ? "DROP TABLE if exists storeview": "";

		db.execSQL(mtypeSql);
		// The rebuild uses the same type, so the table returns empty with the current schema.
		onCreate(db);
	}

	public static void deleteTable(SQLiteDatabase db, String type) {
		String mtypeSql = "StoreList".equals(type) ? "DROP TABLE if exists mytable" :
				"StoreView".equals(type) ? "DROP TABLE if exists storeview": "";

		db.execSQL(mtypeSql);
	}
}
