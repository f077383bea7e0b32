/*
 * Reads and writes the profile and form tables through ProfileDatabase, moving values between the
 * database and Processor. signUp and signIn store and load a profile by upper-cased username, and
 * insertForm stores one semester row from the current Processor values. viewForm loads all rows
 * for the current username into static arrays and lists, which CustomAdapter indexes by row
 * position and charts, and it sets the average GP across those rows. Each method opens a fresh
 * ProfileDatabase handle per call and closes it at the end of its normal path. viewForm must run
 * before the adapter reads the static fields.
 */
package com.torvotor.connel.gpaimt;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class DataProcesses {
    /**
     * Helper and handle for the current call; each method reassigns both.
     */
    private ProfileDatabase database;
    private SQLiteDatabase db;
    /**
     * Sum of the GP of every row that viewForm reads on this instance; viewForm does not reset it,
     * so it starts from whatever earlier calls on the same instance left.
     */
    private double allGp = 0;
    /**
     * One multi-line summary per semester row, indexed the same as selected and selectedId; the
     * field is static, so CustomAdapter reads it directly without it being passed.
     */
    static String[] semesters;
    /**
     * Chart bar values, one per row, in cursor order and in step with title.
     */
    static List<Float> values = new ArrayList<>();
    static List<String> title = new ArrayList<>();
    /**
     * Row ids used for deletion; selected holds the matching "level;\r semester" labels for the
     * delete prompt.
     */
    static int[] selectedId;
    static String[] selected;


    /**
     * Projection for the signIn lookup.
     */
    private static final String[] ALL_PROFILE_COLUMNS =
            new String[]{
                    ProfileDatabase.COLUMN_USERNAME,
                    ProfileDatabase.COLUMN_PASSWORD,
                    ProfileDatabase.COLUMN_DEPARTMENT,
                    ProfileDatabase.COLUMN_LEVEL,
            };

    /**
     * Projection for viewForm; it includes the row id, which viewForm saves for deletion.
     */
    private static final String[] ALL_FORM_COLUMNS =
            new String[]{
                    ProfileDatabase.COLUMN_ID,
                    ProfileDatabase.COLUMN_USERNAME,
                    ProfileDatabase.COLUMN_COURSE_NO,
                    ProfileDatabase.COLUMN_LEVEL,
                    ProfileDatabase.COLUMN_SEMESTER,
                    ProfileDatabase.COLUMN_TOTAL_GRADE,
                    ProfileDatabase.COLUMN_TOTAL_LOAD,
                    ProfileDatabase.COLUMN_GP,
                    ProfileDatabase.COLUMN_COURSE1,
                    ProfileDatabase.COLUMN_COURSE2,
                    ProfileDatabase.COLUMN_COURSE3,
                    ProfileDatabase.COLUMN_COURSE4,
                    ProfileDatabase.COLUMN_COURSE5,
                    ProfileDatabase.COLUMN_COURSE6,
                    ProfileDatabase.COLUMN_COURSE7,
                    ProfileDatabase.COLUMN_COURSE8,
                    ProfileDatabase.COLUMN_COURSE9,
                    ProfileDatabase.COLUMN_COURSE10,
                    ProfileDatabase.COLUMN_COURSE11,
                    ProfileDatabase.COLUMN_COURSE12,
                    ProfileDatabase.COLUMN_COURSE13,
                    ProfileDatabase.COLUMN_COURSE14,
                    ProfileDatabase.COLUMN_COURSE15,
            };

    /**
     * Adds one profile row from the values Processor currently holds.
     */
    void signUp(Context context) {
        database = new ProfileDatabase(context);
        db = database.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Username and password are upper-cased before the insert, so signIn's upper-cased lookup
        // matches whatever capitalization is typed later.
        values.put(ProfileDatabase.COLUMN_USERNAME, Processor.getUsername().toUpperCase());
        values.put(ProfileDatabase.COLUMN_PASSWORD, Processor.getPassword().toUpperCase());
        values.put(ProfileDatabase.COLUMN_DEPARTMENT, Processor.getDepartment());
        values.put(ProfileDatabase.COLUMN_LEVEL, Processor.getLevel());

        db.insert(ProfileDatabase.TABLE_PROFILE, null, values);
        db.close();
    }

    void signIn(String name, Context context) {
        database = new ProfileDatabase(context);
        db = database.getReadableDatabase();

        Processor processor = new Processor();
        // The name is upper-cased for the query so that it matches the stored form.
        Cursor cursor = db.query(ProfileDatabase.TABLE_PROFILE, ALL_PROFILE_COLUMNS, ProfileDatabase.COLUMN_USERNAME + "=?",
                new String[]{String.valueOf(name).toUpperCase()}, null, null, null, null);

        try {
            // For an unknown username the cursor is empty, so moveToFirst finds no row and the
            // first getString throws CursorIndexOutOfBoundsException. The first catch ignores it
            // and no setter runs. A NullPointerException, such as toUpperCase on a null stored
            // value, shows the Incorrect Username dialog instead.
            if (cursor != null)
                cursor.moveToFirst();

            processor.setUsername(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_USERNAME)).toUpperCase());
            processor.setPassword(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_PASSWORD)).toUpperCase());
            processor.setDepartment(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_DEPARTMENT)));
            processor.setLevel(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_LEVEL)));
        }catch (CursorIndexOutOfBoundsException c) {
        }catch (NullPointerException n){
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setMessage("Incorrect Username");
            alertDialog.show();
        }
        cursor.close();
        db.close();
    }

    void insertForm(Context context) {
        database = new ProfileDatabase(context);
        db = database.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Every value comes from Processor's current state, so it must be filled before this call;
        // the row is tied to the user through COLUMN_USERNAME, which viewForm later queries.
        values.put(ProfileDatabase.COLUMN_USERNAME, Processor.getUsername());
        values.put(ProfileDatabase.COLUMN_COURSE_NO, Processor.getCourseNo());
        values.put(ProfileDatabase.COLUMN_LEVEL, Processor.getLevel());
        values.put(ProfileDatabase.COLUMN_SEMESTER, Processor.getSemester());
        values.put(ProfileDatabase.COLUMN_TOTAL_GRADE, Processor.getTotalGrade());
        values.put(ProfileDatabase.COLUMN_TOTAL_LOAD, Processor.getTotalCreditLoad());
        values.put(ProfileDatabase.COLUMN_GP, Processor.getGp());
        values.put(ProfileDatabase.COLUMN_COURSE1, Processor.getCourse1());
        values.put(ProfileDatabase.COLUMN_COURSE2, Processor.getCourse2());
        values.put(ProfileDatabase.COLUMN_COURSE3, Processor.getCourse3());
        values.put(ProfileDatabase.COLUMN_COURSE4, Processor.getCourse4());
        values.put(ProfileDatabase.COLUMN_COURSE5, Processor.getCourse5());
        values.put(ProfileDatabase.COLUMN_COURSE6, Processor.getCourse6());
        values.put(ProfileDatabase.COLUMN_COURSE7, Processor.getCourse7());
        values.put(ProfileDatabase.COLUMN_COURSE8, Processor.getCourse8());
        values.put(ProfileDatabase.COLUMN_COURSE9, Processor.getCourse9());
        values.put(ProfileDatabase.COLUMN_COURSE10, Processor.getCourse10());
        values.put(ProfileDatabase.COLUMN_COURSE11, Processor.getCourse11());
        values.put(ProfileDatabase.COLUMN_COURSE12, Processor.getCourse12());
        values.put(ProfileDatabase.COLUMN_COURSE13, Processor.getCourse13());
        values.put(ProfileDatabase.COLUMN_COURSE14, Processor.getCourse14());
        values.put(ProfileDatabase.COLUMN_COURSE15, Processor.getCourse15());

        db.insert(ProfileDatabase.TABLE_FORM, null, values);
        db.close();

    }

    /**
     * Rebuilds every static array and list from the current user's form rows and sets the average
     * GP.
     */
    void viewForm(Context context) {
        int j = 0;
        database = new ProfileDatabase(context);
        db = database.getWritableDatabase();

        Cursor cursor = db.query(ProfileDatabase.TABLE_FORM, ALL_FORM_COLUMNS, ProfileDatabase.COLUMN_USERNAME + "=?",
                new String[]{String.valueOf(Processor.getUsername())}, null, null, null, null);

        Processor processor= new Processor();
        // The count must be set first, because the arrays below are sized from
        // Processor.getCount(); with zero rows they are empty and the loop is skipped.
        processor.setCount(cursor.getCount()); //number of semesters

        selectedId = new int[Processor.getCount()];
        selected = new String[Processor.getCount()];
        semesters = new String[Processor.getCount()];
        // Clearing stops the chart lists from growing across repeated calls.
        title.clear();
        values.clear();

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Each value set here is read back below through Processor's static getters, so
                // the summary strings use this row's values.
                processor.setId(cursor.getInt(cursor.getColumnIndex(ProfileDatabase.COLUMN_ID)));
                processor.setUsername(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_USERNAME)));
                processor.setCourseNo(cursor.getInt(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE_NO)));
                processor.setLevel(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_LEVEL)));
                processor.setSemester(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_SEMESTER)));
                processor.setTotalGrade(cursor.getDouble(cursor.getColumnIndex(ProfileDatabase.COLUMN_TOTAL_GRADE)));
                processor.setTotalCreditLoad(cursor.getDouble(cursor.getColumnIndex(ProfileDatabase.COLUMN_TOTAL_LOAD)));
                processor.setGp(cursor.getDouble(cursor.getColumnIndex(ProfileDatabase.COLUMN_GP)));
                processor.setCourse1(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE1)));
                processor.setCourse2(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE2)));
                processor.setCourse3(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE3)));
                processor.setCourse4(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE4)));
                processor.setCourse5(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE5)));
                processor.setCourse6(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE6)));
                processor.setCourse7(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE7)));
                processor.setCourse8(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE8)));
                processor.setCourse9(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE9)));
                processor.setCourse10(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE10)));
                processor.setCourse11(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE11)));
                processor.setCourse12(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE12)));
                processor.setCourse13(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE13)));
                processor.setCourse14(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE14)));
                processor.setCourse15(cursor.getString(cursor.getColumnIndex(ProfileDatabase.COLUMN_COURSE15)));
                @SuppressLint("DefaultLocale") String gp = String.format(context.getString(R.string.gp_display_format), Processor.getGp());

                // All fifteen course lines are appended whether or not they hold text; trim then
                // strips whitespace only from the two ends of the whole summary.
                String gpLevelSemesterList = "Level: " + Processor.getLevel() + "\n Semester: " + Processor.getSemester() + "\n Total Grade: "
                        + Processor.getTotalGrade() + "\n Total Credit Load: " + Processor.getTotalCreditLoad() + "\n GP: " + gp +
                        "\n " + Processor.getCourse1() + "\n " + Processor.getCourse2()+ "\n " + Processor.getCourse3() + "\n " + Processor.getCourse4()+ "\n " + Processor.getCourse5()
                        + "\n " + Processor.getCourse6()+ "\n " + Processor.getCourse7()+ "\n " + Processor.getCourse8()+ "\n " + Processor.getCourse9()+ "\n " + Processor.getCourse10()
                        + "\n " + Processor.getCourse11()+ "\n " + Processor.getCourse12()+ "\n " + Processor.getCourse13()+ "\n " + Processor.getCourse14()+ "\n " + Processor.getCourse15();

                // Short label for the delete prompt; for example, level "100" and semester "First"
                // give "100;\r First".
                String gpLevelSemester = Processor.getLevel() + ";\r " + Processor.getSemester();

                // j is this row's position in cursor order; the same index is used for all three
                // arrays and matches the order of title and values.
                selectedId[j] = Processor.getId();
                selected[j] = gpLevelSemester;
                semesters[j] = gpLevelSemesterList.trim();
                allGp += Processor.getGp();
                j++;

                // Chart label; for example, "100 First Semester".
                title.add(Processor.getLevel() + " " + Processor.getSemester() + " Semester");
                // gp is shown in the device's locale; the chart value is parsed from a dot-decimal copy.
                values.add(Float.parseFloat(String.format(Locale.US, context.getString(R.string.gp_display_format), Processor.getGp())));

            }

        }

        cursor.close();
        db.close();

        // With no rows, allGp stays 0 on a fresh instance, so this branch also avoids dividing by
        // a zero count and sets the total to 0.
        if (allGp == 0) {
            processor.setTotalGp(0);
        } else {
            // Average over all rows; for example, GPs 3.5 and 4.0 give 7.5 / 2 = 3.75.
            double divAllGp = allGp/Processor.getCount();
            processor.setTotalGp(divAllGp);
        }

    }

}
