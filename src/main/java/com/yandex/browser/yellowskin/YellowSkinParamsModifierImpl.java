/*
 * Rewrites tab load parameters for URIs whose scheme is yellowskin. tryModify checks the scheme
 * and uses YellowSkinUriHandler to turn the URI into a Bundle of browser-fragment extras. A
 * non-empty bundle then goes to applyYellowSkinParams, which acts only when the skin mode in the
 * bundle is YELLOW. In that case it replaces the target URI with the one carried in the bundle and
 * attaches a VersionedYellowSkinParams built from the style and flag entries. Both methods change
 * the passed LoadUriParams in place and return nothing.
 */
package com.yandex.browser.yellowskin;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.lib.tab.params.LoadUriParams;

import ru.yandex.searchplugin.browser.SkinMode;
import ru.yandex.searchplugin.navigation.SearchAppIntentUtils;
import ru.yandex.searchplugin.web.uri.YellowSkinUriHandler;
import ru.yandex.searchplugin.yabrowser.BrowserFragmentIntentBuilder;
import ru.yandex.searchplugin.yabrowser.FullscreenMode;

public final class YellowSkinParamsModifierImpl {
   public final SearchAppIntentUtils intentUtils;

   public YellowSkinParamsModifierImpl(SearchAppIntentUtils intentUtils) {
      this.intentUtils = intentUtils;
   }

   /**
    * Does nothing for a null bundle, or when the skin mode is missing, invalid or not YELLOW.
    */
   public final void applyYellowSkinParams(Bundle bundle, LoadUriParams uriParams) {
      if (bundle != null) {
         // Enum args are stored as ordinals; a missing or out-of-range value falls back to the default.
         SkinMode skinMode = null;
         if (bundle.containsKey("BrowserFragment.YELLOW_SKIN_ARG")) {
            int skinModeIndex = bundle.getInt("BrowserFragment.YELLOW_SKIN_ARG", -1);
            // The -1 default comes back when the key holds no int. An out-of-range ordinal, such
            // as 5 when fewer constants exist, also leaves skinMode null.
            if (skinModeIndex != -1) {
               SkinMode[] skinModes = SkinMode.class.getEnumConstants();
               if (skinModeIndex >= 0 && skinModeIndex < skinModes.length) {
                  skinMode = skinModes[skinModeIndex];
               }
            }
         }
         // A null skinMode is never YELLOW, so bad or missing modes leave uriParams unchanged.
         if (skinMode == SkinMode.YELLOW) {
            boolean ptrDisabled = bundle.getBoolean("BrowserFragment.PTR_DISABLED_ARG", false);
            // Fullscreen mode uses the same ordinal rules and falls back to NONE.
            FullscreenMode fullscreenMode = FullscreenMode.NONE;
            if (bundle.containsKey("BrowserFragment.FULLSCREEN_MODE_ARG")) {
               int fullscreenModeIndex = bundle.getInt("BrowserFragment.FULLSCREEN_MODE_ARG", -1);
               if (fullscreenModeIndex != -1) {
                  FullscreenMode[] fullscreenModes = FullscreenMode.class.getEnumConstants();
                  if (fullscreenModeIndex >= 0 && fullscreenModeIndex < fullscreenModes.length) {
                     fullscreenMode = fullscreenModes[fullscreenModeIndex];
                  }
               }
            }
            // Any mode other than NONE turns fullscreen on. Only this boolean is passed on, not
            // the specific mode.
            boolean enableFullscreenMode = fullscreenMode != FullscreenMode.NONE;
            boolean fullscreenCollapsedButton = bundle.getBoolean("BrowserFragment.FULLSCREEN_COLLAPSED_BNT_ARG", false);
            boolean fullscreenHiddenButton = bundle.getBoolean("BrowserFragment.FULLSCREEN_HIDDEN_BNT_ARG", false);
            String targetTab = bundle.getString("BrowserFragment.TARGET_TAB_ARG", null);
            // getParcelable gives null when URI_ARG is absent, and that null then becomes the
            // target.
            Uri uri = (Uri)bundle.getParcelable("BrowserFragment.URI_ARG");
            uriParams.mTarget = uri;
            ru.yandex.searchplugin.persistent.YellowSkinStyle yellowSkinStyle = (ru.yandex.searchplugin.persistent.YellowSkinStyle)bundle.getParcelable("BrowserFragment.STYLE_ARG");
            // Each style field is copied into a VersionedYellowSkinStyle. With no STYLE_ARG the
            // style is null, but the pull-to-refresh, fullscreen, button and target-tab values are
            // still passed.
            uriParams.mYellowSkinParams = new VersionedYellowSkinParams(yellowSkinStyle != null ? new VersionedYellowSkinStyle(yellowSkinStyle.mToolbarBackgroundColor, yellowSkinStyle.mToolbarTextColor, yellowSkinStyle.mToolbarButtonsColor, yellowSkinStyle.mToolbarInputColor, yellowSkinStyle.mIsLightStatusBar, yellowSkinStyle.mWebViewBackgroundColor) : null, ptrDisabled, enableFullscreenMode, fullscreenCollapsedButton, fullscreenHiddenButton, targetTab);
         }

      }
   }

   public final void tryModify(LoadUriParams uriParams) {
      Uri uri = uriParams.mTarget;
      // Calling equalsIgnoreCase on the constant handles a null scheme by returning false, so
      // relative URIs are skipped.
      if ("yellowskin".equalsIgnoreCase(uri.getScheme())) {
         BrowserFragmentIntentBuilder builder = YellowSkinUriHandler.createBrowserFragmentIntentBuilder(uri);
         Bundle args;
         // With no builder from the handler, an empty Bundle is used, and the check below then
         // skips applying.
         if (builder == null) {
            args = new Bundle();
         } else {
            args = builder.assembleExtras();
         }

         // Empty extras carry no skin mode, so there is nothing to apply.
         if (!args.isEmpty()) {
            this.applyYellowSkinParams(args, uriParams);
         }
      }

   }
}
