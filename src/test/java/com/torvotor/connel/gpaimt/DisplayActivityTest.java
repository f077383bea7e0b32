/*
 * Robolectric tests of the result screen that opens after Calculate. They check the advice text
 * and colour chosen for each grade band, the three total lines, and that Save is hidden when the
 * flow began on the start screen. They also check that Back clears Processor's static totals and
 * returns to the screen that opened the form, either the start screen or Semesters. Each test
 * begins from Flow.freshApp, because Processor's static state would otherwise carry over between
 * tests.
 */
package com.torvotor.connel.gpaimt;

import static com.torvotor.connel.gpaimt.Flow.calculate;
import static com.torvotor.connel.gpaimt.Flow.newForm;
import static com.torvotor.connel.gpaimt.Flow.next;
import static com.torvotor.connel.gpaimt.Flow.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DisplayActivityTest {

    @Before
    public void setUp() {
        Flow.freshApp();
    }

    /**
     * Makes one course of load 1 in ND II, First, so the G.P equals the grade's own point. It then
     * advances the main looper's clock by ten seconds so that work the display posts with a delay
     * has run before anything is asserted.
     */
    private static DisplayActivity result(String grade) {
        FormActivity form = newForm(1);
        calculate(form, "ND II", "First", "1", grade);
        DisplayActivity display = next(form, DisplayActivity.class);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        return display;
    }

    @Test
    public void adviceTextAndColourFollowTheBandOfTheGradePoint() {
        // Each row is a grade, then the advice string's resource name, then the colour's resource
        // name. With load 1 the G.P is AB 3.5, BC 3.0, CD 2.5, E 2.0 and F 0, which gives one
        // grade per band.
        String[][] bands = {{"AB", "poly_wow", "wow"}, {"BC", "poly_nice", "average"},
                {"CD", "poly_low", "low"}, {"E", "poly_bad", "bad"}, {"F", "poly_zero", "zero"}};
        for (String[] band : bands) {
            DisplayActivity display = result(band[0]);
            TextView advice = display.findViewById(R.id.advice);
            // Resources are looked up by name at run time. A renamed resource gives identifier 0,
            // and getString then throws instead of comparing.
            int text = display.getResources().getIdentifier(band[1], "string", display.getPackageName());
            int colour = display.getResources().getIdentifier(band[2], "color", display.getPackageName());
            // The grade is passed as the assertion message, so a failure names the band that
            // broke.
            assertEquals(band[0], display.getString(text), advice.getText().toString());
            assertEquals(band[0], display.getResources().getColor(colour), advice.getCurrentTextColor());
        }
    }

    @Test
    public void fromTheStartScreenSaveIsHiddenAndBackResetsAndReturnsThere() {
        DisplayActivity display = result("A");
        // With one A at load 1: the sum of points is 4.0, the sum of loads is 1.0, and G.P = 4 / 1
        // is shown with two decimals.
        assertEquals("Total Grade=4.0", text(display.findViewById(R.id.Grade)));
        assertEquals("Total Credit Load=1.0", text(display.findViewById(R.id.Load)));
        assertEquals("G.P = 4.00", text(display.findViewById(R.id.Gp)));
        // freshApp cleared the username, so no user is signed in here. Flow.addSemester expects
        // Save to be visible on the signed-in path.
        assertEquals(View.GONE, display.findViewById(R.id.save).getVisibility());

        Flow.back(display);
        next(display, MainActivity.class);
        // The getters are static, so they read whatever the display screen left behind after Back.
        assertEquals(0, Processor.getGp(), 0);
        assertEquals(0, Processor.getTotalCreditLoad(), 0);
        assertEquals(0, Processor.getTotalGrade(), 0);
    }

    @Test
    public void fromSemestersBackResetsAndReturnsToSemesters() {
        Semesters semesters = Flow.newUser("alice", "pw");
        // newUser leaves the course-count dialog open on Semesters, so this fills it without
        // clicking Add.
        Flow.courseCount("1");
        FormActivity form = next(semesters, FormActivity.class);
        calculate(form, "ND I", "First", "2", "B");
        DisplayActivity display = next(form, DisplayActivity.class);
        Flow.back(display);
        next(display, Semesters.class);
        assertEquals(0, Processor.getGp(), 0);
    }
}
