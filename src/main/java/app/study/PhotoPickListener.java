/*
 * Answers the pick dialog's two choices by refreshing imageUri and then starting the matching
 * TakePhoto request on the activity.
 */
package app.study;

import android.net.Uri;

import com.jph.takephoto.app.TakePhotoActivity;

import app.dialog.PhotoPickDialog;
import app.util.PublishSession;

/**
 * Starts a photo pick for a TakePhotoActivity (feedback, publish), making a fresh image Uri
 * before each gallery or camera request; the result comes to the activity's takeSuccess.
 */
public class PhotoPickListener implements PhotoPickDialog.PickerCallback {
    public final TakePhotoActivity activity;
    /**
     * Replaced on every choice, so it always names the file of the latest request.
     */
    public Uri imageUri;

    public PhotoPickListener(TakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhoto() {
        // A new Uri for each pick, so a later pick never reuses an earlier file name.
        imageUri = PublishSession.createImageUri();
        activity.getTakePhoto().onPickFromGallery();
    }

    @Override
    public void onCamera() {
        imageUri = PublishSession.createImageUri();
        // Camera output goes to that same Uri.
        activity.getTakePhoto().onPickFromCapture(imageUri);
    }
}
