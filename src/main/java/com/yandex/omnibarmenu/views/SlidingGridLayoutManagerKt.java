/*
 * Holds the column count for the menu grid, chosen once when the class is initialised.
 */
package com.yandex.omnibarmenu.views;

import com.yandex.browser.config.Config;

public abstract class SlidingGridLayoutManagerKt {
    /**
     * One column when Config.isYazekaApp() returns true, otherwise four.
     */
    public static final int MENU_GRID_SPAN_COUNT = Config.isYazekaApp() ? 1 : 4;
}
