/*
 * Lists dialog model kinds, each with a fixed integer id from zero to five.
 */
package com.yandex.alice;

public enum DialogModelType {

    UNDEFINED(0),
    BASE(1),
    PRO(2),
    EXTERNAL(3),
    SEARCH(4),
    DEEP_SEARCH(5);

    public final int id;

    DialogModelType(int i) {
        this.id = i;
    }
}
