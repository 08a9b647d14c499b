/*
 * Lists the flag names FlagNameHandler can carry; it has a single value,
 * COMPOSE_MANAGING_DEVICES_SCREEN.
 */
package com.yandex.passport.internal.methods;

public enum FlagName {
    COMPOSE_MANAGING_DEVICES_SCREEN
}
