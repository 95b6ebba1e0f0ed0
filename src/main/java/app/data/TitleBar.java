/*
 * Wraps the shared title-bar views of an activity. The constructor looks each view up by id once
 * and wires the back button to finish the activity. The setters change the text, status-bar color
 * and divider visibility, and each returns the same instance so calls can be chained. The
 * activity's content view must already be set before create is called.
 */
package app.data;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvario.xiangzhi.R;

import app.util.ScreenUtils;

public class TitleBar {

    public final Activity activity;
    public final TextView backButton;
    public final TextView saveButton;
    public final TextView titleView;
    public final RelativeLayout titleBarLayout;
    public final View statusBar;
    public final View divider;

    /**
     * Views are looked up right away. A missing back-button id throws here when its listener is
     * attached, and any other missing id throws later, in the setter that uses it.
     */
    public TitleBar(Activity activity) {
        this.activity = activity;
        backButton = activity.findViewById(R.id.appBack);
        saveButton = activity.findViewById(R.id.appSave);
        titleView = activity.findViewById(R.id.appTitle);
        statusBar = activity.findViewById(R.id.appStatusBar);
        titleBarLayout = activity.findViewById(R.id.appTitleBar);
        divider = activity.findViewById(R.id.lineView);
        backButton.setOnClickListener(v -> this.activity.finish());
    }

    public static TitleBar create(Activity activity) {
        return new TitleBar(activity);
    }

    public TextView getBackButton() {
        return backButton;
    }

    public TextView getSaveButton() {
        return saveButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public RelativeLayout getTitleBarLayout() {
        return titleBarLayout;
    }

    public TitleBar setSaveText(String text) {
        saveButton.setText(text);
        return this;
    }

    public TitleBar setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    /**
     * color is a color resource id, resolved by ContextCompat.getColor, not a packed ARGB value. A
     * raw color int here fails the resource lookup.
     */
    public TitleBar setStatusBarColor(int color) {
        // 设置状态栏的高度
        ScreenUtils.setHeight(statusBar, ScreenUtils.getStatusBarHeight(activity));
        statusBar.setVisibility(View.VISIBLE);
        statusBar.setBackgroundColor(ContextCompat.getColor(activity, color));
        return this;
    }

    /**
     * visibility takes View.VISIBLE, INVISIBLE or GONE.
     */
    public TitleBar setDividerVisibility(int visibility) {
        divider.setVisibility(visibility);
        return this;
    }

}
