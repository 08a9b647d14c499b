/*
 * Lists the WebAm registration kinds, each with the lowercase string that toString returns in
 * place of the constant name.
 */
package com.yandex.passport.internal.ui.domik.webam;

public enum WebAmRegistrationType {
    Portal("portal"),
    Neophonish("neophonish"),
    Doregish("doregish"),
    Nothing("nothing");

    public final String value;

    WebAmRegistrationType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
