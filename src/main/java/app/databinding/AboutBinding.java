/*
 * Declares the about-screen binding, which exposes the web view and a content string that a
 * subclass stores and applies to the layout through setContent.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class AboutBinding extends ViewDataBinding {

    public final WebView webView;

    public String content;

    public AboutBinding(Object bindingComponent, View root, int localFieldCount, QMUIRadiusImageView ivIcon, WebView wvAbout) {
        super(bindingComponent, root, localFieldCount);
        this.webView = wvAbout;
    }

    public abstract void setContent(String content);

}
