/*
 * Wraps one final component reference that is set once in the constructor. The
 * SearchV2ModeComponentImpl$1 provider creates a new one on each call with classId 4.
 */
package com.yandex.smartcamera.search2.di;

import ru.yandex.searchplugin.translate.dagger.Yatagan$TranslateCameraLiteComponent;

public final class DaggerSearchV2ModeComponent$MultimodalLiveComponentFactory {
    public final Yatagan$TranslateCameraLiteComponent searchV2ModeComponentImpl;

    public DaggerSearchV2ModeComponent$MultimodalLiveComponentFactory(Yatagan$TranslateCameraLiteComponent searchV2ModeComponentImpl) {
        this.searchV2ModeComponentImpl = searchV2ModeComponentImpl;
    }
}
