/*
 * Connects the new-tab page fragment to application-update and popup handling. The constructor
 * stores the fragment, root view and morda collaborators. It builds an update listener and a
 * lazily created application update controller, plus a popup controller that
 * FlexMordaShownDetector later marks as shown. It also creates the two observers for the
 * morda-on-top and back-key events. onCreateView registers a lifecycle observer and adds both
 * stored observers to their sources, so registration happens per created view, not at
 * construction.
 */
package com.yandex.searchapp.flexntp;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.div.profile.DivProfileLiveData$updateListener$1;
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver;
import com.yandex.quark.jni.QuarkNativeImpl$$ExternalSyntheticLambda1;

import kotlin.LazyKt;

import ru.yandex.searchplugin.event.morda.MordaOnTopChangedObservable;
import ru.yandex.searchplugin.morda.backpress.SearchAppNtpBackPressDispatcher;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;
import ru.yandex.searchplugin.morda.standalone.ActivityDelegate;
import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpFragment;

import yads.DownloadStorage;

public final class FlexNtpApplicationUpdateController extends Object implements SearchappFragmentOnCreateViewListener {
    public final FlexNtpFragment fragment;
    public final View rootView;
    public final ActivityDelegate activityDelegate;
    public final MordaDataController mordaDataController;
    public final MordaOnTopChangedObservable mordaOnTopChangedObservable;
    public final SearchAppNtpBackPressDispatcher ntpBackPressDispatcher;
    public final DivProfileLiveData$updateListener$1 mordaUpdateListener;
    /**
     * Created on first access with LazyThreadSafetyMode.NONE, meaning no synchronization: it must
     * only be read from one thread, or it may be built twice.
     */
    public final Object applicationUpdateController$delegate;
    /**
     * Shared with FlexMordaShownDetector, which sets its mordaShown flag and calls tryToShowPopup
     * when the page appears.
     */
    public final DownloadStorage mordaPopupController;
    public final FlexNtpApplicationUpdateController$$ExternalSyntheticLambda2 mordaOnTopChangedObserver;
    public final FlexNtpApplicationUpdateController$$ExternalSyntheticLambda3 ntpBackKeyPressedObserver;

    public FlexNtpApplicationUpdateController(YandexBrowserMainActivity yandexBrowserMainActivity, FlexNtpFragmentImpl flexNtpFragmentImpl, ViewGroup viewGroup, ActivityDelegate activityDelegate, MordaDataController mordaDataController, MordaOnTopChangedObservable mordaOnTopChangedObservable2, SearchAppNtpBackPressDispatcher searchAppNtpBackPressDispatcher) {
        this.fragment = flexNtpFragmentImpl;
        this.rootView = viewGroup;
        this.activityDelegate = activityDelegate;
        this.mordaDataController = mordaDataController;
        this.mordaOnTopChangedObservable = mordaOnTopChangedObservable2;
        this.ntpBackPressDispatcher = searchAppNtpBackPressDispatcher;
        this.mordaUpdateListener = new DivProfileLiveData$updateListener$1(this, 8);
        this.applicationUpdateController$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
                new QuarkNativeImpl$$ExternalSyntheticLambda1(19, this, yandexBrowserMainActivity));
        this.mordaPopupController = new DownloadStorage(yandexBrowserMainActivity,
                new DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0(this, 24));
        // Both observers are made once and kept in fields, so the same instances are registered on
        // every onCreateView.
        this.mordaOnTopChangedObserver = new FlexNtpApplicationUpdateController$$ExternalSyntheticLambda2(this, 0);
        this.ntpBackKeyPressedObserver = new FlexNtpApplicationUpdateController$$ExternalSyntheticLambda3(this, 0);
    }

    @Override
    public final void onCreateView(Lifecycle lifecycle) {
        // A fresh lifecycle observer is created for each view lifecycle, unlike the two stored
        // observers.
        lifecycle.addObserver(new ProfileInfoLifecycleObserver(this, 23));
        mordaOnTopChangedObservable.addObserver(mordaOnTopChangedObserver);
        FlexNtpApplicationUpdateController$$ExternalSyntheticLambda3 ntpBackKeyPressedObserver = this.ntpBackKeyPressedObserver;
        // The back-key observer goes straight into the dispatcher's mObservers list rather than
        // through a dispatcher method.
        ntpBackPressDispatcher.mObservers.addObserver(ntpBackKeyPressedObserver);
    }
}
