/*
 * Gathers unrelated static helpers in the companion of an abstract class, reachable from Java
 * through @JvmStatic and @JvmField. The groups are: Compose UI pieces (visibility animation, a
 * themed color provider, password generator popup parts, a login balloon switch, an unread
 * counter), query-string parameter splitting, and report files kept under a cache "instrument"
 * directory. The rest covers card input validation display, mapping between two account and uid
 * models, and locating a zip end-of-central-directory record. appendParam relies on trimStart and
 * trimEnd, the file helpers all resolve their folder through getInstrumentReportDir, and the zip
 * lookup checks byte order with requireLittleEndian. The only shared mutable state is the nullable
 * sdkHolder field, while subclasses supply the UTF-8 hooks and may override hasTimeout.
 */
package io.ktor.http

import android.util.DisplayMetrics
import android.util.Pair
import android.util.TypedValue
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandIn
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.os.isNetworkError
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.auth.browser.api.account.AccountEnvironment
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.browser.autofill.passwordgenerator.ui.util.LocalProductTypeKt
import com.yandex.browser.autofill.passwordgenerator.ui.util.ProductType
import com.yandex.browser.iot.view.`IotFragmentFactory$SdkHolder`
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.params.group.SyncableTabGroup
import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.browser.profile.login.impl.internal.screen.view.ProfileLoginSignInBalloon
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonViewState
import com.yandex.browser.session.api.group.HomeSavableData
import com.yandex.browser.session.api.group.TabGroupSavableData
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.div.DivImageElement
import com.yandex.div.DivNumericSize
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivSizeUnit
import com.yandex.div2.DivStroke
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationUid
import com.yandex.passport.internal.properties.WebAmProperties
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.base.presentation.views.cardbinding.contract.`ValidationStatus$Success`
import com.yandex.pay.base.presentation.views.cardbinding.contract.`ValidationStatus$Error`
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter.PaymentSdkData
import com.yandex.smartcam.detection.online.BadResponseCodeException
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcamera.multiplatform.networking.client.JsonSerializer
import com.yandex.smartcamera.multiplatform.networking.client.KmpRequest
import com.yandex.smartcamera.multiplatform.networking.client.RawKmpRequest
import com.yandex.yazeka.R
import com.yandex.yazeka.browsercontrols.common.theme.BrowserControlsThemeColors
import com.yandex.yazeka.browsercontrols.common.theme.LocalBrowserControlsThemeColors
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.io.Reader
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineDispatcher
import org.chromium.content_public.browser.WebContents
import org.zenvovel.text.Position
import org.json.JSONObject

/**
 * The companion carries every static helper, so Java callers reach them as QueryAppKt.name without
 * an instance. Subclasses must implement the two UTF-8 hooks and may override hasTimeout.
 */
abstract class QueryAppKt {
    companion object {
        /**
         * Exposed to Java as a plain static field with no accessor; it starts null and any caller
         * may reassign it, so every reader must handle null.
         */
        @JvmField
        var sdkHolder: `IotFragmentFactory$SdkHolder`? = null

        /**
         * Animates the visibility of [content] driven by [visibleState] with the [enter] and [exit] transitions.
         */
        @Composable
        @JvmStatic
        fun AnimatedVisibility(
            visibleState: MutableTransitionState<Boolean>,
            modifier: Modifier = Modifier,
            enter: EnterTransition,
            exit: ExitTransition = fadeOut() + shrinkOut(),
            label: String = "AnimatedVisibility",
            content: @Composable AnimatedVisibilityScope.() -> Unit
        ) {
            // Handed on to Compose's own AnimatedVisibility, of which this was a copy.
            androidx.compose.animation.AnimatedVisibility(visibleState, modifier, enter, exit, label, content)
        }

        /**
         * Animates the visibility of [content] driven by [visible] with the [enter] and [exit] transitions.
         */
        @Composable
        @JvmStatic
        fun AnimatedVisibility(
            visible: Boolean,
            modifier: Modifier = Modifier,
            enter: EnterTransition = fadeIn() + expandIn(),
            exit: ExitTransition = shrinkOut() + fadeOut(),
            label: String = "AnimatedVisibility",
            content: @Composable AnimatedVisibilityScope.() -> Unit
        ) {
            androidx.compose.animation.AnimatedVisibility(visible, modifier, enter, exit, "AnimatedVisibility", content)
        }

        /**
         * Animates the visibility of [content] driven by [visible], expanding and shrinking it vertically by default.
         */
        @Composable
        @JvmStatic
        fun AnimatedVisibilityVertically(
            visible: Boolean,
            modifier: Modifier,
            enter: EnterTransition = fadeIn() + expandVertically(),
            exit: ExitTransition = fadeOut() + shrinkVertically(),
            label: String,
            content: @Composable AnimatedVisibilityScope.() -> Unit
        ) {
            androidx.compose.animation.AnimatedVisibility(visible, Modifier, enter, exit, "AnimatedVisibility", content)
        }

        // Cut: dead copies of Compose's ColumnScope.AnimatedVisibility, AnimatedEnterExitImpl,
        // AnimatedVisibilityImpl and targetEnterExit; no file calls them.

        @Composable
        @JvmStatic
        fun BrowserControlsTheme(dark: Boolean, content: @Composable () -> Unit) {
            // Picks the dark or light palette. Each branch reads seven color resources, and in
            // both themes bgPrimary and bgPressed come from the same resource, so they look
            // identical until one resource changes.
            val colors = if (dark) {
                val textPrimary = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_primary_dark,
                )
                val textSecondary = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_quaternary_dark,
                )
                val bgDefault = androidx.compose.ui.res.colorResource(
                    id = R.color.color_background_primary_dark,
                )
                val bgPrimary = androidx.compose.ui.res.colorResource(
                    id = R.color.color_applied_control_secondary_dark,
                )
                val textPressed = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_tertiary_dark,
                )
                val textError = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_quinary_dark,
                )
                val bgPressed = androidx.compose.ui.res.colorResource(
                    id = R.color.color_applied_control_secondary_dark,
                )
                // Arguments are positional: textError goes fifth and textPressed sixth, the
                // reverse of the order the locals are read above, so keep this order in step with
                // the BrowserControlsThemeColors constructor.
                BrowserControlsThemeColors(
                    textPrimary, textSecondary, bgDefault, bgPrimary, textError, textPressed, bgPressed,
                )
            } else {
                val textPrimary = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_primary_light,
                )
                val textSecondary = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_quaternary_light,
                )
                val bgDefault = androidx.compose.ui.res.colorResource(
                    id = R.color.color_background_primary_light,
                )
                val bgPrimary = androidx.compose.ui.res.colorResource(
                    id = R.color.color_applied_control_secondary_light,
                )
                val textPressed = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_tertiary_light,
                )
                val textError = androidx.compose.ui.res.colorResource(
                    id = R.color.color_text_and_icon_quinary_light,
                )
                val bgPressed = androidx.compose.ui.res.colorResource(
                    id = R.color.color_applied_control_secondary_light,
                )
                BrowserControlsThemeColors(
                    textPrimary, textSecondary, bgDefault, bgPrimary, textError, textPressed, bgPressed,
                )
            }
            // Only composables inside content see this palette through
            // LocalBrowserControlsThemeColors; anything outside still gets whatever that local
            // provides by default.
            CompositionLocalProvider(
                LocalBrowserControlsThemeColors provides colors,
                content = content,
            )
        }

        // Cut: a dead copy of Dialog and its DialogLayout (Compose's dialog); no file calls them.

        @Composable
        @JvmStatic
        fun PasswordGeneratorPopupIcon(
            modifier: Modifier,
        ) {
            // A 64 dp box with a 20.5 dp corner radius, filled with the theme's secondary color,
            // with the icon centered inside it.
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colors.secondary, RoundedCornerShape(20.5.dp))
                    .size(64.dp),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription makes accessibility services skip the icon, and the
                // onBackground tint makes it follow the light or dark theme.
                Image(
                    painter = painterResource(id = R.drawable.bro_autofill_password_generator_popup_icon),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = MaterialTheme.colors.onBackground),
                )
            }
        }

        @Composable
        @JvmStatic
        fun PasswordGeneratorPopupPassword(
            password: String,
            modifier: Modifier,
        ) {
            // Builds the spoken label by formatting the password into a string resource, so screen
            // readers get the full phrase with the password inside it.
            val contentDescription = stringResource(
                R.string.bro_autofill_password_generator_popup_password_content_description,
                password,
            )
            Text(
                text = password,
                modifier = modifier.semantics {
                    // The explicit this is needed because the local val has the same name and
                    // would otherwise shadow the semantics property.
                    this.contentDescription = contentDescription
                },
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1,
            )
        }

        @Composable
        @JvmStatic
        fun PasswordGeneratorPopupSubtitle(
            modifier: Modifier,
        ) {
            // Picks the search-app string when LocalProductType reports isSearchApp and the
            // browser string otherwise. The cast throws ClassCastException if the local holds
            // anything that is not a ProductType.
            val subtitle = when ((LocalProductTypeKt.LocalProductType.current as ProductType).isSearchApp) {
                true -> R.string.searchapp_autofill_password_generator_popup_subtitle
                false -> R.string.bro_autofill_password_generator_popup_subtitle
            }
            // Drawn at 64% opacity so it reads as secondary text under the title.
            Text(
                text = stringResource(subtitle),
                modifier = modifier.alpha(0.64f),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body2,
            )
        }

        @Composable
        @JvmStatic
        fun PasswordGeneratorPopupText(
            password: String,
            modifier: Modifier,
        ) {
            // Stacks the icon, title, subtitle and password in that order, spread evenly and
            // centered horizontally. The caller's modifier sizes the column.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PasswordGeneratorPopupIcon(Modifier)
                PasswordGeneratorPopupTitle(Modifier.fillMaxWidth())
                PasswordGeneratorPopupSubtitle(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
                PasswordGeneratorPopupPassword(
                    password = password,
                    modifier = Modifier.fillMaxWidth().testTag("password_generator_password")
                )
            }
        }

        @Composable
        @JvmStatic
        fun PasswordGeneratorPopupTitle(
            modifier: Modifier,
        ) {
            Text(
                text = stringResource(R.string.bro_autofill_password_generator_popup_title),
                modifier = modifier,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6,
            )
        }

        /**
         * The default viewModel comes from the nearest LocalViewModelStoreOwner and fails fast
         * with the message below when none is provided. With a null key the store keys the
         * instance by class, so repeated calls under one owner share one view model.
         */
        @Composable
        @JvmStatic
        fun ProfileLoginAccountView(
            factory: ViewModelProvider.Factory,
            modifier: Modifier,
            extras: CreationExtras = MutableCreationExtras(),
            viewModel: ProfileLoginSuggestBalloonViewModel = viewModel(
                viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                },
                key = null,
                factory = factory,
                extras = extras,
            ),
            content: @Composable () -> Unit = { Box(modifier) }
        ) {
            // collectAsState recomposes this whenever viewState emits. Hidden renders the fallback
            // content, which is an empty Box carrying modifier by default. Shown renders the
            // sign-in balloon wired to the view model's reject and confirm handlers.
            when (val viewState = viewModel.viewState.collectAsState().value) {
                is ProfileLoginSuggestBalloonViewState.Hidden -> content()
                is ProfileLoginSuggestBalloonViewState.Shown -> {
                    ProfileLoginSignInBalloon(
                        viewState,
                        modifier,
                        viewModel::onSignInPromoRejected,
                        viewModel::onSignInPromoConfirmed,
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun UnreadCounter(
            count: Int
        ) {
            val shape = CircleShape
            // The count gets 8 dp horizontal and 2 dp vertical padding and the chat list's primary
            // control color behind it. Counts above 99 show a fixed resource string, so 100 and
            // 5000 look the same while 99 shows "99".
            androidx.compose.material3.Text(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(shape)
                    .background(
                        shape = RectangleShape,
                        color = LocalChatListThemeColors.current.backgroundAppliedControlPrimary,
                    )
                    .padding(
                        horizontal = 8.dp,
                        vertical = 2.dp,
                    ),
                text = if (count > 99) {
                    stringResource(R.string.yazeka_app_a_lot_of_unread_messages_text)
                } else {
                    count.toString()
                },
                color = LocalChatListThemeColors.current.textAndIconPrimaryWhite,
                style = LocalChatListThemeTypography.current.bodySRegular,
            )
        }

        // Cut: a dead copy of DragAndDropNode.contains (Compose's drag-and-drop bounds check); no file calls it.

        /** The same job as [KmpRequest.serializeBody], which it hands on to. */
        @JvmStatic
        suspend fun serializeBody(
            request: KmpRequest,
            serializer: JsonSerializer,
            dispatcher: CoroutineDispatcher
        ): RawKmpRequest = request.serializeBody(serializer, dispatcher)

        /**
         * Adds one parameter to destination from the slice [startIndex, endIndex) of queryString.
         * firstEqIndex is the first '=' inside that slice, or -1. Name and value are both trimmed
         * of whitespace, and a blank name drops the parameter entirely.
         */
        @JvmStatic
        fun appendParam(
            destination: ParametersBuilderImpl,
            queryString: String,
            startIndex: Int,
            firstEqIndex: Int,
            endIndex: Int
        ) {
            when (firstEqIndex) {
                -1 -> { // there is no equal char
                    // Without '=', the whole trimmed slice becomes a name with an empty value
                    // list. For example, the segment "  flag " yields the name "flag" with no
                    // values.
                    val firstNonWhitespace = trimStart(startIndex, endIndex, queryString)
                    val lastNonWhitespace = trimEnd(firstNonWhitespace, endIndex, queryString)

                    // An empty or whitespace-only segment, such as the gap in "a=1&&b=2", adds
                    // nothing.
                    if (lastNonWhitespace > firstNonWhitespace) {
                        destination.appendAll(
                            queryString.substring(
                                firstNonWhitespace,
                                lastNonWhitespace,
                            ),
                            emptyList()
                        )
                    }
                }
                else -> {
                    // With '=', the name is the trimmed text before it, so " key = va lue " gives
                    // the name "key".
                    val firstNonWhitespace = trimStart(startIndex, firstEqIndex, queryString)
                    val lastNonWhitespace = trimEnd(firstNonWhitespace, firstEqIndex, queryString)

                    if (lastNonWhitespace > firstNonWhitespace) {
                        val name = queryString.substring(firstNonWhitespace, lastNonWhitespace)
                        // The value starts just after '=' and is trimmed at both ends, so "k="
                        // appends "k" with an empty value, and inner spaces survive, as in "va
                        // lue".
                        val firstNonWhitespaceValueIndex = trimStart(firstEqIndex + 1, endIndex, queryString)
                        val lastNonWhitespaceValueIndex = trimEnd(
                            firstNonWhitespaceValueIndex, endIndex, queryString)
                        val value = queryString.substring(
                            firstNonWhitespaceValueIndex, lastNonWhitespaceValueIndex)
                        // append adds rather than replaces, so a repeated name such as "a=1&a=2"
                        // keeps both values under "a".
                        destination.append(name, value)
                    }
                }
            }
        }

        @JvmStatic
        fun closeSilently(closeable: Closeable?) {
            // A null closeable is a no-op. Only IOException is swallowed; any other exception
            // thrown by close still reaches the caller.
            try {
                closeable?.close()
            } catch (ignore: IOException) {
            }
        }

        @JvmStatic
        fun deleteFile(fileName: String?) {
            // Resolving the directory may create it. A null directory or a null name does nothing,
            // and delete's boolean result is dropped, so a missing file goes unreported.
            val fileDirectory = getInstrumentReportDir()
            if (fileDirectory != null && fileName != null) {
                File(fileDirectory, fileName).delete()
            }
        }

        @JvmStatic
        fun divSizeToLayoutParamsSize(size: DivNumericSize, displayMetrics: DisplayMetrics): Int {
            // Converts a numeric size to pixels. "dp" and "sp" are scaled by the display metrics
            // and toInt truncates toward zero, so 10.3 dp at density 1.5 gives 15.45 and then 15.
            // Any other unit returns -1 directly, skipping toInt.
            return when (size.unit) {
                "dp" -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.value.toFloat(), displayMetrics)
                "sp" -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.value.toFloat(), displayMetrics)
                else -> return -1
            }.toInt()
        }

        @JvmStatic
        fun from(group: TabGroup): TabGroupSavableData {
            // Both branches wrap homeInfo in HomeSavableData when it is present and leave it null
            // otherwise. They also copy the id, title, color, device id and device type.
            var homeSavableData: HomeSavableData? = null
            if (group is SyncableTabGroup) {
                val tabGroupHomeInfo = group.homeInfo
                if (tabGroupHomeInfo != null) {
                    homeSavableData = HomeSavableData(tabGroupHomeInfo)
                }
                // Syncable groups keep their own sync uuid, sync version and type.
                return TabGroupSavableData(group.id, group.title, group.color, group.deviceId, group.deviceType,
                    group.syncUuid, group.syncVersion, homeSavableData, group.type)
            }
            val tabGroupHomeInfo = group.homeInfo
            if (tabGroupHomeInfo != null) {
                homeSavableData = HomeSavableData(tabGroupHomeInfo)
            }
            // Plain groups are saved with no sync uuid, sync version 0 and type fixed at 1,
            // whatever the group's own type is.
            return TabGroupSavableData(group.id, group.title, group.color, group.deviceId, group.deviceType,
                null, 0L, homeSavableData, 1)
        }

        // Cut: a dead copy of getCombinedSelectionModel (the pdf library's selection model); no file calls it.

        @JvmStatic
        fun getCurrentWebContents(tabController: TabController): WebContents? {
            // Returns null when the controller has no component or the active web contents
            // component is null. The cast is to a nullable type, so null passes through, while a
            // component of any other type throws ClassCastException.
            val component = tabController.component ?: return null
            val webContentComponent = component.activeWebContents.webContentComponent as TabWebContentsComponent?
            return webContentComponent?.webContents
        }

        @JvmStatic
        fun getImageRatio(divImageElement: DivImageElement?): Float {
            // A null element falls back to a ratio of 1.
            if (divImageElement == null) {
                return 1f
            }
            val ratio = divImageElement.ratio
            // The negated comparison sends zero, negatives and NaN to 1, because NaN > 0 is false.
            // So a ratio of 0.0 gives 1f, and 1.5 gives 1.5f.
            return (if (!(ratio > 0.0)) 1.0 else ratio).toFloat()
        }

        @JvmStatic
        fun getInstrumentReportDir(): File? {
            // The report file helpers all resolve their folder here: "instrument" under the app's
            // cache directory, created with its parents on first use. The result is null only when
            // the folder neither exists nor can be created, and each call touches the file system.
            val applicationContext = FacebookSdk.getApplicationContext()
            val file = File(applicationContext.cacheDir, "instrument")
            if (file.exists() || file.mkdirs()) {
                return file
            }
            return null
        }

        @JvmStatic
        internal fun getMainButtonAction(state: MainButtonState): (() -> Unit)? {
            // Returns the state's action only where the button should act. Initial, CVVFocused and
            // CardCheck never get one, AddCard and DateFocused only while isEnabled, and
            // FlowToDetails always. The when has no else, so a new state type must be handled here
            // before it compiles.
            return when (state) {
                is MainButtonState.Initial -> null
                is MainButtonState.CVVFocused -> null
                is MainButtonState.CardCheck -> null
                is MainButtonState.AddCard -> if (state.isEnabled) state.action else null
                is MainButtonState.DateFocused -> if (state.isEnabled) state.action else null
                is MainButtonState.FlowToDetails -> state.action
            }
        }

        @JvmStatic
        internal fun getMainButtonState(state: MainButtonState): Int {
            // Initial and CVVFocused give 2, CardCheck gives 3 and FlowToDetails gives 1, while
            // AddCard and DateFocused give 1 when enabled and 2 otherwise. Code 1 therefore
            // appears exactly where getMainButtonAction returns the state's action.
            return when (state) {
                is MainButtonState.Initial -> 2
                is MainButtonState.CVVFocused -> 2
                is MainButtonState.CardCheck -> 3
                is MainButtonState.AddCard -> if (!state.isEnabled) 2 else 1
                is MainButtonState.DateFocused -> if (!state.isEnabled) 2 else 1
                is MainButtonState.FlowToDetails -> 1
            }
        }

        @JvmStatic
        fun getPaymentMethod(sdkData: PaymentSdkData?): PaymentMethod {
            // A null sdkData and a null method both end in IllegalArgumentException, so callers
            // get either a non-null PaymentMethod or an exception.
            return sdkData?.method ?: throw IllegalArgumentException("Wrong type")
        }

        @JvmStatic
        fun highlightValidationErrors(cardInputView: CardInputView, cardInputDetails: CardInputDetails) {
            // Updates the error display of the card number, then the expiry date, then the CVV
            // input from the matching field in the details.
            val cardNumberInput = cardInputView.cardNumberInput
            val cardNumberField = cardInputDetails.cardNumberField
            // The number field uses showValidationStatus, while the other two fields use
            // needShowValidationStatus. When the flag is set, Error shows the error and Success
            // hides it, and any other status type throws NoWhenBranchMatchedException.
            if (cardNumberField.showValidationStatus) {
                val validationStatus = cardNumberField.validationStatus
                if (validationStatus is `ValidationStatus$Error`) {
                    cardNumberInput.showError()
                } else if (validationStatus is `ValidationStatus$Success`) {
                    cardNumberInput.hideError()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            } else {
                // When the number field's flag is unset, its error is hidden whatever its status
                // is.
                cardNumberInput.hideError()
            }
            val cardExpirationDateInput = cardInputView.cardExpirationDateInput
            val expiryDateField = cardInputDetails.expiryDateField
            if (expiryDateField.needShowValidationStatus) {
                val validationStatus2 = expiryDateField.validationStatus
                if (validationStatus2 is `ValidationStatus$Error`) {
                    cardExpirationDateInput.showError()
                } else if (validationStatus2 is `ValidationStatus$Success`) {
                    cardExpirationDateInput.hideError()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            } else {
                // The expiry input is handled the same way: an unset flag hides its error.
                cardExpirationDateInput.hideError()
            }
            val cardCvvInput = cardInputView.cardCvvInput
            val cvvField = cardInputDetails.cvvField
            if (cvvField.needShowValidationStatus) {
                val validationStatus3 = cvvField.validationStatus
                if (validationStatus3 is `ValidationStatus$Error`) {
                    cardCvvInput.showError()
                } else if (validationStatus3 is `ValidationStatus$Success`) {
                    cardCvvInput.hideError()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        @JvmStatic
        fun info(position: Position): String {
            // Joins the two indices with a colon, so paragraph 3 and element 7 give "3:7".
            return position.paragraphIndex.toString() + ":" + position.elementIndex
        }

        /**
         * Returns true if the thread's stack contains SDK frames other than click and touch handlers
         * of the codeless and suggested events features.
         */
        @JvmStatic
        fun isSDKRelatedThread(thread: Thread): Boolean {
            // && binds tighter than ||. A frame therefore counts when its class starts with
            // com.facebook or com.meta, and either lies outside the codeless and suggestedevents
            // packages or has a method name starting with none of onClick, onItemClick or onTouch.
            val stackTrace = thread.stackTrace
            if (stackTrace != null) {
                for (element in stackTrace) {
                    val className = element.className
                    val methodName = element.methodName
                    // So codeless.X.onClick is ignored but codeless.X.run counts, and the first
                    // counting frame returns true; an empty stack returns false.
                    if ((className.startsWith("com.facebook") || className.startsWith("com.meta")) &&
                        (!className.startsWith("com.facebook.appevents.codeless") &&
                            !className.startsWith("com.facebook.appevents.suggestedevents") ||
                            !methodName.startsWith("onClick") &&
                            !methodName.startsWith("onItemClick") &&
                            !methodName.startsWith("onTouch"))
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun makeNetworkExceptionParams(errorMsg: Throwable?, builder: Analytics.ParamsBuilder) {
            // A BadResponseCodeException records its code under "statusCode" and "badresponse"
            // under "error".
            if (errorMsg is BadResponseCodeException) {
                builder.param(errorMsg.code, "statusCode")
                builder.param("badresponse", "error")
            } else if (errorMsg != null && errorMsg.isNetworkError()) {
                builder.param("networkfail", "error")
            } else {
                // Anything else, including null, records the class name and message, so a null
                // throwable produces the text "null: null".
                builder.param("${errorMsg?.javaClass?.canonicalName}: ${errorMsg?.message}", "error")
            }
        }

        // Cut: a dead copy of parseColor, parseFloat, parseGradientColor, parseInteger, parsePoint (lottie's animatable value parsers); no file calls them.

        // Cut: a dead copy of parseQueryString (ktor's query parser); no file calls it.

        @JvmStatic
        fun readFile(fileName: String?): JSONObject? {
            // Reads the named report as one JSON object. A null name or an unavailable directory
            // returns null.
            val fileDirectory = getInstrumentReportDir()
            if (fileDirectory != null && fileName != null) {
                val file = File(fileDirectory, fileName)
                return try {
                    val content = Utility.readStreamToString(FileInputStream(file))
                    JSONObject(content)
                } catch (e: Exception) {
                    // Any failure, such as a missing file, an I/O error or text that is not valid
                    // JSON, deletes the file and returns null. A bad report is therefore dropped
                    // instead of being read again.
                    deleteFile(fileName)
                    null
                }
            }
            return null
        }

        @JvmStatic
        internal fun resolveValidationErrorLabel(fragment: BaseFragment<*, *>, cardInputDetails: CardInputDetails): String? {
            // Returns the message for the first field, in the order card number, expiry date and
            // CVV, whose status is shown and is an Error. Returns null when no field qualifies.
            val cardNumberField = cardInputDetails.cardNumberField
            if (cardNumberField.showValidationStatus) {
                val validationStatus = cardNumberField.validationStatus
                if (validationStatus is `ValidationStatus$Error`) {
                    return fragment.getString(validationStatus.errorMsgRes)
                }
            }
            val expiryDateField = cardInputDetails.expiryDateField
            if (expiryDateField.needShowValidationStatus) {
                val validationStatus = expiryDateField.validationStatus
                if (validationStatus is `ValidationStatus$Error`) {
                    return fragment.getString(validationStatus.errorMsgRes)
                }
            }
            val cvvField = cardInputDetails.cvvField
            if (cvvField.needShowValidationStatus) {
                val validationStatus = cvvField.validationStatus
                if (validationStatus is `ValidationStatus$Error`) {
                    // The CVV message is formatted with the label resolved from
                    // securityCodeStringRes as its argument.
                    return fragment.getString(
                        validationStatus.errorMsgRes,
                        fragment.getString(cardInputDetails.securityCodeStringRes)
                    )
                }
            }
            return null
        }

        // Cut: a dead copy of sendReports (the Facebook SDK's report upload); no file calls it.

        @JvmStatic
        fun toAuthorizationAccount(info: PassportAccountInfo): AuthorizationAccount {
            val uid = info.uid
            // PRODUCTION maps to 1 and TESTING to 3. toInternalUid maps 1 back to PRODUCTION and 3
            // back to TESTING, so a round trip keeps the environment.
            val environment = when (uid.environment) {
                AccountEnvironment.PRODUCTION -> 1
                AccountEnvironment.TESTING -> 3
            }
            val authorizationUid = AuthorizationUid(environment, uid.value)
            val primaryDisplayName = info.primaryDisplayName
            val secondaryDisplayName = info.secondaryDisplayName
            val firstName = info.firstName
            val lastName = info.lastName
            val nativeDefaultEmail = info.nativeDefaultEmail
            val avatarUrl = info.avatarUrl
            val authorized = info.isAuthorized
            val hasPlus = info.hasPlus
            // The mapping is by ordinal, not by name, so reordering or inserting constants in the
            // account type enum changes the result without any compile error. Ordinals 6 and 8
            // both give 1, and any ordinal above 8 throws NoWhenBranchMatchedException.
            val accountType = when (info.accountType.ordinal) {
                0 -> 7
                1 -> 8
                2 -> 2
                3 -> 6
                4 -> 4
                5 -> 5
                6, 8 -> 1
                7 -> 3
                else -> throw NoWhenBranchMatchedException()
            }
            val machineReadableLogin = info.machineReadableLogin
            // The original info is passed as the last argument, next to the fields copied out of
            // it.
            return AuthorizationAccount(
                authorizationUid, primaryDisplayName, secondaryDisplayName, firstName, lastName,
                nativeDefaultEmail, avatarUrl, authorized, hasPlus, accountType, machineReadableLogin, info
            )
        }

        @JvmStatic
        fun trimEnd(startIndex: Int, endIndex: Int, text: String): Int {
            // Moves left past trailing whitespace but never below startIndex, and returns an
            // exclusive end. For "ab  " with start 0 and end 4 the result is 2, and a range of
            // only spaces returns startIndex.
            var lastIndex = endIndex
            while ((startIndex < lastIndex) && text[lastIndex - 1].isWhitespace()) {
                lastIndex--
            }
            return lastIndex
        }

        @JvmStatic
        fun trimStart(startIndex: Int, endIndex: Int, text: String): Int {
            // Returns the first non-whitespace index in [startIndex, endIndex), or endIndex if
            // there is none. For "  ab" with 0 to 4 the result is 2. Feeding that result into
            // trimEnd gives an empty range for blank input, which is how appendParam skips it.
            var index = startIndex
            while ((index < endIndex) && text[index].isWhitespace()) {
                index++
            }
            return index
        }

        @JvmStatic
        fun widthPx(stroke: DivStroke?, resolver: ExpressionResolver, displayMetrics: DisplayMetrics): Float {
            // SP and DP widths are scaled by the display metrics and PX is used as is. An
            // unresolved or other unit uses the raw width, and a null stroke gives 0f. The !!
            // calls cannot fail, because a non-null unit implies a non-null stroke.
            return when (stroke?.unit?.evaluate(resolver)) {
                DivSizeUnit.SP -> LeftSheetDelegate.spToPxF(stroke!!.width.evaluate(resolver), displayMetrics)
                DivSizeUnit.PX -> stroke!!.width.evaluate(resolver).toFloat()
                DivSizeUnit.DP -> LeftSheetDelegate.dpToPxF(stroke!!.width.evaluate(resolver), displayMetrics)
                else -> stroke?.width?.evaluate(resolver)?.toFloat() ?: 0f
            }
        }

        @JvmStatic
        fun writeFile(fileName: String?, data: String?) {
            val fileDirectory = getInstrumentReportDir()
            // Nulls or an unavailable directory make this a no-op. FileOutputStream replaces any
            // existing file of that name, the text is encoded with the platform default charset,
            // and every exception is swallowed, so callers never learn that a write failed.
            if (fileDirectory != null && fileName != null && data != null) {
                try {
                    val file = File(fileDirectory, fileName)
                    val stream = FileOutputStream(file)
                    stream.write(data.toByteArray())
                    stream.close()
                } catch (ignored: Exception) {
                }
            }
        }

        /**
         * Returns a separate instance that carries the same six values.
         */
        @JvmStatic
        fun toInternal(amProps: WebAmProperties): WebAmProperties =
            WebAmProperties(
                amProps.ignoreUnsupportedLanguageFallback,
                amProps.ignoreWebViewCrashFallback,
                amProps.ignoreExperimentSettingsFallback,
                amProps.ignoreBackToNativeFallback,
                amProps.testId,
                amProps.isClearCookiesBeforeAuthorization,
            )

        @JvmStatic
        fun toInternalUid(authUid: AuthorizationUid): AccountUid {
            val uidValue = authUid.value
            // Codes 1, 2 and 5 map to PRODUCTION and 3 and 4 map to TESTING. Any other code throws
            // NoWhenBranchMatchedException.
            val environment = when (authUid.environment) {
                1, 2 -> AccountEnvironment.PRODUCTION
                3, 4 -> AccountEnvironment.TESTING
                5 -> AccountEnvironment.PRODUCTION
                else -> throw NoWhenBranchMatchedException()
            }
            return AccountUid(uidValue, environment)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun toString(stream: InputStream): String {
            // Reads the whole stream as text in 2048-char chunks using the platform default
            // charset. available() only sizes the builder at the start, and reading stops when
            // read returns -1. This method does not close the stream, which stays with the caller.
            val buf = CharArray(2048)
            val reader: Reader = BufferedReader(InputStreamReader(stream))
            val out = StringBuilder(stream.available())
            var numRead: Int
            while (reader.read(buf).also { numRead = it } != -1) {
                out.append(buf, 0, numRead)
            }
            return out.toString()
        }

        /**
         * Reads the tail of a zip file and returns the end of central directory record together with its offset
         * in the file, or null if none is found.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun findZipEndOfCentralDirectory(file: RandomAccessFile, maxCommentSize: Int): Pair<ByteBuffer, Long>? {
            val fileSize = file.length()
            // The end-of-central-directory record is 22 bytes long without its comment, so a
            // shorter file cannot hold one.
            if (fileSize < 22) {
                return null
            }

            // Reads the 22-byte record plus at most maxCommentSize bytes of comment, capped by the
            // file size. A 1000-byte file with 65535 reads all 1000 bytes, while a 10 MB file
            // reads its last 65557.
            val bufSize = Math.min(maxCommentSize.toLong(), fileSize - 22).toInt() + 22
            val buffer = ByteBuffer.allocate(bufSize)
            buffer.order(ByteOrder.LITTLE_ENDIAN)

            // position is the file offset of buffer index 0. It is added back to the found index
            // to give the record's absolute offset.
            val position = fileSize - buffer.capacity()
            file.seek(position)
            file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())

            // The getInt and getShort reads below depend on little-endian order, which the zip
            // format uses.
            requireLittleEndian(buffer)

            // EOCDに関する情報を取得
            var archiveCommentStartIndex = -1
            val capacity = buffer.capacity()
            if (capacity >= 22) {
                val maxCommentStart = capacity - 22
                // The record can start at most 65535 bytes before the end, which is the largest
                // value its 16-bit comment length holds.
                val maxCommentLength = Math.min(maxCommentStart, 65535)
                // Scans from the latest possible start backward, so the shortest matching comment
                // wins. A candidate must also store a comment length equal to the bytes after it,
                // which rejects signature bytes that happen to sit inside a comment.
                for (commentLength in 0 until maxCommentLength) {
                    // For a 100-byte buffer and commentLength 0 the candidate start is 78, with
                    // the record filling the last 22 bytes. The and 0xffff mask reads the length
                    // field as unsigned, so values above 32767 still compare correctly.
                    val eocdStart = maxCommentStart - commentLength
                    // EOCD signature followed by a comment length field that matches its position
                    if (buffer.getInt(eocdStart) == 0x06054b50 &&
                        (buffer.getShort(eocdStart + 20).toInt() and 0xffff) == commentLength
                    ) {
                        archiveCommentStartIndex = eocdStart
                        break
                    }
                }
            }
            if (archiveCommentStartIndex != -1) {
                // ByteBufferの先頭をEOCD開始位置に移動
                (buffer as Buffer).position(archiveCommentStartIndex)
                // The position was moved to the record, so the slice starts at its signature and
                // shares the bytes read above. A slice does not inherit byte order, hence the
                // reset.
                val eocdBuffer = buffer.slice()
                eocdBuffer.order(ByteOrder.LITTLE_ENDIAN)
                // Pairs the record view, comment included, with its absolute offset in the file.
                return Pair.create(eocdBuffer, position + archiveCommentStartIndex)
            }
            return null
        }

        @JvmStatic
        fun requireLittleEndian(buffer: ByteBuffer) {
            // Only checks the byte order and never changes it; any order other than little-endian
            // throws IllegalArgumentException.
            if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
                throw IllegalArgumentException("ByteBuffer byte order must be little endian")
            }
        }
    }

    // apply(view, callback): no file extends this class or calls it, and its callback type is in
    // no file: cut.

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(
        format: Int,
        address: Int,
        value: ByteArray?,
    ): String

    /**
     * Subclasses implement both conversions. decodeUtf8 declares InvalidProtocolBufferException,
     * which Java callers have to catch.
     */
    abstract fun encodeUtf8(
        flags: String,
        value: ByteArray?,
        format: Int,
        address: Int
    ): Int

    /**
     * Defaults to false; subclasses override the getter to report a timeout.
     */
    open val hasTimeout: Boolean
        get() = false
}
