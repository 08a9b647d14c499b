/*
 * Adapts a deferred-show popup to the onboarding Popup interface, so a scheduler can query, show
 * and hide it through one object. The constructor fixes origin at 2, makes the popup disposable,
 * and registers a status callback on the wrapped popup. The popupStatus field drives both skipping
 * and whether show acts at once, and onShow and onHide run alongside the wrapped popup's own show
 * and hide.
 */
package com.yandex.browser.onboarding;

import com.yandex.browser.popup.DeferredShowPopup;
import com.yandex.onboarding.Popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupWrapper implements Popup {
    public final boolean disposable;
    public final DeferredShowPopup deferredShowPopup;
    public long delay;
    public final String id;
    public final Function0<Unit> onHide;
    public final Function0<Unit> onShow;
    public final int origin;
    /**
     * This field is read by show and needSkip but never written in this class. A value of 1 allows
     * an immediate show, and 2 forces a skip.
     */
    public int popupStatus;
    public Integer priority;
    public final Function0<Boolean> skipCondition;
    public boolean showWhenReady;

    public PopupWrapper(DeferredShowPopup deferredShowPopup, String str, Integer num, Function0<Unit> onShow, Function0<Unit> onHide, Function0<Boolean> skipCondition, int i) {
        // Bit 0x80 of the default-arguments mask means no skip condition was passed.
        Function0<Boolean> skipConditionOrNull = (i & 128) != 0 ? null : skipCondition;
        this.delay = 0L;
        this.origin = 2;
        this.disposable = true;
        this.deferredShowPopup = deferredShowPopup;
        this.id = str;
        this.priority = num;
        this.onShow = onShow;
        this.onHide = onHide;
        this.skipCondition = skipConditionOrNull;
        // The callback is given this wrapper before any caller can reach show, so the wrapper is
        // already linked to the popup when scheduling starts.
        deferredShowPopup.setStickyStatusCallback(new PopupWrapper$StatusCallback(this));
    }

    @Override // com.yandex.onboarding.Popup
    public final void canShow(Function1<? super Boolean, Unit> function1) {
        // The answer is passed to the callback synchronously and is simply the negation of
        // needSkip.
        function1.invoke(Boolean.valueOf(!needSkip()));
    }

    @Override // com.yandex.onboarding.Popup
    public final long getDelay() {
        return this.delay;
    }

    @Override // com.yandex.onboarding.Popup
    public final boolean getDisposable() {
        return this.disposable;
    }

    @Override // com.yandex.onboarding.Popup
    public final String getId() {
        return this.id;
    }

    @Override // com.yandex.onboarding.Popup
    public final int getOrigin() {
        return this.origin;
    }

    @Override // com.yandex.onboarding.Popup
    public final Integer getPriority() {
        return this.priority;
    }

    @Override // com.yandex.onboarding.Popup
    public final boolean hide() {
        // Hiding always passes the fixed reason "unknown", runs onHide afterwards, and always
        // reports success.
        this.deferredShowPopup.hide("unknown");
        this.onHide.invoke();
        return true;
    }

    @Override // com.yandex.onboarding.Popup
    public final boolean isShowing() {
        return this.deferredShowPopup.isShowing();
    }

    @Override // com.yandex.onboarding.Popup
    public final boolean needSkip() {
        Function0<Boolean> function0;
        // A status of 2 short-circuits, so skipCondition is not evaluated. When skipCondition is
        // null, only the status decides.
        return this.popupStatus == 2 || ((function0 = this.skipCondition) != null && function0.invoke().booleanValue());
    }

    @Override // com.yandex.onboarding.Popup
    public final void setDelay(long j) {
        this.delay = j;
    }

    @Override // com.yandex.onboarding.Popup
    public final void setPriority(Integer num) {
        this.priority = num;
    }

    @Override // com.yandex.onboarding.Popup
    public final boolean show() {
        // Status 1 is the only case that shows the popup at once and fires onShow. Any other
        // status just sets showWhenReady, yet still returns true, so the return value does not say
        // whether the popup appeared.
        if (this.popupStatus == 1) {
            this.deferredShowPopup.show();
            this.onShow.invoke();
            return true;
        }
        this.showWhenReady = true;
        return true;
    }
}
