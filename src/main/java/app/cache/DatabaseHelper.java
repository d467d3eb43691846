/*
 * Wraps one process-wide SQLiteDatabase kept in a static field and opened lazily by getInstance,
 * which must run first because the instance methods all read that field. openDatabase makes sure a
 * directory under the app's files dir and a file inside it exist, opens that file and runs the
 * decoded initialisation statement. Every query or command is built by concatenating decoded SQL
 * fragments with the table, key and value, each first passed through a replace whose arguments are
 * decoded too. Reads use column 0 of exists' result as a count and columns 1 to 3 of queryAll's
 * rows.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import core.StringDecoder;

/**
 * @描述: 本地sqlite数据库操作类
 *              注意:请先调用getInstance（）实例化，别的方法才能正常使用
 */
public class DatabaseHelper {

    /**
     * The helper holds no state of its own; every instance method works on the static database.
     */
    public static DatabaseHelper instance;
    /**
     * Null until openDatabase succeeds; while it is null deleteTable, removeRow and saveValue do
     * nothing, exists returns false, queryAll returns an empty list and queryValue returns
     * defaultValue, because the NullPointerException from rawQuery is caught.
     */
    public static  SQLiteDatabase database;
    public final static  String initSql=StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 执行初始化语句
     */
    public static void execInitSql(){
        if(database!=null){
            database.execSQL(initSql);
        }
    }


    /**
     * 创建数据库文件
     */
    public static void ensureDbFile(Context context){

        // Creates the file empty when it is missing; an IOException is only printed, so
        // openDatabase carries on and re-checks existence itself.
        File dbFile=new File(getDbPath(context)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!dbFile.exists()) {
            try {
                dbFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *
     * @return 数据库存储路径
     */
    public static String getDbPath(Context context){
        // Creates the directory on each call if it is missing, so the path returned can be used
        // directly for the database file.
        String dirPah = context.getFilesDir().getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{});
        File dir = new File(dirPah);
        if(!dir.exists())
            dir.mkdirs();
        return dirPah;
    }

    /**
     * 获取DataBaseHelper对象
     * @return DataBaseHelper
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance==null){
            instance=new DatabaseHelper();
        }
        // Opens only when no database is held, so repeated calls reuse the same connection.
        if(database==null)
            openDatabase(context);
        return instance;
    }

    /**
     * 打开SQLite数据库
     */
    public static void openDatabase(Context context){
        // The early return keeps a second call from replacing the existing connection.
        if(database!=null)
            return;
        ensureDbFile(context);
        boolean isDbExist= false;
        // Existence is checked again after ensureDbFile; if the file could not be created,
        // database stays null and execInitSql does nothing.
        if (new File( getDbPath(context)+ StringDecoder.decode(new byte[]{}, new byte[]{})).exists()){
            isDbExist=true;
        }
        if(isDbExist){
            // Opened in MODE_PRIVATE with no cursor factory, so default cursors are used.
            database = context.openOrCreateDatabase(getDbPath(context)+ StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE, null);
        }
        execInitSql();
    }

    /**
     * 删除表
     * @param table
     */
    public void  deleteTable(String table){
        if(database!=null){
            // A null table throws NullPointerException here, and nothing in this method catches
            // it.
            String cmdDeleteRow=StringDecoder.decode(new byte[]{}, new byte[]{}) +table.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))+ StringDecoder.decode(new byte[]{}, new byte[]{});
            database.execSQL(cmdDeleteRow);
        }
    }

    /**
     * 获取数据库单行数据
     * @param table 表名
     * @param keyName 行名
     * @param defaultValue 默认值
     */
    public String queryValue(String table,String keyName,String defaultValue){
        Cursor cursor = null;
        // Starts empty so that no matching row, a null column or any caught exception ends with
        // defaultValue in the finally block.
        String value="";
        try {
            String cmdQueryRow= StringDecoder.decode(new byte[]{}, new byte[]{}) +table.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))+ StringDecoder.decode(new byte[]{}, new byte[]{})+keyName.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))+ StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.rawQuery(cmdQueryRow,null);
            if (cursor.moveToFirst()) {
                // If several rows match, the last one's column 2 wins, since each iteration
                // overwrites value.
                do {
                    value = cursor.getString(2);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //关闭Cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            // Runs in finally so the default applies after a caught exception too; a stored empty
            // string is also replaced by defaultValue.
            if(TextUtils.isEmpty(value))
                value=defaultValue;
        }
        return value;
    }
    /**
     *
     * 获取指定表的所有的行数据
     * @param table 表名
     */
    public List<CacheRecord> queryAll(String table){
        Cursor cursor = null;
        List<CacheRecord> records=new ArrayList<CacheRecord>();
        try {
            String cmdSelecteAll= StringDecoder.decode(new byte[]{}, new byte[]{}) +table.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))+ StringDecoder.decode(new byte[]{}, new byte[]{});
            cursor = database.rawQuery(cmdSelecteAll, null);
            if (cursor.moveToFirst()) {
                do {
                    // CacheRecord drops key and extra, so each record keeps only column 2.
                    CacheRecord record=new CacheRecord();
                    record.setKey(cursor.getString(1));
                    record.setValue(cursor.getString(2));
                    record.setExtra(cursor.getString(3));
                    records.add(record);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // An exception part-way through the loop keeps the records already read instead of
            // discarding them.
            e.printStackTrace();
        } finally {
            //关闭Cursor
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return records;
    }

    /**
     * 查询表中是否存在指定key的行
     * @param table 表名
     * @return 是否存在指定key行
     */
    public boolean exists(String table,String key) {
        int rowCount = 0;
        if (database != null) {
            String sql = StringDecoder.decode(new byte[]{}, new byte[]{}) + table.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + key.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Unlike queryValue and queryAll, this rawQuery is not inside a try, so an SQL error
            // propagates to the caller.
            Cursor c = database.rawQuery(sql, null);
            if (c.moveToNext()) {
                // Reads the first column of the first row as an int; with no row rowCount stays 0
                // and the result is false.
                rowCount = c.getInt(0);
            }
            c.close();
        }
        return rowCount != 0;
    }

    /**
     * 移除记录
     * @param table 表名
     * @param key 行名
     */
    public void removeRow(String table,String key) {
        if (database != null) {
            String cmdDeleteRow= StringDecoder.decode(new byte[]{}, new byte[]{})+table.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}))+ StringDecoder.decode(new byte[]{}, new byte[]{})+key.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}))+ StringDecoder.decode(new byte[]{}, new byte[]{});
            database.execSQL(cmdDeleteRow);
        }
    }

    /**
     * 保存数据
     * @param table  表名
     * @param key  预存字段key
     * @param value 储存字段value
     */
    public void  saveValue(String table,String key,String value){
        if(database!=null){
            // The exists call can throw on an SQL error, and that propagates out of saveValue as
            // well.
            if(!exists(table,value)) {
                // Table, key and value each pass through the same replace before being joined; a
                // null argument throws NullPointerException.
                String cmdNewColumn = StringDecoder.decode(new byte[]{}, new byte[]{}) + table.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + key.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
                database.execSQL(cmdNewColumn);
            }else {
                // The second command joins its parts in the order key, table, value, unlike the
                // first command's table, key, value.
                String cmdChangeValue= StringDecoder.decode(new byte[]{}, new byte[]{})+key.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}))+ StringDecoder.decode(new byte[]{}, new byte[]{})+table.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}))+ StringDecoder.decode(new byte[]{}, new byte[]{})+value.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}))+ StringDecoder.decode(new byte[]{}, new byte[]{});
                database.execSQL(cmdChangeValue);
            }

        }
    }

    /**
     * Holds only the value: setKey and setExtra accept and discard their arguments, so callers of
     * queryAll can read nothing but getValue.
     */
    public static class CacheRecord {

        public String value;

        // 不保存key
        public void setKey(String key) {
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        // 不保存extra
        public void setExtra(String extra) {
        }
    }
}
