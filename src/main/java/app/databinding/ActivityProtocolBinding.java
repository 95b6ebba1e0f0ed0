/*
 * Abstract base for a layout whose only exposed view is a WebView. It forwards the component, root
 * and local field count to ViewDataBinding, then keeps the WebView a subclass supplies in webView.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes a single WebView, assigned once in the constructor.
 */
public abstract class ActivityProtocolBinding extends ViewDataBinding {

    public final WebView webView;

    public ActivityProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
