/*
 * Builds one default LoginProperties at class load, with a filter for the production primary
 * environment, addition-only required and source passport/settings.
 */
package com.yandex.passport.internal;

import com.yandex.passport.internal.ui.util.ViewHelpersApp;
import com.yandex.passport.api.impl.PassportEnvironmentImpl;
import com.yandex.passport.internal.entities.Filter;
import com.yandex.passport.internal.properties.LoginProperties;

public abstract class LoginPropertiesExtractor {
    public static final LoginProperties DEFAULT_LOGIN_PROPERTIES;

    static {
        LoginProperties.Builder builder = new LoginProperties.Builder();
        Filter.Builder filterBuilder = new Filter.Builder();
        filterBuilder.setPrimaryEnvironment(PassportEnvironmentImpl.PRODUCTION);
        builder.filter = Filter.from(filterBuilder.build());
        builder.isAdditionOnlyRequired = true;
        builder.source = "passport/settings";
        // The stored constant is what ViewHelpersApp.from returns for the built properties, not
        // the builder output itself.
        DEFAULT_LOGIN_PROPERTIES = ViewHelpersApp.from(builder.build());
    }
}
