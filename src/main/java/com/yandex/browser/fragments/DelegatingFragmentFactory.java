package com.yandex.browser.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.yandex.ioc.FragmentFactoryDelegate;

/**
 * Asks each delegate of the setter, in order, for a fragment of the given class name; the first
 * non-null answer wins, and the default factory builds the rest.
 */
public final class DelegatingFragmentFactory extends FragmentFactory {
    public final FragmentFactorySetter setter;

    public DelegatingFragmentFactory(FragmentFactorySetter setter) {
        this.setter = setter;
    }

    @Override
    public Fragment instantiate(ClassLoader classLoader, String className) {
        for (Object delegate : (Iterable) this.setter.delegates.get()) {
            Fragment fragment = ((FragmentFactoryDelegate) delegate).instantiate(className);
            if (fragment != null) {
                return fragment;
            }
        }
        return super.instantiate(classLoader, className);
    }
}
