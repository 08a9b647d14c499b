/*
 * Implements a one-argument function with two uses chosen by classId. With 0, it records a
 * camera-result analytics event in an Analytics.ParamsBuilder; with 1, it fills a LazyListScope
 * with the rows of a password accessory sheet. Both uses share twelve untyped slots. Each public
 * constructor fixes classId and the slot order, and invoke casts the slots back in that same
 * order. For the sheet, whether the two password lists are empty decides which placeholder items,
 * section titles and sections appear, while the scanner and action items are always added.
 */
package com.yandex.smartcam.analytics

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.yandex.browser.autofill.accessorysheet.passwords.ui._lambda_1704237808
import com.yandex.browser.autofill.accessorysheet.passwords.ui._lambda_1860887298
import com.yandex.browser.autofill.accessorysheet.passwords.ui._lambda_1283497679
import com.yandex.browser.autofill.accessorysheet.passwords.ui._lambda_591299092
import com.yandex.browser.autofill.accessorysheet.passwords.ui._lambda_1798451273
import com.yandex.browser.autofill.accessorysheet.passwords.ui.lambda139763546
import com.yandex.browser.autofill.accessorysheet.passwords.ui.lambda1264384728
import com.yandex.browser.autofill.accessorysheet.passwords.ui.lambda1897942612
import com.yandex.browser.autofill.accessorysheet.passwords.ui.passwordsAccessorySection
import com.yandex.browser.pdf.ui.compose.PdfViewerErrorScreenLambda2
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.yazeka.R

import kotlinx.collections.immutable.ImmutableList

/**
 * Private, so classId and the slot order can only come from one of the two public constructors
 * below.
 */
class LogsProviderImplLambda49 private constructor(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val arg7: Any?,
    private val arg8: Any?,
    private val arg9: Any?,
    private val arg10: Any?,
    private val arg11: Any?,
    private val classId: Int,
) : Function1<Any?, Any?> {

    /**
     * Selects the sheet branch. Slots 9 to 11 are not filled in parameter order:
     * onOpenCredentialScannerResult goes to arg9, and the two text scanner callbacks go to arg10
     * and arg11, matching the reads in invoke. Keep both sides in step when changing either.
     */
    public constructor(
        recentPasswordsList: ImmutableList<*>,
        otherPasswordsList: ImmutableList<*>,
        onPasswordSelected: Function1<*, Unit>,
        onNavigateOptions: Function1<*, Unit>,
        onManageAccessButtonClick: Function0<Unit>,
        onGeneratePasswordButtonClick: Function1<*, Unit>,
        onRequestCameraPermissionForCredentialsScanner: Function1<*, Unit>,
        onRequestCameraPermissionForTextScannerResultSuccess: Function1<*, Unit>,
        onCloseKeyboard: Function0<Unit>,
        onOpenTextScannerWithoutPermission: Function0<Unit>,
        onOpenTextScannerWithMLKitTextRecognition: Function0<Unit>,
        onOpenCredentialScannerResult: Function0<Unit>,
    ) : this(
        recentPasswordsList,
        otherPasswordsList,
        onPasswordSelected,
        onNavigateOptions,
        onManageAccessButtonClick,
        onGeneratePasswordButtonClick,
        onRequestCameraPermissionForCredentialsScanner,
        onRequestCameraPermissionForTextScannerResultSuccess,
        onCloseKeyboard,
        onOpenCredentialScannerResult,
        onOpenTextScannerWithoutPermission,
        onOpenTextScannerWithMLKitTextRecognition,
        1,
    )

    /**
     * Selects the analytics branch; the twelve values go into arg0..arg11 in parameter order.
     */
    public constructor(
        imageId: String?,
        markerId: String?,
        requestId: String?,
        view: String?,
        recommendedSmartcamMode: String?,
        multiModalType: String?,
        multiModalShotModeText: String?,
        multiModalSmartcamDiscoveryText: String?,
        text: String?,
        isHomework: Boolean?,
        promoType: String?,
        source: String?,
    ) : this(
        imageId,
        markerId,
        requestId,
        view,
        recommendedSmartcamMode,
        multiModalType,
        multiModalShotModeText,
        multiModalSmartcamDiscoveryText,
        text,
        isHomework,
        promoType,
        source,
        0,
    )

    /**
     * Expects a ParamsBuilder when classId is 0 and a LazyListScope otherwise; any other receiver
     * fails the first cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val imageId = arg0 as String?
                val markerId = arg1 as String?
                val requestId = arg2 as String?
                val view = arg3 as String?
                val recommendedSmartcamMode = arg4 as String?
                val multiModalType = arg5 as String?
                val multiModalShotModeText = arg6 as String?
                val multiModalSmartcamDiscoveryText = arg7 as String?
                val text = arg8 as String?
                val isHomework = arg9 as Boolean?
                val promoType = arg10 as String?
                val source = arg11 as String?
                val params = p1 as Analytics.ParamsBuilder
                // Several keys differ from the parameter names: imageId is recorded as cbirId,
                // requestId as reqId, and source as imageSource.
                params.param(imageId, "cbirId")
                params.param(markerId, "markerId")
                params.param(requestId, "reqId")
                params.param(view, "view")
                params.param(recommendedSmartcamMode, "recommended_smartcam_mode")
                params.param(multiModalType, "multimodalType")
                // The two multimodal navigation texts are added only when present, so the event
                // has no such key at all when they are null. The other values are passed to param
                // even when null.
                if (multiModalShotModeText != null) {
                    params.param(multiModalShotModeText, "multimodalNavigationMode")
                }
                if (multiModalSmartcamDiscoveryText != null) {
                    params.param(multiModalSmartcamDiscoveryText, "multimodalNavigationPromo")
                }
                params.param(text, "text")
                params.param(isHomework, "isHomework")
                params.param(promoType, "promoType")
                params.param(source, "imageSource")
                return Unit
            }
            else -> {
                // Non-null casts: a missing list or callback throws here before any item is added.
                val recentPasswordsList = arg0 as ImmutableList<*>
                val otherPasswordsList = arg1 as ImmutableList<*>
                val onPasswordSelected = arg2 as Function1<*, Unit>
                val onNavigateOptions = arg3 as Function1<*, Unit>
                val onManageAccessButtonClick = arg4 as Function0<Unit>
                val onGeneratePasswordButtonClick = arg5 as Function1<*, Unit>
                val onRequestCameraPermissionForCredentialsScanner = arg6 as Function1<*, Unit>
                val onRequestCameraPermissionForTextScannerResultSuccess = arg7 as Function1<*, Unit>
                val onCloseKeyboard = arg8 as Function0<Unit>
                // The three scanner callbacks are read from slots 10, 11 and 9, mirroring how the
                // public constructor stored them.
                val onOpenTextScannerWithoutPermission = arg10 as Function0<Unit>
                val onOpenTextScannerWithMLKitTextRecognition = arg11 as Function0<Unit>
                val onOpenCredentialScannerResult = arg9 as Function0<Unit>
                val scope = p1 as LazyListScope
                // True when at least one list has entries. It chooses between the password part of
                // the sheet and a single replacement item.
                val hasPasswords = recentPasswordsList.isNotEmpty() || otherPasswordsList.isNotEmpty()
                // Added first in every case, before any item that depends on the passwords.
                scope.item(
                    content = _lambda_1704237808,
                )
                if (hasPasswords) {
                    // The item bound to onCloseKeyboard is added only when passwords are present.
                    scope.item(
                        content = ComposableLambdaImpl(
                            key = 2136845141,
                            tracked = true,
                            block = PdfViewerErrorScreenLambda2(
                                3,
                                onCloseKeyboard,
                            ),
                        ),
                    )
                    scope.item(
                        content = _lambda_1860887298,
                    )
                    // When there are no recent passwords but some others, a placeholder item takes
                    // the place of the recent section; the others still appear further down.
                    if (recentPasswordsList.isEmpty()) {
                        scope.item(
                            content = lambda139763546,
                        )
                    } else {
                        // The title resource is passed only when the other list also has entries,
                        // so a single section gets no title. For example, recent = 2 and other = 0
                        // gives a null title, while recent = 2 and other = 3 gives
                        // bro_autofill_site_passwords_title.
                        passwordsAccessorySection(
                            scope,
                            if (otherPasswordsList.isNotEmpty()) R.string.bro_autofill_site_passwords_title else null,
                            recentPasswordsList,
                            onPasswordSelected,
                            onNavigateOptions,
                            onManageAccessButtonClick,
                            onGeneratePasswordButtonClick,
                            onRequestCameraPermissionForCredentialsScanner,
                            onRequestCameraPermissionForTextScannerResultSuccess,
                        )
                        scope.item(
                            content = _lambda_1283497679,
                        )
                    }
                } else {
                    // Reached only when both lists are empty; in that case no password section is
                    // added anywhere in the sheet.
                    scope.item(
                        content = _lambda_591299092,
                    )
                }
                // From here on, items are added whatever the lists hold; the only exception is the
                // second password section.
                scope.item(
                    content = ComposableLambdaImpl(
                        key = 32253433,
                        tracked = true,
                        block = PdfViewerErrorScreenLambda2(
                            4,
                            onOpenTextScannerWithoutPermission,
                        ),
                    ),
                )
                scope.item(
                    content = lambda1264384728,
                )
                // Follows the same rule as the first section: the title appears only when recent
                // passwords are also listed. For example, recent = 0 and other = 3 gives the
                // placeholder item above and this section with a null title.
                if (otherPasswordsList.isNotEmpty()) {
                    passwordsAccessorySection(
                        scope,
                        if (recentPasswordsList.isNotEmpty()) R.string.bro_autofill_other_passwords_title else null,
                        otherPasswordsList,
                        onPasswordSelected,
                        onNavigateOptions,
                        onManageAccessButtonClick,
                        onGeneratePasswordButtonClick,
                        onRequestCameraPermissionForCredentialsScanner,
                        onRequestCameraPermissionForTextScannerResultSuccess,
                    )
                }
                scope.item(
                    content = _lambda_1798451273,
                )
                // The last three items follow in a fixed order: the item bound to
                // onOpenTextScannerWithMLKitTextRecognition, then the one bound to
                // onOpenCredentialScannerResult, then a prebuilt closing item.
                scope.item(
                    content = ComposableLambdaImpl(
                        key = -566319978,
                        tracked = true,
                        block = PdfViewerErrorScreenLambda2(
                            5,
                            onOpenTextScannerWithMLKitTextRecognition,
                        ),
                    ),
                )
                scope.item(
                    content = ComposableLambdaImpl(
                        key = 665811317,
                        tracked = true,
                        block = PdfViewerErrorScreenLambda2(
                            6,
                            onOpenCredentialScannerResult,
                        ),
                    ),
                )
                scope.item(
                    content = lambda1897942612,
                )
                return Unit
            }
        }
    }
}
