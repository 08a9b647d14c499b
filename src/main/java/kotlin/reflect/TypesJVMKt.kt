@file:OptIn(ExperimentalStdlibApi::class)

package kotlin.reflect

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.yandex.browser.autofill.passwordgenerator.ui.util.LocalProductTypeKt
import com.yandex.browser.autofill.passwordgenerator.ui.util.ProductType
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.`PreferenceHolder$ChangeListener`
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.buttons.SelectAccountButtonsBlock
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.TextTransition
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.TextTransitionWithFoldableSupport
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

public abstract class TypesJVMAppKt {

    public abstract fun getUrl(): String

    public companion object {

        // Cut: a dead copy of lottie-compose's LottieAnimation; no file calls it.
        // Cut: dead copies of the pdf library's four toContentClass converters and the UI toolkit's
        // fastJoinToString and tryAttachComposeStackTrace; no file calls them.

        // Cut: the composable IncognitoTopBarCircleIcon (compiled form); no file calls it or creates
        // its restart lambda.

        // Cut: the composable InnerYazekaBrowserBottomControl (compiled form); no file calls it or
        // creates its restart lambda.

        // MigrationContentWithActionsView and MigrationContentWithFoldableSupport stand in source
        // form (the same bodies as their compiled form); Compose makes their restart groups. The
        // modifier is not applied by either: each column takes the plain Modifier.
        //
        // The buttons block is called with its declared names. The primary action is the screen's
        // continue and goes to the submit button; the secondary action is the sign-in launcher
        // (another account) and goes to the change-account button. The block's flag means enabled,
        // so it is the negation of isLoading: the buttons work unless the state is loading.

        @Composable
        @JvmStatic
        public fun MigrationContentWithActionsView(
            state: ProfileLoginMigrationState,
            onPrimaryAction: () -> Unit,
            onSecondaryAction: () -> Unit,
            modifier: Modifier?,
        ) {
            Column(Modifier.padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The animation duration of 1000 is remembered once and kept for the life of this
                // call site.
                val animationDuration = remember { 1000 }
                // Spacers weighted 0.5 and 1.0 split the free height 1:2 around the text. Worked
                // example: 300 dp free gives 100 dp above and 200 dp below.
                Spacer(Modifier.weight(0.5f))
                TextTransition(state, animationDuration, Modifier.fillMaxWidth())
                Spacer(Modifier.weight(1.0f))
                when (state) {
                    is ProfileLoginMigrationState.SelectAccountMigrationState ->
                        Box(Modifier.fillMaxWidth().height(110.dp)) {
                            SelectAccountButtonsBlock(
                                onChangeAccountButtonClick = onSecondaryAction,
                                onSubmitButtonClick = onPrimaryAction,
                                isChangeAccountButtonEnabled = !state.isLoading,
                                columnIndex = 2000,
                                modifier = Modifier.fillMaxSize(),
                            )
                        }
                    // The 110 dp spacer matches the button box height, so the text does not move
                    // when the buttons appear or disappear.
                    ProfileLoginMigrationState.AllDoneMigrationState,
                    ProfileLoginMigrationState.LoadingMigrationState ->
                        Spacer(Modifier.fillMaxWidth().height(110.dp))
                }
            }
        }

        @Composable
        @JvmStatic
        public fun MigrationContentWithFoldableSupport(
            state: ProfileLoginMigrationState,
            onPrimaryAction: () -> Unit,
            onSecondaryAction: () -> Unit,
            modifier: Modifier?,
        ) {
            // The column is capped at 460 dp wide and animates its size when the content changes.
            Column(
                Modifier.padding(horizontal = 16.dp).widthIn(max = 460.dp).animateContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val animationDuration = remember { 1000 }
                Spacer(Modifier.height(32.dp))
                // The text area is at least 56 dp high.
                TextTransitionWithFoldableSupport(state, animationDuration, Modifier.fillMaxWidth().heightIn(min = 56.dp))
                Spacer(Modifier.height(32.dp))
                if (state is ProfileLoginMigrationState.SelectAccountMigrationState) {
                    SelectAccountButtonsBlock(
                        onChangeAccountButtonClick = onSecondaryAction,
                        onSubmitButtonClick = onPrimaryAction,
                        isChangeAccountButtonEnabled = !state.isLoading,
                        columnIndex = animationDuration,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }

        // PasswordGeneratorPopupButton and PasswordGeneratorPopupButtons stand in source form (the
        // same bodies as their compiled form); Compose makes their restart groups.

        /** One full-width, 48 dp high button of the password generator popup. */
        @Composable
        @JvmStatic
        public fun PasswordGeneratorPopupButton_DTcfvLk(
            text: String,
            contentColor: Long,
            backgroundColor: Long,
            onClick: () -> Unit,
            modifier: Modifier,
        ) {
            // The search app rounds the corners with a 32 dp radius, other products with 12 dp.
            val isSearchApp = (LocalProductTypeKt.LocalProductType.current as ProductType).isSearchApp
            Button(
                onClick = onClick,
                modifier = modifier.fillMaxWidth().height(48.dp),
                elevation = null,
                shape = RoundedCornerShape(if (!isSearchApp) 12.dp else 32.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(backgroundColor.toULong()),
                    contentColor = Color(contentColor.toULong()),
                ),
            ) {
                Text(text = text, style = MaterialTheme.typography.button)
            }
        }

        @Composable
        @JvmStatic
        public fun PasswordGeneratorPopupButtons(
            onAccept: () -> Unit,
            onDismiss: () -> Unit,
            modifier: Modifier?,
        ) {
            // The two buttons are stacked and centred, with 12 dp between them. Accept uses the
            // primary colours and dismiss the secondary colours. The test tags on both let UI tests
            // find them. The modifier is not applied: the column takes the plain Modifier.
            Column(
                Modifier,
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val colors = MaterialTheme.colors
                PasswordGeneratorPopupButton_DTcfvLk(
                    stringResource(R.string.bro_autofill_password_generator_popup_button_accept),
                    colors.onPrimary.value.toLong(), colors.primary.value.toLong(), onAccept,
                    Modifier.testTag("password_generator_accept_button"),
                )
                PasswordGeneratorPopupButton_DTcfvLk(
                    stringResource(R.string.bro_autofill_password_generator_popup_button_dismiss),
                    colors.onSecondary.value.toLong(), colors.secondary.value.toLong(), onDismiss,
                    Modifier.testTag("password_generator_dismiss_button"),
                )
            }
        }

        // Cut: the composable SatelliteWidget (compiled form, it drew nothing); no file calls it.

        // Moved: bboxString stands in TypesJVMHelpers.kt, buildProductSuffix in TypesJVMUserAgent.kt.

        // Cut: a dead copy of the Kotlin standard library's Java-type conversion (computeJavaType, createPossiblyInnerType, getJavaType, typeToString); no file calls it.

        // Cut: dead copies of library helpers (the payment kit's web-view createArguments, DivKit's
        // dpToPx, com.evraro.cookies' ensureChildrenHaveIds, protobuf's escapeBytes and the Facebook SDK's
        // feature analysis execute with its enabled flag); no file calls them.

        // Moved: getInfo stands in TypesJVMHelpers.kt.

        // Cut: dead copies of DivKit's getVisibility, the passport URL-override toInternal and Play
        // Core's getSplitName; no file calls them.

        @JvmStatic
        public fun observe(holder: PreferenceHolder, scope: CoroutineScope, listener: `PreferenceHolder$ChangeListener`) {
            // The listener stays registered while the scope is active and is removed once it is
            // cancelled. It is not called with the current value.
            scope.launch {
                holder.addChangeListener(listener)
                try {
                    awaitCancellation()
                } finally {
                    holder.removeChangeListener(listener)
                }
            }
        }

        // Moved: pack(bitmap), parseHeaderValue and its parameter helper, bodies unchanged, to
        // TypesJVMHelpers.kt.

        // Cut: a dead copy of the cardview library's setMaxElevation (over a merged loader type); no file
        // calls it.

        // Moved: shouldQueryPageUrlOnNavigation, body unchanged, to TypesJVMNavigation.kt.

    }
}
