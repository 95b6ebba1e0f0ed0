// Stand-in for androidx.databinding.ViewDataBinding (Android Data Binding runtime, not served):
// base of the binding classes in app.databinding, with the members they use.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout";

    private static final String BINDING_TAG_PREFIX = "binding_";

    /** Root view to the binding made for it, filled by setRootTag; holds neither strongly. */
    private static final Map<View, WeakReference<ViewDataBinding>> BOUND_ROOTS = new WeakHashMap<>();

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Both other arguments are ignored; androidx keeps the component and sizes its
        // observed-field listeners by localFieldCount.
        mRoot = root;
    }

    /** Layouts pulled in with include; the app's bindings always pass null. */
    public static class IncludedLayouts {
    }

    public View getRoot() {
        return mRoot;
    }

    /** Writes the pending changes to the views. */
    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Marks everything changed and rebinds; bindings that track dirty flags override it. */
    public void invalidateAll() {
        requestRebind();
    }

    /** Rebinds right away. */
    protected void requestRebind() {
        // androidx posts this to the next frame; here pending bindings run before the call
        // returns.
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Remembers this binding as the one for the root view. */
    protected void setRootTag(View view) {
        synchronized (BOUND_ROOTS) {
            BOUND_ROOTS.put(view, new WeakReference<>(this));
        }
    }

    static ViewDataBinding getBinding(View root) {
        synchronized (BOUND_ROOTS) {
            WeakReference<ViewDataBinding> binding = BOUND_ROOTS.get(root);
            return binding == null ? null : binding.get();
        }
    }

    /**
     * Collects the views of an inflated layout into numBindings slots. The root tagged
     * "layout/NAME_0" goes to slot 0, a view tagged "binding_N" to slot N, and an untagged view
     * whose id is a key of viewsWithIds to the slot that id maps to.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith(LAYOUT_TAG_PREFIX)) {
                index = parseIndex(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(text, BINDING_TAG_PREFIX.length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
