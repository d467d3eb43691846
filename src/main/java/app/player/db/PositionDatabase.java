/*
 * Stores the last playback position per URL in a SQLite table, through a lazily created singleton
 * that shares one static connection. initDatabase must run before getPosition or savePosition,
 * which use the connection without a null check; getCount and hasRecord return 0 or false when it
 * is absent. Saving is an update-or-insert keyed by URL, and once the table holds more than 200
 * rows it is emptied before the save.
 */
package app.player.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class PositionDatabase {

    private static SQLiteDatabase database;
    private static PositionDatabase instance;

    public static PositionDatabase getInstance(){
        if (instance == null) {
            instance = new PositionDatabase();
        }
        return instance;
    }

    public static void initDatabase(Context context){
        // Opens only once per process, so later calls with other contexts do nothing. Columns are
        // id, url, position, and getPosition reads position by its index 2.
        if(database == null){
            String filePath = context.getDatabasePath("vodPosition.db").getAbsolutePath();
            database = context.openOrCreateDatabase(filePath, Context.MODE_PRIVATE, null);
            String sql = "CREATE TABLE IF NOT EXISTS vodPosition ( " +
                    "id integer PRIMARY KEY," +
                    "url text," +
                    "position integer)";
            database.execSQL(sql);
        }
    }

    public int getCount(){
        int count = 0;
        try {
            if(database != null){
                String sql = "SELECT count(*) FROM vodPosition";
                Cursor cursor = database.rawQuery(sql, null);
                if (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public long getPosition(String url){
        long position = 0;
        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM vodPosition where url = ?";
            cursor = database.rawQuery(sql, new String[]{url});
            // If several rows share a URL, the last row's position is returned. With no matching
            // row the result stays 0.
            if (cursor.moveToFirst()) {
                do {
                    position = cursor.getLong(2);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failed query is printed and the method returns 0, so playback starts from the
            // beginning.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return position;
    }

    public boolean hasRecord(String url){
        boolean hasRecord = false;
        try {
            int count = 0;
            if(database != null){
                String sql = "SELECT count(*) FROM vodPosition WHERE url = ?";
                Cursor cursor= database.rawQuery(sql, new String[]{url});
                if (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                }
                cursor.close();
            }
            if(count != 0){
                hasRecord = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasRecord;
    }

    public void savePosition(String url, long position){
        // At 201 rows the whole table is deleted before this save, so every other URL's saved
        // position is lost too.
        if(getCount() > 200){
            database.execSQL("delete from vodPosition");
        }
        // The existence check keeps one row per URL, and both statements bind the values as
        // arguments.
        if(hasRecord(url)){
            database.execSQL("update vodPosition set position = ? where url = ?", new Object[]{position, url});
        }else{
            database.execSQL("insert into vodPosition values (null,?,?)", new Object[]{url, position});
        }
    }

}
