/*
 * Handles back-key presses for three root layouts, with the behaviour chosen by the integer kind
 * fixed at construction. shouldConsume accepts only back-key events. onConsume runs the
 * owner-specific handling. callSuperConsume passes the event to the owner's inherited dispatch.
 */
package com.yandex.browser.singletab;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.yandex.browser.popup.KeyEventConsumer;

import com.yandex.browser.omnibar.bars.findinpage.FindInPageRootLayout;
import com.yandex.browser.omnibox.active.tablet.ActiveOmniboxRootLayout;
import com.yandex.browser.popup.TextBubbleManager;
import com.yandex.yatagan.Optional;

import org.chromium.components.browser_ui.widget.textbubble.TextBubble;

public final class BackKeyEventConsumer extends KeyEventConsumer {

    // 0: SingleTabLayoutView, 1: FindInPageRootLayout, otherwise ActiveOmniboxRootLayout.
    public final int mKind;
    /**
     * Cast to the class that mKind names on every call, so a mismatched owner and kind throws
     * ClassCastException at the first back press.
     */
    public final ViewGroup mOwner;

    public BackKeyEventConsumer(ViewGroup owner, int kind) {
        super();
        mKind = kind;
        mOwner = owner;
    }

    @Override
    public final boolean shouldConsume(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public final boolean callSuperConsume(KeyEvent event) {
        switch (mKind) {
            case 0:
                return ((SingleTabLayoutView) mOwner).superDispatchKeyEvent(event);
            case 1:
                return FindInPageRootLayout.access$001((FindInPageRootLayout) mOwner, event);
            default:
                return ActiveOmniboxRootLayout.dispatchKeyEventToSuper((ActiveOmniboxRootLayout) mOwner, event);
        }
    }

    @Override
    public final boolean onConsume(KeyEvent event) {
        switch (mKind) {
            case 0: {
                SingleTabLayoutView owner = (SingleTabLayoutView) mOwner;

                Optional<TextBubbleManager> textBubbleManager = owner.mTextBubbleManager;
                // Open text bubbles take priority: if the manager exists and any bubble is
                // showing, they are dismissed and the press ends there.
                if (textBubbleManager.isPresent() && !TextBubble.sBubbles.isEmpty()) {
                    TextBubbleManager.dismissBubbles();
                    return true;
                }

                StandaloneTab activeTab = owner.getActiveTab();
                // With no active tab, or when tryGoBack returns false, the event falls back to the
                // layout's default dispatch.
                boolean handled = activeTab != null && activeTab.tryGoBack();
                return handled ? true : owner.superDispatchKeyEvent(event);
            }
            case 1:
                // The listener's return value decides whether the back press counts as consumed.
                return ((FindInPageRootLayout) mOwner).mListener.onBackKeyPressed();
            default:
                return ((ActiveOmniboxRootLayout) mOwner).mBackKeyPressListener.onBackKeyPressed();
        }
    }
}
