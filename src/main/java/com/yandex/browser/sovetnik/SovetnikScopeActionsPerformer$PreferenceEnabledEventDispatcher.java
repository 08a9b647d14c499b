/*
 * Runs an action once the browser process has started and a condition holds: N.MxfQ7AMj() returns
 * true, at least one watched boolean preference is true, or the FabTab feature is enabled. If none
 * holds at start, the dispatcher listens to every preference and waits for one to turn true. When
 * the action fires, the dispatcher first detaches itself. It removes its preference listeners,
 * removes itself from the loading controller, and removes itself from the CameraApi's dispatcher
 * list, then invokes the action. CameraApi serves as the shared registry: mCameraParams holds the
 * preferences, mWindowUtil the loading controller, and mCameraTypeChecker the pending dispatchers.
 */
package com.yandex.browser.sovetnik;

import J.N;

import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.loader.BrowserLoadingListener;
import com.yandex.browser.loader.LoadException;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.camera.CameraApi;

import java.util.ArrayList;

import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;

public final class SovetnikScopeActionsPerformer$PreferenceEnabledEventDispatcher implements BrowserLoadingListener, PreferenceHolder$ChangeListener {
  public final CameraApi cameraApi;
  public final Function0 action;

  public SovetnikScopeActionsPerformer$PreferenceEnabledEventDispatcher(CameraApi cameraApi, Function0 action) {
    this.cameraApi = cameraApi;
    this.action = action;
  }

  /**
   * A failed load does nothing, so every registration stays in place.
   */
  @Override
  public final void onLoadingFailed(LoadException loadException) {}

  @Override
  public final void onPreBrowserProcessStart() {}

  @Override
  public final void onBrowserProcessStarted() {
    CameraApi cameraApi = this.cameraApi;
    ListBuilder list = (ListBuilder) cameraApi.mCameraParams;
    if (!N.MxfQ7AMj()) {
      boolean anyEnabled = false;
      for (Object pref : list) {
        // retrieve() is cast to Boolean and unboxed, so each preference in the list must hold a
        // non-null boolean.
        if ((Boolean) ((PreferenceHolder) pref).retrieve()) {
          anyEnabled = true;
          break;
        }
      }
      // Wait for a preference to become enabled unless the feature is already on.
      if (!anyEnabled
          && !((FabTabFeature) cameraApi.mCameraCaptureSessionMarshaller).isEnabled()) {
        // A listener goes on every preference, so a later true value on any one of them reaches
        // onChanged.
        for (Object pref : list) {
          ((PreferenceHolder) pref).addChangeListener(this);
        }
        return;
      }
    }
    // Cleanup runs before the action, so a preference changing after this point cannot trigger the
    // action a second time.
    list = (ListBuilder) cameraApi.mCameraParams;
    for (Object pref : list) {
      ((PreferenceHolder) pref).removeChangeListener(this);
    }
    ((BrowserLoadingController) cameraApi.mWindowUtil).
        removeLoadingListener(this);
    ((ArrayList) cameraApi.mCameraTypeChecker).remove(this);
    this.action.invoke();
  }

  @Override
  public final void onChanged(Object param) {
    // A change to false is ignored and all listeners stay attached.
    if (!((Boolean) param).booleanValue()) {
      return;
    }
    CameraApi cameraApi = this.cameraApi;

    ListBuilder list =
        (ListBuilder) cameraApi.mCameraParams;
    for (Object pref : list) {
      ((PreferenceHolder) pref).removeChangeListener(this);
    }
    ((BrowserLoadingController) cameraApi.mWindowUtil).
        removeLoadingListener(this);
    ((ArrayList) cameraApi.mCameraTypeChecker).remove(this);
    Function0 action = this.action;
    action.invoke();
  }

  @Override
  public final void onStartCalled() {}
}
