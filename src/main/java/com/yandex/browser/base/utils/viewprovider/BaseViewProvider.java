/*
 * Creates its view lazily: getView, findViewById and prepareView call create only while mView is
 * null, and create runs doCreate, then postCreate, then each queued OnCreateListener. Listeners
 * added before creation wait in mListeners and are dropped after being notified; listeners added
 * afterwards are called at once.
 */
package com.yandex.browser.base.utils.viewprovider;

import android.view.View;

import org.chromium.base.ObserverList;

public abstract class BaseViewProvider implements ViewProvider {
    public View mView;

    public ObserverList mListeners;

    public abstract View doCreate();

    public void postCreate(View view) {

    }

    @Override
    public final boolean isViewPrepared() {
        return mView != null;
    }

    @Override
    public View getView() {
        if (mView == null) {
            create();
        }
        return mView;
    }

    public View getViewForOmniboxBackground() {
        return getView();
    }

    /**
     * create does not check mView itself, so a direct call replaces any existing view; the other
     * entry points guard against that.
     */
    public final View create() {
        mView = doCreate();
        // postCreate runs before the listeners, so they see the view after the subclass has set it
        // up.
        postCreate(mView);
        if (mListeners != null) {
            for (Object listener : mListeners) {
                ((BaseViewProvider$OnCreateListener) listener).onViewCreate(this);
            }
            mListeners.clear();
            mListeners = null;
        }
        return mView;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }

    public final void prepareView() {
        if (mView == null) {
            create();
        }
    }

    @Override
    public final void addListener(BaseViewProvider$OnCreateListener listener) {
        if (isViewPrepared()) {
            listener.onViewCreate(this);
            return;
        }
        if (mListeners == null) {
            mListeners = new ObserverList();
        }
        mListeners.addObserver(listener);
    }

    @Override
    public final void removeListener(BaseViewProvider$OnCreateListener listener) {
        if (mListeners != null) {
            mListeners.removeObserver(listener);
        }
    }
}
