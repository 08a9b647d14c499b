/*
 * Holds three component providers, for the fragment view inflater, the profile view and the bottom
 * toolbar view, and does nothing else. All three share one type, so the compiler does not check
 * the constructor's argument order (fragment inflater, profile view, toolbar), and swapped
 * arguments would be accepted silently.
 */
package ru.yandex.searchplugin.morda.warmup;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class FlexNtpInflatersAndProvidersWithWarmUpResolver {

    public final Yatagan$PilotServiceComponent$ProviderImpl bottomNavigationToolbarViewProvider;
    public final Yatagan$PilotServiceComponent$ProviderImpl divBenderProfileViewProvider;
    public final Yatagan$PilotServiceComponent$ProviderImpl flexNtpFragmentViewInflater;

    public FlexNtpInflatersAndProvidersWithWarmUpResolver(Yatagan$PilotServiceComponent$ProviderImpl flexNtpFragmentViewInflater, Yatagan$PilotServiceComponent$ProviderImpl divBenderProfileViewProvider, Yatagan$PilotServiceComponent$ProviderImpl bottomNavigationToolbarViewProvider) {
        this.flexNtpFragmentViewInflater = flexNtpFragmentViewInflater;
        this.divBenderProfileViewProvider = divBenderProfileViewProvider;
        this.bottomNavigationToolbarViewProvider = bottomNavigationToolbarViewProvider;
    }
}
