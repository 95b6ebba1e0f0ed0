/*
 * Runs a timed exam over one paper. loadQuestions fetches the paper's questions by the "paperId"
 * extra, and on success startExam resets the counters, shows the first question and starts an
 * ExamTimerHandler that ticks once a second. Option taps change selections in currentOptions, and
 * the answered count is then recounted over every question in paperQuestions. Both ways of handing
 * in the exam open MyExamDoneActivity with the same four extras and finish this screen: the next
 * button once every question has a selection, and the timer reaching zero.
 */
package com.obvario.xiangzhi.activity.my;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.ExamPaperQuestion;

import app.adapter.ExamQuestionOptionAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ExamDoingBinding;
import app.dialog.ConfirmDialog;
import app.util.InputUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//    在线考试详情页
public class MyExamDoingActivity extends BaseActivity {
    public MyExamDoingActivity activity;
    public ExamDoingBinding binding;
    public TitleBar toolbar;
    public ExamQuestionOptionAdapter questionAdapter;
    /**
     * Filled once when the load succeeds; its order is the order questions are shown in, and it is
     * passed on whole at submission.
     */
    public final ArrayList<ExamPaperQuestion> paperQuestions = new ArrayList<>();
    /**
     * Backing list of the option adapter, refilled with the shown question's options by
     * showCurrentQuestion.
     */
    public final ArrayList<ExamPaperQuestion.ExamQuestionOptions> currentOptions = new ArrayList<>();
    /**
     * Position of the shown question in paperQuestions; myClick and updateNavButtons pull it back
     * into 0..size-1 after each step.
     */
    public int questionIndex;
    /**
     * Number of questions with at least one selected option; when it equals the question count,
     * the next button submits.
     */
    public int answeredCount;
    /**
     * Seconds left, set to the "exerciseTime" minutes times 60 (30 minutes gives 1800) and lowered
     * by one on each timer tick.
     */
    public long remainingSeconds = 0;
    public ExamTimerHandler timerHandler;
    public long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_exam_doing);

        toolbar = TitleBar.create(this);
        toolbar.setTitleText("考试");
        toolbar.setStatusBarColor(R.color.colorWhite);
        toolbar.getBackButton().setOnClickListener(view -> showExitConfirm());

        questionAdapter = new ExamQuestionOptionAdapter(R.layout.item_recycle_exercise_question, currentOptions, this);
        binding.questionRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Question type 1 behaves as single choice: every row is cleared and only the tapped row
        // is selected. Any other type toggles just the tapped row, so several rows can be
        // selected.
        questionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (paperQuestions.get(questionIndex).getQuestionType() == 1) {
                for (int i = 0; i < currentOptions.size(); i++) {
                    currentOptions.get(i).setSelected(false);
                }
                currentOptions.get(position).setSelected(true);
            } else {
                currentOptions.get(position).setSelected(!currentOptions.get(position).isSelected());
            }
            // The whole list is refreshed because a single-choice tap can change several rows.
            adapter.notifyDataSetChanged();
            updateAnsweredCount();
        });
        binding.questionRecycler.setAdapter(questionAdapter);

        binding.setActivity(this);
        loadQuestions();
    }

    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown, because a new tick is only posted from
        // inside handleMessage.
        if (timerHandler != null)
            timerHandler.removeMessages(2000);
    }

    /**
     * 退出确认对话框
     */
    public final void showExitConfirm() {

        final ConfirmDialog dialog = new ConfirmDialog();
        dialog.setCancelListener(view -> dialog.dismiss());
        dialog.setConfirmListener(view -> {
            dialog.dismiss();
            // Leaves without submitting, so the selections made so far are dropped.
            finish();
        });

        final Bundle bundle = new Bundle();
        bundle.putString("message", "考试未结束，确定现在退出？");
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "EXIT_EXAM");
    }

    public final void startExam() {
        binding.totalText.setText("/" + paperQuestions.size());
        binding.answeredText.setText("0");

        // A missing extra gives 0 seconds: the first tick shows 0, lowers it to -1 and submits at
        // once.
        remainingSeconds = getIntent().getIntExtra("exerciseTime", 0) * 60;
        questionIndex = 0;
        answeredCount = 0;
        showCurrentQuestion();
        updateNavButtons();
        // The start time is taken after the first question is shown; the result screen gets both
        // this value and the elapsed time measured from it.
        startTime = System.currentTimeMillis();

        timerHandler = new ExamTimerHandler(this);
        // The first tick is sent without delay, so the timer text appears straight away.
        timerHandler.sendEmptyMessage(2000);
    }

    public final void updateNavButtons() {
        // This also clamps questionIndex: after "previous" is pressed on the first question the
        // index is -1, and here it goes back to 0.
        if (questionIndex <= 0) {
            questionIndex = 0;
            binding.prevButton.setTextColor(ContextCompat.getColor(this, R.color.color999999));
            binding.prevButton.setBackgroundColor(Color.WHITE);
            binding.prevButton.setStrokeData(1, ColorStateList.valueOf(Color.parseColor("#999999")));

        } else {
            binding.prevButton.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            binding.prevButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTheme));
            binding.prevButton.setStrokeData(0, ColorStateList.valueOf(Color.parseColor("#999999")));

        }
        // The last question shows the hand-in label, and a one-question paper shows it at once.
        // The label alone does not submit; myClick still checks answeredCount.
        binding.nextButton.setText(questionIndex < paperQuestions.size() - 1 ? "下一题" : "交卷");
    }


    public final void showCurrentQuestion() {
        // Expects questionIndex to lie inside paperQuestions, so an empty paper makes get throw
        // here.
        final ExamPaperQuestion question = paperQuestions.get(questionIndex);
        binding.questionText.setText(question.getQuestionContent());
        binding.typeText.setText(question.getQuestionType() == 1 ? "单选题" : "多选题");
        currentOptions.clear();
        currentOptions.addAll(question.getOptions());
        questionAdapter.notifyDataSetChanged();
        // Recounted after each switch so the counter matches the selections held in
        // paperQuestions.
        updateAnsweredCount();
    }

    public final void updateAnsweredCount() {
        // Counts across the whole paper, not just the shown question, since earlier answers stay
        // selected.
        answeredCount = 0;
        for (int i = 0; i < paperQuestions.size(); i++) {
            boolean answered = false;
            for (ExamPaperQuestion.ExamQuestionOptions options : paperQuestions.get(i).getOptions()) {
                if (options.isSelected()) {
                    answered = true;
                }
            }
            if (answered) {
                answeredCount++;
            }
        }
        binding.answeredText.setText(answeredCount + "");
    }

    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.btn_last_question:
                // The index drops first and the question is only redrawn if it is still valid. At
                // -1, updateNavButtons at the end resets it to 0.
                questionIndex--;
                if (questionIndex >= 0) {
                    showCurrentQuestion();
                }
                break;
            case R.id.btn_next_question:
                // Checked before the current question, so once every question has a selection,
                // pressing next submits from any position.
                if (answeredCount == paperQuestions.size()) {
                    Intent intent = new Intent(activity, MyExamDoneActivity.class);
                    intent.putExtra("paperId", activity.getIntent().getIntExtra("paperId", -1));
                    intent.putExtra("questionList", activity.paperQuestions);
                    intent.putExtra("startTime", activity.startTime);
                    intent.putExtra("costTime", System.currentTimeMillis() - activity.startTime);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                // Otherwise the shown question needs a selection before the index may move on.
                boolean answered = false;
                for (ExamPaperQuestion.ExamQuestionOptions options : currentOptions) {
                    if (options.isSelected()) {
                        answered = true;
                    }
                }
                if (answered) {
                    questionIndex++;
                    if (questionIndex < paperQuestions.size()) {
                        showCurrentQuestion();
                    } else {
                        // Reached on the last question while an earlier one is still unanswered:
                        // the index stays on the last question and nothing is submitted.
                        questionIndex = paperQuestions.size() - 1;
                    }
                } else {
                    showToast("您还没有完成本题");
                    // Returns early, so updateNavButtons is skipped and the screen stays as it is.
                    return;
                }
                break;
            default:
                return;
        }
        updateNavButtons();
    }

    //    定时更新考试时长
    public static class ExamTimerHandler extends Handler {
        /**
         * Holds the activity through a weak reference, so queued ticks do not keep it reachable; a
         * cleared reference ends the countdown silently.
         */
        public final WeakReference<MyExamDoingActivity> activityRef;

        public ExamTimerHandler(MyExamDoingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears any other queued tick first, so at most one tick is ever pending.
            removeMessages(2000);
            final MyExamDoingActivity activity = activityRef.get();
            if (activity != null) {
                // The value is shown before it is lowered, so from 1800 the screen shows 1800,
                // 1799 and so on. Submission happens on the tick that shows 1.
                activity.binding.timerText.setText(InputUtils.formatDuration(activity.remainingSeconds));
                activity.remainingSeconds--;
                if (activity.remainingSeconds <= 0) {
                    activity.showToast("练习时间到，自动提交");
                    final Intent intent = new Intent(activity, MyExamDoneActivity.class);
                    intent.putExtra("paperId", activity.getIntent().getIntExtra("paperId", -1));
                    intent.putExtra("questionList", activity.paperQuestions);
                    intent.putExtra("startTime", activity.startTime);
                    intent.putExtra("costTime", System.currentTimeMillis() - activity.startTime);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // The next tick follows one second later, which is what makes one tick equal
                    // one second.
                    sendEmptyMessageDelayed(2000, 1000);
                }
            }
        }
    }


    /**
     * 加载练习题目
     */
    public final void loadQuestions() {
        // Requests the questions of the paper in the "paperId" extra, or -1 if that extra is
        // absent.
        OkGo.<List<ExamPaperQuestion>>get("https://api.learning.example/api/my/exams/" + getIntent().getIntExtra("paperId", -1)).execute(new JsonCallback<List<ExamPaperQuestion>>(new TypeToken<List<ExamPaperQuestion>>() {
        }.getType()) {
            @Override
            public void handleSuccess(final String msg, final Response<List<ExamPaperQuestion>> response) {
                // Appends to the list and starts the exam; this runs once for each successful
                // load.
                paperQuestions.addAll(response.body());
                startExam();
            }

            @Override
            public void handleError(final String msg, final Response<List<ExamPaperQuestion>> response) {
                super.handleError(msg, response);
                showToast(msg);
            }
        });

    }
}
