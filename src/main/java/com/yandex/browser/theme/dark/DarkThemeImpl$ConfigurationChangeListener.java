/*
 * Handles activity configuration changes for two kinds of owner, chosen by classId. Kind 0
 * re-syncs a DarkThemeImpl in two steps. It recomputes the state controller's enabled flag and
 * notifies the controller's observers if the flag flipped. It then compares the application's
 * night mode with the cached system flag and notifies the DarkThemeImpl's own observers if that
 * changed. Any other kind refreshes the bottom sheet views of a BottomSheetInitializerImpl when
 * its view controller exists.
 */
package com.yandex.browser.theme.dark;

import android.content.res.Configuration;

import com.yandex.ioc.ConfigurationChange;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.mt.collections.Lists;
import ru.yandex.se.scarab.api.common.ScarabLogsProvider;
import ru.yandex.searchplugin.menu.BottomSheetInitializerImpl;
import ru.yandex.searchplugin.menu.sheet.view.BottomSheetMenuController;
import ru.yandex.searchplugin.menu.sheet.view.FullScreenViewHolder;

public final class DarkThemeImpl$ConfigurationChangeListener implements ConfigurationChange {
    /**
     * Picks the branch in onActivityConfigurationChanged. With 0, outer must be a DarkThemeImpl;
     * with any other value, it must be a BottomSheetInitializerImpl. A mismatch throws
     * ClassCastException at the cast.
     */
    public final int classId;
    public final Object outer;

    public DarkThemeImpl$ConfigurationChangeListener(Object obj, int i) {
        this.classId = i;
        this.outer = obj;
    }

    @Override
    public final void onActivityConfigurationChanged(Configuration configuration) {
        switch (this.classId) {
            case 0:
                DarkThemeImpl darkThemeImpl = (DarkThemeImpl) this.outer;
                DarkThemeStateControllerImpl darkThemeStateControllerImpl = darkThemeImpl.mDarkThemeState;
                boolean checkIsEnabled = darkThemeStateControllerImpl.checkIsEnabled();
                // Observers run only on an actual flip, so repeated configuration changes that
                // give the same result notify nobody.
                if (darkThemeStateControllerImpl._enabled != checkIsEnabled) {
                    darkThemeStateControllerImpl._enabled = checkIsEnabled;
                    // While DarkThemeImpl's kind-0 dispatcher is registered on the controller, a
                    // flip here is also relayed to every observer in DarkThemeImpl.mObservers.
                    Iterator it = darkThemeStateControllerImpl.observers.iterator();
                    while (true) {
                        ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                        if (observerListIterator.hasNext()) {
                            ((DarkTheme$Observer) observerListIterator.next()).onDarkThemeStateChanged();
                        } else {
                            break;
                        }
                    }
                }
                boolean inNightMode = Lists.inNightMode(darkThemeImpl.mContext.getApplicationContext());
                // This check is independent of the one above. If both the enabled flag and night
                // mode change while the dispatcher is registered, each DarkThemeImpl observer is
                // called twice: once through the dispatcher and once in this loop.
                if (darkThemeImpl.mSystemDarkThemeIsEnabled != inNightMode) {
                    darkThemeImpl.mSystemDarkThemeIsEnabled = inNightMode;
                    Iterator it2 = darkThemeImpl.mObservers.iterator();
                    while (true) {
                        ObserverList$ObserverListIterator observerListIterator2 = (ObserverList$ObserverListIterator) it2;
                        if (observerListIterator2.hasNext()) {
                            ((DarkTheme$Observer) observerListIterator2.next()).onDarkThemeStateChanged();
                        } else {
                            return;
                        }
                    }
                }
                return;
            default:
                ScarabLogsProvider scarabLogsProvider = ((BottomSheetInitializerImpl) this.outer).bottomSheetViewController;
                // A null view controller means there are no sheet views to refresh, so the change
                // is ignored.
                if (scarabLogsProvider != null) {
                    FullScreenViewHolder fullScreenViewHolder = (FullScreenViewHolder) scarabLogsProvider.serializerFactory;
                    // Holder kind 0 refreshes only the player holder. Any other kind first adjusts
                    // the menu sizes and then refreshes the player holder.
                    switch (fullScreenViewHolder.classId) {
                        case 0:
                            fullScreenViewHolder.bottomSheetPlayerViewHolder.onConfigurationChanged();
                            return;
                        default:
                            ((BottomSheetMenuController) fullScreenViewHolder.fullScreenController).adjustSizes();
                            fullScreenViewHolder.bottomSheetPlayerViewHolder.onConfigurationChanged();
                            return;
                    }
                }
                return;
        }
    }
}
