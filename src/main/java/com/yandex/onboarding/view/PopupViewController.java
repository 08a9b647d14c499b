/*
 * Contract for showing and hiding a popup and asking whether it is on screen.
 */
package com.yandex.onboarding.view;

public interface PopupViewController {
    void hide();
    boolean isShowing();
    void show();
}
