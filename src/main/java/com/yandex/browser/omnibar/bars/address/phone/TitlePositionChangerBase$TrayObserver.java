/*
 * Relays tray transition events to one of two owners chosen by classId. For a title position
 * changer, the end of all transitions records whether any tray icons remain and refreshes the
 * title padding. For a tray icons controller, the start is forwarded to its listeners and the end
 * is scheduled before the next draw.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import android.view.ViewGroup;

import androidx.core.view.OneShotPreDrawListener;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.jetweb.YandexPrerenderProvider;
import com.yandex.browser.omnibar.bars.address.tray.TrayViewControl;
import com.yandex.browser.omnibar.bars.address.tray.icons.OmnibarTrayIconsController;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconsController$ShownElementsListener;

import java.util.List;

public final class TitlePositionChangerBase$TrayObserver {

    /**
     * Declared with a broad type; each method casts it to the owner class matching classId, so the
     * pair must be passed consistently.
     */
    public final TabDependenciesCreate outer;
    // 0: outer is a TitlePositionChanger; otherwise an OmnibarTrayIconsController.
    public final int classId;

    public TitlePositionChangerBase$TrayObserver(TabDependenciesCreate outer, int classId) {
        this.classId = classId;
        this.outer = outer;
    }

    public final void onTransitionStart(List list) {
        switch (classId) {
            case 0:
                onTransitionStartUnused(list);
                return;
        }

        OmnibarTrayIconsController iconsController = (OmnibarTrayIconsController) outer;
        // Each registered listener receives the same list of elements.
        for (Object listener : iconsController.mListeners) {
            ((TrayIconsController$ShownElementsListener) listener).onElementsUpdateStarted(list);
        }
    }

    public final void onAllTransitionEnd(List list) {
        switch (classId) {
            case 0:
                TitlePositionChanger changer = (TitlePositionChanger) outer;
                // Padding is recomputed only when icons appear or disappear: with true stored and
                // an empty list, hasTrayIcons is false and changed is true, so updateTitlePadding
                // runs; two non-empty lists in a row skip it.
                boolean hasTrayIcons = !list.isEmpty();
                boolean wasTrayIcons = changer.mHasTrayIcons;
                boolean changed = wasTrayIcons != hasTrayIcons;
                changer.mHasTrayIcons = hasTrayIcons;
                if (changed) {
                    changer.updateTitlePadding();
                }
                return;
        }

        YandexPrerenderProvider visibilityUpdater = ((OmnibarTrayIconsController) outer).mVisibilityUpdater;
        TitlePositionChangerBase$ShownElementsRunnable runnable = new TitlePositionChangerBase$ShownElementsRunnable(this, list);
        ViewGroup compositor = (ViewGroup) visibilityUpdater.mCompositorView;
        // With no compositor view the runnable is never scheduled; otherwise
        // OneShotPreDrawListener runs it once, just before that view's next draw, then removes
        // itself.
        if (compositor != null) {
            OneShotPreDrawListener.add(((TrayViewControl) compositor).asView(), runnable);
        }
    }

    private void onTransitionStartUnused(List allElementsAfterChangesApplied) {
    }
}
