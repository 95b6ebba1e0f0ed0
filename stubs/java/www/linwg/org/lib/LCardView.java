// Stand-in for the LCardView library's card view (www.linwg.org.lib.LCardView); not served by any registry.
package www.linwg.org.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame that holds the card's content. */
public class LCardView extends FrameLayout {

    /**
     * This card draws no shadow or rounded corners and reads no card attributes, unlike the
     * LCardView library's card.
     */
    public LCardView(Context context) {
        super(context);
    }

    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
