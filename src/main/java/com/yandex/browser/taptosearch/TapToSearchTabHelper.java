/*
 * Ties tap-to-search behaviour to the component lifecycle of one WebContents. onComponentCreate
 * attaches a user-data entry, makes a native call with a density-based scale and a callback, and
 * registers up to three observers: on the context search state when present, on the selection
 * client's dark-theme delegate, and on the search selection controller. onComponentDestroy undoes
 * each step in reverse order and repeats the native call with scale 1.0 and no callback. The two
 * methods must be paired, because the registrations made in create are released only by destroy.
 */
package com.yandex.browser.taptosearch;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import J.N;

import android.app.Activity;

import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.contextsearch.LongTapSearchSelectionController;
import com.yandex.browser.infobars.longtap.LongTapInfoBarController$1;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentDestroyListener;
import com.yandex.browser.menu.chinese.SlidingMenuModeController;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.yatagan.Optional;

import kotlin.Lazy;

import org.chromium.content_public.browser.WebContents;

public final class TapToSearchTabHelper implements WebContentsComponentCreate, WebContentsComponentDestroyListener {
    public final Activity activity;
    public final WebContents webContents;
    public final LongTapSearchSelectionController searchSelectionController;
    public final SlidingMenuModeController selectionClient;
    public final Optional contextSearchState;
    public final CallbackHolder stateController;
    /**
     * Kotlin Lazy with LazyThreadSafetyMode.NONE builds the observer on the first getValue without
     * locking. It returns the same instance afterwards, which lets destroy remove exactly the
     * observer that create added.
     */
    public final Object contextSearchObserverDelegate;
    public final TapToSearchTabHelper$selectionObserver$1 selectionObserver;
    public final LongTapInfoBarController$1 searchSelectionObserver;

    public TapToSearchTabHelper(Activity activity, WebContents web, LongTapSearchSelectionController lsc, SlidingMenuModeController smmc, Optional optional, CallbackHolder controller) {
        this.activity = activity;
        this.webContents = web;
        this.searchSelectionController = lsc;
        this.selectionClient = smmc;
        this.contextSearchState = optional;
        this.stateController = controller;
        contextSearchObserverDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TapToSearchTabHelper$contextSearchObserver$2(this));
        selectionObserver = new TapToSearchTabHelper$selectionObserver$1(this);
        searchSelectionObserver = new LongTapInfoBarController$1(this, 3);
    }

    @Override
    public final void onComponentCreate() {
        WebContents web = this.webContents;
        web.getOrSetUserData(TapToSearchTabHelper$onComponentCreate$1$1.class, new TapToSearchUserDataFactory(this));
        // The scale is the inverse of display density; for example, density 2.0 gives 0.5 and
        // density 3.0 gives about 0.333.
        float resource = 1.0f / this.activity.getResources().getDisplayMetrics().density;
        N.MBx3XGGs(web, resource, new TabLoadHandlerRunnable(this, 27));
        Object value = contextSearchState.value;
        // The context search state is optional; when it is absent, no observer is registered and
        // the lazy delegate is never initialized.
        if (value != null) {
            ((ContextSearchBottomSheetState) value).state.observeForever((TapToSearchTabHelper$contextSearchObserver$2$1) ((Lazy)contextSearchObserverDelegate).getValue());
        }
        ((ObservableDelegate) selectionClient.mDarkTheme).addObserver(selectionObserver);
        searchSelectionController.observers.addObserver(searchSelectionObserver);
    }
    @Override
    public final void onComponentDestroy() {
        WebContents web = this.webContents;
        // The user data is removed under the same class key that getOrSetUserData used.
        web.removeUserData(TapToSearchTabHelper$onComponentCreate$1$1.class);
        searchSelectionController.observers.removeObserver(searchSelectionObserver);
        ((ObservableDelegate) selectionClient.mDarkTheme).removeObserver(selectionObserver);
        Object value = contextSearchState.value;
        // Mirrors the check in onComponentCreate, so removal happens only when registration could
        // have happened.
        if (value != null) {
            ((ContextSearchBottomSheetState) value).state.removeObserver((TapToSearchTabHelper$contextSearchObserver$2$1) ((Lazy)contextSearchObserverDelegate).getValue());
        }
        N.MBx3XGGs(web, 1.0f, null);
    }
}
