/*
 * Session controller that acts only when shown. It waits for the session window's next pre-draw
 * pass, then runs a launch callback built from this controller and the incoming bundle. Every
 * other lifecycle callback is empty, and it supplies no content view.
 */
package com.yandex.browser.standalonecloud;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OneShotPreDrawListener;
import androidx.work.impl.WorkerWrapper$1;

import com.yandex.browser.tabs.SessionLaunchCallback;

public final class MainActivityLaunch implements StandaloneCloudSessionController {
  public final StandaloneCloudInteractionSession hostSession;

  /**
   * The same session object as hostSession; the constructor stores its one argument in both
   * fields.
   */
  public final StandaloneCloudInteractionSession session;

  @Override // com.yandex.browser.standalonecloud.StandaloneCloudSessionController
  public final void onHide() {
  }

  public MainActivityLaunch(StandaloneCloudInteractionSession standaloneCloudInteractionSession) {
    this.hostSession = standaloneCloudInteractionSession;
    this.session = standaloneCloudInteractionSession;
  }

  @Override // com.yandex.browser.standalonecloud.StandaloneCloudSessionController
  public final void onCreate() {
  }

  @Override // com.yandex.browser.standalonecloud.StandaloneCloudSessionController
  public final View onCreateContentView() {
    // Null here means this controller gives the session no content view.
    return null;
  }

  @Override // com.yandex.browser.standalonecloud.StandaloneCloudSessionController
  public final void onShow(Bundle bundle) {
    SessionLaunchCallback sessionLaunchCallback = new SessionLaunchCallback(13, this, bundle);
    StandaloneCloudInteractionSession standaloneCloudInteractionSession = this.hostSession;
    // The pre-draw hook is placed on the decor view of the session's window.
    View decorView = standaloneCloudInteractionSession.getWindow().getWindow().getDecorView();
    // The wrapper built from the callback and the session is handed to a listener that fires once,
    // at the decor view's next pre-draw, and then removes itself.
    OneShotPreDrawListener.add(decorView, new WorkerWrapper$1(decorView, sessionLaunchCallback, standaloneCloudInteractionSession, 21));
    // Requesting layout forces a traversal, so a pre-draw happens and the listener fires even when
    // nothing else invalidates the view.
    decorView.requestLayout();
  }

  @Override // com.yandex.browser.standalonecloud.StandaloneCloudSessionController
  public final void onDestroy() {
  }

  @Override // com.yandex.browser.standalonecloud.StandaloneCloudSessionController
  public final void onCloseSystemDialogs() {
  }

  @Override // com.yandex.browser.standalonecloud.StandaloneCloudSessionController
  public final void onBackPressed() {
  }
}
