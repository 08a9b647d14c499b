/*
 * Image search crop controller. On top of the base layout it inflates a square crop view. show
 * places the bitmap in that view and sets the apply button's click handler to a lambda that
 * captures this controller and the bitmap, wrapped by AsmOnClick. The crop callback later writes
 * the URI and normalized crop box into the ImageSearchResult held here.
 */
package com.yandex.imagesearch.crop;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.imagesearch.ImageSearchIntentParameters;
import com.yandex.imagesearch.ImageSearchResult;
import com.yandex.omnibarmenu.MenuAdapter$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

public final class ImageSearchCropViewController extends CropViewController {
    public final Yatagan$FeedSdkComponent$ProviderImpl imageSearchController;
    public final ImageSearchResult imageSearchResult;
    public final com.yandex.imagesearch.components.SquareCropImageView cropView;

    public ImageSearchCropViewController(ViewGroup root, Yatagan$FeedSdkComponent$ProviderImpl imageSearchController, ImageSearchResult imageSearchResult, ImageSearchIntentParameters parameters) {
        // The super constructor inflates content_image_crop and sets rootView; the stub lookup
        // below depends on both.
        super(root, parameters);
        this.imageSearchController = imageSearchController;
        this.imageSearchResult = imageSearchResult;
        View inflated = ViewStubs.inflate((ViewStub) this.rootView.findViewById(R.id.image_crop_crop_view), R.layout.image_crop_view);
        this.cropView = (com.yandex.imagesearch.components.SquareCropImageView) inflated;
    }

    @Override
    public final void show(Bitmap bitmap) {
        this.cropView.setImageBitmap(bitmap);
        // setOnClickListener replaces any earlier listener, so after repeated show calls the
        // button acts on the latest bitmap only.
        View.OnClickListener wrapClickListener = AsmOnClick.wrapClickListener(new MenuAdapter$$ExternalSyntheticLambda0(12, this, bitmap));
        this.applyButton.setOnClickListener(wrapClickListener);
    }
}
