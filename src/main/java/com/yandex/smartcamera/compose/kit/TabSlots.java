/*
 * Three slot identifiers whose ordinals follow declaration order: Tabs 0, Divider 1, Indicator 2.
 */
package com.yandex.smartcamera.compose.kit;

public enum TabSlots {
    Tabs,
    Divider,
    Indicator
}
