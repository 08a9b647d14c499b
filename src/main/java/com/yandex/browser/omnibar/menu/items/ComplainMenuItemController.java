/*
 * Lazily builds the "complain" menu item from a title and icon supplied by the resource provider
 * and attaches this controller to its click listener; create() never reads the feedback helper,
 * which is only kept in a field.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;

public final class ComplainMenuItemController extends LazyOmnibarMenuItemProvider {
    public final OmnibarMenuResourceProvider mResourceProvider;
    public final FeedbackHelperImpl mFeedbackHelper;

    public ComplainMenuItemController(OmnibarMenuResourceProvider resourceProvider, FeedbackHelperImpl feedbackHelper) {
        this.mResourceProvider = resourceProvider;
        this.mFeedbackHelper = feedbackHelper;
    }

    @Override
    public final Object create() {
        // Unlike the other items in these files, this uses the four-argument constructor, passing
        // none of the extra boolean, info text or callback arguments.
        return new MutableOmnibarMenuItem(this.mResourceProvider.getString(1098), this.mResourceProvider.getDrawable(72), "complain", new MenuItemClickListener(this, 11));
    }
}
