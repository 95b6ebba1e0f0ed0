/*
 * Manages four prompt switches. A master study-prompt switch gates three mode switches (alarm,
 * shake, alarm plus shake), which act as a single choice. The mode switches start unclickable.
 * Checking the master makes them clickable, and unchecking it locks and unchecks all three.
 * Checking any one mode unchecks the other two.
 */
package com.obvario.xiangzhi.activity.settings;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;

import app.base.BaseActivity;
import app.data.TitleBar;
import app.databinding.ActivitySettingsPromptBinding;

public class SettingsPromptActivity extends BaseActivity {

    public ActivitySettingsPromptBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_prompt);
        
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("提示音设置");
        titleBar.setStatusBarColor(R.color.colorWhite);

        // Locked at start whatever the master's initial state is; they unlock only when the master
        // switch's listener fires with true.
        binding.alarm.getSwitch().setClickable(false);
        binding.shake.getSwitch().setClickable(false);
        binding.alarmShake.getSwitch().setClickable(false);
        
        binding.studyPrompt.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            CheckBox alarmSwitch = binding.alarm.getSwitch();
            if(isChecked) {
                alarmSwitch.setClickable(true);
                binding.shake.getSwitch().setClickable(true);
                binding.alarmShake.getSwitch().setClickable(true);
            } else {
                alarmSwitch.setClickable(false);
                binding.shake.getSwitch().setClickable(false);
                binding.alarmShake.getSwitch().setClickable(false);
                // Unchecking these fires the mode listeners, but with isChecked false those
                // listeners change nothing.
                binding.alarm.getSwitch().setChecked(false);
                binding.shake.getSwitch().setChecked(false);
                binding.alarmShake.getSwitch().setChecked(false);
            }
        });

        binding.alarm.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking the other two runs their listeners with false, so the chain of updates
            // stops after one step.
            if(isChecked) {
                binding.shake.getSwitch().setChecked(false);
                binding.alarmShake.getSwitch().setChecked(false);
            }
        });
        
        binding.shake.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                binding.alarm.getSwitch().setChecked(false);
                binding.alarmShake.getSwitch().setChecked(false);
            }
        });

        binding.alarmShake.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                binding.alarm.getSwitch().setChecked(false);
                binding.shake.getSwitch().setChecked(false);
            }
        });
    }
}
