/*
 * Holds the Java-side state of the native tab switcher: the tabs it tracks, two small state
 * machines for swipe and page-transition animations, and the collaborators used when a tab is
 * switched. The constructor builds the TabSwitcherBridge with the native UI manager handle, plus
 * the thumbnail bridge's native handle if the thumbnail delegate holds one and 0 if not. The
 * bridge moves both state machines and reads the tab list, the swipe state, the logging flag and
 * the reporter when native asks for a tab switch.
 */
package com.yandex.browser.tabs.nativeui;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.report.reporter.TabReporter;
import com.yandex.browser.theme.dark.TabBackgroundColorProvider;
import com.yandex.div.DivAction$$ExternalSyntheticOutline0;

import java.util.ArrayList;

import org.chromium.base.ObserverList;

import ru.rustore.sdk.appupdate.e0;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class TabSwitcherImpl implements Observable {
    public final NativeUiControllerImpl mNativeUiController;
    public final TabReporter mTabReporter;
    public final TabBackgroundColorProvider mTabBackgroundColorProvider;
    public TabSwitcherBridge mTabSwitcherBridge;

    /**
     * Tabs in switcher order. A tab's index here is the position reported on a swipe switch, and a
     * tab that is absent cannot be switched to through the bridge.
     */
    public final ArrayList mChromiumTabs = new ArrayList();
    /**
     * Both machines start at 1. The bridge treats any swipe state other than 1 as a swipe in
     * progress when deciding whether to report a switch.
     */
    public int mSwipeState = 1;
    public int mPageTransitionState = 1;
    /**
     * Swipe switch reporting is on by default.
     */
    public boolean mSwipeLoggingEnabled = true;

    public final ObserverList mObservers = new ObserverList();

    public TabSwitcherImpl(TabSwitcherDelegate tabSwitcherDelegate, UiManager uiManager, e0 thumbnailDelegate, NativeUiControllerImpl nativeUiControllerImpl, TabReporter tabReporter, TabBackgroundColorProvider tabBackgroundColorProvider) {
        long nativeUiManager = uiManager.mNativeUiManager;
        // Field a of the thumbnail delegate may hold no bridge, in which case native receives a 0
        // handle.
        TabSwitcherThumbnailBridge tabSwitcherThumbnailBridge = (TabSwitcherThumbnailBridge) thumbnailDelegate.a;
        this.mNativeUiController = nativeUiControllerImpl;
        this.mTabReporter = tabReporter;
        this.mTabBackgroundColorProvider = tabBackgroundColorProvider;
        this.mTabSwitcherBridge = new TabSwitcherBridge(this, tabSwitcherDelegate, nativeUiManager, tabSwitcherThumbnailBridge != null ? tabSwitcherThumbnailBridge.mNativeTabSwitcherThumbnailBridge : 0L);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public void addObserver(Object obj) {
        throw new ClassCastException();
    }

    @Override // com.yandex.browser.base.utils.Observable
    public void removeObserver(Object obj) {
        throw new ClassCastException();
    }

    /**
     * Allows exactly one successor for each current state, chosen by the helper's ordinal of the
     * current value: ordinal 0 accepts only 2, 1 only 3, 2 only 4 and 3 only 1. Any other ordinal,
     * or any other target, returns false and leaves the state unchanged. On success the new state
     * is stored before observers are visited.
     */
    public final boolean switchPageTransitionToState(int newState) {
        boolean z;
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.mPageTransitionState)) {
            case 0:
                z = newState == 2;
                break;
            case 1:
                z = newState == 3;
                break;
            case 2:
                z = newState == 4;
                break;
            case 3:
                z = newState == 1;
                break;
            default:
                DivAction$$ExternalSyntheticOutline0.name$2(this.mPageTransitionState);
                return false;
        }
        if (z) {
            this.mPageTransitionState = newState;
            ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.mObservers.iterator();
            if (it.hasNext()) {
                throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(it);
            }
        } else {
            DivAction$$ExternalSyntheticOutline0.name$2(this.mPageTransitionState);
            DivAction$$ExternalSyntheticOutline0.name$2(newState);
        }
        return z;
    }

    /**
     * Applies the same transition rule to mSwipeState. The two machines are independent, so a
     * swipe and a page transition can be in different states at the same time.
     */
    public final boolean switchSwipeToState(int newState) {
        boolean z;
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.mSwipeState)) {
            case 0:
                z = newState == 2;
                break;
            case 1:
                z = newState == 3;
                break;
            case 2:
                z = newState == 4;
                break;
            case 3:
                z = newState == 1;
                break;
            default:
                DivAction$$ExternalSyntheticOutline0.name$3(this.mSwipeState);
                return false;
        }
        if (z) {
            this.mSwipeState = newState;
            ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.mObservers.iterator();
            if (it.hasNext()) {
                throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(it);
            }
        } else {
            DivAction$$ExternalSyntheticOutline0.name$3(this.mSwipeState);
            DivAction$$ExternalSyntheticOutline0.name$3(newState);
        }
        return z;
    }
}
