/*
 * Base binding for a layout holding a single QMUIWebView. The constructor receives the view but
 * stores no field for it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public abstract class QMUIWebBinding extends ViewDataBinding {

    public QMUIWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIWebView protocolText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
