/*
 * Callback taking an int reason; SnackbarContent returns it as its action listener.
 */
package com.yandex.alice.contextmenu.snackbar;

public interface DismissListener {

    void onDismiss(int reason);
}
