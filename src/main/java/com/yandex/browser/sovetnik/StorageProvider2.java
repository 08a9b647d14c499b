/*
 * Holds one target object and tears it down when the activity is destroyed, with classId choosing
 * how onActivityDestroy treats target. The two-argument constructor lets callers pick any id. The
 * dispatcher-taking constructor fixes id 1, builds its own password storage, hooks it into browser
 * loading and registers itself for destroy. The no-argument constructor fixes id 3 and leaves
 * target null until a caller assigns it.
 */
package com.yandex.browser.sovetnik;

import J.N;

import com.yandex.browser.lib.contextsearch.web.WebElementController;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.AffiliatedDomainsMapper;
import com.yandex.browser.passman.PasswordStorageImpl;
import com.yandex.browser.passman.PasswordStorageImplBrowserListener;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.push.inapp.ui.InAppPushNtpStateListenerHolder;
import com.yandex.browser.utils.screenshotdetector.ScreenshotDetectorMediaContent;
import com.yandex.camera.CameraApi;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.searchapp.flexntp.MordaHeaderVariableController;

import java.util.ArrayList;

import kotlin.collections.builders.ListBuilder;

import org.chromium.base.Log;

public final class StorageProvider2 implements PasswordStorageProvider, ActivityDestroy {
  public Object target;
  public final int classId;

  /**
   * Order matters: target must be set before get() casts it, and the loading listener wraps that
   * same storage instance.
   */
  public StorageProvider2(BrowserLoadingController loadingCtrl,
      ActivityCallbackDispatcher lifecycleDispatcher) {
    this.classId = 1;
    this.target = new PasswordStorageImpl();
    PasswordStorageImpl impl = get();
    loadingCtrl.addLoadingListener(new PasswordStorageImplBrowserListener(impl, 1, 0));
    lifecycleDispatcher.addListener((ActivityDestroy)this);
  }

  public StorageProvider2(Object obj, int classId) {
    this.classId = classId;
    this.target = obj;
  }

  public StorageProvider2() {
    this.classId = 3;
  }

  /**
   * This is a plain cast of target, so calling it when target holds another type throws
   * ClassCastException.
   */
  @Override
  public PasswordStorageImpl get() {
    return (PasswordStorageImpl) this.target;
  }

  @Override
  public final void onActivityDestroy() {
    switch (this.classId) {
      case 0:
        // The listener list is read from the camera object's mCameraTypeChecker field. Each
        // dispatcher is detached from every preference holder in its own cameraApi.mCameraParams
        // and from the loading controller in mWindowUtil.
        CameraApi api = (CameraApi) this.target;
        ArrayList<SovetnikScopeActionsPerformer$PreferenceEnabledEventDispatcher> list =
            (ArrayList<SovetnikScopeActionsPerformer$PreferenceEnabledEventDispatcher>)
                api.mCameraTypeChecker;
        for (SovetnikScopeActionsPerformer$PreferenceEnabledEventDispatcher dispatcher : list) {
          CameraApi api2 = dispatcher.cameraApi;
          ListBuilder list2 = (ListBuilder)api2.mCameraParams;
          for (Object pref : list2) {
            ((PreferenceHolder) pref).removeChangeListener(dispatcher);
          }
          ((BrowserLoadingController)api2.mWindowUtil).removeLoadingListener(dispatcher);
        }
        // Clearing the list means a later destroy finds no dispatchers left to detach.
        list.clear();
        break;
      case 1:
        get().destroy();
        break;
      case 2:
        ((WebElementController)this.target).destroy();
        break;
      case 3:
        AffiliatedDomainsMapper affiliatedDomainsMapper = (AffiliatedDomainsMapper)this.target;
        // A zero handle means native teardown already ran, so a second call logs a failure instead
        // of passing zero to native code.
        if (affiliatedDomainsMapper.mNativeAffiliatedDomainsMapper == 0) {
          Log.fail("destroy() should be called once", null);
          return;
        } else {
          N.Ml5eIRc8(
              affiliatedDomainsMapper.mNativeAffiliatedDomainsMapper, affiliatedDomainsMapper);
          // Zeroing the handle after the native call is what makes the guard above catch a repeat.
          affiliatedDomainsMapper.mNativeAffiliatedDomainsMapper = 0;
        }
        break;
      case 4:
        InAppPushNtpStateListenerHolder holder = (InAppPushNtpStateListenerHolder)this.target;
        holder.tabPageFacade.removeNtpStateListener(holder.ntpStateListener);
        break;
      case 5:
        ScreenshotDetectorMediaContent mediaContent = (ScreenshotDetectorMediaContent)this.target;
        // Unregistering only while observing and then resetting the flag makes repeated destroys a
        // no-op.
        if (mediaContent.isObserving) {
          mediaContent.activity.getContentResolver().unregisterContentObserver(
              mediaContent.mediaContentObserver);
          mediaContent.isObserving = false;
          return;
        }
        break;
      // Any id outside 0 to 5 clears the controller held in target's mordaViewsControllerHolder.
      default:
        ((MordaHeaderVariableController)this.target)
            .mordaViewsControllerHolder.controller = null;
    }
  }
}
