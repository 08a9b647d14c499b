/*
 * Stores the same three providers, in the same order, that FlexNtpConditionalUpdateTask's
 * constructor takes first. A task also needs a validity predicate, success and retries-exceeded
 * callbacks, and a retry limit, none of which are held here.
 */
package com.yandex.browser.flexntp;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class FlexNtpConditionalUpdateTaskFactory {
    public final Yatagan$PilotServiceComponent$ProviderImpl flexNtpDocumentProvider;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mordaDataController;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mordaDataRequestsTracker;

    public FlexNtpConditionalUpdateTaskFactory(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mordaDataController, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mordaDataRequestsTracker, Yatagan$PilotServiceComponent$ProviderImpl flexNtpDocumentProvider) {
        this.mordaDataController = mordaDataController;
        this.mordaDataRequestsTracker = mordaDataRequestsTracker;
        this.flexNtpDocumentProvider = flexNtpDocumentProvider;
    }
}
