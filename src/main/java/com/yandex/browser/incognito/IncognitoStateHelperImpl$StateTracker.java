/*
 * Turns activator events, tab switches and a stream of tab group ids into one incognito on/off
 * signal on the owning helper. Every path compares a freshly computed flag with the helper's
 * mWasIncognito. Only on a difference does it store the new value and call onIncognitoStateChanged
 * on every registered state observer. Activation start, update and finish, deactivation start and
 * tab activation recompute the flag through the helper's isIncognito, and pass a source code of 1
 * or 2 along. The tab group stream is honoured only while no activation is in effect.
 */
package com.yandex.browser.incognito;

import androidx.lifecycle.Observer;

import com.yandex.browser.activator.DeactivationResult;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.navigation.TabModelObserver;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class IncognitoStateHelperImpl$StateTracker extends TabModelObserver implements Activator.ActivationListener, Observer {

    /**
     * Owner whose mWasIncognito, observer list, activator and active tab group this tracker reads
     * and writes.
     */
    public final IncognitoStateHelperImpl incognitoStateHelper;

    public IncognitoStateHelperImpl$StateTracker(IncognitoStateHelperImpl incognitoStateHelperImpl) {
        incognitoStateHelper = incognitoStateHelperImpl;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The observed value is a tab group id; only its incognito flag is used here.
        TabGroupId activeTabIncognitoTabGroupId = (TabGroupId) obj;
        IncognitoStateHelperImpl incognitoStateHelperImpl = incognitoStateHelper;
        Activator activator = incognitoStateHelperImpl.mActivator;
        // While an activation is active and not being torn down, isIncognito follows that
        // activation instead, so a group change arriving then is ignored here.
        if (!activator.isActive()
                || activator.mIsDeactivationInProgress) {
            // Unlike checkStateChanged, this path only records the flag and notifies; it does not
            // switch the active tab group. The loop ends with return once the iterator is
            // exhausted.
            if (activeTabIncognitoTabGroupId.isIncognito() != incognitoStateHelperImpl.mWasIncognito) {
                incognitoStateHelperImpl.mWasIncognito = activeTabIncognitoTabGroupId.isIncognito();
                Iterator it = incognitoStateHelperImpl.mObserverList.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator =
                            (ObserverList$ObserverListIterator) it;
                    if (!observerListIterator.hasNext()) {
                        return;
                    } else {
                        ((IncognitoStateHelper$StateObserver) observerListIterator.next()).onIncognitoStateChanged();
                    }
                }
            }
        }
    }

    /**
     * Cancel, deactivation finish and first-activation preparation trigger no recheck.
     */
    @Override
    public final void onActivationCancel() {
    }

    @Override
    public final void onActivationFinish() {
        checkStateChanged(1);
    }

    @Override
    public final void onActivationStart(ActivationInfo activationInfo) {
        checkStateChanged(1);
    }

    @Override
    public final void onActivationUpdate(ActivationInfo activationInfo,
            ActivationInfo activationInfo2) {
        checkStateChanged(1);
    }

    @Override
    public final void onDeactivationFinish() {
    }

    @Override
    public final void onDeactivationStart(DeactivationResult parser) {
        checkStateChanged(1);
    }

    @Override
    public final void onPrepareForFirstActivation() {
    }

    @Override
    public final void onTabActivated(BaseTabController baseTabController, SearchTabArgs searchTabArgs) {
        // Tab switches pass 2 instead of 1 as the source code forwarded to
        // ActiveTabGroupId.activate.
        checkStateChanged(2);
    }

    /**
     * Example: in normal mode an activation starts whose tab group is incognito. isIncognito
     * returns true, which differs from the stored false, so mWasIncognito becomes true and the
     * observers fire once. A later onActivationUpdate with the same group finds no difference and
     * does nothing.
     */
    public final void checkStateChanged(int i) {
        IncognitoStateHelperImpl incognitoStateHelperImpl = incognitoStateHelper;
        boolean isIncognito = incognitoStateHelperImpl.isIncognito();
        if (isIncognito != incognitoStateHelperImpl.mWasIncognito) {
            incognitoStateHelperImpl.mWasIncognito = isIncognito;
            // Without the tab groups feature, the active tab group is switched to the single
            // incognito or default group so it matches the new flag. i becomes activate's second
            // argument.
            if (Features.TAB_GROUPS.isDisabled()) {
                Config.isBrowser();
                ActiveTabGroupId activeTabGroupId = incognitoStateHelperImpl.mActiveTabGroupId;
                activeTabGroupId.activate(
                        isIncognito ? IncognitoTabGroupId.INSTANCE : DefaultTabGroupId.INSTANCE, i);
            }
            Iterator it = incognitoStateHelperImpl.mObserverList.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator =
                        (ObserverList$ObserverListIterator) it;
                if (!observerListIterator.hasNext()) {
                    return;
                } else {
                    ((IncognitoStateHelper$StateObserver) observerListIterator.next()).onIncognitoStateChanged();
                }
            }
        }
    }
}
