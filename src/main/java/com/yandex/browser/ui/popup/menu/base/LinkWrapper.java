/*
 * Value object pairing a link string with a numeric type, compared and hashed by both fields.
 */
package com.yandex.browser.ui.popup.menu.base;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

public final class LinkWrapper {
    public final String link;
    public final int type;

    public LinkWrapper(String link, int type) {
        this.link = link;
        this.type = type;
    }

    /**
     * link must be non-null, since equals and hashCode call methods on it.
     */
    public final boolean equals(Object object) {
        if (this != object) {
            return (object instanceof LinkWrapper)
                    && this.link.equals(((LinkWrapper) object).link)
                    && this.type == ((LinkWrapper) object).type;
        }
        return true;
    }

    public final String toString() {
        StringBuilder builder =
                TLocalIoTSource$$ExternalSyntheticOutline0.m_3(
                        "LinkWrapper(link=", this.link, ", type=");
        // Types 1, 2 and 3 print as LINK, IMAGE and EMPTY, and any other value prints as null.
        builder.append(
                this.type != 1
                        ? this.type != 2 ? this.type != 3 ? "null" : "EMPTY" : "IMAGE" : "LINK");
        builder.append(")");
        return builder.toString();
    }

    /**
     * Combines the type with 31 times the link hash, so wrappers that are equal by link and type
     * hash alike.
     */
    public final int hashCode() {
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.type)
                + this.link.hashCode() * 31;
    }
}
