/*
 * Holds the three lazy dependencies that a FlexNtpConditionalUpdateTask takes as its first three
 * constructor arguments, in the same order.
 */
package com.yandex.browser.flexntp;

import com.yandex.yatagan.Lazy;

public final class FlexNtpConditionalUpdateTaskFactory {
    public final Lazy flexNtpDocumentProvider;
    public final Lazy mordaDataController;
    public final Lazy mordaDataRequestsTracker;

    /**
     * Only stores the references; none of the lazies is resolved here.
     */
    public FlexNtpConditionalUpdateTaskFactory(Lazy mordaDataController, Lazy mordaDataRequestsTracker, Lazy flexNtpDocumentProvider) {
        this.mordaDataController = mordaDataController;
        this.mordaDataRequestsTracker = mordaDataRequestsTracker;
        this.flexNtpDocumentProvider = flexNtpDocumentProvider;
    }
}
