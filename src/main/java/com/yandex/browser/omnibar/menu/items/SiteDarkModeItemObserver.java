/*
 * Routes menu lifecycle callbacks to one of several unrelated owners, choosing the behaviour by
 * classId in each handler. On collapse it shows the dark-mode snackbar, resets overflow-menu
 * caches, posts deferred accessibility work or resets item view holders. Expanding and starting to
 * collapse toggle the overflow wrapper's mValid flag, and expansion also makes visible views
 * inaccessible. Starting to expand notifies the balloon stop listener. Any id without a case in a
 * handler does nothing there.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.browser.popup.balloon.DefaultBalloonVisibilityController;
import com.yandex.div.legacy.widget.menu.OverflowMenuWrapper;
import com.yandex.div.svg.SvgDecoder;
import com.yandex.music.view.ClickHandler;
import com.yandex.omnibarmenu.SimpleMenuEventObserver;
import com.yandex.omnibarmenu.items.AbsItemViewHolder;
import com.yandex.pay.base.api.YPay;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import ru.yandex.searchplugin.snackbar.SnackbarBuilder;

/**
 * Menu event observer shared by several owners; classId selects the owner:
 * 0 site dark mode item, 1 overflow menu wrapper, 2 accessibility manager,
 * 3 balloon visibility controller, 4 click handler.
 */
public final class SiteDarkModeItemObserver extends SimpleMenuEventObserver {
    public final int classId;
    /**
     * Cast to the type matching classId in each handler; a mismatched pair fails with
     * ClassCastException at the first callback that handles that id.
     */
    public final Object owner;

    public SiteDarkModeItemObserver(Object owner, int classId) {
        super();
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public void onCollapsed() {
        switch (this.classId) {
            case 0: {
                SiteDarkModeItemController controller = (SiteDarkModeItemController) this.owner;
                // Unregisters before doing anything else, so the snackbar appears once per
                // registration of this observer.
                controller.mMenuEventDispatcher.removeObserver(this);
                int textResId;
                // Reads the state at collapse time, so the text matches the setting in effect
                // then.
                if (SvgDecoder.darkModeOnSiteEnabled(controller.getWebContents())) {
                    textResId = R.string.bro_force_dark_mode_on_sites_enabled_snackbar;
                } else {
                    textResId = R.string.bro_force_dark_mode_on_sites_disabled_snackbar;
                }
                SnackbarBuilder snackbarBuilderWithArgStringId = new SnackbarBuilder(textResId, 0);
                // Lifts the snackbar by the omnibar's height in pixels so the bar does not cover
                // it.
                snackbarBuilderWithArgStringId.bottomMargin = ((OmnibarLayout) controller.mOmnibarLayout.get()).getHeightPx();
                snackbarBuilderWithArgStringId.setIcon(R.drawable.bro_force_dark_mode_on_sites_snackbar_icon);
                snackbarBuilderWithArgStringId.setAction(R.string.bro_force_dark_mode_on_sites_snackbar_button,
                        new SiteDarkModeItemObserver$SnackbarActionListener(this));
                // Attaches to the activity's root content view.
                snackbarBuilderWithArgStringId.build(controller.mActivity.findViewById(android.R.id.content)).show();
                return;
            }
            case 1: {
                OverflowMenuWrapper wrapper = (OverflowMenuWrapper) this.owner;
                // Each collapse bumps the counter and empties the map and set, so the next
                // expansion starts with no entries.
                wrapper.mOverflowColor++;
                ((LinkedHashMap) wrapper.mOverflowMenuImageView).clear();
                ((LinkedHashSet) wrapper.mPopupMenu).clear();
                return;
            }
            case 2:
                // Deferred to the UI thread queue instead of running inside the callback.
                YPay.postOnUiThread(new DefaultMenuController$$ExternalSyntheticLambda2(this, 23), 7);
                return;
            case 4: {
                ArrayList references = (ArrayList) ((ClickHandler) this.owner).onClick;
                int size = references.size();
                // Size is read once; entries whose holder has been garbage-collected are skipped,
                // and live holders are reset.
                for (int i = 0; i < size; i++) {
                    AbsItemViewHolder holder = (AbsItemViewHolder) ((WeakReference) references.get(i)).get();
                    if (holder != null) {
                        holder.resetToInitialState();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onExpanded() {
        switch (this.classId) {
            case 1:
                ((OverflowMenuWrapper) this.owner).mValid = true;
                return;
            case 2:
                ((AccessibilityManagerController) this.owner)
                        .makeInaccessibleAllVisibleView(InaccessibilitySource.OMNIBAR_MENU);
                return;
            default:
                return;
        }
    }

    @Override
    public void onStartCollapsing() {
        switch (this.classId) {
            case 1:
                ((OverflowMenuWrapper) this.owner).mValid = false;
                return;
            default:
                return;
        }
    }

    @Override
    public void onStartExpanding() {
        switch (this.classId) {
            case 3:
                ((DefaultBalloonVisibilityController) this.owner).notifyStopListener();
                return;
            default:
                return;
        }
    }
}
