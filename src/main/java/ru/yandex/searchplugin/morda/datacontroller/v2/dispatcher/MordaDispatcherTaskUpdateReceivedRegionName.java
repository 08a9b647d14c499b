/*
 * Holds a single MordaRequestParamsImpl in a final field, the same type RestoreCards keeps, and
 * defines no methods.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher;

import ru.yandex.searchplugin.morda.MordaRequestParamsImpl;

public final class MordaDispatcherTaskUpdateReceivedRegionName {

    public final MordaRequestParamsImpl mMordaRequestParams;

    public MordaDispatcherTaskUpdateReceivedRegionName(MordaRequestParamsImpl mMordaRequestParams) {
        this.mMordaRequestParams = mMordaRequestParams;
    }
}
