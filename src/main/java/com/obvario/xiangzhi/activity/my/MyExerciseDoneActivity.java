/*
 * Shows the result of a finished exercise and submits it. onCreate takes the question list with
 * its selections, the start time and the elapsed milliseconds from the intent, shows the elapsed
 * time split into hour, minute and second fields, and calls submitAnswers. submitAnswers turns
 * each question's selected option codes into an answer and posts them with the formatted start
 * time to the exercise's endpoint. On success it fills the correct, wrong, percentage and score
 * fields, and myClick either reopens the explanation screen or just closes this one.
 */
package com.obvario.xiangzhi.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.BodyRequest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.ExerciseDetail;
import com.obvario.xiangzhi.bean.OptionAnswer;
import com.obvario.xiangzhi.bean.SubmitExerciseOut;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ActivityMyExerciseDoneBinding;
import app.util.InputUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 练习完成
 */
public class MyExerciseDoneActivity extends BaseActivity {
    // 绑定视图
    public ActivityMyExerciseDoneBinding binding;

    /**
     * 题目列表
     */
    public final ArrayList<ExerciseDetail> exercises = new ArrayList<>();

    /**
     * 开始时间
     */
    public long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定视图
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_exercise_done);
        //设置标题栏
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("习题");
        titleBar.setStatusBarColor(R.color.colorWhite);
        //获取传递的试卷数据
        exercises.addAll((ArrayList<ExerciseDetail>) getIntent().getSerializableExtra("exercises"));
        //获取开始时间
        startTime = getIntent().getLongExtra("startTime", 0);
        //获取用时
        long costTime = getIntent().getLongExtra("costTime", 0);
        // costTime is in milliseconds and is divided down to whole seconds for formatting: 95500
        // becomes 95.
        String costTimeText = InputUtils.formatDuration(costTime / 1000);
        //解析时间
        String[] times = costTimeText.split(":");
        // The number of ':'-separated parts decides which fields show: one part fills only seconds
        // and hides hours and minutes with their separators, two fill minutes and seconds, three
        // fill all; any other count leaves the fields as laid out.
        if (times.length == 1) {
            binding.hoursText.setVisibility(View.GONE);
            binding.hoursSeparator.setVisibility(View.GONE);
            binding.minutesText.setVisibility(View.GONE);
            binding.minutesSeparator.setVisibility(View.GONE);
            binding.secondsText.setText(times[0]);
        } else if (times.length == 2) {
            binding.hoursText.setVisibility(View.GONE);
            binding.hoursSeparator.setVisibility(View.GONE);
            binding.minutesText.setText(times[0]);
            binding.secondsText.setText(times[1]);
        } else if (times.length == 3) {
            binding.hoursText.setText(times[0]);
            binding.minutesText.setText(times[1]);
            binding.secondsText.setText(times[2]);
        }
        //绑定视图
        binding.setActivity(this);
        //提交练习
        submitAnswers();
    }

    /**
     * 点击监听
     *
     * @param v 控件
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.btn_redo: //再做一遍
                // There is no break: after opening the explanation screen for the same chapter it
                // falls through to finish, so both buttons close this screen.
                Intent intent = new Intent(this, MyExerciseExplainActivity.class);
                intent.putExtra("chapterId", getIntent().getIntExtra("chapterId", -1));
                startActivity(intent);
            case R.id.btn_show_my_exercises: //我的习题
                finish();
                break;
        }
    }

    /**
     * 提交我的试卷
     */
    public final void submitAnswers() {
        //写入答案
        List<OptionAnswer> answers = new ArrayList<>();
        // One OptionAnswer is built per question in list order; a question with nothing selected
        // sends an empty options list.
        for (int i = 0; i < exercises.size(); i++) {
            ExerciseDetail exercise = exercises.get(i);
            OptionAnswer answer = new OptionAnswer();
            answer.setQuestionId(exercise.getQuestionId());
            ArrayList<String> choice = new ArrayList<>();
            for (int j = 0; j < exercise.getOptions().size(); j++) {
                ExerciseDetail.ExerciseOption option = exercise.getOptions().get(j);
                if (option.isSelected()) {
                    choice.add(option.getOptionCode());
                }
            }
            answer.setOptions(choice);
            answers.add(answer);
        }
        Map<String, Object> body = new HashMap<>();
        body.put("answers", answers);
        // The start time is formatted in the default time zone; with no extra it is 0, the epoch.
        body.put("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime)));
        Gson gson = new Gson();
        // The map goes through Gson to text and back into a JSONObject because upJson is given a
        // JSONObject here; a JSONException can only come from that parse, and then nothing is
        // posted.
        String jsonString = gson.toJson(body);
        //提交,可能会出现错误
        try {
            // exerciseId falls back to -1 when the intent has none.
            String url = "http://service.course.example/api/my/exercises/" + getIntent().getIntExtra("exerciseId", -1);
            BodyRequest request = OkGo.post(url);
            JSONObject jsonObject = new JSONObject(jsonString);
            request.upJson(jsonObject);
            //提交请求
            request.execute(new JsonCallback<SubmitExerciseOut>(new TypeToken<SubmitExerciseOut>() {
            }.getType()) {
                @Override
                public void handleError(String errorMessage, Response<SubmitExerciseOut> response) {
                    super.handleError(errorMessage, response);
                    showToast(errorMessage);
                }

                @Override
                public void handleSuccess(String msg, Response<SubmitExerciseOut> response) {
                    //设置正确的数量
                    binding.correctNumText.setText("" + response.body().getCorrectNum());
                    //设置正确率
                    binding.correctPercentText.setText(response.body().getCorrectPercentage() + "%");
                    //设置错误的数量
                    binding.wrongNumText.setText("" + response.body().getWrongNum());
                    //设置计算的成绩
                    binding.scoreText.setText("" + response.body().getScore());
                    binding.progressBar.setProgress(response.body().getCorrectPercentage());
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
