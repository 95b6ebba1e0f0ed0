/*
 * Abstract base for the sign binding that keeps the grid, confirm button and the seven-day bonus
 * and sign number texts as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.widget.BaseTextView;

public abstract class SignBindingBase extends ViewDataBinding {
    public final GridView gridView;
    /**
     * A plain Button, slot 5 in SignBinding; a different view type at that id would throw
     * ClassCastException at construction.
     */
    public final Button confirmButton;
    public final BaseTextView sevenDayBonusText;
    public final BaseTextView signNumberText;

    public SignBindingBase(Object bindingComponent, View root, int localFieldCount, GridView gridView, Button confirmButton, BaseTextView sevenDayBonusText, BaseTextView signIntegralText, BaseTextView signNumberText) {
        super(bindingComponent, root, localFieldCount);
        this.gridView = gridView;
        this.confirmButton = confirmButton;
        this.sevenDayBonusText = sevenDayBonusText;
        this.signNumberText = signNumberText;
    }
}
