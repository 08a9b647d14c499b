/*
 * Holds the data for one tooltip: the anchor view, its text, vertical offset, display duration,
 * resource provider, and click and dismiss callbacks. isActive is the only mutable field.
 * TooltipViewController clears it just before invoking onDismiss when a show fails.
 */
package com.yandex.browser.popup.balloon.tooltip;

import android.view.View;

import kotlin.jvm.functions.Function0;

import ru.rustore.sdk.appupdate.e0;

public final class SimpleTooltip {

    public final e0 balloonBehaviorController;
    public final View anchor;
    public final String text;
    public final int verticalOffset;
    public final int showDurationMillis;
    public final SmoothTooltipResourceProvider resourceProvider;
    public final Function0 onClick;
    public final Function0 onDismiss;
    /**
     * Cleared when showing fails, before onDismiss runs.
     */
    public boolean isActive;
    public final SimpleTooltipPosition position;

    public SimpleTooltip(e0 balloonBehaviorController, View anchor, String text, int verticalOffset, int showDurationMillis, SmoothTooltipResourceProvider resourceProvider, Function0 onClick, Function0 onDismiss) {
        this.balloonBehaviorController = balloonBehaviorController;
        this.anchor = anchor;
        this.text = text;
        this.verticalOffset = verticalOffset;
        this.showDurationMillis = showDurationMillis;
        this.resourceProvider = resourceProvider;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        // Created after every other field is assigned, so any field the position reads from this
        // is already set.
        this.position = new SimpleTooltipPosition(this);
    }
}
