package com.yandex.browser.summarization.internal.tooltip;

/**
 * State of one shown summarization tooltip: the anchor and position holder, the pre-draw listener
 * that keeps the popup on its anchor, and the popup window. The field names are the ones its
 * callers use.
 */
public final class SummarizationTooltip {
    /** The SummarizationInfoTooltipController$TooltipAnchor holding the tooltip view, the anchor and the position function. */
    public Object mQrResultAdapter;
    /** The pre-draw listener added to both views, or null. */
    public Object mQrRecognizerFactory;
    /** The popup window, or null. */
    public Object mCameraIsOpen;
}
