/*
 * Adapts a StandardPreferenceController to the BasePreference interface. Title, description and
 * visibility are read straight from the controller, and views come from the factory on demand.
 * Click and visibility listeners registered here all go into one PreferenceListenerHelper. The
 * dispatcher and holder built in the constructor both read from that helper, so listeners added
 * later are still reached. Only the most recently created view controller is remembered, and only
 * weakly, so getPreparedView and setIsLastInGroup act on the latest view.
 */
package com.yandex.browser.preferences.next;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.commonmenu.widgets.header.HeaderAttachStateListener;
import com.yandex.browser.passman.settings.PreferenceClickDispatcher;
import com.yandex.browser.preferences.next.viewcontroller.PreferenceViewController$Factory;
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController;
import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.browser.preferences.views.BasePreference$OnPreferenceClickListener;
import com.yandex.browser.preferences.views.BasePreference$OnVisibilityChangeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class BoundPreference extends BasePreference {

    public final StandardPreferenceController mController;
    public final PreferenceListenerHelper mListenerHelper;
    public final com.yandex.browser.preferences.next.PreferenceClickDispatcher mClickListener;
    public final VisibilityChangeListenerHolder mVisibilityChangeListener;
    /**
     * Starts empty, so getPreparedView returns null until getView has run; each getView call
     * replaces it.
     */
    public WeakReference<StandardPreferenceViewController> mWeakPreferenceViewController;
    public final PreferenceViewController$Factory mViewControllerFactory;

    public BoundPreference(StandardPreferenceController controller, PreferenceViewController$Factory factory) {
        mController = controller;
        PreferenceListenerHelper listenerHelper = new PreferenceListenerHelper();
        mListenerHelper = listenerHelper;
        // preference points back here so dispatch hands this preference to each listener.
        listenerHelper.preference = this;
        listenerHelper.clickListeners = new ArrayList();
        listenerHelper.visibilityListeners = new ArrayList();
        // classId 0 makes one click fan out to every listener in clickListeners.
        mClickListener = new com.yandex.browser.preferences.next.PreferenceClickDispatcher(listenerHelper, 0);
        mVisibilityChangeListener = new VisibilityChangeListenerHolder(listenerHelper);
        mWeakPreferenceViewController = new WeakReference(null);
        mViewControllerFactory = factory;
    }

    @Override
    public void addOnClickListener(BasePreference$OnPreferenceClickListener onPreferenceClickListener) {
        // Duplicates are kept, so a listener added twice is called twice per click and must be
        // removed twice.
        mListenerHelper.clickListeners.add(onPreferenceClickListener);
    }

    @Override
    public void addOnVisibilityChangeListener(BasePreference$OnVisibilityChangeListener onVisibilityChangeListener) {
        mListenerHelper.visibilityListeners.add(onVisibilityChangeListener);
    }

    @Override
    public View getPreparedView() {
        StandardPreferenceViewController preferenceViewController = mWeakPreferenceViewController.get();
        if (preferenceViewController == null) {
            // Null both before the first getView and after the last view controller has been
            // garbage collected.
            return null;
        }
        return preferenceViewController.mView;
    }

    @Override
    public CharSequence getTitle() {
        return mController.mTitle;
    }

    @Override
    public CharSequence getTitleDescription() {
        return mController.mTitleDescription;
    }

    @Override
    public View getView(ViewGroup viewGroup) {
        // Each call builds a fresh view controller, so calling getView twice yields two views and
        // only the second is reachable through getPreparedView.
        StandardPreferenceViewController preferenceViewController = mViewControllerFactory.createViewController(viewGroup);
        View view = preferenceViewController.mView;
        // The listener is registered on the view itself and is given the controller, the new view
        // controller, this preference and the constant 2.
        view.addOnAttachStateChangeListener(new HeaderAttachStateListener(mController, preferenceViewController, this, 2));
        mWeakPreferenceViewController = new WeakReference(preferenceViewController);
        return view;
    }

    @Override
    public boolean isVisible() {
        return mController.mVisible;
    }

    @Override
    public void removeOnClickListener(PreferenceClickDispatcher onPreferenceClickListener) {
        // ArrayList.remove drops only the first equal entry and does nothing when the listener is
        // absent.
        mListenerHelper.clickListeners.remove(onPreferenceClickListener);
    }

    @Override
    public void removeOnVisibilityChangeListener(BasePreference$OnVisibilityChangeListener onVisibilityChangeListener) {
        mListenerHelper.visibilityListeners.remove(onVisibilityChangeListener);
    }

    @Override
    public void setIsLastInGroup(boolean z) {
        super.setIsLastInGroup(z);
        View preparedView = getPreparedView();
        if (preparedView == null) {
            return;
        }
        // Runs only when a view exists, and clears padding on all four sides whatever z is; a view
        // created later by getView does not get this reset.
        preparedView.setPadding(0, 0, 0, 0);
    }
}
