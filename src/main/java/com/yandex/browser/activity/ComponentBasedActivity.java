/*
 * Base activity that owns one dependency component of type C and relays the activity's callbacks
 * to that component's lifecycle dispatcher. The subclass builds the component in create(), which
 * is called from onCreateBeforeFragmentsRestored; that method then runs the component's
 * before-fragments-restored delegates in list order. onCreate later runs configureViews and
 * dispatches create. Most callbacks forward after the superclass has handled them, destroy
 * forwards before it, and a configuration change forwards on both sides. The dialog and master
 * password dependency accessors return this same component cast to their interfaces.
 */
package com.yandex.browser.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.di.BeforeFragmentsRestoredDelegate;
import com.yandex.browser.passman.DialogsController$Dependencies;
import com.yandex.browser.passman.MasterPasswordFlowDelegate$Dependencies;
import com.yandex.browser.passman.MasterPasswordStorageController$Dependencies;
import com.yandex.chatlist.UtilsKt;

import java.util.Iterator;

import yads.mx$$ExternalSyntheticLambda0;

public abstract class ComponentBasedActivity<C extends BaseBrowserActivityComponent> extends BaseBrowserActivity {

    /**
     * Set only in onCreateBeforeFragmentsRestored. Every callback forwarder dereferences it
     * directly, so a callback that arrives before it is set throws NullPointerException.
     */
    private C mActivityComponent;

    /**
     * Throws ClassCastException if the activity is not a ComponentBasedActivity. The cast to T is
     * unchecked, so a wrong T fails only where the caller uses the result.
     */
    public static <T extends BaseBrowserActivityComponent> T getComponent(Activity activity) {
        return (T) ((ComponentBasedActivity) activity).getComponent();
    }

    /**
     * Hook run in onCreate after the superclass call and before create is dispatched; it is empty
     * by default.
     */
    public void configureViews() {
    }

    /**
     * Called from onCreateBeforeFragmentsRestored, and only while no component exists yet.
     */
    public abstract C create();

    public final C getComponent() {
        UtilsKt.assertNotNull(mActivityComponent, "Component accessed before onCreate() is completed");
        return mActivityComponent;
    }

    @NonNull
    public DialogsController$Dependencies getDialogControllerDependencies() {
        // Works only if the component returned by create() implements this interface; otherwise
        // the cast throws ClassCastException. The two accessors below follow the same rule.
        return (DialogsController$Dependencies) getComponent();
    }

    @NonNull
    public MasterPasswordFlowDelegate$Dependencies getMasterPasswordFlowDelegateDependencies() {
        return (MasterPasswordFlowDelegate$Dependencies) getComponent();
    }

    @NonNull
    public MasterPasswordStorageController$Dependencies getMasterPasswordStorageControllerDependencies() {
        return (MasterPasswordStorageController$Dependencies) getComponent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mActivityComponent.lifecycle().dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Listeners are told both before and after the superclass handles the change, so they can
        // act on either side of it.
        mActivityComponent.lifecycle().dispatchBeforeConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
        mActivityComponent.lifecycle().dispatchConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are configured before listeners receive dispatchCreate, so create handlers see
        // them already set up.
        configureViews();

        mActivityComponent.lifecycle().dispatchCreate(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onCreateBeforeFragmentsRestored(@Nullable Bundle savedInstanceState) {
        // Guards against a second component. A repeat call leaves the first component and its
        // delegates untouched and passes an error message to the helper in the else branch.
        if (mActivityComponent == null) {
            mActivityComponent = create();

            // Delegates run in list order right after create(). This goes through getComponent,
            // whose assertion already passes at this point.
            Iterator iterator = getComponent().getBeforeFragmentsRestoredDelegates().iterator();
            while (iterator.hasNext()) {
                ((BeforeFragmentsRestoredDelegate) iterator.next()).onCreateBeforeFragmentsRestored();
            }
        } else {
            mx$$ExternalSyntheticLambda0.m$2("Activity component cannot be defined twice!");
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are told before the superclass tears the activity down.
        mActivityComponent.lifecycle().dispatchDestroy();
        super.onDestroy();
    }

    @TargetApi(24)
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, @NonNull Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        mActivityComponent.lifecycle().dispatchMultiWindowModeChanged(isInMultiWindowMode, newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivityComponent.lifecycle().dispatchPause();
    }

    @TargetApi(26)
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        mActivityComponent.lifecycle().dispatchPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }

    @TargetApi(23)
    @Override
    public void onProvideAssistData(Bundle data) {
        super.onProvideAssistData(data);
        mActivityComponent.lifecycle().dispatchProvideAssistData(data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mActivityComponent.lifecycle().dispatchRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivityComponent.lifecycle().dispatchResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mActivityComponent.lifecycle().dispatchSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mActivityComponent.lifecycle().dispatchStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mActivityComponent.lifecycle().dispatchStop();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        mActivityComponent.lifecycle().dispatchUserInteraction();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        mActivityComponent.lifecycle().dispatchUserLeaveHint();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mActivityComponent.lifecycle().dispatchWindowFocusChanged(hasFocus);
    }
}
