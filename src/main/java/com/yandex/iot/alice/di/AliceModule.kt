/*
 * Serves several unrelated framework roles from one stateless class. It builds SQLite open helpers
 * whose callback is wrapped for reporting. It decides tracker status text, icons, priority and
 * allowed actions, and the tracker methods all branch on the same test, status == 2, so a change
 * to one should be mirrored in the others. It validates the feedback form's input length and
 * email, and answers DNS fallback, infobar and camera-preview hooks with fixed values or no-ops.
 * The companion holds static helpers for expression constants, an incognito dialog, promo view
 * setup, a section content descriptor and web tab startup parameters.
 */
package com.yandex.iot.alice.di

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.text.format.DateFormat
import android.util.Patterns
import android.util.Size
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.airbnb.lottie.LottieAnimationView
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.lib.tab.TabComponent
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.tabs.components.WebTabStartupParams
import com.yandex.browser.tabs.nativeui.SwipeTabMap
import com.yandex.browser.tabs.navigation.external.infobar.applinks.ExternalApplinksInfoBarLayout
import com.yandex.browser.tabs.tablist.TabHelper.DashboardServiceHelper
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.sqlite.SQLiteReportingCallbackWrapper
import com.yandex.browser.utils.sqlite.`SQLiteReportingOpenHelperFactory$SQLiteReportingOpenHelper`
import com.yandex.browser.ytp.`YtpController$Tracker` as Tracker
import com.yandex.browser.ytp.ui.Block
import com.yandex.browser.ytp.ui.TrackerAction
import com.yandex.browser.ytp.ui.TrackerUiPolicy
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.expressions.Expression.ConstantExpression
import com.yandex.div.json.expressions.Expression.StringConstantExpression
import com.yandex.dnsoverride.DnsWithFallbackDelegate
import com.yandex.feedback.dialog.FeedbackFormState
import com.yandex.feedback.dialog.validation.FeedbackFormValidator
import com.yandex.feedback.dialog.validation.`FeedbackFormValidator$State` as State
import com.yandex.feedsdk.ContentTypeDescriptor
import com.yandex.feedsdk.internal.SectionContentControllerFactory
import com.yandex.imagesearch.preview.PreviewStreamController
import com.yandex.music.MusicLogger
import com.yandex.music.view.MusicBarSwitch
import com.yandex.util.Icons
import com.yandex.yazeka.R
import flex.core.velocity.common.DecodingVelocityMonitoring
import flex.engine.section.model.SectionContent
import flex.engine.section.parser.content.SectionContentSerializer
import com.yandex.imagesearch.qr.QrResultController
import flex.extension.divkit.DivkitDocumentParserExtension
import flex.parser.document.DocumentParserExtension
import flex.utils.kotlin.coroutinesDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import org.chromium.base.ApplicationStatus
import org.chromium.content_public.browser.WebContents
import java.util.Date

class AliceModule() :
    ExternalApplinksInfoBarLayout,
    DashboardServiceHelper,
    Factory,
    TrackerUiPolicy,
    TypeHelper<Int>,
    DnsWithFallbackDelegate,
    FeedbackFormValidator,
    PreviewStreamController {

    /**
     * Both secondary constructors ignore their argument and delegate to the empty primary
     * constructor, so no instance ever carries configuration.
     */
    constructor(impl: CommonPreferencesWrapperImpl) : this()

    // apply (the warning screen's back-button style) moved to com.yandex.iot.common.ui.WarningButtonBack.

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = configuration.context
        val name = configuration.name
        // The wrapper gets the database name and the caller's callback, and it is this wrapper,
        // not the original callback, that the framework helper will invoke.
        val callback: SupportSQLiteOpenHelper.Callback =
            SQLiteReportingCallbackWrapper(name, configuration.callback)
        val useNoBackupDirectory = configuration.useNoBackupDirectory
        // A null or empty name means an in-memory database, which has no file to place in the
        // no-backup directory, so that combination fails here with IllegalArgumentException before
        // any helper is built.
        require(!useNoBackupDirectory || !name.isNullOrEmpty()) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        val helper = FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory)
        // The version comes from the wrapping callback, which was built from the configuration's
        // callback.
        return `SQLiteReportingOpenHelperFactory$SQLiteReportingOpenHelper`(helper, callback.version)
    }

    /**
     * Always null, so callers never receive a surface controller from this class.
     */
    override fun createSurfaceController(size: Size, handler: Handler, update: QrResultController): MusicBarSwitch? = null

    override fun destroy() {}

    // An allowed tracker may only be blocked, any other one only unblocked
    override fun getAllowedActions(status: Int): Array<TrackerAction> =
        if (status == 2) {
            arrayOf(Block.INSTANCE)
        } else {
            arrayOf(Block.UNBLOCK)
        }

    /**
     * Only status 2 gets the dated text; every other status shows the same side-cookies-blocked
     * string regardless of the tracker's access time.
     */
    override fun getDetailedStatusText(tracker: Tracker, context: Context): String =
        if (tracker.status == 2) {
            // The tracker's last access time is treated as epoch milliseconds; for example, 0 is
            // shown as the epoch date in the device's short date format.
            formatWithDate(
                context,
                R.string.bro_ytp_popup_tracker_status_unblocked_since,
                tracker.lastAccessTime
            )
        } else {
            context.getString(R.string.bro_ytp_popup_tracker_status_side_cookies_blocked)
        }

    override val positiveButton: Int
        get() = R.string.bro_external_applinks_snackbar_button_yes_text

    /**
     * Status 2 maps to priority 1 and every other status to 0, so only two priority levels exist.
     */
    override fun getPriority(status: Int): Int = if (status == 2) 1 else 0

    /**
     * Uses the same status split as the texts, so the icon and the label always agree on allowed
     * versus blocked.
     */
    override fun getStatusIcon(status: Int): Int =
        if (status == 2) {
            R.drawable.bro_ytp_popup_item_allowed_tracker
        } else {
            R.drawable.bro_ytp_popup_item_forever_blocked_tracker
        }

    override fun getStatusText(tracker: Tracker, context: Context): String =
        if (tracker.status == 2) {
            context.getString(R.string.bro_ytp_popup_tracker_status_unblocked)
        } else {
            context.getString(R.string.bro_ytp_popup_tracker_status_blocked)
        }

    override val text: Int
        get() = R.string.bro_external_applinks_snackbar_title_text

    override val typeDefault: Int
        get() = -16777216

    /**
     * Read from shared preferences on every access; it is false until the key has been written.
     */
    val wasPromoPopupShown: Boolean
        get() = CommonPreferences.getBoolean("summarization_promo_popup_shown", false)

    // Cut: intercept (the DocumentLoaderInterceptor role): no file hands an AliceModule in as the interceptor, and
    // flex's DocumentLoaderInterceptor/NetworkDocumentLoader are in no file.

    override fun isTypeValid(value: Any): Boolean = value is Int

    /**
     * Strictly greater than 10: a list of 11 returns true and a list of 10 returns false.
     */
    override fun maxAttachmentsCountExceeded(list: ArrayList<*>): Boolean {
        val exceeds = { maxCount: Int -> list.size > maxCount }
        return exceeds(10)
    }

    /**
     * Ten or more counts as reached, so a 10-item list is reached but not exceeded, while a 9-item
     * list is neither.
     */
    override fun maxAttachmentsCountReached(list: List<*>): Boolean {
        val reaches = { maxCount: Int -> list.size >= maxCount }
        return reaches(10)
    }

    /**
     * Every hostname, whatever its value, is reported as needing the fallback.
     */
    override fun needToFallbackHostname(hostname: String): Boolean = true

    override fun onCameraClose() {}

    override fun onCameraOpen() {}

    override fun onUrlUpdated() {}

    override fun subscribeToUrlUpdates() {}

    override fun unsubscribeToUrlUpdates() {}

    /**
     * The second State flag marks an input error and the first is set only by the email check; for
     * example, a 5-character input with a bad email gives State(true, true), and a 12-character
     * input with a valid email gives State(false, false).
     */
    override fun validate(state: FeedbackFormState): State {
        var result = State(false, false)
        if (state.userInput.length < 10) {
            result = State(false, true)
        }
        // The whole email string must match Android's EMAIL_ADDRESS pattern, so an empty email is
        // always flagged; the input-length result found above is carried into this return.
        if (!Patterns.EMAIL_ADDRESS.toRegex().matches(state.email)) {
            return State(true, result.hasInputError)
        }
        return result
    }

    constructor(variant: Int) : this()

    companion object {

        // Strings are wrapped in the string-specific expression, which is given the shared error
        // logger; every other value becomes a plain constant expression.
        @JvmStatic
        fun constant(value: Any): ConstantExpression<*> =
            if (value is String) {
                StringConstantExpression(value, ParsingErrorLogger.LOG)
            } else {
                ConstantExpression(value)
            }

        @JvmStatic
        fun createAndShowAnotherAppDialog(listener: DialogInterface.OnClickListener) {
            // The dialog is attached to the activity currently tracked by ApplicationStatus.
            val builder = AlertDialogBuilder(ApplicationStatus.sActivity)
            builder.setTitle(R.string.bro_alert_dialog_open_another_app_from_incognito_title)
            builder.setMessage(R.string.bro_alert_dialog_open_another_app_from_incognito_description)
            val alertDialogBuilder = builder.alertDialogBuilder as AlertDialog.Builder
            // The positive button has no listener, so choosing to continue in incognito only
            // dismisses the dialog.
            alertDialogBuilder.setPositiveButton(R.string.bro_alert_dialog_continue_in_incognito, null)
            // Only the negative button, which opens the other app, reports back to the caller's
            // listener.
            alertDialogBuilder.setNegativeButton(R.string.bro_alert_dialog_open_another_app_from_incognito, listener)
            builder.createSafeDialog().show()
        }

        @JvmStatic
        fun onInflated(view: View) {
            // A missing animation view fails fast with a message naming the resource, rather than
            // a bare null dereference later.
            val animationView = Icons.findChildViewById(R.id.drag_and_drop_promo_animation, view)
                as LottieAnimationView?
                ?: throw NullPointerException(
                    "Missing required view with ID: "
                        + view.resources.getResourceName(R.id.drag_and_drop_promo_animation)
                )
            // The root must be a LinearLayout; any other view type throws ClassCastException here,
            // before the animation is configured.
            view as LinearLayout
            animationView.setMaintainOriginalImageBounds(true)
        }

        @JvmStatic
        fun provideSectionContent(
            factory: SectionContentControllerFactory,
            extension: DivkitDocumentParserExtension,
            list: ArrayList<*>,
            logger: MusicLogger,
            monitoring: DecodingVelocityMonitoring,
        ): ContentTypeDescriptor {
            val serializer = SectionContentSerializer.INSTANCE
            val defaultDispatcher = coroutinesDispatchers.default as CoroutineDispatcher
            // Both Divkit extensions read the same caller list through separate SwipeTabMap
            // instances; this one also receives the default coroutine dispatcher.
            val firstExtension = DivkitDocumentParserExtension(SwipeTabMap(list), monitoring, defaultDispatcher, 2)
            // The two Divkit extensions come first and the caller's extension is appended last, in
            // that fixed order.
            val extensions = listOf<DocumentParserExtension>(
                firstExtension,
                DivkitDocumentParserExtension(SwipeTabMap(list), logger, monitoring, 1),
                extension,
            )
            // The descriptor ties the "section" content type to SectionContent, its serializer,
            // the controller factory and the parser extensions above.
            return ContentTypeDescriptor("section", SectionContent::class, serializer, factory, extensions)
        }

        // By default this starts a new tab with no component, and in that case the folder id
        // passed on is null because it is read only from the component.
        @JvmStatic
        fun withReadyWebContents(
            contents: WebContents,
            groupId: TabGroupId?,
            arguments: TabArguments = TabArguments.newTab(0),
            component: TabComponent? = null,
        ): WebTabStartupParams =
            WebTabStartupParams(
                null, null, null, contents, false, null, component, arguments, null, groupId, null,
                null, component?.folder?.folderId, 6775
            )
    }
}

/** The string [resId] with [time] (ms since the epoch) put in as a date in the device's short date format. */
private fun formatWithDate(context: Context, resId: Int, time: Long): String =
    context.getString(resId, DateFormat.getDateFormat(context).format(Date(time)))
