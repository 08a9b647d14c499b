/*
 * Implements the Popup contract for a popup with id "skip" that shows no view of its own. canShow
 * always answers true. show only records the show in DefaultPopupsShownState and logs it through
 * the PopupReportManager held in the given DialogCache. Delay and priority are plain fields that
 * the caller sets and reads back. Because hide and show both return true while isShowing stays
 * false, the caller sees the popup finish at once.
 */
package com.yandex.browser.onboarding.popups;

import com.yandex.alice.storage.DialogCache;
import com.yandex.browser.onboarding.DefaultPopupsShownState;
import com.yandex.browser.onboarding.PopupReportManager;
import com.yandex.onboarding.Popup;

import kotlin.jvm.functions.Function1;

public final class SkipPopupFactory$create$1 implements Popup {
    public long delay;
    public Integer priority;
    /**
     * Source of the report manager: show casts its pages field to PopupReportManager, so that
     * field must hold one or show throws ClassCastException.
     */
    public final /* synthetic */ DialogCache $stateProvider;

    public SkipPopupFactory$create$1(DialogCache dialogCache) {
        this.$stateProvider = dialogCache;
        // Priority starts at 0, and delay keeps the long default of 0 until setDelay is called.
        this.priority = 0;
    }

    @Override // com.yandex.onboarding.Popup
    public final boolean getDisposable() {
        return true;
    }

    @Override // com.yandex.onboarding.Popup
    public final String getId() {
        return "skip";
    }

    @Override // com.yandex.onboarding.Popup
    public final int getOrigin() {
        return 1;
    }

    @Override // com.yandex.onboarding.Popup
    public final void canShow(Function1 callback) {
        callback.invoke(Boolean.TRUE);
    }

    @Override // com.yandex.onboarding.Popup
    public final void setDelay(long delay) {
        this.delay = delay;
    }

    @Override // com.yandex.onboarding.Popup
    public final long getDelay() {
        return this.delay;
    }

    @Override // com.yandex.onboarding.Popup
    public final void setPriority(Integer priority) {
        this.priority = priority;
    }

    @Override // com.yandex.onboarding.Popup
    public final Integer getPriority() {
        return this.priority;
    }

    @Override // com.yandex.onboarding.Popup
    public final boolean show() {
        // The show is recorded before logging, so the count read below is taken after this show is
        // stored.
        DefaultPopupsShownState.setPopupShown("skip");
        DialogCache dialogCache = this.$stateProvider;
        PopupReportManager popupReportManager = (PopupReportManager) dialogCache.pages;
        // Logs the current show count together with the popup id and the "queue" source tag.
        popupReportManager.logWelcomeShown(DefaultPopupsShownState.countOfShows("skip"), "skip", "queue");
        return true;
    }

    @Override // com.yandex.onboarding.Popup
    public final boolean hide() {
        return true;
    }

    @Override // com.yandex.onboarding.Popup
    public final boolean isShowing() {
        return false;
    }

    @Override // com.yandex.onboarding.Popup
    public final boolean needSkip() {
        return false;
    }
}
