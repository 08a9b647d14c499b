/*
 * Immutable panel height override for one panel state, read by InsideData.getPanelHeightOverride.
 */
package com.yandex.browser.inside.model;

public final class BasicStateParameters {
    public final int overridePanelHeight;

    public BasicStateParameters(int overridePanelHeight) {
        this.overridePanelHeight = overridePanelHeight;
    }
}
