/*
 * Abstract per-tab holder of the popup flag, the last URL host and the statistics, with reporting
 * left to subclasses.
 */
package com.yandex.browser.videobackgrounds;

public abstract class TabBackgroundVideoDelegate {
    public boolean canShowPopup;
    public String lastUrlHost;
    public BackgroundVideoStatistics statistics;

    public abstract void reportStatistics(TabBackgroundVideoReporter$$ExternalSyntheticLambda0 callback);
}
