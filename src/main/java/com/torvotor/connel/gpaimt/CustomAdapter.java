/*
 * Shows one list row per entry of info. Each row carries detail, share and delete icons and an ad
 * banner, and the last row also carries a bar chart. The row index is stored as each icon's tag,
 * and a click copies it into the shared position field. That field then indexes the static arrays
 * semesters, selected and selectedId, which DataProcesses.viewForm fills, so viewForm must have
 * run and those arrays must be in the same order as info. Deleting goes through a confirmation
 * dialog, relaunches the hosting activity and removes the row from the form table.
 */
package com.torvotor.connel.gpaimt;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseAdapter {
    private String [] info;
    private LayoutInflater inflater;
    private Context context;
    private Activity activity;
    private BarChart barChart;
    /**
     * Index of the row whose icon was last clicked; each click listener sets it before use, and
     * the delete dialog's YES handler reads it later.
     */
    private int position;
    /**
     * Only its size is checked here, to decide whether the chart is drawn; the chart data itself
     * comes from DataProcesses.values and DataProcesses.title.
     */
    private List<String> subTitle;
    private List<Float> values;

    CustomAdapter(Context applicationContext, Activity activity, String [] info, List<Float> values, List<String> subTitle){
        this.context = applicationContext;
        this.activity = activity;
        this.info = info;
        this.values = values;
        this.subTitle= subTitle;
        inflater = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return info.length;
    }

    /**
     * Rows are not looked up by item or id; the icons carry their row index in their tags instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewgroup) {
        // A fresh row is inflated on every call and the passed-in view is not reused, so each row
        // gets its own listeners and its own ad request.
        view = inflater.inflate(R.layout.item, null);
        TextView names = view.findViewById(R.id.info);
        names.setText(info[i]);

        ImageView imageDetail = view.findViewById(R.id.detail);
        // Non-focusable icons let the row itself keep receiving list item clicks while each icon
        // still handles its own taps.
        imageDetail.setFocusable(false);
        imageDetail.setTag(i);
        imageDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tag set above is the boxed row index, so the cast recovers i; for example,
                // tapping the third row's icon shows semesters[2].
                position = (Integer) view.getTag();
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setTitle("DETAIL");
                alertDialog.setMessage(DataProcesses.semesters[position]);
                alertDialog.show();

            }
        });

        ImageView imageShare = view.findViewById(R.id.share);
        imageShare.setFocusable(false);
        imageShare.setTag(i);
        imageShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    position = (Integer) view.getTag();
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // The shared text is the same multi-line summary that the detail dialog shows.
                    String shareBody = DataProcesses.semesters[position];
                    String shareSub = "My academic performance";
                    share.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    share.putExtra(Intent.EXTRA_TEXT, shareBody);
                    activity.startActivity(Intent.createChooser(share, "Share using"));

                }
            });

            ImageView imageDelete = view.findViewById(R.id.delete);
            imageDelete.setFocusable(false);
            imageDelete.setTag(i);
            imageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position must be set before the dialog is built, because the dialog reads
                    // selected[position] at once and reads selectedId[position] when YES is
                    // pressed.
                    position = (Integer) view.getTag();
                    getIdAndDeleteSemester();
                }
            });

        barChart = view.findViewById(R.id.bar_chart);
        String title = "Analysis";
        // With three rows, info.length is 3, so only row i = 2 loads and shows the chart; with an
        // empty subTitle no row shows it.
        if(subTitle.size() > 0 && i == info.length - 1) {
            loadChart(title, DataProcesses.values, DataProcesses.title);
            barChart.setVisibility(View.VISIBLE);
        }

        AdView adView = view.findViewById(R.id.adView);
        // Each inflated row builds and sends its own ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return view;
    }

    /**
     * Builds and shows the confirmation dialog for the row at position; nothing is deleted unless
     * YES is pressed.
     */
    public void getIdAndDeleteSemester() {

        String title;
        View promptsView;
        promptsView = LayoutInflater.from(activity).inflate(R.layout.dialog_delete, null);

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setTitle("DELETE");

        final TextView userInput =(promptsView.findViewById(R.id.editTextDialogUserInput));
        // selected holds "level;\r semester" strings, which are lowercased here for the question
        // text.
        title = "Are you sure you want to delete " + DataProcesses.selected[position].toLowerCase() + " semester ?";
        userInput.setText(title);

        alertDialogBuilder
                .setCancelable(true)
                .setNegativeButton("CANCEL",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                // Tapping the button closes the dialog by itself; this handler
                                // only sets the cancelable flag on the builder again.
                                alertDialogBuilder.setCancelable(true);
                            }
                        })
                .setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                    // The id is taken from an int array, so on this path
                                    // semesterId is always a decimal number string.
                                    String semesterId = String.valueOf(DataProcesses.selectedId[position]);
                                    // An Intent for the activity's own class, started right after
                                    // finish, reopens the same screen; the row delete and the
                                    // toast follow on the same tap.
                                    Intent i = new Intent(activity, activity.getClass());
                                    activity.finish();
                                    activity.startActivity(i); // create the activity again
                                    deleteSemester(semesterId);
                                    Toast.makeText(activity, "Product Removed successfully!", Toast.LENGTH_SHORT).show();

                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    public void deleteSemester(String semesterId) {
        ProfileDatabase profileDatabase = new ProfileDatabase(context);
        SQLiteDatabase db = profileDatabase.getReadableDatabase();
        // Removes only the row whose id equals semesterId; an id with no matching row deletes
        // nothing.
        db.delete(ProfileDatabase.TABLE_FORM, ProfileDatabase.COLUMN_ID + "=" + semesterId, null);
        db.close();
    }

    /**
     * Draws the entries as bars at x = 0, 1, 2 and so on, and labels each x with the label at the
     * same index. For example, entries [3.5, 4.2] with labels ["100 First Semester", "100 Second
     * Semester"] put 3.5 under the first label. Both lists must therefore have the same length and
     * order, which viewForm gives by adding to both in one loop iteration.
     */
    private void loadChart(String title, List<Float> entries, List<String> labels) {
        // The bars grow along both axes over 2000 ms each.
        barChart.animateXY(2000,2000);
        BarDataSet entriesBarDataSet = new BarDataSet(getEntries(entries), title);
        BarData data = new BarData(entriesBarDataSet);
        barChart.setData(data);
        barChart.setFitBars(true);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(false);
        entriesBarDataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        entriesBarDataSet.setValueTextColor(Color.WHITE);
        entriesBarDataSet.setValueTextSize(14);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(5);
        xAxis.setTextColor(Color.BLUE);
        // One label per bar, so the axis neither skips nor repeats labels.
        xAxis.setLabelCount(labels.size());
        xAxis.setValueFormatter(new IndexAxisValueFormatter(getXAxisValues(labels)));

    }

    /**
     * Wraps each value in a BarEntry whose x is its list index; an empty list gives no bars.
     */
    private ArrayList getEntries(List<Float> entries) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++){
            barEntries.add(new BarEntry(i, entries.get(i)));
        }
        return barEntries;
    }

    /**
     * Copies the labels into a new list for the index formatter.
     */
    private ArrayList getXAxisValues(List<String> xAxisValues) {
        ArrayList<String> labels = new ArrayList<>();
        labels.addAll(xAxisValues);
        return labels;
    }
}
