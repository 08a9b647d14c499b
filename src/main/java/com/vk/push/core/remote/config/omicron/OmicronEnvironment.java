package com.vk.push.core.remote.config.omicron;

import androidx.annotation.NonNull;

import com.google.crypto.tink.Registry$1;
import com.google.mlkit.common.internal.zzb;
import com.yandex.browser.base.PopupState;
import com.yandex.browser.lib.LibBroHost;

/**
 * Four fixed environments; callers tell them apart through name(), which must not return null.
 */
public interface OmicronEnvironment {
    OmicronEnvironment DEV = new LibBroHost(6);
    OmicronEnvironment ALPHA = new zzb(5);
    OmicronEnvironment BETA = new PopupState(7);
    OmicronEnvironment RELEASE = new Registry$1();

    @NonNull
    String name();
}
