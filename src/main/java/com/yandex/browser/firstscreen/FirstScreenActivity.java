/*
 * Runs a configured sequence of first-run fragments and reports progress to a controller in
 * another process through a Binder proxy built by hand. onNewIntent reads the bridge and a
 * ConfigurationInfo from the intent, maps each fragment id to its position, sets the orientation
 * and asks the bridge whether the browser is ready and whether it is still loading.
 * switchToNextFragmentAfter walks the configured list after the current tag and cancels entries
 * that are not shown or that the bridge skips. onScreenFinished and onBackPressed either advance
 * through the list or go to onFirstScreenFinished, which asks the bridge whether it will handle
 * finishing. Bridge calls that read a reply need mFirstScreenControllerBridge set, so onNewIntent
 * must run before them.
 */
package com.yandex.browser.firstscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galraro.cookies.CommonKt;
import com.facebook.internal.BoltsMeasurementEventListener;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.activity.BaseBrowserActivityComponent;
import com.yandex.browser.activity.ComponentBasedActivity;
import com.yandex.browser.root.MainRoot;
import com.yandex.chatlist.UtilsKt;
import com.yandex.divpro.FailReason;
import com.yandex.yazeka.R;

import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import yads.mx$$ExternalSyntheticLambda0;

public class FirstScreenActivity extends ComponentBasedActivity implements BackgroundVisibilityController, OnFirstScreenFinishListener, StatusBarPainter {

    /**
     * Bundle key under which onSaveInstanceState stores mCurrentFragmentTag.
     */
    private static final String FRAGMENT_IND = "fragment_ind";
    /**
     * Final and set to "", so every lookup by this tag uses the empty string, and cancelFragment
     * returns early for it because TextUtils.isEmpty is true.
     */
    public final String mCurrentFragmentTag;
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that builds the activity; onNewIntent and onDestroy clear all of its pending messages.
     */
    public final Handler mMessageHandler;
    /**
     * Maps each fragment id to its index in mConfigurationInfo.mFragments. onNewIntent rebuilds it
     * for every new configuration, and switchToNextFragmentAfter reads it to find where to resume
     * the scan.
     */
    public final HashMap mFragmentIdsToPositionMap;

    /**
     * Taken from the "controller_bridge" extra and may be null. handleBrowserReady,
     * handleLoadingStatus and onNewIntent dereference it without a null check, while
     * cancelFragment, switchToNextFragmentAfter and onFirstScreenFinished test it first.
     */
    public FirstScreenControllerBridge mFirstScreenControllerBridge;

    /**
     * Starts as a default-built configuration so reads before the first onNewIntent find a
     * non-null object.
     */
    public ConfigurationInfo mConfigurationInfo;

    /**
     * Set only by onFirstScreenFinished(true). Once set, every later onFirstScreenFinished call
     * returns at once.
     */
    public boolean mIsFinishing;
    /**
     * Result of the readiness query in handleBrowserReady, read by setBackground.
     */
    public boolean mTabNavigationControllerReady;
    /**
     * Set in onStop when the activity stops without finishing. onNewIntent then skips the
     * show-splash-on-start branch.
     */
    public boolean mIsRestored;
    /**
     * Set by onFirstScreenFinished. After that, onBackPressed ignores back presses and
     * setBackground goes past its early return.
     */
    public boolean mFragmentsFinished;

    /**
     * Unregistered in onDestroy. Android throws IllegalArgumentException for a receiver that was
     * never registered, and that exception is swallowed there.
     */
    public final BoltsMeasurementEventListener mBroadcastReceiver;

    public FirstScreenActivity() {
        super();
        // compareAndSet changes the flag only on the first construction; later activities leave it
        // true and the call has no effect.
        ComponentsUsage.sWasFirstComponentCreated.compareAndSet(false, true);
        mBroadcastReceiver = new BoltsMeasurementEventListener(this, 12);
        new FirstScreenCallbacks(this, 0);
        mCurrentFragmentTag = "";
        // A configuration built from an empty builder supplies the default values until an intent
        // provides a real one.
        ConfigurationInfo$Builder builder = new ConfigurationInfo$Builder();
        mConfigurationInfo = new ConfigurationInfo(builder);
        mFragmentIdsToPositionMap = new HashMap();
        mMessageHandler = new Handler();
    }

    /**
     * Returns true only when a later configured fragment is to be shown and already exists in the
     * fragment manager. Every entry passed over on the way is cancelled on the bridge, whether it
     * is not in mFragmentsToShow or the bridge skips it. Example: mFragments [a, b, c],
     * mFragmentsToShow {c}, current tag a: the start index is 1, b is cancelled, c is found and
     * the method returns true.
     */
    public final boolean switchToNextFragmentAfter(String currentTag) {
        int i;
        HashMap mFragmentIdsToPositionMap;
        int intValue;
        String fragmentId;
        FirstScreenControllerBridge firstScreenControllerBridge;
        boolean shouldSkipFragment;
        Fragment findFragmentByTag;
        mFragmentIdsToPositionMap = this.mFragmentIdsToPositionMap;
        // A tag missing from the map gives -1, so the scan starts at index 0. This is the case for
        // the default empty tag.
        if (mFragmentIdsToPositionMap.containsKey(currentTag)) {
            intValue = (Integer) mFragmentIdsToPositionMap.get(currentTag);
        } else {
            intValue = -1;
        }
        for (i = intValue + 1; i < this.mConfigurationInfo.mFragments.size(); i = i + 1) {
            fragmentId = (String) this.mConfigurationInfo.mFragments.get(i);
            if (this.mConfigurationInfo.mFragmentsToShow.contains(fragmentId)) {
                firstScreenControllerBridge = this.mFirstScreenControllerBridge;
                shouldSkipFragment = false;
                // With no bridge, no fragment is skipped and the only filter is mFragmentsToShow.
                if (firstScreenControllerBridge != null) {
                    try {
                        shouldSkipFragment = ((IFirstScreenControllerBridge$Stub$Proxy) firstScreenControllerBridge.mTarget).shouldSkipFragment(fragmentId);
                    } catch (RemoteException e) {
                        // A dead bridge stops the whole walk with false, and later entries are
                        // neither cancelled nor shown.
                        mx$$ExternalSyntheticLambda0.m("Cannot check skip state, maybe process is dead", e);
                        return false;
                    }
                }
                if (!shouldSkipFragment) {
                    // The getClass call requires list entries to be non-null; a null id throws
                    // NullPointerException here.
                    fragmentId.getClass();
                    findFragmentByTag = getSupportFragmentManager().findFragmentByTag(fragmentId);
                    if (findFragmentByTag != null) {
                        return true;
                    }
                    getComponent().getClass();
                    mx$$ExternalSyntheticLambda0.m$1();
                    return false;
                }
            }
            // Reached for an entry not in mFragmentsToShow and for an entry the bridge skips, so
            // both kinds are reported as cancelled.
            cancelFragment(fragmentId);
        }
        // When the list is exhausted and smooth close is configured, the current fragment is
        // removed in a transaction of its own before the caller finishes the screen.
        if (this.mConfigurationInfo.mSmoothCloseAnimation) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Fragment fragment = supportFragmentManager.findFragmentByTag(this.mCurrentFragmentTag);
            if (fragment != null) {
                BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
                backStackRecord.remove(fragment);
                backStackRecord.commitInternal(true, true);
            }
        }
        return false;
    }

    /**
     * Sends transaction code 7 with the fragment id as a one-way notice that reads no reply data.
     * It returns without a call when there is no bridge or the id is null or empty, and it ignores
     * RemoteException.
     */
    public final void cancelFragment(final String str) {
        if (this.mFirstScreenControllerBridge == null) return;
        if (TextUtils.isEmpty(str)) return;
        FirstScreenControllerBridge firstScreenControllerBridge = this.mFirstScreenControllerBridge;
        firstScreenControllerBridge.getClass();
        try {
            IFirstScreenControllerBridge$Stub$Proxy iFirstScreenControllerBridge$Stub$Proxy = (IFirstScreenControllerBridge$Stub$Proxy) firstScreenControllerBridge.mTarget;
            iFirstScreenControllerBridge$Stub$Proxy.getClass();
            Parcel parce1 = Parcel.obtain();
            Parcel parce12 = Parcel.obtain();
            try {
                // The interface token must match the descriptor the remote stub checks, or the
                // remote side rejects the call.
                parce1.writeInterfaceToken("com.yandex.browser.firstscreen.IFirstScreenControllerBridge");
                parce1.writeString(str);
                iFirstScreenControllerBridge$Stub$Proxy.mRemote.transact(7, parce1, parce12, 0);
                // readException rethrows locally any exception the remote side wrote into the
                // reply.
                parce12.readException();
            } finally {
                // Both parcels go back to the pool in finally, even when transact throws.
                parce12.recycle();
                parce1.recycle();
            }
        } catch (RemoteException unused) {
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The context is wrapped before super receives it, so the activity's base context is the
        // wrapped one. SplitCompat.installActivity needs that base context to be attached already.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
        SplitCompat.installActivity(this);
    }

    @Override
    public final BaseBrowserActivityComponent create() {
        MainRoot.INSTANCE.getComponent().getClass();
        throw new NoSuchElementException("No value present");
    }

    @Override
    public final void finish() {
        getComponent().getClass();
        throw new ClassCastException();
    }

    /**
     * Sends transaction code 3 and reads one int from the reply, where non-zero means true. A
     * RemoteException leaves the result false, so an unreachable controller counts as not ready.
     */
    public final void handleBrowserReady() {
        FirstScreenControllerBridge firstScreenControllerBridge = this.mFirstScreenControllerBridge;
        boolean isMainTabNavigationControllerReady;
        isMainTabNavigationControllerReady = false;
        firstScreenControllerBridge.getClass();
        try {
            IFirstScreenControllerBridge$Stub$Proxy iFirstScreenControllerBridge$Stub$Proxy = (IFirstScreenControllerBridge$Stub$Proxy) firstScreenControllerBridge.mTarget;
            iFirstScreenControllerBridge$Stub$Proxy.getClass();
            Parcel parce1 = Parcel.obtain();
            Parcel parce12 = Parcel.obtain();
            try {
                parce1.writeInterfaceToken("com.yandex.browser.firstscreen.IFirstScreenControllerBridge");
                iFirstScreenControllerBridge$Stub$Proxy.mRemote.transact(3, parce1, parce12, 0);
                parce12.readException();
                isMainTabNavigationControllerReady = parce12.readInt() != 0;
            } finally {
                parce12.recycle();
                parce1.recycle();
            }
        } catch (RemoteException unused) {
        }
        this.mTabNavigationControllerReady = isMainTabNavigationControllerReady;
    }

    /**
     * Sends transaction code 5. A non-zero reply, or a RemoteException, makes the activity close
     * through super.finish(), which goes around this class's finish override. It is called from
     * onNewIntent and on every onStart.
     */
    public final void handleLoadingStatus() {
        boolean contains;
        FirstScreenControllerBridge firstScreenControllerBridge = this.mFirstScreenControllerBridge;
        firstScreenControllerBridge.getClass();
        try {
            IFirstScreenControllerBridge$Stub$Proxy iFirstScreenControllerBridge$Stub$Proxy = (IFirstScreenControllerBridge$Stub$Proxy) firstScreenControllerBridge.mTarget;
            iFirstScreenControllerBridge$Stub$Proxy.getClass();
            Parcel parce1 = Parcel.obtain();
            Parcel parce12 = Parcel.obtain();
            try {
                parce1.writeInterfaceToken("com.yandex.browser.firstscreen.IFirstScreenControllerBridge");
                iFirstScreenControllerBridge$Stub$Proxy.mRemote.transact(5, parce1, parce12, 0);
                parce12.readException();
                contains = parce12.readInt() == 0 ? false : true;
            } finally {
                parce12.recycle();
                parce1.recycle();
            }
        } catch (RemoteException unused) {
            contains = true;
        }
        if (contains) {
            super.finish();
        }
    }

    @Override
    public final void onBackPressed() {
        if (this.mFragmentsFinished) {
            return;
        }
        // The fragment found under the current tag must be a FirstScreenFragment, or the cast
        // throws. The fragment gets the first chance to consume the back press.
        FirstScreenFragment firstScreenFragment = (FirstScreenFragment) getSupportFragmentManager().findFragmentByTag(this.mCurrentFragmentTag);
        if (firstScreenFragment != null && firstScreenFragment.onBackPressed()) {
            return;
        }
        // Both branches end in onFirstScreenFinished(false). The flag only adds one attempt to
        // move on to the next configured fragment first.
        if (this.mConfigurationInfo.mDontSkipWelcomeOnBackPressed) {
            if (switchToNextFragmentAfter(this.mCurrentFragmentTag)) {
                return;
            }
            onFirstScreenFinished(false);
        } else {
            onFirstScreenFinished(false);
        }
    }

    @Override
    public final void onBackgroundVisibilityRequested(boolean z) {
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden background still keeps its layout
        // space.
        findViewById(R.id.activity_firstscreen_bg).setVisibility(z ? 0 : 4);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ComponentsUsage.setComponentsUsed();
        MainRoot.INSTANCE.getClass();
        super.onCreate(bundle);
        getComponent().getClass();
        throw new ClassCastException();
    }

    @Override
    public final void onDestroy() {
        try {
            unregisterReceiver(this.mBroadcastReceiver);
        } catch (IllegalArgumentException unused) {
        }
        // A null token removes every pending callback and message, so nothing posted runs after
        // destruction.
        this.mMessageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * z is true when the screen should finish for good. Only that case sets mIsFinishing and
     * blocks later calls, while false calls can repeat and reset the background. If the bridge's
     * setReadyToFinish returns true, the controller takes over and the activity is not finished
     * here.
     */
    public final void onFirstScreenFinished(boolean z) {
        boolean readyToFinish;
        if (this.mIsFinishing) {
            return;
        }

        this.mFragmentsFinished = true;
        if (z) {
            this.mIsFinishing = true;
        }
        if (!z) {
            setBackground();
        }
        // The second argument asks for light status-bar appearance only when the color is not
        // dark.
        setStatusBarColor(-16777216, Boolean.valueOf(!CommonKt.isDarkColor(-16777216)));
        if (this.mFirstScreenControllerBridge != null) {
            readyToFinish = false;
            try {
                readyToFinish = ((IFirstScreenControllerBridge$Stub$Proxy) this.mFirstScreenControllerBridge.mTarget).setReadyToFinish(z);
            } catch (RemoteException unused) {
            }
            if (readyToFinish) {
                return;
            }
        }
        finish();
        throw null;
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        int i;
        ConfigurationInfo$Builder builder;
        ConfigurationInfo configurationInfo;
        List list;
        ImageView imageView;
        ImageView imageView2;
        boolean contains;
        int argb;
        boolean isEmpty;
        boolean tryCancelCurrentFragment;
        super.onNewIntent(intent);
        setIntent(intent);
        // The bridge is replaced on every new intent and becomes null if the extra is absent.
        this.mFirstScreenControllerBridge = (FirstScreenControllerBridge) getIntent().getParcelableExtra("controller_bridge");
        Intent intent3 = getIntent();
        HashMap hashMap = this.mFragmentIdsToPositionMap;
        // The map is cleared before the rebuild so ids from an earlier configuration cannot
        // survive. With duplicate ids, put keeps the last index; for [a, b, a], a maps to 2.
        hashMap.clear();
        configurationInfo = (ConfigurationInfo) intent3.getParcelableExtra("configuration");
        if (configurationInfo == null) {
            builder = new ConfigurationInfo$Builder();
            configurationInfo = new ConfigurationInfo(builder);
        }
        list = configurationInfo.mFragments;
        if (list != null) {
            for (i = 0; i < list.size(); i = i + 1) {
                hashMap.put((String) list.get(i), i);
            }
        }
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT and -1 is SCREEN_ORIENTATION_UNSPECIFIED,
        // which lets the system choose.
        if (configurationInfo.mForcePortrait) {
            i = 1;
        } else {
            i = -1;
        }
        setRequestedOrientation(i);
        this.mConfigurationInfo = configurationInfo;
        handleBrowserReady();
        isEmpty = this.mConfigurationInfo.mFragmentsToShow.isEmpty();
        // super.finish() only requests finishing; this method keeps running through the bridge
        // calls below.
        if (isEmpty && !this.mConfigurationInfo.mShowSplashWhenNoFragments) {
            super.finish();
        }
        handleLoadingStatus();
        imageView = (ImageView) this.findViewById(R.id.activity_firstscreen_bg);
        imageView2 = (ImageView) this.findViewById(R.id.activity_firstscreen_bg_fade);
        if (imageView != null) {
            if (!this.mConfigurationInfo.mNewWallpaper) {
                this.getComponent().getClass();
                mx$$ExternalSyntheticLambda0.m$1();
                return;
            }
            imageView.setImageResource(this.mConfigurationInfo.mNewWallpaperResource);
            if (imageView2 != null && this.mConfigurationInfo.mNeedBackgroundFade) {
                // An alpha of 63 out of 255 on black gives the fade view a dark tint of about a
                // quarter opacity.
                argb = Color.argb(63, 0, 0, 0);

                imageView2.setImageDrawable(new ColorDrawable(argb));
                imageView2.setVisibility(0);
            }
        }
        FirstScreenControllerBridge firstScreenControllerBridge = this.mFirstScreenControllerBridge;
        firstScreenControllerBridge.getClass();
        try {
            IFirstScreenControllerBridge$Stub$Proxy iFirstScreenControllerBridge$Stub$Proxy = (IFirstScreenControllerBridge$Stub$Proxy) firstScreenControllerBridge.mTarget;
            iFirstScreenControllerBridge$Stub$Proxy.getClass();
            Parcel parce1 = Parcel.obtain();
            Parcel parce12 = Parcel.obtain();
            try {
                parce1.writeInterfaceToken("com.yandex.browser.firstscreen.IFirstScreenControllerBridge");
                // Transaction code 1 carries only the interface token and reads no reply data.
                iFirstScreenControllerBridge$Stub$Proxy.mRemote.transact(1, parce1, parce12, 0);
                parce12.readException();
            } finally {
                parce12.recycle();
                parce1.recycle();
            }
        } catch (RemoteException unused) {
        }
        if (!this.mIsRestored && this.mConfigurationInfo.mShowSplashOnStart) {
            throw null;
        }

        this.isFinishing();
        this.mMessageHandler.removeCallbacksAndMessages(null);

        // If the current tag is still to be shown, its fragment must already exist. Otherwise the
        // tag is cancelled on the bridge and the walk moves on to the next shown fragment.
        contains = this.mConfigurationInfo.mFragmentsToShow.contains(this.mCurrentFragmentTag);
        if (contains) {
            this.mCurrentFragmentTag.getClass();
            if (getSupportFragmentManager().findFragmentByTag(this.mCurrentFragmentTag) == null) {
                this.getComponent().getClass();
                mx$$ExternalSyntheticLambda0.m$1();
                return;
            }
            tryCancelCurrentFragment = true;
        } else {
            this.cancelFragment(this.mCurrentFragmentTag);
            tryCancelCurrentFragment = switchToNextFragmentAfter(this.mCurrentFragmentTag);
        }

        if (tryCancelCurrentFragment) {
            throw null;
        }

        // Reached when no fragment is left to show.
        onFirstScreenFinished(false);
    }

    @Override
    public final void onPause() {
        if (!isFinishing()) {
            throw null;
        }
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString(FRAGMENT_IND, mCurrentFragmentTag);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onScreenFinished(Fragment fragment, int result) {
        // Results from any fragment other than the current one, such as one finishing late, are
        // ignored.
        if (!this.mCurrentFragmentTag.equals(fragment.getTag())) {
            return;
        }
        // The ordinal picks one of three outcomes: 0 finishes without the final flag, 1 finishes
        // with it, and 2 advances to the next fragment, finishing only if none is left. Any other
        // ordinal does nothing.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(result)) {

            case 0:
                onFirstScreenFinished(false);
                return;
            case 1:
                onFirstScreenFinished(true);
                return;
            case 2:
                if (switchToNextFragmentAfter(this.mCurrentFragmentTag)) {
                    return;
                }
                onFirstScreenFinished(false);
                return;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        handleLoadingStatus();
    }

    @Override
    public final void onStop() {
        // A stop without finishing means the activity went to the background, so mIsRestored is
        // set. A stop while finishing runs the finish path, whose mIsFinishing guard stops repeats
        // after a true call.
        boolean isFinishing = isFinishing();
        if (!isFinishing) {
            this.mIsRestored = true;
        } else {
            onFirstScreenFinished(false);
        }
        super.onStop();
    }

    public final void setBackground() {
        UtilsKt.assertNotNull(null, "mSplashController is not initialized");
        // Does nothing until mFragmentsFinished is set.
        if (!this.mFragmentsFinished) {
            return;
        }
        if (this.mTabNavigationControllerReady) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void setStatusBarColor(int i, Boolean bool) {
        Window window = getWindow();
        window.setStatusBarColor(i);

        // An explicit Boolean wins; null derives it from the color. For example, null with a dark
        // color gives false, so the status-bar icons stay light.
        boolean z = bool != null ? bool.booleanValue() : !CommonKt.isDarkColor(i);

        FailReason.getWindowInsetsControllerCompat(window).setAppearanceLightStatusBars(z);
    }
}
