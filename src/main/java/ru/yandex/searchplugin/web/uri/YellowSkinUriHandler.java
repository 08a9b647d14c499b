/*
 * Opens "yellowskin" deeplinks as a yellow-skinned browser fragment.
 * createBrowserFragmentIntentBuilder turns the "url" query value and its optional styling, status
 * bar, fullscreen and tab parameters into a BrowserFragmentIntentBuilder. handleUri then adds the
 * source and referrer from the extras, builds the fragment Intent, and wraps it in a launch Intent
 * for the main activity. That launch Intent can also be told to return to MORDA and clear the
 * stack above it. URIs without a url are NOT_HANDLED; all others end as HANDLED_IN_BROWSER.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.uri.handler.ContextfulUriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.browser.SkinMode;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.yabrowser.BrowserFragmentIntentBuilder;
import ru.yandex.searchplugin.yabrowser.FullscreenMode;

public final class YellowSkinUriHandler extends ContextfulUriHandler {
    public YellowSkinUriHandler(Context context) {
        super(context);
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"yellowskin"};
    }

    /**
     * Needs no Context and returns null when "url" is missing or empty, which handleUri turns into
     * NOT_HANDLED.
     */
    public static BrowserFragmentIntentBuilder createBrowserFragmentIntentBuilder(Uri deeplink) {
        String url = UriUtils.getQueryParameterSafe(deeplink, "url");
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        FullscreenMode result;
        BrowserFragmentIntentBuilder builder = new BrowserFragmentIntentBuilder();
        builder.mUri = Device.convertLinkToUri(url);
        builder.mSkinMode = SkinMode.YELLOW;
        String noredir = UriUtils.getQueryParameterSafe(deeplink, "noredir");
        // A missing or empty noredir leaves the builder's default unchanged instead of forcing it
        // off.
        if (!TextUtils.isEmpty(noredir)) {
            builder.mNoredir = Device.paramIsOn(noredir);
        }
        String backgroundColor = UriUtils.getQueryParameterSafe(deeplink, "background_color");
        if (!TextUtils.isEmpty(backgroundColor)) {
            // Each colour is set only when present and is passed through Uri.decode; absent
            // colours keep the builder defaults.
            builder.mToolbarBackgroundColor = Uri.decode(backgroundColor);
        }
        String textColor = UriUtils.getQueryParameterSafe(deeplink, "text_color");
        if (!TextUtils.isEmpty(textColor)) {
            builder.mToolbarTextColor = Uri.decode(textColor);
        }
        String buttonsColor = UriUtils.getQueryParameterSafe(deeplink, "buttons_color");
        if (!TextUtils.isEmpty(buttonsColor)) {
            builder.mToolbarButtonsColor = Uri.decode(buttonsColor);
        }
        String omniboxColor = UriUtils.getQueryParameterSafe(deeplink, "omnibox_color");
        if (!TextUtils.isEmpty(omniboxColor)) {
            builder.mToolbarInputColor = Uri.decode(omniboxColor);
        }
        String webViewBackgroundColor = UriUtils.getQueryParameterSafe(deeplink, "webViewBackgroundColor");
        if (!TextUtils.isEmpty(webViewBackgroundColor)) {
            builder.mWebViewBackgroundColor = Uri.decode(webViewBackgroundColor);
        }
        // This parameter can only switch pull-to-refresh off; a missing or off value leaves the
        // default.
        if (Device.paramIsOn(UriUtils.getQueryParameterSafe(deeplink, "ptr_disabled"))) {
            builder.mPtrDisabled = true;
        }
        StatusBarParseResult statusBar = parseStatusBarParam(UriUtils.getQueryParameterSafe(deeplink, "status_bar_theme"));
        // Results are compared by reference. UNKNOWN_THEME and DARK_THEME both carry false, so
        // this identity check keeps a missing or unknown theme from forcing a dark status bar.
        if (statusBar != StatusBarParseResult.UNKNOWN_THEME) {
            builder.mIsLightStatusBar = statusBar.mIsLightStatusBar;
        }
        // The value must equal a FullscreenMode key exactly, case-sensitively; for example,
        // fullscreenMode=foo with no key "foo" falls back to NONE, just as a missing parameter
        // does.
        String startFullscreen = UriUtils.getQueryParameterSafe(deeplink, "fullscreenMode");
        if (startFullscreen != null) {
            result = null;
            for (FullscreenMode mode : FullscreenMode.values()) {
                if (TextUtils.equals(mode.key, startFullscreen)) {
                    result = mode;
                    break;
                }
            }
            if (result == null) {
                result = FullscreenMode.NONE;
            }
        } else {
            result = FullscreenMode.NONE;
        }
        builder.mFullscreenMode = result;
        // Unlike the optional fields above, both button flags are always assigned from paramIsOn.
        builder.mFullscreenCollapsedBnt = Device.paramIsOn(UriUtils.getQueryParameterSafe(deeplink, "fullscreenCollapsedBnt"));
        builder.mFullscreenHiddenBnt = Device.paramIsOn(UriUtils.getQueryParameterSafe(deeplink, "fullscreenHiddenBnt"));
        String targetTab = UriUtils.getQueryParameterSafe(deeplink, "target_tab");
        if (!TextUtils.isEmpty(targetTab)) {
            builder.mTargetTab = targetTab;
        }
        return builder;
    }

    @Override
    public final UriHandlerResult handleUri(Uri uri, Bundle extras) {
        BrowserFragmentIntentBuilder builder = createBrowserFragmentIntentBuilder(uri);
        if (builder == null) {
            return UriHandlerResult.NOT_HANDLED;
        }
        // Bundle.getInt gives 0 when the extra is missing, so the builder source is 0 in that
        // case.
        builder.mSource = extras.getInt("EXTRA_URI_HANDLER_FROM");
        String referer = extras.getString("EXTRA_URI_HANDLER_REFERER", null);
        if (referer != null) {
            builder.mReferrer = referer;
        }
        int from = extras.getInt("EXTRA_URI_HANDLER_FROM");
        Intent intent = builder.build(this.mContext);
        // Only the exact value "1" asks to discard the back stack.
        boolean dropBackStack = "1".equals(UriUtils.getQueryParameterSafe(uri, "discard_activity_backstack"));
        String backTo = UriUtils.getQueryParameterSafe(uri, "back_to");
        // back_to counts only when it equals MORDA, in any letter case; any other value is treated
        // as absent, which skips the scroll target and the stack clearing.
        if (!"MORDA".equalsIgnoreCase(backTo)) {
            backTo = null;
        }
        Bundle mordaExtras = null;
        if (backTo != null) {
            // mordaExtras stays null unless back_to is MORDA and back_scroll_to is non-empty.
            String scrollTo = UriUtils.getQueryParameterSafe(uri, "back_scroll_to");
            if (!TextUtils.isEmpty(scrollTo)) {
                mordaExtras = new Bundle();
                mordaExtras.putString("ARG_SCROLL_TO", scrollTo);
                if (mordaExtras.getBoolean("ARG_REQUEST_SUGGEST_VIEW")) {
                    mordaExtras.getString("ARG_SOURCE_SCOPE");
                }
            }
        }
        Intent launchIntent = null;
        // Unless from is 12 and a back-stack drop was requested, the shared Device helper builds
        // the launch Intent. Otherwise an explicit ACTION_MORDA Intent to
        // YandexBrowserMainActivity carries the browser Intent as EXTRA_TARGET_INTENT.
        if (from != 12 || !dropBackStack) {
            launchIntent = Device.getMainActivityLaunchIntent(this.mContext, from, intent, mordaExtras);
        } else {
            intent.putExtra("EXTRA_URI_HANDLER_FROM", from);
            launchIntent = new Intent(this.mContext, YandexBrowserMainActivity.class);
            launchIntent.putExtra("ybma_intent_source", "SearchAppHost_LaunchIntent");
            launchIntent.setAction("ru.yandex.searchplugin.ACTION_MORDA");
            launchIntent.putExtra("EXTRA_TARGET_INTENT", intent);
            launchIntent.putExtra("EXTRA_MORDA_DATA_BUNDLE", mordaExtras);
        }
        // Clid info goes onto the outer launch Intent, whichever branch built it.
        Device.copyClidInfo(extras, launchIntent);
        if (backTo != null) {
            // Returning to MORDA also asks for all tabs to close.
            launchIntent.putExtra("EXTRA_CLOSE_ALL_TABS", true);
            // Intent.FLAG_ACTIVITY_CLEAR_TOP
            launchIntent.addFlags(67108864);
        }
        Device.safeStartActivity(this.mContext, launchIntent, true);
        // HANDLED_IN_BROWSER is returned whether or not safeStartActivity succeeded.
        return UriHandlerResult.HANDLED_IN_BROWSER;
    }

    /**
     * Matching is exact and case-sensitive: "dark" gives DARK_THEME and "light" gives LIGHT_THEME,
     * while null, "" or "Dark" give UNKNOWN_THEME.
     */
    private static StatusBarParseResult parseStatusBarParam(String param) {
        StatusBarParseResult result = StatusBarParseResult.UNKNOWN_THEME;
        if (!TextUtils.isEmpty(param)) {
            if (param.equals("dark")) {
                return StatusBarParseResult.DARK_THEME;
            }
            if (param.equals("light")) {
                return StatusBarParseResult.LIGHT_THEME;
            }
        }
        return result;
    }

    /**
     * Callers compare the three shared instances by reference, so a new instance with the same
     * flag is never treated as equal to one of them.
     */
    public static final class StatusBarParseResult {
        public static final StatusBarParseResult LIGHT_THEME = new StatusBarParseResult(true);
        public static final StatusBarParseResult DARK_THEME = new StatusBarParseResult(false);
        public static final StatusBarParseResult UNKNOWN_THEME = new StatusBarParseResult(false);
        public final boolean mIsLightStatusBar;

        public StatusBarParseResult(boolean isLightStatusBar) {
            this.mIsLightStatusBar = isLightStatusBar;
        }
    }
}
