/*
 * Keeps the provider it is given in a public final field. There are no methods, so callers read
 * that field directly.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.datasync;

import ru.yandex.searchplugin.ApplicationModule$$ExternalSyntheticLambda0;

public final class DatasyncSnapshotTask {

    public final ApplicationModule$$ExternalSyntheticLambda0 mDatasyncProvider;

    public DatasyncSnapshotTask(ApplicationModule$$ExternalSyntheticLambda0 datasyncProvider) {
        this.mDatasyncProvider = datasyncProvider;
    }
}
