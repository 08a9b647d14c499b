package com.yandex.passport.api;

/**
 * Declares no members of its own and inherits every visual property getter.
 */
public interface PassportVisualProperties$Builder extends PassportVisualProperties {
}
