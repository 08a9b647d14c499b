/*
 * Keeps the collaborators for push channel settings and a list of change listeners. The
 * constructor stores the SafeAudioTrackWrapper as mNotificationManager along with the
 * PortalPushTopicsManager, and addObserver and removeObserver cast their argument to
 * ChannelChangeListener and delegate to mObserverList.
 */
package com.yandex.browser.push.portal.channels;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.preferences.fragments.ChannelChangeListener;
import com.yandex.browser.push.portal.PortalPushTopicsManager;
import com.yandex.io.shared.SafeAudioTrackWrapper;

import java.util.ArrayList;

import org.chromium.base.ObserverList;

public final class ChannelSettingsController implements Observable {
  /**
   * Starts empty and is a raw ArrayList, so its element type is not checked at compile time.
   */
  public final ArrayList mDisabledChannels = new ArrayList<>();
  public final SafeAudioTrackWrapper mNotificationManager;
  public final PortalPushTopicsManager mPortalPushTopicsManager;
  public final ObserverList mObserverList = new ObserverList();

  public ChannelSettingsController(
      SafeAudioTrackWrapper safeAudioTrackWrapper,
      PortalPushTopicsManager portalPushTopicsManager) {
    this.mNotificationManager = safeAudioTrackWrapper;
    this.mPortalPushTopicsManager = portalPushTopicsManager;
  }

  @Override

  public final void addObserver(Object observer) {
    // The cast accepts only ChannelChangeListener observers. Any
    // other type throws ClassCastException.
    mObserverList.addObserver((ChannelChangeListener) observer);
  }

  @Override

  public final void removeObserver(Object observer) {
    // Both observer methods take Object to match Observable, so the listener type is enforced only
    // at run time through the cast.
    mObserverList.removeObserver((ChannelChangeListener) observer);
  }
}
