/*
 * Builds a SQLite database with a category table and an items table, seeds it with fixed rows the
 * first time it is created, and reads rows back as AppConfig and ItemInfo objects. The insert
 * helpers write named columns, while each read method selects every column and passes the values
 * to the model constructor by position. So the column order in the CREATE statements, the order of
 * the read calls and the constructor argument order must stay in step. Items link to categories
 * through categoryid, which getItemsByCategory filters on.
 */
package com.norrevik.a6packabs.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norrevik.a6packabs.model.AppConfig;
import com.norrevik.a6packabs.model.ItemInfo;

import java.util.ArrayList;
import java.util.List;

// SQLite helper for the category and items tables.
public class AbsDatabaseHelper extends SQLiteOpenHelper{

    public AbsDatabaseHelper(Context context) {
        // Version 1 of the abs.db file; onCreate, and so the seeding, runs only when the file does
        // not yet exist.
        super(context, "abs.db", null, 1);
    }

    /**
     * Returns every category row in table order, or an empty list when the table has no rows.
     */
    public List<AppConfig> getCategories() {
        List<AppConfig> categories;
        String selectQuery;

        categories = new ArrayList<AppConfig>();
        SQLiteDatabase database = this.getWritableDatabase();

        selectQuery = "SELECT * FROM category";

        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // Columns 0 to 5 are Id, caption, benefit, description, keyword and image, in the
                // order of the CREATE TABLE statement.
                AppConfig c = new AppConfig(cursor.getInt(0), cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5));
                categories.add(c);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return categories;
    }

    /**
     * Returns null when no row has this Id; the table is created as Category but queried as
     * category, which SQLite treats as the same name.
     */
    public AppConfig getCategory(int id) {
        AppConfig appConfig;
        String selectId;

        SQLiteDatabase database = getWritableDatabase();
        selectId = "SELECT * FROM category Where Id =" + id;
        Cursor c = database.rawQuery(selectId, null);
        appConfig = null;
        if (c.moveToFirst()) {
            // Id is the primary key, so at most one row matches and the loop runs no more than
            // once.
            do {
                appConfig = new AppConfig(c.getInt(0), c.getString(1),c.getString(2),c.getString(3),c.getString(4),c.getString(5));
            } while (c.moveToNext());
        }
        c.close();
        return appConfig;
    }

    /**
     * Returns an empty list when no item has this categoryid, for example an id above 3 in the
     * seeded data.
     */
    public List<ItemInfo> getItemsByCategory(int catId) {
        List<ItemInfo> items;

        items = new ArrayList<ItemInfo>();

        SQLiteDatabase database = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM items Where categoryid =" + catId;

        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // Columns 0 to 4 are Id, categoryid, caption, description and keyword.
                ItemInfo i = new ItemInfo(cursor.getInt(0), cursor.getInt(1), cursor.getString(2),cursor.getString(3),cursor.getString(4));
                items.add(i);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

    /**
     * Returns null when no item has this Id.
     */
    public ItemInfo getItem(int id) {
        ItemInfo itemInfo;
        SQLiteDatabase database = this.getWritableDatabase();
        String selectId = "SELECT * FROM items Where Id =" + id;

        Cursor c = database.rawQuery(selectId, null);
        itemInfo = null;
        if (c.moveToFirst()) {
            do {
                itemInfo = new ItemInfo(c.getInt(0),
                        c.getInt(1),
                        c.getString(2),
                        c.getString(3),
                        c.getString(4));
            } while (c.moveToNext());
        }
        c.close();
        return itemInfo;
    }
    /**
     * Id is not written, so SQLite assigns the next rowid; the Id passed in the model (0 in
     * populate) is ignored.
     */
    void insertCategory(SQLiteDatabase db, AppConfig category) {
        ContentValues values = new ContentValues();
        values.put("caption", category.name);
        values.put("benefit", category.title);
        values.put("description", category.description);
        values.put("keyword", category.keyword);
        values.put("image", category.imageName);
        db.insert("category", null, values);
    }

    void insertItem(SQLiteDatabase db, ItemInfo item) {
        ContentValues values = new ContentValues();
        values.put("categoryid", item.categoryId);
        values.put("caption", item.title);
        values.put("description", item.description);
        // The item's imageName is stored in the keyword column, column 4, which the read methods
        // pass back as the last constructor argument.
        values.put("keyword", item.imageName);
        db.insert("items", null, values);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Id INTEGER PRIMARY KEY makes Id the rowid, which is what lets inserts leave it out.
        String _sqlCreate = "CREATE TABLE Category(Id INTEGER PRIMARY KEY, caption TEXT,benefit TEXT, description TEXT, keyword TEXT, image TEXT)";
        db.execSQL(_sqlCreate);

        _sqlCreate = "CREATE TABLE items(Id INTEGER PRIMARY KEY, categoryid INTEGER , caption TEXT,description TEXT, keyword TEXT)";
        db.execSQL(_sqlCreate);


        // Seeding runs inside onCreate, on the same db handle that just created the tables.
        populate(db);
    }

    // Ids follow insertion order, starting at 1, so each item's categoryid names the category
    // inserted in that position.
    private void populate(SQLiteDatabase db) {
        // Descriptions hold HTML tags such as b, i and br.
        insertCategory(db, new AppConfig(0, "Beginner Abs", "Start slow",
                "Easy moves for <b>core strength</b>. Rest 30 seconds between sets.", "beginner", "category_beginner"));
        insertCategory(db, new AppConfig(0, "Intermediate Abs", "Build endurance",
                "Longer holds and more reps. <i>Keep your back flat.</i>", "intermediate", "category_intermediate"));
        insertCategory(db, new AppConfig(0, "Advanced Abs", "Full burn",
                "Hard moves for a <b>six pack</b>. Warm up first.", "advanced", "category_advanced"));

        insertItem(db, new ItemInfo(0, 1, "Crunches", "Lie on your back, knees bent.<br>Lift your shoulders, <b>15 reps</b>.", "exercise_crunch"));
        insertItem(db, new ItemInfo(0, 1, "Plank", "Hold a straight line on your forearms for <b>30 seconds</b>.", "exercise_plank"));
        insertItem(db, new ItemInfo(0, 2, "Leg Raises", "Lie flat and raise straight legs, <b>12 reps</b>.", "exercise_leg_raise"));
        insertItem(db, new ItemInfo(0, 2, "Bicycle Crunches", "Touch elbow to opposite knee, <b>20 reps</b>.", "exercise_bicycle"));
        insertItem(db, new ItemInfo(0, 3, "Mountain Climbers", "Drive your knees to your chest fast for <b>40 seconds</b>.", ""));
        insertItem(db, new ItemInfo(0, 3, "Long Plank", "Hold the plank for <b>90 seconds</b>.", "exercise_plank"));
    }

    /**
     * Both version arguments arrive here only when the version passed to the constructor is raised
     * above 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
