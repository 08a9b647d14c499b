/*
 * Holds three nullable popup fields, each kept only when its bit is set in the mask given to the
 * constructor.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class DivPopup {
    @NotNull
    public static final DivPopup$Companion Companion = new DivPopup$Companion();
    public final String dataTag;
    public final Boolean expandOmniboxOnShow;
    public final String divJson;

    /**
     * Bit 1 keeps divJson, bit 2 keeps expandOmniboxOnShow and bit 4 keeps dataTag. A clear bit
     * forces null whatever was passed in, so mask 2 with all three arguments set keeps only
     * expandOmniboxOnShow.
     */
    public DivPopup(int i, Boolean expandOmniboxOnShow, String divJson, String dataTag) {
        if ((i & 1) == 0) {
            this.divJson = null;
        } else {
            this.divJson = divJson;
        }
        if ((i & 2) == 0) {
            this.expandOmniboxOnShow = null;
        } else {
            this.expandOmniboxOnShow = expandOmniboxOnShow;
        }
        if ((i & 4) == 0) {
            this.dataTag = null;
        } else {
            this.dataTag = dataTag;
        }
    }
}
