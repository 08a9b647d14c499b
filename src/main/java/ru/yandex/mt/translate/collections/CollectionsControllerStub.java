/*
 * Listener host that meets Destroyable with an empty destroy, so releasing it has no effect.
 */
package ru.yandex.mt.translate.collections;

import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.core.Destroyable;

public final class CollectionsControllerStub extends BaseListenerHost
        implements Destroyable {

    @Override
    public void destroy() {
    }
}
