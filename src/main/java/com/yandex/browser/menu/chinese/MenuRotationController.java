/*
 * Tells omnibar menu item observers whether to lay out for open-flat, portrait or landscape. Each
 * observer receives the current layout as soon as it is added, and again whenever
 * notifyConfigurationChanged runs. The orientation listener stays attached to
 * OrientationController only while at least one observer exists. The constructor also registers a
 * lifecycle listener and, when a fold-state controller is present, collects its fold state in the
 * activity coroutine scope.
 */
package com.yandex.browser.menu.chinese;

import android.app.Activity;

import androidx.camera.video.VideoEncoderSession$$ExternalSyntheticLambda2;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.foldable.FoldState;
import com.yandex.browser.foldable.FoldStateController;
import com.yandex.browser.foldable.FoldableDevicesHelper;
import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.omnibarmenu.OmnibarMenuItems;
import com.yandex.yatagan.Optional;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class MenuRotationController implements Observable {
    public final OrientationController mOrientationController;
    public final ObserverList mObservers = new ObserverList();
    /**
     * A single listener instance is kept so that the object attached for the first observer is the
     * same one removed after the last.
     */
    public final MenuOrientationChangeListener mListener = new MenuOrientationChangeListener(this);
    public final Activity mActivity;
    public final Optional mFoldStateController;

    public MenuRotationController(OrientationController orientationController, ActivityCallbackDispatcher activityCallbackDispatcher, YandexBrowserMainActivity mainActivity, Optional optional, ActivityCoroutineScope activityCoroutineScope) {
        this.mOrientationController = orientationController;
        this.mActivity = mainActivity;
        this.mFoldStateController = optional;
        activityCallbackDispatcher.addListener(new MenuRotationListener(this));
        Object obj = optional.value;
        if (obj != null) {
            DaggerKt.collect(((FoldStateController) obj).foldState, activityCoroutineScope, new VideoEncoderSession$$ExternalSyntheticLambda2(this, 12));
        }
    }

    @Override
    public final void addObserver(Object obj) {
        OmnibarMenuItems observer = (OmnibarMenuItems) obj;
        // Emptiness is checked before adding, so only the change from zero observers to one
        // attaches the orientation listener.
        boolean isEmpty = this.mObservers.isEmpty();
        OrientationController orientationController = this.mOrientationController;
        if (isEmpty) {
            orientationController.addOrientationChangeListener(this.mListener, true);
        }
        this.mObservers.addObserver(observer);
        // An open-flat fold state takes priority over orientation. Otherwise, orientation value 2
        // outside multi-window mode means landscape and anything else means portrait; for example,
        // value 2 in multi-window mode gives portrait.
        if (FoldableDevicesHelper.getFoldState(this.mFoldStateController) == FoldState.OPEN_FLAT) {
            observer.state.onRotateToOpenFlat();
        } else if (orientationController.mOrientation != 2 || this.mActivity.isInMultiWindowMode()) {
            observer.state.onRotateToPortrait();
        } else {
            observer.state.onRotateToLandscape();
        }
    }

    public final void notifyConfigurationChanged() {
        // Reduces the orientation to 2 or 1, since the branches below only check whether it equals
        // 2.
        int i = this.mOrientationController.mOrientation != 2 ? 1 : 2;
        // Uses the same priority as addObserver, applied to every observer in one pass.
        if (FoldableDevicesHelper.getFoldState(this.mFoldStateController) == FoldState.OPEN_FLAT) {
            Iterator it = this.mObservers.iterator();
            while (((ObserverList$ObserverListIterator) it).hasNext()) {
                ((OmnibarMenuItems) it.next()).state.onRotateToOpenFlat();
            }
        } else if (i != 2 || this.mActivity.isInMultiWindowMode()) {
            Iterator it2 = this.mObservers.iterator();
            while (((ObserverList$ObserverListIterator) it2).hasNext()) {
                ((OmnibarMenuItems) it2.next()).state.onRotateToPortrait();
            }
        } else {
            Iterator it3 = this.mObservers.iterator();
            while (((ObserverList$ObserverListIterator) it3).hasNext()) {
                ((OmnibarMenuItems) it3.next()).state.onRotateToLandscape();
            }
        }
    }

    @Override
    public final void removeObserver(Object obj) {
        OmnibarMenuItems observer = (OmnibarMenuItems) obj;
        this.mObservers.removeObserver(observer);
        // Detaches the orientation listener once the last observer is removed, so rotations are
        // not tracked while nobody is observing.
        if (this.mObservers.isEmpty()) {
            this.mOrientationController.removeOrientationChangeListener(this.mListener);
        }
    }
}
