/*
 * Robolectric tests of the Semesters screen for a signed-in user. Flow.addSemester calculates,
 * saves and continues, returning a fresh Semesters screen each time. The tests check that saved
 * semesters belong to their user and survive signing out and in. They check that CGPA is the mean
 * of the semester G.Ps, written with the locale's decimal separator, and that only the last row
 * shows the chart. They also check the detail, share and delete actions of a row, and that Back
 * signs out.
 */
package com.torvotor.connel.gpaimt;

import static com.torvotor.connel.gpaimt.Flow.addSemester;
import static com.torvotor.connel.gpaimt.Flow.click;
import static com.torvotor.connel.gpaimt.Flow.dialog;
import static com.torvotor.connel.gpaimt.Flow.message;
import static com.torvotor.connel.gpaimt.Flow.newUser;
import static com.torvotor.connel.gpaimt.Flow.next;
import static com.torvotor.connel.gpaimt.Flow.openSignIn;
import static com.torvotor.connel.gpaimt.Flow.text;
import static com.torvotor.connel.gpaimt.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SemestersTest {

    @Before
    public void setUp() {
        Flow.freshApp();
    }

    private static ListView list(Semesters semesters) {
        return semesters.findViewById(R.id.semesterList);
    }

    private static String row(Semesters semesters, int position) {
        return text(list(semesters).getChildAt(position).findViewById(R.id.info));
    }

    @Test
    public void aSemesterSavedAfterSignUpIsListedAgainAfterSigningOutAndIn() {
        Semesters semesters = newUser("alice", "pw");
        // Right after sign-up, the course-count dialog is already open on Semesters.
        assertNotNull(dialog().findViewById(R.id.NumOfCourse));
        semesters = addSemester(semesters, "First", "3", "A", "2", "B");
        assertEquals(1, list(semesters).getAdapter().getCount());
        // One semester with G.P (3 × 4 + 2 × 3.25) / 5 = 3.70, so the CGPA is 3.70.
        assertEquals("CGPA: 3.70", text(semesters.findViewById(R.id.totalGP)));

        click(semesters.findViewById(R.id.sign_out));
        Flow.press(Dialog.BUTTON_POSITIVE);
        next(semesters, MainActivity.class);
        MainActivity main = openSignIn();
        type(dialog(), R.id.username, "alice");
        type(dialog(), R.id.password, "pw");
        semesters = next(main, Semesters.class);
        assertEquals(1, list(semesters).getAdapter().getCount());
        assertTrue(row(semesters, 0).startsWith("Level: ND I\n Semester: First\n"));
        assertEquals("CGPA: 3.70", text(semesters.findViewById(R.id.totalGP)));
    }

    @Test
    @Config(qualifiers = "de")
    public void savedSemestersAreListedWhereTheDecimalSeparatorIsAComma() {
        Semesters semesters = addSemester(newUser("fay", "pw"), "First", "3", "A", "2", "B");
        assertEquals(1, list(semesters).getAdapter().getCount());
        assertEquals("CGPA: 3,70", text(semesters.findViewById(R.id.totalGP)));
        assertEquals(3.7f, DataProcesses.values.get(0), 0);
    }

    @Test
    public void listsOnlyTheUsersSemestersWithTheirMeanAndTheChartOnTheLastRow() {
        // Bob's semester, an E at 2.0, must not appear in Carol's list or mean.
        addSemester(newUser("bob", "pw"), "First", "1", "E");
        Semesters semesters = newUser("carol", "pw");
        semesters = addSemester(semesters, "First", "1", "A");
        semesters = addSemester(semesters, "Second", "1", "BC");
        assertEquals(2, list(semesters).getAdapter().getCount());
        // Carol's semesters are A at 4.0 and BC at 3.0: (4.0 + 3.0) / 2 = 3.50.
        assertEquals("CGPA: 3.50", text(semesters.findViewById(R.id.totalGP)));
        assertEquals(View.GONE, list(semesters).getChildAt(0).findViewById(R.id.bar_chart).getVisibility());
        assertEquals(View.VISIBLE, list(semesters).getChildAt(1).findViewById(R.id.bar_chart).getVisibility());
    }

    @Test
    public void rowDetailSharesAndDeletesThatSemesterOnly() {
        Semesters semesters = newUser("dan", "pw");
        semesters = addSemester(semesters, "First", "1", "A");
        semesters = addSemester(semesters, "Second", "1", "C");
        View second = list(semesters).getChildAt(1);

        click(second.findViewById(R.id.detail));
        assertEquals(row(semesters, 1), message());

        click(second.findViewById(R.id.share));
        // Share starts a chooser. The ACTION_SEND intent it wraps is in the chooser's EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(semesters).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(row(semesters, 1), share.getStringExtra(Intent.EXTRA_TEXT));

        click(second.findViewById(R.id.delete));
        // The confirmation names the row's level and semester in lower case.
        assertEquals("Are you sure you want to delete nd i;\r second semester ?",
                text(dialog().findViewById(R.id.editTextDialogUserInput)));
        Flow.press(Dialog.BUTTON_POSITIVE);
        // Deleting restarts Semesters. Only First, with its A, remains, so the CGPA becomes 4.00.
        semesters = next(semesters, Semesters.class);
        assertEquals(1, list(semesters).getAdapter().getCount());
        assertTrue(row(semesters, 0).contains("Semester: First"));
        assertEquals("CGPA: 4.00", text(semesters.findViewById(R.id.totalGP)));
    }

    @Test
    public void backOnSemestersSignsOutToTheStartScreen() {
        Semesters semesters = newUser("erin", "pw");
        // Back does not leave at once. It shows the sign-out confirmation, and only its positive
        // button opens the start screen and finishes Semesters.
        Flow.back(semesters);
        assertEquals(semesters.getString(R.string.sign_out_message),
                text(dialog().findViewById(R.id.editTextDialogUserInput)));
        Flow.press(Dialog.BUTTON_POSITIVE);
        next(semesters, MainActivity.class);
        assertTrue(semesters.isFinishing());
    }
}
