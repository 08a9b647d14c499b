package com.yandex.browser.autofill.accessorysheet.passwords.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.runtime.saveable.SaverKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.input.TextFieldValue
import androidx.room.RoomDatabaseAppKt
import com.yandex.alice.assistant.DeviceLambda0
import com.yandex.browser.autofill.accessorysheet.passwords.data.Passwords
import com.yandex.browser.autofill.accessorysheet.passwords.search.ui.`PasswordsSearchSheetKt$$ExternalSyntheticLambda1`
import com.yandex.browser.autofill.accessorysheet.passwords.search.ui.`PasswordsSearchSheetKt$$ExternalSyntheticLambda2`
import com.yandex.browser.base.utils.`Functions$wrap$1`
import com.yandex.smartcamera.search2.freeze.view.`ComposableSingletons$AliceProgressViewKt$lambda$_797640098$1$2$1`
import kotlinx.collections.immutable.ImmutableList

// Moved unchanged out of the merged androidx.pdf.util PreconditionsApp.
fun PasswordsSearchSheet(
    searchPasswords: `Functions$wrap$1`,
    modifier: Modifier,
    onPasswordClick: Function1<*, *>,
    onPasswordMenu: Function1<*, *>,
    onManagePasswords: Function0<*>,
    onPasswordCopy: Function1<*, *>,
    onDismiss: Function0<*>,
    onPasswordEdit: Function1<*, *>,
    onPasswordDelete: Function1<*, *>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(2035170252)
    // The modifier's slot is filled with the constant 0x30 instead of a comparison.
    val dirty = changed or (if (composerImpl.changedInstance(searchPasswords)) 4 else 2) or 0x30 or
        (if (composerImpl.changedInstance(onPasswordClick)) 256 else 128) or
        (if (composerImpl.changedInstance(onPasswordMenu)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onManagePasswords)) 16384 else 8192) or
        (if (composerImpl.changedInstance(onPasswordCopy)) 131072 else 65536) or
        (if (composerImpl.changedInstance(onDismiss)) 1048576 else 524288) or
        (if (composerImpl.changedInstance(onPasswordEdit)) 8388608 else 4194304) or
        (if (composerImpl.changedInstance(onPasswordDelete)) 67108864 else 33554432)
    val restartModifier: Modifier
    // 0x2492493 selects bit 0 plus the unchanged bit of all nine slots. The body is
    // skipped only when the masked value equals 0x2492492.
    if (composerImpl.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
        val inputs = arrayOfNulls<Any>(0)
        var initialQuery = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (initialQuery === empty) {
            initialQuery = DeviceLambda0(29)
            composerImpl.updateRememberedValue(initialQuery)
        }
        // The query is kept through rememberSaveable, so it survives saved-state
        // restoration.
        val queryState: MutableState<*> = SaverKt.rememberSaveable(inputs, initialQuery as Function0<*>, composerImpl, 384)
        val focusManager = composerImpl.consume(LocalFocusManager) as FocusManager
        var rememberedRequester = composerImpl.rememberedValue()
        if (rememberedRequester === empty) {
            rememberedRequester = FocusRequester()
            composerImpl.updateRememberedValue(rememberedRequester)
        }
        val focusRequester = rememberedRequester as FocusRequester
        val rememberedSource = composerImpl.rememberedValue()
        val interactionSource = (if (rememberedSource === empty) `Key$$ExternalSyntheticOutline0`.m(composerImpl) else rememberedSource) as MutableInteractionSource
        val readFocused: @Composable () -> State<Boolean> = { interactionSource.collectIsFocusedAsState() }
        @Suppress("UNCHECKED_CAST")
        val isFocused = (readFocused as Function2<Composer, Int, State<Boolean>>)(composerImpl, 0)
        // The lists are recomputed only on first composition or when the whole
        // TextFieldValue differs from the previous pass. A cursor or selection move counts
        // as a change too.
        val queryChanged = composerImpl.changed(queryState.value as TextFieldValue)
        var rememberedPasswords = composerImpl.rememberedValue()
        if (queryChanged || rememberedPasswords === empty) {
            rememberedPasswords = searchPasswords.invoke((queryState.value as TextFieldValue).annotatedString.text) as Passwords
            composerImpl.updateRememberedValue(rememberedPasswords)
        }
        val passwords = rememberedPasswords as Passwords
        val sitePasswords: ImmutableList<*> = passwords.sitePasswords
        val otherPasswords: ImmutableList<*> = passwords.otherPasswords
        val hasPasswords: Boolean
        // hasPasswords is false only when both the site list and the other list are empty.
        if (sitePasswords.isEmpty() && otherPasswords.isEmpty()) {
            hasPasswords = false
        } else {
            hasPasswords = true
        }
        // The sheet starts 50 units below the top, and nested scrolling is bridged to the
        // View system.
        val topPadding = 50f
        val companion = Modifier.Companion
        RoomDatabaseAppKt.BottomSheet(
            NestedScrollModifierKt.nestedScroll(
                OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, topPadding, 0.0f, 0.0f, 13),
                TestTagKt.rememberNestedScrollInteropConnection(composerImpl),
                null
            ),
            Thread_jvmAppKt.rememberComposableLambda(
                -1896573980,
                composerImpl,
                `PasswordsSearchSheetKt$$ExternalSyntheticLambda1`(
                    isFocused, focusManager, queryState, onDismiss, focusRequester, interactionSource, hasPasswords,
                    sitePasswords, otherPasswords, onPasswordClick, onPasswordMenu, onManagePasswords, onPasswordCopy,
                    onPasswordEdit, onPasswordDelete
                )
            ),
            composerImpl,
            48,
            0
        )
        var requestFocusEffect = composerImpl.rememberedValue()
        if (requestFocusEffect === empty) {
            requestFocusEffect = `ComposableSingletons$AliceProgressViewKt$lambda$_797640098$1$2$1`(focusRequester, null, 1)
            composerImpl.updateRememberedValue(requestFocusEffect)
        }
        // Because the key is Unit, the effect launches once when the sheet enters
        // composition and is not restarted by recomposition.
        AnchoredGroupPathApp.LaunchedEffect(composerImpl, Unit, requestFocusEffect as Function2<*, *, *>)
        restartModifier = companion
    } else {
        composerImpl.skipToGroupEnd()
        restartModifier = modifier
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(`PasswordsSearchSheetKt$$ExternalSyntheticLambda2`(
            searchPasswords, restartModifier, onPasswordClick, onPasswordMenu, onManagePasswords, onPasswordCopy,
            onDismiss, onPasswordEdit, onPasswordDelete, changed
        ) as (Composer, Int) -> Unit)
    }
}
