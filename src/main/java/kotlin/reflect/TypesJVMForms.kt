@file:JvmName("TypesJVMFormsKt")

package kotlin.reflect

import android.graphics.RectF
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.`PreferenceHolder$ChangeListener`
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.models.transaction.TransactionStateDto
import kotlinx.coroutines.CoroutineScope

// The Kotlin forms, as extensions and top-level functions, of helpers that TypesJVMAppKt holds in
// its companion object (bboxString's, of the one in TypesJVMHelpers.kt); each forwards to it.

fun Bundle?.debugInfo(): String = TypesJVMAppKt.debugInfo(this)

fun PreferenceHolder.observe(scope: CoroutineScope, listener: `PreferenceHolder$ChangeListener`) =
    TypesJVMAppKt.observe(this, scope, listener)

fun RectF.bboxString(): String = bboxString(this)

fun ConstraintLayout.ensureChildrenHaveIds() = TypesJVMAppKt.ensureChildrenHaveIds(this)

internal fun transactionErrorMapNetworkThrowable(e: NetworkException): TransactionStateDto.Error? =
    TypesJVMAppKt.transactionErrorMapNetworkThrowable(e)

fun InnerYazekaBrowserBottomControl(changedFlags: Int, composer: Composer, modifier: Modifier, onAction: Function1<*, *>) =
    TypesJVMAppKt.InnerYazekaBrowserBottomControl(changedFlags, composer, modifier, onAction)

@Composable
fun MigrationContentWithActionsView(
    state: ProfileLoginMigrationState,
    onPrimaryAction: Function0<*>,
    onSecondaryAction: Function0<*>,
    modifier: Modifier?,
) = TypesJVMAppKt.MigrationContentWithActionsView(state, onPrimaryAction, onSecondaryAction, modifier, currentComposer, 0)

@Composable
fun MigrationContentWithFoldableSupport(
    state: ProfileLoginMigrationState,
    onPrimaryAction: Function0<*>,
    onSecondaryAction: Function0<*>,
    modifier: Modifier?,
) = TypesJVMAppKt.MigrationContentWithFoldableSupport(state, onPrimaryAction, onSecondaryAction, modifier, currentComposer, 0)
