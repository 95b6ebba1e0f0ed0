/*
 * Base binding for a SettingsActivity screen. It holds eight QMUICommonItemView rows as public
 * final fields named by position, plus the activity variable. A subclass passes the rows in and
 * implements setActivity to store the activity.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.activity.settings.SettingsActivity;
import com.obvario.xiangzhi.widget.QMUICommonItemView;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
    // views
    public final QMUICommonItemView itemFirst;
    public final QMUICommonItemView itemSecond;
    public final QMUICommonItemView itemThird;
    public final QMUICommonItemView itemFourth;
    public final QMUICommonItemView itemFifth;
    public final QMUICommonItemView itemSixth;
    public final QMUICommonItemView itemSeventh;
    public final QMUICommonItemView itemEighth;
    // variables
    public SettingsActivity activity;

    public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUICommonItemView themeItem
        , QMUICommonItemView itemProtocol
        , QMUICommonItemView itemModifyLogin
        , QMUICommonItemView itemModifyName
        , QMUICommonItemView itemModifyHeader
        , QMUICommonItemView itemFontSize
        , QMUICommonItemView itemModifyPsw
        , QMUICommonItemView itemFollowSystem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are numbered by parameter position, not by meaning: itemFirst takes themeItem,
        // itemSecond takes itemProtocol, and so on to itemEighth from itemFollowSystem. Code using
        // these fields must know that order.
        this.itemFirst = themeItem;
        this.itemSecond = itemProtocol;
        this.itemThird = itemModifyLogin;
        this.itemFourth = itemModifyName;
        this.itemFifth = itemModifyHeader;
        this.itemSixth = itemFontSize;
        this.itemSeventh = itemModifyPsw;
        this.itemEighth = itemFollowSystem;
    }
    public abstract void setActivity(SettingsActivity Activity);

}
