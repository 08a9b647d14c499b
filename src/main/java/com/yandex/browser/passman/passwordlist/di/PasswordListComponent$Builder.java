/*
 * Declares a builder interface whose build_2 method produces the password-list component
 * implementation nested under the manual-fill activity component.
 */
package com.yandex.browser.passman.passwordlist.di;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordListComponentImpl;

public interface PasswordListComponent$Builder {
    Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordListComponentImpl build_2();
}
