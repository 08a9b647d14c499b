/*
 * Singleton for the dark system bar mode; every instance of the class equals every other and
 * shares one hash, so INSTANCE matches by identity or equals.
 */
package com.yandex.browser.ui.rootlayout.phone;

public final class PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Dark implements PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode {
    public static final PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Dark INSTANCE = new PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Dark();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode$Dark)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash is consistent with equals, which treats all instances alike.
        return 290457842;
    }

    @Override
    public final String toString() {
        return "Dark";
    }
}
