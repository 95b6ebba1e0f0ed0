/*
 * Abstract binding for a two-button sex choice. Of the views a subclass passes in, only the radio
 * group is kept as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SexRadioBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup sexGroup;

    public SexRadioBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton girlButton, RadioButton manButton, RadioGroup sexGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sexGroup = sexGroup;
    }
}
