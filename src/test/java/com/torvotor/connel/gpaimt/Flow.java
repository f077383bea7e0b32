package com.torvotor.connel.gpaimt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What a user does on the app's screens and dialogs, for the tests. */
final class Flow {

    /** Processor's fields are static: a new process starts with them unset. */
    static void freshApp() {
        Processor processor = new Processor();
        processor.setUsername(null);
        processor.setPassword(null);
        processor.setActivity(null);
        processor.setRate(false);
        processor.setCourseNo(0);
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen that from started, asserted to be of that type and brought up. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Presses and releases the Back key. */
    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    static void click(View button) {
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void press(int whichButton) {
        click(((AlertDialog) dialog()).getButton(whichButton));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String message() {
        return text(dialog().findViewById(android.R.id.message));
    }

    static void choose(View spinner, String item) {
        Spinner s = (Spinner) spinner;
        for (int i = 0; i < s.getCount(); i++) {
            if (s.getItemAtPosition(i).toString().equals(item)) {
                s.setSelection(i);
            }
        }
    }

    /** Types the number into the open course-count dialog and presses OK. */
    static void courseCount(String number) {
        type(dialog(), R.id.NumOfCourse, number);
        click(dialog().findViewById(R.id.ok));
    }

    static FormActivity newForm(int courses) {
        MainActivity main = start();
        click(main.findViewById(R.id.check_now));
        courseCount(String.valueOf(courses));
        return next(main, FormActivity.class);
    }

    static View row(Activity form, String name, int row) {
        return form.findViewById(form.getResources().getIdentifier(name + row, "id", form.getPackageName()));
    }

    /** Chooses level and semester, fills rows with load and grade pairs, and presses Calculate. */
    static void calculate(FormActivity form, String level, String semester, String... loadsAndGrades) {
        choose(form.findViewById(R.id.level), level);
        choose(form.findViewById(R.id.semester), semester);
        for (int i = 0; i < loadsAndGrades.length / 2; i++) {
            ((EditText) row(form, "load", i)).setText(loadsAndGrades[2 * i]);
            choose(row(form, "Grade", i), loadsAndGrades[2 * i + 1]);
        }
        click(form.findViewById(R.id.calculate));
    }

    /** Opens the profile dialog's sign-up form, fills it and presses Sign up. */
    static void signUp(MainActivity main, String username, String password, String department) {
        click(main.findViewById(R.id.profile));
        click(dialog().findViewById(R.id.sign_up));
        Dialog form = dialog();
        type(form, R.id.username, username);
        type(form, R.id.password, password);
        type(form, R.id.department, department);
        click(form.findViewById(R.id.sign_up));
    }

    /** Signs up, presses Continue, and returns the Semesters screen it opens. */
    static Semesters newUser(String username, String password) {
        MainActivity main = start();
        signUp(main, username, password, "Computer Science");
        press(Dialog.BUTTON_POSITIVE);
        return next(main, Semesters.class);
    }

    /** Opens the sign-in dialog from a new start screen. */
    static MainActivity openSignIn() {
        MainActivity main = start();
        click(main.findViewById(R.id.profile));
        click(dialog().findViewById(R.id.sign_in));
        return main;
    }

    /** Adds a semester from Semesters, Calculates, Saves, Continues: the new Semesters screen. */
    static Semesters addSemester(Semesters semesters, String semester, String... loadsAndGrades) {
        click(semesters.findViewById(R.id.add));
        courseCount(String.valueOf(loadsAndGrades.length / 2));
        FormActivity form = next(semesters, FormActivity.class);
        calculate(form, "ND I", semester, loadsAndGrades);
        DisplayActivity display = next(form, DisplayActivity.class);
        assertEquals(View.VISIBLE, display.findViewById(R.id.save).getVisibility());
        click(display.findViewById(R.id.save));
        assertEquals("Saved Successfully", message());
        press(Dialog.BUTTON_POSITIVE);
        assertEquals(0, Processor.getGp(), 0);
        assertEquals(0, Processor.getTotalCreditLoad(), 0);
        return next(display, Semesters.class);
    }
}
