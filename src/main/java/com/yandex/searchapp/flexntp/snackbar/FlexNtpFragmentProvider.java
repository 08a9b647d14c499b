/*
 * Exposes one of two values from a FlexNtpFragment through the javax.inject Provider interface,
 * chosen per instance by variant. Variant 0 returns the fragment's container, and any other value
 * returns its isInitialised result as an Object.
 */
package com.yandex.searchapp.flexntp.snackbar;

import com.yandex.searchapp.flexntp.FlexNtpFragmentImpl;

import javax.inject.Provider;

import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpFragment;

public final class FlexNtpFragmentProvider implements Provider {

    public final FlexNtpFragment fragment;
    public final int variant;
    
    public FlexNtpFragmentProvider(FlexNtpFragmentImpl fragment, int variant) {
        super();
        this.variant = variant;
        // The cast runs at construction, so a fragment of the wrong type fails here rather than on
        // the first get.
        this.fragment = (FlexNtpFragment)fragment;
    }
    
    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return this.fragment.getContainer();
            default:
                return this.fragment.isInitialised();
        }
    }
}
