/*
 * Turns address bar titles into a MutableStateFlow of YazekaTitleData that observers can collect;
 * notification display and hide calls are accepted and ignored.
 */
package com.yandex.yazeka.browsercontrols.common;

import com.yandex.browser.omnibar.bars.address.BarTitle;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.view.TitleViewController;
import com.yandex.browser.yazeka.YazekaUriUtils;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class YazekaTitleViewController implements TitleViewController {

    /**
     * Starts with an empty host and a false flag, so collectors get a value before any title
     * arrives.
     */
    public final MutableStateFlow titleFlow = StateFlowKt.MutableStateFlow(new YazekaTitleData("", false));

    public final void displayNotification(TrayIcon.IconNotificationSpec iconNotificationSpec) {
        // Nothing
    }


    public final void displayTitle(BarTitle title, boolean z) {
        String url = title.getUrl();

        String host = title.host;

        boolean isHint = title.isHint;

        MutableStateFlow stateFlowImpl;
        Object value;
        // The compare-and-set loop retries if another thread replaced the value between the read
        // and the write; the new value does not depend on the old one. Example: a hint title on a
        // chat URL stores an empty host with the flag true.
        do {
            stateFlowImpl = this.titleFlow;
            value = stateFlowImpl.getValue();
        } while (!stateFlowImpl.compareAndSet(value, new YazekaTitleData(isHint ? "" : host, YazekaUriUtils.isYazekaChatUri(url) || YazekaUriUtils.isYazekaVerticalUri(url))));
    }


    public final void hideNotification() {
        //Nothing
    }
}
