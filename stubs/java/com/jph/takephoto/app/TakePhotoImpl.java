// Stand-in for TakePhoto's camera and album picker (com.jph.takephoto.app); not served by any registry.
package com.jph.takephoto.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Takes no picture and opens no album: the "picked" image is the camera output file when it
 * already exists, else the first image file found in the device's Pictures, DCIM or external
 * storage. It is cropped to the crop options' aspect ratio into the output Uri and compressed
 * when asked, then handed to takeSuccess; takeFail hears when there is no image.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int MAX_DECODE_PIXEL = 2048;
    private static final int SEARCH_DEPTH = 3;

    private final TakePhotoActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CompressConfig compressConfig;

    public TakePhotoImpl(TakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickFromGallery() {
        take(findDeviceImage(), null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        take(findDeviceImage(), outPutUri, options);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        take(capturedImage(outPutUri), null, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        take(capturedImage(outPutUri), outPutUri, options);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here; TakePhoto shows a progress dialog while compressing
        // when it is true.
        compressConfig = config;
    }

    private void take(File source, Uri cropUri, CropOptions cropOptions) {
        final ArrayList<TImage> images = new ArrayList<>();
        if (source == null) {
            handler.post(() -> activity.takeFail(new TResult(images), "No image found on the device"));
            return;
        }
        try {
            File original = cropOptions == null ? source : crop(source, cropUri, cropOptions);
            String compressPath = compressConfig == null ? null : compress(original).getPath();
            images.add(new TImage(original.getPath(), compressPath));
            handler.post(() -> activity.takeSuccess(new TResult(images)));
        } catch (IOException e) {
            handler.post(() -> activity.takeFail(new TResult(images), e.getMessage()));
        }
    }

    /** The camera output file when it holds something, else a device image. */
    private File capturedImage(Uri outPutUri) {
        if (outPutUri != null && "file".equals(outPutUri.getScheme()) && outPutUri.getPath() != null) {
            File file = new File(outPutUri.getPath());
            if (file.isFile() && file.length() > 0) {
                return file;
            }
        }
        return findDeviceImage();
    }

    private File findDeviceImage() {
        File[] roots = {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                Environment.getExternalStorageDirectory()};
        for (File root : roots) {
            File image = firstImage(root, SEARCH_DEPTH);
            if (image != null) {
                return image;
            }
        }
        return null;
    }

    /** The first image file by name in dir, looking into sub-folders only when dir has none. */
    private static File firstImage(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isFile() && file.length() > 0 && (name.endsWith(".jpg") || name.endsWith(".jpeg")
                    || name.endsWith(".png") || name.endsWith(".webp") || name.endsWith(".bmp"))) {
                return file;
            }
        }
        if (depth > 0) {
            for (File file : files) {
                File image = file.isDirectory() && !file.isHidden() ? firstImage(file, depth - 1) : null;
                if (image != null) {
                    return image;
                }
            }
        }
        return null;
    }

    /** Decodes the file scaled down by powers of two until its longer side is at most maxPixel. */
    private static Bitmap decode(File file, int maxPixel) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxPixel) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + file);
        }
        return bitmap;
    }

    /** Cuts the centre of the image to the options' aspect ratio and writes it to outPutUri. */
    private File crop(File source, Uri outPutUri, CropOptions options) throws IOException {
        // No crop screen opens here, and withOwnCrop is never read; TakePhoto lets the user crop
        // in its own or the system crop screen.
        Bitmap bitmap = decode(source, MAX_DECODE_PIXEL);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (options.getAspectX() > 0 && options.getAspectY() > 0) {
            if ((long) width * options.getAspectY() > (long) height * options.getAspectX()) {
                width = Math.max(1, height * options.getAspectX() / options.getAspectY());
            } else {
                height = Math.max(1, width * options.getAspectY() / options.getAspectX());
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        }
        File target = outPutUri != null && "file".equals(outPutUri.getScheme()) && outPutUri.getPath() != null
                ? new File(outPutUri.getPath())
                : new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return target;
    }

    /** A JPEG copy at most maxPixel on its longer side, lowering quality until maxSize bytes fit. */
    private File compress(File source) throws IOException {
        int maxPixel = Math.max(1, compressConfig.getMaxPixel());
        Bitmap bitmap = decode(source, maxPixel);
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxPixel) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * maxPixel / longer),
                    Math.max(1, bitmap.getHeight() * maxPixel / longer), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File target = new File(activity.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
        return target;
    }
}
