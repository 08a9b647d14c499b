package com.yandex.auth.browser.launcher.di;

import com.yandex.auth.browser.launcher.TranslateAuthLauncher;

/** What an activity's component offers to pages that ask for passport sign-in. */
public interface PassportDependencies {
    TranslateAuthLauncher getTranslateAuthLauncher();
}
