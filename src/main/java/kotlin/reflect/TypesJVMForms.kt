@file:JvmName("TypesJVMFormsKt")

package kotlin.reflect

import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.`PreferenceHolder$ChangeListener`
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState
import kotlinx.coroutines.CoroutineScope

// The Kotlin forms, as extensions and top-level functions, of helpers that TypesJVMAppKt holds in
// its companion object (bboxString's, of the one in TypesJVMHelpers.kt); each forwards to it.

fun PreferenceHolder.observe(scope: CoroutineScope, listener: `PreferenceHolder$ChangeListener`) =
    TypesJVMAppKt.observe(this, scope, listener)

fun RectF.bboxString(): String = bboxString(this)

@Composable
fun MigrationContentWithActionsView(
    state: ProfileLoginMigrationState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    modifier: Modifier?,
) = TypesJVMAppKt.MigrationContentWithActionsView(state, onPrimaryAction, onSecondaryAction, modifier)

@Composable
fun MigrationContentWithFoldableSupport(
    state: ProfileLoginMigrationState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    modifier: Modifier?,
) = TypesJVMAppKt.MigrationContentWithFoldableSupport(state, onPrimaryAction, onSecondaryAction, modifier)
