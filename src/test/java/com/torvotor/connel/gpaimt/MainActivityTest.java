package com.torvotor.connel.gpaimt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void newCalculationOpensFormWithThatManyRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.check_now).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.NumOfCourse)).setText("2");
        dialog.findViewById(R.id.ok).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), next.getComponent().getClassName());
        FormActivity form = Robolectric.buildActivity(FormActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, form.findViewById(R.id.view1).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.view2).getVisibility());
    }
}
