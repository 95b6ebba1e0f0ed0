/*
 * Shows a confirmation message, read from the fragment arguments under "message", with cancel and
 * confirm buttons. The buttons are wired to listeners that must be set before the view is created.
 * onCreateView fills dialog and message first and only then calls bindViews, which needs both.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.obvario.xiangzhi.R;

import app.base.BaseDialogFragment;
import app.databinding.ConfirmDialogBinding;

public class ConfirmDialog extends BaseDialogFragment {
    public Dialog dialog;

    public String message;
    public ConfirmDialogBinding binding;
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;

    @Override
    public boolean isWrapContent() {
        return true;
    }

    @Override
    public boolean isCanceledOnOutsideTouch() {
        return true;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final void bindViews() {
        // Turns on outside-tap cancel on the dialog object itself. A missing "message" key yields
        // null, which leaves the text empty.
        dialog.setCanceledOnTouchOutside(true);
        binding.messageText.setText(message);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, container, false);
        Bundle bundle = getArgs();
        getHostActivity();
        dialog = getDialog();

        // The listeners are read once here, so later setCancelListener or setConfirmListener calls
        // do not rewire the buttons.
        binding.cancelButton.setOnClickListener(cancelListener);
        binding.confirmButton.setOnClickListener(confirmListener);

        message = bundle.getString("message");

        bindViews();

        return binding.getRoot();
    }
}
