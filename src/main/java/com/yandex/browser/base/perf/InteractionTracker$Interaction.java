package com.yandex.browser.base.perf;

/**
 * One user interaction, finished on the frame after it ends. This base one is handed out when
 * nothing is measured (tracking is off or no input event was recorded yet): finish() records
 * nothing. InteractionTracker$RealInteraction records the span.
 */
public class InteractionTracker$Interaction {
    public void finish() {
    }
}
