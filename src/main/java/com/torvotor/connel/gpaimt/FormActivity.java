/*
 * Runs a form where the user enters up to fifteen courses, each with a name, a numeric credit load
 * and a letter grade, and computes a load-weighted grade point average from them. The row count is
 * kept in Processor and read back through its static getter. onCreate shows that many rows, and
 * the add and subtract handlers move the count by one and reveal or hide the matching row. The
 * calculate handler reads each visible row, maps its grade to points, adds into running totals
 * held by Processor and then hands control to upLoad, which checks the level, semester, grades and
 * total load. On success upLoad stores a formatted line per course and opens DisplayActivity; each
 * failure path calls Default to clear the shared totals and shows an alert.
 */
package com.torvotor.connel.gpaimt;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Holds one widget field per row slot for fifteen fixed rows rather than arrays. Index k ties
 * together spinnerk, coursek, loadk and courseRowk, and every per-row switch below must stay in
 * step with that numbering.
 */
public class FormActivity extends AppCompatActivity {

    /**
     * Level and semester each use their own choice list. All fifteen grade spinners show the same
     * list, and calculate compares the text of the selected item against the grade letters.
     */
    Spinner level, semester, spinner0, spinner1, spinner2, spinner3, spinner4, spinner5, spinner6, spinner7, spinner8, spinner9
            , spinner10, spinner11, spinner12, spinner13, spinner14;

    /**
     * Calculate starts the computation, and its enabled state follows whether any row is shown.
     */
    Button calculate;

    /**
     * Course names are kept only as text for the stored summary lines; they take no part in the
     * average.
     */
    EditText course0,course1,course2,course3,course4,course5,course6,course7,course8,course9,course10,course11,course12,course13,course14;
    /**
     * Credit loads are parsed with Double.parseDouble, so empty or non-numeric text makes
     * calculate raise NumberFormatException.
     */
    EditText load0,load1,load2,load3,load4,load5,load6,load7,load8,load9,load10,load11,load12,load13,load14;

    /**
     * Containers for the rows. GONE removes a row from the layout entirely, and the count decides
     * which rows are visible.
     */
    RelativeLayout courseRow0,courseRow1,courseRow2,courseRow3,courseRow4,courseRow5,courseRow6,courseRow7,courseRow8,courseRow9,
            courseRow10,courseRow11,courseRow12,courseRow13,courseRow14;

    /**
     * Shows the current row count, with a Maximum suffix added by the add handler when the count
     * reaches fifteen.
     */
    TextView CourseNum;
    ImageButton add;
    ImageButton subtract;

    /**
     * Set to 1 when a grade text matches none of the known letters. upLoad reads it, and each exit
     * from a calculate press puts it back to 0, so it does not carry over between presses.
     */
    int unknownGrade;
    /**
     * Holds the grade text of the row being processed; each loop pass overwrites it before it is
     * compared.
     */
    String grade;

    /**
     * Rebuilt for each message, so only the latest dialog is referenced here.
     */
    AlertDialog alertDialog;





    /**
     * Banner ad view; it is not connected to the form logic.
     */
    private AdView mAdView;

    /**
     * Binds every widget, clears the shared totals, fills the spinners and sets row visibility
     * from the stored count before wiring the three button handlers. The count itself is not reset
     * here, so a form reopened after adding rows shows the same number of rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);

        // The ad request is built with default settings and loaded as soon as the layout exists.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //spinner
        level = findViewById(R.id.level);
        semester = findViewById(R.id.semester);

        // Grade spinners by row index: GradeK in the layout belongs to row K.
        spinner0 = findViewById(R.id.Grade0);
        spinner1 = findViewById(R.id.Grade1);
        spinner2 = findViewById(R.id.Grade2);
        spinner3 = findViewById(R.id.Grade3);
        spinner4 = findViewById(R.id.Grade4);
        spinner5 = findViewById(R.id.Grade5);
        spinner6 = findViewById(R.id.Grade6);
        spinner7 = findViewById(R.id.Grade7);
        spinner8 = findViewById(R.id.Grade8);
        spinner9 = findViewById(R.id.Grade9);
        spinner10 = findViewById(R.id.Grade10);
        spinner11 = findViewById(R.id.Grade11);
        spinner12 = findViewById(R.id.Grade12);
        spinner13 = findViewById(R.id.Grade13);
        spinner14 = findViewById(R.id.Grade14);

        //Buttons
        add = findViewById(R.id.add);
        subtract = findViewById(R.id.sub);
        calculate = findViewById(R.id.calculate);

        //views
        courseRow0 = findViewById(R.id.view0);
        // viewK is the container of row K, whose visibility the count drives.
        courseRow1 = findViewById(R.id.view1);
        courseRow2 = findViewById(R.id.view2);
        courseRow3 = findViewById(R.id.view3);
        courseRow4 = findViewById(R.id.view4);
        courseRow5 = findViewById(R.id.view5);
        courseRow6 = findViewById(R.id.view6);
        courseRow7 = findViewById(R.id.view7);
        courseRow8 = findViewById(R.id.view8);
        courseRow9 = findViewById(R.id.view9);
        courseRow10 = findViewById(R.id.view10);
        courseRow11 = findViewById(R.id.view11);
        courseRow12 = findViewById(R.id.view12);
        courseRow13 = findViewById(R.id.view13);
        courseRow14 = findViewById(R.id.view14);

        // Label whose text is rebuilt from the stored count after every add or subtract.
        CourseNum = findViewById(R.id.course_num);

        //EditTexts
        course0 = findViewById(R.id.course0);
        course1 = findViewById(R.id.course1);
        course2 = findViewById(R.id.course2);
        course3 = findViewById(R.id.course3);
        course4 = findViewById(R.id.course4);
        course5 = findViewById(R.id.course5);
        course6 = findViewById(R.id.course6);
        course7 = findViewById(R.id.course7);
        course8 = findViewById(R.id.course8);
        course9 = findViewById(R.id.course9);
        course10 = findViewById(R.id.course10);
        course11 = findViewById(R.id.course11);
        course12 = findViewById(R.id.course12);
        course13 = findViewById(R.id.course13);
        course14 = findViewById(R.id.course14);

        // loadK holds the credit load of row K. Its raw text is also copied into the stored course
        // line, not the parsed number.
        load0 = findViewById(R.id.load0);
        load1 = findViewById(R.id.load1);
        load2 = findViewById(R.id.load2);
        load3 = findViewById(R.id.load3);
        load4 = findViewById(R.id.load4);
        load5 = findViewById(R.id.load5);
        load6 = findViewById(R.id.load6);
        load7 = findViewById(R.id.load7);
        load8 = findViewById(R.id.load8);
        load9 = findViewById(R.id.load9);
        load10 = findViewById(R.id.load10);
        load11 = findViewById(R.id.load11);
        load12 = findViewById(R.id.load12);
        load13 = findViewById(R.id.load13);
        load14 = findViewById(R.id.load14);

       // Clears totals, gp, level, semester and the fifteen course strings left by any earlier
       // calculation. It must run before calculate so the running sums start from zero and course
       // slots past the count hold empty strings.
       Default();

        // Spinner contents come from string array resources. upLoad treats a selected item whose
        // text is Level or Semester as no choice made.
        ArrayAdapter<CharSequence> level_adapter = ArrayAdapter.createFromResource(this,R.array.Level_spinner,
                android.R.layout.simple_spinner_item);
        level_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        level.setAdapter(level_adapter);


        ArrayAdapter<CharSequence> semester_adapter = ArrayAdapter.createFromResource(this,R.array.Semester_spinner,
                android.R.layout.simple_spinner_item);
        semester_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        semester.setAdapter(semester_adapter);

        // One adapter serves all fifteen grade spinners; each spinner still keeps its own selected
        // position.
        ArrayAdapter<CharSequence> grade_adapter = ArrayAdapter.createFromResource(this,R.array.Grade_spinner,
                android.R.layout.simple_spinner_item);
        grade_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner0.setAdapter(grade_adapter);
        spinner1.setAdapter(grade_adapter);
        spinner2.setAdapter(grade_adapter);
        spinner3.setAdapter(grade_adapter);
        spinner4.setAdapter(grade_adapter);
        spinner5.setAdapter(grade_adapter);
        spinner6.setAdapter(grade_adapter);
        spinner7.setAdapter(grade_adapter);
        spinner8.setAdapter(grade_adapter);
        spinner9.setAdapter(grade_adapter);
        spinner10.setAdapter(grade_adapter);
        spinner11.setAdapter(grade_adapter);
        spinner12.setAdapter(grade_adapter);
        spinner13.setAdapter(grade_adapter);
        spinner14.setAdapter(grade_adapter);




        //for the textView
        CourseNum.setText("Number of Courses offering="+ Processor.getCourseNo());

        //for relative layouts
        if (Processor.getCourseNo() < 1)
        {
            //no courses yet
            courseRow0.setVisibility(View.GONE); //view gone
            // With no rows there is nothing to total, so calculate and subtract start disabled,
            // and the add handler enables both again when the count reaches 1. The sub icon marks
            // the disabled state and the subtract icon the enabled one.
            calculate.setEnabled(false); // unclickable button, calculate
            subtract.setEnabled(false); //unclickable button, subtract
            subtract.setImageDrawable(getResources().getDrawable(R.drawable.sub));
        }

        // Row k is hidden whenever the count is below k+1, so exactly the first count rows stay
        // visible. For example, a count of 3 leaves courseRow0 to courseRow2 shown.
        if (Processor.getCourseNo() < 2)
        { courseRow1.setVisibility(View.GONE); }

        if (Processor.getCourseNo() < 3)
        { courseRow2.setVisibility(View.GONE); }

        if (Processor.getCourseNo() < 4)
        { courseRow3.setVisibility(View.GONE); }

        if (Processor.getCourseNo() < 5)
        { courseRow4.setVisibility(View.GONE); }

        if (Processor.getCourseNo() < 6)
        { courseRow5.setVisibility(View.GONE); }

        if (Processor.getCourseNo() < 7)
        { courseRow6.setVisibility(View.GONE); }

        if (Processor.getCourseNo() < 8)
        { courseRow7.setVisibility(View.GONE); }

        if (Processor.getCourseNo() < 9)
        { courseRow8.setVisibility(View.GONE); }

        if (Processor.getCourseNo() < 10)
        { courseRow9.setVisibility(View.GONE); }

        if (Processor.getCourseNo() < 11)
        { courseRow10.setVisibility(View.GONE); }

        if (Processor.getCourseNo() < 12)
        { courseRow11.setVisibility(View.GONE); }

        if (Processor.getCourseNo() < 13)
        { courseRow12.setVisibility(View.GONE); }

        if (Processor.getCourseNo() < 14)
        { courseRow13.setVisibility(View.GONE); }

        if (Processor.getCourseNo() < 15)
        {
            // Below fifteen the last row is hidden and add stays usable, showing the add icon for
            // the enabled state.
            courseRow14.setVisibility(View.GONE);
            add.setEnabled(true); //clickable button, add
            add.setImageDrawable(getResources().getDrawable(R.drawable.add));
        }


        // At exactly fifteen, add is disabled and shows the plus icon, as the add handler does on
        // reaching that count. The label set above carries no Maximum suffix in this case.
        if (Processor.getCourseNo() == 15)
        {
            add.setEnabled(false); //not clickable button, add
            add.setImageDrawable(getResources().getDrawable(R.drawable.plus));
        }




        // Each press raises the stored count by one and shows the next row. The count is written
        // first because both the label and the switch read it back.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The setter is called on a fresh instance, while the lines after it read through
                // the static getter and depend on getting back the value just set.
                new Processor().setCourseNo(Processor.getCourseNo() + 1);

                // The label is refreshed from the stored count on every press, not from a local
                // variable.
                CourseNum.setText("Number of Courses offering="+ Processor.getCourseNo());

                // After the increment the count is n, so row n-1 is revealed. For example, going
                // from 2 to 3 shows courseRow2. The add button is disabled at 15, so the count does
                // not pass that maximum.
                switch (Processor.getCourseNo()) {

                    // The first row also brings back calculate and subtract, undoing the disabled
                    // state set when the count was 0.
                    case 1:
                        calculate.setEnabled(true);
                        courseRow0.setVisibility(View.VISIBLE);
                        subtract.setEnabled(true); //clickable button, subtract
                        subtract.setImageDrawable(getResources().getDrawable(R.drawable.subtract));
                        break;

                    case 2:
                        courseRow1.setVisibility(View.VISIBLE);
                        break;

                    case 3:
                        courseRow2.setVisibility(View.VISIBLE);
                        break;

                    case 4:
                        courseRow3.setVisibility(View.VISIBLE);
                        break;

                    case 5:
                        courseRow4.setVisibility(View.VISIBLE);
                        break;

                    case 6:
                        courseRow5.setVisibility(View.VISIBLE);
                        break;

                    case 7:
                        courseRow6.setVisibility(View.VISIBLE);
                        break;

                    case 8:
                        courseRow7.setVisibility(View.VISIBLE);
                        break;

                    case 9:
                        courseRow8.setVisibility(View.VISIBLE);
                        break;

                    case 10:
                        courseRow9.setVisibility(View.VISIBLE);
                        break;

                    case 11:
                        courseRow10.setVisibility(View.VISIBLE);
                        break;

                    case 12:
                        courseRow11.setVisibility(View.VISIBLE);
                        break;

                    case 13:
                        courseRow12.setVisibility(View.VISIBLE);
                        break;

                    case 14:
                        courseRow13.setVisibility(View.VISIBLE);
                        break;

                    // The label written just above is replaced with one carrying the Maximum
                    // suffix, so this text must be set after the plain one.
                    case 15:
                        courseRow14.setVisibility(View.VISIBLE);
                        add.setEnabled(false); //not clickable button, add
                        add.setImageDrawable(getResources().getDrawable(R.drawable.plus));

                        CourseNum.setText("Number of Courses offering="+ Processor.getCourseNo()+"(Maximum)");
                        break;


                    // Counts outside 1 to 15 reach here and change no row.
                    default:
                        Toast.makeText(FormActivity.this, "End", Toast.LENGTH_SHORT);
                }
            }
        });






        // Each press lowers the stored count and hides the row that was last shown. As in add, the
        // count is written before it is read back.
        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new Processor().setCourseNo(Processor.getCourseNo() - 1);

                // When leaving fifteen, this plain label also replaces the Maximum suffix.
                CourseNum.setText("Number of Courses offering="+ Processor.getCourseNo());

                // After the decrement the count is n, so row n, the last one shown, is hidden. For
                // example, going from 3 to 2 hides courseRow2. Reaching 0 disables subtract, so the
                // count does not go negative.
                switch ((Processor.getCourseNo()))
                {

                    // Dropping to zero hides the first row and disables calculate and subtract,
                    // the reverse of the case 1 branch in the add handler.
                    case 0:
                        calculate.setEnabled(false); //unclickable button, calculate
                        courseRow0.setVisibility(View.GONE);
                        subtract.setEnabled(false); //unclickable button, subtract
                        subtract.setImageDrawable(getResources().getDrawable(R.drawable.sub));
                        break;

                    case 1:
                        courseRow1.setVisibility(View.GONE);
                        break;

                    case 2:
                        courseRow2.setVisibility(View.GONE);
                        break;

                    case 3:
                        courseRow3.setVisibility(View.GONE);
                        break;

                    case 4:
                        courseRow4.setVisibility(View.GONE);
                        break;

                    case 5:
                        courseRow5.setVisibility(View.GONE);
                        break;

                    case 6:
                        courseRow6.setVisibility(View.GONE);
                        break;

                    case 7:
                        courseRow7.setVisibility(View.GONE);
                        break;

                    case 8:
                        courseRow8.setVisibility(View.GONE);
                        break;

                    case 9:
                        courseRow9.setVisibility(View.GONE);
                        break;

                    case 10:
                        courseRow10.setVisibility(View.GONE);
                        break;

                    case 11:
                        courseRow11.setVisibility(View.GONE);
                        break;

                    case 12:
                        courseRow12.setVisibility(View.GONE);
                        break;

                    case 13:
                        courseRow13.setVisibility(View.GONE);
                        break;

                    // On leaving the maximum, row 14 is hidden and add becomes usable again with
                    // its enabled icon.
                    case 14:
                        courseRow14.setVisibility(View.GONE);
                        add.setEnabled(true); //clickable button, add
                        add.setImageDrawable(getResources().getDrawable(R.drawable.add));
                        break;


                    // Counts outside 0 to 14, such as a negative one, reach here and change no
                    // row.
                    default:
                        Toast.makeText(FormActivity.this, "End", Toast.LENGTH_SHORT);
                }

            }
        });




        // Reads each visible row into local arrays and adds its load, its points and load times
        // points into Processor's running totals. Only after the whole loop does it call upLoad to
        // check and hand off. Parsing and lookup failures stop the loop partway and are caught
        // below.
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // All four arrays are sized to the count at the time of the press, so index i
                    // runs over exactly the visible rows.
                    String[] coursen = new String[Processor.getCourseNo()];
                    double[] courseLoad = new double[Processor.getCourseNo()];
                    double[] gradePoint = new double[Processor.getCourseNo()];
                    double[] LoadGrade = new double[Processor.getCourseNo()];

                    try {

                        // The count is re-read on each pass; nothing inside the loop changes it.
                        for (int i = 0; i < Processor.getCourseNo(); i++)
                        {
                            // Maps the loop index to that row's widgets; the case numbers must
                            // match the field suffixes.
                            switch (i) {
                                // A load that fails to parse throws before grade is read. The
                                // running totals then hold only the rows before this one.
                                case 0:
                                    coursen[i] = course0.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load0.getText().toString());
                                    grade = spinner0.getSelectedItem().toString();
                                    break;

                                case 1:
                                    coursen[i] = course1.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load1.getText().toString());
                                    grade = spinner1.getSelectedItem().toString();
                                    break;

                                case 2:
                                    coursen[i] = course2.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load2.getText().toString());
                                    grade = spinner2.getSelectedItem().toString();
                                    break;

                                case 3:
                                    coursen[i] = course3.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load3.getText().toString());
                                    grade = spinner3.getSelectedItem().toString();
                                    break;

                                case 4:
                                    coursen[i] = course4.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load4.getText().toString());
                                    grade = spinner4.getSelectedItem().toString();
                                    break;

                                case 5:
                                    coursen[i] = course5.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load5.getText().toString());
                                    grade = spinner5.getSelectedItem().toString();
                                    break;

                                case 6:
                                    coursen[i] = course6.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load6.getText().toString());
                                    grade = spinner6.getSelectedItem().toString();
                                    break;

                                case 7:
                                    coursen[i] = course7.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load7.getText().toString());
                                    grade = spinner7.getSelectedItem().toString();
                                    break;

                                case 8:
                                    coursen[i] = course8.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load8.getText().toString());
                                    grade = spinner8.getSelectedItem().toString();
                                    break;

                                case 9:
                                    coursen[i] = course9.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load9.getText().toString());
                                    grade = spinner9.getSelectedItem().toString();
                                    break;

                                case 10:
                                    coursen[i] = course10.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load10.getText().toString());
                                    grade = spinner10.getSelectedItem().toString();
                                    break;

                                case 11:
                                    coursen[i] = course11.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load11.getText().toString());
                                    grade = spinner11.getSelectedItem().toString();
                                    break;

                                case 12:
                                    coursen[i] = course12.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load12.getText().toString());
                                    grade = spinner12.getSelectedItem().toString();
                                    break;

                                case 13:
                                    coursen[i] = course13.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load13.getText().toString());
                                    grade = spinner13.getSelectedItem().toString();
                                    break;

                                case 14:
                                    coursen[i] = course14.getText().toString();
                                    courseLoad[i] = Double.parseDouble(load14.getText().toString());
                                    grade = spinner14.getSelectedItem().toString();
                                    break;

                                default:
                                    Toast.makeText(FormActivity.this, "End", Toast.LENGTH_SHORT);
                            }

                            // Grade text maps to points on this scale: A 4.0, AB 3.5, B 3.25, BC
                            // 3.0, C 2.75, CD 2.5, D 2.25, E 2.0, F and MISSING RESULT 0. For
                            // loads 3 and 2 with grades A and B, the weighted values are 12 and
                            // 6.5, giving 18.5 over a total load of 5, a gp of 3.7.
                            if (grade.equals("A")) {
                                gradePoint[i] = 4.0;
                            }
                            else if (grade.equals("AB")) {
                                gradePoint[i] = 3.5;
                            }
                            else if (grade.equals("B")) {
                                gradePoint[i] = 3.25;
                            }
                            else if (grade.equals("BC")) {
                                gradePoint[i] = 3.0;
                            }
                            else if (grade.equals("C")) {
                                gradePoint[i] = 2.75;
                            }
                            else if (grade.equals("CD")) {
                                gradePoint[i] = 2.5;
                            }
                            else if (grade.equals("D")) {
                                gradePoint[i] = 2.25;
                            }
                            else if (grade.equals("E")) {
                                gradePoint[i] = 2.0;
                            }
                            else if (grade.equals("F")){
                                gradePoint[i] = 0.0;
                            }
                            else if (grade.equals("MISSING RESULT")){
                                gradePoint[i] = 0.0;
                            }
                            else {
                                // An unmatched text leaves gradePoint[i] at its array default of
                                // 0.0, so the row still adds its load. upLoad later turns the
                                // whole form away through this flag.
                                unknownGrade = 1;
                            }


                            // These weighted points, not the plain grade totals, feed the average.
                            LoadGrade[i] = courseLoad[i] * gradePoint[i];

                            // Totals add onto whatever Processor already holds, so Default must
                            // have cleared them before the first row.
                            new Processor().setTotalCreditLoad(Processor.getTotalCreditLoad() + courseLoad[i]);
                            // Unweighted grade points are summed as well, although gp below uses
                            // only the weighted total.
                            new Processor().setTotalGrade(Processor.getTotalGrade() + gradePoint[i]);
                            // The weighted total grows with each row, and the division after it
                            // reads the three totals just updated.
                            new Processor().setTotalLG(Processor.getTotalLG()+LoadGrade[i]);
                            // gp is recomputed after each row, so only the value after the last
                            // row counts. If every parsed load is 0, this is 0.0/0.0, which gives
                            // NaN in double arithmetic instead of throwing, so neither catch below
                            // fires; upLoad turns a total load of 0 away.
                            new Processor().setGp((Processor.getTotalLG()) / (Processor.getTotalCreditLoad()));

                        }



                        // Runs only after every row has been read without an exception, so its
                        // checks see complete totals.
                        upLoad();       //this is after computation

                    }

                    catch (NullPointerException e1) {

                        // drop the partial totals so the next attempt starts clean
                        Default();
                        // upLoad, which normally clears this flag, does not run when the loop
                        // throws, so the flag is cleared here.
                        unknownGrade = 0;

                        // Reached when a null is met in the loop or in upLoad, for example a
                        // spinner whose selected item is null and is then turned into text. The
                        // dialog carries only a message.
                        alertDialog = new AlertDialog.Builder(FormActivity.this).create();
                        alertDialog.setMessage("Make sure you fill all fields properly");
                        alertDialog.show();

                    }


                    catch (NumberFormatException e2) {

                        // drop the partial totals so the next attempt starts clean
                        Default();
                        // Same reset as above, for a credit load text that Double.parseDouble
                        // cannot read, such as an empty field.
                        unknownGrade = 0;

                        alertDialog = new AlertDialog.Builder(FormActivity.this).create();
                        alertDialog.setMessage("Make sure you fill all credit loads");
                        alertDialog.show();

                    }

                }
        });



    }

    /**
     * Checks level, semester, the grade flag and the total load, then stores the form text and
     * moves to DisplayActivity. It is called only after the totals loop, so every rejection here
     * must undo those totals.
     */
    public void upLoad() {


        // Checks run in this order, and only the first failure is reported. With no level chosen
        // and a bad grade, the user sees only the level message.
        if ((level.getSelectedItem().toString().equals("Level"))) //means level is not spinned
        {
            Default();

            alertDialog = new AlertDialog.Builder(FormActivity.this).create();
            alertDialog.setMessage("Please select the level");
            alertDialog.show();
        }

        else if ((semester.getSelectedItem().toString().equals("Semester"))) //means semester is not spinned
        {
            Default();

            alertDialog = new AlertDialog.Builder(FormActivity.this).create();
            alertDialog.setMessage("Please select the semester");
            alertDialog.show();
        }

        else if (unknownGrade == 1)
        {
            // The flag set during the loop is acted on here rather than inside the loop, so level
            // and semester problems are reported first.
            Default();

            alertDialog = new AlertDialog.Builder(FormActivity.this).create();
            alertDialog.setMessage("Make sure you fill all grades");
            alertDialog.show();
        }

        else if (Processor.getTotalCreditLoad() == 0) //means G.P would be 0/0
        {
            // The test is on the sum, so loads of 2 and -2 land here as well as all-zero loads.
            Default();

            alertDialog = new AlertDialog.Builder(FormActivity.this).create();
            alertDialog.setMessage("Make sure you fill all credit loads");
            alertDialog.show();
        }


        else {

            // Level and semester are stored only on success; each rejection path leaves them as
            // the empty strings set by Default.
            new Processor().setLevel(level.getSelectedItem().toString());
            new Processor().setSemester(semester.getSelectedItem().toString());


            // Each stored line joins the ordinal, name, load text and grade with carriage-return
            // separators. Only the first count slots are written: for a count of 2, only
            // setCourse1 and setCourse2 run, and the other slots keep the empty strings set by
            // Default.
            if (Processor.getCourseNo()>0)
            { new Processor().setCourse1("1st course: \r" +course0.getText().toString()+"\r"+" CreditLoad: \r"+load0.getText().toString()
                    + "\r"+" Grade: \r"+spinner0.getSelectedItem());}

                                     if (Processor.getCourseNo()>1)
                                     { new Processor().setCourse2("2nd course: \r" +course1.getText().toString()+"\r"+" CreditLoad: \r"+load1.getText().toString()
                                                                    + "\r"+" Grade: \r"+spinner1.getSelectedItem());}

                                                             if (Processor.getCourseNo()>2)
                                                             { new Processor().setCourse3("3rd course: \r" +course2.getText().toString()+"\r"+" CreditLoad: \r"+load2.getText().toString()
                                                                                            + "\r"+" Grade: \r"+spinner2.getSelectedItem());}

                                                             if (Processor.getCourseNo()>3)
                                                             { new Processor().setCourse4("4th course: \r" +course3.getText().toString()+"\r"+" CreditLoad: \r"+load3.getText().toString()
                                                                                            + "\r"+" Grade: \r"+spinner3.getSelectedItem());}

                                     if (Processor.getCourseNo()>4)
                                     { new Processor().setCourse5("5th course: \r" +course4.getText().toString()+"\r"+" CreditLoad: \r"+load4.getText().toString()
                                                                    + "\r"+" Grade: \r"+spinner4.getSelectedItem());}

                                                             if (Processor.getCourseNo()>5)
                                                             { new Processor().setCourse6("6th course: \r" +course5.getText().toString()+"\r"+" CreditLoad: \r"+load5.getText().toString()
                                                                                            + "\r"+" Grade: \r"+spinner5.getSelectedItem());}

                                                             if (Processor.getCourseNo()>6)
                                                             { new Processor().setCourse7("7th course: \r" +course6.getText().toString()+"\r"+" CreditLoad: \r"+load6.getText().toString()
                                                                                            + "\r"+" Grade: \r"+spinner6.getSelectedItem());}

                             if (Processor.getCourseNo()>7)
                             { new Processor().setCourse8("8th course: \r" +course7.getText().toString()+"\r"+" CreditLoad: \r"+load7.getText().toString()
                                                            + "\r"+" Grade: \r"+spinner7.getSelectedItem());}

                                                     if (Processor.getCourseNo()>8)
                                                     { new Processor().setCourse9("9th course: \r" +course8.getText().toString()+"\r"+" CreditLoad: \r"+load8.getText().toString()
                                                                                    + "\r"+" Grade: \r"+spinner8.getSelectedItem());}

                             if (Processor.getCourseNo()>9)
                             { new Processor().setCourse10("10th course: \r" +course9.getText().toString()+"\r"+" CreditLoad: \r"+load9.getText().toString()
                                                                    + "\r"+" Grade: \r"+spinner9.getSelectedItem());}

                                                     if (Processor.getCourseNo()>10)
                                                     { new Processor().setCourse11("11th course: \r" +course10.getText().toString()+"\r"+" CreditLoad: \r"+load10.getText().toString()
                                                                                    + "\r"+" Grade: \r"+spinner10.getSelectedItem());}

                                     if (Processor.getCourseNo()>11)
                                     { new Processor().setCourse12("12th course: \r" +course11.getText().toString()+"\r"+" CreditLoad: \r"+load11.getText().toString()
                                                                    + "\r"+" Grade: \r"+spinner11.getSelectedItem());}

                             if (Processor.getCourseNo()>12)
                             { new Processor().setCourse13("13th course: \r" +course12.getText().toString()+"\r"+" CreditLoad: \r"+load12.getText().toString()
                                                            + "\r"+" Grade: \r"+spinner12.getSelectedItem());}

                     if (Processor.getCourseNo()>13)
                     { new Processor().setCourse14("14th course: \r" +course13.getText().toString()+"\r"+" CreditLoad: \r"+load13.getText().toString()
                                                    + "\r"+" Grade: \r"+spinner13.getSelectedItem());}

             // The fifteenth slot is written only when all fifteen rows are in use.
             if (Processor.getCourseNo()>14)
             { new Processor().setCourse15("15th course: \r" +course14.getText().toString()+"\r"+" CreditLoad: \r"+load14.getText().toString()
                                            + "\r"+" Grade: \r"+spinner14.getSelectedItem());}


            // Finishing this form takes it off the back stack, so the stack no longer holds the
            // filled-in form once DisplayActivity opens.
            finish();
            startActivity(new Intent(FormActivity.this, DisplayActivity.class));

        }
        // Reached after every branch, success or rejection, so the next press starts with the flag
        // clear.
        unknownGrade=0;
    }


    /**
     * Clears the running totals, gp, level, semester and all fifteen course strings held by
     * Processor. It does not touch the course count, so the rows stay as they are after a reset.
     */
    public void Default() //just to keep it default
    {
        new Processor().setTotalCreditLoad(0);
        new Processor().setTotalGrade(0);
        new Processor().setTotalLG(0);


        // gp is reset together with the totals so an old average is not left beside zeroed sums.
        new Processor().setGp(0);
        new Processor().setLevel("");
        new Processor().setSemester("");
        new Processor().setCourse1("");
        new Processor().setCourse2("");
        new Processor().setCourse3("");
        new Processor().setCourse4("");
        new Processor().setCourse5("");
        new Processor().setCourse6("");
        new Processor().setCourse7("");
        new Processor().setCourse8("");
        new Processor().setCourse9("");
        new Processor().setCourse10("");
        new Processor().setCourse11("");
        new Processor().setCourse12("");
        new Processor().setCourse13("");
        new Processor().setCourse14("");
        new Processor().setCourse15("");


    }

    /**
     * Handles the back key here; any other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        if(keycode == KeyEvent.KEYCODE_BACK)
        {
            // When Processor's recorded activity is SEMESTER, back finishes this form and returns
            // to the Semesters screen.
            if (Processor.getActivity().equals("SEMESTER") ){
                finish();
                startActivity(new Intent(FormActivity.this, Semesters.class));
            }
            else {
                // Otherwise every activity below this one in the task that shares its affinity is
                // finished as well, and MainActivity is started afresh.
                ActivityCompat.finishAffinity(FormActivity.this);
                startActivity(new Intent(FormActivity.this, MainActivity.class));
            }
            // Returning true consumes the back press, so the default back behaviour, which would
            // also finish this activity, does not run as well.
            return true;
        }
        return super.onKeyDown(keycode, event);
    }
}
