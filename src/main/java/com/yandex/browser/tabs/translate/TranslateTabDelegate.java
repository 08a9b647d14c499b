/*
 * Routes tab callbacks either to the base EmptyTabTitle behaviour or to a wrapped object,
 * depending on the classId fixed at construction. For a StandaloneTab, load events pass the tab's
 * loading progress state to its title-manager listener. Title, security and URL updates change the
 * tab's shared WebTabTitle first and then notify that listener with a change code. A long press
 * builds a context menu through the tab's menu controller, strategy and builder, and shows it only
 * when at least one item was added. For classId 0, only the new-tab and navigation-ignore
 * questions consult the wrapped URL loading delegate; every other callback uses the base class.
 */
package com.yandex.browser.tabs.translate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.customtab.CustomTabActivityTitleManager$TabListener;
import com.yandex.browser.customtab.CustomTabWebPageContextMenuController;
import com.yandex.browser.customtab.CustomTabWebPageContextMenuController$1;
import com.yandex.browser.fullscreen.FullscreenController;
import com.yandex.browser.lib.tab.params.group.StandaloneTabGroupId;
import com.yandex.browser.navigation.NavigationData;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda2;
import com.yandex.browser.singletab.StandaloneTab;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.EmptyTabTitle;
import com.yandex.browser.tabs.FinishOnClose;
import com.yandex.browser.tabs.components.WebTabStartupParams;
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent;
import com.yandex.browser.tabs.content.WebTabTitle;
import com.yandex.browser.ui.popup.menu.PhoneContextMenu$Builder;
import com.yandex.browser.ui.popup.menu.base.LinkWrapper;
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem;
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory;
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.images.DrawableProvider;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.chromium.chrome.browser.contextmenu.ContextMenuActions;
import org.chromium.components.embedder_support.contextmenu.ContextMenuParams;
import org.chromium.components.embedder_support.contextmenu.ExtensionContextMenuItemInfo;
import org.chromium.components.embedder_support.util.UrlUtilities;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;
import org.chromium.url.Parsed;

import ru.yandex.mt.image_tracker.FrameMeta;
import com.yandex.webview.wrapper.core.WebViewPageApi$UrlLoadingDelegate;

/**
 * One delegate class with two behaviours chosen by classId. webClientDelegate must match it: a
 * URL loading delegate for 0, a StandaloneTab for 1, or the casts below throw ClassCastException on first use.
 * Most methods fall back to the base class for any classId but 1; shouldAddNewTab instead treats
 * every classId but 0 as a StandaloneTab.
 */
public final class TranslateTabDelegate extends EmptyTabTitle {
    // Selects the behaviour: 0 wraps a URL loading delegate, 1 wraps a StandaloneTab
    public final int classId;
    /**
     * Set once in the constructor and never reassigned, so one instance keeps a single behaviour
     * for its whole life; each branch casts it without an instanceof check.
     */
    public final Object webClientDelegate;

    /**
     * The base constructor always receives 1, whatever classId is passed here.
     */
    public TranslateTabDelegate(Object webClientDelegate, int classId) {
        super(1);
        this.classId = classId;
        this.webClientDelegate = webClientDelegate;
    }

    @Override
    public final boolean isFullscreenForTabOrPending() {
        // In the standalone branch, fullscreen is reported only when a FullscreenController is
        // present and its state says fullscreen. An absent Optional yields false instead of
        // deferring to the base class.
        switch (this.classId) {
            case 1:
                Optional optional = ((StandaloneTab) this.webClientDelegate).mFullscreenController;
                return optional.isPresent() && ((FullscreenController) optional.get()).mFullscreenState.isFullscreen();
            default:
                return super.isFullscreenForTabOrPending();
        }
    }

    @Override
    public final boolean isSyncable() {
        switch (this.classId) {
            case 1:
                // Standalone tabs are never reported as syncable.
                return false;
            default:
                return super.isSyncable();
        }
    }

    @Override
    public final BaseTabComponent onAddNewTab(LoadUrlParams loadUrlParams, WebTabStartupParams webTabStartupParams) {
        switch (this.classId) {
            case 1:
                ((StandaloneTab) this.webClientDelegate).mTab.loadUrl(loadUrlParams);
                // The URL is loaded into the existing standalone tab, so no new tab component is
                // created and null is returned.
                return null;
            default:
                return super.onAddNewTab(loadUrlParams, webTabStartupParams);
        }
    }

    @Override
    public final void onLoadProgressChanged(ChromiumTab chromiumTab) {
        switch (this.classId) {
            case 1:
                StandaloneTab standaloneTab = (StandaloneTab) this.webClientDelegate;
                CustomTabActivityTitleManager$TabListener listener = standaloneTab.mListener;
                // With no listener attached, progress updates are dropped without error.
                if (listener != null) {
                    listener.onLoadingProgressUpdate(chromiumTab.mLoadingProgressState);
                }
                return;
            default:
                super.onLoadProgressChanged(chromiumTab);
                return;
        }
    }

    @Override
    public final void onLoadStarted(ChromiumTab chromiumTab) {
        switch (this.classId) {
            case 1:
                StandaloneTab standaloneTab = (StandaloneTab) this.webClientDelegate;
                // Once destroy has been called, the start notification is suppressed. The progress
                // and stop callbacks have no such check and still reach the listener.
                if (standaloneTab.mDestroyCalled) {
                    return;
                }
                CustomTabActivityTitleManager$TabListener listener = standaloneTab.mListener;
                if (listener != null) {
                    listener.onLoadingProgressStart(chromiumTab.mLoadingProgressState);
                    return;
                }
                return;
            default:
                super.onLoadStarted(chromiumTab);
                return;
        }
    }

    @Override
    public final void onLoadStopped(ChromiumTab chromiumTab) {
        switch (this.classId) {
            case 1:
                StandaloneTab standaloneTab = (StandaloneTab) this.webClientDelegate;
                CustomTabActivityTitleManager$TabListener listener = standaloneTab.mListener;
                if (listener != null) {
                    listener.onLoadingProgressFinish(chromiumTab.mLoadingProgressState);
                }
                return;
            default:
                super.onLoadStopped(chromiumTab);
                return;
        }
    }

    @Override
    public final void onShowContextMenu(ContextMenuActions contextMenuActions, ContextMenuParams contextMenuParams) {
        ContextMenuItem item;
        switch (this.classId) {
            case 1:
                StandaloneTab standaloneTab = (StandaloneTab) this.webClientDelegate;
                CustomTabWebPageContextMenuController customTabWebPageContextMenuController = standaloneTab.mContextMenuController;
                WebContents webContents = standaloneTab.mTab.getWebContents();
                String title = standaloneTab.mTitle.mTitle;
                RTMLibRTReporter$$ExternalSyntheticLambda2 contextMenuListener = standaloneTab.mContextMenuListener;
                FinishOnClose finishOnClose = customTabWebPageContextMenuController.mMenuItemFactory;
                StandaloneTabGroupId standaloneTabGroupId = customTabWebPageContextMenuController.mTabGroupId;
                ContextMenuStrategy contextMenuStrategy = customTabWebPageContextMenuController.mStrategy;
                PhoneContextMenuBuilderFactory phoneContextMenuBuilderFactory = customTabWebPageContextMenuController.mMenuBuilderFactory;
                Activity activity = customTabWebPageContextMenuController.mActivity;
                // The builder collects items in the order they are added below, and nothing is
                // shown until create() and show() run at the end.
                PhoneContextMenu$Builder builder = phoneContextMenuBuilderFactory.createContextMenuBuilderWithIcons(activity);
                // Read from the activity's launch intent, defaulting to false when absent. When
                // true, the items that hand content to other screens (open in browser, find
                // similar, open image) are left out, while the copy, save and share items stay.
                boolean booleanExtra = activity.getIntent().getBooleanExtra("EXTRA_PWA", false);
                GURL linkUrl = contextMenuParams.mLinkUrl;
                GURL srcUrl = contextMenuParams.mSrcUrl;
                // getValidSpecOrEmpty gives an empty spec for an invalid URL, so an invalid link
                // and a missing link both skip all link items.
                if (!TextUtils.isEmpty(linkUrl.getValidSpecOrEmpty())) {
                    // Dereferences the share delegate, so a null one throws NullPointerException
                    // here before any link item is added.
                    customTabWebPageContextMenuController.mShareDelegate.getClass();
                    Context context = contextMenuStrategy.context;
                    if (!booleanExtra) {
                        item = new ContextMenuItem(context.getString(R.string.alias_web_tab_link_context_actions_open_in_yandex_browser), R.string.alias_web_tab_link_context_actions_open_in_yandex_browser, 0, contextMenuStrategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_browser), true);
                        builder.addItem(item);
                    }
                    ContextMenuItem actionCopyUrl = contextMenuStrategy.actionCopyUrl();
                    builder.addItem(actionCopyUrl);
                    if (!TextUtils.isEmpty(contextMenuParams.mLinkText)) {
                        builder.addItem(contextMenuStrategy.actionCopyLinkText());
                    }
                    // Save link needs both file download support in Config and a link scheme
                    // accepted by DaggerKt. The link spec is parsed into an Android Uri for that
                    // check.
                    if (Config.isFileDownloadSupported() && DaggerKt.isDownloadSupportedForScheme(Uri.parse(linkUrl.getSpec()))) {
                        item = new ContextMenuItem(context.getString(R.string.bro_web_tab_image_context_actions_save_link), R.string.bro_web_tab_image_context_actions_save_link, 0, contextMenuStrategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_download), true);
                        builder.addItem(item);
                    }
                    item = new ContextMenuItem(context.getString(R.string.bro_web_tab_link_context_actions_share_url_v2), R.string.bro_web_tab_link_context_actions_share_url_v2, 0, contextMenuStrategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_share), true);
                    builder.addItem(item);
                }
                // An image that is also a link gets both the link items above and these image
                // items in the same menu.
                if (contextMenuParams.mIsImage) {
                    if (Config.isFileDownloadSupported()) {
                        item = new ContextMenuItem(contextMenuStrategy.context.getString(R.string.bro_web_tab_image_context_actions_save_image), R.string.bro_web_tab_image_context_actions_save_image, 0, contextMenuStrategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_download), true);
                        builder.addItem(item);
                    }
                    if (!booleanExtra) {
                        contextMenuStrategy.getClass();
                        // Find similar takes its label and icon from the menu item factory's
                        // activity through DrawableProvider, not from the strategy's context and
                        // getDrawableIcon like the other items.
                        Context factoryContext = finishOnClose.mActivity;
                        Drawable drawable = DrawableProvider.getDrawable(factoryContext, R.drawable.bro_common_context_menu_with_icons_imagesearch);
                        item = new ContextMenuItem(factoryContext.getString(R.string.bro_web_tab_image_context_actions_find_similar_v2), R.string.bro_web_tab_image_context_actions_find_similar, 0, drawable, true);
                        builder.addItem(item);
                        item = new ContextMenuItem(contextMenuStrategy.context.getString(R.string.bro_web_tab_image_context_actions_open_image), R.string.bro_web_tab_image_context_actions_open_image, 0, contextMenuStrategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_image), true);
                        builder.addItem(item);
                    }
                    item = new ContextMenuItem(contextMenuStrategy.context.getString(R.string.bro_web_tab_image_context_actions_copy_url), R.string.bro_web_tab_image_context_actions_copy_url, 0, contextMenuStrategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_link), true);
                    builder.addItem(item);
                    item = new ContextMenuItem(contextMenuStrategy.context.getString(R.string.bro_web_tab_image_context_actions_share_image), R.string.bro_web_tab_image_context_actions_share_image, 0, contextMenuStrategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_share), true);
                    builder.addItem(item);
                }
                // Save video requires a video, canSaveMedia, download support, a valid source URL
                // whose scheme is in DOWNLOADABLE_SCHEMES, and a media format that DaggerKt
                // accepts. Failing any of these omits the item silently.
                if (contextMenuParams.mIsVideo && contextMenuParams.mCanSaveMedia && Config.isFileDownloadSupported()) {
                    ArrayList downloadableSchemes = UrlUtilities.DOWNLOADABLE_SCHEMES;
                    boolean isDownloadableScheme;
                    if (!srcUrl.mIsValid) {
                        isDownloadableScheme = false;
                    } else {
                        // Scheme part of the source URL, empty when it has none
                        Parsed parsed = srcUrl.mParsed;
                        int schemeBegin = parsed.mSchemeBegin;
                        int schemeLength = parsed.mSchemeLength;
                        isDownloadableScheme = downloadableSchemes.contains(schemeLength <= 0 ? "" : srcUrl.mSpec.substring(schemeBegin, schemeLength + schemeBegin));
                    }
                    if (isDownloadableScheme && DaggerKt.isDownloadableMediaFormat(srcUrl.getValidSpecOrEmpty())) {
                        item = new ContextMenuItem(contextMenuStrategy.context.getString(R.string.bro_web_tab_image_context_actions_save_video), R.string.bro_web_tab_image_context_actions_save_video, 0, contextMenuStrategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_download), true);
                        builder.addItem(item);
                    }
                }
                // Extension items use itemIndex - 1000 as their id, so index 3 becomes -997. They
                // carry EMPTY_LINK and pass false as the last argument, where every built-in item
                // passes true.
                Iterator it = Collections.unmodifiableList(contextMenuParams.mExtensionMenuItems).iterator();
                while (it.hasNext()) {
                    ExtensionContextMenuItemInfo extensionContextMenuItemInfo = (ExtensionContextMenuItemInfo) it.next();
                    finishOnClose.getClass();
                    BitmapDrawable icon = FrameMeta.actionIconAsDrawable(finishOnClose.mActivity, extensionContextMenuItemInfo.icon);
                    LinkWrapper link = ContextMenuItem.EMPTY_LINK;
                    item = new ContextMenuItem(extensionContextMenuItemInfo.label, extensionContextMenuItemInfo.itemIndex - 1000, 0, link, icon, false);
                    builder.addItem(item);
                }
                // With no items, nothing is created or shown, and the controller's contextMenu
                // field keeps its previous value.
                if (!builder.mItems.isEmpty()) {
                    // Listener, strategy init, adapter and layout id are all set on the builder
                    // before create(), so the created menu is built from this state.
                    builder.mListener = new CustomTabWebPageContextMenuController$1(customTabWebPageContextMenuController, contextMenuActions, contextMenuListener, contextMenuParams, webContents);
                    customTabWebPageContextMenuController.mStrategy.init(builder, contextMenuParams, title, customTabWebPageContextMenuController.favicon, standaloneTabGroupId, null);
                    builder.mAdapter = contextMenuStrategy.getAdapter(standaloneTabGroupId, null);
                    builder.mLayoutId = ContextMenuStrategy.getLayoutId(standaloneTabGroupId, null);
                    customTabWebPageContextMenuController.contextMenu = builder.create();
                    // The icon fetch runs only when web contents exist and the strategy flagged
                    // the need. It runs after the menu object exists and before show().
                    if (webContents != null && contextMenuStrategy.needFetchIcon) {
                        customTabWebPageContextMenuController.tryFetchingIconForUrl(webContents);
                    }
                    customTabWebPageContextMenuController.contextMenu.show();
                    return;
                }
                return;
            default:
                super.onShowContextMenu(contextMenuActions, contextMenuParams);
                return;
        }
    }

    @Override
    public final void onTabClosed(boolean z) {
        switch (this.classId) {
            case 1:
                ((StandaloneTab) this.webClientDelegate).mActivity.finish();
                return;
            default:
                super.onTabClosed(z);
                return;
        }
    }

    @Override
    public final void onUpdateSecurityLevel(int securityLevel) {
        switch (this.classId) {
            case 1:
                StandaloneTab standaloneTab = (StandaloneTab) this.webClientDelegate;
                WebTabTitle webTabTitle = standaloneTab.mTitle;
                // The level is stored on the shared title before notifying, so the listener reads
                // the new value. The change code is 2 for security updates, 8 for titles and 1 for
                // URLs.
                webTabTitle.mSecurityLevel = securityLevel;
                CustomTabActivityTitleManager$TabListener listener = standaloneTab.mListener;
                if (listener != null) {
                    listener.onTitleChanged(webTabTitle, 2);
                    return;
                }
                return;
            default:
                super.onUpdateSecurityLevel(securityLevel);
                return;
        }
    }

    @Override
    public final void onUpdateTitle(ChromiumTab chromiumTab, String title) {
        switch (this.classId) {
            case 1:
                StandaloneTab standaloneTab = (StandaloneTab) this.webClientDelegate;
                WebTabTitle webTabTitle = standaloneTab.mTitle;
                // The title object is updated in place and the same instance is passed to the
                // listener with change code 8.
                webTabTitle.updateTitle(title);
                CustomTabActivityTitleManager$TabListener listener = standaloneTab.mListener;
                if (listener != null) {
                    listener.onTitleChanged(webTabTitle, 8);
                    return;
                }
                return;
            default:
                super.onUpdateTitle(chromiumTab, title);
                return;
        }
    }

    @Override
    public final void onUpdateUrl(String url) {
        switch (this.classId) {
            case 1:
                StandaloneTab standaloneTab = (StandaloneTab) this.webClientDelegate;
                WebTabTitle webTabTitle = standaloneTab.mTitle;
                if (webTabTitle.updateUrl(url)) {
                    standaloneTab.mShareDelegate.getClass();
                    standaloneTab.mTab.getWebContents();
                }
                // The listener is notified with code 1 whether or not updateUrl reported a change.
                CustomTabActivityTitleManager$TabListener listener = standaloneTab.mListener;
                if (listener != null) {
                    listener.onTitleChanged(webTabTitle, 1);
                }
                // The shortcut info bar controller receives every URL update, even when no
                // listener is attached, with false as its second argument.
                standaloneTab.mUserCalledShortcutInfoBarController.onOwnerUrlUpdated(url, false);
                return;
            default:
                super.onUpdateUrl(url);
                return;
        }
    }

    /**
     * For classId 0 a URL is added as a new tab only when the URL loading delegate does not override it. The
     * standalone branch always returns false. It either loads the URL in place or hands it to the
     * main browser activity as a VIEW intent.
     */
    @Override
    public final boolean shouldAddNewTab(String url) {
        switch (this.classId) {
            case 0:
                // The delegate's answer is inverted: a URL that the delegate overrides is not
                // added as a tab.
                return !((WebViewPageApi$UrlLoadingDelegate) this.webClientDelegate).shouldOverrideUrlLoading(url);
            default:
                StandaloneTab standaloneTab = (StandaloneTab) this.webClientDelegate;
                // With mKeepAllNavigationsInside set, the URL replaces the current page in this
                // same tab with transition type 0, and no new tab or activity is opened.
                if (standaloneTab.mKeepAllNavigationsInside) {
                    standaloneTab.mTab.loadUrl(new LoadUrlParams(url, 0));
                    return false;
                }
                Uri uri = Uri.parse(url);
                Activity activity = standaloneTab.mActivity;
                // Otherwise the URL leaves the standalone tab through an explicit VIEW intent to
                // the main browser activity. The intent carries the parsed URL as data and
                // "StandaloneTab" in the ybma_intent_source extra, and this tab's own page is left
                // unchanged.
                Intent intent = new Intent(activity, (Class<?>) YandexBrowserMainActivity.class);
                intent.putExtra("ybma_intent_source", "StandaloneTab");
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                activity.startActivity(intent);
                return false;
        }
    }

    @Override
    public final boolean shouldIgnoreNavigation(NavigationData navigationData) {
        // Only classId 0 consults the delegate. Classid 1 and any other value use the base rule,
        // unlike shouldAddNewTab, where every classId but 0 takes the standalone path.
        switch (this.classId) {
            case 0:
                // This is the same URL loading delegate check as in shouldAddNewTab, but not inverted: URLs
                // that the delegate overrides are ignored as navigations.
                return ((WebViewPageApi$UrlLoadingDelegate) this.webClientDelegate).shouldOverrideUrlLoading(navigationData.getEscapedUrl().getSpec());
            default:
                return super.shouldIgnoreNavigation(navigationData);
        }
    }
}
