// Stand-in for the browser engine's DisplayStyleObserver (its native library is not available).
package org.chromium.components.browser_ui.widget.displaystyle;

/** Told when the display style (width and height buckets) changes. */
public interface DisplayStyleObserver {
    void onDisplayStyleChanged(UiConfig.DisplayStyle newDisplayStyle);
}
