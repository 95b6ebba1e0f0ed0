/*
 * Shows the exam details of the course in the "courseId" extra. loadExamInfo fetches them, and
 * bindExamInfo fills the labels and greys the start button when the exam may not be taken. The
 * button is also greyed when loading fails. myClick opens MyExamDoingActivity only when the
 * details have loaded and allow an exam; it passes the paper id and the duration in minutes as
 * "exerciseTime".
 */
package com.obvario.xiangzhi.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.GetExamExplainOut;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ExamExplainBinding;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

//考试说明
public class MyExamExplainActivity extends BaseActivity {
    public ExamExplainBinding binding;
    /**
     * Stays null until loading succeeds; myClick checks for that before starting.
     */
    public GetExamExplainOut examInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_exam_explain);

        final TitleBar toolbar = TitleBar.create(this);
        toolbar.setTitleText("考试说明");
        toolbar.setStatusBarColor(R.color.colorWhite);

        binding.setActivity(this);

        loadExamInfo();
    }

    public final void bindExamInfo() {

        binding.titleText.setText(examInfo.getPaperTitle());
        binding.typeText.setText("题目类型：" + examInfo.getQuestionType());
        binding.scoreText.setText("题目满分：" + examInfo.getExamScore());
        binding.countText.setText("题目数量：" + examInfo.getQuestionNum());
        // Duration in minutes; the same value is passed as "exerciseTime", which the exam screen
        // multiplies by 60.
        binding.timeLimitText.setText("题目限时：" + examInfo.getPaperDuration() + "分钟");
        binding.deadlineText.setText("截止时间：" + examInfo.getExamEnd());
        binding.noteText.setText(examInfo.getPaperNote());
        if (!examInfo.isCanExam()) {
            // Only the colour changes here, since whether a click starts the exam is decided in
            // myClick.
            binding.startExamButton.setBackgroundColor(Color.GRAY);
        }
    }

    /**
     * 加载考试信息
     */
    public final void loadExamInfo() {
        OkGo.<GetExamExplainOut>get("https://api.learning.example/api/my/courses/" + getIntent().getIntExtra("courseId", -1) + "/exam").execute(new JsonCallback<GetExamExplainOut>(new TypeToken<GetExamExplainOut>() {
        }.getType()) {
            @Override
            public void handleSuccess(String msg, Response<GetExamExplainOut> response) {
                // Stored before binding because bindExamInfo and myClick both read the field.
                examInfo = response.body();
                bindExamInfo();
            }

            @Override
            public void handleError(final String msg, final Response<GetExamExplainOut> response) {
                super.handleError(msg, response);
                showToast(msg);
                // Greyed on failure as well, matching the state where no exam may be taken.
                binding.startExamButton.setBackgroundColor(Color.GRAY);
            }
        });
    }


    public void myClick(View view) {
        // Starts only for the start button with loaded, eligible details; every other case,
        // including any other view id, falls through to the toast.
        if (view.getId() == R.id.btn_start_exam && examInfo != null && examInfo.isCanExam()) {
            final Intent intent = new Intent(this, MyExamDoingActivity.class);
            intent.putExtra("paperId", examInfo.getPaperId());
            intent.putExtra("exerciseTime", examInfo.getPaperDuration());
            startActivity(intent);
            // Finishing here means backing out of the exam does not return to this page.
            finish();
            return;
        }
        showToast("暂时无法参加考试");
    }
}
