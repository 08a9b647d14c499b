/*
 * Holds what a mail password login screen needs: the environment, login controller and social
 * reporter given to the constructor, plus a result live data and an error holder. It runs no logic
 * itself, so callers use these public fields directly.
 */
package com.yandex.passport.internal.ui.social.mail;

import androidx.annotation.NonNull;

import com.yandex.browser.utils.SealOnWriteMutableLiveData;
import com.yandex.passport.common.core.Environment;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.report.reporters.SocialReporter;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.base.BaseViewModel;

public final class MailPasswordLoginViewModel extends BaseViewModel {
    public final Environment environment;
    public final LoginController loginController;
    public final SocialReporter socialReporter;

    public final SealOnWriteMutableLiveData resultData = new SealOnWriteMutableLiveData(1);

    public final CommonErrors errors = new CommonErrors();

    /**
     * All three dependencies are stored as given, and nothing is checked or started here.
     */
    public MailPasswordLoginViewModel(@NonNull Environment environment,
                                      @NonNull LoginController loginController,
                                      @NonNull SocialReporter socialReporter) {
        this.environment = environment;
        this.loginController = loginController;
        this.socialReporter = socialReporter;
    }
}
