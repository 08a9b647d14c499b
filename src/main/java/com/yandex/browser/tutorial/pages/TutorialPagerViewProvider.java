/*
 * Finds the tutorial pager view inside the tutorial root view and caches it. getView looks it up
 * by R.id.tutorial_pager on the first call and asserts that it was found, and findViewById
 * searches within the pager.
 */
package com.yandex.browser.tutorial.pages;

import android.view.View;

import com.yandex.browser.base.utils.viewprovider.ViewProvider;
import com.yandex.browser.tutorial.TutorialViewProvider;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yazeka.R;

public final class TutorialPagerViewProvider implements ViewProvider {
    public final int mIdRes;
    public final View mViewParent;

    public View mView;

    public TutorialPagerViewProvider(TutorialViewProvider tutorialViewProvider) {
        mViewParent = tutorialViewProvider.getView();
        mIdRes = R.id.tutorial_pager;
    }

    @Override
    public View findViewById(final int id) {
        return getView().findViewById(id);
    }

    @Override
    public View getView() {
        if (mView == null) {
            if (mViewParent != null) {
                mView = mViewParent.findViewById(mIdRes);
            }
            // This runs on every call until a lookup succeeds. A null parent leaves mView null and
            // fails the assertion.
            UtilsKt.assertNotNull(mView, "Wrong view provider setup");
        }
        return mView;
    }

    @Override
    public boolean isViewPrepared() {
        // Always returns false, whether or not the view has already been looked up.
        return false;
    }
}
