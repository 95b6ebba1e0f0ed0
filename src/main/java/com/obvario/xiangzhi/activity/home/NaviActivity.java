/*
 * Hosts the four-tab main screen. initTabs builds the fragment pager and a bottom indicator whose
 * tab views swap icon and text colour when selected, then loadMessages reads the locally stored
 * messages and shows the new-message dot when any of them is a new arrival. onCreate also starts
 * an update check and registers with EventBus, which onDestroy undoes; a logout event finishes the
 * activity and a notification-arrival event reloads the messages. The push alias and school tag
 * are bound from stored user info, or cleared when none is stored, and leaving needs two back
 * presses within 1.5 seconds.
 */
package com.obvario.xiangzhi.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.LocalMessage;
import com.obvario.xiangzhi.bean.UpdateBean;
import com.obvario.xiangzhi.bean.events.LoginOutMessage;
import com.obvario.xiangzhi.bean.events.NotifcationArrivalMessage;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.fragment.home.MessageListFragment;
import app.fragment.home.MyFragment;
import app.fragment.home.StudyFragment;
import app.fragment.home.HomeFragment;
import app.adapter.ListFragmentPagerAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.databinding.NaviBinding;
import app.dialog.UpdateDialog;
import app.util.AppPrefs;
import app.util.VersionUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NaviActivity extends BaseActivity {

    public NaviBinding binding;

    public Context context;

    public final List<Fragment> fragments = new ArrayList<>();

    /**
     * titles, icons and checkedIcons are parallel arrays indexed by tab position, in the same
     * order as the fragments added in initTabs; titles.length sets the tab count.
     */
    public final String[] titles = new String[] {"首页", "学习", "消息", "我的"};

    public final int[] icons = new int[] {R.mipmap.ic_navi_home, R.mipmap.ic_navi_learn, R.mipmap.ic_navi_message, R.mipmap.ic_navi_my};

    public final int[] checkedIcons = new int[] {R.mipmap.ic_navi_home_check, R.mipmap.ic_navi_learn_check, R.mipmap.ic_navi_message_check, R.mipmap.ic_navi_my_check};

    public UpdateBean updateBean;

    public UpdateDialog updateDialog;

    /**
     * Set by the first back press and cleared again by a runnable posted 1500 ms later.
     */
    public boolean backPressedOnce = false;

    /**
     * Reused list whose contents loadMessages replaces and updateNewIconVisibility scans.
     */
    public List<LocalMessage> messages;

    public NaviActivity() {
        // Created here so it already exists when onCreate reaches loadMessages through initTabs.
        this.messages = new ArrayList<>();
    }

    public final void checkUpdate() {
        OkGo.<UpdateBean>get("http://api.example/api/common/app/checkUpdate/1").execute(new JsonCallback<UpdateBean>(new TypeToken<UpdateBean>(){}.getType()) {
            @Override
            public void handleError(String error, Response<UpdateBean> response) {
                super.handleError(error, response);
            }
            @Override
            public void handleSuccess(String message, Response<UpdateBean> response) {
                UpdateBean bean = response.body();
                // Show the update dialog only when the server version is newer
                if (bean != null && VersionUtils.compareVersions(VersionUtils.getVersionName(context), bean.getVersion()) < 0) {
                    updateBean = bean;
                    if (updateBean != null) {
                        // The listener only dismisses; it reads the updateDialog field, which is
                        // assigned before the dialog can be shown or clicked.
                        updateDialog = new UpdateDialog(v -> updateDialog.dismiss());
                        Bundle arguments = new Bundle();
                        // Passing the bean as a Serializable fragment argument keeps it with the
                        // dialog if the fragment is recreated.
                        arguments.putSerializable("updateBean", updateBean);
                        updateDialog.setArguments(arguments);
                        updateDialog.show(getSupportFragmentManager(), "APP_UPDATE");
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // e.g. a press at 0 ms shows the toast and sets the flag, and a second press before 1500
        // ms reaches super and leaves; a later press starts over. The view is used here only to
        // post the delayed reset.
        if (!backPressedOnce) {
            showToast("再按一次返回退出应用");
            backPressedOnce = true;
            binding.magicIndicator.postDelayed(() -> backPressedOnce = false, 1500);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_navi);

        // Must be set before initTabs, which builds the CommonNavigator from this context.
        context = this;

        initTabs();
        checkUpdate();

        // Paired with the unregister in onDestroy; both event handlers below depend on it.
        EventBus.getDefault().register(this);

        // Bind the JPush alias and school tag for a logged-in user, otherwise clear them
        String userInfoStr = AppPrefs.getUserInfo(this);
        if (!TextUtils.isEmpty(userInfoStr)) {
            try {
                JSONObject userInfo = new JSONObject(userInfoStr);
                // The current time, cast to int, serves as the sequence number for each push call.
                JPushInterface.setAlias(this, (int)System.currentTimeMillis(), "" + userInfo.getInt("userId"));
                // The stored tags are read, the school tag is added, the set is saved and then
                // read back for setTags, so tags saved earlier are sent along with it; e.g. stored
                // {a} with schoolId 12 gives {a, school_12}, and an existing tag is not added
                // twice because the tags are held in a Set.
                Set<String> tagsSet = AppPrefs.getJpushTags(context);
                tagsSet.add("school_" + userInfo.getInt("schoolId"));
                AppPrefs.setJpushTags(context, tagsSet);
                JPushInterface.setTags(context, (int)System.currentTimeMillis(), AppPrefs.getJpushTags(context));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            JPushInterface.cleanTags(this, (int)System.currentTimeMillis());
            JPushInterface.deleteAlias(this, (int)System.currentTimeMillis());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(LoginOutMessage message) {
        // On logout the tab screen closes instead of staying on stale user data.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(NotifcationArrivalMessage message) {
        loadMessages();
    }

    public final void initTabs() {
        // The order of these adds is the tab order and must match the titles and icon arrays.
        fragments.add(new HomeFragment());
        fragments.add(new StudyFragment());
        fragments.add(new MessageListFragment());
        fragments.add(new MyFragment());

        ListFragmentPagerAdapter pagerAdapter = new ListFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(1);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the tabs evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; selection shows only through each title view's icon
                // and colour.
                return null;
            }

            @SuppressLint("InflateParams")
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
                // Inflated with no parent, which is why the lint warning is suppressed; the view
                // is then set as the title view's content.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_home_pager_tab, null);
                ImageView imageView = view.findViewById(R.id.title_img);
                TextView textView = view.findViewById(R.id.title_text);
                textView.setText(titles[index]);
                imageView.setImageResource(icons[index]);
                pagerTitleView.setContentView(view);
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                        imageView.setImageResource(icons[index]);
                    }
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) { }
                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.colorTheme));
                        imageView.setImageResource(checkedIcons[index]);
                        // Index 3, the last tab, switches the status bar to dark mode; every other
                        // tab uses light mode.
                        if (index == 3) {
                            QMUIStatusBarHelper.setStatusBarDarkMode(NaviActivity.this);
                        } else {
                            QMUIStatusBarHelper.setStatusBarLightMode(NaviActivity.this);
                        }
                    }
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) { }
                });
                // Tapping a tab jumps straight to its page without a scroll animation.
                pagerTitleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index, false));
                return pagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so swipes update the selected tab.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        loadMessages();
    }

    public final void loadMessages() {
        String messageStr = AppPrefs.getLocalMessages(this);
        // When nothing is stored, the current list is kept unchanged and only the dot is
        // refreshed.
        if (!TextUtils.isEmpty(messageStr)) {
            Type msgType = new TypeToken<List<LocalMessage>>(){}.getType();
            // Parsed with a TypeToken so Gson builds a List of LocalMessage rather than raw maps.
            List<LocalMessage> localMessages = new Gson().fromJson(messageStr, msgType);
            messages.clear();
            messages.addAll(localMessages);
        }
        updateNewIconVisibility();
    }

    public final void updateNewIconVisibility() {
        // Hidden first, then shown at the first new arrival found, so an empty list leaves the dot
        // hidden; INVISIBLE still keeps the dot's layout space.
        findViewById(R.id.v_new_icon).setVisibility(View.INVISIBLE);
        for (LocalMessage localMessage : messages) {
            if (localMessage.getNewArrival()) {
                findViewById(R.id.v_new_icon).setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
