/*
 * SQLite-backed store with a category table for channels and a config table keyed by configGroup,
 * held in one process-wide instance. init must run first, from ToutiaoApplication; before that,
 * getInstance returns null. Reads build entity objects row by row. Writes use replace, so a row
 * with an existing key is overwritten. saveCategories notifies CHANNEL_URI so observers such as
 * MainActivity can refresh; saveConfig sends no notice.
 */
package cn.callalin.android.qichetoutiao.lib.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import cn.callalin.android.qichetoutiao.lib.entity.CategoryEntity;
import cn.callalin.android.qichetoutiao.lib.entity.ConfigEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存：频道和用户配置
 */
public class CacheManager extends SQLiteOpenHelper {
    /**
     * Used here only as a key for notifyChange and content observers.
     */
    public static final Uri CHANNEL_URI = Uri.parse("content://cn.callalin.android.qichetoutiao/channels");
    private static CacheManager instance;
    /**
     * Always the application context, taken in init.
     */
    private final Context context;

    private CacheManager(Context context) {
        super(context, "toutiao.db", null, 1);
        this.context = context;
    }

    public static void init(Context context) {
        // Each call replaces the instance; ToutiaoApplication calls it once.
        instance = new CacheManager(context.getApplicationContext());
    }

    public static CacheManager getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters: getCategories and getConfig read cursor columns by index 0 to 3.
        db.execSQL("CREATE TABLE category (categoryId INTEGER PRIMARY KEY, categoryName TEXT, mine INTEGER, sort INTEGER)");
        db.execSQL("CREATE TABLE config (configGroup TEXT PRIMARY KEY, config TEXT, updateTime INTEGER, uploadTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * mine 为 1 取我的频道，0 取其余的，其他值取全部，按 sort 排序
     */
    public List getCategories(int mine) {
        // Example: mine 1 selects my channels, mine 0 selects the rest, and -1 (as in
        // getAllCategories) skips the WHERE clause.
        boolean all = mine != 0 && mine != 1;
        // Rows come back ordered by sort, with categoryId breaking ties.
        Cursor cursor = getReadableDatabase().query("category", null, all ? null : "mine = ?",
                all ? null : new String[]{String.valueOf(mine)}, null, null, "sort, categoryId");
        List categories = new ArrayList();
        while (cursor.moveToNext()) {
            CategoryEntity entity = new CategoryEntity();
            // Indexes 0 to 3 follow the CREATE TABLE column order, because a null column list
            // selects every column.
            entity.setCategoryId(cursor.getLong(0));
            entity.setCategoryName(cursor.getString(1));
            entity.setMine(cursor.getInt(2));
            entity.setSort(cursor.getInt(3));
            categories.add(entity);
        }
        cursor.close();
        return categories;
    }

    public List getAllCategories() {
        return getCategories(-1);
    }

    /**
     * 新增或替换频道，然后通知 CHANNEL_URI
     */
    public void saveCategories(List categories) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction makes the batch all-or-nothing.
        db.beginTransaction();
        try {
            for (Object obj : categories) {
                CategoryEntity entity = (CategoryEntity) obj;
                ContentValues values = new ContentValues();
                values.put("categoryId", entity.getCategoryId());
                values.put("categoryName", entity.getCategoryName());
                values.put("mine", entity.getMine());
                values.put("sort", entity.getSort());
                // Inserts the row, or overwrites the row with the same categoryId.
                db.replace("category", null, values);
            }
            // Without this mark, endTransaction rolls the whole batch back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Sent after the commit, even for an empty list.
        context.getContentResolver().notifyChange(CHANNEL_URI, null);
    }

    /**
     * 用户引导的配置，没有时为 null
     */
    public ConfigEntity getConfig() {
        // Only the group "user" is read.
        Cursor cursor = getReadableDatabase().query("config", null, "configGroup = ?",
                new String[]{"user"}, null, null, null);
        ConfigEntity config = null;
        // At most one row can match, since configGroup is the primary key.
        if (cursor.moveToFirst()) {
            config = new ConfigEntity();
            config.setConfigGroup(cursor.getString(0));
            config.setConfig(cursor.getString(1));
            config.setUpdateTime(cursor.getLong(2));
            config.setUploadTime(cursor.getLong(3));
        }
        cursor.close();
        return config;
    }

    public void saveConfig(ConfigEntity config) {
        ContentValues values = new ContentValues();
        values.put("configGroup", config.getConfigGroup());
        values.put("config", config.getConfig());
        values.put("updateTime", config.getUpdateTime());
        values.put("uploadTime", config.getUploadTime());
        // Overwrites any row with the same configGroup and, unlike saveCategories, sends no change
        // notice.
        getWritableDatabase().replace("config", null, values);
    }
}
