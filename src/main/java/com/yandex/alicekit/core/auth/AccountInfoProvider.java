package com.yandex.alicekit.core.auth;

import androidx.activity.result.ActivityResultLauncher;

import com.yandex.alicekit.core.Disposable;
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gives the current account, tells observers when it changes and asks the host to sign in.
 */
public interface AccountInfoProvider {
    AccountInfo getAccountInfo();

    Disposable observeChanges(Function1<? super AccountInfo, Unit> onChanged);

    void requestAuthForResult(ActivityResultLauncher<AuthParams> launcher);
}
