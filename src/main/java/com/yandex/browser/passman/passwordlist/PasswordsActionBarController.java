/*
 * Contract for the password list toolbar: setup, menu creation, menu item selection and the title.
 */
package com.yandex.browser.passman.passwordlist;

public interface PasswordsActionBarController {
    void init();

    void initMenu();

    void onMenuItemSelected();

    void setTitle(String str);
}
