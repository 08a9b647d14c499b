/*
 * Login callback that acts only on authorization result codes other than 0, 1 and 2, and then only
 * while logging is enabled, by turning the account id into a string with Objects.toString.
 */
package ru.yandex.searchplugin.translate.searchapp;

import com.yandex.android.common.logger.Log;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import java.util.Objects;

public final class TranslateAuthLauncherImpl$launchTranslateAuthInternal$1 implements PortalLoginFlowController.LoginCallback {
    @Override
    public final void onBaseTldAuthorizationResult(int resultCode, AccountUid accountUid) {
        if (resultCode != 0 && resultCode != 1 && resultCode != 2 && Log.isEnabled()) {
            Objects.toString(accountUid);
        }
    }
}
