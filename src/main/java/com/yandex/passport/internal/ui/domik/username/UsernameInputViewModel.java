/*
 * Holds the use case for upgrading a phonish account and the domik router for the username input
 * screen. Both are set once in the constructor and have no logic here.
 */
package com.yandex.passport.internal.ui.domik.username;

import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.usecase.ui.UpgradePhonishUseCase;

public final class UsernameInputViewModel extends BaseDomikViewModel {

    public final UpgradePhonishUseCase upgradePhonishUseCase;
    public final DomikRouter domikRouter;

    public UsernameInputViewModel(
            UpgradePhonishUseCase upgradePhonishUseCase,
            DomikRouter domikRouter) {
        this.upgradePhonishUseCase = upgradePhonishUseCase;
        this.domikRouter = domikRouter;
    }
}
