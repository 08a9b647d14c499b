/*
 * Bundles what a video translation bubble uses: trigger restrictions, a popup factory, two
 * optional layouts and an optional cloning resolver. The lambdas built on this controller report
 * outcomes through invokeCallback. Its callbackInvoked flag lets one controller deliver only its
 * first outcome.
 */
package com.yandex.browser.tabs.videotranslator;

import androidx.annotation.NonNull;

import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.onboarding.restrictions.WebContentPopupTriggerRestrictions;
import com.yandex.yatagan.Optional;

import kotlin.jvm.functions.Function1;

public final class VideoTranslateBubbleController {

    @NonNull
    public final WebContentPopupTriggerRestrictions restrictions;

    @NonNull
    public final CommonPopupFactoryImpl commonPopupFactory;

    @NonNull
    public final Optional<VideoTranslateBubbleLayoutDefault> layout;

    @NonNull
    public final Optional<VideoTranslateBubbleKzLayoutDefault> layoutKz;

    @NonNull
    public final Optional<VideoTranslateCloningBubbleResolverImpl> cloningResolver;

    public boolean callbackInvoked;
    public VideoTranslateBubbleController(
        @NonNull WebContentPopupTriggerRestrictions restrictions,
        @NonNull CommonPopupFactoryImpl commonPopupFactory,
        @NonNull Optional<VideoTranslateBubbleLayoutDefault> layout,
        @NonNull Optional<VideoTranslateBubbleKzLayoutDefault> layoutKz,
        @NonNull Optional<VideoTranslateCloningBubbleResolverImpl> cloningResolver
    ) {
        this.restrictions = restrictions;
        this.commonPopupFactory = commonPopupFactory;
        this.layout = layout;
        this.layoutKz = layoutKz;
        this.cloningResolver = cloningResolver;
    }

    /**
     * Calls the callback only while the flag is false, then sets the flag; for example, TRY
     * followed by CLOSE delivers only TRY. If the callback throws, the flag is not set and a later
     * call can still deliver.
     */
    public final void invokeCallback(Function1 callback, ClosePromoBubbleState state) {
        if (!callbackInvoked) {
            callback.invoke(state);
        }
        callbackInvoked = true;
    }
}
