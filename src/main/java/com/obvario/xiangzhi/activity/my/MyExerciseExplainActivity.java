/*
 * Shows the exercise set for one chapter and its past attempts. loadExerciseInfo fetches it by
 * chapterId, bindExerciseInfo fills the labels and the history list, and myClick's start button
 * decides what to open next. When the server says no further attempt is allowed, that button opens
 * the first history entry in MyExerciseReviewActivity with reviewMode true; otherwise it starts
 * MyExerciseDoingActivity and closes this screen. Tapping any history row opens that attempt with
 * reviewMode false, and until a load succeeds exerciseInfo is null and the start button does
 * nothing.
 */
package com.obvario.xiangzhi.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.GetMyExerciseOut;

import app.adapter.ExerciseHistoryAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.ExerciseExplainBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 习题说明
 */
public class MyExerciseExplainActivity extends BaseActivity {
    //当前对象
    public MyExerciseExplainActivity activity;
    //绑定视图
    public ExerciseExplainBinding binding;
    //适配器
    public ExerciseHistoryAdapter historyAdapter;
    //历史记录
    public final List<GetMyExerciseOut.ExerciseHistory> histories = new ArrayList<>();
    //练习信息
    public GetMyExerciseOut exerciseInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        //绑定视图
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_exercise_explain);
        //设置标题栏
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("习题说明");
        titleBar.setStatusBarColor(R.color.colorWhite);
        //准备适配器
        historyAdapter = new ExerciseHistoryAdapter(R.layout.item_recycle_exercise_score, histories, this);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(activity, MyExerciseReviewActivity.class);
                intent.putExtra("exerciseHistoryId", histories.get(position).getExerciseHistoryId());
                intent.putExtra("reviewMode", false);
                // Unlike the start path, this screen stays open underneath.
                startActivity(intent);
            }
        });
        //设置列表为垂直布局
        binding.scoreList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置列表分割线
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.shape_rv_divider_item)));
        binding.scoreList.addItemDecoration(decoration);
        //设置列表适配器
        binding.scoreList.setAdapter(historyAdapter);
        binding.setActivity(this);
        // The empty-state view starts hidden and is only shown by handleError.
        binding.noExerciseInfo.setVisibility(View.GONE);
        //加载练习信息
        loadExerciseInfo();
    }

    /**
     * 处理点击事件
     *
     * @param view 点击视图
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start_exercise:
                if (exerciseInfo != null) {
                    if (!exerciseInfo.isCanExercise()) {
                        //查看最新的试卷
                        if(histories.size()>0) {
                            Intent intent = new Intent(activity, MyExerciseReviewActivity.class);
                            intent.putExtra("exerciseHistoryId", histories.get(0).getExerciseHistoryId());
                            intent.putExtra("reviewMode", true);
                            startActivity(intent);
                        }
                    } else {
                        //开始做题
                        Intent intent = new Intent(this, MyExerciseDoingActivity.class);
                        // exerciseTime is the limit in minutes, which MyExerciseDoingActivity
                        // multiplies by 60 for its countdown; chapterId is forwarded so the result
                        // screen's redo button can come back to this chapter.
                        intent.putExtra("chapterId", getIntent().getIntExtra("chapterId", -1));
                        intent.putExtra("exerciseId", exerciseInfo.getExerciseId());
                        intent.putExtra("exerciseTime", exerciseInfo.getExerciseDuration());
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 绑定信息
     */
    public final void bindExerciseInfo() {
        // Each view gets the value named in its label text, not the one its binding name suggests;
        // exerciseTotalScore, for one, shows the title.
        binding.exerciseTotalScore.setText(exerciseInfo.getExerciseTitle());
        binding.exerciseEffective.setText("题目类型：" + exerciseInfo.getQuestionType());
        binding.exerciseTime.setText("题目满分：" + exerciseInfo.getExerciseScore());
        binding.exerciseName.setText("题目数量："+exerciseInfo.getQuestionNum());
        binding.exerciseCount.setText("题目限时：" + exerciseInfo.getExerciseDuration() + "分钟");
        // A null remaining count means there is no limit, and 不限 is shown in place of a number.
        binding.exerciseType.setText("剩余次数："+(exerciseInfo.getLeftExerciseTimes() == null ? "不限" : exerciseInfo.getLeftExerciseTimes()) + "次");
        // Entries are appended; this runs once per successful load, so the list starts empty.
        histories.addAll(exerciseInfo.getExerciseHistory());
        historyAdapter.notifyDataSetChanged();
        // With no attempts the score card is hidden.
        if(histories.size()==0){
            binding.scoreCard.setVisibility(View.GONE);
        }
        // The label changes when no attempt is allowed, matching the review path in myClick.
        if (!exerciseInfo.isCanExercise()) {
            binding.actionButton.setText("查看解析");
        }
    }


    /**
     * 加载练习信息
     */
    public final void loadExerciseInfo() {
        OkGo.<GetMyExerciseOut>get("http://service.course.example/api/my/chapters/" + getIntent().getIntExtra("chapterId", -1) + "/exercise").execute(new JsonCallback<GetMyExerciseOut>(new TypeToken<GetMyExerciseOut>() {/*标准的Json解析*/
        }.getType()) {
            @Override
            public void handleError(String errorMessage, Response<GetMyExerciseOut> response) {
                super.handleError(errorMessage, response);
                // On failure the info panel is replaced by the empty-state view and exerciseInfo
                // stays null.
                binding.noExerciseInfo.setVisibility(View.VISIBLE);
                binding.exerciseInfo.setVisibility(View.GONE);
            }

            @Override
            public void handleSuccess(String msg, Response<GetMyExerciseOut> response) {
                // exerciseInfo is set before binding because bindExerciseInfo reads only that
                // field.
                exerciseInfo = response.body();
                bindExerciseInfo();
            }
        });
    }

}
