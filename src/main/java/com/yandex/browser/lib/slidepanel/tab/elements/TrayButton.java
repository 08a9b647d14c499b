/*
 * Immutable description of one tray button: an id, a priority, an active flag, a lifetime after
 * navigation, and the Div layout data, tag and action handler used to render it and handle its
 * actions. Every field is set once in the constructor; nothing here enforces ranges for priority
 * or ttlAfterNavigation.
 */
package com.yandex.browser.lib.slidepanel.tab.elements;

import com.yandex.div.DivDataTag;
import com.yandex.div2.DivData;
import com.yandex.smartcamera.promo.div.PromoDivActionHandler;

public final class TrayButton {

    public final boolean active;
    public final long ttlAfterNavigation;
    public final DivData divData;
    public final DivDataTag dataTag;
    public final PromoDivActionHandler divActionHandler;
    public final int priority;
    public final String id;

    public TrayButton(String id, int priority, boolean active, long ttlAfterNavigation, DivData divData, DivDataTag dataTag, PromoDivActionHandler divActionHandler) {
        this.id = id;
        this.priority = priority;
        this.active = active;
        this.ttlAfterNavigation = ttlAfterNavigation;
        this.divData = divData;
        this.dataTag = dataTag;
        this.divActionHandler = divActionHandler;
    }

}
