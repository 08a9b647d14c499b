/*
 * Groups every listener interested in one dashboard URL behind a single subscription. The
 * constructor subscribes this object to the provider for that URL, and each data-change callback
 * is passed on to all collected listeners.
 */
package com.yandex.browser.passman.passwordlist.personaldata;

import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.dashboard.dashboardservice.DashboardUrlUpdateListener;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;

import java.util.HashSet;
import java.util.Iterator;

public final class PersonalDataPasswordThumbnailHolder$UpdateListeners implements DashboardUrlUpdateListener {
   public final DashboardInfoUpdateProviderOld mDashboardInfoUpdateProvider;
   /**
    * A set, so adding the same listener twice keeps one entry, and the notification order is
    * unspecified.
    */
   public final HashSet mUrlListeners = new HashSet();
   public DashboardUrl mUrl;

   public PersonalDataPasswordThumbnailHolder$UpdateListeners(DashboardInfoUpdateProviderOld dashboardInfoUpdateProvider, DashboardUrl url, DashboardUrlUpdateListener listener) {
      this.mDashboardInfoUpdateProvider = dashboardInfoUpdateProvider;
      this.mUrl = url;
      this.mUrlListeners.add(listener);
      // The holder later unsubscribes with mUrl and this same object, mirroring this call.
      this.mDashboardInfoUpdateProvider.subscribe(this.mUrl, this);
   }

   public final void onDataChanged() {
      Iterator listeners = this.mUrlListeners.iterator();

      while(listeners.hasNext()) {
         DashboardUrlUpdateListener listener = (DashboardUrlUpdateListener)listeners.next();
         listener.onDataChanged();
      }

   }
}
