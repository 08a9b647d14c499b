/*
 * Base class for the page-info balloon's RecyclerView holders. It either inflates a layout without
 * attaching it to the parent or wraps a given view, and it leaves clearBinding to subclasses.
 * notifyCheckedChanged is the shared handler for switch toggles. While mSwitchListener is set, it
 * finds the item behind that listener and logs a "protect setting changed" event when a balloon is
 * open. It then enables or disables the item from the new state and rebinds this holder if the
 * item's holder class matches it.
 */
package com.yandex.browser.protect.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.protect.PageInfoController;
import com.yandex.browser.protect.PageInfoController$BalloonListener;
import com.yandex.browser.protect.PageInfoItemChangeListener;
import com.yandex.browser.protect.feature.FeatureWithClickableIcon;
import com.yandex.browser.protect.items.BaseItem;
import com.yandex.browser.protect.items.BaseItem$ItemCheckedListener;
import com.yandex.browser.report.ProtectReportManager;
import com.yandex.browser.tabs.ITitle;
import com.yandex.report.ReportManager;

import java.util.HashMap;
import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.mt.fonts.MtUiFontHelper;

public abstract class InflateHolder extends RecyclerView.ViewHolder {

    /**
     * Links this holder to the item whose switch it shows; subclasses null it to make setChecked
     * silent.
     */
    public BaseItem$ItemCheckedListener mSwitchListener;

    public InflateHolder(@LayoutRes int layoutRes,
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout parameters.
        super(inflater.inflate(layoutRes, parent, false));
    }

    public InflateHolder(@NonNull View view) {
        super(view);
    }

    public abstract void clearBinding();

    public final void notifyCheckedChanged(boolean isChecked) {
        BaseItem$ItemCheckedListener onCheckedListener = mSwitchListener;
        if (onCheckedListener != null) {
            BaseItem item = (BaseItem) onCheckedListener.f$0;
            PageInfoItemChangeListener listener = item.mItemChangeListener;
            if (listener != null) {
                PageInfoController controller = listener.this$0;
                // Reporting needs an open balloon; without one, the item is still updated below.
                if (controller.mCurrentBalloon != null) {
                    ProtectReportManager manager =
                            (ProtectReportManager) controller.mProtectReportManager.get();
                    MtUiFontHelper activeBalloon = controller.mCurrentBalloon;
                    TrayIcon icon = ((FeatureWithClickableIcon) activeBalloon.appContext)
                            .getIcon();
                    // A missing icon is reported as the text "null".
                    String info = icon == null ? "null" : icon.getIdentifier();
                    int itemType = item.getViewType();
                    String itemName;
                    // Maps the item's view type to a readable component name; for example, type 4
                    // is logged as "unknown 4".
                    if (itemType == 0) {
                        itemName = "default widget";
                    } else if (itemType == 1) {
                        itemName = "big widget";
                    } else if (itemType == 2) {
                        itemName = "context setting";
                    } else if (itemType == 3) {
                        itemName = "divider";
                    } else {
                        itemName = "unknown " + itemType;
                    }
                    String localInfo = item.getIdentifier();
                    String newVal = isChecked ? "on" : "off";
                    ITitle tabItem = manager.mTitleHolder.mActiveTitle;
                    // Stays "null" when there is no active tab or the URL is empty. Incognito tabs
                    // report only "incognito", never their address.
                    String url = "null";
                    if (tabItem != null) {
                        if (tabItem.isIncognito()) {
                            url = "incognito";
                        } else {
                            String tabUrl = tabItem.getUrl();
                            if (!tabUrl.isEmpty()) {
                                url = tabUrl;
                            }
                        }
                    }
                    String balloonInfo = (String) activeBalloon.tengwarTypeface$delegate;
                    HashMap params
                            = CachePolicy$EnumUnboxingLocalUtility.m("type", info, "component", itemName);
                    params.put("item type", localInfo);
                    params.put("value", newVal);
                    params.put("url", url);
                    params.put("ad hide counter", balloonInfo);
                    // Sent to the "main" reporter with the item identifier, the new on/off value,
                    // the URL and the balloon's counter text among its parameters.
                    ReportManager.getReporter("main").logEvent(
                            "protect setting changed", params);
                    Iterator it = controller.mListeners.iterator();
                    while (true) {
                        ObserverList$ObserverListIterator
                                observerListIterator = (ObserverList$ObserverListIterator) it;
                        if (!observerListIterator.hasNext()) {
                            break;
                        }
                        ((PageInfoController$BalloonListener)
                                observerListIterator.next()).getClass();
                    }
                }
            }
            // Runs whether or not the event was logged, so the item's enabled state always follows
            // the switch.
            item.setEnabled(isChecked);
            // Rebinds only when this holder is an instance of the item's holder class, so an item
            // is never bound into a holder of another layout. The listener is then taken again
            // from the item.
            if (item.mHolderClass.isInstance(this)) {
                item.bindHolder(this);
                mSwitchListener = item.mItemCheckedListener;
            }
        }
    }
}
