/*
 * Holds a native delegate handle and an observer list that every UI callback consults. Each
 * callback ignores its argument and checks only whether mObservers has an entry: when the list is
 * empty it returns with no effect, otherwise it throws the exception built by iteratorCastError.
 * onDestroy clears the handle to 0, and create builds an instance from the handle alone.
 */
package com.yandex.browser.tabs.translate;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.content_public.browser.WebContents;

public final class TranslateUiControllerDelegateAndroid {
    /**
     * Checked by each callback below, so the callbacks return quietly only while this list stays
     * empty.
     */
    public final ObserverList mObservers = new ObserverList();
    /**
     * Set once in the constructor and cleared to 0 by onDestroy; no method in this class reads it.
     */
    public long mNativeTranslateUiControllerDelegateAndroid;

    public TranslateUiControllerDelegateAndroid(long nativeDelegate) {
        mNativeTranslateUiControllerDelegateAndroid = nativeDelegate;
    }

    public final void onDestroy() {
        mNativeTranslateUiControllerDelegateAndroid = 0L;
    }

    /**
     * The progress value is never read, so the outcome depends only on whether mObservers is
     * empty.
     */
    public final void onProgressUpdated(float progress) {
        ObserverList$ObserverListIterator observerListIterator =
                (ObserverList$ObserverListIterator) mObservers.iterator();
        // Any registered observer is treated as an error.
        if (observerListIterator.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observerListIterator);
        }
    }

    public final void onReadyToShowTranslateUi() {
        ObserverList$ObserverListIterator observerListIterator =
                (ObserverList$ObserverListIterator) mObservers.iterator();
        if (observerListIterator.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observerListIterator);
        }
    }

    public final void onReset() {
        ObserverList$ObserverListIterator observerListIterator =
                (ObserverList$ObserverListIterator) mObservers.iterator();
        if (observerListIterator.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observerListIterator);
        }
    }

    /**
     * messageType is not read; this behaves the same as the other callbacks.
     */
    public final void showMessage(int messageType) {
        ObserverList$ObserverListIterator observerListIterator =
                (ObserverList$ObserverListIterator) mObservers.iterator();
        if (observerListIterator.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observerListIterator);
        }
    }

    public final void showYaGPTPromo() {
        ObserverList$ObserverListIterator observerListIterator =
                (ObserverList$ObserverListIterator) mObservers.iterator();
        if (observerListIterator.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observerListIterator);
        }
    }

    /**
     * translateUiState is not read or stored.
     */
    public final void updateUI(TranslateUiState translateUiState) {
        ObserverList$ObserverListIterator observerListIterator =
                (ObserverList$ObserverListIterator) mObservers.iterator();
        if (observerListIterator.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(observerListIterator);
        }
    }

    /**
     * webContents is neither stored nor passed on; only the native handle reaches the constructor.
     */
    public static TranslateUiControllerDelegateAndroid create(long nativeDelegate, WebContents webContents) {
        return new TranslateUiControllerDelegateAndroid(nativeDelegate);
    }
}
