/*
 * Singleton for the light system bar mode; every instance of the class equals every other and
 * shares one hash, so INSTANCE matches by identity or equals.
 */
package com.yandex.browser.ui.rootlayout.phone;

public final class PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Light implements PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode {
    public static final PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Light INSTANCE = new PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Light();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Light)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash is consistent with equals, which treats all instances alike.
        return 421874458;
    }

    @Override
    public final String toString() {
        return "Light";
    }
}
