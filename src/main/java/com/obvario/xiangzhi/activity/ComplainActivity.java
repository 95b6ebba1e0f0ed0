/*
 * Settings screen for three alert switches: alarm, vibration and sound. onCreate reads each switch
 * from AppPrefs, complainClick flips and saves it, and refreshSwitches draws it. After every tap,
 * complainClick also builds a JPush notification builder from the current alarm and vibrate values
 * and registers it as builder 1, which sets the alerts later push notifications use.
 */
package com.obvario.xiangzhi.activity;

import android.app.Notification;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.base.BaseActivity;
import app.data.TitleBar;
import app.databinding.ComplainBinding;
import app.util.AppPrefs;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.obvario.xiangzhi.R;

public class ComplainActivity extends BaseActivity {

    public ComplainBinding binding;
    public boolean soundEnabled;
    public boolean alarmEnabled;
    public boolean vibrateEnabled;

    /**
     * Receives the tapped view through data binding, since binding.setActivity hands this activity
     * to the layout. The view id picks which flag flips.
     */
    public void complainClick(View view) {
        switch (view.getId()) {
            case R.id.iv_alarm_switch:
                alarmEnabled = !alarmEnabled;
                AppPrefs.setAlarmEnabled(this, alarmEnabled);
                refreshSwitches();
                break;
            case R.id.iv_vibrate_switch:
                vibrateEnabled = !vibrateEnabled;
                AppPrefs.setVibrateEnabled(this, vibrateEnabled);
                refreshSwitches();
                break;
            case R.id.iv_sound_switch:
                soundEnabled = !soundEnabled;
                AppPrefs.setSoundEnabled(this, soundEnabled);
                refreshSwitches();
                break;
        }
        // Runs on every call, even when the id matched no case, so the builder always reflects the
        // current flags.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        // Notifications are dismissed when tapped and may flash the light.
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE
                | Notification.DEFAULT_LIGHTS; //设置震动，呼吸灯光等提醒
        // Only alarm and vibrate choose the defaults, and lights are always kept. Both on keeps
        // sound, vibrate and lights; both off gives lights only; vibrate alone adds vibrate; alarm
        // alone adds sound.
        if (!vibrateEnabled && !alarmEnabled) {
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        }
        if (vibrateEnabled && !alarmEnabled) {
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        }
        if (!vibrateEnabled && alarmEnabled) {
            builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
        }
        // Registers the builder with JPush under id 1.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    /**
     * firstImage shows the alarm state, secondImage sound and thirdImage vibrate.
     */
    public final void refreshSwitches() {
        binding.secondImage.setImageResource(soundEnabled ?
                R.mipmap.icon_switch_on : R.mipmap.icon_switch_off);
        binding.firstImage.setImageResource(alarmEnabled ?
                R.mipmap.icon_switch_on : R.mipmap.icon_switch_off);
        binding.thirdImage.setImageResource(vibrateEnabled ?
                R.mipmap.icon_switch_on : R.mipmap.icon_switch_off);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complain);
        binding.setActivity(this);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("提示音设置");
        titleBar.setStatusBarColor(R.color.colorWhite);
        soundEnabled = AppPrefs.isSoundEnabled(this);
        alarmEnabled = AppPrefs.isAlarmEnabled(this);
        vibrateEnabled = AppPrefs.isVibrateEnabled(this);
        refreshSwitches();
    }
}
