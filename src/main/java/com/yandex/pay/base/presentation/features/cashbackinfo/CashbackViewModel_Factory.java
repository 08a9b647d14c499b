package com.yandex.pay.base.presentation.features.cashbackinfo;

/**
 * The eight providers CashbackViewModel_Factory_Impl builds the view model from, in the order the
 * components hand them in. The components' trailing int is kept as given and read by no file.
 */
public final class CashbackViewModel_Factory {
    public final Object storeConfigProvider;
    public final Object fullscreenRouterProvider;
    public final Object featuresFactoriesHolderProvider;
    public final Object plusCardRepositoryProvider;
    public final Object selectedPaymentMethodRepositoryProvider;
    public final Object quarkDirsProvider;
    public final Object metricaProvider;
    public final Object snackbarDataChannelProvider;
    public final int classId;

    public CashbackViewModel_Factory(Object storeConfigProvider, Object fullscreenRouterProvider,
            Object featuresFactoriesHolderProvider, Object plusCardRepositoryProvider,
            Object selectedPaymentMethodRepositoryProvider, Object quarkDirsProvider, Object metricaProvider,
            Object snackbarDataChannelProvider, int classId) {
        this.storeConfigProvider = storeConfigProvider;
        this.fullscreenRouterProvider = fullscreenRouterProvider;
        this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
        this.plusCardRepositoryProvider = plusCardRepositoryProvider;
        this.selectedPaymentMethodRepositoryProvider = selectedPaymentMethodRepositoryProvider;
        this.quarkDirsProvider = quarkDirsProvider;
        this.metricaProvider = metricaProvider;
        this.snackbarDataChannelProvider = snackbarDataChannelProvider;
        this.classId = classId;
    }
}
