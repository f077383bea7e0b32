/*
 * Robolectric tests of the start screen. They cover its four buttons, the course-count dialog
 * turning away bad input, the Help and About dialogs, the double-Back exit, and the rate prompt
 * that comes after five minutes. Processor's static state is reset once per test, so a second
 * start within a test shares the first one's state.
 */
package com.torvotor.connel.gpaimt;

import static com.torvotor.connel.gpaimt.Flow.click;
import static com.torvotor.connel.gpaimt.Flow.courseCount;
import static com.torvotor.connel.gpaimt.Flow.dialog;
import static com.torvotor.connel.gpaimt.Flow.message;
import static com.torvotor.connel.gpaimt.Flow.start;
import static com.torvotor.connel.gpaimt.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Flow.freshApp();
    }

    @Test
    public void startShowsNewProfileHelpAndAbout() {
        MainActivity main = start();
        assertEquals("New", text(main.findViewById(R.id.check_now)));
        assertEquals("Profile", text(main.findViewById(R.id.profile)));
        assertEquals("Help", text(main.findViewById(R.id.help)));
        assertEquals("About", text(main.findViewById(R.id.about)));
        assertTrue(main.findViewById(R.id.check_now).isShown());
        assertTrue(main.findViewById(R.id.about).isShown());
    }

    @Test
    public void newCalculationOpensFormWithThatManyRows() {
        FormActivity form = Flow.newForm(2);
        // A count of 2 shows rows view0 and view1 and hides view2.
        assertEquals("Number of Courses offering=2", text(form.findViewById(R.id.course_num)));
        assertEquals(View.VISIBLE, form.findViewById(R.id.view1).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.view2).getVisibility());
    }

    @Test
    public void courseCountTurnsAwayMoreThanFifteenAndInputThatIsNoNumber() {
        MainActivity main = start();
        click(main.findViewById(R.id.check_now));
        Dialog countDialog = dialog();
        // The inputs are empty, not a number, and a number too large for an int. Each one shows
        // the toast and leaves the same dialog open for another try.
        for (String input : new String[]{"", "two", "99999999999"}) {
            courseCount(input);
            assertEquals("Please add number of courses you are offering to continue", ShadowToast.getTextOfLatestToast());
            assertTrue(countDialog.isShowing());
        }
        // 16 is one past the limit of 15. The count dialog closes, a message dialog replaces it,
        // and no form is started.
        courseCount("16");
        assertFalse(countDialog.isShowing());
        assertEquals("if you are offering that amount of courses download full version to continue", message());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void helpAndAboutOpenTheirDialogs() {
        MainActivity main = start();
        click(main.findViewById(R.id.help));
        assertTrue(dialog().isShowing());
        assertEquals(main.getString(R.string.help_text), text(content(dialog())));
        click(main.findViewById(R.id.about));
        assertTrue(dialog().isShowing());
        assertEquals(main.getString(R.string.about_text), text(content(dialog())));
    }

    private static View content(Dialog dialog) {
        // Help and About show a custom view. The first child under android.R.id.content is that
        // view, and it carries the text.
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = start();
        Flow.back(main);
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Two seconds already counts as too late, so the next Back only opens a new window and
        // does not exit.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Flow.back(main);
        assertFalse(main.isFinishing());
        // Pressed straight after the previous Back, inside the window, so the screen finishes.
        Flow.back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void afterFiveMinutesBackAsksOnceToRateAndRatingOpensTheStorePage() {
        MainActivity main = start();
        Flow.back(main);
        // Before five minutes, Back shows no dialog at all.
        assertNull(dialog());
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
        Flow.back(main);
        Dialog rate = dialog();
        assertNotNull(rate);
        Flow.press(Dialog.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name.
        assertEquals(Uri.parse("market://details?id=com.torvotor.connel.gpaimt"), store.getData());

        // A new start screen in the same process, without freshApp. After five more minutes and
        // Back, the latest dialog is still the first prompt, so no second prompt appeared.
        MainActivity again = start();
        ShadowLooper.idleMainLooper(300, TimeUnit.SECONDS);
        Flow.back(again);
        assertSame(rate, dialog());
    }
}
