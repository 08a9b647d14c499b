/*
 * Stores a fragment view-creation listener and a classId tag. The class defines no methods, so
 * these two final fields are its whole state.
 */
package com.yandex.searchapp.flexntp;

import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;

public final /* synthetic */ class FlexNtpApplicationUpdateController$$ExternalSyntheticLambda3 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ SearchappFragmentOnCreateViewListener listener;

    public FlexNtpApplicationUpdateController$$ExternalSyntheticLambda3(SearchappFragmentOnCreateViewListener listener, int classId) {
        this.classId = classId;
        this.listener = listener;
    }
}
