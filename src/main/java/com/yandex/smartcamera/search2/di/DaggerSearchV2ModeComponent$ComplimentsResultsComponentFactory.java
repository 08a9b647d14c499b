/*
 * Wraps one final component reference that is set in the constructor. The
 * SearchV2ModeComponentImpl$1 provider builds one for any classId outside 0 to 5.
 */
package com.yandex.smartcamera.search2.di;

import ru.yandex.searchplugin.translate.dagger.Yatagan$TranslateCameraLiteComponent;

public final class DaggerSearchV2ModeComponent$ComplimentsResultsComponentFactory {
    public final Yatagan$TranslateCameraLiteComponent searchV2ModeComponentImpl;

    public DaggerSearchV2ModeComponent$ComplimentsResultsComponentFactory(Yatagan$TranslateCameraLiteComponent searchV2ModeComponentImpl) {
        this.searchV2ModeComponentImpl = searchV2ModeComponentImpl;
    }
}
