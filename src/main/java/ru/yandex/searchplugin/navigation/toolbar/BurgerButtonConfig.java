/*
 * Configures the menu button of the bottom navigation bar: its icon, its mark level, a play badge
 * and what a click does. Three LiveData observers, bound to the activity's lifecycle, feed it:
 * promo importance updates the mark level, menu state goes to a separate observer, and the
 * music-playing flag toggles the badge. Changes that alter what the button shows are reported
 * through mToolbarCallbacks.notifyDataChanged. The mark level is the larger of the stored
 * importance and a floor of 1 that lasts until the menu is first opened by a click.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.speech.alice.player.MusicPlayingWatcher;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.ButtonConfig;

import okio.PriorityQueue;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationDataChangedCallback;
import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.navigation.suggest.SuggestView$1;
import ru.yandex.searchplugin.services.promo.DivServicesPromoController;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class BurgerButtonConfig extends ButtonConfig {
    public final ShowMenuAccess mShowMenuAccess;
    public final AppPreferencesManagerImpl mAppPreferencesManager;
    public final BottomNavigationDataChangedCallback mToolbarCallbacks;
    /**
     * Used as a pair: array holds the preferences manager, and size holds the current importance
     * level read by isMarked.
     */
    public final PriorityQueue mMarkController;
    /**
     * Last known playing state; only a change of it refreshes the toolbar.
     */
    public boolean mIsPlaying = false;
    /**
     * Read by onButtonClicked to choose between hiding and showing the menu.
     */
    public boolean mIsBottomSheetOpened;

    public BurgerButtonConfig(FragmentActivity activity,
                                  AppPreferencesManagerImpl preferenceManager,
                                  ShowMenuAccess showMenuAccess,
                                  BottomNavigationDataChangedCallback toolbarCallbacks,
                                  DivServicesPromoController divServicesPromoController, SplitInstallReporter mSplitInstallReporter) {
        mAppPreferencesManager = preferenceManager;
        mMarkController = new PriorityQueue(mAppPreferencesManager, 24);
        mShowMenuAccess = showMenuAccess;
        mToolbarCallbacks = toolbarCallbacks;

        // Maps promo importance to a mark level: 2 becomes 3, 1 becomes 2, 0 becomes 1, and any
        // other value becomes 0.
        divServicesPromoController._importanceLiveData.observe(activity, value -> {
            int intValue = (Integer) value;
            AppPreferencesManagerImpl preferences = (AppPreferencesManagerImpl) mMarkController.array;
            int importance = 2;
            if (intValue == 2) {
                importance = 3;
            } else if (intValue != 1) {
                importance = intValue == 0 ? 1 : 0;
            }
            // The mark is computed before and after storing the new level, and the toolbar is
            // notified with 3 only if the mark differs; for example, while the sheet was never
            // shown, moving from level 0 to 1 keeps the mark at 1 and sends nothing, while moving
            // to 3 sends an update.
            int prevMarked = Math.max(!preferences.mSharedPreferences.mSharedPreferences
                    .getBoolean("bottom_sheet_was_shown", false) ? 1 : 0, mMarkController.size);
            mMarkController.size = importance;

            if (Math.max(!preferences.mSharedPreferences.mSharedPreferences
                    .getBoolean("bottom_sheet_was_shown", false) ? 1 : 0, mMarkController.size) != prevMarked) {
                mToolbarCallbacks.notifyDataChanged(3);
            }
        });

        SuggestView$1 stateObserver = new SuggestView$1(this);
        mShowMenuAccess.stateLiveData.observe(activity, stateObserver);

        // The watcher is taken from the reporter field of the passed object.
        MusicPlayingWatcher musicPlayingWatcher = (MusicPlayingWatcher) mSplitInstallReporter.reporter;
        musicPlayingWatcher.isAnyonePlaying().observe(activity, value -> {
            Boolean playing = (Boolean) value;
            // Only a real change of the playing flag refreshes the toolbar, through the
            // no-argument notifyDataChanged.
            if (mIsPlaying != playing.booleanValue()) {
                mIsPlaying = playing;
                mToolbarCallbacks.notifyDataChanged();
            }
        });
    }

    @Override
    public int isMarked() {
        return Math.max(!((AppPreferencesManagerImpl) mMarkController.array).mSharedPreferences.mSharedPreferences
                .getBoolean("bottom_sheet_was_shown", false) ? 1 : 0, mMarkController.size);
    }

    @Override
    public int getIconResId() {
        return (Features.SEARCHAPP_GREY_ALICE.isEnabled()
                || !ConfigCore.getParam_gJ3kvFI(Features.NATIVE_PROFILE, "should_show_in_nav_panel", false))
                ? R.drawable.bnt_menu_outline : R.drawable.bnt_menu;
    }

    @Override
    public float getIndicatorPaddingTop() {
        return 2.5f;
    }

    @Override
    public float getIndicatorPaddingLeft() {
        return 2.5f;
    }

    @Override
    public int getRightBottomIndicatorResId() {
        if (mIsPlaying) {
            return Config.isStartApp() ? R.drawable.bnt_play_on_burger : R.drawable.bnt_play_on_burger;
        }
        return 0;
    }

    @Override
    public void onButtonClicked(View anchor) {
        if (mIsBottomSheetOpened) {
            mShowMenuAccess.hideMenu();
        } else {
            if (!mAppPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean("bottom_sheet_was_shown", false)) {
                ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(mAppPreferencesManager.mSharedPreferences,
                        "bottom_sheet_was_shown", true);
            }
            mShowMenuAccess.showMenu(ShowMenuAccess.ShowMenuState.MENU);
        }
    }
}
