/*
 * Loads the user's study statistics once and shows them as counters, progress bars and a line
 * chart of study duration per record. configureChart sets up the chart, storing its axes and
 * legend in fields, and loadStudyData requests the data. Its callback fills records, sorts them by
 * date string, and calls setChartData. setChartData builds one data set styled by styleDataSet,
 * labels the x axis from records and applies a fill drawable through setChartFillDrawable.
 * configureChart must run before setChartData, which uses the xAxis field it assigns. The same
 * callback also fills today's duration, the totals and the exercise figures.
 */
package com.obvario.xiangzhi.activity.my;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.StudyRecord;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.StudyRecordBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class StudyRecordActivity extends BaseActivity {
    public StudyRecordBinding binding;
    public LineChart chart;
    public XAxis xAxis;
    public YAxis leftAxis;
    public YAxis rightAxis;
    public Legend legend;

    /**
     * Kept sorted by date once loaded; chart entry i and x-axis label i both come from element i,
     * so the two stay aligned only while this order is unchanged.
     */
    public List<StudyRecord.StudyRecordData> records = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_records);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_study_records);
        // chart must be assigned before any data arrives, since setChartFillDrawable reads this
        // field.
        chart = binding.lineChart;

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("学习数据");
        titleBar.setStatusBarColor(R.color.colorWhite);
        titleBar.setDividerVisibility(View.GONE);
        // create a chart
        configureChart(binding.lineChart);
        // Starts empty so the load callback's addAll yields just the fetched records.
        records = new ArrayList<>();

        loadStudyData();
    }

    /**
     * Touch and drag are off, so the chart is a static picture. The left axis keeps dashed grid
     * lines but hides its labels and line, and the right axis is disabled. The legend is drawn
     * inside the chart at the bottom left.
     */
    public final void configureChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(true);
        chart.setBorderWidth(0.5f);
        chart.setBorderColor(Color.parseColor("#7F999999"));

        //设置滑动
        chart.setDragEnabled(false);
        chart.setTouchEnabled(false);
        chart.animateY(500);
        chart.animateX(500);

        xAxis = chart.getXAxis();
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        // Granularity 1 puts labels only on whole indexes, one per entry, which is what the date
        // formatter expects.
        xAxis.setGranularity(1f);
        leftAxis.setDrawLabels(false);//刻度线
        xAxis.setTextColor(Color.parseColor("#999999"));

        leftAxis.setAxisMinimum(0f);
        leftAxis.setZeroLineColor(Color.TRANSPARENT);
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
        leftAxis.setTextColor(Color.TRANSPARENT);

        rightAxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(false);//是否画网格
        rightAxis.setDrawGridLines(false);
        leftAxis.enableGridDashedLine(5,5,0);

        //图例
        legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(true);
        rightAxis.setEnabled(false);

        // no description text
        chart.setDescription(null);
    }

    /**
     * A null mode falls back to CUBIC_BEZIER; setChartData passes LINEAR, so its line is straight.
     */
    public final void styleDataSet(LineDataSet dataSet, int color, LineDataSet.Mode mode) {
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(0.0f);//线宽
        dataSet.setCircleRadius(3f);//圆点大小
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(10f);
        dataSet.setDrawFilled(false);//无填充
        dataSet.setFormLineWidth(0.0f);//最小宽
        dataSet.setFormSize(15.0f);//最大宽
        if (mode == null) {
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            dataSet.setMode(mode);
        }
    }

    public final void loadStudyData() {
        // The TypeToken lets JsonCallback parse the response body into StudyRecord.
        OkGo.<StudyRecord>get("http://api.example/api/my/data").execute(new JsonCallback<StudyRecord>(new TypeToken<StudyRecord>() {}.getType()) {

            @Override
            public void handleSuccess(String s, Response<StudyRecord> response) {
                StudyRecord studyRecord = response.body();
                // When no data list is returned, the chart and today's duration stay unset, but
                // the summary counters below are still filled.
                if (studyRecord.getDatas() != null) {
                    records.addAll(studyRecord.getDatas());
                    // Compares date strings; for "yyyy-MM-dd" values, text order equals calendar
                    // order. Sorting precedes setChartData because entry indexes follow this
                    // order.
                    Collections.sort(records, new Comparator<StudyRecord.StudyRecordData>() {
                        @Override
                        public int compare(StudyRecord.StudyRecordData o1, StudyRecord.StudyRecordData o2) {
                            return o1.getStudyDate().compareTo(o2.getStudyDate());
                        }
                    });
                    setChartData("", ContextCompat.getColor(StudyRecordActivity.this, R.color.colorTheme));
                    //今日完成的时长
                    // 获取当前时间
                    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    for (int i = 0; i < studyRecord.getDatas().size(); i++) {
                        if (today.equals(studyRecord.getDatas().get(i).getStudyDate())) {
                            binding.todayDurationText.setText("" + studyRecord.getDatas().get(i).getStudyDuration());
                        }
                    }
                }
                binding.totalCourseCountText.setText("" + studyRecord.getTotalCouseCount());
                binding.continueDaysText.setText("" + studyRecord.getContinueDaysCount());
                // Divides the total by 60 and keeps two decimals, then drops ".00": 120 gives
                // "2.00" and then "2"; 90 gives "1.50", which the next step turns into "1.5"; 135
                // gives "2.25", unchanged.
                String hours = String.format("%.2f", studyRecord.getTotalTimeCount() * 1.0f / 60.0f).replace(".00", "");
                // drop a trailing zero of the fraction only, not of a whole number
                String hoursText = hours.contains(".") && hours.endsWith("0")
                        ? hours.substring(0, hours.length() - 1) : hours;
                binding.totalHoursText.setText(hoursText);
                binding.completeExerciseCountText.setText("" + studyRecord.getCompleteExerciseCount());
                binding.correctPercentText.setText("" + studyRecord.getCorretPercent());
                binding.correctPercentProgress.setProgress(studyRecord.getCorretPercent());
                // Completed exercises as a percentage of the total: 3 of 12 gives 25.0.
                binding.exerciseProgress.setProgress(studyRecord.getCompleteExerciseCount() * 100.0f / studyRecord.getTotalExerciseCount());
            }
        });
    }

    public void setChartFillDrawable(Drawable drawable) {
        // Acts only once chart data exists. It casts the first data set to LineDataSet.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData()
                    .getDataSetByIndex(0);
            set1.setDrawFilled(true);
            set1.setFillDrawable(drawable);
            chart.invalidate();
        }
    }

    public void setChartData(String name, int color) {
        // Each record becomes the point (i, duration), so x runs 0, 1, 2… in sorted date order.
        List<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < records.size(); i++) {
            values.add(new Entry(i, records.get(i).getStudyDuration()));
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values, name);
        styleDataSet(set1, color, LineDataSet.Mode.LINEAR);
        // The formatter reads records when labels are drawn, not when it is created.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an axis index back to its date. The modulo keeps the index in range (7 with
                // 5 records gives 2), and substring(5) turns "yyyy-MM-dd" into "MM-dd". With no
                // records there is no date, and the label stays empty.
                int v = (int) value;
                return records.isEmpty() ? "" : records.get(v % records.size()).getStudyDate().substring(5);
            }
        });

        // create a data object with the datasets
        LineData data = new LineData(set1);
        // set data
        chart.setData(data);

        // Applied after setData, because setChartFillDrawable does nothing until the chart has
        // data; it also turns filling on, which styleDataSet had turned off.
        Drawable drawable = ContextCompat.getDrawable(StudyRecordActivity.this, R.drawable.chart_shape);
        setChartFillDrawable(drawable);

    }


}
