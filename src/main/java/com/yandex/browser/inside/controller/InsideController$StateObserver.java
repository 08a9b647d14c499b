/*
 * Callback the controller invokes after each event pass, with that pass's change and its tab.
 */
package com.yandex.browser.inside.controller;

import com.yandex.browser.tabs.ChromiumTab;

public interface InsideController$StateObserver {

    void onModelChange(InsideModelChange model, ChromiumTab tab);
}
