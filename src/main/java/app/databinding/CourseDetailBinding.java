/*
 * Wraps a course-detail layout that binds no expressions and only resolves views into typed
 * fields. The constructor maps the root into a 27-slot array using the id table, passes most slots
 * to the base class, keeps slots 0 and 1 itself, and clears the tags on slots 0 to 2. markDirty,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 * executeBindings only zeroes the flag, so a rebind never touches a view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.R;

public class CourseDetailBinding extends ActivityCourseInfoBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static{
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slots 0 to 2
        // have no entry here; they are the tagged views whose tags the constructor clears, with
        // rootFrame at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.ll_comment_reply, 3);
            sViewsWithIds.put(R.id.smartRefreshLayout, 4);
            sViewsWithIds.put(R.id.rl_header, 5);
            sViewsWithIds.put(R.id.iv_course_img, 6);
            sViewsWithIds.put(R.id.tv_learn_num, 7);
            sViewsWithIds.put(R.id.fl_course_fav, 8);
            sViewsWithIds.put(R.id.iv_course_fav, 9);
            sViewsWithIds.put(R.id.rl_professor_info, 10);
            sViewsWithIds.put(R.id.iv_head, 11);
            sViewsWithIds.put(R.id.tv_name, 12);
            sViewsWithIds.put(R.id.tv_professor_description, 13);
            sViewsWithIds.put(R.id.fl_jia_guanzhu, 14);
            sViewsWithIds.put(R.id.jia_guanzhu, 15);
            sViewsWithIds.put(R.id.tv_course_name, 16);
            sViewsWithIds.put(R.id.tv_course_describe, 17);
            sViewsWithIds.put(R.id.ll_expand, 18);
            sViewsWithIds.put(R.id.btn_expand, 19);
            sViewsWithIds.put(R.id.view, 20);
            sViewsWithIds.put(R.id.read, 21);
            sViewsWithIds.put(R.id.more_read, 22);
            sViewsWithIds.put(R.id.magicIndicator, 23);
            sViewsWithIds.put(R.id.course_comment, 24);
            sViewsWithIds.put(R.id.ll_no_data, 25);
            sViewsWithIds.put(R.id.tv_no_data, 26);
    }
    /**
     * rootFrame and footerLayout are bound here rather than in ActivityCourseInfoBinding. topLayout (slot 2)
     * is passed up to the base.
     */
    public final android.widget.FrameLayout rootFrame;
    public final android.widget.LinearLayout footerLayout;

    /**
     * Starts at -1, with all bits set, so the binding reports pending work from construction
     * onward; markDirty then narrows it to 0x1 until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public CourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 27 slots cover indices 0 to 26, the highest value in sViewsWithIds, so adding a view
        // with a higher slot needs this count raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public CourseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. A slot holding a different
        // view type fails here with a ClassCastException, for example if slot 19 were not a
        // BaseTextView.
        super(bindingComponent, root, 0
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[11]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[15]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[23]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[22]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[16]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[7]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (com.obvario.xiangzhi.widget.BaseTextView) bindings[13]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[20]
            );
        // topLayout is assigned by the base from slot 2; clearing its tag removes the marker
        // mapBindings used to find it.
        this.topLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        // Links the root view to this binding so the library can look the binding up from the view
        // later.
        setRootTag(root);
        // Runs last, so the dirty flag and the rebind request come only after every field is set.
        markDirty();
    }
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether it is the initial -1 or the 0x1 that
            // markDirty sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag is the whole rebind;
            // hasPendingBindings then returns false until markDirty runs again.
            mDirtyFlags = 0;
        }
    }
}
