package com.yandex.payment.sdk.ui;

/**
 * What the payment host activity shows next: the exit sheet shown or hidden, the exit transition
 * (flagged or not) or closing the activity. The view model sets it; the activity acts on it.
 */
public interface NavigationResult {

    enum HideSheet implements NavigationResult {
        HIDE_SHEET, SHOW_SHEET, EXIT_TRANSITION, EXIT_TRANSITION_FLAGGED, CLOSE_ACTIVITY;

        public static final HideSheet INSTANCE = HIDE_SHEET;
    }
}
