package com.yandex.browser.tabgroups.history;

/**
 * The history service's visit observer: HistoryService.onUrlVisited reads the controller from
 * f$0 and refreshes its recent history.
 */
public final class HistoryDataController$$ExternalSyntheticLambda3 {
    public final HistoryDataController f$0;
    public final int kind;

    public HistoryDataController$$ExternalSyntheticLambda3(HistoryDataController f$0, int kind) {
        this.f$0 = f$0;
        this.kind = kind;
    }
}
