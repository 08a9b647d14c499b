package com.yandex.pay.core.di.viewmodel;

/**
 * The ten providers a view model factory (SplashViewModel_Factory_Impl, EditContactViewModel_Factory_Impl,
 * PaymentResultSuccessViewModel_Factory_Impl) builds its view model from, in the order its component hands
 * them in. Each factory casts them to the provider types it needs. The field names are the ones the
 * factories read (they stood under com.yandex.alice.DialogInfoProvider's name).
 */
public final class ViewModelDelegateFactory {
    public final Object idProvider;
    public final Object dialogsStorage;
    public final Object backgroundDispatcher;
    public final Object dialogsStorageV2;
    public final Object dialogInfo;
    public final Object dialogInfoStub;
    public final Object dialogInfoJob;
    public final Object infoLoadedCallbacks;
    public final Object infoUpdatedCallbacks;
    public final Object dialogUpdateObserver;

    public ViewModelDelegateFactory(Object idProvider, Object dialogsStorage, Object backgroundDispatcher,
            Object dialogsStorageV2, Object dialogInfo, Object dialogInfoStub, Object dialogInfoJob,
            Object infoLoadedCallbacks, Object infoUpdatedCallbacks, Object dialogUpdateObserver) {
        this.idProvider = idProvider;
        this.dialogsStorage = dialogsStorage;
        this.backgroundDispatcher = backgroundDispatcher;
        this.dialogsStorageV2 = dialogsStorageV2;
        this.dialogInfo = dialogInfo;
        this.dialogInfoStub = dialogInfoStub;
        this.dialogInfoJob = dialogInfoJob;
        this.infoLoadedCallbacks = infoLoadedCallbacks;
        this.infoUpdatedCallbacks = infoUpdatedCallbacks;
        this.dialogUpdateObserver = dialogUpdateObserver;
    }
}
