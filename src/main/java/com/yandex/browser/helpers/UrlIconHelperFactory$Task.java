/*
 * Runnable that does one of three jobs, chosen by classId. Id 0 is set by the second constructor:
 * it builds a UrlIconHelper with the given sizes and callback and stores it on the favicon
 * controller reached through the holder's f$0. Id 1 tells the notifier's observers, selected by
 * the first tab in a list, that several tabs moved. Any other id tells observers selected by a
 * controller's group id that one tab moved. The two position fields double as icon sizes for id 0.
 */
package com.yandex.browser.helpers;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.tabs.AbstractWebPageContextMenuFaviconController;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.books.BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1;
import com.yandex.browser.tabs.navigation.TabModelObserver;
import com.yandex.browser.tabs.navigation.TabModelObserverNotifier;
import com.yandex.clid.MetricaClidProvider$$ExternalSyntheticLambda1;

import java.util.List;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class UrlIconHelperFactory$Task implements Runnable {
    public final int classId;
    public final int fromPosition;
    public final Object target;
    public final Object target2;
    public final int toPosition;

    /**
     * Used for move notifications. tabs is a List for id 1 and a BaseTabController for any other
     * id.
     */
    public UrlIconHelperFactory$Task(TabModelObserverNotifier notifier, Object tabs, int fromPosition, int toPosition, int classId) {
        this.classId = classId;
        this.target = notifier;
        this.target2 = tabs;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    /**
     * fromPosition and toPosition carry the min icon size and the icon size here, and
     * UrlIconHelper requires both to be positive.
     */
    public UrlIconHelperFactory$Task(MetricaClidProvider$$ExternalSyntheticLambda1 holder, int minIconSizePx, int iconSizePx, BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1 iconCallback) {
        this.classId = 0;
        this.target = holder;
        this.fromPosition = minIconSizePx;
        this.toPosition = iconSizePx;
        this.target2 = iconCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                ((AbstractWebPageContextMenuFaviconController) ((MetricaClidProvider$$ExternalSyntheticLambda1) this.target).f$0).urlIconHelper = new UrlIconHelper(this.fromPosition, this.toPosition, (BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1) this.target2);
                return;
            case 1: {
                TabModelObserverNotifier notifier = (TabModelObserverNotifier) this.target;
                List tabs = (List) this.target2;
                // tabs must be non-empty, because its first element picks which observers are
                // iterated.
                ObserverList$ObserverListIterator iterator = notifier.iterate((TabController) tabs.get(0));
                while (iterator.hasNext()) {
                    ((TabModelObserver) iterator.next()).onTabsMoved(tabs, this.fromPosition, this.toPosition);
                }
                return;
            }
            default: {
                TabModelObserverNotifier notifier = (TabModelObserverNotifier) this.target;
                BaseTabController controller = (BaseTabController) this.target2;
                // Observers are picked by the controller's group id, not by the controller itself.
                ObserverList$ObserverListIterator iterator = notifier.iterate(controller.getGroupId());
                while (iterator.hasNext()) {
                    ((TabModelObserver) iterator.next()).onTabMoved(controller, this.fromPosition, this.toPosition);
                }
                return;
            }
        }
    }
}
