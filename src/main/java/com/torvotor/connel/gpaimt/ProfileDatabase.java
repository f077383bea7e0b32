/*
 * Defines the SQLite schema for a local database with a user-profile table and a per-semester
 * course-form table, and creates both through SQLiteOpenHelper. The public column-name fields are
 * shared constants that other code can use to build queries against these tables. onCreate runs
 * once, when the database file is first opened. onUpgrade drops both tables and recreates them
 * whenever VERSION rises, so stored rows do not survive a schema change.
 */
package com.torvotor.connel.gpaimt;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ProfileDatabase extends SQLiteOpenHelper {
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open, which discards
     * every stored profile and form.
     */
    public static int VERSION = 1;
    public static String NAME = "Profile.db";
    public static String TABLE_PROFILE = "Profile";
    public static String COLUMN_ID = "Id";
    public static String COLUMN_USERNAME = "Username";
    public static String COLUMN_PASSWORD = "Password";
    public static String COLUMN_DEPARTMENT = "Department";
    public static String COLUMN_LEVEL = "Level";
    /**
     * Id is an AUTOINCREMENT primary key, so row ids only grow and are not reused after deletes;
     * the other columns are plain TEXT with no uniqueness constraint, so the schema itself allows
     * duplicate usernames.
     */
    private static String CREATE_PROFILE = "CREATE TABLE IF NOT EXISTS " + TABLE_PROFILE + " (" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            COLUMN_USERNAME + " TEXT, " + COLUMN_PASSWORD + " TEXT, "
            + COLUMN_DEPARTMENT + " TEXT, " + COLUMN_LEVEL + " TEXT );";
    //CHARACTERISTICS OF THE LONG FORM
    public static String TABLE_FORM = "form";
    /**
     * The form table reuses COLUMN_ID, COLUMN_USERNAME and COLUMN_LEVEL from the profile section,
     * so both tables share those column names; CourseNo, the two totals and Gp are declared
     * NUMERIC.
     */
    public static String COLUMN_COURSE_NO = "CourseNo";
    public static String COLUMN_SEMESTER = "Semester";
    public static String COLUMN_TOTAL_GRADE = "TotalLoad";
    public static String COLUMN_TOTAL_LOAD = "TotalGrade";
    public static String COLUMN_GP = "Gp";
    /**
     * The fifteen course columns give each form row room for fifteen courses, which matches the
     * limit of 15 checked in Semesters.courseNo.
     */
    public static String COLUMN_COURSE1 = "Course1";
    public static String COLUMN_COURSE2 = "Course2";
    public static String COLUMN_COURSE3 = "Course3";
    public static String COLUMN_COURSE4 = "Course4";
    public static String COLUMN_COURSE5 = "Course5";
    public static String COLUMN_COURSE6 = "Course6";
    public static String COLUMN_COURSE7 = "Course7";
    public static String COLUMN_COURSE8 = "Course8";
    public static String COLUMN_COURSE9 = "Course9";
    public static String COLUMN_COURSE10 = "Course10";
    public static String COLUMN_COURSE11 = "Course11";
    public static String COLUMN_COURSE12 = "Course12";
    public static String COLUMN_COURSE13 = "Course13";
    public static String COLUMN_COURSE14 = "Course14";
    public static String COLUMN_COURSE15 = "Course15";

    //CREATE LONG FORM
    private static String CREATE_FORM = "CREATE TABLE IF NOT EXISTS " + TABLE_FORM + " (" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_USERNAME + " TEXT, " +
            COLUMN_COURSE_NO + " NUMERIC, " + COLUMN_LEVEL + " TEXT, " + COLUMN_SEMESTER + " TEXT, " +
            COLUMN_TOTAL_GRADE + " NUMERIC, " + COLUMN_TOTAL_LOAD + " NUMERIC, " + COLUMN_GP +
            " NUMERIC, " + COLUMN_COURSE1 + " TEXT, " + COLUMN_COURSE2 + " TEXT, " + COLUMN_COURSE3 + " TEXT, " +
            COLUMN_COURSE4 + " TEXT, " + COLUMN_COURSE5 + " TEXT, " + COLUMN_COURSE6 + " TEXT, " + COLUMN_COURSE7 +
            " TEXT, " + COLUMN_COURSE8 + " TEXT, " + COLUMN_COURSE9 + " TEXT, " + COLUMN_COURSE10 + " TEXT, " +
            COLUMN_COURSE11 + " TEXT, " + COLUMN_COURSE12 + " TEXT, " + COLUMN_COURSE13 + " TEXT, " +
            COLUMN_COURSE14 + " TEXT, " + COLUMN_COURSE15 + " TEXT );";

    public ProfileDatabase(Context context) {
        // Passing a null CursorFactory keeps the default cursor; the file is opened lazily on the
        // first getReadableDatabase or getWritableDatabase call, which is when onCreate or
        // onUpgrade runs.
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_PROFILE);
        db.execSQL(CREATE_FORM);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are ignored, so every upgrade path drops both tables and
        // recreates them empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROFILE);
        db.execSQL(CREATE_PROFILE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FORM);
        db.execSQL(CREATE_FORM);
    }
}
