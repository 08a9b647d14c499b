/*
 * Base class for image crop screens. The constructor takes the image URI from the intent
 * parameters, inflates the crop layout from a view stub in the container, and then looks up the
 * root view and the apply button for subclasses to use. Subclasses display a bitmap through show.
 */
package com.yandex.imagesearch.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.yandex.imagesearch.ImageSearchIntentParameters;
import com.yandex.yazeka.R;

import yads.Exceptions$$ExternalSyntheticLambda0;

public abstract class CropViewController {
    public final Uri imageUri;
    public final View rootView;
    public final TextView applyButton;

    public CropViewController(ViewGroup container, ImageSearchIntentParameters parameters) {
        Uri mImageUri = parameters.mImageUri;
        // A missing URI ends construction with a throw, so imageUri on any built controller is
        // non-null.
        if (mImageUri == null) {
            Exceptions$$ExternalSyntheticLambda0.m$1("no image uri");
            throw null;
        }
        this.imageUri = mImageUri;
        // Inflation must come before the two lookups below, which search for views in the inflated
        // content_image_crop layout.
        ViewStubs.inflate((ViewStub) container.findViewById(R.id.image_search_crop), R.layout.content_image_crop);
        this.rootView = container.findViewById(R.id.image_crop_root_view);
        this.applyButton = (TextView) this.rootView.findViewById(R.id.image_crop_apply_btn);
    }

    /**
     * Subclasses put the bitmap on screen and decide what the apply button does with it.
     */
    public abstract void show(Bitmap bitmap);
}
