package com.yandex.browser;

/**
 * The details bottom sheet's overscroll detector: the close-tab params (vinsDirectiveKind) and the
 * card spec of the details web view (logger), both set later by their readers. Once classId 21 of
 * com.yandex.alice.reminders.sync.PayloadRetriever.
 */
public final class SlidePanelComponentImpl$OverscrollDetector {
    public Object vinsDirectiveKind;
    public Object logger;
}
