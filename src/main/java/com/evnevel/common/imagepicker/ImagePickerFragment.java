package com.evnevel.common.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.evnevel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery for the activity given, which passes its
 * activity and permission results on; with crop on, the photo is centre-cropped to the aspect ratio
 * (oval for {@link Cropper#CROP_TYPE_OVAL}) into a PNG in the cache folder.
 */
public class ImagePickerFragment extends Fragment {

    private static final int REQUEST_CAMERA = 7101;
    private static final int REQUEST_GALLERY = 7102;
    private static final int REQUEST_CAMERA_PERMISSION = 7103;

    private ImagePickerCallback callback;
    private MarshMallowHelper marshMallowHelper;
    private boolean cropEnabled;
    private int aspectX = 1;
    private int aspectY = 1;
    private int cropType = Cropper.CROP_TYPE_RECTANGLE;
    private File cameraFile;

    public static ImagePickerFragment newInstance(ImagePickerCallback callback, MarshMallowHelper marshMallowHelper) {
        ImagePickerFragment fragment = new ImagePickerFragment();
        fragment.callback = callback;
        fragment.marshMallowHelper = marshMallowHelper;
        return fragment;
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    public void setCropAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
    }

    public void setCropType(@Cropper.CropperType int cropType) {
        this.cropType = cropType;
    }

    /** Opens the camera, first asking for the camera permission when it is not held. */
    public void captureImageFromCamera(AppCompatActivity activity) {
        if (marshMallowHelper.isPermissionGranted(activity, REQUEST_CAMERA_PERMISSION, Manifest.permission.CAMERA)) {
            openCamera(activity);
        }
    }

    public void selectImageFromGallery(Activity activity) {
        start(activity, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
    }

    public void processActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (callback == null || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY)) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancelTakingImage();
            return;
        }
        Uri uri = requestCode == REQUEST_CAMERA ? Uri.fromFile(cameraFile) : data == null ? null : data.getData();
        try {
            if (uri == null) {
                throw new IOException("No image came back");
            }
            callback.onCompleteTakingImage(cropEnabled ? crop(activity, uri) : uri, cropEnabled);
        } catch (IOException | RuntimeException e) {
            callback.onErrorTakingImage(activity.getString(R.string.p_image_not_read), e);
        }
    }

    public void processPermissionResults(int requestCode, int[] grantResults, AppCompatActivity activity) {
        if (callback == null || requestCode != REQUEST_CAMERA_PERMISSION) {
            return;
        }
        if (grantResults.length > 0 && marshMallowHelper.checkGrantResults(grantResults)) {
            openCamera(activity);
        } else {
            callback.onErrorTakingImage(activity.getString(R.string.p_camera_permission_denied),
                    new SecurityException(Manifest.permission.CAMERA));
        }
    }

    /** Drops the callback, so no result reaches a destroyed activity. */
    public void removeCallbacks() {
        callback = null;
    }

    private void openCamera(Activity activity) {
        cameraFile = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA);
    }

    private void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            callback.onErrorTakingImage(activity.getString(R.string.p_no_app_for_image), e);
        }
    }

    /** Draws the largest centred part of the image with the aspect ratio into a new PNG file. */
    private Uri crop(Context context, Uri source) throws IOException {
        Bitmap image;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            image = BitmapFactory.decodeStream(in);
        }
        if (image == null) {
            throw new IOException("Not an image: " + source);
        }
        int width = image.getWidth();
        int height = width * aspectY / aspectX;
        if (height > image.getHeight()) {
            height = image.getHeight();
            width = height * aspectX / aspectY;
        }
        int left = (image.getWidth() - width) / 2;
        int top = (image.getHeight() - height) / 2;
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        RectF whole = new RectF(0, 0, width, height);
        if (cropType == Cropper.CROP_TYPE_OVAL) {
            canvas.drawOval(whole, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(image, new Rect(left, top, left + width, top + height), whole, paint);
        File file = new File(context.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
