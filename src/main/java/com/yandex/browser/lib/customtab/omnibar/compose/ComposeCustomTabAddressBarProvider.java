package com.yandex.browser.lib.customtab.omnibar.compose;

import android.content.Context;
import android.view.View;

import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.customtab.compose.adapters.ComposeCustomTabCloseButtonModelProviderAdapter;
import com.yandex.browser.customtab.compose.adapters.ComposeCustomTabMenuControllerAdapter;
import com.yandex.browser.lib.customtab.omnibar.compose.tray.ComposeCustomTabTrayIconsController;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The compose custom tab's address bar: the parts its content reads, and the view that shows it.
 * The fields keep the names their readers use: dialogsStorage is the title controller,
 * backgroundDispatcher the tray icons controller, dialogsStorageV2 the action button model
 * provider, dialogInfo the menu controller adapter, dialogInfoStub the theme controller and
 * dialogInfoJob the context.
 */
public final class ComposeCustomTabAddressBarProvider {
    public final ComposeCustomTabCloseButtonModelProviderAdapter closeButtonModelProvider;
    public final DatasetBuilder dialogsStorage;
    public final ComposeCustomTabTrayIconsController backgroundDispatcher;
    public final Storage dialogsStorageV2;
    public final ComposeCustomTabMenuControllerAdapter dialogInfo;
    public final SwitchThemeController dialogInfoStub;
    public final Context dialogInfoJob;
    /** The address bar's view, built on first use. */
    public final Lazy<View> dialogUpdateObserver;

    public ComposeCustomTabAddressBarProvider(
            ComposeCustomTabCloseButtonModelProviderAdapter closeButtonModelProvider,
            DatasetBuilder titleController,
            ComposeCustomTabTrayIconsController trayIconsController,
            Storage actionButtonModelProvider,
            ComposeCustomTabMenuControllerAdapter menuControllerAdapter,
            SwitchThemeController themeController,
            Context context) {
        this.closeButtonModelProvider = closeButtonModelProvider;
        this.dialogsStorage = titleController;
        this.backgroundDispatcher = trayIconsController;
        this.dialogsStorageV2 = actionButtonModelProvider;
        this.dialogInfo = menuControllerAdapter;
        this.dialogInfoStub = themeController;
        this.dialogInfoJob = context;
        this.dialogUpdateObserver = LazyKt.lazy(() ->
                (View) new ComposeCustomTabAddressBarProvider$$ExternalSyntheticLambda0(this, 2).invoke());
    }
}
