/*
 * Bar item that the omnibar switcher shows and hides, serving two kinds of owner. With kind 0 the
 * owner is cast to CustomTabFindInPageViewController, with any other kind to
 * FindInPageViewController, so a wrong pairing fails with a ClassCastException. Hiding saves the
 * typed text into the owner's mLastSearch and clears focus. Showing puts that text back, selects
 * all of it and blanks the counter, so a reopened bar starts with the previous query. Each hook
 * ends by running the callback the controller stored just before calling showAnimated or
 * hideAnimated.
 */
package com.yandex.browser.customtab;

import android.view.View;
import android.widget.EditText;

import com.yandex.browser.omnibar.Bar;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageViewController;

public final class CustomTabFindInPageViewController$OmniboxBarItem implements Bar {
    /**
     * Set by the controller before each hide or show animation; while null, the matching hook runs
     * no follow-up.
     */
    public Runnable mHideCallback;
    public Runnable mShowCallback;
    public final int mKind;
    public final Object mOwner;

    public CustomTabFindInPageViewController$OmniboxBarItem(Object owner, int kind) {
        mKind = kind;
        mOwner = owner;
    }

    @Override
    public final View getView() {
        switch (mKind) {
            case 0:
                return ((CustomTabFindInPageViewController) mOwner).mView;
            default:
                return ((FindInPageViewController) mOwner).mView;
        }
    }

    @Override
    public final void onHide() {
        switch (mKind) {
            case 0:
                CustomTabFindInPageViewController findInPageViewController = (CustomTabFindInPageViewController) mOwner;
                EditText editText = findInPageViewController.mInputView;
                // Saved before focus is cleared so that onShow can restore it on the next showing.
                findInPageViewController.mLastSearch = editText.getText().toString();
                editText.clearFocus();

                if (mHideCallback != null) {
                    mHideCallback.run();
                    return;
                }
                return;
            default:
                FindInPageViewController findInPageViewController2 = (FindInPageViewController) mOwner;
                // Only the general owner has this active-search flag to reset.
                findInPageViewController2.mHasActiveSearch = false;
                EditText editText2 = findInPageViewController2.mInputView;
                findInPageViewController2.mLastSearch = editText2.getText().toString();
                editText2.clearFocus();
                if (mHideCallback != null) {
                    mHideCallback.run();
                    return;
                }
        }
    }

    @Override
    public final void onShow() {
        switch (mKind) {
            case 0:
                CustomTabFindInPageViewController findInPageViewController = (CustomTabFindInPageViewController) mOwner;
                // Only the custom-tab owner has this flag; it is set again on every showing.
                findInPageViewController.mIsFirstSearch = true;
                EditText editText = findInPageViewController.mInputView;
                editText.setText(findInPageViewController.mLastSearch);

                editText.requestFocus();
                // Selecting the whole restored query lets the first typed character replace it.
                editText.setSelection(0, editText.length());

                findInPageViewController.mCounterView.setText("");

                if (mShowCallback != null) {
                    mShowCallback.run();
                    return;
                }
                return;
            default:
                FindInPageViewController findInPageViewController2 = (FindInPageViewController) mOwner;
                EditText editText2 = findInPageViewController2.mInputView;
                editText2.setText(findInPageViewController2.mLastSearch);

                editText2.requestFocus();
                editText2.setSelection(0, editText2.length());

                findInPageViewController2.mCounterView.setText("");

                if (mShowCallback != null) {
                    mShowCallback.run();
                    return;
                }
        }
    }
}
