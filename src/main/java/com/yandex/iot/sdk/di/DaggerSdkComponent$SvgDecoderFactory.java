package com.yandex.iot.sdk.di;

import com.yandex.div.svg.SvgDecoder;

import dagger.internal.Factory;

/**
 * Builds a new SvgDecoder on every call (was ScreenEventNotifier_Factory kind 5).
 */
public final class DaggerSdkComponent$SvgDecoderFactory implements Factory {
    @Override
    public Object get() {
        return new SvgDecoder();
    }
}
