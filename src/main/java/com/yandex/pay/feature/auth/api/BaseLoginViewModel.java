/*
 * Base view model for login screens. It hands the store config, router and input props to
 * BaseViewModel. It keeps the login-success processor, a clearable order details repository,
 * Metrica and the auth feature for subclasses. The constructor ends by issuing an intent built
 * around this object. Java runs the base constructor first, so that intent is issued before any
 * subclass constructor body runs.
 */
package com.yandex.pay.feature.auth.api;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.internal.ui.challenge.ChallengeModel$invoke$1;
import com.yandex.pay.base.core.repositories.order.IClearableOrderDetailsRepository;
import com.yandex.pay.core.mvi.BaseViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.Router;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;

public abstract class BaseLoginViewModel extends BaseViewModel {

    public final AuthSuccessLoginProcessor authSuccessLoginProcessor;
    public final IClearableOrderDetailsRepository orderDetailsRepositoryAdapter;
    public final Metrica metrica;
    public final AuthFeatureImpl authFeature;

    public BaseLoginViewModel(
            DefaultStoreConfig storeConfig,
            Router router,
            Object inputProps,
            AuthSuccessLoginProcessor authSuccessLoginProcessor,
            IClearableOrderDetailsRepository orderDetailsRepositoryAdapter,
            Metrica metrica,
            AuthFeatureImpl authFeature
    ) {
        super(inputProps, storeConfig, router);
        this.authSuccessLoginProcessor = authSuccessLoginProcessor;
        this.orderDetailsRepositoryAdapter = orderDetailsRepositoryAdapter;
        this.metrica = metrica;
        this.authFeature = authFeature;
        // Runs after the four fields above are assigned, so the intent sees them set; fields
        // declared in subclasses are still unset at this point.
        intent(new ChallengeModel$invoke$1(this, null, 25));
    }

}
