/*
 * Shows one centered, short, custom-layout toast at a time. showToast first cancels any toast
 * still held in currentToast and then builds a new one from layout_toast_convention, so rapid
 * calls replace each other instead of queuing. cancelToast can also be called on its own.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.obvario.xiangzhi.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * <pre>
 *     desc   : 修复重复加载的 toast
 * </pre>
 */

public class ToastUtil {
    public static Toast currentToast;

    public static void cancelToast() {
        if (currentToast != null) {
            currentToast.cancel();
            // Clearing the field drops the reference, so a second cancel does nothing.
            currentToast = null;
        }
    }

    public static void showToast(Context context, String text) {
        cancelToast();
        // The application context, so the toast kept in currentToast holds no activity.
        context = context.getApplicationContext();
        currentToast = new Toast (context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout params on the XML root are not applied; the
        // toast's centered gravity positions it instead.
        View layout = inflater.inflate(R.layout.layout_toast_convention, null);
        QMUIRoundButton toastContent = layout.findViewById(R.id.toastContent);
        toastContent.setText(text);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.setView(layout);
        currentToast.show();
    }
}
