package com.torvotor.connel.gpaimt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to rate the app. The positive answer opens this package's store page, the other
 * answer only closes the prompt.
 */
public class Rate {

    public void rateUs(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("RATE US")
                .setMessage("If you enjoy using this app, please take a moment to rate it.")
                .setPositiveButton("RATE NOW", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("LATER", null)
                .show();
    }
}
