/*
 * Forwards each activity lifecycle event to the lifecycle dispatcher of an IotSdkDependencies
 * component. On pause and resume it also pauses and resumes a Div2Content controller. On destroy
 * it dispatches destruction, removes itself from the owner's lifecycle and unregisters the
 * component callbacks from the activity, so no further events reach it afterwards.
 */
package ru.yandex.searchplugin.webview;

import android.content.ComponentCallbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.alice.model.Div2Content;
import com.yandex.iot.sdk.IotSdkDependencies;

public final class LifecycleDispatchObserver implements DefaultLifecycleObserver {
    public final AppCompatActivity activity;
    public final IotSdkDependencies component;
    public final ComponentCallbacks componentCallback;

    public LifecycleDispatchObserver(IotSdkDependencies iotSdkDependencies, Div2Content blinkTimersController, AppCompatActivity appCompatActivity, ComponentCallbacks componentCallback) {
       this.component = iotSdkDependencies;
       this.blinkTimersController = blinkTimersController;
       this.activity = appCompatActivity;
       this.componentCallback = componentCallback;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
       // Create is dispatched with a null argument, so no saved state reaches the dispatcher.
       this.component.getLifecycleDispatcher().dispatchCreate(null);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
       this.component.getLifecycleDispatcher().dispatchDestroy();
       // Removing itself stops any later callbacks, and unregistering frees the activity's
       // reference to the component callback.
       lifecycleOwner.getLifecycle().removeObserver(this);
       this.activity.unregisterComponentCallbacks(this.componentCallback);
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
       this.component.getLifecycleDispatcher().dispatchPause();
       // The dispatcher is paused before the controller, and resume below keeps the same order.
       this.blinkTimersController.onPause();
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
       this.component.getLifecycleDispatcher().dispatchResume();
       this.blinkTimersController.onResume();
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
       this.component.getLifecycleDispatcher().dispatchStart();
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
       this.component.getLifecycleDispatcher().dispatchStop();
    }

    public final Div2Content blinkTimersController;
}
