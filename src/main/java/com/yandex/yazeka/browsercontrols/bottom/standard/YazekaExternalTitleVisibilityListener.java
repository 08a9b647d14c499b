/*
 * Keeps the mi3 instance given at construction in a public field and defines no behavior.
 */
package com.yandex.yazeka.browsercontrols.bottom.standard;

import yads.mi3;

public final class YazekaExternalTitleVisibilityListener {

    public final mi3 outer;

    public YazekaExternalTitleVisibilityListener(mi3 activityCallbackHolder) {
        this.outer = activityCallbackHolder;
    }
}
