package com.yandex.browser.tabs.moderntranslator;

import java.util.HashMap;
import java.util.Map;

/**
 * The Java side of the engine's page translator for one tab: the engine creates it with the
 * address of its native half and clears that address when the native half goes away.
 */
public final class TranslatorUIDelegate {
    public long mNativeTranslatorUIDelegate;
    /** Set once the translator FAB has been added for this page. */
    public boolean mWasShown;
    public boolean mFirstAppearForSite;
    /** Tasks the FAB states queue by key while they are attached. */
    public final Map<Integer, Runnable> mPendingResetTasks = new HashMap<>();

    public TranslatorUIDelegate(long nativeTranslatorUIDelegate) {
        mNativeTranslatorUIDelegate = nativeTranslatorUIDelegate;
    }

    /** Called by the engine when the native half is destroyed. */
    public void destroy() {
        mNativeTranslatorUIDelegate = 0;
    }
}
