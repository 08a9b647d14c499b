/*
 * Holds the activity-scoped dependencies that bottom toolbar button configs share, so each config
 * can read them through one reference instead of receiving each one on its own. The constructor
 * only stores what it is given and does no work. AliceButtonConfigImpl reads the preferences
 * manager and the lazy recognition provider for its enabled state, the menu access for clicks, and
 * the dark theme for choosing an icon.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.morda.standalone.StandaloneTabManager;
import ru.yandex.searchplugin.navigation.TabManagerOpenerImpl;
import ru.yandex.searchplugin.runtime.LibraryLoadTask;
import ru.yandex.searchplugin.services.promo.DivServicesPromoController;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class BottomNavigationToolbarConfigFactory {
    /**
     * Resolved on demand through get, only when the dialog preference is on.
     */
    public final Lazy mRecognitionAvailability;
    public final DivServicesPromoController mDivServicesPromoController;
    public final LibraryLoadTask mHomeButtonConfigFactory;
    /**
     * Optional status of AI chat Alice in settings, kept unresolved here.
     */
    public final Optional mAiChatAliceEnabledInSettingsStatus;
    /**
     * Watcher whose reporter is cast to MusicPlayingWatcher to observe playback.
     */
    public final SplitInstallReporter mMusicPlayingWatcher;
    public final YandexApplicationLib mProfileButtonConfigFactory;
    public final ShowMenuAccess mShowMenuAccess;
    public final StandaloneTabManager mTabManager;
    public final AppPreferencesManagerImpl mAppPreferencesManager;
    public final TabManagerOpenerImpl mTabManagerOpener;
    public final FragmentActivity mActivity;
    /**
     * Checked by the Alice button config to choose a dark or light playing icon.
     */
    public final DarkTheme mDarkTheme;

    public BottomNavigationToolbarConfigFactory(YandexBrowserMainActivity activity, AppPreferencesManagerImpl appPreferencesManager, Optional optional, StandaloneTabManager standaloneTabManager, ShowMenuAccess showMenuAccess, DivServicesPromoController divServicesPromoController, TabManagerOpenerImpl tabManagerOpenerImpl, SplitInstallReporter splitInstallReporter, DarkTheme darkTheme, LibraryLoadTask libraryLoadTask, YandexApplicationLib yandexApplicationLib, Lazy recognitionAvailability) {
        this.mActivity = activity;
        this.mAppPreferencesManager = appPreferencesManager;
        this.mAiChatAliceEnabledInSettingsStatus = optional;
        this.mTabManager = standaloneTabManager;
        this.mShowMenuAccess = showMenuAccess;
        this.mDivServicesPromoController = divServicesPromoController;
        this.mTabManagerOpener = tabManagerOpenerImpl;
        this.mMusicPlayingWatcher = splitInstallReporter;
        this.mDarkTheme = darkTheme;
        this.mHomeButtonConfigFactory = libraryLoadTask;
        this.mProfileButtonConfigFactory = yandexApplicationLib;
        this.mRecognitionAvailability = recognitionAvailability;
    }
}
