/*
 * Tracks whether a div tooltip is currently shown and pushes each change of that flag to
 * registered Function1 observers, which receive the new value as a Boolean. setTooltipShown is
 * static and takes the helper explicitly, and it notifies only when the stored value actually
 * flips. The facade, executor register and dispatcher are kept as public fields so callers can
 * reach them; TooltipShownCallback reads the dispatcher when a tooltip is dismissed.
 */
package com.yandex.browser;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.divtooltips.internal.DivTooltipExecutorsRegister;
import com.yandex.browser.divtooltips.internal.DivTooltipsFacadeImpl;
import com.yandex.browser.divtooltips.internal.ShowTooltipDispatcher;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchplugin.portal.api2.Div2TooltipTrigger;

public final class ShowTooltipHelperImpl implements Observable {

    public final DivTooltipsFacadeImpl divTooltipsFacade;
    public final DivTooltipExecutorsRegister divTooltipExecutorsRegister;
    public final ShowTooltipDispatcher showTooltipDispatcher;
    /**
     * Holds Function1 observers; each is called with the new Boolean state, in list order, after
     * the field has already been updated.
     */
    public final ObserverList observers;
    /**
     * Starts false, so a first setTooltipShown(helper, false) changes nothing and notifies no one.
     */
    public boolean isTooltipShown;
    public Div2TooltipTrigger trigger;

    public ShowTooltipHelperImpl(DivTooltipsFacadeImpl divTooltipsFacade, DivTooltipExecutorsRegister divTooltipExecutorsRegister, ShowTooltipDispatcher showTooltipDispatcher) {
        this.divTooltipsFacade = divTooltipsFacade;
        this.divTooltipExecutorsRegister = divTooltipExecutorsRegister;
        this.showTooltipDispatcher = showTooltipDispatcher;
        this.observers = new ObserverList();
    }

    // Updates the shown state and notifies observers only when it changes.
    public static final void setTooltipShown(ShowTooltipHelperImpl helper, boolean isTooltipShown) {
        if (helper.isTooltipShown != isTooltipShown) {
            helper.isTooltipShown = isTooltipShown;
            Iterator iterator = helper.observers.iterator();
            while (true) {
                // The loop has no other exit: it leaves only through the return once the iterator
                // runs out.
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) iterator;
                if (!observerListIterator.hasNext()) {
                    return;
                }
                ((Function1) observerListIterator.next()).invoke(Boolean.valueOf(helper.isTooltipShown));
            }
        }
    }

    @Override
    public final void addObserver(Object obj) {
        // Observers must be Function1 instances; any other object fails this cast with
        // ClassCastException before reaching the list.
        Function1 observer = (Function1) obj;
        this.observers.addObserver(observer);
    }

    @Override
    public final void removeObserver(Object obj) {
        Function1 observer = (Function1) obj;
        this.observers.removeObserver(observer);
    }
}
