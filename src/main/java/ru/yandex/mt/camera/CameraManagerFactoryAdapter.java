/*
 * Wraps one of three provider types behind the core Factory interface and picks the call by
 * classId.
 */
package ru.yandex.mt.camera;

import com.yandex.pay.base.core.usecases.cards.AddSyncedCardUseCase_Factory;
import com.yandex.yatagan.Lazy;

import ru.yandex.mt.core.Factory;

public final class CameraManagerFactoryAdapter implements Factory {
    public final int classId;
    public final Object factory;

    public CameraManagerFactoryAdapter(Object obj, int i) {
        this.classId = i;
        this.factory = obj;
    }

    @Override
    public final Object create() {
        // The id must match the wrapped object's type: 0 casts to CameraManagerFactory, 1 to
        // AddSyncedCardUseCase_Factory and any other value to Lazy. A mismatch throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                return ((CameraManagerFactory) this.factory).create();
            case 1:
                return ((AddSyncedCardUseCase_Factory) this.factory).get();
            default:
                return ((Lazy) this.factory).get();
        }
    }
}
