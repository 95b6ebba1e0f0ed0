// Stand-in for TakePhoto's TakePhotoActivity (com.jph.takephoto.app); not served by any registry.
package com.jph.takephoto.app;

import androidx.appcompat.app.AppCompatActivity;

import com.jph.takephoto.model.TResult;

/** An activity that picks images through getTakePhoto() and hears the result in the take* hooks. */
public class TakePhotoActivity extends AppCompatActivity {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this);
        }
        return takePhoto;
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
