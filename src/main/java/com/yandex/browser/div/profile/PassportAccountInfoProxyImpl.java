package com.yandex.browser.div.profile;

import com.yandex.browser.div.profile.extension.passport.PassportAccountInfoProxy;

/**
 * Opens setValue to the login observer that publishes the account; the rest comes from
 * PassportAccountInfoProxy.
 */
public final class PassportAccountInfoProxyImpl extends PassportAccountInfoProxy {
    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }
}
