/*
 * Holds crop settings: a shape (oval or rectangle, defaulting to rectangle) and width and height
 * values that both default to 1. CropperType limits annotated ints to the two shape constants, and
 * that limit is checked only at source level.
 */
package com.evnevel.common.imagepicker;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Cropper
{
    public int cropperType = CROP_TYPE_RECTANGLE;
    public static final int CROP_TYPE_OVAL = 100;
    public static final int CROP_TYPE_RECTANGLE = 101;

    public int cropperWidth = 1;
    public int cropperHeight = 1;

    @IntDef(value =
            {
                    CROP_TYPE_OVAL,
                    CROP_TYPE_RECTANGLE
            })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CropperType
    {

    }
}
