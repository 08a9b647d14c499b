@file:OptIn(ExperimentalStdlibApi::class)

package kotlin.reflect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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

        // MigrationContentWithActionsView and MigrationContentWithFoldableSupport moved to
        // com.yandex.browser.profile.login.impl.internal.oldusermigration.view (MigrationContentWithActionsView.kt).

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
