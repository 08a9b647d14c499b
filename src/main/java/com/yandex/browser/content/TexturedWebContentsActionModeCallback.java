/*
 * Text selection action mode callback that passes most events to the selection popup controller
 * and adjusts the title and menu. It also does the teardown step by step: clear the action mode,
 * update the action bar state, and clear the selection if asked.
 */
package com.yandex.browser.content;

import android.content.Context;
import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.yandex.yazeka.R;

import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content_public.browser.ActionModeCallback;
import org.chromium.ui.base.WindowAndroid;

public final class TexturedWebContentsActionModeCallback extends ActionModeCallback {
    public final SelectionPopupControllerImpl mActionModeHelper;

    public TexturedWebContentsActionModeCallback(final SelectionPopupControllerImpl actionModeHelper) {
        mActionModeHelper = actionModeHelper;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        mActionModeHelper.onActionItemClicked(mode, item);
        // Always reports the click as handled, whatever the helper did with it.
        return true;
    }

    @Override
    final public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        SelectionPopupControllerImpl popupController = mActionModeHelper;
        WindowAndroid windowAndroid = popupController.mWindowAndroid;
        String title = null;
        if (windowAndroid != null) {
            Context context = windowAndroid.mContextRef.get();
            // A title is set only when the screen width bucket is 2 or more. A missing window or a
            // collected context counts as 0, so the title stays null.
            if ((context == null ? 0 : context.getResources().getInteger(R.integer.min_screen_width_bucket)) >= 2) {
                title = popupController.mContext.getString(R.string.actionbar_textselection_title);
            }
        }
        mode.setTitle(title);
        // The subtitle is always cleared, even when a title is set.
        mode.setSubtitle(null);
        return true;
    }

    @Override
    final public void onDestroyActionMode(ActionMode mode) {
        SelectionPopupControllerImpl popupController = mActionModeHelper;
        // The mode is cleared before the check below, so isActionModeValid sees no active mode.
        popupController.mActionMode = null;
        boolean isActionModeValid = popupController.isActionModeValid() && popupController.mHasSelection;
        // The supplier gets true only if the check still passes and a selection exists.
        popupController.mIsActionBarShowingSupplier.set(isActionModeValid);

        if (popupController.mUnselectAllOnDismiss) {
            popupController.clearSelection();
        }
    }

    @Override
    final public void onGetContentRect(ActionMode mode, View view, Rect rect) {
        mActionModeHelper.onGetContentRect(rect);
    }

    @Override
    final public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The helper builds the menu first; the lines after it then rename web search and hide
        // read text if present.
        mActionModeHelper.onPrepareActionMode(menu);
        MenuItem item = menu.findItem(R.id.select_action_menu_web_search);
        if (item != null) {
            item.setTitle(R.string.longtap_search);
        }
        MenuItem menuOverride = menu.findItem(R.id.select_action_menu_read_text);
        if (menuOverride != null) {
            menuOverride.setVisible(false);
        }
        return true;
    }
}
