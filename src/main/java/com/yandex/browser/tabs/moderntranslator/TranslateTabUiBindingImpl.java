package com.yandex.browser.tabs.moderntranslator;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.translate.pagetranslator.TranslateTabUiBinding$Observer;

/**
 * Passes the engine's page translator UI events of a tab on to its observers, and keeps the
 * translator delegate once the engine hands it over.
 */
public final class TranslateTabUiBindingImpl {
    public final ObserverList mObservers = new ObserverList();
    public TranslatorUIDelegate mTranslatorDelegate;

    /** Called by the engine when the tab's translator delegate is ready. */
    public void onDelegateReady(TranslatorUIDelegate delegate) {
        mTranslatorDelegate = delegate;
        for (Object observer : mObservers) {
            ((TranslateTabUiBinding$Observer) observer).onDelegateReady();
        }
    }

    /** Called by the engine when the translation moves from one step to another. */
    public void onTranslateStepChanged(int oldStep, int newStep, boolean animated) {
        for (Object observer : mObservers) {
            ((TranslateTabUiBinding$Observer) observer).onTranslateStepChanged(oldStep, newStep, animated);
        }
    }

    /** Called by the engine when the translator UI goes back to the given step. */
    public void onTranslateUIReset(int step) {
        for (Object observer : mObservers) {
            ((TranslateTabUiBinding$Observer) observer).onTranslateUIReset(step);
        }
    }
}
