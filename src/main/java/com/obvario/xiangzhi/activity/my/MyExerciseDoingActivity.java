/*
 * Runs one timed chapter exercise. onCreate reads exerciseId and reviewMode from the intent,
 * loadExercises fetches the question list, and startExercise shows the first question and, outside
 * review mode, starts a once-per-second CountdownHandler. Taps change isSelected on entries of the
 * options list the adapter shows, and updateAnsweredCount recounts selections over every
 * question's option list. myClick moves currentIndex, then updateNavigationButtons clamps it and
 * restyles the two buttons. Submitting, by the save button or when time runs out, hands the whole
 * exercises list with startTime and elapsed milliseconds to MyExerciseDoneActivity and closes this
 * screen.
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
import com.obvario.xiangzhi.bean.ExerciseDetail;

import app.adapter.ExerciseOptionAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ExerciseDoingBinding;
import app.dialog.ConfirmDialog;
import app.util.InputUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的章节练习
 */
public class MyExerciseDoingActivity extends BaseActivity {

    //标题栏
    public TitleBar titleBar;
    //当前对象
    public MyExerciseDoingActivity activity;
    //绑定视图
    public ExerciseDoingBinding binding;
    //列表适配器
    public ExerciseOptionAdapter exerciseAdapter;
    //练习列表
    public final ArrayList<ExerciseDetail> exercises = new ArrayList<>();

    //当前题目索引
    public int currentIndex;
    //选项列表
    public final ArrayList<ExerciseDetail.ExerciseOption> options = new ArrayList<>();


    //计时器
    public CountdownHandler timerHandler;
    //开始时间
    public long startTime;
    //允许时间
    public long remainingTime = 0;

    //已经回答的题目数
    public int answeredCount;
    //练习编号
    public int exerciseId;

    //是否为回顾模式
    public boolean reviewMode = false;


    /**
     * 初始化
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        //绑定视图
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_exercise_doing);
        //设置标题栏
        titleBar = TitleBar.create(this);
        titleBar.setTitleText("习题");
        titleBar.setStatusBarColor(R.color.colorWhite);
        // The title bar's back button goes through the same exit confirmation as the system back
        // key.
        titleBar.getBackButton().setOnClickListener(v -> confirmExit());
        //获取传递的练习编号
        exerciseId = getIntent().getIntExtra("exerciseId", -1);
        //获取传递的回顾模式
        reviewMode = getIntent().getBooleanExtra("reviewMode", false);
        //准备适配器
        exerciseAdapter = new ExerciseOptionAdapter(R.layout.item_recycle_exercise_question, options, this);
        //设置列表为垂直布局
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置点击监听
        exerciseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In review mode taps are ignored, so past answers cannot be changed.
            if (!reviewMode) {
                // Question type 1 is treated as single choice and any other type as multiple
                // choice: with options A, B, C and A selected, tapping C on a type-1 question
                // leaves only C selected, while on another type it leaves A and C.
                if (exercises.get(currentIndex).getQuestionType() == 1) {
                    //单选题，清除其他选择
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setSelected(false);
                    }
                    //选中点击的选项
                    options.get(position).setSelected(true);
                } else {
                    //多选题，取反选中状态
                    options.get(position).setSelected(!options.get(position).isSelected());
                }
                //更新Ui
                adapter.notifyDataSetChanged();
                //更新数量
                updateAnsweredCount();
            }
        });
        //设置列表适配器
        binding.recyclerView.setAdapter(exerciseAdapter);
        binding.setActivity(this);
        //点击保存练习
        findViewById(R.id.btn_save_exercise).setOnClickListener(v -> {
            // Saving forwards chapterId unchanged, the full exercises list with its selections,
            // startTime, and costTime in milliseconds since startTime; finish() means going back
            // from the result screen does not return here.
            Intent intent = new Intent(this, MyExerciseDoneActivity.class);
            intent.putExtra("chapterId", getIntent().getIntExtra("chapterId", -1));
            intent.putExtra("exerciseId", activity.exerciseId);
            intent.putExtra("exercises", exercises);
            intent.putExtra("startTime", activity.startTime);
            intent.putExtra("costTime", System.currentTimeMillis() - startTime);
            startActivity(intent);
            finish();
        });
        //加载练习
        loadExercises();
    }

    /**
     * 销毁时
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerHandler != null) {
            // Dropping pending tick messages stops a queued tick from running the auto-submit
            // after the screen is gone.
            timerHandler.removeMessages(2000);
        }
    }


    /**
     * 点击事件监听
     *
     * @param v 控件
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.btn_last_question:
                // Going back from the first question makes currentIndex -1; in review mode that
                // closes the screen, otherwise nothing is shown and updateNavigationButtons below
                // resets the index to 0.
                currentIndex--;
                if (currentIndex < 0) {
                    if (reviewMode) {
                        finish();
                    }
                } else {
                    showCurrentQuestion();
                }
                break;
            case R.id.btn_next_question:
                // Only the current question's options are checked: the next button is refused
                // until at least one is selected, except in review mode.
                boolean isAnswered = false;
                for (ExerciseDetail.ExerciseOption option : options) {
                    if (option.isSelected()) {
                        isAnswered = true;
                    }
                }
                if (!isAnswered && !reviewMode) {
                    showToast("您还没有完成本题");
                    return;
                }
                currentIndex++;
                if (currentIndex < exercises.size()) {
                    showCurrentQuestion();
                } else {
                    // Past the last question the index is pulled back to the last one; outside
                    // review mode nothing else happens, so submitting is left to the save button.
                    currentIndex = exercises.size() - 1;
                    if (reviewMode) {
                        finish();
                    }
                }
                break;
            default:
                return;
        }
        // Reached only for the two navigation buttons, since the default case returns first.
        updateNavigationButtons();
    }

    /**
     * 显示当前问题
     */
    public final void showCurrentQuestion() {
        binding.timerLayout.setVisibility(reviewMode ? View.GONE : View.VISIBLE);
        binding.cardView.setVisibility(reviewMode ? View.VISIBLE : View.GONE);
        ExerciseDetail question = exercises.get(currentIndex);
        binding.typeText.setText(question.getQuestionType() == 1 ? "单选题" : "多选题");
        binding.questionText.setText(question.getQuestionContent());
        //更新选项列表
        options.clear();
        options.addAll(question.getOptions());
        exerciseAdapter.notifyDataSetChanged();
        updateAnsweredCount();
    }

    /**
     * 更新数量
     */
    public final void updateAnsweredCount() {
        // Normally this counts the questions in exercises that have at least one selected option,
        // so with 5 questions of which 3 have a selection it shows 3 and the save button stays
        // hidden until all 5 do; in review mode it is the 1-based position, currentIndex + 1.
        answeredCount = 0;
        if (!reviewMode) {
            for (int i = 0; i < exercises.size(); i++) {
                boolean answered = false;
                for (ExerciseDetail.ExerciseOption option : exercises.get(i).getOptions()) {
                    if (option.isSelected()) {
                        answered = true;
                    }
                }
                if (answered) {
                    answeredCount++;
                }
            }
        } else {
            answeredCount = currentIndex + 1;
        }
        binding.answeredText.setText("" + answeredCount);
        findViewById(R.id.btn_save_exercise).setVisibility(answeredCount == exercises.size() ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示
     */
    public final void startExercise() {
        //设置总数
        binding.totalText.setText("/" + exercises.size());
        //设置已答
        binding.answeredText.setText("0");
        // Index and count are reset before anything is shown, so the first question is always the
        // starting point.
        currentIndex = 0;
        answeredCount = 0;
        //没有题目时不显示问题，也不计时
        if (exercises.isEmpty()) {
            // With an empty list the total reads /0 and neither a question nor a countdown is
            // started.
            return;
        }
        //显示问题
        showCurrentQuestion();
        //更新导航按钮
        updateNavigationButtons();
        //设置计时，回顾模式不计时
        remainingTime = getIntent().getIntExtra("exerciseTime", 0) * 60;
        // startTime is set even in review mode; both submit paths measure costTime from it.
        startTime = System.currentTimeMillis();
        if (!reviewMode) {
            timerHandler = new CountdownHandler(this);
            // The first tick runs right away instead of after a second.
            timerHandler.sendEmptyMessage(2000);
        }
    }

    /**
     * 确认退出
     */
    public final void confirmExit() {
        // Outside review mode leaving asks for confirmation, because unsubmitted answers are not
        // recorded; in review mode it closes directly.
        if (!reviewMode) {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setCancelListener(v -> dialog.dismiss());
            dialog.setConfirmListener(v -> {
                dialog.dismiss();
                finish();
            });
            Bundle bundle = new Bundle();
            bundle.putString("message", "没有交作业将不记录成绩\n确定退出？");
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "EXIT_EXERCISE");
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * 加载习题列表
     */
    public final void loadExercises() {
        OkGo.<List<ExerciseDetail>>get("http://service.course.example/api/my/exercises//" + exerciseId).execute(new JsonCallback<List<ExerciseDetail>>(new TypeToken<List<ExerciseDetail>>() {
        }.getType()) {
            @Override
            public void handleError(String errorMessage, Response<List<ExerciseDetail>> response) {
                super.handleError(errorMessage, response);
                showToast(errorMessage);
            }

            @Override
            public void handleSuccess(String msg, Response<List<ExerciseDetail>> response) {
                //页面已关闭时不再开始计时
                if (isDestroyed()) {
                    return;
                }
                exercises.addAll(response.body());
                startExercise();
            }
        });
    }

    /**
     * 更新导航按钮
     */
    public final void updateNavigationButtons() {
        // Each button is drawn grey with an outline of width 1 when it cannot move further, and in
        // the theme colour without outline otherwise; this branch also clamps a -1 index from
        // myClick back to 0.
        if (currentIndex <= 0) {
            currentIndex = 0;
            binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.color999999));
            binding.firstButton.setBackgroundColor(Color.WHITE);
            binding.firstButton.setStrokeData(1, ColorStateList.valueOf(Color.parseColor("#999999")));
        } else {
            binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            binding.firstButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTheme));
            binding.firstButton.setStrokeData(0, ColorStateList.valueOf(Color.parseColor("#999999")));
        }
        // With a single question both checks match, so both buttons are grey.
        if (currentIndex >= exercises.size() - 1) {
            binding.secondButton.setTextColor(ContextCompat.getColor(this, R.color.color999999));
            binding.secondButton.setBackgroundColor(Color.WHITE);
            binding.secondButton.setStrokeData(1, ColorStateList.valueOf(Color.parseColor("#999999")));
        } else {
            binding.secondButton.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            binding.secondButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTheme));
            binding.secondButton.setStrokeData(0, ColorStateList.valueOf(Color.parseColor("#999999")));
        }
        // In review mode the ends become exits: on the last question the next button stays in the
        // theme colour and is relabelled because pressing it finishes the screen, and on the first
        // question the previous button is labelled 返回 for the same reason; the counter shows the
        // position and the save button stays hidden.
        if (reviewMode) {
            answeredCount = currentIndex + 1;
            binding.answeredText.setText("" + answeredCount);
            findViewById(R.id.btn_save_exercise).setVisibility(View.GONE);
            if (currentIndex == exercises.size() - 1) {
                binding.secondButton.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                binding.secondButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTheme));
                binding.secondButton.setStrokeData(0, ColorStateList.valueOf(Color.parseColor("#999999")));
                binding.secondButton.setText("我的习题");
            } else {
                binding.secondButton.setText("下一题");
            }
            if (currentIndex <= 0) {
                currentIndex = 0;
                binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                binding.firstButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTheme));
                binding.firstButton.setStrokeData(0, ColorStateList.valueOf(Color.parseColor("#999999")));
                binding.firstButton.setText("返回");
            } else {
                binding.firstButton.setText("上一题");
            }
        }
    }

    /**
     * 计时Handler
     */
    public static class CountdownHandler extends Handler {
        /**
         * 弱引用的Activity
         */
        public final WeakReference<MyExerciseDoingActivity> activityRef;

        public CountdownHandler(MyExerciseDoingActivity activity) {
            // The activity is held weakly, so a queued message does not keep a finished activity
            // reachable.
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clearing queued ticks first keeps a single chain of messages going even if another
            // 2000 message was already queued.
            removeMessages(2000);
            MyExerciseDoingActivity activity = activityRef.get();
            if (activity != null) {
                // Shows the current value, then decrements: starting from 2, the first tick shows
                // 2 and leaves 1, the second shows 1, reaches 0 and auto-submits, so 0 is never
                // shown.
                activity.binding.timerText.setText(InputUtils.formatDuration(activity.remainingTime));
                activity.remainingTime = activity.remainingTime - 1;
                if (activity.remainingTime <= 0) {
                    activity.showToast("练习时间到，自动提交");
                    // Same hand-off as the save button, so the result screen gets the same extras.
                    Intent intent = new Intent(activity, MyExerciseDoneActivity.class);
                    intent.putExtra("chapterId", activity.getIntent().getIntExtra("chapterId", -1));
                    intent.putExtra("exerciseId", activity.exerciseId);
                    intent.putExtra("exercises", activity.exercises);
                    intent.putExtra("startTime", activity.startTime);
                    intent.putExtra("costTime", System.currentTimeMillis() - activity.startTime);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // A tick reschedules itself one second later only while time remains.
                    sendEmptyMessageDelayed(2000, 1000);
                }
            }
        }
    }
}
