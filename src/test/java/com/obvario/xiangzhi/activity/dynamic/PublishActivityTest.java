/*
 * Drives the post-publishing screen end to end against the test server. The seed user picks a real
 * PNG from the public Pictures folder through the photo dialog, and the upload turns it into a
 * server URL in the image grid. Publishing is tried first without a title, to see the validation
 * toast. It is then tried with a title and a column checked, to see success and the screen
 * closing.
 */
package com.obvario.xiangzhi.activity.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;

import app.dialog.PhotoPickDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;

public class PublishActivityTest extends JobTest {

    @Test
    public void publishesAPostWithAnAlbumImageAndAColumn() throws Exception {
        logInAsSeedUser();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Writes a 40x30 PNG so the album pick has a real file to find; the mkdirs call above
        // makes sure the Pictures folder exists before the write.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "photo.png"));
        PublishActivity activity = start(PublishActivity.class);
        // The second child of the float layout is taken as the column; the assertion below pins
        // that it is 经验分享, so a change in column order fails here first.
        CheckBox column = (CheckBox) ((android.view.ViewGroup) activity.findViewById(R.id.qmuiFloatLayout)).getChildAt(1);
        assertEquals("经验分享", column.getText().toString());

        RecyclerView photos = activity.findViewById(R.id.gridview_photo);
        // Tapping the first grid cell opens the PhotoPickDialog, which is then found by its
        // fragment tag 图片选择.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        PhotoPickDialog dialog = (PhotoPickDialog) activity.getSupportFragmentManager().findFragmentByTag("图片选择");
        dialog.getView().findViewById(R.id.bt_photo).performClick();
        settle();
        List<String> images = ((app.adapter.ImageSelectAdapter) photos.getAdapter()).getData();
        // One pick gives two entries, the first being the uploaded file's server URL; the URL
        // prefix shows the image went through the upload and not just a local path.
        assertEquals(2, images.size());
        assertTrue(images.get(0).startsWith("http://api.example/files/upload-"));

        ((TextView) activity.findViewById(R.id.et_details)).setText("今天学会了CSS盒模型");
        activity.findViewById(R.id.bt_publish).performClick();
        // Details are filled but the title is empty, so publishing is refused with this toast and
        // the activity stays open.
        assertEquals("请输入动态标题", toastText());
        ((TextView) activity.findViewById(R.id.et_title)).setText("学习打卡");
        column.setChecked(true);
        activity.findViewById(R.id.bt_publish).performClick();
        settle();
        assertEquals("发布成功", toastText());
        assertTrue(activity.isFinishing());
    }
}
