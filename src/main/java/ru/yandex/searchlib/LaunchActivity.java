/*
 * Handles the launching Android intent by passing its URI to a registered deep-link handler, then
 * finishes the activity. onCreate processes the starting intent and finishes at once, while
 * onNewIntent processes later intents without finishing. Handlers come from the shared
 * DeepLinkHandlerManager and are looked up by URI authority, and only for the "searchlib" scheme.
 */
package ru.yandex.searchlib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.ComponentsUsage;

import ru.yandex.searchlib.deeplinking.DeepLinkHandler;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManager;

public class LaunchActivity extends Activity {
   /**
    * Intents without data, with another scheme or with an unregistered authority are dropped
    * without any action.
    */
   public final void handleLaunchIntent(Intent intent) {
      Uri data = intent.getData();
      if (data != null) {
         BackgroundLoggerWrapper wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
         DeepLinkHandlerManager deepLinkHandlerManager = SearchLibCommon.impl().mDeepLinkHandlerManager;
         String scheme = data.getScheme();
         String authority = data.getAuthority();
         DeepLinkHandler handler;
         // Only "searchlib" links are resolved, by their authority.
         if ("searchlib".equals(scheme)) {
            data.toString();
            handler = (DeepLinkHandler) deepLinkHandlerManager.handlers.get(authority);
         } else {
            handler = null;
         }
         if (handler != null) {
            Bundle extras = intent.getExtras();
            Rect sourceBounds = intent.getSourceBounds();
            // Source bounds are added under "intent_source_bounds", and a new Bundle is created
            // when the intent had no extras; without bounds, extras pass through unchanged,
            // possibly null.
            if (extras != null && sourceBounds != null) {
               extras.putParcelable("intent_source_bounds", sourceBounds);
            } else if (sourceBounds != null) {
               extras = new Bundle();
               extras.putParcelable("intent_source_bounds", sourceBounds);
            }

            handler.handle(this, data, extras);
            return;
         }
         data.toString();
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Called before super.onCreate.
      ComponentsUsage.setComponentsUsed();
      super.onCreate(savedInstanceState);
      this.handleLaunchIntent(this.getIntent());
      // Finishes whether or not a handler was found.
      this.finish();
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      this.handleLaunchIntent(intent);
   }
}
