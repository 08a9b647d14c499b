/*
 * Lazily builds the ytp omnibar menu item from YtpResourceManager's Resources, tagged "ytp" with
 * R.string.bro_menu_turn_on_info as its info text. The constructor wraps the given panel launcher
 * and ytp controller in a YtpMenuItemClickListener and keeps the controller's state LiveData.
 * create() stores the item it builds in mItem, so later code can reach that same instance.
 */
package com.yandex.browser.omnibar.menu.items;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;

import com.yandex.browser.config.Features;
import com.yandex.browser.passman.PassmanFragmentController$$ExternalSyntheticLambda0;
import com.yandex.browser.protect.managers.YtpResourceManager;
import com.yandex.browser.ytp.StateLiveData;
import com.yandex.browser.ytp.YtpControllerImpl;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class YtpMenuItemController  extends LazyOmnibarMenuItemProvider {
    public final YtpMenuItemClickListener mClickListener;

    public final LiveData mState;

    /**
     * Null until create() runs; each call to create() replaces it with the new item.
     */
    public MutableOmnibarMenuItem mItem;

    public final YtpResourceManager mResourceManager;

    public YtpMenuItemController(YtpResourceManager ytpResourceManager, YtpControllerImpl ytpController, Optional panelLauncher) {
        // Taken from ytpController before the listener is built. Afterwards the controller itself
        // is held only inside the listener.
        StateLiveData stateLiveData = ytpController.mState;
        YtpMenuItemClickListener ytpMenuItemClickListener = new YtpMenuItemClickListener(panelLauncher, ytpController);
        this.mResourceManager = ytpResourceManager;
        this.mState = stateLiveData;
        this.mClickListener = ytpMenuItemClickListener;
        boolean showYtpUi = Features.BLOCK_3RD_PARTY_NEVER_VISITED.showYtpUi();
        if (showYtpUi) {
            Features.BLOCK_3RD_PARTY_NEVER_VISITED.getBooleanParam("omnibar_menuitem");
        }

    }

    @Override
    public final Object create() {
        Resources resources = this.mResourceManager.mResources;
        String title = resources.getString(R.string.bro_menu_ytp);
        // A null theme is passed, so the drawable resolves without any activity theme applied.
        Drawable icon = ResourcesCompat.getDrawable(resources, R.drawable.bro_tray_icon_ytp, null);
        MutableOmnibarMenuItem mutableOmnibarMenuItem = new MutableOmnibarMenuItem(title, icon, "ytp", this.mClickListener, false, Integer.valueOf(R.string.bro_menu_turn_on_info), new PassmanFragmentController$$ExternalSyntheticLambda0(this, 19));
        this.mItem = mutableOmnibarMenuItem;
        return mutableOmnibarMenuItem;
    }

}
