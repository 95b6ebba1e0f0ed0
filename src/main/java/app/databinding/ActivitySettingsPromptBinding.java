/*
 * Abstract base that keeps four setting rows of the same widget type as public final fields. Each
 * row is assigned once from the constructor arguments, after ViewDataBinding has received the
 * component, root and local field count. A subclass maps the layout and passes the rows in; this
 * class holds no flags or binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.widget.QMUICommonItemView;

/**
 * Holds the four setting rows of a layout. Subclasses must pass them in constructor order: alarm,
 * alarmShake, shake, studyPrompt.
 */
public abstract class ActivitySettingsPromptBinding extends ViewDataBinding {
    @NonNull
    public final QMUICommonItemView alarm;
    @NonNull
    public final QMUICommonItemView alarmShake;
    @NonNull
    public final QMUICommonItemView shake;
    @NonNull
    public final QMUICommonItemView studyPrompt;

    /**
     * All four are the same type, so a swapped argument compiles and binds the wrong row.
     */
    public ActivitySettingsPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUICommonItemView alarm, QMUICommonItemView alarmShake, QMUICommonItemView shake, QMUICommonItemView studyPrompt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarm = alarm;
        this.alarmShake = alarmShake;
        this.shake = shake;
        this.studyPrompt = studyPrompt;
    }
}
