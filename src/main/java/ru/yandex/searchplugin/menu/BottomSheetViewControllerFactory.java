/*
 * Gathers the activity, menu inflaters, access objects, lazy providers and UI controllers that a
 * bottom-sheet view controller needs, holding each in a public final field assigned once in the
 * constructor. The class has no methods, so callers read the fields directly. None of the Lazy
 * fields is read here. Some arguments arrive as concrete implementation types and are stored in
 * fields typed as their interfaces or base classes.
 */
package ru.yandex.searchplugin.menu;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.lib.morda_div_theme.DivThemeController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.ui.StatusBarManagerImpl;

import ru.yandex.searchplugin.morda.theme.MordaThemeControllerImpl;
import ru.yandex.searchplugin.morda.warmup.DefaultBottomSheetMenuInflaterImpl;
import ru.yandex.searchplugin.morda.warmup.FullScreenBottomSheetMenuInflaterImpl;
import ru.yandex.searchplugin.navigation.toolbar.BottomOffsetObserver;

public final class BottomSheetViewControllerFactory {
    public final AvatarManager avatarManager;
    /**
     * Declared as FragmentActivity while the constructor takes YandexBrowserMainActivity, so
     * readers see only the FragmentActivity view of the same object.
     */
    public final FragmentActivity activity;
    public final ShowMenuAccess showMenuAccess;
    /**
     * Four fields share the type Lazy, so a swapped argument
     * still compiles; keep the constructor's order and its callers in step.
     */
    public final Lazy div2ContextProvider;
    /**
     * Filled from the constructor's statefulViewHolderLiveData argument, the second Lazy in
     * argument order. The field and parameter names differ, so match them by position, not by
     * name.
     */
    public final Lazy divServicesLayoutLiveData;
    /**
     * Filled from offsetViewHolderLiveData, the third Lazy argument, which comes after
     * div2ContextProvider and statefulViewHolderLiveData and before bottomSheetComponent.
     */
    public final Lazy divProfileLiveData;
    /**
     * Typed as the StatusBarManager interface, but the constructor accepts only
     * StatusBarManagerImpl, so no other implementation can reach this field through this class.
     */
    public final StatusBarManager statusBarManager;
    public final BottomOffsetObserver bottomOffsetObserver;
    public final Lazy bottomSheetComponent;
    public final NavigationBarManagerImpl navigationBarManager;
    public final MordaThemeControllerImpl themeController;
    public final DarkTheme darkTheme;
    public final AccessibilityManagerController accessibilityManagerController;
    public final DivThemeController divThemeController;
    /**
     * Typed as KeyboardController, but the constructor requires BrowserKeyboardController, so it
     * narrows what callers may pass in while readers see only the interface.
     */
    public final KeyboardController keyboardController;
    public final DefaultBottomSheetMenuInflaterImpl defaultBottomSheetMenuInflater;
    public final FullScreenBottomSheetMenuInflaterImpl fullScreenBottomSheetMenuInflater;

    /**
     * Arguments come in a different order from the field declarations: the two inflaters are the
     * second and third arguments, right after the activity. Each argument is stored unchanged,
     * with no null check.
     */
    public BottomSheetViewControllerFactory(
            YandexBrowserMainActivity activity,
            DefaultBottomSheetMenuInflaterImpl defaultBottomSheetMenuInflater,
            FullScreenBottomSheetMenuInflaterImpl fullScreenBottomSheetMenuInflater,
            ShowMenuAccess showMenuAccess,
            Lazy div2ContextProvider,
            AvatarManager avatarManager,
            Lazy statefulViewHolderLiveData,
            Lazy offsetViewHolderLiveData,
            StatusBarManagerImpl statusBarManager,
            BottomOffsetObserver bottomOffsetObserver,
            Lazy bottomSheetComponent,
            NavigationBarManagerImpl navigationBarManager,
            MordaThemeControllerImpl themeController,
            DarkTheme darkTheme,
            AccessibilityManagerController accessibilityManagerController,
            DivThemeController divThemeController,
            BrowserKeyboardController keyboardController
    ) {
        this.activity = activity;
        this.defaultBottomSheetMenuInflater = defaultBottomSheetMenuInflater;
        this.fullScreenBottomSheetMenuInflater = fullScreenBottomSheetMenuInflater;
        this.showMenuAccess = showMenuAccess;
        this.div2ContextProvider = div2ContextProvider;
        this.avatarManager = avatarManager;
        this.divServicesLayoutLiveData = statefulViewHolderLiveData;
        this.divProfileLiveData = offsetViewHolderLiveData;
        this.statusBarManager = statusBarManager;
        this.bottomOffsetObserver = bottomOffsetObserver;
        this.bottomSheetComponent = bottomSheetComponent;
        this.navigationBarManager = navigationBarManager;
        this.themeController = themeController;
        this.darkTheme = darkTheme;
        this.accessibilityManagerController = accessibilityManagerController;
        this.divThemeController = divThemeController;
        this.keyboardController = keyboardController;
    }
}
