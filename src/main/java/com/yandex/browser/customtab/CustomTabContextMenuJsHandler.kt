/*
 * Handles the long-press context menu of a web page opened in a standalone tab: clicks, cancel and
 * hide. onItemClicked compares the clicked item's id with string resource ids. Each match acts on
 * the pressed link or image: it opens the link or image in the main browser activity, copies or
 * shares it, saves it, or searches for similar images. Each match then logs its own
 * ContextMenuReporter event. Every callback ends with controller.setContextMenu(). The controller
 * supplies the activity, share delegate and video reporter used here.
 */
package com.yandex.browser.customtab

import J.N
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.report.realtime.internal.TabListener
import com.yandex.browser.report.reporter.ContextMenuReporter
import com.yandex.browser.report.reporter.VideoReporter
import com.yandex.browser.singletab.StandaloneTab
import com.yandex.browser.tabs.TabThumbnailLambda
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem
import com.yandex.iot.js.AbstractJsHandler
import com.yandex.yazeka.R
import flex.command.Command
import org.chromium.base.`Promise$$ExternalSyntheticLambda1`
import org.chromium.chrome.browser.app.ChromeActivity
import org.chromium.chrome.browser.contextmenu.ContextMenuActions
import org.chromium.chrome.browser.share.YandexShareHelper
import org.chromium.components.browser_ui.share.ShareParams
import org.chromium.components.embedder_support.contextmenu.ContextMenuParams
import org.chromium.content_public.browser.RenderFrameHost
import org.chromium.content_public.browser.WebContents
import org.chromium.url.GURL

/**
 * onItemClicked casts listener.tab to StandaloneTab and the inherited parser to
 * ContextMenuActions, so these must hold those types or the casts throw; params describes the
 * press that opened the menu.
 */
class CustomTabContextMenuJsHandler(
    val controller: CustomTabWebPageContextMenuController,
    actions: ContextMenuActions,
    val listener: TabListener,
    val params: ContextMenuParams,
    val sourceWc: WebContents,
) : AbstractJsHandler(actions, 20) {

    /**
     * Ids that match no resource branch fall through to the else branch, which handles only ids in
     * [-1000, 0) and ignores all others.
     */
    override fun onItemClicked(item: ContextMenuItem) {
        val tab = listener.tab as StandaloneTab
        val actions = parser as ContextMenuActions
        val frame: RenderFrameHost = actions.mRenderFrameHost
        val menuParams = params
        // srcUrl is the source of the pressed image or video, and linkUrl is the target of the
        // pressed link; a branch reads whichever one its item acts on.
        val srcUrl = menuParams.mSrcUrl
        val linkUrl = menuParams.mLinkUrl
        val id = item.mId
        val controller = this.controller

        when {
            id == R.string.alias_web_tab_link_context_actions_open_in_yandex_browser -> {
                val urlWrapper = linkUrl.getValidSpecOrEmpty()
                val url = Uri.parse(urlWrapper)
                val tabGroupId = controller.mTabGroupId
                val activity = tab.mActivity
                val intent = Intent(activity, YandexBrowserMainActivity::class.java)
                // The extra marks the launch as coming from StandaloneTab, and the explicit class
                // routes the ACTION_VIEW intent to the main activity rather than to an intent
                // chooser.
                intent.putExtra("ybma_intent_source", "StandaloneTab")
                intent.action = Intent.ACTION_VIEW
                intent.data = url
                activity.startActivity(intent)
                ContextMenuReporter.reportLongTapUrlOpenInBackgroundTab()
            }
            id == R.string.bro_web_tab_link_context_actions_copy_url -> {
                // The unfiltered link URL is copied, not mLinkUrl, so the clipboard gets the link
                // as ContextMenuParams kept it before filtering.
                Command.copyStringToClipboard(controller.mActivity, menuParams.mUnfilteredLinkUrl.getValidSpecOrEmpty())
                ContextMenuReporter.reportLongTapUrlCopyUrl()
            }
            id == R.string.bro_web_tab_link_context_actions_share_url_v2 -> {
                val activity = controller.mActivity
                // Sharing needs the ChromeActivity window; with any other activity nothing is
                // shared, but the share event is still reported.
                if (activity is ChromeActivity) {
                    val window = activity.windowAndroid
                    val titleText = menuParams.mTitleText
                    // When the page gives no title text, the link spec is used as the share title.
                    val title: String = titleText ?: linkUrl.getValidSpecOrEmpty()
                    val shareDelegate = controller.mShareDelegate
                    val url: String = linkUrl.getValidSpecOrEmpty()
                    val text: String = if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url)) {
                        url
                    } else {
                        (N.M1WDPiaY(url) as GURL).spec
                    }
                    // Only the window, title and text are set; the remaining ShareParams fields
                    // are null or 0.
                    val params: ShareParams? =
                        ShareParams(window, title, null, text, null, null, null, null, 0, null)
                    YandexShareHelper.share(params)
                }
                ContextMenuReporter.reportLongTapUrlShareUrl()
            }
            id == R.string.bro_web_tab_link_context_actions_copy_link_text -> {
                Command.copyStringToClipboard(controller.mActivity, menuParams.mLinkText)
                ContextMenuReporter.reportLongTapUrlLCopyLinkText()
            }
            id == R.string.bro_web_tab_image_context_actions_save_image -> {
                val boolean = false
                // Save image and save video make the same call with false; save link makes it with
                // true.
                N.MeV9OnBk(actions.mWebContents, actions.mContextMenuParams, boolean)
                ContextMenuReporter.reportLongTapImageSave()
            }
            id == R.string.bro_web_tab_image_context_actions_save_video -> {
                val boolean2 = false
                N.MeV9OnBk(actions.mWebContents, actions.mContextMenuParams, boolean2)
                val videoReporter = controller.mVideoReporter
                val srcWrapper = srcUrl.getValidSpecOrEmpty()
                val pageWrapper = menuParams.mPageUrl.getValidSpecOrEmpty()
                // The download report carries the source "longtap", the video source spec, the
                // page spec and false.
                VideoReporter.reportVideoDownload("longtap", srcWrapper, pageWrapper, false)
                ContextMenuReporter.reportLongTapVideoSave()
            }
            id == R.string.bro_web_tab_image_context_actions_find_similar -> {
                N.MgncCsi0(actions.mWebContents, frame, actions.mContextMenuParams)
                ContextMenuReporter.reportLongTapFindSimilarImages()
            }
            id == R.string.bro_web_tab_image_context_actions_save_link -> {
                N.MeV9OnBk(actions.mWebContents, actions.mContextMenuParams, true)
                ContextMenuReporter.reportLongTapUrlSave()
            }
            id == R.string.bro_web_tab_image_context_actions_open_image -> {
                val urlString = srcUrl.getValidSpecOrEmpty()
                val url = Uri.parse(urlString)
                val tabGroupId = controller.mTabGroupId
                val activity = tab.mActivity
                val intent = Intent(activity, YandexBrowserMainActivity::class.java)
                intent.putExtra("ybma_intent_source", "StandaloneTab")
                intent.action = Intent.ACTION_VIEW
                intent.data = url
                activity.startActivity(intent)
                ContextMenuReporter.reportLongTapImageOpen()
            }
            id == R.string.bro_web_tab_image_context_actions_copy_url -> {
                Command.copyStringToClipboard(controller.mActivity, srcUrl.getValidSpecOrEmpty())
                ContextMenuReporter.reportLongTapImageCopyUrl()
            }
            id == R.string.bro_web_tab_image_context_actions_share_image -> {
                // The image bytes are requested from the frame with these fixed arguments, and the
                // result is handed through the promise lambda to TabThumbnailLambda, which holds
                // this handler, the menu params and the source web contents.
                val it = TabThumbnailLambda(this, menuParams, sourceWc, 7)
                N.M3bSOUp7(frame, `Promise$$ExternalSyntheticLambda1`(28, actions, it), 0x800, 0x800, 2)
                ContextMenuReporter.reportLongTapImageShare()
            }
            else -> {
                // Items added by native code carry ids in [-1000, 0), offset by 1000
                if (
                    id < 0 &&
                    id >= (0 - 1000)
                ) {
                    // This maps the native range onto indexes counted from zero: id -1000 gives 0,
                    // and id -1 gives 999.
                    val i = id - (0 - 1000)
                    val j = actions.mOwner.mNativeContextMenuHelper
                    // When the native helper handle is 0, the click is dropped without any call.
                    if (j != 0L) {
                        N.MMgMIUXH(j, i)
                    }
                }
            }
        }
        // This runs after every branch, including ids that match nothing, so the menu state is
        // reset once per click.
        controller.setContextMenu()
    }

    override fun onMenuCanceled() {
        val controller = this.controller
        // A cancel is logged before the reset; the hide path below resets without logging.
        ContextMenuReporter.reportLongTapCancel()
        controller.setContextMenu()
    }

    override fun onMenuHideInternal() {
        controller.setContextMenu()
    }
}
