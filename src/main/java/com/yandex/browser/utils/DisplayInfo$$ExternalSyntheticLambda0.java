/*
 * Clears a DisplayInfo's cached display measurements when the activity configuration changes, then
 * notifies that DisplayInfo's listeners in order. The int passed to the constructor picks the
 * behaviour, and only 0 has one; any other value throws. Each listener also carries its own class
 * id. Kind 0 is a context menu, which refits its list height after a rotation. Any other kind
 * switches slab hooks between landscape and portrait, depending on orientation and on the display
 * width.
 */
package com.yandex.browser.utils;

import android.content.res.Configuration;

import com.galraro.slab.SlabHooks;
import com.yandex.alice.storage.DateFormatter;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenuObserver;
import com.yandex.browser.ui.popup.menu.base.widget.MenuListViewBase;
import com.yandex.ioc.ConfigurationChange;
import com.yandex.yazeka.R;


import java.util.Iterator;

/**
 * Holds a target object and a class id, and runs the matching configuration handler when the
 * activity configuration changes.
 */
public final class DisplayInfo$$ExternalSyntheticLambda0 implements ConfigurationChange {
    /**
     * Chooses the branch that onActivityConfigurationChanged runs; only 0 is handled.
     */
    public final int $r8$classId;
    public final Object f$0;

    public DisplayInfo$$ExternalSyntheticLambda0(Object target, int classId) {
        $r8$classId = classId;
        f$0 = target;
    }

    @Override
    public final void onActivityConfigurationChanged(Configuration newConfig) {
        Object target = this.f$0;
        // The class id selects which configuration listener this instance stands for.
        switch ($r8$classId) {
            case 0:
                {
                    DisplayInfo displayInfo = (DisplayInfo) target;
                    // Wiping every cached size, metric and display reference means no stale values
                    // from before the change are kept; rotation becomes -1 rather than 0 because 0
                    // is itself a real rotation value.
                    displayInfo.mSize = null;
                    displayInfo.mRealSize = null;
                    displayInfo.mMinSide = 0;
                    displayInfo.mWidth = 0;
                    displayInfo.mHeight = 0;
                    displayInfo.mRealWidth = 0;
                    displayInfo.mRealHeight = 0;
                    displayInfo.mHeightDp = 0;
                    displayInfo.mWidthDp = 0;
                    displayInfo.mRotation = -1;
                    displayInfo.mDisplay = null;
                    displayInfo.mDisplayMetrics = null;
                    // Listeners run only after the reset, so anything they read from DisplayInfo
                    // reflects the new configuration.
                    Iterator it = displayInfo.mDisplayInfoChangeListeners.iterator();
                    while (it.hasNext()) {
                        AbstractContextMenuObserver listener = (AbstractContextMenuObserver) it.next();
                        switch (listener.classId) {
                            case 0:
                                {
                                    AbstractContextMenu menu = (AbstractContextMenu) listener.owner;
                                    DisplayInfo menuDisplayInfo = menu.mDisplayInfo;
                                    // The menu compares the current rotation with the one it
                                    // stored last time; for example, stored 0 and now 1 means the
                                    // screen turned, so the list's maximum height is set to the
                                    // new screen rectangle height.
                                    if (menuDisplayInfo.getRotation() != menu.mRotation) {
                                        MenuListViewBase listView = menu.mListView;
                                        // The list view may not exist yet, in which case only the
                                        // stored rotation is updated.
                                        if (listView != null) {
                                            listView.setMaxHeight(menu.getScreenRect().height());
                                        }
                                    }
                                    // Stored on every pass, not only on change, so the next
                                    // configuration change compares against this rotation.
                                    menu.mRotation = menuDisplayInfo.getRotation();
                                    break;
                                }
                            default:
                                {
                                    DateFormatter formatter = (DateFormatter) listener.owner;
                                    // Landscape mode needs both landscape orientation and enough
                                    // width: a landscape display narrower than the omnibox minimum
                                    // dimension still goes to portrait.
                                    if (((OrientationController) formatter.mFullDateFormat).isLandscape()
                                            && ((DisplayInfo) formatter.mTimeFormat).getWidth()
                                            >= ((YandexBrowserMainActivity) formatter.mShortDateFormat).getResources()
                                            .getDimensionPixelSize(R.dimen.bro_common_omnibox_landscape_minimum_needed_width)) {
                                        ((SlabHooks) formatter.mYesterday).onRotateToLandscape();
                                    } else {
                                        ((SlabHooks) formatter.mYesterday).onRotateToPortrait();
                                    }
                                    break;
                                }
                        }
                    }
                    return;
                }
            // Kind 1 moved, body unchanged, to ImageCaptioningBottomSheetController$ConfigurationListener.
            // Kind 2 moved, body unchanged, to WebSearcher$ConfigurationListener.
            // Kind 3 moved, body unchanged, to SummarizationVideoViewController$ConfigurationListener.
            // Kind 4 (a chat-list controller's orientation update) is cut: no file creates it, and
            // its holder class (imported as yads.AliceV2ChatListViewController) is in no file.
            // The default kind (div dimension variables) moved, body unchanged, to
            // DimensionVariableController$ConfigurationListener.
            default:
                // Reached for any class id other than 0.
                throw new IllegalStateException("Unknown class id " + $r8$classId);
        }
    }
}
