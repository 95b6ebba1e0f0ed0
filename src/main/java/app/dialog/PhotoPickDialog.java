/*
 * Bottom sheet that offers a camera choice and a photo choice and reports the pick through
 * PickerCallback. onCreate applies the sheet style, and onCreateView inflates the layout and gives
 * this fragment to the binding as its handler. onButtonClick then dispatches by view id. The sheet
 * closes after a choice or cancel, but stays open when no callback has been set.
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
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obvario.xiangzhi.R;

import app.databinding.DialogPhotoBinding;

public class PhotoPickDialog extends BottomSheetDialogFragment {
    public Dialog dialog;

    public DialogPhotoBinding dialogBinding;
    public PickerCallback listener;

    public void setListener(PickerCallback listener) {
        this.listener = listener;
    }

    public interface PickerCallback {
        void onCamera();
        void onPhoto();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is in onCreate rather
        // than onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_photo, container, false);
        // Gives the layout's binding this fragment as its handler.
        dialogBinding.setHandler(this);
        dialog = getDialog();
        return dialogBinding.getRoot();
    }

    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.bt_camera:
                // Without a listener the method returns before dismiss, so the sheet stays open.
                if (listener != null)
                listener.onCamera();
                else return;
                break;
            case R.id.bt_photo:
                if (listener != null)
                listener.onPhoto();
                else return;
                break;
            case R.id.bt_cancel:
                break;
            default:
                // An unrecognized id returns early and leaves the sheet showing.
                return;
        }
        dialog.dismiss();
    }


}
