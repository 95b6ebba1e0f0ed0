/*
 * Offers an app update described by an UpdateBean from the arguments, downloads the package and
 * starts the system installer. onCreateView wires the buttons, reads the bean and calls bindViews.
 * bindViews fills the title and the HTML content; for a forced update it also hides cancel and
 * blocks the back key. Tapping update with a non-empty URL starts downloadApk, which writes to the
 * cache directory and shows percent progress on the button. On success it calls installApk; on
 * error it offers a retry. While a download runs both buttons have no listener, and the download
 * callbacks put listeners back.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.UpdateBean;

import app.base.BaseDialogFragment;
import app.databinding.AbstractUpdateDialogBinding;
import app.util.LogUtil;
import app.util.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;

public class UpdateDialog extends BaseDialogFragment implements View.OnClickListener {
    public Dialog dialog;

    public FragmentActivity activity;
    public AbstractUpdateDialogBinding binding;
    public UpdateBean updateBean;
    public View.OnClickListener customListener;

    /**
     * The given listener replaces this dialog's own handling, but for the cancel button only.
     */
    public UpdateDialog(View.OnClickListener customListener){
        this();
        this.customListener=customListener;
    }

    public UpdateDialog(){

    }

    @Override
    public boolean isWrapContent() {
        return true;
    }

    @Override
    public boolean isCanceledOnOutsideTouch() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_update:
                // A null or empty URL closes the dialog with a toast instead of downloading.
                if (!TextUtils.isEmpty(updateBean.getVersionUrl())) {
                    downloadApk();

                    // Both buttons go silent during the download, so a second tap cannot start
                    // another download or reach the cancel handling midway.
                    binding.updateButton.setOnClickListener(null);
                    binding.cancelButton.setOnClickListener(null);
                } else {
                    dialog.dismiss();
                    ToastUtil.showToast(activity, "链接失效");
                }
                break;
            case R.id.bt_cancel:
                dialog.dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_update, container, false);
        Bundle bundle = getArgs();
        activity = getHostActivity();
        dialog = getDialog();

        // Cancel goes to customListener when one was given; otherwise it goes to onClick, which
        // dismisses.
        if (customListener != null)
            binding.cancelButton.setOnClickListener(customListener);
        else
            binding.cancelButton.setOnClickListener(this);

        binding.updateButton.setOnClickListener(this);

        // The bean must be read before bindViews, which uses it.
        updateBean = (UpdateBean) bundle.getSerializable("updateBean");

        bindViews();

        return binding.getRoot();

    }

    public final void downloadApk() {

        // FileCallback saves into the cache directory. The leading slash in the name still
        // resolves inside that directory, giving the same path that installApk is handed later.
        OkGo.<File>get(updateBean.getVersionUrl())                         // 请求方式和请求url
                .execute(new FileCallback(activity.getCacheDir().getAbsolutePath(), "/Update_App.apk") {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<File> response) {
                        super.onError(response);
                        // On failure the button becomes a retry: its text changes and both buttons
                        // get this dialog's onClick again, so tapping update restarts the
                        // download. Cancel also goes back to onClick here, even when
                        // customListener was given.
                        binding.updateButton.setText("重新下载");
                        binding.updateButton.setOnClickListener(UpdateDialog.this);
                        binding.cancelButton.setOnClickListener(UpdateDialog.this);

                    }
                    @Override
                    public void downloadProgress(com.lzy.okgo.model.Progress progress) {
                        super.downloadProgress(progress);
                        LogUtil.debug("UpdateDialog","进度" + progress);
                        // fraction runs from 0 to 1. For example, 0.456 becomes (int) 45.6 = 45,
                        // shown as "45%".
                        binding.updateButton.setText((int) (progress.fraction * 100) + "%");
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                        LogUtil.debug("UpdateDialog","成功");
                        binding.updateButton.setText("安装");
                        // The installer starts at once, and the update button stays wired to start
                        // it again from the same file.
                        installApk(new File(activity.getCacheDir().getAbsolutePath(), "/Update_App.apk"));
                        binding.cancelButton.setOnClickListener(UpdateDialog.this);
                        binding.updateButton.setOnClickListener(v -> {
                            installApk(new File(activity.getCacheDir().getAbsolutePath(), "/Update_App.apk"));
                        });
                    }

                });

    }

    public final void bindViews() {

        dialog.setCanceledOnTouchOutside(false);
        binding.titleText.setText(updateBean.getVersionUpdateTitle());
        binding.contentText.setText(Html.fromHtml(updateBean.getUpdateContent()));
        // Version type "0" marks a forced update: the cancel button is hidden and the back key is
        // consumed.
        if ("0".equals(updateBean.getVersionType())) {
            binding.cancelButton.setVisibility(View.GONE);
            dialog.setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> {
                // Returning true consumes the back key so the dialog stays open; other keys and
                // repeated presses pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {

                    ToastUtil.showToast(activity, "本次为强制更新");

                    return true;
                } else
                    return false;
            });
        }
    }

    /**
     * 安装apk
     */
    public final void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;

        // From API 24 a file URI cannot be handed to another app. The file is therefore shared
        // through a FileProvider with authority packageName + ".fileprovider" and a read grant.
        // Older versions take the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }

        // The package-archive MIME type lets the system route the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
