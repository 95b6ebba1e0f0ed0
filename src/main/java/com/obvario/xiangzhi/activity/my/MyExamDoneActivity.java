/*
 * Shows the result of a finished exam. onCreate reads the question list, start time and elapsed
 * milliseconds from the intent, and splits the formatted elapsed time over the hour, minute and
 * second fields. submitAnswers then builds one answer per question from the selected option codes
 * and posts it with the formatted start time. On success, the correct count, wrong count,
 * percentage, score and progress bar are filled from the server's reply.
 */
package com.obvario.xiangzhi.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.BodyRequest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.ExamPaperQuestion;
import com.obvario.xiangzhi.bean.OptionAnswer;
import com.obvario.xiangzhi.bean.SubmitExerciseOut;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ExamDoneBinding;
import app.util.InputUtils;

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
    /**
     * Questions with their selection state as left on the exam screen; submitAnswers reads it, so
     * it must be filled first.
     */
    public final ArrayList<ExamPaperQuestion> questionList = new ArrayList<>();
    /**
     * Start time in epoch milliseconds, or 0 if the extra is missing.
     */
    public long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_exam_done);

        TitleBar toolbar = TitleBar.create(this);
        toolbar.setTitleText("考试");
        toolbar.setStatusBarColor(R.color.colorWhite);

        // The list arrives as a serializable extra and is cast back to an ArrayList of questions.
        questionList.addAll((ArrayList<ExamPaperQuestion>) getIntent().getSerializableExtra("questionList"));
        startTime = getIntent().getLongExtra("startTime", 0);

        // The elapsed milliseconds are divided by 1000 to give whole seconds, so 125000 ms becomes
        // 125 seconds.
        String costTime = InputUtils.formatDuration(getIntent().getLongExtra("costTime", 0) / 1000);
        final String[] split = costTime.split(":");
        // The number of colon-separated parts decides the layout: one part shows only seconds, two
        // hide the hour fields, three fill all of them. Any other count leaves the fields
        // unchanged.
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

        // Runs on every onCreate, so recreating this screen posts the answers again.
        submitAnswers();
    }

    /**
     * 提交考试题目的选项内容
     */

    public final void submitAnswers() {

        // One answer per question, in list order; a question with no selection gets an empty code
        // list.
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
        // Formatted in the device's default time zone; a missing start time of 0 formats as the
        // epoch.
        params.put("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime)));
        final Gson gson = new Gson();
        // The map is turned into a JSON string by Gson and parsed back into a JSONObject for
        // upJson; that parse is the only source of the JSONException caught below.
        String jsonStr = gson.toJson(params);
        try {
            final BodyRequest postRequest = OkGo.post("https://api.learning.example/api/my/exams/" + getIntent().getIntExtra("paperId", -1));
            postRequest.upJson(new JSONObject(jsonStr));
            postRequest.execute(new JsonCallback<SubmitExerciseOut>(new TypeToken<SubmitExerciseOut>() {
            }.getType()) {
                @Override
                public void handleSuccess(String msg, Response<SubmitExerciseOut> response) {
                    binding.correctNumText.setText(response.body().getCorrectNum() + "");
                    binding.percentText.setText(response.body().getCorrectPercentage() + "%");
                    binding.wrongNumText.setText(response.body().getWrongNum() + "");
                    binding.scoreText.setText(response.body().getScore() + "");
                    // The progress bar takes the same correct percentage as the percent label.
                    binding.progressBar.setProgress(response.body().getCorrectPercentage());
                }

                @Override
                public void handleError(final String msg, final Response<SubmitExerciseOut> response) {
                    super.handleError(msg, response);
                    showToast(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void myClick(View view) {
        // The button closes this screen and returns to the one below it in the stack.
        if (view.getId() == R.id.btn_show_my_exams) {
            finish();
        }
    }
}
