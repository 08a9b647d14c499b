/*
 * Two optional backend URL getters that return null unless an implementation overrides them.
 */
package com.yandex.alice;

public interface AliceDebugConfig {
    default String getBassUrl() {
        return null;
    }

    default String getVinsUrl() {
        return null;
    }
}
