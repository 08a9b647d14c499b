/*
 * Implements the sliding menu's event-dispatcher contract for a menu whose sheet state arrives
 * through LiveData. The constructor subscribes to that state with the activity as lifecycle owner,
 * so updates are delivered only while the activity is active and the subscription ends when it is
 * destroyed. Observers are kept in a Chromium ObserverList, and isScrolling reads the cached
 * lastState field.
 */
package com.yandex.browser.menu.divmenu;

import androidx.lifecycle.LiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.pdf.ui.PdfViewerFragment$$ExternalSyntheticLambda2;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.io.ScrollEndAction;
import com.yandex.omnibarmenu.MenuEventObserver;
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.menu.ShowMenuAccess;

public final class DivMenuEventDispatcher implements MenuEventDispatcher {

    /**
     * Holds registered observers; entries are cast to MenuEventObserver on add and remove.
     */
    public final ObserverList observers = new ObserverList();

    /**
     * Cached sheet state; null before any value is stored.
     */
    public Integer lastState;
    public boolean wasExpanded;

    public DivMenuEventDispatcher(YandexBrowserMainActivity activity, ShowMenuAccess showMenuAccess) {
        LiveData menuSheetStateLiveData = showMenuAccess.menuSheetStateLiveData;
        PdfViewerFragment$$ExternalSyntheticLambda2 condition = new PdfViewerFragment$$ExternalSyntheticLambda2(8, showMenuAccess, this);
        // The observer wraps a lambda that captures both showMenuAccess and this dispatcher.
        menuSheetStateLiveData.observe(activity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(condition, 2));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addObserver(Object observer) {
        // Passing an object that is not a MenuEventObserver throws ClassCastException.
        observers.addObserver((MenuEventObserver) observer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void removeObserver(Object observer) {
        observers.removeObserver((MenuEventObserver) observer);
    }

    @Override
    public boolean isScrolling() {
        Integer state;
        Integer currentState = this.lastState;
        if (currentState != null && currentState.intValue() == 1) {
            return true;
        }
        // The second read of lastState repeats the first check, so states 1 and 2 both give true;
        // for example, lastState 2 passes the first test as false and then yields true here, while
        // null or 0 gives false.
        return (currentState == null || currentState.intValue() != 2 || (state = this.lastState) == null || state.intValue() != 2) ? false : true;
    }

    @Override
    public void doOnScrollEnd(ScrollEndAction action) {
    }
}
