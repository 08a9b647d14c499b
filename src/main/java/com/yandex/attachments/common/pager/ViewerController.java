/*
 * Closes the full-screen viewer by detaching the bricks from the gallery brick's container. When a
 * result receiver is set, it clears the receiver's gallery reference, passes the result on as
 * request code 1, hides the pager slot and updates the navigation bar color.
 */
package com.yandex.attachments.common.pager;

import android.content.Intent;
import android.view.ViewGroup;

import com.yandex.attachments.common.LoaderController;
import com.yandex.bricks.BrickGroup;

import dagger.Lazy;

import java.util.Objects;

public final class ViewerController {
    /**
     * Resolved only on the first closeViewer call.
     */
    public final Lazy gallery;

    public ViewerController(Lazy gallery) {
        this.gallery = gallery;
    }

    public final void closeViewer(int resultCode, Intent intentData) {
        GalleryBrick galleryBrick = (GalleryBrick) gallery.get();
        ViewGroup parent = galleryBrick.mContainer;
        Objects.requireNonNull(parent);
        BrickGroup.detachFrom(parent);

        LoaderController resultReceiver = galleryBrick.mResultReceiver;
        if (resultReceiver != null) {
            resultReceiver.mGallery = null;
            resultReceiver.onActivityResult(1, resultCode, intentData);
            // 8 is View.GONE, so the pager slot is hidden and takes no layout space.
            resultReceiver.mPagerSlot.setVisibility(8);
            resultReceiver.updateNavigationBarColor();
        }

    }
}
