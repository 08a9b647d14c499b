/*
 * Collects optional browser-screen settings in public fields and turns them into an Intent whose
 * extras Bundle carries them under string keys. Callers set the fields, then call build, which
 * targets a component in the caller's package and attaches the bundle from assembleExtras. Enum
 * settings travel as ordinals, with a default when null. Toolbar colors are sent only as one
 * parsed style object, and only when all four and the status-bar flag are present.
 */
package ru.yandex.searchplugin.yabrowser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ru.yandex.searchplugin.browser.SkinMode;
import ru.yandex.searchplugin.persistent.YellowSkinStyle;

public final class BrowserFragmentIntentBuilder {

    public Uri mUri;
    public String mReferrer;
    public LocalHtmlArgs mHtmlArgs;
    public int mSource;
    public boolean mNoredir = false;
    public String mWebViewBackgroundColor;
    public SkinMode mSkinMode;
    public String mTargetTab;
    public String mToolbarBackgroundColor;
    public String mToolbarTextColor;
    public String mToolbarButtonsColor;
    public String mToolbarInputColor;
    public boolean mPtrDisabled = false;
    public FullscreenMode mFullscreenMode;
    public boolean mFullscreenCollapsedBnt = false;
    /**
     * Boxed so that null means not set; the toolbar style is built only when this is non-null.
     */
    public Boolean mIsLightStatusBar = null;
    public boolean mFullscreenHiddenBnt = false;

    /**
     * A null uri, html args, referrer or target tab is left out of the bundle, as is an unbuilt
     * style, while booleans, source and enum ordinals are always written.
     */
    public final Bundle assembleExtras() {
        final Bundle args = new Bundle();
        if (mUri != null) {
            args.putParcelable("BrowserFragment.URI_ARG", mUri);
        }
        args.putBoolean("BrowserFragment.NOREDIR_ARG", mNoredir);
        if (mHtmlArgs != null) {
            args.putParcelable("BrowserFragment.LOCAL_HTML_ARG", mHtmlArgs);
        }
        if (mReferrer != null) {
            args.putString("BrowserFragment.REFERER_ARG", mReferrer);
        }
        args.putInt("BrowserFragment.SOURCE_ARG", mSource);
        SkinMode skinMode = mSkinMode;
        if (skinMode == null) {
            skinMode = SkinMode.BROWSER;
        }
        // Stored as an ordinal, so reordering SkinMode constants changes what a receiver decodes;
        // null falls back to BROWSER.
        args.putInt("BrowserFragment.YELLOW_SKIN_ARG", skinMode.ordinal());
        args.putBoolean("BrowserFragment.PTR_DISABLED_ARG", mPtrDisabled);
        FullscreenMode fullscreenMode = mFullscreenMode;
        if (fullscreenMode == null) {
            fullscreenMode = FullscreenMode.NONE;
        }
        // Same ordinal encoding as the skin mode; null becomes NONE.
        args.putInt("BrowserFragment.FULLSCREEN_MODE_ARG", fullscreenMode.ordinal());
        args.putBoolean("BrowserFragment.FULLSCREEN_COLLAPSED_BNT_ARG", mFullscreenCollapsedBnt);
        if (mTargetTab != null) {
            args.putString("BrowserFragment.TARGET_TAB_ARG", mTargetTab);
        }

        YellowSkinStyle skinStyle = null;

        // The labeled block lets a bad color exit without building a style. All four toolbar
        // colors must be non-empty and the status-bar flag set, so a missing input color means no
        // STYLE_ARG at all.
        parseStyle:
        if (!TextUtils.isEmpty(mToolbarBackgroundColor)
                && !TextUtils.isEmpty(mToolbarTextColor)
                && !TextUtils.isEmpty(mToolbarButtonsColor)
                && !TextUtils.isEmpty(mToolbarInputColor)
                && mIsLightStatusBar != null) {
            int toolbarBackgroundColor;
            int toolbarTextColor;
            int toolbarButtonsColor;
            int toolbarInputColor;
            try {
                // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB"; a failure on any
                // of the four aborts the whole style.
                toolbarBackgroundColor = Color.parseColor(mToolbarBackgroundColor);
                toolbarTextColor = Color.parseColor(mToolbarTextColor);
                toolbarButtonsColor = Color.parseColor(mToolbarButtonsColor);
                toolbarInputColor = Color.parseColor(mToolbarInputColor);
            } catch (IllegalArgumentException e) {
                // an invalid toolbar color leaves the style unset
                break parseStyle;
            }

            // The web view background is optional: null or unparsable leaves it null while the
            // toolbar style is still built.
            Integer webViewBackgroundColor = null;
            if (mWebViewBackgroundColor != null) {
                try {
                    webViewBackgroundColor = Color.parseColor(mWebViewBackgroundColor);
                } catch (IllegalArgumentException e) { /* ignore */ }
            }

            skinStyle = new YellowSkinStyle(
                    toolbarBackgroundColor,
                    toolbarTextColor,
                    toolbarButtonsColor,
                    toolbarInputColor,
                    mIsLightStatusBar.booleanValue(),
                    webViewBackgroundColor
            );
        }

        if (skinStyle != null) {
            args.putParcelable("BrowserFragment.STYLE_ARG", skinStyle);
        }
        args.putBoolean("BrowserFragment.FULLSCREEN_HIDDEN_BNT_ARG", mFullscreenHiddenBnt);

        // Always written as 0; no field controls it.
        args.putInt("BrowserFragment.LINK_OPENING_MODE_ARG", 0);

        return args;
    }

    @NonNull
    public final Intent build(@NonNull final Context ctx) {
        final Intent intent = new Intent();
        // The component uses the caller's own package name with the plain class name
        // "BrowserFragment".
        intent.setComponent(new ComponentName(ctx.getPackageName(),
                "BrowserFragment"));
        intent.putExtras(assembleExtras());
        return intent;
    }
}
