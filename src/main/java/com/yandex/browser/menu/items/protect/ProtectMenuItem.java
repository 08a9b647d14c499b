/*
 * Builds one of two browser menu entries, picked by mItemType and set by whichever constructor
 * runs: a protection status entry (0) or an extension page action entry (1). The Object fields are
 * shared by both kinds and hold different types for each, so every override branches on mItemType
 * before casting them. The status entry caches the latest ProtectStatus from an observable and
 * redraws its start icon on each change. The page action entry reads its title and icon from the
 * extension bridge for the current tab's WebContents each time its view is updated.
 */
package com.yandex.browser.menu.items.protect;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutController;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.protect.menu.ProtectMenuClickDelegate;
import com.yandex.browser.protect.menu.ProtectMenuItemResourceProvider;
import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.protect.status.ProtectStatusObservable;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.yandex.extensions.ExtensionActionViewBridge;
import org.chromium.chrome.browser.yandex.extensions.ExtensionActionViewDelegate;
import org.chromium.content_public.browser.WebContents;

import ru.yandex.mt.image_tracker.FrameMeta;

public final class ProtectMenuItem extends BaseMenuItem {

    // 0: protect status item, 1: extension page action item.
    public final int mItemType;
    /**
     * Holds the MenuResourceProvider for the status entry and the ExtensionActionViewBridge for
     * the page action entry; the casts in getExtensionId, onItemClick and updateItemView depend on
     * this pairing.
     */
    public final Object mMenuResourceProvider;
    public final Object mProtectMenuClickDelegate;
    public final Object mProtectMenuItemResourceProvider;
    /**
     * For the status entry this is a ProtectStatus replaced by each observed change; for the page
     * action entry it is set to Optional.Empty.
     */
    public Object mProtectStatus;

    public ProtectMenuItem(
            MenuItemLayoutControllerFactory factory,
            BrowserMenuTabController tabController,
            ExtensionActionViewBridge actionViewBridge) {
        // The page action entry gets a regular controller built from -1 alone; its text and icon
        // come later from updateItemView instead of from resource ids.
        super(factory.createRegularController(-1));
        mItemType = 1;
        mMenuResourceProvider = actionViewBridge;
        mProtectMenuClickDelegate = new ExtensionActionViewDelegate(this, tabController);
        // Links the bridge back to the delegate created for this entry, so the bridge and this
        // entry share one delegate instance.
        actionViewBridge.mActionViewDelegate = (ExtensionActionViewDelegate) mProtectMenuClickDelegate;
        mProtectMenuItemResourceProvider = new PageActionViewUpdater(this);
        mProtectStatus = Optional.Empty;
    }

    public ProtectMenuItem(
            MenuItemLayoutControllerFactory factory,
            MenuResourceProvider menuResourceProvider,
            ProtectMenuClickDelegate protectMenuClickDelegate,
            ProtectStatusObservable protectStatusObservable,
            ProtectMenuItemResourceProvider protectMenuItemResourceProvider) {
        // The initial icon is resolved in two steps: the status from the provider's observable
        // becomes a drawable key, which the menu provider then maps to a drawable id. The same
        // string id is used for both the text and the description.
        super(factory.createRegularController(R.id.bro_menu_item_protect,
                menuResourceProvider.getDrawableId(ProtectMenuItemResourceProvider.getDrawableId(
                        protectMenuItemResourceProvider.mProtectStatusObservable.mLastProtectStatus)),
                menuResourceProvider.getStringId(protectMenuItemResourceProvider.getStringId()),
                menuResourceProvider.getStringId(protectMenuItemResourceProvider.getStringId())));
        mItemType = 0;
        mMenuResourceProvider = menuResourceProvider;
        mProtectMenuClickDelegate = protectMenuClickDelegate;
        mProtectMenuItemResourceProvider = protectMenuItemResourceProvider;
        // Caching the current status here lets updateItemView draw the right icon before the
        // observer has delivered any change.
        mProtectStatus = protectStatusObservable.mLastProtectStatus;
        // Each new status replaces the cached one before updateItem runs, so the redraw sees the
        // new value.
        protectStatusObservable.addObserver(
                protectStatus -> {
                    mProtectStatus = protectStatus;
                    updateItem();
                });
    }

    @Override
    public String getExtensionId() {
        switch (mItemType) {
            case 1:
                return ((ExtensionActionViewBridge) mMenuResourceProvider).mExtensionId;
            default:
                return super.getExtensionId();
        }
    }

    @Override
    public final String getStatString() {
        switch (mItemType) {
            case 0:
                // The statistics label is taken from the observable's last status held by the
                // resource provider, not from the cached mProtectStatus field.
                return ProtectMenuItemResourceProvider.getStatString(
                        ((ProtectMenuItemResourceProvider) mProtectMenuItemResourceProvider)
                                .mProtectStatusObservable.mLastProtectStatus);
            default:
                return "page action";
        }
    }

    @Override
    public final void onItemClick() {
        switch (mItemType) {
            case 0:
                ((ProtectMenuClickDelegate) mProtectMenuClickDelegate).mProtectClickListener.onProtectInfoClick(2);
                return;
            default:
                ((ExtensionActionViewBridge) mMenuResourceProvider).executeAction();
                return;
        }
    }

    @Override
    public boolean shouldBeShown() {
        switch (mItemType) {
            case 1: {
                Optional status = (Optional) mProtectStatus;
                if (status.isPresent()) {
                    throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(status);
                }
                return true;
            }
            default:
                return super.shouldBeShown();
        }
    }

    @Override
    public final void updateItemView() {
        switch (mItemType) {
            case 0: {
                ProtectStatus status = (ProtectStatus) mProtectStatus;
                int drawableId = ProtectMenuItemResourceProvider.getDrawableId(status);
                // Only the start icon is refreshed on a status change; the text set in the
                // constructor stays as it was.
                mLayoutController.setIconStart(((MenuResourceProvider) mMenuResourceProvider).getDrawableId(drawableId));
                return;
            }
            default: {
                PageActionViewUpdater viewUpdater = (PageActionViewUpdater) mProtectMenuItemResourceProvider;
                MenuItemLayoutController layoutController = mLayoutController;
                ProtectMenuItem item = viewUpdater.mItem;
                ExtensionActionViewBridge actionViewBridge = (ExtensionActionViewBridge) item.mMenuResourceProvider;
                // Whatever the delegate keeps in dialogItems is cast to the tab controller here;
                // when it is null there is no WebContents and the page-dependent lookups below are
                // skipped.
                BrowserMenuTabController tabController =
                        (BrowserMenuTabController) ((ExtensionActionViewDelegate) item.mProtectMenuClickDelegate).dialogItems;
                WebContents webContents = tabController != null ? tabController.getWebContents() : null;

                // Page action title and icon depend on the current page.
                String title = webContents != null ? actionViewBridge.getTitle(webContents) : "";
                layoutController.getTextView().setText(title);
                layoutController.getTextView().setContentDescription(title);

                Bitmap icon = webContents != null ? actionViewBridge.getIcon(webContents) : null;
                // A null icon, whether from the bridge or from missing WebContents, leaves the
                // previously set compound drawable unchanged.
                if (icon != null) {
                    BitmapDrawable drawable = FrameMeta.actionIconAsDrawable(item.mLayoutController.mContext, icon);
                    layoutController.getTextView()
                            .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                return;
            }
        }
    }
}
