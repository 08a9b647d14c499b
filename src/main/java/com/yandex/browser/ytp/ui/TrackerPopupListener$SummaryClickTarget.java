package com.yandex.browser.ytp.ui;

/**
 * What the tracker popup's summary row acts on: the popup's ProfileInfo (unitParser). The merged
 * com.yandex.iot.js.JsParsers's kind 12, moved here beside its only creator; the slot name is kept
 * so its readers' bodies stay unchanged.
 */
public final class TrackerPopupListener$SummaryClickTarget {
    public final Object unitParser;

    public TrackerPopupListener$SummaryClickTarget(Object unitParser) {
        this.unitParser = unitParser;
    }
}
