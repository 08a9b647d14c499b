/*
 * Builds the protection panel's state for the current page and keeps it up to date. A coroutine
 * launched on the panel scope registers two observers, one on the protect status and one on the
 * security level. Each change recomputes getProtectState and passes the result to
 * protectVariablesUpdater. When the scope is cancelled, dispose detaches these observers along
 * with the review, tracker and permission hooks. getProtectState chooses one status branch, then
 * adds a JSON list of certificate details and a permissions state, with getConnectionDescription
 * and hasCerts reading from the current details view's web contents.
 */
package com.yandex.browser.lib.slidepanel.protect

import J.N

import android.net.http.SslCertificate

import com.yandex.browser.lib.slidepanel.`SlidePanelIntentHandler$ReloadPageSnackbarController`
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.protect.certificates.ProtectCertificateState
import com.yandex.browser.lib.slidepanel.protect.logging.ProtectReporter
import com.yandex.browser.lib.slidepanel.protect.permissions.ProtectPermissionState
import com.yandex.browser.lib.slidepanel.protect.permissions.ProtectPermissionsState
import com.yandex.browser.lib.slidepanel.protect.reviews.SiteReviewsController
import com.yandex.browser.lib.slidepanel.protect.trackers.TrackersVariablesUpdater
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.omnibar.bars.address.SecurityLevelHolder
import com.yandex.browser.protect.status.ProtectStatus
import com.yandex.browser.protect.status.ProtectStatusObservable
import com.yandex.browser.ssl.extractCertificateFromBytes
import com.yandex.browser.utils.ExternalOptional
import com.yandex.browser.ytp.YtpControllerImpl
import com.yandex.xplat.payment.sdk.DeviceInfo
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

internal class ProtectMainBottomSheetController(
    activity: YandexBrowserMainActivity,
    internal val activeDetailsState: ActiveDetailsStateController,
    scope: SlidePanelCoroutineScope,
    internal val popupFactory: ExternalOptional<*>,
    internal val protectVariablesUpdater: FeaturesCommon,
    internal val trackersController: TrackersVariablesUpdater,
    private val protectPermissionsController: WebSearcher,
    internal val reloadPageSnackbarController: `SlidePanelIntentHandler$ReloadPageSnackbarController`,
    internal val protectStatusObservable: ProtectStatusObservable,
    private val activeTabProvider: Optional<ActiveTabProvider>,
    internal val securityLevelHolder: SecurityLevelHolder,
    internal val siteReviewsController: Optional<SiteReviewsController>,
    private val protectCertificatesController: Storage,
    private val protectReporter: ProtectReporter,
) {
    /**
     * Kept so that every getProtectState call resolves its strings again, rather than caching text
     * when the controller is built.
     */
    private val resources = activity.resources

    /**
     * Both observers do the same work: they rebuild the whole ProtectState from current values and
     * push it. A change to either input therefore refreshes every field, not just the one that
     * changed.
     */
    internal val securityLevelObserver = SecurityLevelHolder.Listener {
        protectVariablesUpdater.updateVariables(getProtectState())
    }
    internal val protectStatusObserver = ProtectStatusObservable.Observer {
        protectVariablesUpdater.updateVariables(getProtectState())
    }

    init {
        // Observers stay registered for as long as the panel scope is alive.
        scope.launch(Dispatchers.Main) {
            // Registration runs on the main dispatcher, inside the launched coroutine rather than
            // in the constructor. Observers are therefore attached only once the scope starts this
            // job.
            protectStatusObservable.mObservers.addObserver(protectStatusObserver)
            securityLevelHolder.mListeners.addObserver(securityLevelObserver)
            try {
                // Suspends until the scope is cancelled. The finally block then runs dispose, so
                // cleanup is tied to cancellation rather than to an explicit call.
                awaitCancellation()
            } finally {
                dispose()
            }
        }
    }

    /**
     * dispose is internal and can also be called directly. The nullable steps (reviews controller,
     * ytp client) become no-ops on a second call because their references are cleared or absent.
     */
    internal fun dispose() {
        // The reviews controller is optional. When it is present, its update callback is cleared
        // and its observer is removed through safe calls, so a missing inner controller or
        // listener set skips the removal.
        siteReviewsController.value?.let { reviewsController ->
            reviewsController.updateVariablesFunction = null
            reviewsController.controller?.websiteReviewsController?.listeners?.removeObserver(reviewsController.observer)
        }

        trackersController.stateUpdateFunction = null
        // The ytp controller is optional as well. When present, the cast requires it to be a
        // YtpControllerImpl; any other implementation would throw ClassCastException before the
        // observers are removed.
        val ytpController = trackersController.ytpController.optional.value
        if (ytpController != null) {
            ytpController as YtpControllerImpl
            ytpController.mState.removeObserver(trackersController.stateObserver)
            ytpController.mDomainsState.removeObserver(trackersController.trackersObserver)
        }
        // The client is finished and then set to null, so a repeated dispose finds null and does
        // not call finish twice.
        trackersController._ytpClient?.finish()
        trackersController._ytpClient = null

        protectStatusObservable.mObservers.removeObserver(protectStatusObserver)
        securityLevelHolder.mListeners.removeObserver(securityLevelObserver)
        protectPermissionsController.mTabScopedGroup = null
    }

    /**
     * Returns an empty string when there are no web contents or the native result is not an array
     * of exactly four strings. A missing certificate only blanks the issuer organization in the
     * text.
     */
    fun getConnectionDescription(): String {

        val certificate: SslCertificate? =
            activeDetailsState.getCurrentDetailsViewState().from.webContents?.let {
                // The native result is treated as a nullable array of byte arrays. Only its first
                // entry is parsed, and a null or unparsable entry leaves certificate null.
                val bytes = N.MW74qHgy(it) as Array<ByteArray>?
                bytes?.firstOrNull()?.let(::extractCertificateFromBytes)
            }?.let {
                SslCertificate(it)
            }

        val deviceInfo = activeDetailsState.getCurrentDetailsViewState().from.webContents?.let {
            // takeIf turns any array whose size is not four into null. The elvis at the end of the
            // expression then returns "" from the whole function.
            val info = (N.MmpbNucC(it) as Array<String>).takeIf { info -> info.size == 4 }
            info?.let { DeviceInfo(info[0], info[1], info[2], info[3]) }
        } ?: return ""

        return with(deviceInfo) {
            // The choice depends only on whether screenHeight is empty. The first resource takes
            // three values after the issuer (osVersion, osApiVersion, screenWidth), while the
            // second also inserts screenHeight, giving four.
            if (screenHeight.isEmpty()) {

                resources.getString(
                    R.string.protect_connection_status_description_secure,
                    certificate?.issuedBy?.oName ?: "",
                    osVersion, osApiVersion, screenWidth
                )
            } else {
                resources.getString(
                    R.string.protect_connection_status_description_secure_without_aead,
                    certificate?.issuedBy?.oName ?: "",
                    osVersion, osApiVersion, screenHeight, screenWidth
                )
            }
        }
    }

    fun getProtectState(): ProtectState {
        // A missing provider, tab or URL all give "". The prefix test is case-sensitive, so an
        // empty URL or one starting with "HTTPS" counts as not https.
        val url = activeTabProvider.value?.value?.url.orEmpty()
        val isUrlHttps = url.startsWith("https")
        val lastProtectStatus = protectStatusObservable.mLastProtectStatus
        val securityLevel = securityLevelHolder.mSecurityLevel

        // Comparing with true maps a null result (no web contents) to false.
        val isTrustedPage = activeDetailsState.getCurrentDetailsViewState().from.webContents?.let {
            N.Mcn0ECZv(it)
        } == true

        val dangerousFirstPart = resources.getString(R.string.protect_status_dangerous_first_part)
        // The two parts are joined with a newline, so the first part forms its own line and its
        // length becomes the bold boundary below.
        val dangerousSiteStatus = dangerousFirstPart +
                "\n" +
                resources.getString(R.string.protect_status_dangerous_second_part)

        // Branches are tested from top to bottom. The two SECURITY_* statuses win regardless of
        // URL, trust or level; any status not matched by the earlier branches falls into the
        // secure default.
        val statusInfo: ProtectStatusInfo = when {
            lastProtectStatus == ProtectStatus.SECURITY_HTTP_CONNECTION -> {
                protectReporter.reportBalloonShown(2)
                ProtectStatusInfo(
                    isSecure = false,
                    status = resources.getString(R.string.protect_status_not_secured),
                    connectionStatus = resources.getString(R.string.protect_status_connection_not_secured),
                    connectionStatusState = ProtectConnectionStatusState(
                        title = resources.getString(R.string.protect_status_connection_not_secured),
                        description = resources.getString(R.string.protect_connection_status_description_insecure),
                        certificate = "",
                        detailsIsEnabled = true
                    ),
                )
            }

            lastProtectStatus == ProtectStatus.SECURITY_NON_LOCK -> {
                protectReporter.reportBalloonShown(3)
                ProtectStatusInfo(
                    isSecure = false,
                    status = resources.getString(R.string.protect_status_not_secured),
                    connectionStatus = resources.getString(R.string.protect_status_connection_dangerous),
                    connectionStatusState = ProtectConnectionStatusState(
                        title = resources.getString(R.string.protect_status_connection_not_secured),
                        description = getConnectionDescription(),
                        certificate = resources.getString(R.string.protect_connection_certificate_invalid),
                        detailsIsEnabled = false
                    ),
                )
            }

            (lastProtectStatus in listOf(
                ProtectStatus.SAFE_BROWSING, ProtectStatus.MOBILE_SUBSCRIPTIONS
            ) && isUrlHttps && isTrustedPage) && (securityLevel in listOf(4, 5, 13)) -> {
                protectReporter.reportBalloonShown(4)
                ProtectStatusInfo(
                    isSecure = false,
                    status = dangerousSiteStatus,
                    statusInnerBoldEnd = dangerousFirstPart.length,
                    connectionStatus = "",
                    connectionStatusState = null,
                    certificate = resources.getString(R.string.protect_certificate_title),
                    siteIsNotDangerous = ""
                )
            }
            // Reached for trusted pages with security level 4, 5 or 13 whose URL does not start
            // with "https".
            lastProtectStatus in listOf(
                ProtectStatus.SAFE_BROWSING, ProtectStatus.MOBILE_SUBSCRIPTIONS
            ) && isTrustedPage && (securityLevel in listOf(4, 5, 13)) -> {
                // hasCerts decides whether the connection-status certificate row shows the
                // invalid-certificate text or stays empty.
                val hasCerts = hasCerts()
                protectReporter.reportBalloonShown(5)
                ProtectStatusInfo(
                    isSecure = false,
                    status = dangerousSiteStatus,
                    statusInnerBoldEnd = dangerousFirstPart.length,
                    connectionStatus = resources.getString(R.string.protect_status_connection_dangerous),
                    connectionStatusState = ProtectConnectionStatusState(
                        title = resources.getString(R.string.protect_status_connection_dangerous),
                        description = resources.getString(R.string.protect_connection_status_description_insecure),
                        certificate = if (hasCerts) {
                            resources.getString(R.string.protect_connection_certificate_invalid)
                        } else {
                            ""
                        },
                        detailsIsEnabled = false
                    ),
                    certificate = "",
                    siteIsNotDangerous = ""
                )
            }
            // Catches the remaining SAFE_BROWSING or MOBILE_SUBSCRIPTIONS cases, such as an
            // untrusted page or a level outside {4, 5, 13}. Only this branch fills
            // siteIsNotDangerous, and it makes no reporter call.
            lastProtectStatus in listOf(
                ProtectStatus.SAFE_BROWSING, ProtectStatus.MOBILE_SUBSCRIPTIONS
            ) -> {
                ProtectStatusInfo(
                    isSecure = false,
                    status = dangerousSiteStatus,
                    statusInnerBoldEnd = dangerousFirstPart.length,
                    connectionStatus = "",
                    connectionStatusState = null,
                    certificate = if (hasCerts()) {
                        resources.getString(R.string.protect_certificate_title)
                    } else {
                        ""
                    },
                    siteIsNotDangerous = resources.getString(R.string.protect_report_site_is_not_dangerous)
                )
            }
            else -> {
                // Any other protect status, including null, ends here and is reported as secure
                // with reporter code 1.
                protectReporter.reportBalloonShown(1)
                ProtectStatusInfo(
                    isSecure = true,
                    status = resources.getString(R.string.protect_status_secured),
                    connectionStatus = resources.getString(R.string.protect_status_connection_secured),
                    connectionStatusState = ProtectConnectionStatusState(
                        title = resources.getString(R.string.protect_status_connection_secured),
                        description = getConnectionDescription(),
                        certificate = resources.getString(R.string.protect_certificate_title),
                        detailsIsEnabled = false
                    ),
                )
            }
        }

        // The certificate list is read through the active tab held by
        // protectCertificatesController, not from the details view state used above. A null tab,
        // web contents or native result yields an empty array, and so an empty JSON list.
        val activeTab = (protectCertificatesController.mPreferences as Optional<*>).value as ActiveTabProvider?
        val activeWebContents = activeTab?.value?.webContents
        val certificate = activeWebContents?.let { N.MW74qHgy(it) as Array<ByteArray>? } ?: emptyArray()

        // Entries that fail to parse are dropped, so the JSON list can be shorter than the raw
        // array.
        val certificateList = certificate.mapNotNull(::extractCertificateFromBytes)

        val certificateInfoList: List<ProtectCertificateState> =
            certificateList.map { certificateItem ->
                val sslCertificate = SslCertificate(certificateItem)
                val subjectCommonName = sslCertificate.issuedTo.cName

                // The serial is written in uppercase hexadecimal, for example 255 becomes "FF". A
                // null serial becomes "Unknown".
                val subjectSerialNumber = certificateItem.serialNumber?.toString(16)?.uppercase() ?: "Unknown"

                val issuerCommonName = sslCertificate.issuedBy?.cName ?: "Unknown"
                val issuerOrganization = sslCertificate.issuedBy?.oName ?: "Unknown"

                // A new formatter is built for each certificate. It writes a two-digit day,
                // abbreviated month and four-digit year in the device's default locale.
                val dateFormat: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                val issueDate = sslCertificate.validNotBeforeDate?.let { dateFormat.format(it) } ?: "Unknown"
                val expiryDate = sslCertificate.validNotAfterDate?.let { dateFormat.format(it) } ?: "Unknown"

                // The hash covers the certificate's encoded bytes. SHA-256 yields 32 bytes, and
                // each is written as two uppercase hex digits separated by spaces, giving 95
                // characters, for example "0A FF ...".
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(certificateItem.encoded)
                val hashBytes = digest.digest()

                val formattedHash = hashBytes.joinToString(separator = " ",
                    transform = { "%02X".format(it) })

                ProtectCertificateState(
                    subjectCommonName = subjectCommonName,
                    subjectSerialNumber = subjectSerialNumber,
                    issuerCommonName = issuerCommonName,
                    issuerOrganization = issuerOrganization,
                    issueDate = issueDate,
                    expiryDate = expiryDate,
                    certificate = formattedHash
                )
            }

        // Each parsed certificate becomes one JSON object with snake_case keys, kept in the order
        // of the native array.
        val resultCertStateList = JSONArray()

        certificateInfoList.forEach { state ->
            val jsonObject = JSONObject().apply {
                put("subject_common_name", state.subjectCommonName)
                put("subject_serial_number", state.subjectSerialNumber)
                put("issuer_common_name", state.issuerCommonName)
                put("issuer_organization", state.issuerOrganization)
                put("issue_date", state.issueDate)
                put("expiry_date", state.expiryDate)
                put("certificate", state.certificate)
            }
            resultCertStateList.put(jsonObject)
        }

        val permissionsState = protectPermissionsController.currentPermissionsState

        // When none of the four permissions is visible, the stored state is replaced by one owned
        // by the current details web contents, with every permission set to
        // ProtectPermissionState(false, false). Otherwise the stored state is passed through
        // unchanged.
        val resultPermissionsState =
            if (permissionsState.microphone.isVisible.not()
                && permissionsState.camera.isVisible.not()
                && permissionsState.notifications.isVisible.not()
                && permissionsState.location.isVisible.not()) {

                ProtectPermissionsState(
                    owner = activeDetailsState.getCurrentDetailsViewState().from.webContents,
                    microphone = ProtectPermissionState(false, false),
                    camera = ProtectPermissionState(false, false),
                    notifications = ProtectPermissionState(false, false),
                    location = ProtectPermissionState(false, false)
                )
            } else {
                permissionsState
            }

        // certificatesArray receives the JSON list. certificate receives the branch's certificate
        // title string, which may be empty.
        return ProtectState(
            isSecure = statusInfo.isSecure,
            status = statusInfo.status,
            statusInnerBoldEnd = statusInfo.statusInnerBoldEnd,
            connectionStatus = statusInfo.connectionStatus,
            certificatesArray = resultCertStateList,
            connectionStatusState = statusInfo.connectionStatusState,
            permissionsState = resultPermissionsState,
            siteIsNotDangerous = statusInfo.siteIsNotDangerous,
            certificate = statusInfo.certificate
        )
    }

    /**
     * Returns true only when details web contents exist and the native result is a non-null,
     * non-empty array. Unlike the certificate list, it does not check whether the entries parse.
     */
    fun hasCerts(): Boolean {
        val activeStateWebContents = activeDetailsState.getCurrentDetailsViewState().from.webContents
        return if (activeStateWebContents != null) {
            val certs = N.MW74qHgy(activeStateWebContents) as Array<ByteArray>?
            certs != null && certs.isNotEmpty()
        } else {
            return false
        }
    }

    // statusInnerBoldEnd marks the end of the part of status that is shown in bold.
    private data class ProtectStatusInfo(
        val isSecure: Boolean,
        val status: String,
        val statusInnerBoldEnd: Int = status.length,
        val connectionStatus: String,
        val connectionStatusState: ProtectConnectionStatusState?,
        val certificate: String = "",
        val siteIsNotDangerous: String = "",
    )
}
