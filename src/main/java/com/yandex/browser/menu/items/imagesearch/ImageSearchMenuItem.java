/*
 * Menu entry that opens image search. The constructor builds a regular layout controller from
 * drawable and string ids looked up through the resource provider, and a click hands the request
 * to the injected helper. It is listed in every case, since shouldBeShown returns true
 * unconditionally.
 */
package com.yandex.browser.menu.items.imagesearch;

import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.sentry.panels.field.phone.ImageSearchOpenHelper;
import com.yandex.yazeka.R;

public final class ImageSearchMenuItem extends BaseMenuItem {

    public final ImageSearchOpenHelper mImageSearchOpenHelper;

    public ImageSearchMenuItem(MenuItemLayoutControllerFactory factory, MenuResourceProvider resourceProvider,
                               ImageSearchOpenHelper imageSearchOpenHelper) {
        // Drawable 39 and strings 84 and 85 are provider lookups; the two strings fill the
        // controller's two text slots.
        super(factory.createRegularController(R.id.bro_menu_item_image_search, resourceProvider.getDrawableId(39),
                resourceProvider.getStringId(84), resourceProvider.getStringId(85)));
        mImageSearchOpenHelper = imageSearchOpenHelper;
    }

    @Override
    public final void onItemClick() {
        // The fixed label "menu" is the only argument; the item keeps no other state.
        mImageSearchOpenHelper.openImageSearch("menu");
    }

    @Override
    public final String getStatString() {
        return "image search";
    }

    @Override
    public final boolean shouldBeShown() {
        return true;
    }
}
