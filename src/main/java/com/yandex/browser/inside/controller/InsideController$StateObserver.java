/*
 * Callback that InsideController.handleObservers runs once for each handled event that has
 * registered operations.
 */
package com.yandex.browser.inside.controller;

import com.google.crypto.tink.subtle.PrfHmacJce;
import com.yandex.browser.tabs.ChromiumTab;

public interface InsideController$StateObserver {

    void onModelChange(PrfHmacJce model, ChromiumTab tab);
}
