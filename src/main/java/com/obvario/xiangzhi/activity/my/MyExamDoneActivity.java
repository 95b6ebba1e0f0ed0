package com.obvario.xiangzhi.activity.my;

import android.os.Bundle;
import android.view.View;

import b.k.f_2;

import com.google.gson.Gson;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.ExamPaperQuestion;
import com.obvario.xiangzhi.bean.OptionAnswer;
import com.obvario.xiangzhi.bean.SubmitExerciseOut;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ExamDoneBinding;
import app.util.InputUtils;

import d.e.c.w.a_2;
import d.g.a.k.d_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//    考试完成界面
public class MyExamDoneActivity extends BaseActivity {
    public ExamDoneBinding binding;
    public final ArrayList<ExamPaperQuestion> questionList = new ArrayList<>();
    public long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ExamDoneBinding) f_2.g(this, R.layout.activity_my_exam_done);

        TitleBar toolbar = TitleBar.create(this);
        toolbar.setTitleText("考试");
        toolbar.setStatusBarColor(R.color.colorWhite);

        // Required extra. It carries the selected flags set on the exam screen, and the submission
        // is built from them.
        questionList.addAll((ArrayList<ExamPaperQuestion>) getIntent().getSerializableExtra("questionList"));
        startTime = getIntent().getLongExtra("startTime", 0);

        // costTime arrives in milliseconds; 125000 becomes 125 seconds before formatting.
        String costTime = InputUtils.formatDuration(getIntent().getLongExtra("costTime", 0) / 1000);
        // The number of colon-separated parts decides what shows. One part shows seconds only, two
        // parts show minutes and seconds, three parts also show hours.
        final String[] split = costTime.split(":");
        if (split.length == 1) {
            binding.hoursText.setVisibility(View.GONE);
            binding.hoursLabel.setVisibility(View.GONE);
            binding.minutesText.setVisibility(View.GONE);
            binding.minutesLabel.setVisibility(View.GONE);
            binding.secondsText.setText(split[0]);
        } else if (split.length == 2) {
            binding.hoursText.setVisibility(View.GONE);
            binding.hoursLabel.setVisibility(View.GONE);
            binding.minutesText.setText(split[0]);
            binding.secondsText.setText(split[1]);
        } else if (split.length == 3) {
            binding.hoursText.setText(split[0]);
            binding.minutesText.setText(split[1]);
            binding.secondsText.setText(split[2]);
        }

        binding.setActivity(this);

        // Submits as soon as the screen opens. The result fields are filled only on success.
        submitAnswers();
    }

    /**
     * 提交考试题目的选项内容
     */

    public final void submitAnswers() {

        // One entry per question, in paper order. A question with no selection still sends an
        // empty option list.
        final ArrayList<OptionAnswer> answers = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            final ExamPaperQuestion question = questionList.get(i);
            final OptionAnswer answer = new OptionAnswer();
            answer.setQuestionId(question.getQuestionId());
            final ArrayList<String> optionCodes = new ArrayList<>();
            for (int j = 0; j < question.getOptions().size(); j++) {
                ExamPaperQuestion.ExamQuestionOptions option = question.getOptions().get(j);
                if (option.isSelected()) {
                    optionCodes.add(option.getOptionCode());
                }
            }
            answer.setOptions(optionCodes);
            answers.add(answer);
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("answers", answers);
        // Formatted in the device's default time zone.
        params.put("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime)));
        final Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        // The map goes through Gson and then into a JSONObject for the request body. A parse
        // failure is only logged, and no request is sent.
        try {
            final d.g.a.l.d.a_2 postRequest = d.g.a.a_2.o("https://api.learning.example/api/my/exams/" + getIntent().getIntExtra("paperId", -1));
            postRequest.z(new JSONObject(jsonStr));
            postRequest.d(new JsonCallback<SubmitExerciseOut>(new a_2<SubmitExerciseOut>() {
            }.e()) {
                @Override
                public void handleSuccess(String msg, d_2<SubmitExerciseOut> response) {
                    binding.correctNumText.setText(response.a().getCorrectNum() + "");
                    binding.percentText.setText(response.a().getCorrectPercentage() + "%");
                    binding.wrongNumText.setText(response.a().getWrongNum() + "");
                    binding.scoreText.setText(response.a().getScore() + "");
                    // The progress bar uses the same percentage as the text.
                    binding.progressBar.setProgress(response.a().getCorrectPercentage());
                }

                @Override
                public void handleError(final String msg, final d_2<SubmitExerciseOut> response) {
                    super.handleError(msg, response);
                    showToast(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void myClick(View view) {
        // Only this button closes the screen; other views do nothing.
        if (view.getId() == R.id.btn_show_my_exams) {
            finish();
        }
    }
}
