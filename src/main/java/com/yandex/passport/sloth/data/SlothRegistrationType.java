/*
 * Each constant carries a lowercase string, and toString returns it. For example, Neophonish
 * prints as "neophonish".
 */
package com.yandex.passport.sloth.data;

public enum SlothRegistrationType {
    Portal("portal"),
    Neophonish("neophonish"),
    Doregish("doregish"),
    Nothing("nothing");
    
    public final String value;

    private SlothRegistrationType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
