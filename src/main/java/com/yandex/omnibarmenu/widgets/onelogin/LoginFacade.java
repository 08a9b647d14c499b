/*
 * Lets callers read login info as LiveData and open a login page for a source.
 */
package com.yandex.omnibarmenu.widgets.onelogin;

import androidx.lifecycle.LiveData;

public interface LoginFacade {
    LiveData getLoginInfo();

    void openLoginPage(LoginSource loginSource);
}
