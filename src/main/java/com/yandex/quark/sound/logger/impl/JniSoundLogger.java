/*
 * Sound logger that only keeps a reference to the native-methods API and adds no behaviour of its
 * own.
 */
package com.yandex.quark.sound.logger.impl;

import com.yandex.quark.jni.QuarkNativeMethodsApi;
import com.yandex.quark.sound.logger.SoundLogger;

public final class JniSoundLogger implements SoundLogger {
    public final QuarkNativeMethodsApi nativeMethods;

    public JniSoundLogger(QuarkNativeMethodsApi nativeMethods) {
        this.nativeMethods = nativeMethods;
    }
}
