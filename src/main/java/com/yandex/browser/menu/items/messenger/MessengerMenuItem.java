/*
 * Menu entry for the messenger whose icon is a tinted drawable that is refreshed on each view
 * update, while its click does nothing here. The constructor loads drawable 41 and gives it an
 * SRC_IN filter from the enabled icon color. It keeps that one Drawable object, and updateItemView
 * passes it through the current theme's filter and sets it at the start of the item's text view.
 */
package com.yandex.browser.menu.items.messenger;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.messenger.MessengerLauncherWrapper;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.yazeka.R;

public final class MessengerMenuItem extends BaseMenuItem {

    public final MessengerLauncherWrapper mMessengerLauncher;
    public final Drawable mNoMessagesDrawable;

    public MessengerMenuItem(YandexBrowserMainActivity activity, MessengerLauncherWrapper messengerLauncher,
                             MenuItemLayoutControllerFactory layoutControllerFactory,
                             MenuResourceProvider menuResourceProvider) {
        // Both text slots get string id 88, so the title and second text are the same string.
        super(layoutControllerFactory.createRegularController(
                R.id.bro_menu_item_messenger, menuResourceProvider.getDrawableId(41),
                menuResourceProvider.getStringId(88), menuResourceProvider.getStringId(88)));
        mMessengerLauncher = messengerLauncher;
        mNoMessagesDrawable = ContextCompat.getDrawable(activity, menuResourceProvider.getDrawableId(41));
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the given color.
        mNoMessagesDrawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(activity,
                R.color.bro_omnibar_menu_item_icon_enabled_color), PorterDuff.Mode.SRC_IN));
    }

    @Override
    public final void onItemClick() {
        // Intentionally does nothing.
    }

    @Override
    public final String getStatString() {
        return "messenger";
    }

    @Override
    public final void updateItemView() {
        // Runs on every update against the same drawable, so the theme current at that moment is
        // applied each time the view refreshes.
        mLayoutController.mThemeController.mCurrentTheme.applyFilter(mNoMessagesDrawable);
        // Intrinsic bounds show the icon at its natural size before the text; the top, end and
        // bottom slots are cleared.
        mLayoutController.getTextView().setCompoundDrawablesWithIntrinsicBounds(
                mNoMessagesDrawable, null, null, null);
    }

}
