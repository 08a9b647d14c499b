package com.yandex.browser.videotranslate.configurator;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** The view model owner of a settings fragment: the fragment itself. */
public final class FragmentOwnerProducer implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
