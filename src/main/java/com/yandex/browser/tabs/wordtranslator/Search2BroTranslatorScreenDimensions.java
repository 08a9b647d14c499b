/*
 * Supplies the word-translation presenter with screen measurements. The context-menu height and
 * expanded omnibox height are read once from dimension resources. The visible window height is
 * measured on each call, and the top offset depends on whether the omnibox collapse controller
 * currently reports itself collapsed.
 */
package com.yandex.browser.tabs.wordtranslator;

import android.graphics.Rect;
import android.view.View;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.ui.rootlayout.WindowHelper;
import com.yandex.wordtranslation.presentation.ScreenDimensionsDelegate;
import com.yandex.yazeka.R;

public final class Search2BroTranslatorScreenDimensions implements ScreenDimensionsDelegate {

    public final WindowHelper windowHelper;

    /**
     * Scratch rectangle that each getScreenDimensionHeight call overwrites, so no earlier
     * measurement is kept in it.
     */
    public final Rect displayFrame;

    public final int selectionPopupHeight;

    public final OmniboxCollapseController omniboxCollapseController;

    public final int expandedOmniboxHeight;

    public final int expandedBottomBarHeight;

    public final int collapsedBottomBarHeight;

    public Search2BroTranslatorScreenDimensions(YandexBrowserMainActivity mActivity, WindowHelper windowHelper, OmniboxCollapseController omniboxCollapseController) {
        this.windowHelper = windowHelper;
        this.displayFrame = new Rect();
        // Every height is resolved to whole pixels once, here, and the final fields are never
        // refreshed for the lifetime of this object.
        this.selectionPopupHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.selection_context_menu_height);
        this.omniboxCollapseController = omniboxCollapseController;
        this.expandedBottomBarHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.search2bro_bottom_bar_height);
        this.collapsedBottomBarHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.search2bro_bottom_bar_collapsed_height);
        this.expandedOmniboxHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.search2bro_omnibox_height);
    }

    @Override
    public int getContextMenuPopupHeight() {
        return this.selectionPopupHeight;
    }

    @Override
    public int getScreenDimensionHeight() {
        View decorView = windowHelper.getDecor();
        Rect rect = this.displayFrame;
        // The visible display frame excludes areas covered by system decorations; for example, a
        // frame from top 80 to bottom 1800 yields a height of 1720.
        decorView.getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @Override
    public int getTopOffset() {
        // When the omnibox is collapsed the offset is 0, so positions may reach the top edge;
        // otherwise they are measured past the full expanded omnibox height.
        return (omniboxCollapseController.mIsCollapsed)
                ? 0
                : expandedOmniboxHeight;
    }
}
