/*
 * Describes the Alice button of the bottom navigation toolbar for the shared BaseButtonConfig
 * contract. It picks an icon from feature flags, the mPlaying flag and the factory's dark theme.
 * It enables itself only when the dialog preference and speech recognition allow it. On a click it
 * closes any open menu and then runs a handler chosen by the click object's variant. The
 * constructor registers observers for music playback and dark theme changes, each handed this
 * config, so their lifetime follows the activity and theme.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.yandex.app.di.SearchAppActivityBridgeModule$$ExternalSyntheticLambda1;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.speech.alice.player.MusicPlayingWatcher;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeImpl$$ExternalSyntheticLambda0;
import com.yandex.passport.internal.ui.util.SingleLiveEvent$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.alicekit.RecognitionAvailabilityProvider;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationDataChangedCallback;
import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.BaseButtonConfig;
import ru.yandex.searchplugin.menu.ShowMenuAccess;

public final class BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl extends BaseButtonConfig {
    /**
     * Factory whose dependencies isEnabled and onButtonClicked read; the constructor stores the
     * same instance here and in mFactory.
     */
    public final BottomNavigationToolbarConfigFactory mFactoryRef;
    public final BottomNavigationToolbarConfigFactory mFactory;
    /**
     * Selects the playing icon variants in getIconResId; it starts false, so the idle icons show
     * until something sets it.
     */
    public boolean mPlaying;
    /**
     * Click target; its variant field decides in onButtonClicked which captured object handles the
     * click.
     */
    public final SearchAppActivityBridgeModule$$ExternalSyntheticLambda1 mOnClick;
    public final BottomNavigationDataChangedCallback mToolbarCallbacks;

    public BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl(BottomNavigationToolbarConfigFactory bottomNavigationToolbarConfigFactory, FragmentActivity activity, SplitInstallReporter splitInstallReporter, BottomNavigationDataChangedCallback bottomNavigationDataChangedCallback, SearchAppActivityBridgeModule$$ExternalSyntheticLambda1 onClick, DarkTheme darkTheme) {
        this.mFactory = bottomNavigationToolbarConfigFactory;
        this.mFactoryRef = bottomNavigationToolbarConfigFactory;
        this.mPlaying = false;
        this.mToolbarCallbacks = bottomNavigationDataChangedCallback;
        // Observers are registered only after all fields are assigned, so a callback fired at once
        // already sees mToolbarCallbacks and mOnClick.
        this.mOnClick = onClick;
        ((MusicPlayingWatcher) splitInstallReporter.reporter).isAnyonePlaying()
                .observe(activity, new SingleLiveEvent$$ExternalSyntheticLambda0(5, this, splitInstallReporter));
        darkTheme.addObserver(new DarkThemeImpl$$ExternalSyntheticLambda0(this, bottomNavigationDataChangedCallback));
        if (Features.SEARCHAPP_GREY_ALICE.isDisabled()) {
            Features.CORAL_ALICE.isEnabled();
        }
    }

    /**
     * Branches are checked in a fixed order: the coral remote parameter wins, then the grey flag,
     * then playing state, then the default. Example: coral parameter false, grey flag disabled,
     * mPlaying true and dark theme on returns bro_omni_alice_playing_dark.
     */
    @Override
    public final int getIconResId() {
        Config.isSearchApp();
        if (ConfigCore.getParam_gJ3kvFI(Features.AI_CHAT_ALICE, "coral_icon_on_tab", false)) {
            Config.isSearchApp();
            return this.mPlaying ? R.drawable.alice_coral_playing : R.drawable.alice_coral;
        }
        Config.isStartApp();
        // The grey style ignores the dark theme and switches only between outline player and grey
        // icons.
        if (Features.SEARCHAPP_GREY_ALICE.isEnabled()) {
            return this.mPlaying ? R.drawable.bro_omni_alice_player_outline : R.drawable.bnt_alice_outlined_grey;
        }
        if (this.mPlaying) {
            return this.mFactory.mDarkTheme.isEnabled() ? R.drawable.bro_omni_alice_playing_dark : R.drawable.bro_omni_alice_playing;
        }
        // Reached only when nothing is playing and neither the coral nor the grey style applies.
        Config.isSearchApp();
        return R.drawable.ic_bnt_alice_34dp;
    }

    @Override
    public final int getRightBottomIndicatorResId() {
        return 0;
    }

    /**
     * Fixed horizontal offset for the indicator; with getRightBottomIndicatorResId returning 0 no
     * indicator resource is given.
     */
    @Override
    public final float getIndicatorPaddingLeft() {
        return 7.5f;
    }

    @Override
    public final float getIndicatorPaddingTop() {
        return 0.0f;
    }

    /**
     * The preference is checked first, so the lazy recognition provider is only resolved when the
     * dialog is enabled in settings.
     */
    @Override
    public final boolean isEnabled() {
        BottomNavigationToolbarConfigFactory bottomNavigationToolbarConfigFactory = this.mFactoryRef;
        if (!bottomNavigationToolbarConfigFactory.mAppPreferencesManager.isDialogEnabled()) {
            return false;
        }
        return ((RecognitionAvailabilityProvider) bottomNavigationToolbarConfigFactory.mRecognitionAvailability.get()).isRecognitionAvailable();
    }

    @Override
    public final void onButtonClicked(View view) {
        // An open menu is hidden before the Alice handler runs, so the two are never left visible
        // together.
        ShowMenuAccess showMenuAccess = this.mFactoryRef.mShowMenuAccess;
        if (showMenuAccess.isMenuShown()) {
            showMenuAccess.hideMenu();
        }
        SearchAppActivityBridgeModule$$ExternalSyntheticLambda1 onClick = this.mOnClick;
        int i = onClick.variant;
        Object obj = onClick.captured;
        switch (i) {
            case 0:
                ((AliceButtonClickHandler) obj).onClick();
                return;
            // Any variant other than 0 treats the captured object as a TabBottomNavigationConfig
            // and uses its own Alice click handler.
            default:
                ((TabBottomNavigationConfig) obj).mAliceButtonClickHandler.onClick();
                return;
        }
    }
}
