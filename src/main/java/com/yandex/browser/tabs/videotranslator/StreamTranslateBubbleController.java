/*
 * Holds the popup factory, the trigger restrictions and an optional layout for a stream
 * translation bubble. It also holds the mutable callbackInvoked flag, which its lambda reads and
 * sets so the outcome callback fires at most once.
 */
package com.yandex.browser.tabs.videotranslator;

import androidx.annotation.NonNull;

import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.onboarding.restrictions.WebContentPopupTriggerRestrictions;
import com.yandex.yatagan.Optional;

public final class StreamTranslateBubbleController {

    @NonNull
    public final CommonPopupFactoryImpl commonPopupFactory;

    @NonNull
    public final WebContentPopupTriggerRestrictions restrictions;

    @NonNull
    public final Optional<StreamTranslateBubbleLayoutDefault> layout;

    /**
     * Starts false and becomes true after the first reported outcome; nothing here resets it.
     */
    public boolean callbackInvoked;

    public StreamTranslateBubbleController(
            @NonNull CommonPopupFactoryImpl commonPopupFactory,
            @NonNull WebContentPopupTriggerRestrictions restrictions,
            @NonNull Optional<StreamTranslateBubbleLayoutDefault> layout
    ) {
        this.commonPopupFactory = commonPopupFactory;
        this.restrictions = restrictions;
        this.layout = layout;
    }
}
