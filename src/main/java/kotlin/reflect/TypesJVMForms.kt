@file:JvmName("TypesJVMFormsKt")

package kotlin.reflect

import android.graphics.RectF
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.`PreferenceHolder$ChangeListener`
import kotlinx.coroutines.CoroutineScope

// The Kotlin forms, as extensions and top-level functions, of helpers that TypesJVMAppKt holds in
// its companion object (bboxString's, of the one in TypesJVMHelpers.kt); each forwards to it.

fun PreferenceHolder.observe(scope: CoroutineScope, listener: `PreferenceHolder$ChangeListener`) =
    TypesJVMAppKt.observe(this, scope, listener)

fun RectF.bboxString(): String = bboxString(this)

// MigrationContentWithActionsView and MigrationContentWithFoldableSupport moved to
// com.yandex.browser.profile.login.impl.internal.oldusermigration.view (MigrationContentWithActionsView.kt).
