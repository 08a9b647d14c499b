/*
 * Callback contract that receives a Lifecycle when a fragment creates its view.
 */
package ru.yandex.searchplugin.morda.fragment;

import androidx.lifecycle.Lifecycle;

public interface SearchappFragmentOnCreateViewListener {
    void onCreateView(Lifecycle lifecycle);
}
