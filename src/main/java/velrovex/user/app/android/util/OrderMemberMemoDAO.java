/*
 * Local SQLite store for personal order memos, kept as a mirror of a server list. saveFromServer
 * replaces every row with the JSON array it is given. The read methods return StoreRequestItem
 * objects ordered newest first by omm_regdate. Every method opens its own database handle from a
 * single SQLiteHelper and closes that handle before returning, and every method catches and prints
 * its exceptions.
 */
package velrovex.user.app.android.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import velrovex.user.app.android.Item.StoreRequestItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderMemberMemoDAO {

    /**
     * Owns the database schema. Each method gets a fresh handle from it.
     */
    private SQLiteHelper dbHelper;
    private Context context;

    public OrderMemberMemoDAO(Context context) {
        this.context = context;
        dbHelper = new SQLiteHelper(context);
    }

    /**
     * Replaces the whole table with the server list. The delete and inserts run in one
     * transaction: if an entry fails partway, nothing is changed and the old rows remain.
     */
    public void saveFromServer(JSONArray memos) {
        // Passing a null array throws here, before the transaction starts and outside the try
        // block, so the caller sees that exception.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // 기존 테이블 초기화
            db.delete("order_member_memo_table", null, null);

            for (int i = 0; i < memos.length(); i++) {
                // An element that is not a JSON object throws here, which rolls back the whole
                // replacement.
                JSONObject memo = memos.getJSONObject(i);
                ContentValues values = new ContentValues();

                // JSON 데이터를 테이블 row 로 변환
                values.put("omm_idx", memo.optInt("omm_idx"));
                // optInt stores 0 and optString stores an empty string for any missing key, so
                // incomplete entries are still inserted.
                values.put("mb_idx", memo.optInt("mb_idx"));
                values.put("sp_idx", memo.optInt("sp_idx"));
                values.put("omm_memo", memo.optString("omm_memo"));
                values.put("omm_regdate", memo.optString("omm_regdate"));
                values.put("omm_editdate", memo.optString("omm_editdate"));

                // A repeated omm_idx in the array breaks the primary key and throws, which aborts
                // the whole sync.
                db.insertOrThrow("order_member_memo_table", null, values);
            }
            // Commit happens only if this line runs before endTransaction; any exception above
            // skips it and the delete is undone.
            db.setTransactionSuccessful();

        } catch (Exception e) {
            // 에러 처리
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
    
    /**
     * Returns every memo, newest first. The result is an empty list, never null, when the table is
     * empty or the query fails.
     */
    public List<StoreRequestItem> getAllMemos() {
        List<StoreRequestItem> memoList = new ArrayList<>();
        // omm_regdate is TEXT, so the sort is by string comparison of the stored dates.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        
        try {
            // 전체 메모 조회 (날짜 역순)
            Cursor cursor = db.query("order_member_memo_table",
                    null, null, null, null, null, "omm_regdate DESC");
            
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int ommIdx = cursor.getInt(cursor.getColumnIndexOrThrow("omm_idx"));
                    int mbIdx = cursor.getInt(cursor.getColumnIndexOrThrow("mb_idx"));
                    int spIdx = cursor.getInt(cursor.getColumnIndexOrThrow("sp_idx"));
                    String memo = cursor.getString(cursor.getColumnIndexOrThrow("omm_memo"));
                    String regDate = cursor.getString(cursor.getColumnIndexOrThrow("omm_regdate"));
                    String editDate = cursor.getString(cursor.getColumnIndexOrThrow("omm_editdate"));

                    // 첫 번째 아이템인지 확인 (역순 정렬이므로 첫 번째가 최신)
                    boolean isFirst = (memoList.size() == 0);
                    
                    // Only the first row, which is the newest, is built with isFirst set to true.
                    memoList.add(new StoreRequestItem(isFirst, ommIdx, mbIdx, spIdx, memo, regDate, editDate));
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        
        return memoList;
    }
    
    public void deleteMemo(int ommIdx) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            // Removes the row with that server id. It does nothing if no row matches.
            db.delete("order_member_memo_table", "omm_idx = ?", new String[]{String.valueOf(ommIdx)});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }
    
    public void deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.delete("order_member_memo_table", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    // 최신 메모 1개만 조회
    public StoreRequestItem getLatestMemo() {
        // Returns null when the table is empty or the query fails. Otherwise it returns the newest
        // row, built with isFirst set to true.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        StoreRequestItem latestMemo = null;

        try {
            // 최신 날짜순으로 정렬해서 1개만 조회
            String orderBy = "omm_regdate DESC";
            // SQLite LIMIT 1 returns just the row that sorts first by omm_regdate DESC.
            String limit = "1";

            Cursor cursor = db.query("order_member_memo_table",
                    null, null, null, null, null, orderBy, limit);

            if (cursor != null && cursor.moveToFirst()) {
                int ommIdx = cursor.getInt(cursor.getColumnIndexOrThrow("omm_idx"));
                int mbIdx = cursor.getInt(cursor.getColumnIndexOrThrow("mb_idx"));
                int spIdx = cursor.getInt(cursor.getColumnIndexOrThrow("sp_idx"));
                String memo = cursor.getString(cursor.getColumnIndexOrThrow("omm_memo"));
                String regDate = cursor.getString(cursor.getColumnIndexOrThrow("omm_regdate"));
                String editDate = cursor.getString(cursor.getColumnIndexOrThrow("omm_editdate"));

                latestMemo = new StoreRequestItem(true, ommIdx, mbIdx, spIdx, memo, regDate, editDate);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }

        return latestMemo;
    }
}
