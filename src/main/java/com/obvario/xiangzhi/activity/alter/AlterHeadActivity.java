/*
 * Lets the user replace their avatar. A tap on one of two buttons starts a camera capture or a
 * gallery pick, both with a square crop, through the TakePhoto base activity. On success the
 * picked image is shown at once, uploaded as a multipart file, and the returned URL is written
 * into the profile JSON kept in AppPrefs. onCreate must call initTakePhoto before any click can
 * use takePhoto and cropOptions. The profile object read in onCreate is the one changed and saved
 * after upload, so only its image field differs from what was stored.
 */
package com.obvario.xiangzhi.activity.alter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.UploadImageOut;
import com.obvario.xiangzhi.bean.UserInformation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import app.databinding.AlterHeadBinding;
import app.util.AppPrefs;
import app.util.GsonProvider;
import app.util.LogUtil;
import app.util.PublishSession;
import app.util.ToastUtil;
import app.base.JsonCallback;
import app.data.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户修改头像
 */
public class AlterHeadActivity extends TakePhotoActivity implements View.OnClickListener {

    private AlterHeadBinding binding;

    private TakePhoto takePhoto;
    private CropOptions cropOptions;

    private Context context;
    private Uri photoUri;

    private UserInformation userInfo;

    /**
     * Holds the loading dialog during upload, then the success tip; it is reassigned on success so
     * the delayed dismiss closes the tip, not the already dismissed loader.
     */
    private QMUITipDialog progressDialog;

    /**
     * 初始化拍照功能
     */
    private void initTakePhoto() {
        // Comes from the TakePhoto base activity and drives both capture and gallery flows in
        // onClick.
        takePhoto = getTakePhoto();
        // Aspect 1:1 makes every crop square whatever the source image's shape.
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).
                setWithOwnCrop(false).create();
        //配置压缩
        CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        //设置是否显示进度
        takePhoto.onEnableCompress(config, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_photograph:
                // A new output URI is made before each pick and handed to TakePhoto as the target
                // of the cropped image.
                photoUri = PublishSession.createImageUri();
                takePhoto.onPickFromCaptureWithCrop(photoUri, cropOptions);
                break;
            case R.id.bt_photo_album:
                photoUri = PublishSession.createImageUri();
                takePhoto.onPickFromGalleryWithCrop(photoUri, cropOptions);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_head);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("个人头像");
        titleBar.setStatusBarColor(R.color.colorWhite);

        context = this;
        initTakePhoto();
        // Needs a stored profile: userInfo is dereferenced here unguarded and again after the
        // upload succeeds.
        String userInfoStr = AppPrefs.getUserInfo(context);
        userInfo = GsonProvider.getGson().fromJson(userInfoStr, UserInformation.class);
        // The placeholder shows while the stored avatar URL loads; the mipmap avatar replaces it
        // if loading fails.
        Glide.with(context).load(userInfo.getUserImg()).placeholder(R.drawable.default_img).error(R.mipmap.touxiang).into(binding.avatarImage);
        binding.setActivity(this);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage image = result.getImage();
        // Both caches are bypassed, so the bitmap is decoded from the file now at this path rather
        // than from a cache entry keyed on the same path.
        Glide.with(this.context).load(image.getOriginalPath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).fallback(R.mipmap.touxiang).error(R.mipmap.touxiang).
                into(binding.avatarImage);
        LogUtil.debug("图片路径", GsonProvider.getGson().toJson(image));
        List<File> files = new ArrayList<>();
        // The one file at the original path is sent under the form field "file".
        files.add(new File(image.getOriginalPath()));
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(AlterHeadActivity.this);
        builder.setTipWord("图片上传中");
        // 1: loading icon
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        progressDialog = builder.create();
        // Neither back nor an outside touch can close the loader, so it stays until a callback
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        OkGo.<UploadImageOut>post("https://api.service.example/api/my/upload/img").addFileParams("file", files).
                execute(new JsonCallback<UploadImageOut>(new TypeToken<UploadImageOut>() {
                }.getType()) {
                    @Override
                    public void handleError(String msg, Response<UploadImageOut> response) {
                        // On failure the old avatar stays in prefs even though the new image is
                        // already on screen.
                        super.handleError(msg, response);
                        progressDialog.dismiss();
                        ToastUtil.showToast(context, msg);
                    }

                    @Override
                    public void handleSuccess(String msg, Response<UploadImageOut> response) {
                        progressDialog.dismiss();
                        QMUITipDialog.Builder dialogBuilder = new QMUITipDialog.Builder(context);
                        dialogBuilder.setTipWord("头像修改成功");
                        // 2: success icon
                        dialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
                        progressDialog = dialogBuilder.create();
                        progressDialog.show();
                        // body() is the UploadImageOut parsed by JsonCallback; its URL becomes the
                        // profile's image and the whole profile is saved back as JSON.
                        UploadImageOut uploadImageOut = response.body();
                        userInfo.setUserImg(uploadImageOut.getImageUrl());
                        AppPrefs.setUserInfo(context, GsonProvider.getGson().toJson(userInfo));
                        // The success tip stays up for 1200 ms on the view's handler, then both it
                        // and the screen close.
                        binding.avatarImage.postDelayed(() -> {
                            progressDialog.dismiss();
                            finish();
                        }, 1200);
                    }
                });

    }

    /**
     * Failed or cancelled picks only reach the base class: no upload runs and the avatar view
     * keeps its image.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }
}
