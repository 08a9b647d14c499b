/*
 * Holds the login properties and the common view model that the generated factory hands out; both
 * are final and fixed at construction.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.domik.CommonViewModel;

public final class DomikModule {

    public final LoginProperties loginProperties;
    public final CommonViewModel commonViewModel;

    public DomikModule(LoginProperties loginProperties, CommonViewModel commonViewModel) {
        this.loginProperties = loginProperties;
        this.commonViewModel = commonViewModel;
    }
}
