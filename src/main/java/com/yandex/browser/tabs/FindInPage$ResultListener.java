/*
 * Receives find-in-page callbacks: one carries the match details, and the other signals match
 * rectangles without any data.
 */
package com.yandex.browser.tabs;

import org.chromium.components.find_in_page.FindNotificationDetails;

public interface FindInPage$ResultListener {
    void onFindMatchRects();
    void onFindResult(FindNotificationDetails findNotificationDetails);
}
