/*
 * Abstract binding that holds a single web view, which a subclass passes to the constructor and
 * which is stored as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public abstract class WebViewBinding extends ViewDataBinding {
    public final QMUIWebView webView;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
