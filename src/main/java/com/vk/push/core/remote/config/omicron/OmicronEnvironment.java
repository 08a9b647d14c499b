/*
 * Names deployment environments through a single name() method and exposes four shared constants.
 */
package com.vk.push.core.remote.config.omicron;

import androidx.annotation.NonNull;

import com.google.mlkit.common.internal.MergedHelpers;
import com.yandex.browser.base.PopupState;
import com.yandex.browser.lib.LibBroHost;

public interface OmicronEnvironment {
    OmicronEnvironment DEV = new LibBroHost(6);
    OmicronEnvironment ALPHA = new MergedHelpers(5);
    OmicronEnvironment BETA = new PopupState(7);
    /**
     * A lambda works here because name() is the interface's only abstract method; this constant
     * returns "RELEASE".
     */
    OmicronEnvironment RELEASE = () -> "RELEASE";

    @NonNull
    String name();
}
