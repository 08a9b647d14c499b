/*
 * Lists the theme choices: forced dark, forced light, or following the system setting.
 */
package com.yandex.iot.common.ui.compose.theme;

public enum IotTheme {
    Dark,
    Light,
    System;

    IotTheme() {
    }
}
