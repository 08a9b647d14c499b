/*
 * Adds builders for the password detail and password list subcomponents to the passman/cardman
 * component, so both screens' components are created from it.
 */
package com.yandex.browser.preferences.activities.di;

import com.yandex.browser.passman.PassmanCardmanComponent;
import com.yandex.browser.passman.password.detail.di.PasswordDetailComponent$Builder;
import com.yandex.browser.passman.passwordlist.di.PasswordListComponent$Builder;

public interface PassmanPasswordsComponent extends PassmanCardmanComponent {

    PasswordDetailComponent$Builder passwordDetailComponentBuilder();
    PasswordListComponent$Builder passwordListComponentBuilder();
}
