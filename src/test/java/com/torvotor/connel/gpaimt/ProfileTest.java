/*
 * Robolectric tests of signing up and signing in through the profile dialog. Sign-up must fill
 * every field and refuses a name already taken, whatever its letter case. Sign-in ignores letter
 * case in both name and password and warns about empty fields or a wrong pair. Accounts outlive
 * freshApp, which clears only Processor's static fields, so a user made earlier in a test can
 * still sign in.
 */
package com.torvotor.connel.gpaimt;

import static com.torvotor.connel.gpaimt.Flow.click;
import static com.torvotor.connel.gpaimt.Flow.dialog;
import static com.torvotor.connel.gpaimt.Flow.message;
import static com.torvotor.connel.gpaimt.Flow.next;
import static com.torvotor.connel.gpaimt.Flow.openSignIn;
import static com.torvotor.connel.gpaimt.Flow.signUp;
import static com.torvotor.connel.gpaimt.Flow.start;
import static com.torvotor.connel.gpaimt.Flow.text;
import static com.torvotor.connel.gpaimt.Flow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        Flow.freshApp();
    }

    /** Signs up as alice, starts anew, and opens the sign-in dialog. */
    private static MainActivity signInAfterSignUp() {
        signUp(start(), "alice", "pw", "Computer Science");
        // Clears the stored username and related fields, so the sign-in below starts with no user
        // set.
        Flow.freshApp();
        return openSignIn();
    }

    @Test
    public void signUpContinuesToSemestersAndTypingThePasswordLaterSignsIn() {
        MainActivity main = start();
        signUp(main, "alice", "pw", "Computer Science");
        assertEquals("Registered Successfully", message());
        Flow.press(Dialog.BUTTON_POSITIVE);
        next(main, Semesters.class);

        Flow.freshApp();
        main = openSignIn();
        type(dialog(), R.id.username, "alice");
        // No button is pressed: typing a matching name and password opens Semesters by itself, and
        // next() finds it started.
        type(dialog(), R.id.password, "pw");
        next(main, Semesters.class);
    }

    @Test
    public void signUpAsksForEveryFieldAndRefusesATakenName() {
        MainActivity main = start();
        // An empty department is enough to be refused with a warning, and no screen opens.
        signUp(main, "alice", "pw", "");
        assertEquals("fill every field", text(dialog().findViewById(R.id.warning)));
        assertNull(shadowOf(main).getNextStartedActivity());

        signUp(main, "alice", "pw", "Computer Science");
        Flow.press(Dialog.BUTTON_POSITIVE);
        Flow.freshApp();
        // freshApp runs first, so the refusal comes from the stored name "alice" matching "ALICE"
        // regardless of case, not from the session.
        signUp(main, "ALICE", "other", "Physics");
        assertEquals("Username already exist", text(dialog().findViewById(R.id.warning)));
    }

    @Test
    public void signInTakesNameAndPasswordInAnyLetterCase() {
        MainActivity main = signInAfterSignUp();
        // The password first, so that typing it does not sign in before the button is pressed.
        type(dialog(), R.id.password, "Pw");
        type(dialog(), R.id.username, "ALICE");
        // "Pw" and "ALICE" match the stored "pw" and "alice" only because case is ignored.
        click(dialog().findViewById(R.id.sign_in));
        next(main, Semesters.class);
    }

    @Test
    public void signInWarnsOfEmptyFieldsAndOfAWrongPassword() {
        MainActivity main = signInAfterSignUp();
        Dialog signIn = dialog();
        // Both fields are empty here.
        click(signIn.findViewById(R.id.sign_in));
        assertEquals("Provide Username and Password", text(signIn.findViewById(R.id.warning)));

        type(signIn, R.id.password, "wrong");
        type(signIn, R.id.username, "alice");
        click(signIn.findViewById(R.id.sign_in));
        // A known name with a wrong password gets one joint warning that does not say which field
        // is wrong.
        assertEquals("Incorrect Password or Username", text(signIn.findViewById(R.id.warning)));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
