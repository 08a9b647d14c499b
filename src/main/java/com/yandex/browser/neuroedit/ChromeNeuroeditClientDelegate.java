/*
 * Defines the callbacks a Neuroedit client subclass must implement. They cover session start and
 * status, plain and diffed text changes, accessory state, chosen actions, sync status and bottom
 * sheet state. Static helpers construct value objects and box an int.
 */
package com.yandex.browser.neuroedit;

import java.util.Map;

public abstract class ChromeNeuroeditClientDelegate {
    public static NeuroeditDiffedChange createNeuroeditDiffedChange(String text, int state) {
        return new NeuroeditDiffedChange();
    }

    public static NeuroeditSyncStatus createNeuroeditSyncStatus(int status, int warning) {
        return new NeuroeditSyncStatus();
    }

    public static NeuroeditTranslationLanguage createNeuroeditTranslationLanguage(String language, String code) {
        return new NeuroeditTranslationLanguage();
    }

    /**
     * Returns the argument boxed by Java autoboxing, so equal small values may yield the same
     * cached Integer instance.
     */
    public static Integer getInteger(int value) {
        return value;
    }

    public final void destroy() {
    }

    public abstract boolean isNeuroeditBottomSheetOpened();

    /**
     * Receives two boolean flags and a map from Integer keys to Boolean values.
     */
    public abstract void onAccessoryStateUpdated(boolean visible, boolean page, Map<Integer, Boolean> setAvailableActionsAndShowGrammarSuggestion);

    public abstract void onActionSpecified(int action);

    public abstract void onPlainTextChange(String text);

    public abstract void onSessionStarted(int timeout, boolean start, String session);

    public abstract void onSessionStatus(int sessionStarted);

    public abstract void onSyncStatusChanged();

    public abstract void onTextDiffedChange(NeuroeditDiffedChange[] changes);

    public abstract void onTranslateSessionStarted(String session, String action, boolean flag);

    public abstract void reset();
}
