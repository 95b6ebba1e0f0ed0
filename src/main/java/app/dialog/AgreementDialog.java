/*
 * Shows the user agreement text in a full-screen dialog with a transparent window, and makes two
 * bracketed document titles in it tappable. onCreateView inflates the layout and attaches the
 * confirm and cancel listeners stored earlier. It then calls linkifyAgreement, which turns each
 * title into a clickable span that opens ProtocolActivity with its own protocolType number.
 * onStart fills the screen with the window and stops outside taps from closing it. The listeners
 * are read only in onCreateView, so they must be set before the dialog is shown.
 */
package app.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.settings.ProtocolActivity;

import app.databinding.DialogUserAgreementBinding;

public class AgreementDialog extends DialogFragment {
    public DialogUserAgreementBinding binding;
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;


    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 文案添加链接点击事件
     */
    public final void linkifyAgreement() {

        String agreement = getString(R.string.user_agremment);
        SpannableString spannableString = new SpannableString(agreement);

        // The span covers the first occurrence of the title in the string resource. With the title
        // at index 12 and 10 characters long, it spans [12, 22). EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the span.
        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // getContext() is read at tap time, while the dialog is attached to its
                        // host.
                        Intent intent = new Intent(getContext(), ProtocolActivity.class);
                        intent.putExtra("protocolType", 6625);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Applied each time the span is drawn: a fixed link color and no
                        // underline.
                        ds.setColor(Color.parseColor("#6236FF"));
                        ds.setUnderlineText(false);
                    }
                },
                        agreement.indexOf("《向知用户注册协议》"),
                        agreement.indexOf("《向知用户注册协议》") + "《向知用户注册协议》".length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(getContext(), ProtocolActivity.class);
                        intent.putExtra("protocolType", 6626);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#6236FF"));
                        ds.setUnderlineText(false);
                    }
                },
                        agreement.indexOf("《隐私政策》"),
                        agreement.indexOf("《隐私政策》") + "《隐私政策》".length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Both spans sit on the same SpannableString, which becomes the message text.
        binding.messageText.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_user_agreement, container, false);

        getDialog();

        // Only the listeners stored before this point are used; later setter calls do not reach
        // the buttons.
        binding.confirmButton.setOnClickListener(confirmListener);
        binding.cancelButton.setOnClickListener(cancelListener);

        linkifyAgreement();

        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

       // These window changes run in onStart, when the dialog has already been created, so
       // getDialog() is non-null here. The transparent background lets the layout's own background
       // show.
       getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside taps no longer close the dialog; cancelable itself is left unchanged.
        getDialog().setCanceledOnTouchOutside(false);


    }
}
