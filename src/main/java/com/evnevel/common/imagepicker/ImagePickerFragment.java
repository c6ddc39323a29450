package com.evnevel.common.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

// SHELL: to be written by the start/profile issue.
public class ImagePickerFragment extends Fragment {

    public static ImagePickerFragment newInstance(ImagePickerCallback callback, MarshMallowHelper marshMallowHelper) {
        return new ImagePickerFragment();
    }

    public void setCropEnabled(boolean cropEnabled) {
    }

    public void setCropAspectRatio(int x, int y) {
    }

    public void setCropType(int cropType) {
    }

    public void captureImageFromCamera(Activity activity) {
    }

    public void selectImageFromGallery(Activity activity) {
    }

    public void processActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
    }

    public void processPermissionResults(int requestCode, int[] grantResults, Activity activity) {
    }

    public void removeCallbacks() {
    }
}
