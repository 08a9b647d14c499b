/*
 * Handles three kinds of VINS directive in one class, and the constructor used selects which.
 * SHARE_IMAGE loads an image and starts the activity it yields, CHANGE_CLOUD_UI_STATE adjusts the
 * cloud's footer and expanding content, and MUTE_ALICE_SOUND turns silent mode on or off. The
 * logger field is typed in every variant, while the other three fields are Any and are cast in
 * handle to the types the matching constructor took. Each branch logs a directive error instead of
 * acting when the payload is null.
 */
package ru.yandex.searchplugin.dialog.vins

import android.view.View
import androidx.core.os.BundleCompatApp
import com.yandex.alice.AliceSessionType
import com.yandex.alice.DialogSession
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.ui.cloud2.AliceCloud2HostLogger
import com.yandex.alice.ui.cloud2.AliceCloud2PeekHeightController
import com.yandex.alice.ui.cloud2.content.div.ExpandingDivContentItem
import com.yandex.alice.ui.cloud2.content.div.FooterDivContentItem
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.yatagan.Optional
import io.noties.markwon.MarkwonVisitorImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * SHARE_IMAGE, CHANGE_CLOUD_UI_STATE and MUTE_ALICE_SOUND directive handler.
 */
class ShareImageDirectiveHandler : VinsDirectiveHandler {

    /** 0 handles SHARE_IMAGE, 1 handles CHANGE_CLOUD_UI_STATE, 2 handles MUTE_ALICE_SOUND. */
    @JvmField val variant: Int
    @JvmField val logger: AliceDialogLogger
    @JvmField val activity: Any
    @JvmField val dialogScope: Any
    @JvmField val shareImageController: Any

    constructor(
        logger: AliceDialogLogger,
        activity: AliceCloud2HostLogger,
        dialogScope: DefaultAlicePreferences,
        shareImageController: DialogSession
    ) : super(VinsDirectiveKind.MUTE_ALICE_SOUND) {
        variant = 2
        this.logger = logger
        this.activity = activity
        this.dialogScope = dialogScope
        this.shareImageController = shareImageController
    }

    /**
     * SHARE_IMAGE constructor: the scope runs the load, the MarkwonVisitorImpl performs it, and
     * the activity starts what it returns.
     */
    constructor(
        activity: BroAliceActivity,
        dialogScope: CoroutineScope,
        logger: AliceDialogLogger,
        shareImageController: MarkwonVisitorImpl
    ) : super(VinsDirectiveKind.SHARE_IMAGE) {
        variant = 0
        this.activity = activity
        this.dialogScope = dialogScope
        this.logger = logger
        this.shareImageController = shareImageController
    }

    /**
     * The Optional may be empty when there is no expanding content item, and then
     * expanding_content is ignored.
     */
    constructor(
        logger: AliceDialogLogger,
        activity: AliceCloud2PeekHeightController,
        dialogScope: FooterDivContentItem,
        shareImageController: Optional<ExpandingDivContentItem>
    ) : super(VinsDirectiveKind.CHANGE_CLOUD_UI_STATE) {
        variant = 1
        this.logger = logger
        this.activity = activity
        this.dialogScope = dialogScope
        this.shareImageController = shareImageController
    }

    override fun handle(directive: VinsDirective) {
        when (variant) {
            0 -> {
                val payload = directive.mPayload
                val directiveKind = directiveKind
                if (payload == null) {
                    logger.logDirectiveError(directiveKind, "Payload is null")
                } else {
                    // The two fields are checked in order, so an empty url is reported without the
                    // mime type being read.
                    val url = BundleCompatApp.getRequiredString("image_url", payload)
                    if (url.isEmpty()) {
                        logger.logDirectiveError(directiveKind, "Image url is empty")
                    } else {
                        val mime = BundleCompatApp.getRequiredString("mime_type", payload)
                        // The load runs in dialogScope without blocking handle; if loadImageFile
                        // returns null, nothing starts and no error is logged.
                        if (mime.isEmpty()) {
                            logger.logDirectiveError(directiveKind, "Mime type is empty")
                        } else (dialogScope as CoroutineScope).launch {
                            (shareImageController as MarkwonVisitorImpl).loadImageFile(url, mime)?.let {
                                (activity as BroAliceActivity).startActivity(it)
                            }
                        }
                    }
                }
            }
            1 -> {
                val peekHeightController = activity as AliceCloud2PeekHeightController
                val payload = directive.mPayload
                val directiveKind = directiveKind
                if (payload == null) {
                    logger.logDirectiveError(directiveKind, "Payload is null")
                    return
                }

                // Header states are accepted but not acted on here; only unknown non-empty values
                // are logged, and a missing key gives an empty string that is ignored without a
                // log.
                val header = payload.optString("header")
                when (header) {
                    "hide", "show", "scroll_out" -> Unit
                    else -> if (header.isNotEmpty()) {
                        logger.logDirectiveError(
                            directiveKind,
                            "Unsupported state in change_cloud_ui_state.header: $header"
                        )
                    }
                }

                // scroll_out sets showCollapsed, show clears it, and hide removes the footer
                // container from layout with View.GONE.
                val footer = payload.optString("footer")
                when (footer) {
                    "scroll_out" -> peekHeightController.showCollapsed = true
                    "show" -> peekHeightController.showCollapsed = false
                    "hide" -> (dialogScope as FooterDivContentItem).footerDivContainer.visibility = View.GONE
                    else -> if (footer.isNotEmpty()) {
                        logger.logDirectiveError(
                            directiveKind,
                            "Unsupported state in change_cloud_ui_state.footer: $footer"
                        )
                    }
                }

                // Each field is handled on its own: an unsupported header or footer is logged, but
                // the expanding content is still processed.
                val expandingItem = (shareImageController as Optional<*>).value as ExpandingDivContentItem?
                if (expandingItem != null) {
                    val expandingContent = payload.optString("expanding_content")
                    // Unlike footer, scroll_out does nothing here, and show clears showCollapsed
                    // on the shared peek height controller rather than changing the item itself.
                    when (expandingContent) {
                        "scroll_out" -> Unit
                        "show" -> peekHeightController.showCollapsed = false
                        "hide" -> expandingItem.container.visibility = View.GONE
                        else -> if (expandingContent.isNotEmpty()) {
                            logger.logDirectiveError(
                                directiveKind,
                                "Unsupported state in change_cloud_ui_state.expanding_content: $expandingContent"
                            )
                        }
                    }
                }
            }
            else -> {
                val payload = directive.mPayload
                val directiveKind = directiveKind
                if (payload == null) {
                    logger.logDirectiveError(directiveKind, "Payload is null")
                } else {
                    // getString throws when the key is missing, so that case is logged as an
                    // exception with the name of the directive kind and treated as no value, and
                    // nothing changes.
                    val value = try {
                        payload.getString("value")
                    } catch (e: JSONException) {
                        logger.logException(15, directiveKind.name, e)
                        null
                    }
                    if (value != null) {
                        // Matching is case-sensitive: only "On" and "Off" are accepted, so "on" is
                        // logged as a bad value and returns before any preference changes.
                        val silentMode = when (value) {
                            "On" -> true
                            "Off" -> false
                            else -> {
                                logger.logDirectiveError(directiveKind, "Bad value: $value")
                                return
                            }
                        }
                        (dialogScope as DefaultAlicePreferences).setIsSilentMode(silentMode)
                        // Leaving silent mode switches the session type to VOICE; entering it
                        // leaves the type unchanged, and both cases log the change.
                        if (!silentMode) {
                            (shareImageController as DialogSession).setType(AliceSessionType.VOICE)
                        }
                        (activity as AliceCloud2HostLogger).logSilentModeChange("div", silentMode)
                    }
                }
            }
        }
    }
}
