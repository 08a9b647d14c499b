/*
 * Once the hosting fragment's view is created, this controller subscribes to the tab-switcher view
 * provider so that a FlexBottomBarTabSwitcherBinder built from it receives tab-switcher views. The
 * controller keeps no state of its own beyond its injected dependencies. It exposes them as public
 * final fields so the binder can read them. The subscription is keyed to the fragment's view
 * lifecycle owner, not to the lifecycle passed into onCreateView.
 */
package com.yandex.searchapp.flexntp.divcustom;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.bottombar.BottomBarButtonColorVariableController;
import com.yandex.yatagan.Lazy;
import com.yandex.searchapp.flexntp.FlexNtpFragmentImpl;

import ru.yandex.searchplugin.menu.sheet.BottomSheetContentDemonstrator1;
import ru.yandex.searchplugin.morda.div.BottomBarTabSwitcherViewProvider;
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;
import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpFragment;
import ru.yandex.searchplugin.tabs.TabSwitcherModel;

public final class FlexBottomBarTabSwitcherController
    implements SearchappFragmentOnCreateViewListener {

    @NonNull
    public final Activity activity;
    @NonNull
    public final FlexNtpFragment fragment;
    @NonNull
    public final TabSwitcherModel tabSwitcherModel;
    /**
     * Held as a Lazy, so whatever it supplies is not resolved while this controller is being
     * built.
     */
    @NonNull
    public final Lazy tabManagerOpener;
    @NonNull
    public final BottomBarTabSwitcherViewProvider bottombarTabSwitcherViewProvider;
    @NonNull
    public final BottomBarButtonColorVariableController variablesController;
    @NonNull
    public final Lifecycle lifecycle;
    @NonNull
    public final Lazy viewControllerDelegateProvider;

    /**
     * Parameters use narrower types than the fields they fill; the fields keep only the Activity
     * and fragment views of them. Every argument is stored as given, with no checks or work done
     * here.
     */
    public FlexBottomBarTabSwitcherController(@NonNull YandexBrowserMainActivity activity,
                                       @NonNull FlexNtpFragmentImpl fragment,
                                       @NonNull TabSwitcherModel tabSwitcherModel,
                                       @NonNull Lazy tabManagerOpener,
                                       @NonNull BottomBarTabSwitcherViewProvider provider,
                                       @NonNull BottomBarButtonColorVariableController variablesController,
                                       @NonNull Lifecycle lifecycle,
                                       @NonNull Lazy viewControllerDelegateProvider) {
        this.activity = activity;
        this.fragment = fragment;
        this.tabSwitcherModel = tabSwitcherModel;
        this.tabManagerOpener = tabManagerOpener;
        this.bottombarTabSwitcherViewProvider = provider;
        this.variablesController = variablesController;
        this.lifecycle = lifecycle;
        this.viewControllerDelegateProvider = viewControllerDelegateProvider;
    }

    @Override
    public void onCreateView(@Nullable Lifecycle lifecycle) {
        // The lifecycle argument is ignored; the fragment's view lifecycle owner is used instead.
        // That owner only exists once the fragment has created its view, so this must not run
        // earlier.
        bottombarTabSwitcherViewProvider.observe(fragment.getViewLifecycleOwner(), new BottomSheetContentDemonstrator1(
                new FlexBottomBarTabSwitcherBinder(this), 8));
    }
}
