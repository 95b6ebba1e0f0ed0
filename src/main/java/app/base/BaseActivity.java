/*
 * Base screen that pins font scaling at 1, makes the status bar translucent with dark icons on
 * create, and cancels its tagged OkGo requests on destroy. It also inherits the slide transitions
 * of TransitionActivity.
 */
package app.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import app.util.ToastUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends TransitionActivity {

    /**
     * Does nothing when the id is not found in the current layout.
     */
    public void setTextById(int id, String text){
        TextView tv = findViewById(id);
        if (tv != null){
            tv.setText(text);
        }
    }

    public void showToast(String message){
        ToastUtil.showToast(this, message);
    }

    //固定字体缩放为1，不随系统字体大小变化
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // The configuration is changed in place and written back with updateConfiguration, so
        // later resource lookups see scale 1.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests tagged with this activity are cancelled.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }
}
