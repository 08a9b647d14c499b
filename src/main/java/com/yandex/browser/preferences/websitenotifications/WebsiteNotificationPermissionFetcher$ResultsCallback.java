/*
 * Callback that receives two result lists once a request completes.
 */
package com.yandex.browser.preferences.websitenotifications;

import java.util.ArrayList;

public interface WebsiteNotificationPermissionFetcher$ResultsCallback {
    void onRequestCompleted(ArrayList firstList, ArrayList secondList);
}
