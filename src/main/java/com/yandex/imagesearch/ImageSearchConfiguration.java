package com.yandex.imagesearch;

/**
 * What the image search screen is configured with: built by ImageSearchConfigurationProvider (and
 * by ImageSearchActivity's fallback) and read by the fragment's component (AliceLibConfiguration)
 * and UiStateFactory. The fields carry the names those readers use; each reader casts the value
 * to the type it needs. The nine-argument role the readers took from com.yandex.alice.DialogInfoProvider.
 */
public final class ImageSearchConfiguration {
    /** The translate image uploader (an ImageUploader). */
    public final Object idProvider;
    /** The Alice URI handler (a UriHandler). */
    public final Object dialogsStorage;
    /** The image search logger (an ImageSearchLogger). */
    public final Object backgroundDispatcher;
    /** The image search account manager (an ImageSearchAccountManager). */
    public final Object dialogsStorageV2;
    /** The experiment config. */
    public final Object dialogInfo;
    /** The image cache. */
    public final Object dialogInfoStub;
    /** The QR result adapter (a QrResultAdapter). */
    public final Object dialogInfoJob;
    /** The QR recognizer factory. */
    public final Object infoLoadedCallbacks;
    /** The QR HTTP client factory (an ImageSearchOkHttpClientFactory). */
    public final Object dialogUpdateObserver;

    public ImageSearchConfiguration(Object idProvider, Object dialogsStorage, Object backgroundDispatcher,
            Object dialogsStorageV2, Object dialogInfo, Object dialogInfoStub, Object dialogInfoJob,
            Object infoLoadedCallbacks, Object dialogUpdateObserver) {
        this.idProvider = idProvider;
        this.dialogsStorage = dialogsStorage;
        this.backgroundDispatcher = backgroundDispatcher;
        this.dialogsStorageV2 = dialogsStorageV2;
        this.dialogInfo = dialogInfo;
        this.dialogInfoStub = dialogInfoStub;
        this.dialogInfoJob = dialogInfoJob;
        this.infoLoadedCallbacks = infoLoadedCallbacks;
        this.dialogUpdateObserver = dialogUpdateObserver;
    }
}
