/*
 * Builds a TabGridTabViewHolder from an inflater and a parent supplied at call time.
 */
package com.yandex.browser.tablist.view.grid;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface TabGridTabViewHolderAssistedFactory {
    TabGridTabViewHolder create(LayoutInflater layoutInflater, ViewGroup viewGroup);
}
