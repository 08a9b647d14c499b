package com.yandex.browser.div.profile;

import com.yandex.browser.div.profile.extension.passport.PassportAccountInfoProxy;

/**
 * This class adds nothing, so all of its behaviour comes from PassportAccountInfoProxy.
 */
public final class PassportAccountInfoProxyImpl extends PassportAccountInfoProxy {
}
