package com.yandex.browser.download.manager.data.stats;

/**
 * @property defaultDir Default downloads directory path
 * @property minPercentToShow Minimum percent to show
 */
public final class StatsParams {
    /**
     * Values are stored as given, with no check on the path or on the percent range.
     */
    public final String defaultDir;
    public final int minPercentToShow;

    public StatsParams(final String defaultDir, final int minPercentToShow) {
        this.defaultDir = defaultDir;
        this.minPercentToShow = minPercentToShow;
    }
}
