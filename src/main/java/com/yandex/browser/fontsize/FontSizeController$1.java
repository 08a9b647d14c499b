/*
 * Fans out two font-size preference events to every observer in an ObserverList stored in the
 * queue's mCurrentRequest field. Each handler raises the list's iteration depth before walking it
 * and lowers it through the nested decrement-and-compact helper afterward, so observers removed
 * mid-walk leave null slots instead of shifting indices. The scale event refreshes each settings
 * fragment's example text, and the zoom event syncs each fragment's ignore-site-font-size checkbox
 * with the new value.
 */
package com.yandex.browser.fontsize;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.preferences.fragments.FontSizeSettingsFragment;
import com.yandex.browser.preferences.fragments.FontSizeSettingsFragment$1;

import java.util.ArrayList;

import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs$FontSizePrefsObserver;

import yads.bl0$$ExternalSyntheticLambda0;

public final class FontSizeController$1 implements YandexFontSizePrefs$FontSizePrefsObserver {
    public final CacheRequestsQueue this$0;

    public FontSizeController$1(CacheRequestsQueue queue) {
        this.this$0 = queue;
    }

    @Override
    public final void onFontScaleFactorChanged() {
        ObserverList observerList = (ObserverList) this.this$0.mCurrentRequest;
        // Raising the depth before reading the list marks an iteration in progress; the matching
        // decrement on exit lets the list compact its null slots once no walk is active.
        observerList.mIterationDepth++;
        ArrayList observers = observerList.mObservers;
        // Size is captured once, so observers added during this walk sit past the bound and are
        // not notified until the next event.
        int size = observers.size();
        int index = 0;
        boolean exhausted = false;
        while (true) {
            // Look ahead for the next non-null observer; removed observers are left as null slots.
            int next = index;
            while (next < size && observers.get(next) == null) {
                next++;
            }
            // When no live observer remains, the depth is lowered once and the walk ends; the
            // exhausted flag guards against a second decrement.
            if (next >= size) {
                if (!exhausted) {
                    ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observerList);
                    exhausted = true;
                }
                return;
            }
            while (index < size && observers.get(index) == null) {
                index++;
            }
            if (index >= size) {
                break;
            }
            ((FontSizeSettingsFragment$1) observers.get(index)).this$0.updateExampleTextViewFontSize();
            index++;
        }
        if (!exhausted) {
            ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observerList);
        }
        bl0$$ExternalSyntheticLambda0.m$5();
    }

    @Override
    public final void onForceEnableZoomChanged(boolean z) {
        ObserverList observerList = (ObserverList) this.this$0.mCurrentRequest;
        observerList.mIterationDepth++;
        ArrayList observers = observerList.mObservers;
        int size = observers.size();
        int index = 0;
        boolean exhausted = false;
        while (true) {
            // Look ahead for the next non-null observer; removed observers are left as null slots.
            int next = index;
            while (next < size && observers.get(next) == null) {
                next++;
            }
            if (next >= size) {
                if (!exhausted) {
                    ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observerList);
                    exhausted = true;
                }
                return;
            }
            while (index < size && observers.get(index) == null) {
                index++;
            }
            if (index >= size) {
                break;
            }
            FontSizeSettingsFragment fontSizeSettingsFragment = ((FontSizeSettingsFragment$1) observers.get(index)).this$0;
            // The checkbox is written only when it differs from z, so a preference that already
            // matches is left untouched.
            if (fontSizeSettingsFragment.mIgnoreSiteFontSizePreference.isChecked() != z) {
                fontSizeSettingsFragment.mIgnoreSiteFontSizePreference.setChecked(z);
            }
            index++;
        }
        if (!exhausted) {
            ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observerList);
        }
        bl0$$ExternalSyntheticLambda0.m$5();
    }
}
