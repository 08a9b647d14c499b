/*
 * Builds the Compose UI of a PDF viewer from a view model's state, shown as a select-document
 * screen, a document screen or a password overlay. PdfViewerMainScreen collects the model state,
 * starts loading and hands that state to MainScreenImpl. MainScreenImpl picks a screen and draws
 * the password overlay over it when one is required. On the document screen one androidx
 * PdfViewerState is shared by the PdfViewer and the bottom controls, so the table-of-contents
 * thumbnails can read the viewer's first visible page and scroll the viewer. User actions go back
 * up as PdfViewerUiEvent values through onUiEvent lambdas, which end at model::onUiEvent.
 */
package com.yandex.browser.pdf.ui.compose

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import com.yandex.browser.pdf.ui.compose.theme.getPaletteColors
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.pdf.PdfDocument
import androidx.pdf.compose.PdfViewer
import androidx.pdf.compose.PdfViewerState
import androidx.compose.animation.AnimatedContent
import androidx.room.util.DBUtilApp
import androidx.webkit.WebViewFeatureApp
import com.galraro.cookies.stringResource
import com.yandex.browser.pdf.ui.PdfViewerUiEvent
import com.yandex.browser.pdf.ui.PdfViewerViewModel
import com.yandex.util.Card
import com.yandex.yazeka.R
import kotlinx.coroutines.launch
import ru.yandex.video.player.ui.debug.compose.isLandscape

/**
 * Draws a 44×44 dp floating button whose background and icon colours come from the palette's
 * selected or default pair, picked by isSelected. stringResId holds an already resolved string,
 * and the icon uses it as its content description. The modifier argument is not passed to the
 * FloatingActionButton, which always builds its own size and semantics.
 */
@Composable
fun BottomControlFab(
    @DrawableRes iconRes: Int,
    stringResId: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
) {
    // The selected pair is used by the table-of-contents button while the contents strip is open,
    // so the open state shows on the button itself.
    val fabBackColor = if (isSelected) {
        getPaletteColors().fabBackgroundSelected
    } else {
        getPaletteColors().fabBackgroundDefault
    }
    val fabForeColor = if (isSelected) {
        getPaletteColors().onFabBackgroundSelected
    } else {
        getPaletteColors().onFabBackgroundDefault
    }

    // mergeDescendants makes a screen reader treat the button and its icon as one Button element,
    // read with the icon's description.
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier
            .height(44.dp)
            .width(44.dp)
            .semantics(mergeDescendants = true) { role = Role.Button },
        backgroundColor = Color(fabBackColor.toULong()),
        contentColor = Color(fabForeColor.toULong()),
    ) {
        Icon(painterResource(iconRes), contentDescription = stringResId)
    }
}

/**
 * Lays out the floating buttons and the table-of-contents panel over the viewer and owns which
 * panel is open. currentControl is remembered without a key, so selectedControl only seeds it on
 * first composition and later changes to that argument are ignored. Every later change goes
 * through onTocClick or the back handler. The function is a BoxScope extension because it aligns
 * its Row or Column inside the caller's Box.
 */
@Composable
fun BoxScope.BottomControls(
    state: PdfViewerState,
    modifier: Modifier = Modifier,
    document: PdfDocument?,
    onUiEvent: (PdfViewerUiEvent) -> Unit,
    canAnnotate: Boolean,
    canShare: Boolean,
    selectedControl: SelectedControl = SelectedControl.NONE,
    onSave: (String?) -> Unit,
) {
    var currentControl by remember { mutableStateOf(selectedControl) }
    val isLandscape = isLandscape()

    // The back handler is enabled only while a panel is open. Back then closes the panel to NONE,
    // and only a second back reaches the next handler.
    BackHandler(currentControl != SelectedControl.NONE) {
        currentControl = SelectedControl.NONE
    }

    val view = LocalView.current
    val tocOpenedText = stringResource(R.string.bro_pdf_viewer_toc_opened)
    // With no document the count is 0, and the plural resource is resolved for 0 pages rather than
    // skipped.
    val pageCount = (document?.pageCount ?: 0)
    val documentText = LocalContext.current.resources.getQuantityString(
        R.plurals.bro_pdf_viewer_pages_count, pageCount, (document?.pageCount ?: 0),
    )
    val tocClosedText = stringResource(R.string.bro_pdf_viewer_toc_closed)
    // Every toggle both updates currentControl and speaks the change. Opening the contents of a
    // 12-page document announces the opened text, a comma, then the plural text for 12. Any other
    // target, NONE included, announces the closed text.
    val onTocClick: (SelectedControl) -> Unit = { control ->
        currentControl = control
        view.announceForAccessibility(
            if (control == SelectedControl.TOC) "$tocOpenedText, $documentText" else tocClosedText,
        )
    }

    SelectedControl.entries.size
    DBUtilApp.assertsAreIgnored()

    // Landscape puts a Row at the bottom start with the contents panel to the left of the buttons,
    // filling the height. Portrait puts a Column at the bottom centre with the buttons above a
    // full-width contents strip.
    if (isLandscape) {
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // AnimatedContent cross-fades on every change of currentControl. Only TOC draws
            // anything, so switching to NONE fades the panel out into empty content.
            AnimatedContent(
                targetState = currentControl,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "screen_transition",
            ) { control ->
                if (control == SelectedControl.TOC) {
                    TableOfContents(state, Modifier.fillMaxHeight(), document, onUiEvent)
                }
            }

            // The contents button appears only for documents of two or more pages. A one-page
            // document, or no document at all, gives 0 or 1 and hides it. canSave is false
            // whenever there is no document or no uri.
            val hasToc = (document?.pageCount ?: 0) > 1
            val canSave = document?.uri?.let { uri -> WebViewFeatureApp.isContentUri(uri) } ?: false
            val context = LocalContext.current
            // title is null when the document or its uri is missing. It is passed as fileName and
            // reaches onSave unchanged.
            val title = document?.uri?.let { uri ->
                WebViewFeatureApp.getPdfFileName(context, uri)
            }
            BottomControlsFabs(
                state = state,
                modifier = Modifier.align(Alignment.Bottom),
                onUiEvent = onUiEvent,
                hasToc = hasToc,
                canAnnotate = canAnnotate,
                selectedControl = currentControl,
                onTocClick = onTocClick,
                canSave = canSave,
                onSave = onSave,
                fileName = title,
                canShare = canShare,
            )
        }
    } else {
        // Portrait branch. It repeats the same flag derivation as the landscape branch, so a
        // change to how a flag is computed has to be made in both.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val hasToc = (document?.pageCount ?: 0) > 1
            val canSave = document?.uri?.let { uri -> WebViewFeatureApp.isContentUri(uri) } ?: false
            val context = LocalContext.current
            val title = document?.uri?.let { uri ->
                WebViewFeatureApp.getPdfFileName(context, uri)
            }
            BottomControlsFabs(
                state = state,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onUiEvent = onUiEvent,
                hasToc = hasToc,
                canAnnotate = canAnnotate,
                selectedControl = currentControl,
                onTocClick = onTocClick,
                canSave = canSave,
                onSave = onSave,
                fileName = title,
                canShare = canShare,
            )

            // Placed after the buttons in the Column, so the contents strip opens below the button
            // row.
            AnimatedContent(
                targetState = currentControl,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "screen_transition",
            ) { control ->
                if (control == SelectedControl.TOC) {
                    TableOfContents(state, Modifier.fillMaxWidth(), document, onUiEvent)
                }
            }
        }
    }
}

/**
 * Draws up to four buttons, spaced 12 dp apart, in the fixed order contents, save, annotate,
 * share. Each one is composed only when its flag is true, so a document with all flags false shows
 * an empty 44 dp row.
 */
@Composable
fun BottomControlsFabs(
    state: PdfViewerState,
    modifier: Modifier,
    onUiEvent: (PdfViewerUiEvent) -> Unit,
    hasToc: Boolean,
    canAnnotate: Boolean,
    selectedControl: SelectedControl,
    onTocClick: (SelectedControl) -> Unit,
    canSave: Boolean,
    onSave: (String?) -> Unit,
    fileName: String?,
    canShare: Boolean,
) {
    Row(
        modifier = modifier.height(44.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        if (hasToc) {
            // The contents button toggles: a click while TOC is selected asks for NONE, otherwise
            // it asks for TOC. The choice is sent through onTocClick, so the caller's state and
            // announcement stay the only source of truth.
            BottomControlFab(
                iconRes = R.drawable.bro_pdf_viewer_ic_toc,
                stringResId = stringResource(R.string.bro_pdf_viewer_toc_description),
                onClick = {
                    onTocClick(
                        if (selectedControl == SelectedControl.TOC) SelectedControl.NONE else SelectedControl.TOC,
                    )
                },
                isSelected = selectedControl == SelectedControl.TOC,
            )
        }

        if (canSave) {
            // Save does not emit a UI event. It calls onSave directly with the derived file name,
            // which may be null.
            BottomControlFab(
                iconRes = R.drawable.bro_pdf_viewer_ic_save,
                stringResId = stringResource(R.string.bro_pdf_viewer_save_description),
                onClick = {
                    onSave(fileName)
                },
            )
        }

        if (canAnnotate) {
            // Annotate and share are reported to the model as events. Which of them appear depends
            // on the canAnnotate and canShare flags taken from the state.
            BottomControlFab(
                iconRes = R.drawable.bro_pdf_viewer_ic_annotate,
                stringResId = stringResource(R.string.bro_pdf_viewer_annotate_description),
                onClick = { onUiEvent(PdfViewerUiEvent.AnnotatePdfClicked) },
            )
        }

        if (canShare) {
            BottomControlFab(
                iconRes = R.drawable.bro_pdf_viewer_ic_share,
                stringResId = stringResource(R.string.bro_pdf_viewer_share_description),
                onClick = { onUiEvent(PdfViewerUiEvent.SharePdfClicked) },
            )
        }
    }
}

/**
 * The top bar is always the content header, with a back button that sends CloseViewer. The content
 * shows the select-document screen while state.document is null and the document screen otherwise.
 * The content lambda does not use the Scaffold's padding values.
 */
@Composable
fun MainScreenImpl(
    state: com.yandex.browser.pdf.ui.PdfViewerState,
    onUiEvent: (PdfViewerUiEvent) -> Unit,
    passwordAttempts: Int,
    onSelectDocument: () -> Unit,
    onSave: (String?) -> Unit,
) {
    Scaffold(
        topBar = {
            PdfViewerContentHeader(
                document = state.document,
                onBack = onUiEvent,
                showClose = false,
            )
        },
        content = { _ ->
            val document = state.document
            if (document == null) {
                // canSave is passed as true, so the select button here is always enabled.
                PdfViewerSelectDocumentScreen(
                    onSelect = onSelectDocument,
                    onBack = onUiEvent,
                    canSave = true,
                )
            } else {
                PdfViewerContentScreen(
                    document = document,
                    onUiEvent = onUiEvent,
                    canAnnotate = state.canAnnotate,
                    canShare = state.canShare,
                    onSave = onSave,
                )
            }
            if (state.isPasswordRequired) {
                // Composed after the screen in the same content, so the overlay is drawn above
                // either screen whenever isPasswordRequired is set. This happens even while
                // document is still null.
                PdfViewerPasswordOverlay(
                    onUiEvent = onUiEvent,
                    passwordAttempts = passwordAttempts,
                )
            }
        },
    )
}

/**
 * A 56 dp header bar with an optional back button and a centred title. The title is the file name
 * from the document uri, or the tab-list string when there is no document or uri. Its
 * accessibility description adds the page-count plural after the title, for example the name, a
 * comma and the text for 0 pages before a document has loaded.
 */
@Composable
fun PdfViewerContentHeader(
    modifier: Modifier = Modifier,
    document: PdfDocument? = null,
    onBack: (PdfViewerUiEvent) -> Unit = {},
    showClose: Boolean,
) {
    Box(
        modifier = modifier
            .height(56.dp)
            .background(MaterialTheme.colors.background)
            .padding(6.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The back button is shown only when showClose is false. It always sends CloseViewer
        // through onBack.
        if (!showClose) {
            IconButton(onClick = { onBack(PdfViewerUiEvent.CloseViewer) }) {
                Icon(painterResource(R.drawable.bro_pdf_viewer_ic_back), contentDescription = null)
            }
        }

        val context = LocalContext.current
        val title = document?.uri?.let { uri ->
            WebViewFeatureApp.getPdfFileName(context, uri)
        } ?: stringResource(R.string.bro_pdf_viewer_tablist_text)
        val pageCount = (document?.pageCount ?: 0)
        val pagesText = LocalContext.current.resources.getQuantityString(
            R.plurals.bro_pdf_viewer_pages_count, pageCount, (document?.pageCount ?: 0),
        )

        // 60 dp of horizontal padding keeps the centred, at most two-line title clear of the 48 dp
        // back button on the left and keeps it symmetric on the right.
        Text(
            text = title,
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium),
            maxLines = 2,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 60.dp)
                .align(Alignment.Center)
                .semantics { this.contentDescription = "$title, $pagesText" },
        )
    }
}

/**
 * One PdfViewerState is remembered here for as long as this screen stays composed. That single
 * instance goes to both PdfViewer and BottomControls, which lets thumbnails scroll the viewer and
 * follow its first visible page. The modifier argument is not applied to the layout.
 */
@Composable
fun PdfViewerContentScreen(
    modifier: Modifier = Modifier,
    document: PdfDocument?,
    onUiEvent: (PdfViewerUiEvent) -> Unit,
    canAnnotate: Boolean,
    canShare: Boolean,
    onSave: (String?) -> Unit,
) {
    val pdfViewerState = remember { PdfViewerState() }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Only the PdfViewer sees a LocalContext wrapped in R.style.PdfViewerTheme. The bottom
            // controls outside this provider keep the outer context and its theme.
            CompositionLocalProvider(LocalContext provides ContextThemeWrapper(LocalContext.current, R.style.PdfViewerTheme)) {
                PdfViewer(
                    pdfDocument = document,
                    state = pdfViewerState,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // Composed after the viewer inside the same Box, so the controls float over the pages.
            // That Box is also the BoxScope that BottomControls needs for alignment.
            BottomControls(
                state = pdfViewerState,
                document = document,
                onUiEvent = onUiEvent,
                canAnnotate = canAnnotate,
                canShare = canShare,
                onSave = onSave,
            )
        }
    }
}

/**
 * A full-size Box with a close button at the top end, drawn first, followed by the caller's
 * content in the same BoxScope. Closing always sends CloseViewer through onClose.
 */
@Composable
fun PdfViewerContentWithClose(
    modifier: Modifier = Modifier,
    onClose: (PdfViewerUiEvent) -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {},
) {
    val interactionSource = remember { MutableInteractionSource() }
    val iconColor by interactionSource.collectIsFocusedAsState()
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so focus moves to the close button once each time this layout enters
    // composition, not on recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Box(modifier = modifier.fillMaxSize()) {
        IconButton(
            onClick = { onClose(PdfViewerUiEvent.CloseViewer) },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .focusRequester(focusRequester)
                .focusable()
                .semantics { focused = iconColor },
        ) {
            Icon(
                painter = painterResource(R.drawable.bro_pdf_viewer_ic_close),
                contentDescription = null,
            )
        }
        content()
    }
}

/**
 * An error screen with a centred retry text button and the shared close button. onRetry is called
 * directly and onBack receives CloseViewer. The modifier argument is not used.
 */
@Composable
fun PdfViewerErrorScreen(
    onBack: (PdfViewerUiEvent) -> Unit = {},
    onRetry: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    PdfViewerContentWithClose(Modifier, onClose = onBack) {
        TextButton(
            onClick = onRetry,
            modifier = Modifier.align(Alignment.Center),
        ) {
            Text(text = stringResource(R.string.bro_pdf_viewer_retry))
        }
    }
}

/**
 * A loading screen with only a centred spinner and the shared close button, so the only action
 * while loading is closing.
 */
@Composable
fun PdfViewerLoadingScreen(
    modifier: Modifier = Modifier,
    onClose: (PdfViewerUiEvent) -> Unit = {},
) {
    PdfViewerContentWithClose(Modifier, onClose = onClose) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

/**
 * Entry point that turns the view model into the screen. collectAsState recomposes on each new
 * state. The load call is keyed on the model and the application context, which stays the same
 * object when the activity is recreated. Rotation therefore does not restart loading, but a
 * different model instance does.
 */
@Composable
fun PdfViewerMainScreen(
    model: PdfViewerViewModel,
    modifier: Modifier = Modifier,
    passwordAttempts: Int,
    onSelectDocument: () -> Unit,
    onSave: (String?) -> Unit,
) {
    val state = model.state.collectAsState()
    val reference = LocalContext.current
    val applicationContext = reference.applicationContext

    LaunchedEffect(model, applicationContext) {
        model.load(applicationContext)
    }

    // A bound reference to model::onUiEvent is the single event sink passed down to every child.
    MainScreenImpl(
        state = state.value,
        onUiEvent = model::onUiEvent,
        passwordAttempts = passwordAttempts,
        onSelectDocument = onSelectDocument,
        onSave = onSave,
    )
}

/**
 * A modal password prompt over the current screen. Each press of Done on the keyboard submits the
 * current text as PdfPasswordChanged, with no check for empty input. A non-zero passwordAttempts
 * marks the previous attempt as wrong. While composed, the overlay overrides the status bar
 * colour.
 */
@Composable
fun PdfViewerPasswordOverlay(
    modifier: Modifier = Modifier,
    onUiEvent: (PdfViewerUiEvent) -> Unit = {},
    passwordAttempts: Int = 0,
    initialPassword: String = "",
) {
    // The IME bottom inset is read in pixels, so any positive value counts as a visible keyboard.
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // Centered card unless the keyboard is shown in landscape, then the card sticks to the bottom
    val isCentered = !(isLandscape() && isImeVisible)

    // TextFieldValue.Saver keeps the typed text and cursor across configuration changes.
    // initialPassword is only used when no saved value exists.
    val passwordState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(initialPassword))
    }
    val isPasswordVisible = remember { mutableStateOf(false) }
    // Keyed on passwordAttempts, so each new count recreates the flag. After a first failure
    // (attempts 1) the error shows until the user types, and a second failure (attempts 2) shows
    // it again.
    val isError = remember(passwordAttempts) { mutableStateOf(passwordAttempts > 0) }
    val titleFocusRequester = remember { FocusRequester() }
    val fieldFocusRequester = remember { FocusRequester() }
    val fieldInteractionSource = remember { MutableInteractionSource() }
    val isFieldFocused = fieldInteractionSource.collectIsFocusedAsState()

    val context = LocalContext.current
    val accessibilityManager = remember {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }
    // Counts as enabled only when touch exploration is also on, as with a screen reader running.
    val isAccessibilityEnabled = accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled

    // Collecting the lifecycle state makes the focus effect restart on every lifecycle change.
    // Focus is only requested once the owner is at least RESUMED, when the window can take focus.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val currentLifecycleState = lifecycleState.value
    LaunchedEffect(initialPassword, currentLifecycleState, isAccessibilityEnabled) {
        if (lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)) {
            // With a screen reader, or when a password is already filled in, focus goes to the
            // title so it is read first. Otherwise it goes straight to the text field for typing.
            if (isAccessibilityEnabled || initialPassword.isNotEmpty()) {
                titleFocusRequester.requestFocus()
            } else {
                fieldFocusRequester.requestFocus()
            }
        }
    }

    val backgroundColor = MaterialTheme.colors.background
    val overlayColor = getPaletteColors().appliedOverlay
    // While the overlay exists the status bar takes the overlay colour, and on dispose it is set
    // back to the theme background. Because both colours are keys, a theme change first restores
    // the old background and then applies the new overlay.
    DisposableEffect(backgroundColor, overlayColor) {
        onUiEvent(PdfViewerUiEvent.SetStatusBarColorOverride(overlayColor.toArgb()))
        onDispose {
            onUiEvent(PdfViewerUiEvent.SetStatusBarColorOverride(backgroundColor.toArgb()))
        }
    }

    // The full-screen overlay background is where a disabled clickable and merged semantics marked
    // as a traversal group are applied. The 16 dp side padding keeps the card off the screen
    // edges.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(getPaletteColors().appliedOverlay)
            .clickable(enabled = false, onClick = {})
            .semantics(mergeDescendants = true) { isTraversalGroup = true }
            .padding(horizontal = 16.dp),
        contentAlignment = if (isCentered) Alignment.Center else Alignment.BottomCenter,
    ) {
        // When the card sits at the bottom above the keyboard, its bottom corners are squared so
        // it meets the keyboard edge flush.
        val shape = if (isCentered) {
            MaterialTheme.shapes.medium
        } else {
            MaterialTheme.shapes.medium.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
        }
        // The card fills the width up to 440 dp, so on wide landscape screens it stays a centred
        // column.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .widthIn(max = 440.dp),
            shape = shape,
            color = MaterialTheme.colors.background,
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                PdfViewerPasswordOverlayHeader(
                    modifier = Modifier,
                    onClose = onUiEvent,
                    showClose = false,
                    focusRequester = titleFocusRequester,
                )
                // Every edit stores the value and clears the error flag. The error colour is also
                // suppressed while the field has focus, so it only shows while the field is
                // unfocused and no edit has been made since the last failure. Done sends the plain
                // text of the field as PdfPasswordChanged.
                OutlinedTextField(
                    value = passwordState.value,
                    onValueChange = {
                        passwordState.value = it
                        isError.value = false
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(fieldFocusRequester),
                    isError = isError.value && !isFieldFocused.value,
                    visualTransformation = if (isPasswordVisible.value) {
                        // The visibility flag starts false and nothing in this function sets it,
                        // so the text is masked by PasswordVisualTransformation unless that flag
                        // changes.
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = { onUiEvent(PdfViewerUiEvent.PdfPasswordChanged(passwordState.value.text)) },
                    ),
                    singleLine = true,
                    interactionSource = fieldInteractionSource,
                )
            }
        }
    }
}

/**
 * The prompt's title row, with the title text taking the free width before an optional close
 * button. The title is made focusable through the given FocusRequester, which lets the overlay
 * move accessibility focus to it. Its focused semantics come from the focus state of the same
 * interaction source. The close button appears only when showClose is false and sends CloseViewer.
 */
@Composable
fun PdfViewerPasswordOverlayHeader(
    modifier: Modifier,
    onClose: (PdfViewerUiEvent) -> Unit,
    showClose: Boolean,
    focusRequester: FocusRequester,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val iconColor by interactionSource.collectIsFocusedAsState()
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.bro_pdf_viewer_password_title),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .focusable(interactionSource = interactionSource)
                .semantics { focused = iconColor },
        )

        if (!showClose) {
            IconButton(onClick = { onClose(PdfViewerUiEvent.CloseViewer) }) {
                Icon(painterResource(R.drawable.bro_pdf_viewer_ic_close), contentDescription = null)
            }
        }
    }
}

/**
 * A centred button that calls onSelect, placed in the shared close layout. It is enabled only when
 * canSave is true. Closing sends CloseViewer through onBack.
 */
@Composable
fun PdfViewerSelectDocumentScreen(
    modifier: Modifier = Modifier,
    onSelect: () -> Unit,
    onBack: (PdfViewerUiEvent) -> Unit,
    canSave: Boolean,
) {
    PdfViewerContentWithClose(Modifier, onClose = onBack) {
        Button(
            onClick = onSelect,
            enabled = canSave,
            modifier = Modifier.align(Alignment.Center),
        ) {
            Text(text = stringResource(R.string.bro_pdf_viewer_select_document))
        }
    }
}

/**
 * Thumbnail list with one item per page. It is vertical in landscape and horizontal in portrait,
 * and both share one LazyListState. After each change of the viewer's first visible page, the list
 * jumps to the same index. Scrolling the viewer to page index 4, for example, brings thumbnail 4
 * to the start of the list.
 */
@Composable
fun TableOfContents(
    state: PdfViewerState,
    modifier: Modifier,
    document: PdfDocument?,
    onUiEvent: (PdfViewerUiEvent) -> Unit,
) {
    val isLandscape = isLandscape()

    val pageCount = (document?.pageCount ?: 0)
    val listState = rememberLazyListState()

    if (isLandscape) {
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // With no document pageCount is 0 and the list is empty. Each item gets its zero-based
            // page index.
            items(pageCount) { page ->
                TableOfContentsPage(
                    state = state,
                    modifier = Modifier,
                    document = document,
                    page = page,
                )
            }
        }
    } else {
        LazyRow(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            items(pageCount) { page ->
                TableOfContentsPage(
                    state = state,
                    modifier = Modifier,
                    document = document,
                    page = page,
                )
            }
        }
    }

    // firstVisiblePage is read here, outside the lazy list, so viewer scrolling recomposes this
    // function and restarts the effect with the new index.
    val firstVisiblePage = state.firstVisiblePage
    LaunchedEffect(firstVisiblePage) {
        listState.scrollToItem(firstVisiblePage)
    }
}

/**
 * One thumbnail with its page number below it. A tap announces the page and scrolls the shared
 * viewer state to that page. The 70 and 90 passed to renderPage are the raw dp numbers, not pixels
 * scaled by screen density.
 */
@Composable
fun TableOfContentsPage(
    state: PdfViewerState,
    modifier: Modifier,
    document: PdfDocument?,
    page: Int,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val thumbnailWidth = 70.dp
    val thumbnailHeight = 90.dp
    val thumbnailWidthValue = thumbnailWidth.value.toInt()
    val thumbnailHeightValue = thumbnailHeight.value.toInt()
    // produceState starts with null and restarts whenever document or page changes. Until a render
    // result arrives the card is drawn empty.
    val bitmap by produceState<ImageBitmap?>(null, document, page) {
        value = WebViewFeatureApp.renderPage(document, page, thumbnailWidthValue, thumbnailHeightValue)
    }

    // The label is one-based, so page index 0 shows "1".
    val pageText = (page + 1).toString()

    // The announcement string is resolved during composition. The click handler below only speaks
    // the already built text.
    val contentDescription = stringResource(R.string.bro_pdf_viewer_scrolled_to_page_description, page + 1)
    val view = LocalView.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .semantics {
                // Item semantics use a separate one-based page description, read when a screen
                // reader focuses the thumbnail rather than when it is tapped.
                this.contentDescription = context.getString(R.string.bro_pdf_viewer_page_description, page + 1)
            }
            .clickable {
                // The announcement is made before the scroll is started. scrollTo runs in this
                // item's remembered scope, so it is cancelled if the item leaves composition, for
                // example when it scrolls out of the lazy list.
                view.announceForAccessibility(contentDescription)
                coroutineScope.launch {
                    state.scrollTo(page)
                }
            },
    ) {
        Card(
            modifier = Modifier
                .width(thumbnailWidth)
                .height(thumbnailHeight),
            shape = RoundedCornerShape(8.dp),
        ) {
            // The image is drawn only once a bitmap exists. ContentScale.Fit keeps the page's
            // aspect ratio inside the 70×90 dp rounded card.
            bitmap?.let { pageBitmap ->
                Image(
                    bitmap = pageBitmap,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }
        }

        // The page number is centred under the card in the palette's quaternary text colour and
        // kept to one line.
        Text(
            text = pageText,
            color = getPaletteColors().textAndIconsQuaternarySolid,
            style = MaterialTheme.typography.caption,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp, top = 2.dp)
                .align(Alignment.CenterHorizontally)
                .semantics { },
            maxLines = 1,
        )
    }
}
