/*
 * Lists what a host supplies to binding screens: the activity view model, payment API and payment
 * object, callbacks holder, card validation config, theme, debranding and feature flags, plus UI
 * actions such as showing a snackbar and hiding activity views.
 */
package com.yandex.payment.common.bind;

import androidx.fragment.app.Fragment;

import com.yandex.payment.common.data.TextRes;
import com.yandex.payment.sdk.core.PaymentApi;
import com.yandex.payment.sdk.core.data.CardValidationConfig;
import com.yandex.payment.sdk.model.PaymentCallbacksHolder;
import com.yandex.payment.sdk.ui.viewmodel.BaseViewModelImpl;

import io.noties.markwon.LinkResolverDefApp;

public interface DKBindOwnedCallbacks {
    LinkResolverDefApp getBindResIdProvider();

    boolean getEnableDebranding();

    BaseViewModelImpl activityViewModel();

    void showSnackBar(TextRes text, Integer actionTextId);

    void hideActivityViews();

    PaymentCallbacksHolder paymentCallbacksHolder();

    <T> T requireComponent(Fragment fragment, Class<T> cls);

    PaymentApi getPaymentApi();

    int getThemeResId();

    PaymentApi.Payment providePayment();

    CardValidationConfig getCardValidationConfig();

    /**
     * The binding and pay variants of this flag are read separately, so each can be set on its
     * own.
     */
    boolean getNoCvvMirBindingFlag();

    boolean getNoCvvMirPayFlag();
}
