package com.yandex.browser.tabs.moderntranslator;

/**
 * The Java side of the engine's page translator for one tab: the engine creates it with the
 * address of its native half and clears that address when the native half goes away.
 */
public final class TranslatorUIDelegate {
    public long mNativeTranslatorUIDelegate;

    public TranslatorUIDelegate(long nativeTranslatorUIDelegate) {
        mNativeTranslatorUIDelegate = nativeTranslatorUIDelegate;
    }

    /** Called by the engine when the native half is destroyed. */
    public void destroy() {
        mNativeTranslatorUIDelegate = 0;
    }
}
