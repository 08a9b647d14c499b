package com.yandex.browser.tablist.view.grid.folder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Footer views of the folder sheet. getDone may return null, and callers check for it.
 */
public interface TabFolderFooterBinding {

    View getAddTab();

    View getCloseAll();

    TextView getDone();

    TextView getExcludeRegion();

    ConstraintLayout getMainButtonsGroup();

    FrameLayout getRoot();

    void setTextAndIconsColor(int color);
}
