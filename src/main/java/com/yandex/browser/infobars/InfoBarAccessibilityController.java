/*
 * Implements a single tab-creation hook whose behaviour depends on which constructor built it. The
 * kind 0 constructor registers a tab observer that is given this controller. When the hook runs,
 * it adds an accessibility-backed listener to the tab's infobar container, but only if that
 * container exists. The kind 1 constructor wraps a long-tap selection controller, and the hook
 * then adds a new selection observer to that controller.
 */
package com.yandex.browser.infobars;

import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.contextsearch.LongTapSearchSelectionController;
import com.yandex.browser.infobars.longtap.LongTapInfoBarController$1;
import com.yandex.browser.lib.tab.TabCreateWithWebContents;
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder;
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.browser.tabs.search2bro.InfobarsViewController$Listener;
import com.yandex.wordtranslation.presentation.WordTranslationLogic;

import org.chromium.chrome.browser.infobar.BaseInfoBarContainer;
import org.chromium.chrome.browser.infobar.InfoBarContainer;

public final class InfoBarAccessibilityController implements TabCreateWithWebContents {

    /**
     * 0 means infobar-container setup and 1 means long-tap setup; onTabCreateWithWebContents
     * branches on this value.
     */
    public final int classId;
    /**
     * Despite its name, this holds the LongTapSearchSelectionController in kind 1; each branch
     * casts it back to the type its constructor stored.
     */
    public final TabCreateWithWebContents infoBarContainerHolder;
    /**
     * Holds an InfobarsViewController$Listener in kind 0 and the WordTranslationLogic in kind 1;
     * this method does not read the kind 1 value.
     */
    public final Object listener;

    public InfoBarAccessibilityController(LongTapSearchSelectionController longTapSearchSelectionController, WordTranslationLogic wordTranslationLogic) {
        this.classId = 1;
        this.infoBarContainerHolder = longTapSearchSelectionController;
        this.listener = wordTranslationLogic;
    }

    public InfoBarAccessibilityController(TabLifecycleImpl tabLifecycleImpl,
            AccessibilityManagerController accessibilityManagerController,
            InfoBarContainerHolder infoBarContainerHolder) {
        this.classId = 0;
        this.infoBarContainerHolder = infoBarContainerHolder;
        // Built once per controller, so every call of the hook in kind 0 registers this same
        // listener instance.
        this.listener = new InfobarsViewController$Listener(accessibilityManagerController, 1);
        // The subscription happens in the constructor and passes this, so callers need no separate
        // registration step.
        tabLifecycleImpl.addObserver(new InfoBarAccessibilityController$TabObserver(this));
    }

    @Override // com.yandex.browser.lib.tab.TabCreateWithWebContents
    public final void onTabCreateWithWebContents() {
        switch (this.classId) {
            case 0:
                BaseInfoBarContainer infoBarContainer =
                        (InfoBarContainer) ((InfoBarContainerHolder) this.infoBarContainerHolder).infoBarContainer;
                // If the holder has no container yet, nothing is registered, and this method does
                // not try again later.
                if (infoBarContainer != null) {
                    InfobarsViewController$Listener infobarsListener =
                            (InfobarsViewController$Listener) this.listener;
                    infoBarContainer.mListeners.addObserver(infobarsListener);
                    return;
                }
                return;
            // Any classId other than 0 takes this path.
            default:
                LongTapSearchSelectionController longTapSearchSelectionController =
                        (LongTapSearchSelectionController) this.infoBarContainerHolder;
                // A new observer is built on every call, and each one is added to the selection
                // controller's observer list.
                LongTapInfoBarController$1 selectionObserver =
                        new LongTapInfoBarController$1(this, 2);
                longTapSearchSelectionController.observers.addObserver(selectionObserver);
                return;
        }
    }
}
