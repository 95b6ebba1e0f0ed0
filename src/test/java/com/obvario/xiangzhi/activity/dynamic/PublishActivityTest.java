package com.obvario.xiangzhi.activity.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.ThisApplication;

import app.dialog.PhotoPickDialog;
import app.util.AppPrefs;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PublishActivityTest extends JobTest {

    @Test
    public void publishesAPostWithAnAlbumImageAndAColumn() throws Exception {
        logIn();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "photo.png"));
        PublishActivity activity = start(PublishActivity.class);
        CheckBox column = (CheckBox) ((android.view.ViewGroup) activity.findViewById(R.id.qmuiFloatLayout)).getChildAt(1);
        assertEquals("经验分享", column.getText().toString());

        RecyclerView photos = activity.findViewById(R.id.gridview_photo);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        PhotoPickDialog dialog = (PhotoPickDialog) activity.getSupportFragmentManager().findFragmentByTag("图片选择");
        dialog.getView().findViewById(R.id.bt_photo).performClick();
        settle();
        List<String> images = ((app.adapter.ImageSelectAdapter) photos.getAdapter()).getData();
        assertEquals(2, images.size());
        assertTrue(images.get(0).startsWith("http://api.example/files/upload-"));

        ((TextView) activity.findViewById(R.id.et_details)).setText("今天学会了CSS盒模型");
        activity.findViewById(R.id.bt_publish).performClick();
        assertEquals("请输入动态标题", toastText());
        ((TextView) activity.findViewById(R.id.et_title)).setText("学习打卡");
        column.setChecked(true);
        activity.findViewById(R.id.bt_publish).performClick();
        settle();
        assertEquals("发布成功", toastText());
        assertTrue(activity.isFinishing());
    }

    /** What the app does after a password login: keeps the token and the user, then sends the token along. */
    private static void logIn() throws Exception {
        Request login = new Request.Builder().url("http://api.example/api/login/mobile/password").post(RequestBody.create(
                MediaType.parse("application/json"), "{\"mobile\":\"13800000001\",\"password\":\"123456\"}")).build();
        JSONObject user = new JSONObject(OkGo.getInstance().getOkHttpClient().newCall(login).execute().body().string())
                .getJSONObject("data");
        AppPrefs.setToken(ThisApplication.getInstance(), user.getString("token"));
        AppPrefs.setUserInfo(ThisApplication.getInstance(), user.toString());
        ThisApplication.getInstance().onLogin();
    }
}
