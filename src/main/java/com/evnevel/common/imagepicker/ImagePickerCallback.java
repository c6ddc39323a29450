package com.evnevel.common.imagepicker;

import android.net.Uri;

/**
 * ImagePickerCallback
 */
public interface ImagePickerCallback
{
    /**
     * onCompleteTakingImage was called.
     *
     * @param uri     image uri.
     * @param cropped whether it is a cropped image.
     */
    void onCompleteTakingImage(Uri uri, boolean cropped);

    /**
     * onCancelTakingImage
     */
    void onCancelTakingImage();

    /**
     * onErrorTakingImage
     *
     * @param message   error message
     * @param throwable {@link Throwable}
     */
    void onErrorTakingImage(final String message, Throwable throwable);
}
