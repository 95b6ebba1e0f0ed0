/*
 * Abstract base for the photo picker dialog layout that keeps its three round buttons as public
 * final fields and holds a mutable mHandler. The constructor assigns the buttons after
 * ViewDataBinding receives component, root and field count, and subclasses implement setHandler.
 */
package app.databinding;

import android.view.View;

import app.dialog.PhotoPickDialog;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Camera, album and cancel buttons. All three clicks go to mHandler.onButtonClick.
 */
public abstract class DialogPhotoBinding extends androidx.databinding.ViewDataBinding {
  public final QMUIRoundButton cameraButton;
  /**
   * Read at click time, and clicks are ignored while it is null.
   */
  public PhotoPickDialog mHandler;
  public final QMUIRoundButton albumButton;
  public final QMUIRoundButton cancelButton;
  public DialogPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton cameraButton, QMUIRoundButton albumButton, QMUIRoundButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.albumButton = albumButton;
    this.cancelButton = cancelButton;
  }
  public abstract void setHandler(PhotoPickDialog handler);
}
