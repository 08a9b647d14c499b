/*
 * Draws the change-account flow as one Compose screen whose content depends on the view model's
 * current state. The entry composable collects the state flow and picks one branch: a saving view,
 * a loading overlay, a separate sync screen, a final all-synced sign-out confirmation, a list of
 * data that would be deleted, or a no-account confirmation. Each confirmation branch gets the
 * strategy's resources provider for its button labels and forwards taps to view model callbacks.
 * The shared delete and keep buttons turn the state's loading value into per-button progress and
 * enabled flags, so a tap on one disables both until the state returns to Idle.
 */
package com.yandex.browser.profile.login.impl.internal.changeauth.view

import com.yandex.browser.profile.login.impl.internal.utils.`ProfileScreenLoadingState$FirstButtonLoading`
import com.yandex.browser.profile.login.impl.internal.utils.`ProfileScreenLoadingState$Idle`
import com.yandex.browser.profile.login.impl.internal.utils.`ProfileScreenLoadingState$SecondButtonLoading`
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider

import com.galraro.cookies.highlightableAnnotatedText
import com.yandex.browser.profile.login.impl.internal.changeauth.resource.ProfileLoginChangeAuthScreenResourcesProvider
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthScreenViewModel
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthScreenState
import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.WarningContainer
import com.yandex.browser.profile.login.impl.internal.screen.view.SectionDivider
import com.yandex.browser.profile.login.impl.internal.utils.HighlightableTextRes
import com.yandex.browser.profile.login.impl.internal.utils.HighlightedParameterizedTextRes
import com.yandex.browser.profile.login.impl.internal.utils.NonHighlightedTextRes
import com.yandex.browser.profile.login.impl.internal.utils.ProfileScreenLoadingState
import com.yandex.browser.profile.login.impl.internal.utils.getCustomColors
import com.yandex.browser.profile.login.impl.internal.utils.getPaletteColors
import com.yandex.browser.profile.login.impl.internal.utils.highlightParameterizedResourceString
import com.yandex.browser.profile.login.impl.internal.utils.NavigationEffect
import com.yandex.browser.profile.login.impl.internal.utils.titleResource
import com.yandex.browser.profile.login.impl.internal.view.ProfileLoginChildAvatarHaloParams
import com.yandex.browser.profile.login.impl.internal.view.ProfileLoginChildAvatarParams
import com.yandex.browser.profile.login.impl.internal.view.ProfileLoginLoadingOverlay
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.browser.profile.login.impl.internal.view.ProfileButton
import com.yandex.yazeka.R

@Composable
internal fun ProfileLoginChangeAuthScreen(
    viewModel: ProfileLoginChangeAuthScreenViewModel,
    effectsHandler: QrStreamController,
    viewModelFactory: ViewModelProvider.Factory,

    ) {
    // The strategy is read once per composition; only its resourcesProvider is used here, for
    // button labels and for the sync screen.
    val strategy = viewModel.strategy
    // Collecting the flow as Compose state makes every new emission recompose this function and
    // re-run the when below.
    val state = viewModel.state.collectAsState()
    // Called before and outside the state switch, so navigation actions are handled whichever
    // branch is on screen.
    NavigationEffect(
        effectsHandler,
        viewModel.navigationAction,
    )
    // The full-size box paints the theme background behind every branch, so no gap shows while the
    // content switches.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // Reading state.value here is what subscribes the screen to state changes; the local val
        // shadows the outer one so each branch gets the smart-cast subtype to pass on.
        when (val state = state.value) {
            is ProfileLoginChangeAuthScreenState.Saving -> {
                // The Saving state renders only the in-progress view; no callbacks are wired, so
                // this branch accepts no user input.
                ProfileSyncScreenInProgress(
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is ProfileLoginChangeAuthScreenState.WaitingAuth,
            is ProfileLoginChangeAuthScreenState.Closing -> {
                // WaitingAuth and Closing share one overlay; dismissing it reports to the view
                // model, which decides what the state becomes next.
                ProfileLoginLoadingOverlay(
                    titleResourceId = R.string.profile_login_change_auth_loading_message,
                    onDismissRequested = viewModel::onLoadingOverlayDismissRequested,
                )
            }

            is ProfileLoginChangeAuthScreenState.SeparateSyncScreen -> {
                // Unlike the other branches, this one receives the view model and the factory
                // itself rather than a state snapshot.
                ProfileSyncScreen(
                    viewModelFactory = viewModelFactory,
                    viewModel = viewModel,
                    resourcesProvider = strategy.resourcesProvider,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is ProfileLoginChangeAuthScreenState.AllSyncedFinalConfirmation -> {
                // The all-synced confirmation gets the smart-cast state for avatar and email, plus
                // logout and cancel callbacks.
                ProfileLoginSignOutAllSyncedConfirmation(
                    confirmation = state,
                    resourcesProvider = strategy.resourcesProvider,
                    onLogoutClick = viewModel::onAllSyncedFinalConfirmLogoutClicked,
                    onCancelClick = viewModel::onAllSyncedFinalConfirmCancelClicked,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is ProfileLoginChangeAuthScreenState.ShowDeletingData -> {
                // Delete and keep map to separate view model methods for the data screen; the
                // no-account branch below uses its own pair, so the view model can tell which
                // screen a tap came from.
                ProfileLoginChangeAuthShowDeletingData(
                    data = state,
                    resourcesProvider = strategy.resourcesProvider,
                    onDeleteAndChangeAuth = viewModel::onDataScreenDeleteAndChangeClicked,
                    onKeepAndChangeAuth = viewModel::onDataScreenKeepAndChangeClicked,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            is ProfileLoginChangeAuthScreenState.NoAccountConfirmation -> {
                // Same button layout as the data screen, but routed to the no-account handlers.
                ProfileLoginChangeAuthNoAccountConfirmation(
                    confirmation = state,
                    resourcesProvider = strategy.resourcesProvider,
                    onDeleteAndChangeAuth = viewModel::onNoAccountConfirmationScreenDeleteAndChangeClicked,
                    onKeepAndChangeAuth = viewModel::onNoAccountConfirmationScreenKeepAndChangeClicked,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Adapts a loading state to the flag-based overload below: progress shows only for
 * FirstButtonLoading, and the button is enabled only in Idle, so any other state,
 * SecondButtonLoading included, disables it.
 */
@Composable
private fun ProfileLoginChangeAuthDeleteDataButton(
    text: String,
    state: ProfileScreenLoadingState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    ProfileLoginChangeAuthDeleteDataButton(
        text = text,
        showProgress = state == `ProfileScreenLoadingState$FirstButtonLoading`.INSTANCE,
        enabled = when (state) {
            is `ProfileScreenLoadingState$Idle` -> true
            is `ProfileScreenLoadingState$FirstButtonLoading` -> false
            else -> false
        },
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * Styles the button with the theme's error colours to mark deletion as destructive and stretches
 * it to full width on top of any modifier passed in.
 */
@Composable
private fun ProfileLoginChangeAuthDeleteDataButton(
    text: String,
    showProgress: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    ProfileButton(
        text = text,
        backgroundColor = MaterialTheme.colors.error,
        contentColor = MaterialTheme.colors.onError,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        isLoading = showProgress,
        onClick = onClick,
    )
}

/**
 * Shows the account name and email as highlighted text, with delete and keep buttons below that
 * share one loading state.
 */
@Composable
internal fun ProfileLoginChangeAuthNoAccountConfirmation(
    confirmation: ProfileLoginChangeAuthScreenState.NoAccountConfirmation,
    resourcesProvider: ProfileLoginChangeAuthScreenResourcesProvider,
    modifier: Modifier = Modifier,
    onKeepAndChangeAuth: () -> Unit,
    onDeleteAndChangeAuth: () -> Unit,
) {
    // Both buttons read the same loading value, so a tap on either disables the pair until the
    // state returns to Idle.
    val loadingState = confirmation.loadingState
    // Top padding is zero because the 20dp spacer below supplies the top gap inside the column.
    Column(
        modifier = modifier
            .background(color = MaterialTheme.colors.background)
            .padding(
                start = 20.dp,
                end = 20.dp,
                top = 0.dp,
                bottom = 20.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Keeps the same 20dp gap at the top as the side padding.
        Spacer(modifier = Modifier.height(height = 20.dp))

        // Remembered across recompositions so the scroll position survives state updates; the
        // divider check below reads it.
        val scrollState = rememberScrollState()
        // weight(1f) gives the text all height the buttons leave free and makes only the text
        // scroll, so the buttons stay pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(state = scrollState),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The account name is inserted into the title string and drawn in Medium weight; the
            // rest of the text uses the same colour at normal weight.
            Text(
                text = highlightParameterizedResourceString(
                    R.string.profile_login_screen_change_user_confirm_account_title,
                    confirmation.accountName,
                    SpanStyle(
                        color = getPaletteColors().textIconsPrimary,
                        fontWeight = FontWeight.Medium,
                    ),
                ),
                modifier = Modifier.fillMaxWidth(),
                color = getPaletteColors().textIconsPrimary,
            )
            // Same highlighting for the email in the subtitle.
            Text(
                text = highlightParameterizedResourceString(
                    R.string.profile_login_screen_change_user_confirm_account_subtitle,
                    confirmation.accountEmail,
                    SpanStyle(
                        color = getPaletteColors().textIconsPrimary,
                        fontWeight = FontWeight.Medium,
                    ),
                ),
                color = getPaletteColors().textIconsPrimary,
            )
        }

        // A divider appears above the buttons only while text is hidden below the fold; when
        // everything fits, canScrollForward is false and no divider is drawn.
        if (scrollState.canScrollForward) {
            SectionDivider(modifier = Modifier.fillMaxWidth())
        }

        Spacer(Modifier.height(20.dp))
        // Button labels come from the resources provider, so each strategy can word them
        // differently.
        ProfileLoginChangeAuthDeleteDataButton(
            text = stringResource(id = resourcesProvider.getRemoveDataButtonTextResource()),
            state = loadingState,
            onClick = onDeleteAndChangeAuth,
        )
        Spacer(Modifier.height(12.dp))
        // The keep button is the second of the pair: it shows progress for SecondButtonLoading.
        ProfileLoginChangeAuthSaveDataButton(
            text = stringResource(id = resourcesProvider.getKeepDataButtonTextResource()),
            state = loadingState,
            onClick = onKeepAndChangeAuth,
        )
    }
}

/**
 * Secondary background with primary text colour; progress shows for SecondButtonLoading, and the
 * button is enabled only in Idle, so while either button is loading this one stays disabled.
 */
@Composable
private fun ProfileLoginChangeAuthSaveDataButton(
    text: String,
    state: ProfileScreenLoadingState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    ProfileButton(
        text = text,
        backgroundColor = MaterialTheme.colors.secondary,
        contentColor = getPaletteColors().textIconsPrimary,
        isLoading = state == `ProfileScreenLoadingState$SecondButtonLoading`.INSTANCE,
        enabled = when (state) {
            is `ProfileScreenLoadingState$Idle` -> true
            is `ProfileScreenLoadingState$FirstButtonLoading` -> false
            else -> false
        },
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
    )
}

/**
 * Shows a warning, a description naming the account email, and a scrollable list of data types
 * with counts, then delete and keep buttons that share the state's loading value.
 */
@Composable
private fun ProfileLoginChangeAuthShowDeletingData(
    data: ProfileLoginChangeAuthScreenState.ShowDeletingData,
    resourcesProvider: ProfileLoginChangeAuthScreenResourcesProvider,
    modifier: Modifier = Modifier,
    onDeleteAndChangeAuth: () -> Unit,
    onKeepAndChangeAuth: () -> Unit,
) {
    val loadingState = data.loadingState

    // Uniform 20dp padding on all sides; the warning sits at the very top with no extra spacer.
    Column(
        modifier = modifier
            .background(color = MaterialTheme.colors.background)
            .padding(all = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProfileLoginChangeAuthShowDeletingDataWarning()

        // This scroll state drives only the inner list column; the description above stays fixed,
        // and both dividers read this state.
        val scrollState = rememberScrollState()
        // weight(1f) lets the description and list take the height the buttons leave free.
        Column(
            modifier = Modifier.weight(weight = 1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = highlightParameterizedResourceString(
                    R.string.profile_login_screen_change_auth_show_deleting_data_description,
                    data.accountEmail,
                    SpanStyle(
                        color = getPaletteColors().textIconsPrimary,
                        fontWeight = FontWeight.Medium,
                    ),
                ),
                color = getPaletteColors().textIconsTertiary,
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The top divider appears only once the list has been scrolled down, marking the cut
            // between the fixed description and the scrolled items.
            if (scrollState.canScrollBackward) {
                SectionDivider(modifier = Modifier.fillMaxWidth())
            }

            // Only this column scrolls; it is the one attached to scrollState.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(space = 12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each entry splits into a data-type id and its count; the id gives the display
                // title through titleResource.
                data.data.forEach { (id, count) ->
                    val displayName = stringResource(id = id.titleResource())
                    // Merging descendants makes a screen reader read the row as one item: a title
                    // X with count 3 is announced as "X: 3" instead of two separate texts.
                    val accBadgeDescription =
                        Modifier.semantics(
                            mergeDescendants = true,
                        ) {
                            contentDescription = "$displayName: $count"
                        }
                    Row(
                        modifier = accBadgeDescription,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) makes the title take the free width and pushes the count to
                        // the right edge.
                        Text(
                            text = displayName,
                            modifier = Modifier
                                .weight(1f),
                            color = getPaletteColors().textIconsPrimary,
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Text(
                            text = count.toString(),
                            color = getPaletteColors().textIconsTrinity,
                        )
                    }
                }
            }
        }
        // The bottom divider appears while more items lie below, separating the list from the
        // buttons.
        if (scrollState.canScrollForward) {
            SectionDivider(modifier = Modifier.fillMaxWidth())
        }
        Spacer(
            modifier = Modifier.height(12.dp),
        )
        // Same button pair and loading behaviour as the no-account confirmation.
        ProfileLoginChangeAuthDeleteDataButton(
            text = stringResource(id = resourcesProvider.getRemoveDataButtonTextResource()),
            state = loadingState,
            onClick = onDeleteAndChangeAuth,
        )
        Spacer(modifier = Modifier.height(12.dp))
        ProfileLoginChangeAuthSaveDataButton(
            text = stringResource(id = resourcesProvider.getKeepDataButtonTextResource()),
            state = loadingState,
            onClick = onKeepAndChangeAuth,
        )
    }
}

/**
 * Wraps the warning string in the shared warning container from the delete-profile screen; the
 * modifier parameter is not passed to the container.
 */
@Composable
private fun ProfileLoginChangeAuthShowDeletingDataWarning(modifier: Modifier = Modifier) {
    WarningContainer(
        content = {
            Text(
                text = stringResource(id = R.string.profile_login_screen_change_auth_data_warning),
                style = MaterialTheme.typography.body1,
                color = getPaletteColors().textIconsPrimary,
            )
        },
    )
}

/**
 * Final sign-out confirmation: a title, a rounded balloon with the avatar and account email, then
 * logout and cancel buttons pinned to the bottom.
 */
@Composable
private fun ProfileLoginSignOutAllSyncedConfirmation(
    confirmation: ProfileLoginChangeAuthScreenState.AllSyncedFinalConfirmation,
    resourcesProvider: ProfileLoginChangeAuthScreenResourcesProvider,
    modifier: Modifier = Modifier,
    onLogoutClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // The cancel button's background is taken from the palette's fillAlpha6 colour instead of the
    // theme's secondary colour.
    @Suppress("MagicNumber")
    val buttonColor1 = getPaletteColors().fillAlpha6
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.background)
            .padding(
                start = 20.dp,
                end = 20.dp,
                top = 0.dp,
                bottom = 20.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // NonHighlightedTextRes wraps a plain string id, so the title has no highlighted span.
        MessageText(NonHighlightedTextRes(
            R.string.profile_login_all_synced_confirmation_title))

        Spacer(modifier = Modifier.height(16.dp))

        // The balloon background is drawn before the padding, so the 16dp padding falls inside the
        // rounded 12dp shape.
        Row(
            modifier = Modifier
                .background(
                    color = getCustomColors().backgroundBalloon,
                    shape = RoundedCornerShape(12.dp),
                )
                .padding(all = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // Avatar at the start of the balloon, top-aligned with the two text lines beside it.
            BalloonIcon(confirmation)

            Spacer(modifier = Modifier.width(16.dp))

            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.Start,
            ) {
                MessageText(NonHighlightedTextRes(
                    R.string.profile_login_all_synced_confirmation_balloon_title))
                Spacer(modifier = Modifier.height(height = 8.dp))
                // The email is the highlighted parameter of the subtitle string.
                MessageText(res = HighlightedParameterizedTextRes(
                    R.string.profile_login_all_synced_confirmation_balloon_subtitle_searchapp,
                    confirmation.accountEmail))
            }
        }

        // The weighted spacer takes all remaining height, which pins the two buttons to the bottom
        // of the screen.
        Spacer(modifier = Modifier.weight(1f))

        // Both buttons here are always enabled and never show progress; this state has no loading
        // value.
        ProfileButton(
            text = stringResource(R.string.profile_login_all_synced_confirmation_logout),
            backgroundColor = MaterialTheme.colors.primary,
            contentColor = MaterialTheme.colors.onPrimary,
            enabled = true,
            isLoading = false,
            onClick = onLogoutClick,
            modifier = Modifier
                .fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(12.dp))
        ProfileButton(
            text = stringResource(R.string.profile_login_all_synced_confirmation_cancel),
            backgroundColor = buttonColor1,
            contentColor = getPaletteColors().textIconsPrimary,
            enabled = true,
            isLoading = false,
            onClick = onCancelClick,
            modifier = Modifier
                .fillMaxWidth(),
        )
    }
}

/**
 * Builds an annotated string from a highlightable resource, drawing highlighted parts in body1's
 * span style over the secondary text colour; the title, balloon and subtitle texts of the
 * confirmation use it.
 */
@Composable
internal fun MessageText(res: HighlightableTextRes) {
    Text(
        text = highlightableAnnotatedText(res,
            highlightStyle = MaterialTheme.typography.body1.toSpanStyle()),
        color = getPaletteColors().textIconsSecondary,
        textAlign = TextAlign.Start)
}

/**
 * Draws the account avatar at 44dp with a finished-sync badge over its bottom-end corner.
 */
@Suppress("MagicNumber")
@Composable
private fun BalloonIcon(confirmation:
                        ProfileLoginChangeAuthScreenState.AllSyncedFinalConfirmation,
                        modifier: Modifier = Modifier) {
    // The same bitmap feeds both avatar kinds; which one is drawn depends only on isChild.
    val bitmap = confirmation.avatarBitmap
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Child accounts get the child avatar with an outlined halo built from hasPlus; other
        // accounts get the regular avatar with a 50dp plus halo around the 44dp image.
        if (confirmation.isChild) {
            ProfileLoginChildAvatar(
                avatarParams = ProfileLoginChildAvatarParams(
                    bitmap,
                    44.dp,
                ),
                avatarHaloParams = ProfileLoginChildAvatarHaloParams.Factory.createOutlined(
                    confirmation.hasPlus,
                ),
            )
        } else {
            ProfileLoginAvatar(
                avatarBitmap = bitmap,
                plusBackgroundResource = R.drawable.profile_login_user_avatar_plus_halo,
                currentPlanDimenSize = 44.dp,
                plusSize = 50.dp,
                hasPlus = confirmation.hasPlus,
                plusHaloColor = Color.White,
            )
        }
        // The badge is aligned to the box's bottom-end and shifted 5dp right. Modifier order
        // matters: size 22dp, then a 3dp white circular border, then 3dp padding, so the icon fits
        // inside 22 − 2×3 = 16dp and does not cover the ring.
        Image(
            painter = painterResource(
                id = R.drawable.profile_login_delete_profile_data_sync_finished_icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = 5.dp, y = 0.dp)
                .size(22.dp)
                .border(
                    width = 3.dp, color = Color.White, CircleShape)
                .padding((3).dp),
        )
    }
}

/**
 * Centred text in the tertiary text colour from getPaletteColors. The string resource is
 * resolved during composition, so it follows locale changes. Moved out of TraceApp, body unchanged.
 */
@Composable
fun LoadingMessage(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.profile_login_change_user_saving_message),
        modifier = modifier,
        color = getPaletteColors().textIconsTertiary,
        textAlign = TextAlign.Center,
    )
}
