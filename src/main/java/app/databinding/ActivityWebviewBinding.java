/*
 * Abstract base that passes component, root and local field count to ViewDataBinding and keeps the
 * QMUIWebView given by the subclass in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

/**
 * Exposes only the web view. The root layout is kept by the subclass.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {

    public final QMUIWebView webView;

    public ActivityWebviewBinding(Object bindingComponent, View root, int localFieldCount, QMUIWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
