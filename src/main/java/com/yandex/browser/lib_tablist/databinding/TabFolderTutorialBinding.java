/*
 * Groups the root layout and the three text views of the tab folder tutorial (title, text and OK
 * button) so callers can reach them without view lookups.
 */
package com.yandex.browser.lib_tablist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TabFolderTutorialBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tabFolderTutorialOkButton;
    public final TextView tabFolderTutorialText;
    public final TextView tabFolderTutorialTitle;

    public TabFolderTutorialBinding(
            LinearLayout rootView,
            TextView okButton,
            TextView text,
            TextView title) {
        this.rootView = rootView;
        this.tabFolderTutorialOkButton = okButton;
        this.tabFolderTutorialText = text;
        this.tabFolderTutorialTitle = title;
    }

    /**
     * Returns the same layout passed in as the root, satisfying the ViewBinding contract.
     */
    public final View getRoot() {
        return this.rootView;
    }
}
