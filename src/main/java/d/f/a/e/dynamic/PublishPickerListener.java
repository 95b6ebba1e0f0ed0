/*
 * Bridges the photo picker dialog to the publish screen: each choice first stores a fresh image
 * URI on the activity, then starts a gallery pick or a camera capture through the activity's photo
 * helper.
 */
package d.f.a.e.dynamic;

import app.dialog.PhotoPickDialog;
import app.util.PublishSession;
import com.obvario.xiangzhi.activity.dynamic.PublishActivity;

public class PublishPickerListener implements PhotoPickDialog.PickerCallback {
    public final PublishActivity activity;

    public PublishPickerListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhoto() {
        activity.setImageUri(PublishSession.createImageUri());
        activity.getTakePhoto().onPickFromGallery();
    }

    @Override
    public void onCamera() {
        activity.setImageUri(PublishSession.createImageUri());
        activity.getTakePhoto().onPickFromCapture(activity.getImageUri());
    }
}
