/*
 * Holds the ask-page state observable alongside a mutable askPageIsActive flag, which starts
 * false.
 */
package com.yandex.browser.yazeka.attachments.data.askpage;

public final class YazekaAskPageStateHolder {
    public final YazekaAskPageStateObservable observable;
    public boolean askPageIsActive;

    public YazekaAskPageStateHolder(YazekaAskPageStateObservable observable) {
        this.observable = observable;
    }
}
