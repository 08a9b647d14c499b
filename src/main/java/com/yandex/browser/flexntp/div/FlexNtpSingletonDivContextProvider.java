/*
 * Passes DivKit configuration requests to the FlexNtpDivContextProvider currently held in the
 * mutable flexNtpDivContextProvider field, which that provider resets to null on activity destroy.
 * If no provider is linked, or the result is null, it passes a message to
 * bl0$$ExternalSyntheticLambda0.m$1 and returns null.
 */
package com.yandex.browser.flexntp.div;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.yandex.feedsdk.DivkitConfiguration;
import com.yandex.feedsdk.DivkitConfigurationProvider;

import yads.bl0$$ExternalSyntheticLambda0;

public final class FlexNtpSingletonDivContextProvider implements DivkitConfigurationProvider {
    public FlexNtpDivContextProvider flexNtpDivContextProvider;

    @Override
    public final DivkitConfiguration provide(Context context, Lifecycle lifecycle) {
        FlexNtpDivContextProvider flexNtpDivContextProvider = this.flexNtpDivContextProvider;
        DivkitConfiguration queue;
        if (flexNtpDivContextProvider != null) {
            queue = flexNtpDivContextProvider.provide(context, lifecycle);
        } else {
            queue = null;
        }
        if (queue != null) {
            return queue;
        }
        bl0$$ExternalSyntheticLambda0.m$1("no div configuration provider present on flex engine create");
        return null;
    }
}
