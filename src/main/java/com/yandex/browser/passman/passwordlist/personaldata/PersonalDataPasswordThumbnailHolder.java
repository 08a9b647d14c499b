/*
 * Owns the per-URL update subscriptions for password thumbnails and tears them down when the
 * activity is destroyed. Registering with the activity callback dispatcher in the constructor is
 * what makes onActivityDestroy run. That method unsubscribes each grouped listener from the
 * dashboard info provider and then empties the map.
 */
package com.yandex.browser.passman.passwordlist.personaldata;

import com.yandex.browser.dashboard.DashboardElementsManagerOld;
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.Collection;
import java.util.HashMap;

public final class PersonalDataPasswordThumbnailHolder implements ActivityDestroy {
   public final DashboardElementsManagerOld mElementsManager;
   public final HashMap mDrawables = new HashMap();
   public final DashboardInfoUpdateProviderOld mDashboardInfoUpdateProvider;
   public final JvmNetwork mPasswordThumbnailDrawableFactory;
   public final HashMap mUpdateListeners = new HashMap();

   public PersonalDataPasswordThumbnailHolder(DashboardElementsManagerOld elementsManager, DashboardInfoUpdateProviderOld dashboardInfoUpdateProvider, JvmNetwork passwordThumbnailDrawableFactory, ActivityCallbackDispatcher activityCallbackDispatcher) {
      this.mElementsManager = elementsManager;
      this.mDashboardInfoUpdateProvider = dashboardInfoUpdateProvider;
      this.mPasswordThumbnailDrawableFactory = passwordThumbnailDrawableFactory;
      activityCallbackDispatcher.addListener(this);
   }

   public void onActivityDestroy() {
      Collection listeners = this.mUpdateListeners.values();

      for (Object item : listeners) {
         PersonalDataPasswordThumbnailHolder$UpdateListeners updateListeners = (PersonalDataPasswordThumbnailHolder$UpdateListeners)item;
         // Each entry is unsubscribed with the same URL and object its constructor passed to
         // subscribe.
         this.mDashboardInfoUpdateProvider.unsubscribe(updateListeners.mUrl, updateListeners);
      }

      // Clearing afterwards leaves no stale entries, so a second destroy callback unsubscribes
      // nothing.
      this.mUpdateListeners.clear();
   }
}
