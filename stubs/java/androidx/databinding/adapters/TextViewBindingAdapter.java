// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data-binding adapters, not
// served): only setText.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text only when it differs, so an unchanged value keeps the cursor and selection. */
    public static void setText(TextView view, CharSequence text) {
        // androidx also skips null over empty text; this stub sets it.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
