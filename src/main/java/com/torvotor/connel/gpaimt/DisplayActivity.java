/*
 * Shows the result of a grade-point calculation kept in Processor's shared static fields: the
 * totals are written once in onCreate, then a CountDownTimer counts the G.P text up from -1 in
 * steps of 0.10 until it reaches the stored gp, and a rating message and color are picked by
 * threshold. Save is visible only in the "SEMESTER" flow; it passes the form to
 * DataProcesses.insertForm and then asks for confirmation. Leaving by Back or by that confirmation
 * zeroes the course count, totals and gp, then opens Semesters or MainActivity.
 */
package com.torvotor.connel.gpaimt;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DisplayActivity extends AppCompatActivity {

    TextView grade, load, gp, advice;
    /**
     * Display-only counter for the G.P text: it starts at -1, rises 0.10 per tick and is never
     * written back to Processor.
     */
    double counter = -1;
    Button save;
    AlertDialog.Builder builder;
    private AdView mAdView;
    int TimeTimer;
    CountDownTimer timer;

    @Override
    public void onResume() {
        super.onResume();
        TimeTimer = 1;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks and onFinish, which would otherwise keep writing to this activity's
        // views for up to 10 s after it is destroyed.
        timer.cancel();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        //Banner Ads
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        grade = findViewById(R.id.Grade);
        load = findViewById(R.id.Load);
        gp = findViewById(R.id.Gp);
        advice = findViewById(R.id.advice);

        //on save button click
        save = findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Processor's totals are zeroed only when Continue in the saved() dialog is
                // tapped, so they are still set while insertForm runs.
                new DataProcesses().insertForm(DisplayActivity.this);
                saved();
            }
        });
        // equals is called on getActivity(), so Processor's activity must be set before this
        // screen opens; MainActivity sets "MAIN", which hides Save.
        if (new Processor().getActivity().equals("SEMESTER")){
            save.setVisibility(View.VISIBLE);
        }else {
            save.setVisibility(View.GONE);
        }

        grade.setText("Total Grade=" + new Processor().getTotalGrade());
        load.setText("Total Credit Load=" + new Processor().getTotalCreditLoad());

        //Gp counter
        timer = new CountDownTimer(10000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                String hold = String.format("%.2f", new Processor().getGp());
                counter = counter + 0.10;
                // Example: for gp 3.2 the counter passes it after about 42 ticks (-1 + 42 × 0.10),
                // roughly 4.2 s in; each later tick shows the fixed two-decimal text and applies
                // the advice again.
                if (counter < new Processor().getGp()) {
                    gp.setText("G.P = " + String.format("%.2f", counter));
                } else {
                    gp.setText("G.P = " + hold);

                    //advice
                    if (new Processor().getGp()>= 3.5){
                        advice.setText(getResources().getString(R.string.poly_wow));
                        advice.setTextColor(getResources().getColor(R.color.wow));
                    }
                    else if (new Processor().getGp() >= 3.0){
                        advice.setText(getResources().getString(R.string.poly_nice));
                        advice.setTextColor(getResources().getColor(R.color.average));
                    }
                    else if (new Processor().getGp() >= 2.5){
                        advice.setText(getResources().getString(R.string.poly_low));
                        advice.setTextColor(getResources().getColor(R.color.low));
                    }
                    else if (new Processor().getGp() >= 2.0){
                        advice.setText(getResources().getString(R.string.poly_bad));
                        advice.setTextColor(getResources().getColor(R.color.bad));
                    }else {
                        advice.setText(getResources().getString(R.string.poly_zero));
                        advice.setTextColor(getResources().getColor(R.color.zero));
                    }
                }
            }

            @Override
            public void onFinish() {
                // Runs once at 10 s and sets the exact value and advice, which covers a gp the
                // counter did not reach in time.
                String hold = String.format("%.2f", new Processor().getGp());
                gp.setText("G.P = " + hold);
                Animations animations = new Animations();
                animations.Alpha(1F, 0F, 1000, Animation.INFINITE, Animation.REVERSE, 0, gp);

                //advice
                if (new Processor().getGp()>= 3.5){
                    advice.setText(getResources().getString(R.string.poly_wow));
                    advice.setTextColor(getResources().getColor(R.color.wow));
                }
                else if (new Processor().getGp() >= 3.0){
                    advice.setText(getResources().getString(R.string.poly_nice));
                    advice.setTextColor(getResources().getColor(R.color.average));
                }
                else if (new Processor().getGp() >= 2.5){
                    advice.setText(getResources().getString(R.string.poly_low));
                    advice.setTextColor(getResources().getColor(R.color.low));
                }
                else if (new Processor().getGp() >= 2.0){
                    advice.setText(getResources().getString(R.string.poly_bad));
                    advice.setTextColor(getResources().getColor(R.color.bad));
                }else {
                    advice.setText(getResources().getString(R.string.poly_zero));
                    advice.setTextColor(getResources().getColor(R.color.zero));
                }
            }
        }.start();

        if (counter ==  new Processor().getGp()){
            timer.cancel();
        }
        if (TimeTimer == 1){
            timer.cancel();
        }
    }
    public void saved(){
        // The dialog cannot be cancelled, so Continue is the only way out and the reset and
        // navigation below always follow a save.
        builder = new AlertDialog.Builder(this);
        builder.setMessage("Saved Successfully").setCancelable(false).setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                startActivity(new Intent(DisplayActivity.this, Semesters.class));
                // As on Back, the saved totals must not carry into the next calculation.
                new Processor().setCourseNo(0);
                new Processor().setTotalGrade(0);
                new Processor().setTotalCreditLoad(0);
                new Processor().setTotalLG(0);
                new Processor().setGp(0);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed by flow; MainActivity finished itself before opening
        // the form, so a new one is started.
        if (keyCode ==KeyEvent.KEYCODE_BACK){
            if (new Processor().getActivity().equals("SEMESTER")) {
                finish();
                startActivity(new Intent(DisplayActivity.this, Semesters.class));
            }else {
                finish();
                startActivity(new Intent(DisplayActivity.this, MainActivity.class));
            }
            new Processor().setCourseNo(0);
            new Processor().setTotalGrade(0);
            new Processor().setTotalCreditLoad(0);
            new Processor().setTotalLG(0);
            new Processor().setGp(0);
            // Returning true keeps the default Back handling from also running.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
