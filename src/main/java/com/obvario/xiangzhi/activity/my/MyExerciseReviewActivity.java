/*
 * Steps through the questions of one finished exercise attempt, one at a time, showing each
 * question's text, analysis and options marked with the submitted and the correct answers.
 * onCreate reads the history id and reviewMode from the intent and calls loadDetails, whose
 * success appends the server list to details and calls refreshView to show the first question.
 * Navigation moves questionIndex and calls showQuestion, which refills the options list shared
 * with the adapter. updateNavButtons then restyles and relabels the two buttons and the "k/N"
 * counter. Moving past either end finishes the activity.
 */
package com.obvario.xiangzhi.activity.my;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.ExerciseReviewDetail;

import app.adapter.ExerciseReviewOptionAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ExerciseReviewBaseBinding;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MyExerciseReviewActivity extends BaseActivity {

    /**
     * Read from the intent in onCreate and used as-is in the request path; it is -1 when the extra
     * is missing.
     */
    public int exerciseHistoryId;

    public TitleBar titleBar;

    /**
     * questionIndex is a 0-based position in details, and questionNumber is the 1-based number
     * shown in answeredText.
     */
    public int questionIndex;
    public int questionNumber;

    public ExerciseReviewBaseBinding binding;

    public ExerciseReviewOptionAdapter adapter;

    /**
     * Given to the adapter in onCreate and refilled by showQuestion for each question, so the
     * adapter draws the current question's options.
     */
    public final ArrayList<ExerciseReviewDetail.ExerciseReviewOption> options = new ArrayList<>();

    public final ArrayList<ExerciseReviewDetail> details = new ArrayList<>();

    /**
     * Passed to the option adapter, and shows cardView when true.
     */
    public boolean reviewMode;

    public final void goBack() {
        finish();
    }

    public final void updateQuestionNumber() {
        questionNumber = questionIndex + 1;
        binding.answeredText.setText(questionNumber + "");
    }

    public final void refreshView() {
        // Together with answeredText this reads as "k/N". For example, 10 questions at index 2 show
        // "3" and "/10".
        binding.totalText.setText("/" + details.size());
        binding.answeredText.setText("0");

        questionIndex = 0;
        questionNumber = 0;

        // showQuestion reads details.get(0), so a history without questions stops at "0/0".
        if (details.isEmpty()) {
            return;
        }
        showQuestion();

        updateNavButtons();
    }

    public final void loadDetails() {
        OkGo.<List<ExerciseReviewDetail>>get("http://api.learning.example/api/my/exercise_histories/" + exerciseHistoryId).execute(new JsonCallback<List<ExerciseReviewDetail>>(new TypeToken<List<ExerciseReviewDetail>>(){}.getType()) {
            @Override
            public void handleError(String message, Response<List<ExerciseReviewDetail>> response) {
                super.handleError(message, response);
                showToast(message);
            }

            @Override
            public void handleSuccess(String message, Response<List<ExerciseReviewDetail>> response) {
                // details starts empty and loadDetails runs only from onCreate, so after this it
                // holds the server's list.
                details.addAll(response.body());
                refreshView();
            }
        });
    }

    /**
     * Handles the two navigation ids; any other view returns before the buttons are restyled. With
     * 5 questions at index 4, the next id makes the index 5, which fails the bound check and
     * finishes. The previous id at index 0 makes it -1 and also finishes. updateNavButtons still
     * runs after finish() and clamps -1 back to 0.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_question: {
                questionIndex++;
                if (questionIndex < details.size()) {
                    showQuestion();
                } else {
                    finish();
                }
                break;
            }
            case R.id.btn_last_question: {
                questionIndex--;
                if (questionIndex >= 0) {
                    showQuestion();
                } else {
                    finish();
                }
                break;
            }

            default: {
                return;
            }
        }
        updateNavButtons();
    }

    public final void updateNavButtons() {
        // An index of 0 or below greys out the first button with a stroke width of 1; otherwise
        // the button takes the theme colour with no stroke.
        if (questionIndex <= 0) {
            questionIndex = 0;
            binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.color999999));
            binding.firstButton.setBackgroundColor(Color.WHITE);
            binding.firstButton.setStrokeData(1, ColorStateList.valueOf(Color.parseColor("#999999")));
        } else {
            binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            binding.firstButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTheme));
            binding.firstButton.setStrokeData(0, ColorStateList.valueOf(Color.parseColor("#999999")));
        }
        // The second button uses the active style on every question except the last.
        if (questionIndex < details.size() - 1) {
            binding.secondButton.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            binding.secondButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTheme));
            binding.secondButton.setStrokeData(0, ColorStateList.valueOf(Color.parseColor("#999999")));
        } else {
            binding.secondButton.setTextColor(ContextCompat.getColor(this, R.color.color999999));
            binding.secondButton.setBackgroundColor(Color.WHITE);
            binding.secondButton.setStrokeData(1, ColorStateList.valueOf(Color.parseColor("#999999")));
        }
        questionNumber = questionIndex + 1;
        binding.answeredText.setText(questionNumber + "");

        // On the last question the second button is made active again, overriding the grey style
        // set just above, and gets a different label. For 5 questions this happens at index 4.
        if(questionIndex == details.size() - 1) {
            binding.secondButton.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            binding.secondButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTheme));
            binding.secondButton.setStrokeData(0, ColorStateList.valueOf(Color.parseColor("#999999")));
            binding.secondButton.setText("我的习题");
        } else {
            binding.secondButton.setText("下一题");
        }

        // Likewise, index 0 overrides the grey first-button style with the active one and its own
        // label, so at either end the button stays styled as active.
        if (questionIndex <= 0) {
            questionIndex = 0;
            binding.firstButton.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            binding.firstButton.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTheme));
            binding.firstButton.setStrokeData(0, ColorStateList.valueOf(Color.parseColor("#999999")));
            binding.firstButton.setText("返回");
        } else {
            binding.firstButton.setText("上一题");
        }
    }

    public final void showQuestion() {
        // Throws if questionIndex is outside details, so callers check the bounds first and
        // refreshView returns early on an empty list.
        ExerciseReviewDetail review = details.get(questionIndex);
        // Type 1 gets one label; every other value gets the other.
        binding.typeText.setText(review.getQuestionType() == 1 ? "单选题" : "多选题");

        binding.questionText.setText(review.getQuestionContent());
        binding.analysisText.setText(review.getQuestionAnalyze());

        options.clear();
        options.addAll(review.getOptions());

        for (ExerciseReviewDetail.ExerciseReviewOption option : options) {
            // An option is marked selected or correct when its code is in the submitted or the
            // correct answers; a null answer list marks nothing.
            option.setSelected(review.getSubmitAnswers() != null && review.getSubmitAnswers().contains(option.getOptionCode()));
            option.setCorrectAnswer(review.getCorrectAnswers() != null && review.getCorrectAnswers().contains(option.getOptionCode()));
        }
        adapter.notifyDataSetChanged();

        updateQuestionNumber();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_exercise_review);

        titleBar = TitleBar.create(this);
        titleBar.setTitleText("习题");
        titleBar.setStatusBarColor(R.color.colorWhite);
        // The title bar's back button and the system back key both go through goBack.
        titleBar.getBackButton().setOnClickListener(view -> goBack());

        exerciseHistoryId = getIntent().getIntExtra("exerciseHistoryId", -1);

        reviewMode = getIntent().getBooleanExtra("reviewMode", false);

        adapter = new ExerciseReviewOptionAdapter(R.layout.item_recycle_exercise_question, options, this, reviewMode);
        binding.exerciseList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.exerciseList.setAdapter(adapter);

        // Exposes this activity to the layout's bindings.
        binding.setActivity(this);

        binding.cardView.setVisibility(reviewMode ? View.VISIBLE: View.GONE);

        loadDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
