/*
 * Holds its LoginSelectionController in this$0, so the list click path can reach the controller.
 */
package com.yandex.browser.passman.selectlogin;

public final class LoginSelectionController$1 {
    public final LoginSelectionController this$0;

    public LoginSelectionController$1(LoginSelectionController controller) {
        this.this$0 = controller;
    }
}
