/*
 * Robolectric tests of the course form. They cover adding and removing rows between zero and
 * fifteen, the load-weighted G.P across every grade, and Calculate refusing an unset level,
 * semester, grade or load. A refused Calculate must show a message, start no screen and leave
 * Processor's totals at zero. A corrected form must then still calculate.
 */
package com.torvotor.connel.gpaimt;

import static com.torvotor.connel.gpaimt.Flow.calculate;
import static com.torvotor.connel.gpaimt.Flow.click;
import static com.torvotor.connel.gpaimt.Flow.message;
import static com.torvotor.connel.gpaimt.Flow.newForm;
import static com.torvotor.connel.gpaimt.Flow.next;
import static com.torvotor.connel.gpaimt.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FormActivityTest {

    @Before
    public void setUp() {
        Flow.freshApp();
    }

    @Test
    public void addAndSubtractChangeTheRowsAndStopAtZeroAndFifteen() {
        // Starts at 14 rows so one Add reaches the maximum of 15. Rows are view0 to view14, so
        // view14 is the fifteenth.
        FormActivity form = newForm(14);
        View add = form.findViewById(R.id.add);
        View subtract = form.findViewById(R.id.sub);
        click(add);
        assertEquals("Number of Courses offering=15(Maximum)", text(form.findViewById(R.id.course_num)));
        assertEquals(View.VISIBLE, form.findViewById(R.id.view14).getVisibility());
        assertFalse(add.isEnabled());
        click(subtract);
        assertEquals("Number of Courses offering=14", text(form.findViewById(R.id.course_num)));
        assertEquals(View.GONE, form.findViewById(R.id.view14).getVisibility());
        assertTrue(add.isEnabled());

        // From one row, Subtract reaches zero. That hides view0 and disables both Subtract and
        // Calculate, so an empty form cannot be calculated. Add then re-enables both.
        form = newForm(1);
        subtract = form.findViewById(R.id.sub);
        click(subtract);
        assertEquals(View.GONE, form.findViewById(R.id.view0).getVisibility());
        assertFalse(subtract.isEnabled());
        assertFalse(form.findViewById(R.id.calculate).isEnabled());
        click(form.findViewById(R.id.add));
        assertEquals(View.VISIBLE, form.findViewById(R.id.view0).getVisibility());
        assertTrue(subtract.isEnabled());
        assertTrue(form.findViewById(R.id.calculate).isEnabled());
    }

    @Test
    public void calculateGivesTheLoadWeightedGradePoint() {
        FormActivity form = newForm(2);
        // (3 × 4 + 2 × 3.25) / (3 + 2) = 18.5 / 5 = 3.70.
        calculate(form, "ND I", "First", "3", "A", "2", "B");
        DisplayActivity display = next(form, DisplayActivity.class);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("G.P = 3.70", text(display.findViewById(R.id.Gp)));
        assertEquals("Total Credit Load=5.0", text(display.findViewById(R.id.Load)));
    }

    @Test
    public void eachGradeHasItsPoint() {
        FormActivity form = newForm(10);
        calculate(form, "HND II", "Second", "1", "A", "2", "AB", "3", "B", "4", "BC", "5", "C",
                "6", "CD", "7", "D", "8", "E", "9", "F", "10", "MISSING RESULT");
        next(form, DisplayActivity.class);
        // 1*4 + 2*3.5 + 3*3.25 + 4*3 + 5*2.75 + 6*2.5 + 7*2.25 + 8*2 + 9*0 + 10*0 = 93.25 over 55
        assertEquals(93.25 / 55, Processor.getGp(), 1e-9);
        // Total Grade is the unweighted sum of points: 4 + 3.5 + 3.25 + 3 + 2.75 + 2.5 + 2.25 + 2
        // + 0 + 0 = 23.25.
        assertEquals(23.25, Processor.getTotalGrade(), 1e-9);
    }

    @Test
    public void calculateNamesWhatIsMissingAndKeepsTheForm() {
        FormActivity form = newForm(2);
        // "Level", "Semester" and "Grade" are the spinners' placeholder items. Selecting one
        // counts as leaving that field unset.
        calculate(form, "Level", "First", "3", "A", "2", "B");
        refused("Please select the level");
        calculate(form, "ND I", "Semester", "3", "A", "2", "B");
        refused("Please select the semester");
        calculate(form, "ND I", "First", "3", "A", "2", "Grade");
        refused("Make sure you fill all grades");
        // Row 1's load is left empty while every other field is filled.
        calculate(form, "ND I", "First", "3", "A", "", "B");
        refused("Make sure you fill all credit loads");
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.load1)).setText("2");
        // Only the missing load is typed. Level, semester and grades stay from the last refused
        // attempt, so Calculate now succeeds with 18.5 / 5 = 3.7.
        click(form.findViewById(R.id.calculate));
        next(form, DisplayActivity.class);
        assertEquals(3.7, Processor.getGp(), 1e-9);
    }

    /** A refused attempt names what is missing and leaves no partial totals behind. */
    private static void refused(String expected) {
        assertEquals(expected, message());
        assertEquals(0, Processor.getTotalCreditLoad(), 0);
        assertEquals(0, Processor.getTotalLG(), 0);
    }
}
