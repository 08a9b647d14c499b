/*
 * Compose UI for the searchapp profile login screen: a rounded "Clear data" button and the screen
 * that uses it. The screen takes its view models from the activity's store through one shared
 * factory and collects their state flows. It also wires navigation, sync-setup and
 * lifecycle-report effects, then fills a lazy list from the collected values. A loading overlay is
 * added while the overlay flag is true. Navigation actions from two view models are merged into
 * one stream for the controller.
 */
package com.yandex.browser.profile.login.impl.internal.screen.searchapp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteprofile.ProfileLoginDeleteProfileViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteyandexaccount.ProfileLoginDeleteYandexAccountViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logindata.ProfileLoginDataPromptViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logininfo.ProfileLoginInfoViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata.ProfileLoginSyncDataViewModel
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncsetup.ProfileLoginSyncSetupEffect
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.searchapp.ProfileLoginSearchappScreenViewModel
import com.yandex.browser.profile.login.impl.internal.theme.ProfileLoginCompositionsKt.LocalCustomDimens
import com.yandex.browser.profile.login.impl.internal.utils.NavigationEffect
import com.yandex.browser.profile.login.impl.internal.utils.getPaletteColors
import com.yandex.browser.profile.login.impl.internal.view.ProfileLoginLoadingOverlay
import com.yandex.imagesearch.qr.QrStreamController
import kotlinx.coroutines.flow.merge

@Composable
fun ProfileLoginSearchappClearDataButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {}
) {
  // The radius comes from the theme's custom dimensions. The same shape is used for both the
  // background fill and the clip so the fill and the pressed indication share one rounded outline.
  val shape = RoundedCornerShape(LocalCustomDimens.current.buttonShapeRadius.dp)
  // The padding leaves the bottom edge at zero, so stacked items get a 12dp gap only above and at
  // the sides.
  Box(
    modifier = Modifier
      .padding(
        start = 12.dp,
        top = 12.dp,
        end = 12.dp
      )
  ) {
    // The fixed 44dp height, plus 12dp vertical content padding, leaves 20dp for the label row.
    TextButton(
      onClick = onClick,
      modifier = Modifier
        .height(
          height = 44.dp
        )
        .fillMaxWidth()
        .background(
          shape = shape,
          color = getPaletteColors().appliedControlSecondary
        )
        .clip(shape),
      contentPadding = PaddingValues(
        horizontal = 12.dp,
        vertical = 12.dp
      )
    ) {
      // The label is a literal string rather than a string resource.
      AutoWidthH5MediumL8M0(text = "Clear data")
    }
  }
}

/**
 * Every view model default calls viewModel with the activity as store owner. Any other composable
 * asking the same activity for the same type therefore gets the same instance, and it outlives
 * this composable's recompositions.
 */
@Composable
fun ProfileLoginSearchappScreen(
  activity: FragmentActivity,
  factory: ViewModelProvider.Factory,
  controller: QrStreamController,
  searchappScreenViewModel: ProfileLoginSearchappScreenViewModel = viewModel(viewModelStoreOwner = activity, factory = factory),
  loginInfoViewModel: ProfileLoginInfoViewModel = viewModel(viewModelStoreOwner = activity, factory = factory),
  deleteAccountViewModel: ProfileLoginDataPromptViewModel = viewModel(viewModelStoreOwner = activity, factory = factory),
  syncDataViewModel: ProfileLoginSyncDataViewModel = viewModel(viewModelStoreOwner = activity, factory = factory),
  deleteProfileViewModel: ProfileLoginDeleteProfileViewModel = viewModel(viewModelStoreOwner = activity, factory = factory),
  deleteYandexAccountViewModel: ProfileLoginDeleteYandexAccountViewModel = viewModel(viewModelStoreOwner = activity, factory = factory),
) {
  // Each collectAsState subscribes to a flow and recomposes this screen whenever its value
  // changes.
  val syncStates by syncDataViewModel.syncDataTypeViewStates.collectAsState()
  val overlayState by searchappScreenViewModel.loadingOverlayState.collectAsState()
  val isDeleteCurrentProfileVisible by searchappScreenViewModel.hasDeleteProfileButton.collectAsState()
  val isClearDataButtonVisible by searchappScreenViewModel.hasClearDataButton.collectAsState()
  val yandexAccountDeletionState by deleteYandexAccountViewModel.state.collectAsState()

  // With merge, actions from either view model reach the controller in the order they are emitted.
  NavigationEffect(
    controller,
    merge(searchappScreenViewModel.navigationAction, deleteProfileViewModel.navigationAction),
  )

  // This effect and the lifecycle-report effect get the same activity and factory that back the
  // view models above.
  ProfileLoginSyncSetupEffect(
    activity,
    factory
  )

  ProfileLoginLifecycleReportEffect(
    activity,
    factory
  )

  // The test tag lets UI tests find the screen's list.
  LazyColumn(
    modifier = Modifier
      .fillMaxSize()
      .testTag("profile_login_screen")
  ) {
    // The collected values go in as current snapshots. The view models go in alongside them so
    // items can call back into them.
    profileLoginSearchappItems(
      loginInfoViewModel,
      factory,
      deleteAccountViewModel,
      syncStates,
      syncDataViewModel,
      isClearDataButtonVisible,
      searchappScreenViewModel,
      isDeleteCurrentProfileVisible,
      deleteProfileViewModel,
      deleteYandexAccountViewModel,
      yandexAccountDeletionState
    )
  }

  // The overlay is emitted after the list and only while the view model reports loading.
  if (overlayState) {
    ProfileLoginLoadingOverlay(
      onDismiss = remember(searchappScreenViewModel) {
        searchappScreenViewModel::onLoadingOverlayDismissRequested
      }
    )
  }
}
