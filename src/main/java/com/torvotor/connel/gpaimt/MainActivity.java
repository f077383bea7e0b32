/*
 * Home screen that starts a grade calculation, shows help, about and profile dialogs, and runs
 * sign-in and sign-up through DataProcesses, passing every value through Processor's shared static
 * fields. The course-number dialog stores the count and sets the flow to "MAIN" before it opens
 * FormActivity; sign-in and sign-up lead to Semesters. A five-minute timer, started when the
 * instance is constructed, copies the stored rate preference into Processor. onBackPressed uses
 * that flag for a one-time rating prompt, requires two Back presses within 2 s to exit, and then
 * shows an interstitial if one has loaded.
 */
package com.torvotor.connel.gpaimt;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {

    AlertDialog.Builder builder;
    /**
     * Assigned in onCreate; read by the timer's onFinish and written through editor in
     * onBackPressed.
     */
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    /**
     * Each instance loads its own interstitial, so none outlives the activity that made it.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Created and started when the instance is constructed, before onCreate. Its 1 s ticks do
     * nothing; only onFinish after 300000 ms (5 min) matters, and by then onCreate has set
     * settings, which that read depends on.
     */
    final CountDownTimer  timer = new CountDownTimer(300000, 1000) {
        @Override
        public void onTick(long millisUntilFinish) {

        }
        @Override
        public void onFinish() {
            // Copies the saved pref_rate_key value, or R.bool.pref_rate_default if none is saved,
            // into Processor.rate. Until some timer has finished, rate stays false and
            // onBackPressed shows no rating prompt.
            new Processor().setRate(settings.getBoolean(getString(R.string.pref_rate_key),
                    getResources().getBoolean(R.bool.pref_rate_default)));
        }
    }.start();
    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //id InterstitialAd
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Loaded when the screen opens, so it may be ready when the second Back press tries to
        // show it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);


        //set up shared preferences
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        // The editor is kept in a field because onBackPressed writes the rate flag with it.
        editor = settings.edit();
        editor.apply();


        //Banner Ads
        AdView mAdView1 = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest);


        final Button NEW = findViewById(R.id.check_now);
        final Button PROFILE = findViewById(R.id.profile);
        Button HELP = findViewById(R.id.help);
        Button ABOUT = findViewById(R.id.about);

        NEW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.setContentView(R.layout.dailog_course_num);
                dialog.setTitle("COURSE NUMBER");

                // set the custom dialog components
                dialog.setCancelable(true);
                Button OK = dialog.findViewById(R.id.ok);
                Button CANCEL = dialog.findViewById(R.id.cancel);
                OK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Empty or non-numeric input makes parseInt throw
                            // NumberFormatException, which is caught below with a toast. The count
                            // is stored in Processor before the limit check, so a rejected value
                            // stays there until it is reset.
                            new Processor().setCourseNo(Integer.parseInt(((EditText) dialog.findViewById(R.id.NumOfCourse)).getText().toString()));
                            // 15 is the cap, matching Processor's fifteen course fields: 16 shows
                            // the upgrade alert and stays on this screen, while 15, and also 0 or
                            // a negative number, go on to the form.
                            if (new Processor().getCourseNo() > 15) {
                                dialog.cancel();
                                // This AlertDialog shadows the outer dialog name only from here
                                // on; the cancel() just above still closes the course-number
                                // dialog.
                                AlertDialog dialog = new AlertDialog.Builder(MainActivity.this).create();
                                dialog.setTitle("UPDATE(Trail Version)");
                                dialog.setMessage("if you are offering that amount of courses download full version to continue");
                                dialog.show();
                            } else {
                                // "MAIN" tells DisplayActivity to hide Save and to route Back to a
                                // new MainActivity, which it needs because this one finishes next.
                                new Processor().setActivity("MAIN");
                                finish();
                                startActivity(new Intent(MainActivity.this, FormActivity.class));
                                dialog.cancel();
                            }
                        } catch (NumberFormatException ex) {
                            Toast.makeText(MainActivity.this, "Please add number of courses you are offering to continue", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                CANCEL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });
        PROFILE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profileDialog();
            }
        });
        HELP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Help();
            }
        });
        ABOUT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutUs();
            }
        });
    }

    //help dailog
    public void Help(){
        // Layout-only dialog in the myDialog style; AboutUs below differs only in its layout and
        // title.
        final Dialog dialog = new Dialog(this, R.style.myDialog);
        dialog.setContentView(R.layout.dailog_help);
        dialog.setTitle(R.string.tittle_help);
        dialog.show();

    }
    //about dailog
    public void AboutUs(){
        final Dialog dialog = new Dialog(this, R.style.myDialog);
        dialog.setContentView(R.layout.dailog_about);
        dialog.setTitle(R.string.tittle_about);
        dialog.show();

    }

    //profile dailog
    public void profileDialog(){
        // Routes to sign-in or sign-up; each button cancels this dialog first, so only one dialog
        // is open at a time.
        final Dialog dialog = new Dialog(this, R.style.myDialog);
        dialog.setContentView(R.layout.dailog_options);
        dialog.setTitle("PROFILE");

        // set the custom dialog components
        dialog.setCancelable(true);
        Button SIGNIN = dialog.findViewById(R.id.sign_in);
        Button SIGNUP = dialog.findViewById(R.id.sign_up);
        SIGNIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                signInDialog();
            }
        });
        SIGNUP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                signUpDialog();
            }
        });
        dialog.show();
    }
    public void signInDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dailog_sign_in);
        dialog.setTitle("SIGN IN");

        // set the custom dialog components
        dialog.setCancelable(true);
        Button SIGNIN = dialog.findViewById(R.id.sign_in);
        Button CANCEL = dialog.findViewById(R.id.cancel);
        final TextView warning = dialog.findViewById(R.id.warning);
        final EditText USERNAME = dialog.findViewById(R.id.username);
        final EditText PASSWORD = dialog.findViewById(R.id.password);

        USERNAME.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit to the username starts Animations.Alpha on warning and clears its text,
                // so a message from the last attempt goes away as soon as the user types.
                Animations animations = new Animations();
                animations.Alpha(1F, 0F, 100, 1, Animation.RESTART, 0, warning);
                warning.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        PASSWORD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Animations animations = new Animations();
                animations.Alpha(1F, 0F, 100, 1, Animation.RESTART, 0, warning);
                warning.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sign-in is tried on every password edit, so a correct password logs in without
                // the button: signIn is called with the typed username, then Processor's username
                // and password are compared with both typed values upper-cased.
                try {
                    DataProcesses d = new DataProcesses();
                    d.signIn(USERNAME.getText().toString(), MainActivity.this);
                    if (new Processor().getUsername().equals(USERNAME.getText().toString().toUpperCase()) && new Processor().getPassword().equals(PASSWORD.getText().toString().toUpperCase())) {
                        // Unlike the button path, this does not finish MainActivity, so it stays
                        // below Semesters in the back stack.
                        startActivity(new Intent(MainActivity.this, Semesters.class));
                        dialog.cancel();
                    }
                }catch (NullPointerException ex){}
            }
        });

        SIGNIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataProcesses d = new DataProcesses();
                d.signIn(USERNAME.getText().toString(), MainActivity.this);
                // Stored credentials present and matching open Semesters. Present but not
                // matching, or absent while both fields are filled, show the mismatch warning.
                // Otherwise a field is empty and the user is asked for both.
                if (new Processor().getUsername() != null && new Processor().getPassword() != null) {
                    if (new Processor().getUsername().equals(USERNAME.getText().toString().toUpperCase()) && new Processor().getPassword().equals(PASSWORD.getText().toString().toUpperCase())) {
                        finish();
                        startActivity(new Intent(MainActivity.this, Semesters.class));
                        dialog.cancel();
                    } else {
                        Animations animations = new Animations();
                        animations.Alpha(1F, 0F, 500, 3, Animation.REVERSE, 0, warning);
                        warning.setText("Incorrect Password or Username");
                    }
                }else if (!USERNAME.getText().toString().equals("") && !PASSWORD.getText().toString().equals("")) {
                    Animations animations = new Animations();
                    animations.Alpha(1F, 0F, 500, 3, Animation.REVERSE, 0, warning);
                    warning.setText("Incorrect Password or Username");
                }else {
                    Animations animations = new Animations();
                    animations.Alpha(1F, 0F, 500, 3, Animation.REVERSE, 0, warning);
                    warning.setText("Provide Username and Password");
                }
            }
        });

        CANCEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    public void signUpDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dailog_sign_up);
        dialog.setTitle("SIGN UP");

        // set the custom dialog components
        dialog.setCancelable(true);
        Button SIGNUP = dialog.findViewById(R.id.sign_up);
        Button CANCEL = dialog.findViewById(R.id.cancel);
        final EditText USERNAME = dialog.findViewById(R.id.username);
        final EditText PASSWORD = dialog.findViewById(R.id.password);
        final EditText DEPARTMENT = dialog.findViewById(R.id.department);
        final Spinner LEVEL = dialog.findViewById(R.id.level);
        final TextView warning = dialog.findViewById(R.id.warning);

        // Level choices come from R.array.Level_spinner; the array needs at least one item so that
        // getSelectedItem below has a selection to return.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,R.array.Level_spinner, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        LEVEL.setAdapter(adapter);

        SIGNUP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataProcesses d = new DataProcesses();
                // signIn runs with the typed username before any check, so the duplicate test
                // below compares with whatever username Processor holds afterwards.
                d.signIn(USERNAME.getText().toString(), MainActivity.this);
                if (!USERNAME.getText().toString().equals("") && !PASSWORD.getText().toString().equals("") && !DEPARTMENT.getText().toString().equals("") && !LEVEL.getSelectedItem().toString().equals("")) {
                    // The typed name is upper-cased for the comparison, so "abc" and "ABC" count
                    // as the same user.
                    if (USERNAME.getText().toString().toUpperCase().equals(new Processor().getUsername())) {
                        warning.setText("Username already exist");
                        Animations animations = new Animations();
                        animations.Alpha(1F, 0F, 500, 4, Animation.REVERSE, 0, warning);
                    } else {
                        // The fields are stored in Processor before signUp, which reads them from
                        // there. The username is upper-cased as signIn loads it, so the form rows
                        // saved under it are found again after the next sign-in.
                        new Processor().setUsername(USERNAME.getText().toString().toUpperCase());
                        new Processor().setPassword(PASSWORD.getText().toString());
                        new Processor().setDepartment(DEPARTMENT.getText().toString());
                        new Processor().setLevel(LEVEL.getSelectedItem().toString());
                        d.signUp(MainActivity.this);
                        builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Registered Successfully").setCancelable(false).setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Continue opens Semesters without finishing MainActivity, which
                                // stays in the back stack.
                                startActivity(new Intent(MainActivity.this, Semesters.class));
                            }
                        });
                        builder.create().show();
                        // The sign-up dialog closes right after the alert is shown; the alert
                        // itself stays until Continue is tapped.
                        dialog.cancel();
                    }
                }else {
                    warning.setText("fill every field");
                    Animations animations = new Animations();
                    animations.Alpha(1F, 0F, 500, 4, Animation.REVERSE, 0, warning);
                }
            }
        });
        CANCEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
    /**
     * True only during the 2 s after a first Back press; the Handler posted in onBackPressed
     * clears it.
     */
    boolean doubleBackToExitPressedOnce;

    @Override
    public void onBackPressed() {
        // Example: presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s each count as a
        // first press.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            finish();
            // The interstitial is shown after finish(); if it has not loaded, the exit happens
            // with only a log line.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();

        // Processor.rate becomes true only through the timer's onFinish. The prompt then shows
        // once, and both the in-memory flag and the stored preference are set to false, so no
        // later timer turns it back on.
        if (new Processor().getRate()) {
            new Rate().rateUs(this);
            new Processor().setRate(false);
            editor.putBoolean(getString(R.string.pref_rate_key), false);
            // commit writes synchronously, so the false flag is stored before a second Back press
            // can exit.
            editor.commit();
        }

        // Clears the flag 2000 ms later on this thread's looper, which closes the exit window.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }
}
