/*
 * Fragment factory hook that answers only the TabFolderBottomSheetFragment class name, returning a
 * MiscSettingsFragment built with 1; any other name yields null.
 */
package com.yandex.browser.tablist.view.grid.folder;

import androidx.fragment.app.Fragment;

import com.yandex.browser.videotranslate.configurator.misc.MiscSettingsFragment;
import com.yandex.ioc.FragmentFactoryDelegate;

public final class TabFolderBottomSheetFragmentFactoryDelegate implements FragmentFactoryDelegate {
    @Override
    public final Fragment instantiate(String str) {
        if (str.equals(TabFolderBottomSheetFragment.class.getName())) {
            return new MiscSettingsFragment(1);
        }
        return null;
    }
}
