/*
 * Gathers the collaborators a PDF viewer host needs into public final fields, resolved once in the
 * constructor. Most arguments are stored as given. The bottom offset flow is taken out of the
 * offset controller and the IO dispatcher out of the application dispatcher set, so callers read
 * them directly.
 */
package com.yandex.browser.tabs.pdfviewer;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.theme.dark.DarkTheme;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PdfViewerHostImpl {
    public final Activity activity;
    public final Lazy activeTab;
    public final DarkTheme darkTheme;
    public final MutableStateFlow bottomOffset;
    public final CoroutineDispatcher ioDispatcher;
    public final PdfViewerStatusBarColorController statusBarColorController;
    public final Lazy tabPageFacade;

    public PdfViewerHostImpl(YandexBrowserMainActivity mainActivity, Lazy activeTab, DarkTheme darkTheme, Lazy tabPageFacade, PdfViewerStatusBarColorController statusBarColorController, ApplicationCoroutineDispatchersImpl dispatchers, PdfViewerBottomOffsetController bottomOffsetController) {
        this.activity = mainActivity;
        this.activeTab = activeTab;
        this.darkTheme = darkTheme;
        this.tabPageFacade = tabPageFacade;
        this.statusBarColorController = statusBarColorController;
        // This is the controller's own flow instance, so offset values emitted through the
        // controller are seen by readers of this field.
        this.bottomOffset = bottomOffsetController.offset;
        this.ioDispatcher = dispatchers.getIo();
    }
}
