/*
 * Renders the passwords accessory sheet in Compose: a generate-password button followed by one
 * block per saved credential, site passwords first and then other passwords.
 * PasswordsAccessorySheet reads the view model's data and visibility states and passes view model
 * methods down as callbacks. PasswordsAccessorySheetContent lays out the lazy list, and
 * passwordsAccessorySection binds the per-credential callbacks to each Password. Each
 * PasswordAccessoryBlock loads its origin's favicon, offers copy and edit icons, and shows login
 * and masked password suggestions where a tap fills and a long tap copies. The password is
 * revealed only while its show/hide button is held, and accessibility clicks toggle it instead.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.ui


import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Failed`
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Idle`
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Loaded`
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetVisibilityState$Hidden`
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeader
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetShowHideButton
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetTextSuggestion
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetDataState
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion
import com.yandex.browser.autofill.accessorysheet.passwords.data.Password
import com.yandex.browser.autofill.accessorysheet.passwords.viewmodel.PasswordsAccessorySheetViewModel
import com.yandex.yazeka.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * Text suggestion with no leading icon, padded 16 dp at start, end and bottom but not at the top.
 */
@Composable
fun GeneratePasswordButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    AccessorySheetTextSuggestion(
        suggestion = stringResource(id = R.string.bro_passman_use_generated_password_redesign),
        onClick = onClick,
        modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        leadingIcon = null,
    )
}


/**
 * One credential's block: a header with the origin and its favicon, a wrapping row with login and
 * password suggestions, then a divider. A tap on either suggestion goes to onSuggestionClick and a
 * long tap goes to onCopySuggestionClick, with the same AccessorySheetSuggestion in both cases.
 * The copy and edit callbacks take no arguments, so the caller must already have bound them to
 * this credential.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PasswordAccessoryBlock(
    password: Password,
    modifier: Modifier = Modifier,
    onSuggestionClick: (AccessorySheetSuggestion) -> Unit,
    onCopySuggestionClick: (AccessorySheetSuggestion) -> Unit,
    onCopyLoginClick: () -> Unit,
    onCopyPasswordClick: () -> Unit,
    onShowHideButtonClick: () -> Unit,
    onEditItemClick: () -> Unit,
) {
    val faviconProvider = password.faviconProvider
    val origin = faviconProvider.passwordForm.mOrigin
    val faviconsHolder = faviconProvider.viewModel.faviconsHolder
    // Turns the favicon holder's callback into a flow. trySend forwards each delivered bitmap, and
    // awaitClose keeps the flow open until collection is cancelled. conflate keeps only the newest
    // bitmap if several arrive before the UI reads them.
    val faviconFlow: Flow<Bitmap> = callbackFlow {
        faviconsHolder.requestFavicon(origin) { bitmap -> trySend(bitmap) }
        awaitClose()
    }.conflate()
    // Until the favicon is loaded, the cached one (or the stub) is shown.
    val originFavicon: State<Bitmap> = faviconFlow.collectAsState(
        initial = faviconsHolder.faviconCache.get(origin)
            ?: faviconsHolder.faviconImageLoader.faviconStubBitmap.value,
    )
    // Whether this block's password is currently revealed; it starts hidden and is reset to hidden
    // when the key in PasswordsAccessorySheet changes, because that recreates the subtree.
    val showButtonState: MutableState<Boolean> = remember { mutableStateOf(value = false) }

    Column(modifier = modifier) {
        AccessorySheetHeader(
            password.origin,
            BitmapPainter(originFavicon.value.asImageBitmap()),
            iconModifier = Modifier.size(24.dp).clip(RoundedCornerShape(6.dp)),
        ) {
            // Icon buttons, in order: copy login, copy password, edit; none has a content
            // description.
            Row {
                IconButton(onClick = onCopyLoginClick) {
                    Icon(imageVector = Icons.Filled.Person, contentDescription = null)
                }
                IconButton(onClick = onCopyPasswordClick) {
                    Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
                }
                IconButton(onClick = onEditItemClick) {
                    Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Login suggestion; it is never masked.
            AccessorySheetTextSuggestion(
                suggestion = password.login,
                onClick = {
                    onSuggestionClick(AccessorySheetSuggestion("login", password.login, false))
                },
                onLongClick = {
                    onCopySuggestionClick(AccessorySheetSuggestion("login", password.login, false))
                },
            )
            // Password suggestion; the same reveal state drives both the masking and the button's
            // description, so the text and the button stay in sync.
            PasswordSuggestion(
                password = password,
                showButton = showButtonState.value,
                onClick = {
                    onSuggestionClick(AccessorySheetSuggestion("password", password.password, true))
                },
                onLongClick = {
                    onCopySuggestionClick(AccessorySheetSuggestion("password", password.password, true))
                },
            ) {
                PasswordShowHideButton(
                    isPasswordShown = showButtonState.value,
                    onShowHideButtonClick = onShowHideButtonClick,
                    onPasswordShownChange = { showButtonState.value = it },
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Faint separator between blocks, drawn with the background-contrast color at 8% alpha.
        Divider(color = MaterialTheme.colors.onBackground.copy(alpha = 0.08f))
    }
}


@Composable
fun PasswordShowHideButton(
    isPasswordShown: Boolean,
    onShowHideButtonClick: () -> Unit,
    onPasswordShownChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The description names the action the button would perform next: "hide" while the password is
    // shown, "show" while it is hidden.
    val description = if (isPasswordShown) {
        stringResource(id = R.string.bro_autofill_passwords_suggestion_password_hide_description)
    } else {
        stringResource(id = R.string.bro_autofill_passwords_suggestion_password_show_description)
    }
    // A pointer press reveals the password and a release hides it again. tryAwaitRelease returns
    // on release and on cancellation alike, so a cancelled gesture also re-hides it.
    // onShowHideButtonClick fires once per press, at the moment of revealing.
    AccessorySheetShowHideButton(
        description,
        modifier
            .testTag("password_show_hide_button")
            .pointerInput(Unit) {
                // The password stays visible while the button is held down.
                detectTapGestures(
                    onPress = {
                        onPasswordShownChange(true)
                        onShowHideButtonClick()
                        tryAwaitRelease()
                        onPasswordShownChange(false)
                    },
                )
            }
            .clearAndSetSemantics {
                // clearAndSetSemantics replaces any semantics of the inner button, so
                // accessibility services see only this description and this click action.
                contentDescription = description
                // An accessibility click has no press duration, so it flips the current state
                // instead. Here onShowHideButtonClick fires on hiding as well as on showing.
                // Returning true reports that the action was handled.
                onClick {
                    onPasswordShownChange(!isPasswordShown)
                    onShowHideButtonClick()
                    true
                }
            },
    )
}


@Composable
fun PasswordSuggestion(
    password: Password,
    showButton: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailingContent: @Composable () -> Unit,
) {
    // While hidden, screen readers get a fixed "hidden" string rather than the bullets. For
    // example, "abc1" is drawn as four bullets and announced with that string; once shown, it is
    // drawn and announced as "abc1".
    val description = if (showButton) {
        password.password
    } else {
        stringResource(id = R.string.bro_autofill_passwords_suggestion_password_hidden_description)
    }
    AccessorySheetTextSuggestion(
        // A hidden password is shown as one bullet per character.
        suggestion = if (showButton) password.password else "\u2022".repeat(password.password.length),
        onClick = onClick,
        modifier = modifier,
        contentDescription = description,
        onLongClick = onLongClick,
        trailingContent = trailingContent,
    )
}


/**
 * Entry point for the sheet. It renders according to the data state and ties the view model's
 * start and stop calls to this composable's presence.
 */
@Composable
fun PasswordsAccessorySheet(viewModel: PasswordsAccessorySheetViewModel) {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    val dataState = viewModel.dataState.collectAsState()
    // Keyed on whether the sheet is hidden, so every change between hidden and not hidden discards
    // all remembered state below, such as each block's reveal flag.
    key(viewModel.visibilityState.collectAsState().value == `AccessorySheetVisibilityState$Hidden`.INSTANCE) {
        // Idle renders nothing at all.
        when (val state = dataState.value) {
            is `AccessorySheetDataState$Idle` -> {
            }

            is `AccessorySheetDataState$Loaded` -> {
                // Loaded wires every view model callback.
                val passwords = state.data.sitePasswords
                val otherPasswords = state.data.otherPasswords

                PasswordsAccessorySheetContent(
                    sitePasswords = passwords,
                    otherPasswords = otherPasswords,
                    modifier = Modifier.fillMaxWidth(),
                    onSearchBarClick = viewModel::onSearchBarClick,
                    onSuggestionClick = viewModel::onSuggestionClick,
                    onCopySuggestionClick = viewModel::onCopySuggestionClick,
                    onShowHideButtonClick = viewModel::onShowHideButtonClick,
                    onEditItemClick = viewModel::onEditItemClick,
                    onAddItemClick = viewModel::onAddItemClick,
                    onAutofillSettingsClick = viewModel::onAutofillSettingsClick,
                    onGeneratePasswordClick = viewModel::onGeneratePasswordClick,
                    onCopyLoginClick = viewModel::onCopyLoginClick,
                    onCopyPasswordClick = viewModel::onCopyPasswordClick,
                )
            }

            is `AccessorySheetDataState$Failed` -> {
                // Failed shows the same layout with both lists empty, and only the add and
                // settings callbacks are wired. The generate-password button is still drawn, but
                // its click falls to the default no-op.
                val passwords = persistentListOf<Password>()
                PasswordsAccessorySheetContent(
                    sitePasswords = passwords,
                    otherPasswords = passwords,
                    modifier = Modifier.fillMaxWidth(),
                    onAddItemClick = viewModel::onAddItemClick,
                    onAutofillSettingsClick = viewModel::onAutofillSettingsClick,
                )
            }
        }
    }
    // Keyed on the lifecycle owner: onStop runs when this composable leaves composition, and also
    // when the lifecycle owner instance changes.
    DisposableEffect(key1 = lifecycleOwner) {
        onDispose { viewModel.onStop() }
    }
    // Keyed on Unit, so onStart runs once, when the composable first enters composition; later
    // recompositions do not call it again.
    DisposableEffect(key1 = Unit) {
        viewModel.onStart()
        onDispose { }
    }
}


/**
 * Only the add and settings callbacks are required; every other callback defaults to a no-op. The
 * edit and copy callbacks receive the Password, login or password value that
 * passwordsAccessorySection binds.
 */
@Composable
fun PasswordsAccessorySheetContent(
    sitePasswords: ImmutableList<Password>,
    otherPasswords: ImmutableList<Password>,
    modifier: Modifier,
    onSearchBarClick: () -> Unit = {},
    onSuggestionClick: (AccessorySheetSuggestion) -> Unit = {},
    onCopySuggestionClick: (AccessorySheetSuggestion) -> Unit = {},
    onShowHideButtonClick: () -> Unit = {},
    onEditItemClick: (Password) -> Unit = {},
    onAddItemClick: () -> Unit,
    onAutofillSettingsClick: () -> Unit,
    onGeneratePasswordClick: () -> Unit = {},
    onCopyLoginClick: (String) -> Unit = {},
    onCopyPasswordClick: (String) -> Unit = {},
) {
    val backgroundModifier = modifier.background(color = MaterialTheme.colors.background)
    // List order: the generate-password button first, then all site passwords, then all other
    // passwords.
    LazyColumn(modifier = backgroundModifier) {
        item {
            GeneratePasswordButton(onClick = onGeneratePasswordClick)
        }
        // A null title adds no heading item, so site and other passwords follow each other without
        // a visible break apart from the dividers.
        passwordsAccessorySection(
            title = null,
            passwords = sitePasswords,
            onSuggestionClick = onSuggestionClick,
            onCopySuggestionClick = onCopySuggestionClick,
            onShowHideButtonClick = onShowHideButtonClick,
            onEditItemClick = onEditItemClick,
            onCopyLoginClick = onCopyLoginClick,
            onCopyPasswordClick = onCopyPasswordClick,
        )
        // Other passwords use the same callbacks as site passwords, so the view model cannot tell
        // the two sections apart by callback.
        passwordsAccessorySection(
            title = null,
            passwords = otherPasswords,
            onSuggestionClick = onSuggestionClick,
            onCopySuggestionClick = onCopySuggestionClick,
            onShowHideButtonClick = onShowHideButtonClick,
            onEditItemClick = onEditItemClick,
            onCopyLoginClick = onCopyLoginClick,
            onCopyPasswordClick = onCopyPasswordClick,
        )
    }
}


/**
 * Adds list items to the enclosing LazyColumn: an optional heading, then one block per password.
 * Nothing is added for an empty list with a null title.
 */
fun LazyListScope.passwordsAccessorySection(
    title: Int?,
    passwords: List<Password>,
    onSuggestionClick: (AccessorySheetSuggestion) -> Unit,
    onCopySuggestionClick: (AccessorySheetSuggestion) -> Unit,
    onShowHideButtonClick: () -> Unit,
    onEditItemClick: (Password) -> Unit,
    onCopyLoginClick: (String) -> Unit,
    onCopyPasswordClick: (String) -> Unit,
) {
    // title is a string resource id; it is resolved inside the item so the lookup runs only while
    // that item is composed.
    if (title != null) {
        item {
            Text(
                text = stringResource(id = title),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
    // No item key is given, so items are identified by their position in the list. The closures
    // capture each password, which turns the block's argument-free copy and edit callbacks into
    // calls carrying that credential's login, password or whole record.
    items(passwords) { password ->
        PasswordAccessoryBlock(
            password = password,
            onSuggestionClick = onSuggestionClick,
            onCopySuggestionClick = onCopySuggestionClick,
            onCopyLoginClick = { onCopyLoginClick(password.login) },
            onCopyPasswordClick = { onCopyPasswordClick(password.password) },
            onShowHideButtonClick = onShowHideButtonClick,
            onEditItemClick = { onEditItemClick(password) },
        )
    }
}
