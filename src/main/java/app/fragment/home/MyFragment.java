/*
 * Shows the signed-in user's profile card and routes taps on its entries to other screens.
 * handleClick maps a clicked view id to a target activity; the layout gets this fragment through
 * its binding, so layout expressions can call that method. Each onResume either fetches the
 * profile from the server or, when logged out, resets the card to placeholder text and zero
 * counts. loadUserInfo and handleClick use the activity and binding fields, so onCreateView must
 * run before either of them.
 */
package app.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;
import com.obvario.xiangzhi.activity.FeedbackActivity;
import com.obvario.xiangzhi.activity.RechargeActivity;
import com.obvario.xiangzhi.activity.TradingRecordActivity;
import com.obvario.xiangzhi.activity.account.LoginModeActivity;
import com.obvario.xiangzhi.activity.alter.MyInfoActivity;
import com.obvario.xiangzhi.activity.collect.CollectActivity;
import com.obvario.xiangzhi.activity.daily_reward.DailyRewardActivity;
import com.obvario.xiangzhi.activity.fans_follow.FollowActivity;
import com.obvario.xiangzhi.activity.my.DailySignActivity;
import com.obvario.xiangzhi.activity.my.MyCourseActivity;
import com.obvario.xiangzhi.activity.my.MyExamActivity;
import com.obvario.xiangzhi.activity.my.MyExerciseCourseActivity;
import com.obvario.xiangzhi.activity.my.MyNotesCourseActivity;
import com.obvario.xiangzhi.activity.my.MyReadCourseActivity;
import com.obvario.xiangzhi.activity.my.StudyRecordActivity;
import com.obvario.xiangzhi.activity.settings.SettingsActivity;
import com.obvario.xiangzhi.bean.UserInformation;

import androidx.databinding.DataBindingUtil;
import com.google.gson.reflect.TypeToken;
import app.base.BaseFragment;
import app.base.JsonCallback;
import app.databinding.FragmentMyBinding;
import app.util.AppPrefs;
import app.util.GsonProvider;
import app.util.ScreenUtils;

/**
 * 个人
 */
public class MyFragment extends BaseFragment {
    /**
     * Assigned in onCreateView. The click handler and the network callback both read it.
     */
    private androidx.fragment.app.FragmentActivity activity;
    /**
     * Assigned in onCreateView. onResume and the success callback write into its views.
     */
    private FragmentMyBinding binding;

    /**
     * Most cases only choose a class and fall through to startPage at the end. The settings and
     * sign-in cases start their own intents and return early. An id that matches no case leaves
     * cls null, so the tap does nothing.
     */
    public void handleClick(View view) {
        Class<?> cls = null;
        switch (view.getId()) {
            case R.id.bt_go_recharge://充值
                cls = RechargeActivity.class;
                break;

            case R.id.civ_award://每日奖励
                cls = DailyRewardActivity.class;
                break;

            case R.id.civ_feedback://意见反馈
                cls = FeedbackActivity.class;
                break;

            // Opens settings with a plain startActivity and returns, so startPage is skipped for
            // this entry.
            case R.id.civ_settings://设置
                startActivity(new Intent(activity, SettingsActivity.class));
                return;

            // The login flag is read at tap time, so a logged-out user is sent to the login-mode
            // screen instead of the sign-in page.
            case R.id.civ_sign://签到
                Intent intent;
                if (ThisApplication.isLoggedIn) {
                    intent = new Intent(getHostActivity(), DailySignActivity.class);
                } else {
                    intent = new Intent(getHostActivity(), LoginModeActivity.class);
                }
                startActivity(intent);
                return;

            case R.id.ll_collect://收藏
                cls = CollectActivity.class;
                break;

            case R.id.ll_follow://关注
                cls = FollowActivity.class;
                break;

            case R.id.rl_my_msg://基本资料
                cls = MyInfoActivity.class;
                break;

            case R.id.tv_bill_record://我的账单
                cls = TradingRecordActivity.class;
                break;

            case R.id.tv_course://我的课程
                cls = MyCourseActivity.class;
                break;

            case R.id.tv_exam://我的考试
                cls = MyExamActivity.class;
                break;

            case R.id.tv_notes://笔记
                cls = MyNotesCourseActivity.class;
                break;

            case R.id.tv_questions://试题
                cls = MyExerciseCourseActivity.class;
                break;

            case R.id.tv_read://阅读
                cls = MyReadCourseActivity.class;
                break;

            case R.id.tv_study_data://学习记录
                cls = StudyRecordActivity.class;
                break;
        }

        // Null here means the view id matched none of the cases above.
        if(cls!=null)
        startPage(cls);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
        // Assigned before the status-bar lookup on the next line, which needs the host activity.
        activity = getHostActivity();

        ScreenUtils.setStatusBarPadding(binding.divider, ScreenUtils.getStatusBarHeight(activity));

        // Exposes this fragment as a binding variable, which lets layout expressions reach
        // handleClick.
        binding.setFragment(this);

        // Each of the four icons keeps its own params, with their constraints, sized 26 by 26.
        int size = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(activity, 26);
        // The lambda sets width and height on the params it receives and returns that same object.
        // For example, 26 dp at a density of 3 becomes 78 px.
        com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView.LayoutParamConfig iconSize = appliedParams -> {
            appliedParams.width = size;
            appliedParams.height = size;
            return appliedParams;
        };
        binding.civSettings.updateImageViewLp(iconSize);
        binding.civSign.updateImageViewLp(iconSize);
        binding.civAward.updateImageViewLp(iconSize);
        binding.civFeedback.updateImageViewLp(iconSize);


        return binding.getRoot();
    }

    /**
     * Runs every time the screen becomes visible again, so a login, logout or profile edit done
     * elsewhere shows up on return.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (ThisApplication.isLoggedIn) {
            loadUserInfo();
        } else {
            // The reset clears what an earlier logged-in session put into these views.
            binding.avatar.setImageResource(com.jph.takephoto.R.mipmap.ic_launcher);
            binding.nickname.setText("请登录");
            binding.signature.setText("请登录");
            binding.collectCount.setText("0");
            binding.followCount.setText("0");
        }
    }


    /**
     * Issues a GET whose body is parsed into UserInformation through the TypeToken type. Only the
     * success path is overridden here; other outcomes follow JsonCallback's defaults.
     */
    private void loadUserInfo() {
        com.lzy.okgo.OkGo.<UserInformation>get("https://api.school.example/api/my/info")
                .execute(new JsonCallback<UserInformation>(new TypeToken<UserInformation>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String msg, com.lzy.okgo.model.Response<UserInformation> response) {

                        UserInformation ui = response.body();
                        // Serialises the whole record with the shared Gson instance and passes it
                        // to AppPrefs before any view is filled.
                        AppPrefs.setUserInfo(activity, GsonProvider.getGson().toJson(ui));

                        // Glide shows default_img while the image loads and the round launcher
                        // icon if the load fails.
                        Glide.with(activity)
                                .load(ui.getUserImg()).placeholder(R.drawable.default_img)
                                .error(R.mipmap.ic_launcher_round)
                                .into(binding.avatar);


                        // A null or empty name shows a prompt to set a nickname instead.
                        binding.nickname.setText(TextUtils.isEmpty(ui.getUserName()) ? "请设置昵称" : ui.getUserName());

                        String signature = ui.getUserSignature();
                        binding.signature.setText(TextUtils.isEmpty(signature) ? "这个家伙很懒，什么都没有写~" : signature);

                        // The counts arrive as boxed Integers. Unboxing a null would throw, so
                        // null is mapped to 0 first, for both counts.
                        int followCount = ui.getAttentionNumber() == null ? 0 : ui.getAttentionNumber();
                        binding.followCount.setText(String.valueOf(followCount));

                        int collectCount = ui.getCollectNumber() == null ? 0 : ui.getCollectNumber();
                        binding.collectCount.setText(String.valueOf(collectCount));
                    }
                });
    }
}
