/*
 * Builds camera-mode view controllers on demand. The constructor captures the activity and five
 * collaborators, and each create() call passes them into a new
 * TranslateCameraModeViewControllerImpl.
 */
package ru.yandex.searchplugin.translate.controllers;

import androidx.fragment.app.FragmentActivity;

import ru.yandex.mt.core.Factory;
import ru.yandex.mt.permissions.ActivityPermissionWrapper;
import ru.yandex.searchplugin.translate.TranslateUserAgentProvider;
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl;
import ru.yandex.searchplugin.translate.searchapp.TranslateLogsProviderImpl;
import ru.yandex.speechkit.SpeechKitInitializationDelegate;

public final class TranslateCameraModeViewControllerFactory implements Factory {

    public final TranslateLogsProviderImpl logsProvider;
    public final ArcadiaNativeLibManagerImpl nativeLibManager;
    public final TranslateUserAgentProvider userAgentProvider;
    public final FragmentActivity activity;
    public final ActivityPermissionWrapper linkOpener;
    public final SpeechKitInitializationDelegate speechKitInitializationDelegate;

    /**
     * All six references are stored as given, with no null checks, and are shared by every
     * controller this factory builds.
     */
    public TranslateCameraModeViewControllerFactory(
            FragmentActivity activity,
            ActivityPermissionWrapper linkOpener,
            TranslateLogsProviderImpl logsProvider,
            ArcadiaNativeLibManagerImpl nativeLibManager,
            TranslateUserAgentProvider userAgentProvider,
            SpeechKitInitializationDelegate speechKitInitializationDelegate) {
        this.activity = activity;
        this.linkOpener = linkOpener;
        this.logsProvider = logsProvider;
        this.nativeLibManager = nativeLibManager;
        this.userAgentProvider = userAgentProvider;
        this.speechKitInitializationDelegate = speechKitInitializationDelegate;
    }

    @Override
    public Object create() {
        // Each call returns a fresh controller typed as Object, matching create() in Factory. The
        // arguments keep the constructor's order, except that the activity and linkOpener lead
        // here.
        return new TranslateCameraModeViewControllerImpl(
                activity,
                linkOpener,
                logsProvider, nativeLibManager,
                userAgentProvider,
                speechKitInitializationDelegate);
    }
}
