/*
 * Reacts to a menu expand request in one of four ways chosen by the kind given at construction,
 * each casting the shared target to the type that kind expects. Kind 0 sets UI interaction flags
 * and unregisters an observer, kind 1 records a menu-open histogram name and time once, kind 2
 * turns a prepared but gone menu view invisible, and any other kind recomputes a refreshing flag.
 */
package com.yandex.browser.popup.interactions;

import android.os.SystemClock;
import android.util.SparseArray;

import coil.disk.DiskLruCache;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.menu.histograms.MenuOpenHistogramRecordManager$$ExternalSyntheticLambda0;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.browser.omnibar.bars.address.phone.MenuSwitchController;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.omnibarmenu.MenuExpandRequestObserver;
import com.yandex.omnibarmenu.MenuExpandRequestObserver$ExpandData;
import com.yandex.omnibarmenu.MenuFacade;
import com.yandex.browser.sentry.panels.field.phone.RestoreFocusPhoneHelper;
import com.yandex.omnibarmenu.sliding.MenuExpandController;


import ru.yandex.searchplugin.browser.ntp.MobileYandexInputField;

public final class DraggableMenuInteractionObserver implements MenuExpandRequestObserver {
    /**
     * Selects the branch in onMenuExpandRequested, and any value other than 0, 1 or 2 takes the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public DraggableMenuInteractionObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.yandex.omnibarmenu.MenuExpandRequestObserver
    public final void onMenuExpandRequested(MenuExpandRequestObserver$ExpandData data) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                QrActivityModule qrActivityModule = (QrActivityModule) target;
                UIInteractions uiInteractions = (UIInteractions) qrActivityModule.qrActivity;
                uiInteractions.mResettableUiInteractions.updateValue(true);
                uiInteractions.updateValue(true);
                MenuFacade menuFacade = (MenuFacade) qrActivityModule.insetsWrapper;
                Object observer = qrActivityModule.qrData;
                // Removes the observer stored on the module; when that observer is this instance,
                // the branch fires for a single expand request.
                menuFacade.menuExpandDataObservers.removeObserver((DraggableMenuInteractionObserver) observer);
                return;
            case 1:
                DiskLruCache.Editor editor = (DiskLruCache.Editor) target;
                // The closed flag lets this branch record only once, and later requests return
                // without doing anything.
                if (!editor.closed) {
                    ((MenuExpandController) editor.written).addStateObserver((MenuOpenHistogramRecordManager$$ExternalSyntheticLambda0) editor.this$0);
                    boolean isColdExpand = data.isColdExpand;
                    int triggerPoint = data.triggerPoint;
                    NetworkRequest networkRequest = (NetworkRequest) editor.entry;
                    SparseArray sparseArray = (SparseArray) networkRequest.updateCause;
                    // Histogram name for the trigger point, or null if the trigger point is unknown
                    String nameByTriggerPoint = sparseArray.indexOfKey(triggerPoint) < 0 ? null : "ABRO.Menu.Open." + ((String) sparseArray.get(triggerPoint));
                    // For example, a trigger point mapped to "Omnibar" on a cold expand yields
                    // "ABRO.Menu.Open.Omnibar.Cold", while an unmapped trigger point leaves the
                    // name null and nothing is stored.
                    if (nameByTriggerPoint != null && isColdExpand) {
                        nameByTriggerPoint = nameByTriggerPoint + ".Cold";
                    }
                    if (nameByTriggerPoint != null) {
                        networkRequest.url = nameByTriggerPoint;
                        // uptimeMillis does not jump with wall-clock changes, so it serves as a
                        // steady start time stored with the name.
                        networkRequest.requestTime = SystemClock.uptimeMillis();
                    }
                    editor.closed = true;
                    return;
                }
                return;
            case 2:
                BaseViewProvider baseViewProvider = ((MenuSwitchController) target).mMenuViewProvider;
                // isViewPrepared is checked first so getView runs only on a prepared view, and
                // only a GONE (8) view is changed, to INVISIBLE (4).
                if (!baseViewProvider.isViewPrepared() || baseViewProvider.getView().getVisibility() != 8) {
                    return;
                }
                baseViewProvider.getView().setVisibility(4);
                return;
            default:
                RestoreFocusPhoneHelper scaffoldUpdate = (RestoreFocusPhoneHelper) target;
                boolean refreshing = false;
                // refreshing becomes true only when the activator is active and the input field
                // has focus, and otherwise it is reset to false.
                if (((Activator) scaffoldUpdate.scaffold).isActive() && ((MobileYandexInputField) scaffoldUpdate.shared).mHasFocus) {
                    refreshing = true;
                }
                scaffoldUpdate.refreshing = refreshing;
                return;
        }
    }
}
