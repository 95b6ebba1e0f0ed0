package com.obvario.xiangzhi.activity.my;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import b.k.f_2;

import com.github.mikephil.charting.charts.LineChart;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.StudyRecord;

import d.d.b.a.c.e_2;
import d.d.b.a.c.h_2;
import d.d.b.a.c.i_2;
import d.d.b.a.d.n_2;
import d.d.b.a.d.o_2;
import d.d.b.a.d.p;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.StudyRecordBinding;
import d.g.a.k.d_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Shows study totals and a line chart of daily study duration, one point per record in date order.
 */
public class StudyRecordActivity extends BaseActivity {
    public StudyRecordBinding binding;
    public LineChart chart;
    public h_2 xAxis;
    public i_2 leftAxis;
    public i_2 rightAxis;
    public e_2 legend;

    public List<StudyRecord.StudyRecordData> records = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_records);

        binding = f_2.g(this, R.layout.activity_study_records);
        chart = binding.lineChart;

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("学习数据");
        titleBar.setStatusBarColor(R.color.colorWhite);
        titleBar.setDividerVisibility(View.GONE);
        // create a chart
        configureChart(binding.lineChart);
        records = new ArrayList<>();

        loadStudyData();
    }

    /**
     * Must run before setChartData, which uses the xAxis field assigned here.
     */
    public final void configureChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(true);
        chart.setBorderWidth(0.5f);
        chart.setBorderColor(Color.parseColor("#7F999999"));

        //设置滑动
        chart.setDragEnabled(false);
        chart.setTouchEnabled(false);
        chart.g(500);
        chart.f(500);

        xAxis = chart.getXAxis();
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();

        xAxis.Q(h_2.a_2.BOTTOM);
        xAxis.G(0f);
        xAxis.J(1f);
        leftAxis.I(false);//刻度线
        xAxis.h(Color.parseColor("#999999"));

        leftAxis.G(0f);
        leftAxis.c0(0);
        leftAxis.F(0);
        leftAxis.h(0);

        rightAxis.G(0f);
        xAxis.H(false);//是否画网格
        rightAxis.H(false);
        leftAxis.k(5,5,0);

        //图例
        legend = chart.getLegend();
        legend.I(e_2.c_2.LINE);
        legend.i(12f);
        legend.L(e_2.f_2.BOTTOM);
        legend.J(e_2.d_2.LEFT);
        legend.K(e_2.e_3.HORIZONTAL);
        legend.G(true);
        rightAxis.g(false);

        // no description text
        chart.setDescription(null);
    }

    /**
     * A null mode falls back to CUBIC_BEZIER; the only call here passes LINEAR.
     */
    public final void styleDataSet(p dataSet, int color, p.a_2 mode) {
        dataSet.S0(color);
        dataSet.g1(color);
        dataSet.e1(0.0f);//线宽
        dataSet.h1(3f);//圆点大小
        dataSet.i1(false);
        dataSet.V0(10f);
        dataSet.c1(false);//无填充
        dataSet.T0(0.0f);//最小宽
        dataSet.U0(15.0f);//最大宽
        if (mode == null) {
            dataSet.j1(p.a_2.CUBIC_BEZIER);
        } else {
            dataSet.j1(mode);
        }
    }

    public final void loadStudyData() {
        d.g.a.l.d.d_2<StudyRecord> request = d.g.a.a_2.d("http://api.example/api/my/data");
        request.d(new JsonCallback<StudyRecord>(new d.e.c.w.a_2<StudyRecord>() {}.e()) {

            @Override
            public void handleSuccess(String s, d_2<StudyRecord> response) {
                StudyRecord studyRecord = response.a();
                if (studyRecord.getDatas() != null) {
                    records.addAll(studyRecord.getDatas());
                    // Dates are compared as strings. This is chronological for zero-padded
                    // "yyyy-MM-dd" text, the same format matched against today below.
                    Collections.sort(records, new Comparator<StudyRecord.StudyRecordData>() {
                        @Override
                        public int compare(StudyRecord.StudyRecordData o1, StudyRecord.StudyRecordData o2) {
                            return o1.getStudyDate().compareTo(o2.getStudyDate());
                        }
                    });
                    // Built from the sorted records, so x index i is records.get(i).
                    setChartData("", b.h.e.a_2.b(StudyRecordActivity.this, R.color.colorTheme));
                    //今日完成的时长
                    // 获取当前时间
                    String current_time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    // This walks the unsorted response list; the last match wins.
                    for (int i = 0; i < studyRecord.getDatas().size(); i++) {
                        if (current_time.equals(studyRecord.getDatas().get(i).getStudyDate())) {
                            binding.todayDurationText.setText("" + studyRecord.getDatas().get(i).getStudyDuration());
                        }
                    }
                }
                binding.totalCourseCountText.setText("" + studyRecord.getTotalCouseCount());
                binding.continueDaysText.setText("" + studyRecord.getContinueDaysCount());
                // Minutes to hours with two decimals, then trimmed: 90 gives "1.50" then "1.5",
                // and 120 gives "2.00" then "2".
                String hours = String.format("%.2f", studyRecord.getTotalTimeCount() * 1.0f / 60.0f).replace(".00", "");
                // drop a trailing zero of the fraction only, not of a whole number
                String hoursText = hours.contains(".") && hours.endsWith("0")
                        ? hours.substring(0, hours.length() - 1) : hours;
                binding.totalHoursText.setText(hoursText);
                binding.completeExerciseCountText.setText("" + studyRecord.getCompleteExerciseCount());
                binding.correctPercentText.setText("" + studyRecord.getCorretPercent());
                binding.correctPercentProgress.setProgress(studyRecord.getCorretPercent());
                // Share of exercises done as a percentage: 15 of 60 gives 25.0. This is float
                // division, so a total of 0 yields Infinity or NaN, not an exception.
                binding.exerciseProgress.setProgress(studyRecord.getCompleteExerciseCount() * 100.0f / studyRecord.getTotalExerciseCount());
            }
        });
    }

    public void setChartFillDrawable(Drawable drawable) {
        // Acts only once chart data exists. It casts the first data set to p.
        if (chart.getData() != null && chart.getData().f() > 0) {
            p set1 = (p) chart.getData()
                    .e(0);
            set1.c1(true);
            set1.d1(drawable);
            chart.invalidate();
        }
    }

    public void setChartData(String name, int color) {
        List<n_2> values = new ArrayList<n_2>();
        for (int i = 0; i < records.size(); i++) {
            // x is the list index, not a date; y is that day's duration.
            values.add(new n_2(i, records.get(i).getStudyDuration()));
        }

        // create a dataset and give it a type
        p set1 = new p(values, name);
        styleDataSet(set1, color, p.a_2.LINEAR);
        xAxis.M(new d.d.b.a.e.e_2() {
            @Override
            public String f(float value) {
                // Maps an axis index back to its date. The modulo keeps the index in range (7 with
                // 5 records gives 2), and substring(5) turns "yyyy-MM-dd" into "MM-dd". With no
                // records, the modulo by zero throws.
                int v = (int) value;
                return records.get(v % records.size()).getStudyDate().substring(5);
            }
        });

        // create a data object with the datasets
        o_2 data = new o_2(set1);
        // set data
        chart.setData(data);

        // Called after setData, because setChartFillDrawable does nothing while the chart has no
        // data.
        Drawable drawable = b.h.e.a_2.d(StudyRecordActivity.this, R.drawable.chart_shape);
        setChartFillDrawable(drawable);

    }


}
