/*
 * Checks the app's data-binding mapper through DataBindingUtil.inflate. With the right root tag it
 * yields the layout's binding with its views wired. A wrong or missing tag is refused with an
 * exception, and a layout the mapper doesn't handle gives null. retagging wraps the plain inflater
 * so the inflated root carries a chosen tag, which produces the bad-tag cases from the real
 * layout.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;

import app.databinding.ActivityFansBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DataBindingUtil hands each inflated layout to the app's mapper, which checks the root's tag. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * The Robolectric application, used both for the plain inflater and for the retagging one.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rightTagGivesTheLayoutsBindingOthersAreRefused() {
        ActivityFansBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_fans, null, false);
        // recyclerView is the view with id rv_fans and refreshLayout the one with id
        // smartRefreshLayout, so the binding's field names do not follow the ids.
        assertEquals(R.id.rv_fans, binding.recyclerView.getId());
        assertTrue(binding.getRoot().findViewById(R.id.smartRefreshLayout) == binding.refreshLayout);

        try {
            // A tag naming another layout is refused. The message quotes both the expected layout
            // and the tag received.
            DataBindingUtil.inflate(retagging("layout/activity_follow_0"), R.layout.activity_fans, null, false);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_fans is invalid. Received: layout/activity_follow_0", e.getMessage());
        }
        try {
            // A null tag fails before any layout name is compared. Only RuntimeException is
            // caught, so the exact subtype is left open.
            DataBindingUtil.inflate(retagging(null), R.layout.activity_fans, null, false);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // a layout the mapper doesn't know gets no binding
        assertNull(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item, null, false));
    }

    /** An inflater whose inflated roots carry the given tag instead of the layout's own. */
    private LayoutInflater retagging(Object tag) {
        LayoutInflater plain = LayoutInflater.from(context);
        // cloneInContext is abstract in LayoutInflater and must be supplied. Delegating means a
        // cloned inflater is a plain one, so only inflate calls on this instance retag.
        return new LayoutInflater(context) {
            @Override
            public LayoutInflater cloneInContext(Context newContext) {
                return plain.cloneInContext(newContext);
            }

            @Override
            public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                View view = plain.inflate(resource, root, attachToRoot);
                // Replaces the tag the layout's XML set, which is the value the mapper checks.
                view.setTag(tag);
                return view;
            }
        };
    }
}
