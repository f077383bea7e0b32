/*
 * Shows the saved semesters and the cumulative GP, and starts the flow for adding a semester.
 * onCreate first has DataProcesses.viewForm fill its static semesters, values and title fields,
 * then hands them to a CustomAdapter for the list and reads Processor.getTotalGp for the header.
 * Adding a semester asks for a course count in a dialog, gives it to a Processor and moves to
 * FormActivity. Sign-out and Back both ask for confirmation, then clear the task and start
 * MainActivity.
 */
package com.torvotor.connel.gpaimt;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class Semesters extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_semesters);
        DataProcesses dataProcesses = new DataProcesses();
        // viewForm must run before the adapter is built, because the adapter is constructed from
        // the static DataProcesses fields that this call fills.
        dataProcesses.viewForm(this);

        CustomAdapter customAdapter = new CustomAdapter(this, this
                ,DataProcesses.semesters, DataProcesses.values, DataProcesses.title);
        customAdapter.notifyDataSetChanged();
        ListView semester = findViewById(R.id.semesterList);
        semester.setAdapter(customAdapter);

        TextView gp = findViewById(R.id.totalGP);
        gp.setText("CGPA: " + String.format(getString(R.string.gp_display_format), Processor.getTotalGp()));
        // A total of exactly 0 counts as nothing saved yet: the GP line is hidden and the
        // course-count dialog opens at once. Any other value makes the label blink, with alpha
        // going from 1 to 0 over 1000 ms and reversing without end.
        if (Processor.getTotalGp() != 0){
            Animations animations = new Animations();
            animations.Alpha(1, 0, 1000, Animation.INFINITE, Animation.REVERSE,
                 0, gp);
        }else{
            courseNo();
            gp.setVisibility(View.GONE);
        }
        Button add = findViewById(R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseNo();
            }
        });

        ImageView sign_out = findViewById(R.id.sign_out);
        sign_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign_out();
            }
        });
    }

    /**
     * Builds the confirmation around the dialog_delete layout, reusing its text view to show the
     * sign-out message.
     */
    public void sign_out(){
        LayoutInflater li = LayoutInflater.from(Semesters.this);
        View view = li.inflate(R.layout.dialog_delete, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Semesters.this);
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setTitle("SIGN OUT");
        TextView deleteMessage = view.findViewById(R.id.editTextDialogUserInput);
        deleteMessage.setText(R.string.sign_out_message);
        alertDialogBuilder
                .setCancelable(true)
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialogBuilder.setCancelable(true);
                    }
                })
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finishAffinity closes this activity and every activity below it in the
                        // same task before MainActivity starts, so Back from MainActivity cannot
                        // return to the semester list.
                        ActivityCompat.finishAffinity(Semesters.this);
                        Intent intent = new Intent(Semesters.this, MainActivity.class);
                        startActivity(intent);
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Reads the course count typed into the dialog and routes on it. Above 15 it shows an upgrade
     * notice. Values of 15 or less, including zero or negatives, record the count, set the
     * activity marker to SEMESTER and open FormActivity. Empty or non-numeric text makes parseInt
     * throw NumberFormatException, which only shows a toast and leaves the dialog open for another
     * try.
     */
    public void courseNo(){
        final Dialog dialog = new Dialog(Semesters.this);
        dialog.setContentView(R.layout.dailog_course_num);
        dialog.setTitle("COURSE NUMBER");
        dialog.setCancelable(true);
        Button ok = dialog.findViewById(R.id.ok);
        Button cancel = dialog.findViewById(R.id.cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Processor processor = new Processor();
                    processor.setCourseNo(Integer.parseInt(((EditText) dialog.findViewById(R.id.NumOfCourse))
                            .getText().toString()));
                    if (processor.getCourseNo() > 15){
                        dialog.cancel();
                        AlertDialog alertDialog = new AlertDialog.Builder(Semesters.this).create();
                        alertDialog.setTitle("UPDATE(Trail Version)");
                        alertDialog.setMessage("if you are offering that amount of courses download full version to continue");
                        alertDialog.show();
                    }else{
                        processor.setActivity("SEMESTER");
                        // This activity finishes before FormActivity starts, so coming back to the
                        // list needs a new Semesters instance, whose onCreate reloads the data
                        // through viewForm.
                        Semesters.this.finish();
                        Intent intent = new Intent(Semesters.this, FormActivity.class);
                        startActivity(intent);
                        dialog.cancel();
                    }
                }catch (NumberFormatException e){
                    Toast.makeText(Semesters.this, "Please add number of courses you are offering to continue",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for sign-out confirmation instead of leaving directly
        if (keyCode == KeyEvent.KEYCODE_BACK){
            sign_out();
            // Returning true consumes the key event, so the default Back handling does not also
            // finish the activity behind the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
