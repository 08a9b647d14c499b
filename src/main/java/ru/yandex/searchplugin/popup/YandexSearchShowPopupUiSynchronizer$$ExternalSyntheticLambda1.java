/*
 * Wraps a target as a Disposable whose close action is picked by classId: ids 0, 1 and 2
 * unsubscribe a ConfigSaver, and any other id sends a vocalizer cancel command through the IOSdk
 * use case. Callers must pair each id with a target of the matching type, because close casts
 * without checking.
 */
package ru.yandex.searchplugin.popup;

import com.yandex.alice.io.IOSdk;
import com.yandex.alice.io.sdk.VocalizerCommand$Cancel;
import com.yandex.alicekit.core.Disposable;

import ru.yandex.searchplugin.settings.config.ConfigSaver;

public final class YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda1 implements Disposable {
    public final int classId;
    public final Object target;

    public YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda1(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void close() {
        switch (this.classId) {
            case 0:
                ((ConfigSaver) this.target).unsubscribe();
                return;
            case 1:
                ((ConfigSaver) this.target).unsubscribe();
                return;
            case 2:
                ((ConfigSaver) this.target).unsubscribe();
                return;
            // Every id outside 0 to 2 lands here, so an unknown id is treated as an IOSdk target.
            default:
                ((IOSdk) this.target).getIoUseCase().invoke(VocalizerCommand$Cancel.INSTANCE);
                return;
        }
    }
}
