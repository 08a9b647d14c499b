/*
 * Builder contract for the password detail component: fragment() supplies the fragment and returns
 * the builder for chaining, and build() yields the generated component implementation.
 */
package com.yandex.browser.passman.password.detail.di;

import androidx.fragment.app.Fragment;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordDetailComponentImpl;

public interface PasswordDetailComponent$Builder {
    Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordDetailComponentImpl build();
    PasswordDetailComponent$Builder fragment(Fragment fragment);
}
