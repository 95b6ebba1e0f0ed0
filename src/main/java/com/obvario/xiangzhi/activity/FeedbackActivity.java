/*
 * Collects a feedback report and posts it as JSON: a type chosen in a radio group, a description
 * capped at 200 characters, a contact string and optional images. Images are picked through a
 * photo dialog, and the result arrives in takeSuccess, which uploads the file and stores the
 * returned URL in imagePaths. The grid adapter displays imagePaths, where the string "add" stands
 * for the add-image cell, and submitFeedback skips that entry when joining URLs. The radio
 * listener keeps feedbackType in step with the checked button, and the text watcher keeps the
 * counter and the length cap.
 */
package com.obvario.xiangzhi.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.UploadImageOut;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import app.adapter.ImageSelectAdapter;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.FeedbackBinding;
import app.dialog.PhotoPickDialog;
import app.study.PhotoPickListener;
import app.util.GsonProvider;
import app.util.LogUtil;
import app.util.ParamsEncoder;
import app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends TakePhotoActivity implements RadioGroup.OnCheckedChangeListener, TextWatcher {

    public FeedbackBinding binding;
    public Context context;
    public TakePhoto takePhoto;
    public Uri imageUri;
    public ImageSelectAdapter adapter;
    /**
     * Shared with the adapter as its data. The entry "add" marks the add-image cell rather than a
     * path.
     */
    public final List<String> imagePaths = new ArrayList<>();
    public QMUITipDialog loadingDialog;
    //用户选中的需要更换图片的位置
    public int selectedPosition;
    //反馈类型(1表示bug,2反馈意见,3举报)
    public int feedbackType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        context = this;
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("用户反馈");
        titleBar.setStatusBarColor(R.color.colorWhite);
        binding.setActivity(this);
        binding.typeGroup.setOnCheckedChangeListener(this);
        //默认选中Bug反馈
        binding.typeGroup.check(R.id.rb_issue_bug);
        binding.describeInput.addTextChangedListener(this);

        initTakePhoto();

        // Seeds the list with the placeholder, so the grid shows the add cell at position 0 from
        // the start.
        imagePaths.add("add");
        // The grid uses four columns.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        binding.photoList.setLayoutManager(layoutManager);
        adapter = new ImageSelectAdapter(R.layout.item, imagePaths, context);
        binding.photoList.setAdapter(adapter);
        //删除按钮监听
        adapter.addChildClickViewIds(R.id.iv_delete);
        // Any delete tap resets the list to just the placeholder, whichever position was tapped.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            imagePaths.clear();
            imagePaths.add("add");
            adapter.notifyDataSetChanged();
        });
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Remembered for takeSuccess, because the pick result arrives later through the
            // TakePhoto callbacks and not through this listener.
            selectedPosition = position;
            PhotoPickDialog photoPickDialog = new PhotoPickDialog();
            photoPickDialog.show(getSupportFragmentManager(), "图片选择");
            photoPickDialog.setListener(new PhotoPickListener(this));
        });
    }

    public final void initTakePhoto(){
        // Compression is turned on with a limit of 50 * 1024 = 51200 bytes and a limit of 800
        // pixels.
        takePhoto = getTakePhoto();
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * 提交反馈
     */
    public final void submitFeedback(){
        // The trimmed text of describeInput is sent as feedbackContent. An empty or blank value
        // stops the submit.
        String content = binding.describeInput.getText().toString().trim();
        if ("".equals(content)){
            ToastUtil.showToast(context, "请输入反馈内容");
            return;
        }
        // contactInput is sent as contactInformation. It is not trimmed, so spaces alone pass the
        // empty check.
        String contactInformation = binding.contactInput.getText().toString();
        if ("".equals(contactInformation)){
            ToastUtil.showToast(context, "请输入联系方式");
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("feedbackType", feedbackType);
        paramMap.put("feedbackContent", content);

        // Joins every entry except the placeholder with commas. For example, [url1, url2] gives
        // "url1,url2", and a list holding only "add" gives an empty string, so feedbackImg is
        // always sent.
        List<String> data = adapter.getData();
        StringBuilder paths = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            String path = data.get(i);
            if ("add".equals(path)) continue;
            if (paths.length() > 0) {
                paths.append(",");
            }
            paths.append(path);
        }
        paramMap.put("feedbackImg", paths.toString());
        paramMap.put("contactInformation", contactInformation);
        String paramJson = ParamsEncoder.toJson(paramMap);
        // The server message t is shown in both outcomes. Only on success is the screen closed.
        OkGo.<String>post("https://api.studyhub.example/api/my/feedback").upJson(paramJson).execute(new JsonCallback<String>(String.class) {
            @Override
            public void handleError(String t, Response<String> response) {
                super.handleError(t, response);
                ToastUtil.showToast(context, t);
            }

            @Override
            public void handleSuccess(String t, Response<String> response) {
                ToastUtil.showToast(context, t);
                finish();
            }
        });
    }

    /**
     * 提交按钮的事件监听方法
     */
    public void viewClick(View view){
        // Only bt_submit_feedback triggers a submit. Any other id reaches the empty default and is
        // ignored.
        switch (view.getId()){
            case R.id.bt_submit_feedback : submitFeedback();
            default:
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the three button ids to codes 1, 2 and 3. An unknown id returns early and leaves
        // feedbackType at its previous value.
        int code;
        switch (checkedId){
            case R.id.rb_issue_bug: code = 1; break;
            case R.id.rb_feedback: code = 2; break;
            case R.id.rb_banned: code = 3; break;
            default:return;
        }
        feedbackType = code;
    }

    /**输入框改变的监听*/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the raw length, spaces included, for example "15/200".
        binding.countText.setText(s.toString().length() + "/200");
        // The cap tests the trimmed length but cuts the raw text to 200 characters and moves the
        // cursor to the end. setText calls this method again, and the text is then 200 long, so it
        // is not cut a second time.
        if (s.toString().trim().length() > 200) {
            binding.describeInput.setText(s.toString().substring(0, 200));
            binding.describeInput.setSelection(200);
            ToastUtil.showToast(context, "您最多能输入200个字");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}

    /******图片选择
     *********/
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String s = imagePaths.get(selectedPosition);
        TImage image = result.getImage();
        LogUtil.debug("图片路径", GsonProvider.getGson().toJson(image));
        List<File> files = new ArrayList<>();
        files.add(new File(image.getOriginalPath()));
        //展示一个正在上传的框
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setTipWord("图片上传中");
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        loadingDialog = builder.create();
        // Made non-cancelable so it stays up while the upload runs. Each callback dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        //上传图片
        OkGo.<UploadImageOut>post("https://api.studyhub.example/api/my/upload/feedback/img").addFileParams("file", files).execute(new JsonCallback<UploadImageOut>(new TypeToken<UploadImageOut>(){}.getType()) {
            @Override
            public void handleError(String t, Response<UploadImageOut> response) {
                super.handleError(t, response);
                // On failure the loading dialog is closed and the server message is shown, and
                // imagePaths is left unchanged.
                loadingDialog.dismiss();
                ToastUtil.showToast(context, t);
            }

            @Override
            public void handleSuccess(String t, Response<UploadImageOut> response){
                UploadImageOut uploadImageOut = response.body();
                String imageUrl = uploadImageOut.getImageUrl();
                imagePaths.clear();
                imagePaths.add(selectedPosition, imageUrl);
                // The loading dialog is dismissed, and the field is reused for a success tip that
                // closes itself 1200 ms later through postDelayed on the grid view.
                loadingDialog.dismiss();
                QMUITipDialog.Builder builder = new QMUITipDialog.Builder(context);
                builder.setTipWord("图片上传成功");
                builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
                loadingDialog = builder.create();
                loadingDialog.show();
                binding.photoList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                    }
                },1200);
                // Redraws the grid from imagePaths after the URL is stored.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }
}
