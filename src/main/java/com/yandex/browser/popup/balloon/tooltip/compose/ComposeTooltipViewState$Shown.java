/*
 * Immutable state for a displayed tooltip: the text and contentDescription ints, the time it was
 * shown, whether it can be closed, and its click action. Equality covers all five fields, so two
 * otherwise identical states with different timeShownMs are distinct values.
 */
package com.yandex.browser.popup.balloon.tooltip.compose;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import kotlin.jvm.functions.Function0;

public final class ComposeTooltipViewState$Shown implements ComposeTooltipViewState {
    public final boolean closable;
    public final int contentDescription;
    public final Function0 onClick;
    public final long timeShownMs;
    public final int text;

    public ComposeTooltipViewState$Shown(boolean closable, int text, int contentDescription, long timeShownMs, Function0 onClick) {
        this.text = text;
        this.contentDescription = contentDescription;
        this.timeShownMs = timeShownMs;
        this.closable = closable;
        this.onClick = onClick;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ComposeTooltipViewState$Shown) {
                ComposeTooltipViewState$Shown composeTooltipViewState$Shown = (ComposeTooltipViewState$Shown) obj;
                // onClick is compared with equals, so a null onClick throws here, and lambdas that
                // do not override equals compare by identity, which makes separately created
                // actions unequal.
                if (this.text == composeTooltipViewState$Shown.text && this.contentDescription == composeTooltipViewState$Shown.contentDescription && this.timeShownMs == composeTooltipViewState$Shown.timeShownMs && this.closable == composeTooltipViewState$Shown.closable && this.onClick.equals(composeTooltipViewState$Shown.onClick)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from text times 31, folds in contentDescription, timeShownMs and
        // closable through helpers with multiplier 31, then adds onClick's hash, using the same
        // fields that equals compares.
        int textHash = Integer.hashCode(this.text) * 31;
        int combined = PendingValue$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(TLocalIoTSource$$ExternalSyntheticOutline0.m(this.contentDescription, textHash, 31), 31, this.timeShownMs), 31, this.closable);
        return this.onClick.hashCode() + combined;
    }

    public final String toString() {
        return "Shown(text=" + this.text + ", contentDescription=" + this.contentDescription + ", timeShownMs=" + this.timeShownMs + ", closable=" + this.closable + ", onClick=" + this.onClick + ")";
    }
}
