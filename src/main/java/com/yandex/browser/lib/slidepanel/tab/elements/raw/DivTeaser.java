/*
 * Holds two nullable teaser strings, divJson and dataTag, each kept only when the constructor's
 * mask marks it as read.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class DivTeaser {
    @NotNull
    public static final DivTeaser$Companion Companion = new DivTeaser$Companion();
    public final String dataTag;
    public final String divJson;

    /**
     * Bit 1 keeps divJson and bit 2 keeps dataTag. Mask 1 keeps divJson and sets dataTag to null
     * even if a value was passed.
     */
    public DivTeaser(int i, String divJson, String dataTag) {
        if ((i & 1) == 0) {
            this.divJson = null;
        } else {
            this.divJson = divJson;
        }
        if ((i & 2) == 0) {
            this.dataTag = null;
        } else {
            this.dataTag = dataTag;
        }
    }
}
