/*
 * Turns a tap on a context menu item into a browser action and, for most actions, a metric. The
 * item's mId, a string resource id, picks the branch, and the URLs come from the ContextMenuParams
 * captured when the handler was built. onItemClicked, onMenuCanceled and onMenuHideInternal each
 * route on clsLocal. In web-page mode, the controller is reached through the CameraTypeChecker
 * held in owner, and clicks, cancels and hides all end in that controller's setContextMenu. The
 * one exception is a hide while the corporate-policies Optional is present. The results-sheet path
 * works through the controller's pageFacade and activity, and ends by detaching the builder's
 * listener.
 */
package com.yandex.browser.tabs

import J.N

import android.net.Uri
import android.text.TextUtils

import com.evraro.cookies.decodeIDN
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.lib.contextsearch.crutch.CrutchVisibilityController
import com.yandex.browser.lib.contextsearch.web.SerpBottomSheetContextMenuController
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.newfavorites.FavoritesToggle
import com.yandex.browser.tabs.moderntranslator.ModernTranslateTabController
import com.yandex.browser.tabs.moderntranslator.TranslateUiHandler
import com.yandex.browser.tabs.translate.TranslateUiControllerDelegateAndroid
import com.yandex.browser.ui.popup.menu.PhoneContextMenu
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.iot.js.AbstractJsHandler
import com.yandex.browser.report.reporter.ContextMenuReporter
import com.yandex.browser.report.reporter.VideoReporter
import com.yandex.report.ReportManager
import com.yandex.yazeka.R

import flex.command.Command

import org.chromium.base.`Promise$$ExternalSyntheticLambda1`
import org.chromium.chrome.browser.app.ChromeActivity
import org.chromium.chrome.browser.contextmenu.ContextMenuActions
import org.chromium.chrome.browser.share.YandexShareHelper
import org.chromium.components.browser_ui.share.ShareParams
import org.chromium.components.embedder_support.contextmenu.ContextMenuParams
import org.chromium.content_public.browser.WebContents
import org.chromium.url.GURL

import yads.`mx$$ExternalSyntheticLambda0`
import yads.`rf0$$ExternalSyntheticLambda4`
import com.yandex.browser.ui.popup.menu.`PhoneContextMenu$Builder`


/**
 * Handles clicks for two menus. clsLocal 0 is the web page menu, with owner a CameraTypeChecker.
 * clsLocal 1 is the SERP bottom sheet menu, with owner a `PhoneContextMenu$Builder` and webContents
 * holding the SerpBottomSheetContextMenuController. The fields are read only with the casts
 * matching the constructor used.
 */
class ContextMenuItemClickHandler : AbstractJsHandler {

    /**
     * Set once by the chosen constructor to 0 or 1. Each dispatcher treats 0 as web-page mode and
     * any other value as results-sheet mode.
     */
    private val clsLocal: Int
    private val contextMenuParams: ContextMenuParams
    /**
     * Typed Any? because it holds a WebContents? in mode 0 and a
     * SerpBottomSheetContextMenuController in mode 1. Each reader casts it to the type its own
     * mode stored.
     */
    private val webContents: Any?
    private val owner: Any

    /**
     * Web-page mode. The ContextMenuActions goes to the superclass, and onWebPageItemClicked reads
     * its actions back from this.parser with a cast to ContextMenuActions.
     */
    constructor(
        owner0: CameraTypeChecker,
        contextMenuActions0: ContextMenuActions,
        contextMenuParams: ContextMenuParams,
        webContents: WebContents?,
    ) : super(contextMenuActions0, 20) {
        this.clsLocal = 0
        this.contextMenuParams = contextMenuParams
        this.webContents = webContents
        this.owner = owner0
    }

    /**
     * Results-sheet mode. onSerpItemClicked casts webContents back to the controller it uses for
     * opening and copying, and casts owner back to the builder whose listener it clears.
     */
    constructor(
        contextMenuActions: ContextMenuActions,
        webContents: SerpBottomSheetContextMenuController,
        contextMenuParams: ContextMenuParams,
        owner0: `PhoneContextMenu$Builder`,
    ) : super(contextMenuActions, 20) {
        this.clsLocal = 1
        this.contextMenuParams = contextMenuParams
        this.webContents = webContents
        this.owner = owner0
    }

    /**
     * Only the value 0 leads to the web-page handler, and every other value is handled as a
     * results-sheet click.
     */
    override fun onItemClicked(item: ContextMenuItem) {
        when (clsLocal) {
            0 -> onWebPageItemClicked(item)
            else -> onSerpItemClicked(item)
        }
    }

    /**
     * The when conditions are tested top to bottom and the first match wins. A translate, restore
     * or favorites id whose helper object is null matches nothing and only reaches the final
     * setContextMenu. The same is true of any unknown id outside [-1000, 0).
     */
    private fun onWebPageItemClicked(item: ContextMenuItem) {
        val actions =
            this.parser as ContextMenuActions
        val renderFrameHost = actions.mRenderFrameHost
        val checker = owner as CameraTypeChecker
        val controller = checker.context as WebPageContextMenuController
        val id = item.mId
        val params = contextMenuParams
        val mediaSrcUrl = params.mSrcUrl
        val linkUrl = params.mLinkUrl
        // This is parsed once, before the id is known, and is used by the five link-opening
        // branches below.
        val linkUri = Uri.parse(linkUrl.validSpecOrEmpty)

        when {
            // NewTabParams takes (uri, flag, params, flag, group, flag). The three flags are
            // (true, false, false) here and in the incognito and open-image branches. Background
            // uses (false, true, false), new tab in folder uses (true, true, true) and background
            // in folder uses (false, true, true).
            id == R.string.bro_web_tab_link_context_actions_open_in_new_tab -> {
                controller.mListener.openUriInNewTab(
                    WebPageContextMenuListener.NewTabParams(
                        linkUri,
                        true,
                        contextMenuParams,
                        false,
                        controller.mTabGroupId,
                        false,
                    )
                )
                // This is reported through the generic "main" reporter as a longtap event whose
                // map has type url and action "open in new tab", not through ContextMenuReporter.
                val map = HashMap<String, Any>()
                map["type"] = "url"
                map["action"] = "open in new tab"
                ReportManager.getReporter("main").logEvent("longtap", map)
            }

            // Both incognito ids land here. The tab goes into IncognitoTabGroupId.INSTANCE
            // whatever mTabGroupId the page currently has.
            id == R.string.bro_web_tab_link_context_actions_open_in_new_incognito_tab || id == R.string.bro_web_tab_link_context_actions_open_in_incognito_v2 -> {
                controller.mListener.openUriInNewTab(
                    WebPageContextMenuListener.NewTabParams(
                        linkUri,
                        true,
                        contextMenuParams,
                        false,
                        IncognitoTabGroupId.INSTANCE,
                        false,
                    )
                )
                val map = HashMap<String, Any>()
                map["type"] = "url"
                map["action"] = "open in incognito"
                ReportManager.getReporter("main").logEvent("longtap", map)
            }

            // The flags are (false, true, false) and the group is the current one.
            id == R.string.bro_web_tab_link_context_actions_open_in_background_tab -> {
                controller.mListener.openUriInNewTab(
                    WebPageContextMenuListener.NewTabParams(
                        linkUri,
                        false,
                        contextMenuParams,
                        true,
                        controller.mTabGroupId,
                        false,
                    )
                )
                ContextMenuReporter.reportLongTapUrlOpenInBackgroundTab()
            }

            // The in-folder variants set the last flag to true. Neither of them logs a metric.
            id == R.string.bro_web_tab_link_context_actions_open_in_new_tab_in_folder -> {
                controller.mListener.openUriInNewTab(
                    WebPageContextMenuListener.NewTabParams(
                        linkUri,
                        true,
                        contextMenuParams,
                        true,
                        controller.mTabGroupId,
                        true,
                    )
                )
            }

            id == R.string.bro_web_tab_link_context_actions_open_in_background_tab_in_folder -> {
                controller.mListener.openUriInNewTab(
                    WebPageContextMenuListener.NewTabParams(
                        linkUri,
                        false,
                        contextMenuParams,
                        true,
                        controller.mTabGroupId,
                        true,
                    )
                )
            }

            // This copies mUnfilteredLinkUrl, not mLinkUrl, after passing it through decodeIDN.
            id == R.string.bro_web_tab_link_context_actions_copy_url -> {
                val url = decodeIDN(params.mUnfilteredLinkUrl.validSpecOrEmpty)
                Command.copyStringToClipboard(controller.mContext, url)
                ContextMenuReporter.reportLongTapUrlCopyUrl()
            }

            // ShareParams needs the activity's windowAndroid, so the branch only acts when
            // mContext is a ChromeActivity. From any other activity the item shares nothing and
            // reports nothing.
            id == R.string.bro_web_tab_link_context_actions_share_url_v2 -> {
                val activity = controller.mContext
                if (activity is ChromeActivity) {
                    val windowAndroid = activity.windowAndroid
                    val linkUrlSpec = decodeIDN(linkUrl.validSpecOrEmpty)
                    val titleText = params.mTitleText
                    // A null mTitleText falls back to the decoded link. An empty but non-null
                    // title is kept as is.
                    val title = titleText ?: linkUrlSpec
                    // A non-empty spec is passed to N.M1WDPiaY and the spec of the returned GURL
                    // is shared. An empty spec is shared unchanged.
                    val url =
                        if (!TextUtils.isEmpty(linkUrlSpec) && !TextUtils.isEmpty(linkUrlSpec))
                            (N.M1WDPiaY(linkUrlSpec) as GURL).spec
                        else linkUrlSpec
                    // Only the window, title and url are set. Every other argument is null, apart
                    // from the 0 in the ninth position.
                    val shareParams = ShareParams(
                        windowAndroid,
                        title,
                        null,
                        url,
                        null,
                        null,
                        null,
                        null,
                        0,
                        null
                    )
                    YandexShareHelper.share(shareParams)
                    ContextMenuReporter.reportLongTapUrlShareUrl()
                }
            }

            id == R.string.bro_web_tab_link_context_actions_copy_link_text -> {
                Command.copyStringToClipboard(controller.mContext, params.mLinkText)
                ContextMenuReporter.reportLongTapUrlLCopyLinkText()
            }

            // Save image, save video and save link all make the same N.MeV9OnBk call on the
            // actions' web contents and params. The first two pass false, and save link passes
            // true.
            id == R.string.bro_web_tab_image_context_actions_save_image -> {
                N.MeV9OnBk(actions.mWebContents, actions.mContextMenuParams, false)
                ContextMenuReporter.reportLongTapImageSave()
            }

            id == R.string.bro_web_tab_image_context_actions_save_video -> {
                N.MeV9OnBk(actions.mWebContents, actions.mContextMenuParams, false)
                // The video report carries the "longtap" source, the media source URL, the page
                // URL and whether the current mTabGroupId is incognito.
                VideoReporter.reportVideoDownload(
                    "longtap",
                    mediaSrcUrl.validSpecOrEmpty,
                    params.mPageUrl.validSpecOrEmpty,
                    controller.mTabGroupId.isIncognito(),
                )
                ContextMenuReporter.reportLongTapVideoSave()
            }

            // Find similar is the only image action here that also passes the render frame host
            // taken from actions.
            id == R.string.bro_web_tab_image_context_actions_find_similar -> {
                N.MgncCsi0(
                    actions.mWebContents,
                    renderFrameHost,
                    actions.mContextMenuParams,
                )
                ContextMenuReporter.reportLongTapFindSimilarImages()
            }

            id == R.string.bro_web_tab_image_context_actions_save_link -> {
                N.MeV9OnBk(
                    actions.mWebContents,
                    actions.mContextMenuParams,
                    true,
                )
                ContextMenuReporter.reportLongTapUrlSave()
            }

            // This opens the media source URL, not the link, with the same flags as a foreground
            // new tab.
            id == R.string.bro_web_tab_image_context_actions_open_image -> {
                controller.mListener.openUriInNewTab(
                    WebPageContextMenuListener.NewTabParams(
                        Uri.parse(mediaSrcUrl.validSpecOrEmpty),
                        true,
                        contextMenuParams,
                        false,
                        controller.mTabGroupId,
                        false,
                    )
                )
                ContextMenuReporter.reportLongTapImageOpen()
            }

            (id == R.string.bro_web_tab_image_context_actions_translate_image || id == R.string.bro_web_tab_image_context_actions_translate_v2) && checker.uiHandler as TranslateUiHandler? != null -> {
                // The cast is repeated because the null check in the condition keeps no reference.
                // The handler's x and y become the animation point for the native call.
                val uiHandler = checker.uiHandler as TranslateUiHandler
                val animationX = uiHandler.x
                val animationY = uiHandler.y

                // uiHandler.clsLocal decides what outer is. It is a ModernTranslateTabController
                // for 0 and a TranslateUiControllerDelegateAndroid otherwise. A native pointer of
                // 0 skips the call, but the metric below is still logged.
                when (uiHandler.clsLocal) {
                    0 -> {
                        val translateDelegate =
                            uiHandler.outer as ModernTranslateTabController
                        if (translateDelegate.mNativeModernTranslateTabController != 0L) {
                            N.MwjGmOku(
                                translateDelegate.mNativeModernTranslateTabController,
                                animationX,
                                animationY,
                            )
                        }
                    }

                    else -> {
                        val translateDelegate =
                            uiHandler.outer as TranslateUiControllerDelegateAndroid
                        if (translateDelegate.mNativeTranslateUiControllerDelegateAndroid != 0L) {
                            N.MC1SYzHX(
                                translateDelegate.mNativeTranslateUiControllerDelegateAndroid,
                                animationX,
                                animationY,
                            )
                        }
                    }
                }

                val map = HashMap<String, Any>()
                map["type"] = "image"
                map["action"] = "translate image"
                ReportManager.getReporter("main").logEvent("longtap", map)
            }

            (id == R.string.bro_web_tab_image_context_actions_restore_translated_image || id == R.string.bro_web_tab_image_context_actions_restore_v2) && checker.uiHandler as TranslateUiHandler? != null -> {
                // This mirrors the translate branch, with the same two-way split on clsLocal and
                // the 0 pointer guards, but it calls the restore entry points of each back end.
                val uiHandler = checker.uiHandler as TranslateUiHandler
                val animationX = uiHandler.x
                val animationY = uiHandler.y
                when (uiHandler.clsLocal) {
                    0 -> {
                        val translateDelegate =
                            uiHandler.outer as ModernTranslateTabController
                        if (translateDelegate.mNativeModernTranslateTabController != 0L) {
                            N.M9iUmmxO(
                                translateDelegate.mNativeModernTranslateTabController,
                                animationX,
                                animationY,
                            )
                        }
                    }

                    else -> {
                        val translateDelegate =
                            uiHandler.outer as TranslateUiControllerDelegateAndroid
                        if (translateDelegate.mNativeTranslateUiControllerDelegateAndroid != 0L) {
                            N.M29U4zhA(
                                translateDelegate.mNativeTranslateUiControllerDelegateAndroid,
                                animationX,
                                animationY,
                            )
                        }
                    }
                }

                val map = HashMap<String, Any>()
                map["type"] = "image"
                map["action"] = "restore translated image"
                ReportManager.getReporter("main").logEvent("longtap", map)
            }

            // This copies the media source URL, passed through decodeIDN. The link copy above uses
            // the unfiltered link instead.
            id == R.string.bro_web_tab_image_context_actions_copy_url -> {
                Command.copyStringToClipboard(
                    controller.mContext,
                    decodeIDN(mediaSrcUrl.validSpecOrEmpty),
                )
                ContextMenuReporter.reportLongTapImageCopyUrl()
            }

            id == R.string.bro_web_tab_image_context_actions_share_image -> {
                // Only mode 0 reaches this branch, and there webContents was stored from a
                // WebContents?, so the nullable cast matches the stored type.
                val webContentsLocal = webContents as WebContents?
                val callbackLambda =
                    ShareImageCallback(
                        this,
                        params,
                        webContentsLocal,
                        10,
                    )
                // ShareImageCallback holds this handler, params and webContentsLocal.
                // imageRequester combines it with actions, so the fetched image result can be
                // shared.
                val imageRequester = `Promise$$ExternalSyntheticLambda1`(
                    28,
                    actions,
                    callbackLambda
                )
                // The image is requested from the render frame host with the fixed arguments 2048,
                // 2048 and 2. The share metric is logged right away, before any result arrives.
                N.M3bSOUp7(renderFrameHost, imageRequester, 2048, 2048, 2)
                ContextMenuReporter.reportLongTapImageShare()
            }

            (id == R.string.bro_menu_bookmarks_remove || id == R.string.bro_menu_bookmarks_add) && checker.cameraInfoManager as FavoritesToggle? != null -> {
                (checker.cameraInfoManager as FavoritesToggle).toggle()
            }

            // This uses params.url rather than the link URL. An empty mExternalAppDelegate means
            // nothing happens.
            id == R.string.bro_web_tab_link_context_actions_open_in_external_app -> {
                val url: String = params.url.validSpecOrEmpty
                controller.mExternalAppDelegate.ifPresent {
                    it.openChooserForExternalApp(url)
                }
            }

            // The accessibility flag is read at click time. It is given, with the image source and
            // this handler, to whatever mImageCaptioningFacade holds, and nothing runs if that
            // Optional is empty.
            id == R.string.bro_web_tab_image_context_actions_image_captioning -> {
                val isAccessibilityEnabled = isAccessibilityEnabled
                val src = mediaSrcUrl.validSpecOrEmpty
                controller.mImageCaptioningFacade.ifPresent(
                    `rf0$$ExternalSyntheticLambda4`(this, isAccessibilityEnabled, src)
                )
            }

            // Ids in [-1000, 0) belong to items supplied by the native context menu helper.
            id < 0 && id >= -1000 -> {
                // The helper pointer comes from actions.mOwner, and a value of 0 skips the call.
                // The id is shifted by 1000 before it is sent, so -1000 becomes 0 and -1 becomes
                // 999.
                val nativeContextMenuHelper = actions.mOwner.mNativeContextMenuHelper
                if (nativeContextMenuHelper != 0L) {
                    N.MMgMIUXH(
                        nativeContextMenuHelper,
                        id - -1000,
                    )
                }
            }
        }

        // This runs after every branch, including when nothing matched.
        controller.setContextMenu()
    }

    /**
     * Only five branches are handled here, covering six ids. Any other id does nothing except
     * clear the builder's listener at the end.
     */
    private fun onSerpItemClicked(item: ContextMenuItem) {
        val linkUrl = contextMenuParams.mLinkUrl
        val controller = webContents as SerpBottomSheetContextMenuController
        when (item.mId) {
            R.string.bro_web_tab_link_context_actions_open_in_new_tab -> {
                // Only the foreground open sets _shouldTryKeepOpen, and only when the crutch
                // controller's value is non-null.
                val crutchController =
                    controller.crutchVisibilityController.value as CrutchVisibilityController?
                if (crutchController != null) {
                    crutchController._shouldTryKeepOpen = true
                }

                // setOpenChildTab(true) is used only for this foreground open. The incognito and
                // background branches build plain LoadUriParams.
                val loadUriParams =
                    LoadUriParams(Uri.parse(linkUrl.validSpecOrEmpty))
                        .apply {
                            setOpenChildTab(true)
                        }

                controller.pageFacade.openTab(loadUriParams)
            }

            R.string.bro_web_tab_link_context_actions_open_in_new_incognito_tab, R.string.bro_web_tab_link_context_actions_open_in_incognito_v2 -> {
                controller.pageFacade.openTab(
                    LoadUriParams(Uri.parse(linkUrl.validSpecOrEmpty))
                        .apply {
                            // The incognito branch changes only the tab group and leaves the
                            // child-tab flag unset.
                            mTabGroupId = IncognitoTabGroupId.INSTANCE
                        }
                )
            }

            // The background open goes through openBackgroundTab instead of openTab.
            R.string.bro_web_tab_link_context_actions_open_in_background_tab -> {
                controller.pageFacade.openBackgroundTab(
                    LoadUriParams(Uri.parse(linkUrl.validSpecOrEmpty))
                )
            }

            R.string.bro_web_tab_link_context_actions_copy_url -> {
                Command.copyStringToClipboard(
                    controller.activity,
                    decodeIDN(contextMenuParams.mUnfilteredLinkUrl.validSpecOrEmpty),
                )
            }

            R.string.bro_web_tab_link_context_actions_copy_link_text -> {
                Command.copyStringToClipboard(
                    controller.activity,
                    contextMenuParams.mLinkText,
                )
            }
        }

        (owner as `PhoneContextMenu$Builder`).mListener = null
    }

    /**
     * In results-sheet mode a cancel does nothing, and the listener is cleared only after a click.
     */
    override fun onMenuCanceled() {
        when (clsLocal) {
            0 -> onWebPageMenuCanceled()
            else -> Unit
        }
    }

    /**
     * The cancel metric is logged before the same setContextMenu call that ends a click.
     */
    private fun onWebPageMenuCanceled() {
        val checker = owner as CameraTypeChecker
        val controller = checker.context as WebPageContextMenuController
        ContextMenuReporter.reportLongTapCancel()
        controller.setContextMenu()
    }

    override fun onMenuHideInternal() {
        when (clsLocal) {
            0 -> onWebPageMenuHidden()
            else -> Unit
        }
    }

    /**
     * When mCorporatePoliciesApiFacade is present, `m$1` runs in place of setContextMenu, so the
     * controller is not reset on that path.
     */
    private fun onWebPageMenuHidden() {
        val controller = (owner as CameraTypeChecker).context as WebPageContextMenuController
        if (controller.mCorporatePoliciesApiFacade.isPresent) {
            `mx$$ExternalSyntheticLambda0`.`m$1`()
        } else {
            controller.setContextMenu()
        }
    }
}
