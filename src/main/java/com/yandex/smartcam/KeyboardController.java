/*
 * Adds and removes keyboard observers; declares no other methods.
 */
package com.yandex.smartcam;

public interface KeyboardController {
    void addObserver(KeyboardController$Observer observer);

    void removeObserver(KeyboardController$Observer observer);
}
