/*
 * Builds and shows the website notification settings screen: a master switch, a reset row and,
 * when there are any, groups of allowed and blocked sites. onCreateView creates the list, adapter
 * and decorator, and onActivityCreated builds the icon loader, the fixed rows and their view
 * holder providers before calling requestData. requestData checks whether notifications are on
 * globally and the OS permission is held; if so it asks _Lifecycles for site data, otherwise it
 * goes straight to updateList with empty lists. updateList rebuilds the parallel item and type
 * lists, and onDestroy stops pending icon loads and swaps out the bitmap cache.
 */
package com.yandex.browser.preferences.websitenotifications;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import coil.util._Lifecycles;

import com.google.mlkit.common.internal.MergedHelpers;
import com.yandex.browser.BitmapCacheTrimTask;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.dashboard.dashboardservice.DashboardRequestTaskOld;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.imageloading.SimpleBitmapTransformerFactory;
import com.yandex.browser.imageloading.core.ImageLoader$ImageLoaderTask;
import com.yandex.browser.imageloading.core.LoadImageRequest;
import com.yandex.browser.inside.view.ImageLoadListener;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.overlaywindow.FabPopupLayout;
import com.yandex.browser.personalinfo.list.InfoListAdapter;
import com.yandex.browser.preferences.dynamic.CategoryPreferenceItem;
import com.yandex.browser.preferences.dynamic.PreferenceViewHolderProvider;
import com.yandex.browser.preferences.dynamic.SimpleDecorator;
import com.yandex.browser.preferences.dynamic.SimplePreferenceItem;
import com.yandex.browser.preferences.dynamic.SwitchPreferenceViewHolderProvider;
import com.yandex.browser.preferences.dynamic.TextPreferenceViewHolderProvider;
import com.yandex.browser.rating.TabGridViewHolderFactory;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.camera.CameraApi;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.components.browser_ui.site_settings.SiteSettingsCategory;
import org.chromium.components.browser_ui.site_settings.Website;

import yads.BitmapCacheMap;

public class WebsiteNotificationPreferencesFragment extends Fragment {
   /**
    * Maps each preference item class to the provider that binds its rows; both onActivityCreated
    * and updateList register providers here.
    */
   public final TabGridViewHolderFactory mViewHolderProviderFactory = new TabGridViewHolderFactory(3);
   public InfoListAdapter mPreferenceItemAdapter;
   /**
    * Set by requestData and cleared only in updateList, so a second request made before results
    * arrive is dropped.
    */
   public boolean mUpdateInProgress;
   /**
    * Set in onDestroy and cleared in onActivityCreated; requestData and updateList do nothing
    * while it is true.
    */
   public boolean mDestroyed;
   public WebsiteNotificationSwitchItem mNotificationsEnabled;
   public CategoryPreferenceItem mBlockedCategory;
   public CategoryPreferenceItem mAllowedCategory;
   public SimplePreferenceItem mResetNotificationSettings;
   /**
    * Built in onActivityCreated; it is the checked-change listener for every website row and is
    * torn down in onDestroy. updateList builds no rows while it is null.
    */
   public ReportEventBuilder mWebsiteIconLoader;
   public SimpleDecorator mSimpleDecorator;
   /**
    * Three separate callback objects, each bound to this fragment: one receives site results, one
    * watches the master switch and one is handed to the permission dialog.
    */
   public final WebsiteNotificationCallbacks mWebsiteResults = new WebsiteNotificationCallbacks(this);
   public final WebsiteNotificationCallbacks mBooleanPreferenceChangedListener = new WebsiteNotificationCallbacks(this);
   public final WebsiteNotificationCallbacks mPermissionContentSettingSetListener = new WebsiteNotificationCallbacks(this);
   public final WebsiteNotificationPreferencesFragment$PreferenceItemClickListener mOnPreferenceItemClickListener = new WebsiteNotificationPreferencesFragment$PreferenceItemClickListener(this);

   public final void requestData() {
      // Skips the request after destruction or while an earlier one is still pending.
      if (!this.mDestroyed && !this.mUpdateInProgress) {
         this.mUpdateInProgress = true;
         Profile regularProfile = ProfileManager.getLastUsedRegularProfile();
         SiteSettingsCategory category = SiteSettingsCategory.createFromContentSettingsType(regularProfile);
         // Stays true when no category is found, so site data is still requested in that case.
         boolean systemEnabled = true;
         if (category != null) {
            Context activity = this.getActivity();
            if (category.enabledGlobally()) {
               String androidPermission = category.mAndroidPermission;
               // An empty permission name means no OS permission has to be held, so systemEnabled
               // stays true.
               if (!androidPermission.isEmpty()) {
                  int myPid = android.os.Process.myPid();
                  int myUid = android.os.Process.myUid();
                  int permissionResult = -1;
                  try {
                     permissionResult = activity.checkPermission(androidPermission, myPid, myUid);
                  } catch (RuntimeException e) {
                     // A failed check counts as not granted.
                  }
                  // 0 means the permission is granted.
                  systemEnabled = permissionResult == 0;
               }
            } else {
               // Notifications turned off globally give an empty list without asking for site
               // data.
               systemEnabled = false;
            }
         }
         if (systemEnabled) {
            _Lifecycles.requestData(regularProfile, this.mWebsiteResults);
         } else {
            // The same empty list is passed as both the allowed and blocked sites, so only the
            // switch and the reset row are shown.
            List<Website> emptyList = Collections.emptyList();
            this.updateList(emptyList, emptyList);
         }
      }
   }

   public final void updateList(List<Website> allowedItems, List<Website> blockedItems) {
      // Cleared before the destroyed check, so a late result never leaves the flag stuck.
      this.mUpdateInProgress = false;
      if (!this.mDestroyed && this.mWebsiteIconLoader != null) {
         // items and types stay index-aligned: each add to one is matched by an add to the other.
         List items = new ArrayList<>();
         List<Integer> types = new ArrayList<>();
         items.add(this.mNotificationsEnabled);
         types.add(0);
         items.add(this.mResetNotificationSettings);
         types.add(2);
         if (!allowedItems.isEmpty()) {
            // The allowed group title depends on the switch: checked uses the allowed title,
            // unchecked uses the exceptions title, and each is formatted with the site count.
            this.mAllowedCategory.mTitle = this.mNotificationsEnabled.getChecked() ? this.getString(R.string.bro_settings_website_notification_permission_allowed_group_title, allowedItems.size()) : this.getString(R.string.bro_settings_website_notification_permission_exceptions_group_title, allowedItems.size());
            items.add(this.mAllowedCategory);
            types.add(0);

            for (Website website : allowedItems) {
               items.add(new WebsitePreferenceItem(website));
               types.add(1);
            }

            // The last entry of the group is retyped from 1 to 2. With two allowed sites the types
            // become 0,2,0,1,2 for switch, reset, header, site, site.
            types.set(types.size() - 1, 2);
         }

         // Blocked sites are listed only while the master switch is checked.
         if (!blockedItems.isEmpty() && this.mNotificationsEnabled.getChecked()) {
            this.mBlockedCategory.mTitle = this.getString(R.string.bro_settings_website_notification_permission_blocked_group_title, blockedItems.size());
            items.add(this.mBlockedCategory);
            types.add(0);

            for (Website website : blockedItems) {
               items.add(new WebsitePreferenceItem(website));
               types.add(1);
            }

            types.set(types.size() - 1, 2);
         }

         // Registered again on each rebuild, with the icon loader as checked listener and the
         // shared click listener.
         SwitchPreferenceViewHolderProvider providerSwitch = new SwitchPreferenceViewHolderProvider(3);
         providerSwitch.mOnCheckedChangedListener = this.mWebsiteIconLoader;
         providerSwitch.mOnPreferenceItemClickListener = this.mOnPreferenceItemClickListener;
         this.mViewHolderProviderFactory.registerProvider(WebsitePreferenceItem.class, providerSwitch);
         List itemList = Collections.unmodifiableList(items);
         // The same type list goes to both the adapter and the decorator, so rows and decorations
         // stay in step.
         this.mPreferenceItemAdapter.onItemClicked = Collections.unmodifiableList(types);
         this.mPreferenceItemAdapter.countryProvider = itemList;
         this.mSimpleDecorator.mPlaceTypeList = Collections.unmodifiableList(types);
         // A full rebind, since the whole list is replaced at once.
         this.mPreferenceItemAdapter.notifyDataSetChanged();
      }
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent)MainRoot.INSTANCE.getComponent();
      DashboardServiceOld dashboardService = component.cacheDashboardServiceOld();
      // Lazily creates the shared transformer factory, checking again under the lock.
      Object factoryInstance = component.mSimpleBitmapTransformerFactoryInstance;
      if (factoryInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
         synchronized (factoryInstance) {
            // Read again under the lock so that two threads cannot both create a factory.
            Object currentInstance = component.mSimpleBitmapTransformerFactoryInstance;
            if (currentInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
               Application application = component.mApplication;
               currentInstance = new SimpleBitmapTransformerFactory(application);
               component.mSimpleBitmapTransformerFactoryInstance = currentInstance;
            }
            factoryInstance = currentInstance;
         }
      }
      SimpleBitmapTransformerFactory transformerFactory = (SimpleBitmapTransformerFactory)factoryInstance;
      Resources resources = this.getContext().getResources();
      ReportEventBuilder loader = new ReportEventBuilder();
      loader.account = new MergedHelpers(22);
      loader.owner = new FabPopupLayout();
      AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(dashboardService);
      // maxMemory divided by 1024 gives kibibytes, then a tenth of that is kept. For a 256 MiB
      // heap that is 262144 / 10 = 26214.
      int cacheSize = (int)(Runtime.getRuntime().maxMemory() / 1024L) / 10;
      BitmapCacheMap bitmapCache = new BitmapCacheMap(cacheSize, 2);
      WebSearcher searcher = new WebSearcher();
      searcher.mSearchEnginesManagerWrapper = new HashMap<>();
      searcher.mUrlLoader = resources;
      searcher.mSearchReportManager = dialogBuilder;
      searcher.mTabScopedGroup = transformerFactory;
      searcher.mClidProvider = bitmapCache;
      loader.callback = new MapiClientImpl(searcher);
      this.mWebsiteIconLoader = loader;
      // Reset here so a fragment created again after onDestroy can load data again.
      this.mDestroyed = false;
      this.mNotificationsEnabled = new WebsiteNotificationSwitchItem(this);
      // Wires the master switch row to mBooleanPreferenceChangedListener.
      SwitchPreferenceViewHolderProvider providerSwitch = new SwitchPreferenceViewHolderProvider(0);
      providerSwitch.mOnCheckedChangedListener = this.mBooleanPreferenceChangedListener;
      this.mViewHolderProviderFactory.registerProvider(WebsiteNotificationSwitchItem.class, providerSwitch);
      this.mResetNotificationSettings = new SimplePreferenceItem();
      this.mResetNotificationSettings.mTitle = this.getString(R.string.bro_settings_website_notification_clear_permissions_button_text);
      PreferenceViewHolderProvider providerSimple = new PreferenceViewHolderProvider();
      providerSimple.mOnPreferenceItemClickListener = this.mOnPreferenceItemClickListener;
      // Registered under the item's runtime class, so rows are looked up by that exact class.
      this.mViewHolderProviderFactory.registerProvider(this.mResetNotificationSettings.getClass(), providerSimple);
      this.mBlockedCategory = new CategoryPreferenceItem();
      this.mAllowedCategory = new CategoryPreferenceItem();
      TextPreferenceViewHolderProvider providerText = new TextPreferenceViewHolderProvider(1);
      this.mViewHolderProviderFactory.registerProvider(CategoryPreferenceItem.class, providerText);
      // Every provider is registered before the first load, so updateList can bind each row type.
      this.requestData();
      // A permission dialog already held by the child fragment manager gets its listener set
      // again, because the new fragment instance has new callback objects.
      WebsiteNotificationPermissionDialogFragment fragment = (WebsiteNotificationPermissionDialogFragment)this.getChildFragmentManager().findFragmentByTag("com.yandex.browser.preferences.websitenotifications.WebsiteNotificationPermissionDialogFragment");
      if (fragment != null) {
         fragment.mContentSettingSetListener = this.mPermissionContentSettingSetListener;
      }
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only request code 1 triggers a refresh; resultCode and data are not checked.
      if (requestCode == 1) {
         this.requestData();
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Runs before onActivityCreated, so the adapter and decorator exist when updateList first
      // uses them.
      ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.bro_settings_website_notification_preferences_fragment, container, false);
      RecyclerView list = contentView.findViewById(R.id.bro_notification_preferences_list);
      this.getContext();
      list.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
      this.mPreferenceItemAdapter = new InfoListAdapter(this.mViewHolderProviderFactory);
      int color = ContextCompat.getColor(this.getActivity(), R.color.bro_settings_item_background_pressed);
      ColorDrawable colorDrawable = new ColorDrawable(color);
      this.mSimpleDecorator = new SimpleDecorator(colorDrawable, 0);
      list.addItemDecoration(this.mSimpleDecorator);
      // No item animator, so each full rebind redraws without change animations.
      list.setItemAnimator(null);
      list.setAdapter(this.mPreferenceItemAdapter);
      return contentView;
   }

   @Override
   public final void onDestroy() {
      // Set first, so site results that arrive after this point are ignored by updateList.
      this.mDestroyed = true;
      ReportEventBuilder iconLoader = this.mWebsiteIconLoader;
      if (iconLoader != null) {
         // Gets back the WebSearcher that onActivityCreated wrapped in MapiClientImpl, which holds
         // the running tasks and the bitmap cache.
         WebSearcher searcher = (WebSearcher)((MapiClientImpl)iconLoader.callback).baseClient;
         // Cancels the icon loads still running and reports them as failed.
         ArrayList tasks = new ArrayList<>(((HashMap)searcher.mSearchEnginesManagerWrapper).values());
         // Loops over a copy of the task map's values, so changes to the map during the loop do
         // not affect it.
         for (Object task : tasks) {
            CameraApi bitmapFetcher = ((ImageLoader$ImageLoaderTask)task).bitmapFetcher;
            DashboardRequestTaskOld request = (DashboardRequestTaskOld)bitmapFetcher.mCameraCaptureSessionMarshaller;
            // Tasks without a pending request are skipped; the others are cancelled and their
            // listener is cleared so nothing is delivered later.
            if (request != null) {
               request.cancel();
               ImageLoadListener listener = (ImageLoadListener)bitmapFetcher.mCameraParams;
               if (listener != null) {
                  LoadImageRequest imageRequest = (LoadImageRequest)bitmapFetcher.mCameraTypeChecker;
                  // A listener that is still attached is told the load failed before it is
                  // detached.
                  WebSearcher.notifyLoadFailed((WebSearcher)listener.owner, imageRequest, 3);
               }
               bitmapFetcher.mCameraParams = null;
            }
         }
         // Replaces the cache with an empty one and releases the old one in the background.
         LruCache oldCache = (BitmapCacheMap)searcher.mClidProvider;
         int maxSize = oldCache.maxSize();
         // The new cache keeps the old maximum size, so later loads have the same budget.
         searcher.mClidProvider = new BitmapCacheMap(maxSize, 2);
         // The old cache is handed off to run on the shared thread pool instead of on this thread.
         AsyncTask.THREAD_POOL_EXECUTOR.execute(new BitmapCacheTrimTask(oldCache, 23));
      }

      // Called after the loader teardown, at the end of the method.
      super.onDestroy();
   }
}
