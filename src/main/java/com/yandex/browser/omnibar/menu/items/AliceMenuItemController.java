/*
 * Lazily builds the voice menu item. create makes it with string 1001, icon 47 and stat "alice",
 * and routes clicks to the voice search button handler taken from a double-check provider. A
 * listener bound to this controller can later rewrite the item's title, icon and stat string
 * through get() when voice abilities change. The constructor only stores dependencies, so the
 * handler is not requested until create runs.
 */
package com.yandex.browser.omnibar.menu.items;

import android.graphics.drawable.Drawable;

import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.omnibar.bars.address.phone.buttons.VoiceSearchButtonClickHandler;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.preferences.VoiceAbilitiesDispatcher;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;

import java.util.Objects;

public final class AliceMenuItemController extends LazyOmnibarMenuItemProvider {
    public final OmnibarMenuResourceProvider mResourceProvider;
    public final VoiceAbilitiesDispatcher mVoiceAbilitiesDispatcher;
    /**
     * Not assigned in this class; a listener built with this controller reads mResourceProvider
     * and restyles the item returned by get().
     */
    public AliceMenuItemController$$ExternalSyntheticLambda2 mAssistantChangedListener;
    public final Yatagan$FeedSdkComponent$DoubleCheck mVoiceSearchButtonClickHandler;

    @Override // com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider
    public final Object create() {
        String string = mResourceProvider.getString(1001);
        Drawable drawable = mResourceProvider.getDrawable(47);
        VoiceSearchButtonClickHandler voiceSearchButtonClickHandler = (VoiceSearchButtonClickHandler) mVoiceSearchButtonClickHandler.get();
        // Fails with NullPointerException here, while the item is built, rather than later on
        // click.
        Objects.requireNonNull(voiceSearchButtonClickHandler);
        return new MutableOmnibarMenuItem(
            string,
            drawable,
            "alice",
            new MenuItemClickListener(voiceSearchButtonClickHandler, 5),
            true,
            null,
            new DefaultMenuController$$ExternalSyntheticLambda2(this, 25)
        );
    }

    /**
     * Stores dependencies only; the item and the click handler are made in create.
     */
    public AliceMenuItemController(
        OmnibarMenuResourceProvider resourceProvider,
        VoiceAbilitiesDispatcher voiceAbilitiesDispatcher,
        Yatagan$FeedSdkComponent$DoubleCheck voiceSearchButtonClickHandler
    ) {
        mResourceProvider = resourceProvider;
        mVoiceAbilitiesDispatcher = voiceAbilitiesDispatcher;
        mVoiceSearchButtonClickHandler = voiceSearchButtonClickHandler;
    }
}
