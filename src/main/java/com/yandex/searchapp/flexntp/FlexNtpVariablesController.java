/*
 * Fragment-view listener whose onCreateView does nothing, so registering it subscribes to nothing
 * and keeps no state.
 */
package com.yandex.searchapp.flexntp;

import androidx.lifecycle.Lifecycle;

import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;

public final class FlexNtpVariablesController implements SearchappFragmentOnCreateViewListener {
    @Override
    public void onCreateView(Lifecycle lifecycle) {
    }
}
