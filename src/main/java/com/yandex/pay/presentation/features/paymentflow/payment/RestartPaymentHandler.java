/*
 * Groups the fullscreen router, the payment result repository and the form id holder into one
 * injectable object. It only stores them in public final fields set once by the constructor and
 * holds no logic of its own.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;

public final class RestartPaymentHandler {
    public final FullscreenRouterImpl router;
    public final IPaymentResultRepository paymentResultRepository;
    public final FormIdHolder formIdHolder;

    /**
     * Assigns the three dependencies exactly as given, without null checks.
     */
    public RestartPaymentHandler(
            FullscreenRouterImpl router,
            IPaymentResultRepository paymentResultRepository,
            FormIdHolder formIdHolder
    ) {
        this.router = router;
        this.paymentResultRepository = paymentResultRepository;
        this.formIdHolder = formIdHolder;
    }
}
