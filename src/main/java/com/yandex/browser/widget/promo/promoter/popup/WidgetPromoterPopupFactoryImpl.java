/*
 * Holds the collaborators that the popup callbacks read: the promoter, whose spec, activity and
 * preferences serve the install, toasts and clid storage, and the scheduler, whose preferences
 * hold promotion times. It also keeps a checker, dispatchers, a UI scope and waver. The
 * constructor only stores them, and every field is final.
 */
package com.yandex.browser.widget.promo.promoter.popup;

import com.yandex.browser.kotlin.CoroutineDispatchers;
import com.yandex.browser.kotlin.UiScope;
import com.yandex.browser.sync.SyncManagerImpl$1;
import com.yandex.browser.widget.promo.promoter.WidgetPromoter;
import com.yandex.camera.util.CameraTypeChecker;
import com.yandex.div.DivAction;

public final class WidgetPromoterPopupFactoryImpl {
    public final CoroutineDispatchers dispatchers;
    public final CameraTypeChecker widgetPromoterChecker;
    public final WidgetPromoter widgetPromoter;
    /**
     * The callbacks cast its logId to BroPayPreferences and its url to SystemClock.
     */
    public final DivAction widgetPromoterScheduler;

    public WidgetPromoterPopupFactoryImpl(CameraTypeChecker cameraTypeChecker, WidgetPromoter widgetPromoter, SyncManagerImpl$1 waver, UiScope uiScope, CoroutineDispatchers coroutineDispatchers, DivAction divAction) {
        this.widgetPromoterChecker = cameraTypeChecker;
        this.widgetPromoter = widgetPromoter;
        this.waver = waver;
        this.uiScope = uiScope;
        this.dispatchers = coroutineDispatchers;
        this.widgetPromoterScheduler = divAction;
    }

    public final SyncManagerImpl$1 waver;
    public final UiScope uiScope;
}
