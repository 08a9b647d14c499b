package com.yandex.music.view;

import com.yandex.alicekit.core.cloud2.BrickLifecycleController;
import com.yandex.images.ImageManagerImpl;
import com.yandex.imagesearch.qr.QrStreamController;
import com.yandex.io.all.AllLauncher$initialize$2;
import com.yandex.music.log.PlayerLogger;

public interface SmallPlayerModel {
    AvailablePlayerControls getAvailablePlayerControls();

    ImageManagerImpl getImageManager();

    /**
     * By default the model supplies no placeholder resource.
     */
    default int getPlaceholderResource() {
        return 0;
    }

    PlayerLogger getPlayerLogger();

    BrickLifecycleController getViewLifecycleController();

    /**
     * Each of these must be implemented; only getPlaceholderResource and onStart have defaults.
     */
    boolean isActive();

    boolean isSupported();

    void next();

    void onAttach(AllLauncher$initialize$2 allLauncher$initialize$2);

    void onClick();

    void onClose();

    void onDetach();

    /**
     * No-op unless the model needs a start hook.
     */
    default void onStart() {
    }

    void pause();

    void play();

    void setActivationController(QrStreamController qrStreamController);

    void stop();
}
