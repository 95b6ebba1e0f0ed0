/*
 * Abstract binding that exposes the views of a content screen as final fields: an icon, a card,
 * time and title text views, and a web view. The constructor hands the binding component, root and
 * local field count to ViewDataBinding, then stores each view exactly as given. It declares no
 * activity variable and no setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import www.linwg.org.lib.LCardView;

public abstract class WebContentBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final LCardView cardView;
    public final TextView timeText;
    public final TextView titleText;
    public final QMUIWebView webView;
    /**
     * The arguments are positional. timeText and titleText share the TextView type, so
     * swapping them still compiles.
     */
    public WebContentBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconImage
        , LCardView cardView
        , TextView timeText
        , TextView titleText
        , QMUIWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.timeText = timeText;
        this.titleText = titleText;
        this.webView = webView;
    }
}
