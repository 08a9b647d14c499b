/*
 * Delivers a finished image load to the ImageView that asked for it. onReady takes the request out
 * of the identity map in the client's requestModifier field, so each response is applied at most
 * once. It then drops the view's entry from the map in mapiResponseMapper, which is keyed by the
 * view's hashCode. Finally it sets the view's image from the response status.
 */
package com.yandex.browser.imageloading;

import android.widget.ImageView;

import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.imageloading.core.LoadImageRequest;
import com.yandex.browser.imageloading.core.LoadImageResponse;
import com.yandex.yazeka.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.IdentityHashMap;

public final class ListViewImageLoader$1 {
    public final MapiClientImpl this$0;

    public ListViewImageLoader$1(MapiClientImpl mapiClientImpl) {
        this.this$0 = mapiClientImpl;
    }

    public final void onReady(LoadImageResponse loadImageResponse) {
        MapiClientImpl mapiClientImpl = this.this$0;
        LoadImageRequest loadImageRequest = loadImageResponse.request;
        // Removal is by reference, so only the exact request object that was registered matches. A
        // request that is already delivered or was never registered yields null and is ignored.
        Reference reference = (WeakReference) ((IdentityHashMap) mapiClientImpl.requestModifier).remove(loadImageRequest);
        if (reference == null) {
            return;
        }
        // The view is held weakly, so it may already have been collected, and then there is
        // nothing to update.
        ImageView imageView = (ImageView) reference.get();
        if (imageView == null) {
            return;
        }
        ((HashMap) mapiClientImpl.mapiResponseMapper).remove(Integer.valueOf(imageView.hashCode()));
        // getClass() here only forces a NullPointerException if the request has no appearance
        // strategy.
        loadImageRequest.appearanceStrategy.getClass();
        int status = loadImageResponse.status;
        // Statuses 1 and 2 show the response drawable, 3 to 5 show the fixed empty icon, and any
        // other value throws.
        if (status != 1 && status != 2) {
            if (status == 3 || status == 4 || status == 5) {
                imageView.setImageResource(R.drawable.bro_settings_item_website_empty_icon);
                return;
            }
            throw new IllegalArgumentException("Unknown status " + status);
        }
        imageView.setImageDrawable(loadImageResponse.drawable);
    }
}
