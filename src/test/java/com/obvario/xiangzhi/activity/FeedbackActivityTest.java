/*
 * Drives the feedback screen through Robolectric. pickAnImage puts a PNG in the public Pictures
 * folder, then walks the photo grid and the pick dialog so the activity uploads it. toast reads
 * the text of the custom toast layout the screen uses. The submit checks run in a fixed order,
 * blank content first and missing contact second, and only a complete form is sent; the sent row
 * is then read back from the stub server's feedback records. Without a login the upload is
 * refused, and the uploading dialog must still close.
 */
package com.obvario.xiangzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.PhotoPickDialog;
import stubserver.StubServer;

public class FeedbackActivityTest extends JobTest {

    @Test
    public void feedbackWithAnImage() throws Exception {
        logInAsSeedUser();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        pickAnImage(feedback);
        assertEquals(List.of("图片上传成功"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // The upload's returned address is kept in imagePaths, and the same string is later
        // expected as feedbackImg in the sent row.
        assertEquals(1, feedback.imagePaths.size());
        assertTrue(feedback.imagePaths.get(0).startsWith("http://api.example/files/upload-"));

        EditText content = feedback.findViewById(R.id.et_describe), contact = feedback.findViewById(R.id.et_contactWay);
        // Three spaces count as empty, so the content check fires before the contact check is
        // reached.
        content.setText("   ");
        feedback.binding.submitButton.performClick();
        assertEquals("请输入反馈内容", toast());
        content.setText("播放视频时偶尔卡顿");
        // The counter shows characters typed out of 200: the nine-character text gives 9/200.
        assertEquals("9/200", feedback.binding.countText.getText().toString());
        feedback.binding.submitButton.performClick();
        assertEquals("请输入联系方式", toast());
        contact.setText("13800000001");
        feedback.binding.submitButton.performClick();
        // The submit goes over the network, so settle lets its answer arrive before the toast and
        // the finishing state are checked.
        settle();
        assertEquals("提交成功，感谢您的反馈", toast());
        assertTrue(feedback.isFinishing());
        JSONArray sent = new JSONArray(StubServer.rows("feedback"));
        assertEquals(1, sent.length());
        assertEquals(1, sent.getJSONObject(0).getInt("feedbackType")); // the preselected 程序错误
        assertEquals("播放视频时偶尔卡顿", sent.getJSONObject(0).getString("feedbackContent"));
        assertEquals("13800000001", sent.getJSONObject(0).getString("contactInformation"));
        assertEquals(feedback.imagePaths.get(0), sent.getJSONObject(0).getString("feedbackImg"));
    }

    @Test
    public void aFailedUploadClosesTheUploadingDialog() throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class); // no login: the upload fails
        pickAnImage(feedback);
        assertEquals("请先登录", toast());
        // The loading dialog opened for the upload has to be dismissed on the failure path as well
        // as on success.
        assertFalse(feedback.loadingDialog.isShowing());
    }

    @Test
    public void contentIsCutAt200Characters() {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.et_describe);
        // 201 characters are entered; the field keeps the first 200, and both the counter and the
        // limit toast report the cut.
        content.setText("字".repeat(201));
        assertEquals(200, content.getText().length());
        assertEquals("200/200", feedback.binding.countText.getText().toString());
        assertEquals("您最多能输入200个字", toast());
    }

    /** Puts a picture on the device and picks it from the album for the grid's first tile. */
    private static void pickAnImage(FeedbackActivity feedback) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "shot.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Position 0 of the photo grid is the tile that opens the picker dialog tagged 图片选择.
        feedback.binding.photoList.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        PhotoPickDialog pick = (PhotoPickDialog) feedback.getSupportFragmentManager().findFragmentByTag("图片选择");
        // bt_photo picks from the album, which finds the shot.png just written.
        pick.dialogBinding.getRoot().findViewById(R.id.bt_photo).performClick();
        settle();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; otherwise it reads toastContent from the
        // toast's custom view, so a toast built without that view would throw here.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toastContent)).getText().toString();
    }
}
