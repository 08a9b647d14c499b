/*
 * Builds and shows the context menu for a long-pressed element of a web page. Construction links
 * the controller to its tab group and incognito guard: a role-0 ContextMenuStateObserver keeps
 * mTabGroupId in step with the optional group observable, and an incognito observer is subscribed.
 * onShowContextMenu creates one MenuBuilderHolder and adds link items when the params carry a
 * valid link URL, then image items when the element is an image. Several items are filled in later
 * by background or native work that refers back to the item's index in builder.mItems. The final
 * step is onControllerReadyRunnable, which carries the ShowContextMenuRunnable. For images it runs
 * only after the translation query delivers a result, or null when no query can be made.
 */
package com.yandex.browser.tabs

import J.N

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.MotionEvent

import com.appsflyer.internal.`AFj1sSDK$$ExternalSyntheticLambda3`
import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.helpers.UrlIconHelperFactory
import com.yandex.browser.incognito.IncognitoGuardImpl
import com.yandex.browser.iot.ShowContextMenuRunnable
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.newfavorites.FavoritesServiceTask
import com.yandex.browser.newfavorites.NewFavoritesController
import com.yandex.browser.newfavorites.NewFavoritesUIService
import com.yandex.browser.omnibar.bars.tool.IncognitoGuardObserver
import com.yandex.browser.passman.FavoritesResultLambda
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.report.reporter.ContextMenuReporter
import com.yandex.browser.report.reporter.VideoReporter
import com.yandex.browser.sharing.DefaultAndroidShareDelegate
import com.yandex.browser.tabs.moderntranslator.ModernTranslateTabController
import com.yandex.browser.tabs.moderntranslator.TranslateResultCallback
import com.yandex.browser.tabs.navigation.OpenInExternalAppDelegate
import com.yandex.browser.tabs.translate.TranslateUiControllerDelegateAndroid
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.WebContentsThemeColorProvider
import com.yandex.browser.ui.popup.menu.PhoneContextMenu
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy
import com.yandex.browser.utils.isDownloadSupportedForScheme
import com.yandex.images.DrawableProvider
import com.yandex.images.ExternalAppLookupTask
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import org.chromium.base.`Promise$$ExternalSyntheticLambda1`
import org.chromium.chrome.browser.contextmenu.ContextMenuActions
import org.chromium.components.embedder_support.contextmenu.ContextMenuParams
import org.chromium.content_public.browser.WebContents
import org.chromium.ui.resources.dynamics.`DynamicResourceLoader$$ExternalSyntheticLambda0`
import org.chromium.url.GURL

import ru.yandex.searchplugin.morda.div.AccountUserInfo

import yads.`mx$$ExternalSyntheticLambda0`


/**
 * The Optional dependencies decide which items can appear. Without an external-app delegate there
 * is no open-in-app item, and without a favorites controller there is no favorites item.
 */
class WebPageContextMenuController(
    val mContext: Activity,
    val mContextMenuReporter: ContextMenuReporter,
    val mVideoReporter: VideoReporter,
    val mMenuBuilderFactory: PhoneContextMenuBuilderFactory,
    val mMenuItemFactory: FinishOnClose,
    val mExternalAppDelegate: Optional<OpenInExternalAppDelegate>,
    val mNewFavorites: Optional<NewFavoritesController>,
    val mShareDelegate: DefaultAndroidShareDelegate,
    val mDarkTheme: DarkTheme,
    val mStrategy: ContextMenuStrategy,
    val mExecutorsProvider: ExecutorsProvider,
    urlIconHelperFactory: UrlIconHelperFactory,
    val mListener: WebPageContextMenuListener,
    webPageFacadeOptional: Optional<TabIconHelper>,
    stateObservable: TabScopedGroupImpl?,
    val mIncognitoGuard: IncognitoGuardImpl,
    val mMenuConfig: WebPageContextMenuConfig,
    val mImageCaptioningFacade: Optional<*>,
    val mPreferencesManager: PreferencesManager,
) : AbstractWebPageContextMenuFaviconController(mContext, urlIconHelperFactory, webPageFacadeOptional) {

    /**
     * Subscribed to mIncognitoGuard in the init block below.
     */
    val mIncognitoGuardObserver = IncognitoGuardObserver(this, 1)
    /**
     * addTabObserver adds this to a tab together with the inherited tabObserver.
     */
    val mTabObserver = WebContentsThemeColorProvider.TabColorObserver(this, 2)

    val mCorporatePoliciesApiFacade: Optional<*> =
        Optional.empty<Any>()
    /**
     * Starts from the config and is overwritten on each change of the group observable by
     * ContextMenuStateObserver role 0. It is read on every menu build to decide whether the
     * new-tab and folder items appear. If the config holds another type, the cast throws
     * ClassCastException at construction.
     */
    var mTabGroupId: TabGroupId = mMenuConfig.tabGroupId as TabGroupId

    init {
        // With no observable, mTabGroupId keeps its config value for the controller's lifetime.
        if (stateObservable != null) {
            val tabGroupChangeObserver = ContextMenuStateObserver(this, stateObservable, 0)
            stateObservable.addObserver(tabGroupChangeObserver)
        }
        mIncognitoGuard.addObserver(mIncognitoGuardObserver)
    }

    /**
     * Both observers go onto the same tab, so the caller must pass each tab only once to avoid
     * double registration.
     */
    fun addTabObserver(tab: ChromiumTab) {
        tab.addObserver(tabObserver)
        tab.addObserver(mTabObserver)
    }

    /**
     * Fills the builder in a fixed order: the link section, then the image section, then the show
     * step. The link section runs when params.mLinkUrl has a valid spec. The image section runs
     * when params.mIsImage is set. Non-image menus are shown synchronously. Image menus wait for
     * the translate callback path. Items added from background tasks may therefore arrive before
     * or after the menu appears.
     */
    fun onShowContextMenu(
        webContents: WebContents?,
        contextMenuActions: ContextMenuActions,
        params: ContextMenuParams,
        touchPoint: MotionEvent,
        contextMenuResult: String?,
    ) {
        // A single holder is shared by the show runnable, the favorites callback and the ready
        // callbacks, so they all see the same builder and its item list.
        val checker = `WebPageContextMenuController$MenuBuilderHolder`(this)
        // Created before any item is added. It reaches the builder through checker, so items added
        // afterwards still take effect.
        val showMenuRunnable = ShowContextMenuRunnable(
            this,
            checker,
            webContents,
            params,
            contextMenuActions,
            touchPoint
        )
        val builder = checker.builder
        val linkParams: GURL = params.mLinkUrl
        val isImage = params.mIsImage
        // An invalid link gives an empty spec here, so linkEmpty is true and the whole link
        // section is skipped, as for a plain non-link element.
        val linkSpecOrEmpty: String = linkParams.validSpecOrEmpty
        val linkEmpty: Boolean = TextUtils.isEmpty(linkSpecOrEmpty)
        val config = mMenuConfig
        val corporatePoliciesApiFacade: Optional<*> =
            mCorporatePoliciesApiFacade
        val strategy = mStrategy
        if (!linkEmpty) {
            // In an incognito group the folder and new-tab items are dropped, but the
            // background-tab item below is still offered.
            if (!mTabGroupId.isIncognito()) {
                // Folder items need both the TAB_FOLDERS feature and a non-Yazeka build.
                if (Features.TAB_FOLDERS.isEnabled() && !Config.isYazekaApp()) {
                    builder.addItem(
                        ContextMenuItem(
                            strategy.context.getString(R.string.bro_web_tab_link_context_actions_open_in_new_tab_in_folder),
                            R.string.bro_web_tab_link_context_actions_open_in_new_tab_in_folder,
                            0,
                            strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_new_tab_in_group),
                            true
                        )
                    )
                    builder.addItem(
                        ContextMenuItem(
                            strategy.context.getString(R.string.bro_web_tab_link_context_actions_open_in_background_tab_in_folder),
                            R.string.bro_web_tab_link_context_actions_open_in_background_tab_in_folder,
                            0,
                            strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_back_tab_in_group),
                            true
                        )
                    )
                }
            }
            if (!mTabGroupId.isIncognito()) {
                // The Turbo app shows the same item with a bold label from strategy.getBold. The
                // id and icon stay the same, so item handling does not depend on the label style.
                if (!config.isTurboApp) {
                    builder.addItem(
                        ContextMenuItem(
                            strategy.context.getString(R.string.bro_web_tab_link_context_actions_open_in_new_tab),
                            R.string.bro_web_tab_link_context_actions_open_in_new_tab,
                            0,
                            strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_new_tab),
                            true
                        )
                    )
                } else {
                    builder.addItem(
                        ContextMenuItem(
                            strategy.getBold(R.string.bro_web_tab_link_context_actions_open_in_new_tab),
                            R.string.bro_web_tab_link_context_actions_open_in_new_tab,
                            0,
                            strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_new_tab),
                            true
                        )
                    )
                }
            }
            if (!config.isTurboApp) {
                builder.addItem(
                    ContextMenuItem(
                        strategy.context.getString(R.string.bro_web_tab_link_context_actions_open_in_background_tab),
                        R.string.bro_web_tab_link_context_actions_open_in_background_tab,
                        0,
                        strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_back_tab),
                        true
                    )
                )
            } else {
                builder.addItem(
                    ContextMenuItem(
                        strategy.getBold(R.string.bro_web_tab_link_context_actions_open_in_background_tab),
                        R.string.bro_web_tab_link_context_actions_open_in_background_tab,
                        0,
                        strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_back_tab),
                        true
                    )
                )
            }
            // Incognito and external-app items appear only outside the Turbo and Yazeka builds.
            // The incognito item also needs isIncognitoSupported.
            if (!config.isTurboApp) {
                if (!Config.isYazekaApp()) {
                    if (mIncognitoGuard.isIncognitoSupported) {
                        builder.addItem(
                            ContextMenuItem(
                                strategy.context.getString(R.string.bro_web_tab_link_context_actions_open_in_incognito_v2),
                                R.string.bro_web_tab_link_context_actions_open_in_incognito_v2,
                                0,
                                strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_incognito),
                                true
                            )
                        )
                    }
                    if (mExternalAppDelegate.isPresent) {
                        val delegate: OpenInExternalAppDelegate = mExternalAppDelegate.get()
                        val item = ContextMenuItem(
                            strategy.context.getString(R.string.bro_web_tab_link_context_actions_open_in_external_app),
                            R.string.bro_web_tab_link_context_actions_open_in_external_app,
                            0,
                            strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_open_in_app),
                            true
                        )
                        // After this add, builder.mItems.size - 1 is the new item's index. For
                        // example, with three items already present it is 3. The lookup task runs
                        // on PARALLEL_EXECUTOR, so the menu may be built before the task finishes.
                        builder.addItem(item)
                        // The item's position is passed so the background check can update it later.
                        YaExecutor.PARALLEL_EXECUTOR.execute(
                            ExternalAppLookupTask(
                                this,
                                delegate,
                                params,
                                builder,
                                item,
                                builder.mItems.size - 1,
                                1
                            )
                        )
                    }
                }
            }
            if (isImage) {
                builder.addItem(ContextMenuStrategy.divider())
            }
            // This item checks params.url, the page URL, rather than the link URL, and it must be
            // a valid web URL.
            if (config.enableFavoritesItems) {
                if (!Config.isYazekaApp()) {
                    Config.isBrowser()
                    if (UrlUtils.isValidWebUrl(params.url.validSpecOrEmpty)) {
                        if (corporatePoliciesApiFacade.isPresent) {
                            throw `PlayerSpeed$EnumUnboxingLocalUtility`.optionalCastError(corporatePoliciesApiFacade)
                        }
                        if (mNewFavorites.isPresent) {
                            // The size is read before addItem, so it equals the index the
                            // favorites item gets. With six existing items it is 6, and the
                            // callback uses that index to update the item once the favorites state
                            // is known.
                            val menuIndex: Int = builder.mItems.size
                            builder.addItem(R.string.bro_menu_newfavorites)
                            val url: String = params.url.validSpecOrEmpty
                            val linkName: String = params.mLinkText
                            val controller: NewFavoritesController = mNewFavorites.get()
                            val callback =
                                `DynamicResourceLoader$$ExternalSyntheticLambda0`(checker, menuIndex, 2)
                            // The favorites lookup is deferred by runAfterNativeInit, so its
                            // result can arrive well after this method returns.
                            val service = controller.lazyUiService.get() as NewFavoritesUIService
                            val resultLambda =
                                FavoritesResultLambda(callback, controller, url, linkName, 1)
                            service.runAfterNativeInit(FavoritesServiceTask(service, url, resultLambda))
                        }
                    }
                }
            }
            // Copy URL is added for every valid link. Copy link text is added only when mLinkText
            // is non-empty.
            builder.addItem(strategy.actionCopyUrl())
            val context: Context = strategy.context
            if (!TextUtils.isEmpty(params.mLinkText)) {
                builder.addItem(strategy.actionCopyLinkText())
            }
            // Save link needs three conditions: the config flag, device download support, and a
            // link scheme accepted by isDownloadSupportedForScheme.
            if (config.enableDownloadItems) {
                if (Config.isFileDownloadSupported()) {
                    if (Uri.parse(linkSpecOrEmpty).isDownloadSupportedForScheme()) {
                        builder.addItem(
                            ContextMenuItem(
                                context.getString(R.string.bro_web_tab_image_context_actions_save_link),
                                R.string.bro_web_tab_image_context_actions_save_link,
                                0,
                                strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_download),
                                true
                            )
                        )
                    }
                }
            }
            builder.addItem(
                ContextMenuItem(
                    context.getString(R.string.bro_web_tab_link_context_actions_share_url_v2),
                    R.string.bro_web_tab_link_context_actions_share_url_v2,
                    0,
                    strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_share),
                    true
                )
            )
        }
        // These touch coordinates, in dp, are passed unchanged to both translation queries below.
        val yReported = params.mTriggeringTouchYDp
        val xReported = params.mTriggeringTouchXDp
        // The common last step of both branches. It receives the holder, the params, the caller's
        // contextMenuResult and the show runnable.
        val onControllerReadyRunnable = `AFj1sSDK$$ExternalSyntheticLambda3`(
            checker,
            params,
            contextMenuResult,
            showMenuRunnable,
            16
        )
        // For a non-image element nothing else is awaited, so the menu step runs on the calling
        // thread before this method returns.
        if (!isImage) {
            onControllerReadyRunnable.run()
        } else {
            // When the image is also a link, this divider separates the link items above from the
            // image items below.
            val capturedLinkUrl = linkParams.validSpecOrEmpty
            if (!TextUtils.isEmpty(capturedLinkUrl)) {
                builder.addItem(ContextMenuStrategy.divider())
            }
            if (config.enableDownloadItems) {
                if (Config.isFileDownloadSupported()) {
                    builder.addItem(
                        ContextMenuItem(
                            strategy.context.getString(R.string.bro_web_tab_image_context_actions_save_image),
                            R.string.bro_web_tab_image_context_actions_save_image,
                            0,
                            strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_download),
                            true
                        )
                    )
                }
            }
            // Find-similar is skipped for textured web contents and for Yazeka. Its label and icon
            // come from mMenuItemFactory's activity rather than from strategy.context. The label
            // uses the _v2 string while the item id is the other string resource.
            if (!config.isFromTexturedWebContents) {
                if (!Config.isYazekaApp()) {
                    val activity: Context = mMenuItemFactory.mActivity
                    val image: Drawable =
                        DrawableProvider.getDrawable(
                            activity,
                            R.drawable.bro_common_context_menu_with_icons_imagesearch
                        )
                    builder.addItem(
                        ContextMenuItem(
                            activity.getString(R.string.bro_web_tab_image_context_actions_find_similar_v2),
                            R.string.bro_web_tab_image_context_actions_find_similar,
                            0,
                            image,
                            true
                        )
                    )
                }
            }
            // Captioning needs the config flag, the feature's context-description switch and the
            // user preference. The label switches to the accessibility wording when accessibility
            // is on.
            if (config.enableImageCaptioning) {
                if (Features.IMAGE_CAPTIONING.isContextDescriptionEnabled()) {
                    if (mPreferencesManager.imageCaptioningContextMenuEnabled.retrieve() as Boolean) {
                        val description: String? =
                            strategy.context.getString(
                                if (isAccessibilityEnabled)
                                    R.string.bro_web_tab_image_context_actions_image_captioning_accessibility
                                else R.string.bro_web_tab_image_context_actions_image_captioning
                            )
                        builder.addItem(
                            ContextMenuItem(
                                description,
                                R.string.bro_web_tab_image_context_actions_image_captioning,
                                0,
                                strategy.getDrawableIcon(R.drawable.bro_common_context_menu_with_icons_image_captioning),
                                true
                            )
                        )
                    }
                }
            }
            // Each path below either calls onResult(null) directly or hands this callback to a
            // TranslateResultCallback for a native query, so the menu step is reached through this
            // object in every image case.
            val resultCallback =
                `Promise$$ExternalSyntheticLambda1`(
                    24,
                    checker,
                    onControllerReadyRunnable
                )
            // There are three cases. With the image translator off there is no query. With the old
            // omnibox design the query goes through ModernTranslateTabController. Otherwise it
            // goes through TranslateUiControllerDelegateAndroid.
            if (!Features.IMAGE_TRANSLATOR.isEnabled) {
                resultCallback.onResult(null)
            } else if (!Features.TRANSLATE_OMNIBOX_REDESIGN.isEnabled) {
                // When no controller is attached to the web contents, or the web contents are
                // null, the result is null and the menu is shown without translation data.
                val controller = ModernTranslateTabController.fromWebContents(webContents)
                if (controller == null) {
                    resultCallback.onResult(null)
                } else {
                    N.MCJRus5R(
                        controller.mNativeModernTranslateTabController,
                        xReported,
                        yReported,
                        TranslateResultCallback(
                            controller,
                            xReported,
                            yReported,
                            resultCallback,
                            0
                        )
                    )
                }
            } else {
                // Null or destroyed web contents skip the native lookup, so the delegate is null
                // and the callback gets null.
                val delegate =
                    if (webContents != null && !webContents.isDestroyed)
                        N.Mg9TJm3n(webContents) as TranslateUiControllerDelegateAndroid?
                    else null
                // The delegate is stored as missingCardReporter on an AccountUserInfo and read
                // back below with a cast. The holder is null exactly when the delegate is null.
                val holder = if (delegate == null) null else AccountUserInfo().also { it.missingCardReporter = delegate }
                if (holder == null) {
                    resultCallback.onResult(null)
                } else {
                    val delegateAndroid =
                        holder.missingCardReporter as TranslateUiControllerDelegateAndroid
                    // This uses the delegate's native pointer. TranslateResultCallback gets 1 here
                    // and 0 in the branch above, matching the kind of controller passed to it.
                    N.MXF7DTs5(
                        delegateAndroid.mNativeTranslateUiControllerDelegateAndroid,
                        xReported,
                        yReported,
                        TranslateResultCallback(
                            delegateAndroid,
                            xReported,
                            yReported,
                            resultCallback,
                            1
                        )
                    )
                }
            }
        }
        // Runs after the menu has been assembled and, for non-image elements, already shown, and
        // only when the facade is present.
        if (mCorporatePoliciesApiFacade.isPresent) {
            `mx$$ExternalSyntheticLambda0`.`m$1`()
        }
    }
}
