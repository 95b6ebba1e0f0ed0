/*
 * Screen for writing and posting a dynamic: a title, a body capped at 200 characters, up to three
 * uploaded images and any number of column tags. Images live in imagePaths, whose last entry is
 * the "add" placeholder until three real entries fill the grid. Tapping a tile records
 * selectedPosition, and the TakePhoto base class hands the picked image to takeSuccess, which
 * uploads it and writes the returned URL into that slot. Column names are fetched once in
 * onCreate, and each one becomes a checkbox, so checkbox order matches columnNames order.
 * publishDynamic checks the fields, joins the image URLs and the checked column ids into comma
 * lists, posts them and closes the screen on success.
 */
package com.obvario.xiangzhi.activity.dynamic;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ImageSelectAdapter;
import app.base.JsonCallback;
import app.base.LoadingJsonCallback;
import app.databinding.PublishBaseBinding;
import app.dialog.PhotoPickDialog;
import d.f.a.e.dynamic.PublishPickerListener;
import app.util.ApiRequests;
import app.util.GsonProvider;
import app.util.LogUtil;
import app.util.ParamsEncoder;
import app.util.ToastUtil;
import app.data.TitleBar;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.DynamicColumnName;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishActivity extends TakePhotoActivity implements TextWatcher {

    private PublishBaseBinding binding;

    private ImageSelectAdapter imageAdapter;
    /**
     * Holds the image URLs the grid shows, plus the literal "add" entry that stands for the add
     * tile; the adapter is built on this same list, so the code changes it in place and then
     * notifies the adapter.
     */
    private final List<String> imagePaths = new ArrayList<>();
    /** 被选中的图片位置 */
    private int selectedPosition;

    private TakePhoto takePhoto;
    private Uri imageUri;

    private Context context;
    /**
     * Filled from the column reply in the same order the checkboxes are added, so the i-th
     * checkbox in floatLayout maps to the i-th entry here.
     */
    private final List<DynamicColumnName> columnNames = new ArrayList<>();

    public void setImageUri(Uri uri) {
        imageUri = uri;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("发布动态");
        titleBar.setStatusBarColor(R.color.colorWhite);

        /*
         * 设置监听层
         * */
        binding.detailsEdit.addTextChangedListener(this);
        context = this;
        // 初始化TakePhoto
        initTakePhoto();

        // The list starts with only the placeholder, so the grid shows a single add tile.
        imagePaths.add("add");
        // 使用网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.photoList.setLayoutManager(layoutManager);
        imageAdapter = new ImageSelectAdapter(R.layout.item, imagePaths, this);
        binding.photoList.setAdapter(imageAdapter);
        imageAdapter.addChildClickViewIds(R.id.iv_delete);
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removing a picture frees a slot: if the grid was full with three images and no
            // placeholder, "add" is appended again; e.g. [u1,u2,u3] minus u2 gives [u1,u3,add].
            imagePaths.remove(position);
            if (!"add".equals(imagePaths.get(imagePaths.size() - 1))) {
                imagePaths.add("add");
            }
            imageAdapter.notifyDataSetChanged();
        });
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Records the tapped slot; takeSuccess reads it to choose between replacing an image
            // and inserting before the add tile.
            selectedPosition = position;
            PhotoPickDialog dialog = new PhotoPickDialog();
            dialog.show(getSupportFragmentManager(), "图片选择");
            dialog.setListener(new app.study.PhotoPickListener(this));
        });

        binding.publishButton.setOnClickListener(v-> publishDynamic());

        // Column names are requested once per screen, and each one becomes a checkbox in
        // floatLayout.
        OkGo.<List<DynamicColumnName>>post("http://service.example/dynamic/column/getDynamicColumnNames")
                .execute(new JsonCallback<List<DynamicColumnName>>(
                new TypeToken<List<DynamicColumnName>>(){}.getType()) {
            @Override
            public void handleSuccess(String msg, Response<List<DynamicColumnName>> reply) {
                final List<DynamicColumnName> names = reply.body();
                columnNames.addAll(names);
                for (int index = 0; index < names.size(); index++) {
                    addCheckBox(binding.floatLayout, names.get(index).getDynamicColumnName());
                }
            }
        });
    }

    /**
     * 添加复选框
     * @param container 容器
     * @param name 名
     */
    private void addCheckBox(QMUIFloatLayout container, String name) {
        // Inflating with a null parent drops the root layout params from the XML, so explicit
        // wrap-content params are passed to addView.
        CheckBox checkBox = (CheckBox) LayoutInflater.from(context)
                .inflate(R.layout.layout_publish_check, null);
        checkBox.setText(name);
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(checkBox, params);
    }

    /**
     * 初始化TakePhoto
     * */
    private void initTakePhoto() {
        takePhoto = getTakePhoto();
        // Picked images are compressed before takeSuccess gets them, with a size cap of 50 * 1024
        // = 51200 and a pixel cap of 800.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(config, true);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the raw length, trailing spaces included; e.g. 37 characters shows
        // "37/200".
        binding.countText.setText(s.toString().length() + "/200");

        // Text over 200 characters, measured after trimming, is cut to its first 200 with the
        // cursor at the end. setText fires this method again, but the cut text passes the check,
        // so it does not loop.
        if (s.toString().trim().length() > 200) {
            binding.detailsEdit.setText(s.toString().substring(0, 200));
            binding.detailsEdit.setSelection(200);
            ToastUtil.showToast(context, "您最多能输入200个字");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable s) { }

    /**
     * 发布动态
     */
    private void publishDynamic() {
        // Title and body are trimmed first, so input of only spaces counts as empty and stops the
        // post with a toast.
        String title = binding.titleEdit.getText().toString().trim();
        if ("".equals(title)) {
            ToastUtil.showToast(context, "请输入动态标题");
            return;
        }
        String content = binding.detailsEdit.getText().toString().trim();
        if ("".equals(content)) {
            ToastUtil.showToast(context, "请输入动态内容");
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("dynamicTitle", title);
        paramsMap.put("dynamicContent", content);
        final List<String> imagePaths = imageAdapter.getData();
        StringBuilder builder = new StringBuilder();
        // The placeholder is skipped; e.g. [u1, u2, add] yields "u1,u2", and a grid with no images
        // yields an empty string.
        for (int index = 0; index < imagePaths.size(); index++) {
            String item = imagePaths.get(index);
            if (!"add".equals(item)) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(item);
            }
        }

        paramsMap.put("dynamicImg", builder.toString());

        int count = binding.floatLayout.getChildCount();
        builder = new StringBuilder();
        // Checkbox i is matched to columnNames.get(i), which relies on both being filled in the
        // same order; checked ids are comma-joined, and an empty string is sent when none is
        // checked.
        for (int i=0; i<count; i++) {
            CheckBox checkbox = (CheckBox)binding.floatLayout.getChildAt(i);
            if (checkbox.isChecked()) {
                DynamicColumnName columnName = columnNames.get(i);
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(columnName.getDynamicColumnId());
            }
        }
        paramsMap.put("dynamicColumnId", builder.toString());

        PostRequest<String> request = OkGo.post("http://service.example/dynamic/releaseDynamic");
        request.upJson(ParamsEncoder.toJson(paramsMap));
        // On success the server message is shown and the screen closes; on error the message is
        // shown after the base handling.
        request.execute(new LoadingJsonCallback<String>(this, String.class) {
            @Override
            public void handleError(String msg, Response<String> reply) {
                super.handleError(msg, reply);
                ToastUtil.showToast(context, msg);
            }

            @Override
            public void handleSuccess(String msg, Response<String> reply) {
                ToastUtil.showToast(context, msg);
                finish();
            }
        });
    }

    /**
     * 取消获取图片时调用
     * */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * 获取图片失败时调用 一般在这里处理
     * */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 从摄像头或图库获取图片成功时会调用,在此处处理逻辑
     *
     * */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The slot's content is read before the upload, so the callback knows whether the tap was
        // on the add tile or on an existing image.
        final String oldPath = imagePaths.get(selectedPosition);


        TImage image = result.getImage();
        LogUtil.debug("图片路径", GsonProvider.getGson().toJson(image));
        // Only the URL in the upload reply body goes into the list; the local path is logged but
        // not stored.
        ApiRequests.uploadFile(image.getOriginalPath()).execute(
                new LoadingJsonCallback<String>(this, String.class) {
            @Override
            public void handleSuccess(String msg, Response<String> reply) {
                String imageUrl = reply.body();
                // A tapped image is replaced by the new URL in place; a tapped add tile gets the
                // URL inserted just before the placeholder, which keeps "add" last.
                if (!"add".equals(oldPath)) {
                    imagePaths.remove(selectedPosition);
                    imagePaths.add(selectedPosition, imageUrl);
                } else {
                    imagePaths.add(imagePaths.size() - 1, imageUrl);
                }
                // Four entries means three images plus the placeholder, so "add" is removed and
                // the grid takes no more; e.g. [u1,u2,add] plus u3 becomes [u1,u2,u3,add] and then
                // [u1,u2,u3]. The i-- keeps the index correct after a removal.
                if (imagePaths.size() == 4) {
                    for (int i = 0; i < imagePaths.size(); i++) {
                        if ("add".equals(imagePaths.get(i))) {
                            imagePaths.remove(i);
                            i --;
                        }
                    }
                }
                imageAdapter.notifyDataSetChanged();
            }
        });


    }
}
