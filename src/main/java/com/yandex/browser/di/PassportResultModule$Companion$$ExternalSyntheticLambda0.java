/*
 * A FragmentFactoryDelegate that hands each class name, together with the held yatagan Lazy, to
 * the restore delegate's createFragment, which builds the fragment.
 */
package com.yandex.browser.di;

import androidx.fragment.app.Fragment;

import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryRestoreDelegateImpl;
import com.yandex.ioc.FragmentFactoryDelegate;
import com.yandex.yatagan.Lazy;

public final class PassportResultModule$Companion$$ExternalSyntheticLambda0 implements FragmentFactoryDelegate {
    public final LazyPassportResultLauncherRegistryRestoreDelegateImpl restoreDelegate;
    public final Lazy lazy;

    public PassportResultModule$Companion$$ExternalSyntheticLambda0(LazyPassportResultLauncherRegistryRestoreDelegateImpl restoreDelegate, Lazy lazy) {
        this.restoreDelegate = restoreDelegate;
        this.lazy = lazy;
    }

    @Override
    public final Fragment instantiate(String className) {
        // The Lazy is passed on as is; nothing here reads its value.
        return this.restoreDelegate.createFragment(className, this.lazy);
    }
}
