/*
 * Static "image search" menu item whose click opens image search through the helper, tagging the
 * request with the "menu" source.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.sentry.panels.field.phone.ImageSearchOpenHelper;
import com.yandex.yazeka.R;

public final class ImageSearchMenuItemController extends StaticMenuItemProvider {
    public final ImageSearchOpenHelper mImageSearchOpenHelper;

    public ImageSearchMenuItemController(OmnibarMenuResourceProvider omnibarMenuResourceProvider, ImageSearchOpenHelper imageSearchOpenHelper) {
        // Title, icon, stat string and info text are fixed here once, so the item does not change
        // after construction.
        super(omnibarMenuResourceProvider, 84, 39, "image search", true, Integer.valueOf(R.string.bro_open_info), 0);
        this.mImageSearchOpenHelper = imageSearchOpenHelper;
    }

    @Override
    public final void onMenuItemClick() {
        this.mImageSearchOpenHelper.openImageSearch("menu");
    }
}
