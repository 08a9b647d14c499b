/*
 * Adds extension entries to a tab's text-selection action menu. A native helper, created in the
 * constructor, supplies the items for the tab's WebContents and selected text. Each item becomes a
 * menu entry whose click sends its index and the selection at that moment back to native code,
 * then closes the action mode. onDestroyActionMode reports that the menu closed, and destroy frees
 * the native helper. createExtensionMenuItemList and addExtensionMenuItemToList build lists of
 * ExtensionContextMenuItemInfo, the type nativeCreateMenuItems returns.
 */
package org.chromium.chrome.browser.yandex.extensions;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.MenuItem;

import com.yandex.browser.lib.tab.impl.ExtensionMenuHelperWrapper;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.ui.MergedTabObserver;
import com.yandex.yazeka.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.chromium.base.Log;
import org.chromium.components.embedder_support.contextmenu.ExtensionContextMenuItemInfo;
import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content_public.browser.WebContents;

import ru.yandex.mt.image_tracker.FrameMeta;

public class ExtensionMenuHelper {
    public final Context mContext;
    public final ChromiumTab mTab;
    public long mNativePtr;

    public ExtensionMenuHelper(Context context, ChromiumTab chromiumTab) {
        mContext = context;
        mTab = chromiumTab;
        mNativePtr = nativeInit();
        // Casting this to ExtensionMenuHelperWrapper requires the object to also be an
        // ExtensionMenuHelperWrapper; otherwise construction throws ClassCastException.
        chromiumTab.addObserver(new MergedTabObserver((ExtensionMenuHelperWrapper) this, 14));
    }

    public static void addExtensionMenuItemToList(List<ExtensionContextMenuItemInfo> list, int itemIndex, String label, Bitmap icon) {
        list.add(new ExtensionContextMenuItemInfo(itemIndex, label, icon));
    }

    public static List<ExtensionContextMenuItemInfo> createExtensionMenuItemList(int capacity) {
        // The capacity only presizes the list, which starts empty.
        return new ArrayList(capacity);
    }

    private native List<ExtensionContextMenuItemInfo> nativeCreateMenuItems(long nativePtr, WebContents webContents, String selectedText);

    private native void nativeDestroy(long nativePtr);

    private native long nativeInit();

    final native void nativeOnExtensionMenuItemClick(long nativePtr, int itemIndex, String selectedText);

    private native void nativeOnHideMenu(long nativePtr);

    /**
     * Zeroing the pointer turns a repeated call into a no-op, but the menu methods then fail their
     * assertions.
     */
    public final void destroy() {
        long mNativePtr = this.mNativePtr;
        if (mNativePtr != 0) {
            nativeDestroy(mNativePtr);
            this.mNativePtr = 0;
        }
    }

    /**
     * Needs a live native helper. The new items are ordered after every existing item, so they
     * appear last.
     */
    public final void initializeExtensionsMenu(final SelectionPopupControllerImpl extensionPopupMenu, Menu menu) {
        Log.assertTrue(null, this.mNativePtr != 0);
        // Menu icons are hidden by default; enable them through the hidden MenuBuilder API.
        if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
            // Reflection failures are ignored: the items are still added, only their icons may
            // stay hidden.
            try {
                Method hiddenMethod = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                hiddenMethod.setAccessible(true);
                hiddenMethod.invoke(menu, true);
            } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            }
        }

        // Example: existing orders 0, 3 and 1 give maxOrder 3, so the extension items get 4, 5 and
        // so on; an empty menu starts them at 1.
        int maxOrder = 0;
        for (int index = 0; index < menu.size(); ++index) {
            int itemOrder = menu.getItem(index).getOrder();
            if (maxOrder < itemOrder) {
                maxOrder = itemOrder;
            }
        }

        int itemOrder = maxOrder + 1;
        WebContents webContents = mTab.getWebContents();
        long nativePtr = mNativePtr;
        SelectionPopupControllerImpl selectionPopupControllerImpl = SelectionPopupControllerImpl.fromWebContents(webContents);
        // When there is no selection controller, an empty string is sent as the selected text.
        final String lastSelectedText = selectionPopupControllerImpl == null ? "" : selectionPopupControllerImpl.mLastSelectedText;
        List<ExtensionContextMenuItemInfo> menuItems = nativeCreateMenuItems(nativePtr, webContents, lastSelectedText);

        for (ExtensionContextMenuItemInfo extensionContextMenuItemInfo : menuItems) {
            // Copied into a final local so each listener keeps its own item's index.
            final int mItemIndex = extensionContextMenuItemInfo.itemIndex;
            menu.add(R.id.select_action_menu_default_items, 0, itemOrder, extensionContextMenuItemInfo.label).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem item) {
                    // The WebContents, native pointer and selection are read again at click time,
                    // not reused from menu creation, so the click reflects the current state.
                    WebContents currentWebContents = mTab.getWebContents();
                    long currentNativePtr = mNativePtr;
                    SelectionPopupControllerImpl controller = SelectionPopupControllerImpl.fromWebContents(currentWebContents);
                    String selectedText = controller == null ? "" : controller.mLastSelectedText;
                    nativeOnExtensionMenuItemClick(currentNativePtr, mItemIndex, selectedText);
                    // Closes the action mode but keeps the text selected; returning true marks the
                    // click as handled.
                    extensionPopupMenu.destroyActionModeAndKeepSelection();
                    return true;
                }
            }).setIcon(FrameMeta.actionIconAsDrawable(this.mContext, extensionContextMenuItemInfo.icon)).setShowAsAction(4);
            // Each item gets a distinct, rising order, which keeps the order of the native list.
            itemOrder++;
        }
    }

    /**
     * Tells native code that the selection menu closed; destroy() must not have run yet.
     */
    public final void onDestroyActionMode() {
        Log.assertTrue(null, mNativePtr != 0);
        nativeOnHideMenu(mNativePtr);
    }
}
