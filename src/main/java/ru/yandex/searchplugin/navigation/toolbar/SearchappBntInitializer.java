/*
 * Sets up the bottom navigation toolbar for the new tab page. When its view is created, the
 * toolbar gets a theme derived from incognito and dark-theme state and is registered with
 * accessibility as an NTP group. Observers are added to DarkTheme and IncognitoStateHelperImpl.
 * Their removal is tied to the inherited destroy state: it happens at once if the initializer is
 * already destroyed, and otherwise on destroy. When SEARCHAPP_GREY_ALICE is on, the callbacks hide
 * the separator and drop the toolbar as soon as they are created.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import coil.util._Collections;

import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.config.Features;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeUtilsAsFlowObserver;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.navigation.NtpBottomNavigationToolbarCallbacks;

public final class SearchappBntInitializer extends NtpBottomNavigationProxyImpl$AdditionalBottomNavigationInitializer {
    public final AccessibilityManagerController accessibilityManagerController;
    public final DarkTheme darkTheme;
    public final IncognitoStateHelperImpl incognitoStateHelper;

    public SearchappBntInitializer(DarkTheme darkTheme, IncognitoStateHelperImpl incognitoStateHelper, AccessibilityManagerController accessibilityManagerController) {
        this.darkTheme = darkTheme;
        this.incognitoStateHelper = incognitoStateHelper;
        this.accessibilityManagerController = accessibilityManagerController;
    }

    @Override
    public final void onBottomNavigationToolbarCallbacksCreated(NtpBottomNavigationToolbarCallbacks ntpBottomNavigationToolbarCallbacks) {
        // With the flag off, the callbacks are left untouched.
        if (Features.SEARCHAPP_GREY_ALICE.isEnabled()) {
            ntpBottomNavigationToolbarCallbacks.setSeparatorVisible(false);
            ntpBottomNavigationToolbarCallbacks.drop();
        }
    }

    @Override
    public final void onViewCreated(final BottomNavigationToolbar bottomNavigationToolbar) {
        // Applies the theme once right away, before any observer is registered, so the initial
        // state does not wait for a change event.
        updateTheme(bottomNavigationToolbar);
        this.accessibilityManagerController.addView(bottomNavigationToolbar, ViewGroupType.NTP);
        DarkThemeUtilsAsFlowObserver darkThemeObserver = new DarkThemeUtilsAsFlowObserver(9, this, bottomNavigationToolbar);
        this.darkTheme.addObserver(darkThemeObserver);
        // Unsubscribes once the initializer is destroyed, or right away if it already is.
        Runnable darkThemeCleanup = () -> this.darkTheme.removeObserver(darkThemeObserver);
        if (this.mIsDestroyed) {
            darkThemeCleanup.run();
        } else {
            this.mOnDestroyTasks.addObserver(darkThemeCleanup);
        }
        // Follows the same pattern as the dark theme observer: it is added first, then removed
        // immediately if already destroyed, or otherwise queued for removal on destroy.
        SearchappBntInitializer$$ExternalSyntheticLambda2 incognitoObserver = new SearchappBntInitializer$$ExternalSyntheticLambda2(0, this, bottomNavigationToolbar);
        this.incognitoStateHelper.addObserver(incognitoObserver);
        Runnable incognitoCleanup = () -> this.incognitoStateHelper.removeObserver(incognitoObserver);
        if (this.mIsDestroyed) {
            incognitoCleanup.run();
        } else {
            this.mOnDestroyTasks.addObserver(incognitoCleanup);
        }
    }

    /**
     * Incognito takes precedence over dark theme. For example, incognito with dark theme on gives
     * Incognito; not incognito with dark on gives Dark; neither gives Light. The chosen theme
     * supplies both the toolbar color theme and the background color resource.
     */
    public final void updateTheme(BottomNavigationToolbar bottomNavigationToolbar) {
        BottomNavigationToolbarTheme bottomNavigationToolbarThemeLight;
        if (this.incognitoStateHelper.isIncognito()) {
            bottomNavigationToolbarThemeLight = BottomNavigationToolbarTheme$Incognito.INSTANCE;
        } else if (this.darkTheme.isEnabled()) {
            bottomNavigationToolbarThemeLight = BottomNavigationToolbarTheme$Dark.INSTANCE;
        } else {
            bottomNavigationToolbarThemeLight = BottomNavigationToolbarTheme$Light.INSTANCE;
        }
        bottomNavigationToolbar.switchTheme(bottomNavigationToolbarThemeLight.getColorTheme(), false);
        _Collections.setBackgroundColorRes(bottomNavigationToolbarThemeLight.getBackgroundColorRes(), bottomNavigationToolbar);
    }
}
