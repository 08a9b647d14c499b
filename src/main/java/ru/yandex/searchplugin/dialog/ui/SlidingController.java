/*
 * Contract for a component that collapses with animation and returns a long.
 */
package ru.yandex.searchplugin.dialog.ui;

public interface SlidingController {
    long collapseAnimated();
}
