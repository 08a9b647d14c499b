/*
 * Holds three lazily resolved dependencies, a fragment view inflater and two view providers, as
 * public final fields so other code can read them without forcing their creation.
 */
package ru.yandex.searchplugin.morda.warmup;

import com.yandex.yatagan.Lazy;

public final class FlexNtpInflatersAndProvidersWithWarmUpResolver {

    public final Lazy bottomNavigationToolbarViewProvider;
    public final Lazy divBenderProfileViewProvider;
    public final Lazy flexNtpFragmentViewInflater;

    /**
     * Arguments arrive in a different order from the field declarations, so callers must pass the
     * inflater first.
     */
    public FlexNtpInflatersAndProvidersWithWarmUpResolver(Lazy flexNtpFragmentViewInflater, Lazy divBenderProfileViewProvider, Lazy bottomNavigationToolbarViewProvider) {
        this.flexNtpFragmentViewInflater = flexNtpFragmentViewInflater;
        this.divBenderProfileViewProvider = divBenderProfileViewProvider;
        this.bottomNavigationToolbarViewProvider = bottomNavigationToolbarViewProvider;
    }
}
