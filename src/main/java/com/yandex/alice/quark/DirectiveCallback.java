/*
 * A callback that takes no arguments and returns nothing.
 */
package com.yandex.alice.quark;

public interface DirectiveCallback {
    void call();
}
