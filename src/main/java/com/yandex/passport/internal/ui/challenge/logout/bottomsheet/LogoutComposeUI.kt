/*
 * Draws the logout bottom sheet and turns the user's choice into one value passed to setResult,
 * usually paired with a LogoutReporter event. The title and the block under it depend on how many
 * master members there are. When showLogoutOnDevice is set, a radio group writes the chosen
 * LogoutOption into saveable state, and the primary button reads that state only when clicked.
 * Without that flag, the primary button always logs out the listed members. The delete and cancel
 * paths call setResult directly, and cancel sends no report.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tracing.TraceApp
import com.facebook.internal.Utility
import com.yandex.passport.R
import com.yandex.passport.internal.report.reporters.LogoutReporter
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetParameters as Parameters

@Composable
internal fun LogoutComposeUI(
    parameters: Parameters,
    reporter: LogoutReporter,
    setResult: (Any) -> Unit,
    modifier: Modifier
) {
    val showLogoutOnDevice = parameters.showLogoutOnDevice
    val masterMembers = parameters.masterMembers
    // Keyed on Unit, so the effect runs once when the sheet enters composition; later
    // recompositions do not report the sheet again.
    LaunchedEffect(Unit) {
        reporter.onLogoutBottomSheetShown(parameters)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Zero or one member gives the single-account title, and two or more give the profiles
        // title. For example, size 2 fails the < 2 check and picks the profiles string.
        Text(
            text = if (masterMembers.size < 2) stringResource(R.string.passport_logout_sheet_title) else stringResource(
                R.string.passport_logout_sheet_title_profiles
            ),
            style = MaterialTheme.typography.headlineLarge,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 44.dp)
                .padding(horizontal = 24.dp)
                .padding(bottom = 8.dp)
                .semantics { heading() },
            textAlign = TextAlign.Center
        )

        // The delete link appears only when showDelete is set. Its click sets the result first and
        // then reports.
        if (parameters.showDelete) {
            LogoutDeleteButton(
                text = stringResource(R.string.passport_logout_delete_account),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = {
                    setResult(Result.Delete)
                    reporter.onDeleteAccountClicked(parameters)
                }
            )
        }
        // With fewer than two members, a plain gap is shown instead of avatars: 32dp when the
        // radio options follow and 44dp when they do not.
        if (masterMembers.size < 2) {
            Spacer(
                modifier = Modifier
                    .size(if (showLogoutOnDevice) 32.dp else 44.dp)
                    .align(Alignment.CenterHorizontally)
            )
        } else {
            AvatarBlock(masterMembers = masterMembers, modifier = Modifier.padding(vertical = 32.dp))
        }

        // Starts on ThisApp and survives recreation. Because it is keyed on showLogoutOnDevice, a
        // change in that flag resets the choice to ThisApp.
        val selection = rememberSaveable(showLogoutOnDevice) { mutableStateOf(LogoutOption.ThisApp) }
        // selectableGroup marks the two rows as one group for accessibility, so only one of them
        // reads as selected.
        if (showLogoutOnDevice) {
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .padding(end = 24.dp, bottom = 24.dp)
                    .selectableGroup(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each row is selected only when the shared state equals its option. Clicking a
                // row writes the state, which recomposes both rows.
                TraceApp.LogoutRadioRow(
                    selected = selection.value == LogoutOption.ThisApp,
                    title = stringResource(R.string.passport_logout_current_app_option),
                    subtitle = stringResource(R.string.passport_logout_current_app_hint),
                    onClick = {
                        selection.value = LogoutOption.ThisApp
                    }
                )
                // The hint text changes with showYandex, while the option itself stays the same.
                TraceApp.LogoutRadioRow(
                    selected = selection.value == LogoutOption.AllAps,
                    title = stringResource(R.string.passport_logout_all_apps_option),
                    subtitle = stringResource(
                        if (parameters.showYandex) R.string.passport_logout_all_apps_hint
                        else R.string.passport_logout_all_apps_hint_whitelabel
                    ),
                    onClick = {
                        selection.value = LogoutOption.AllAps
                    }
                )
            }
        }

        Utility.PassportPrimaryButton(
            text = stringResource(R.string.passport_logout_exit),
            onButtonClick = {
                if (showLogoutOnDevice) {
                    // The when covers both LogoutOption values. The choice is read at click time,
                    // so the last radio tap decides the result.
                    when (selection.value) {
                        LogoutOption.ThisApp -> {
                            // Every member's uid is sent. For example, members with uids 5 and 9
                            // give Logout([5, 9]).
                            setResult(Result.Logout(masterMembers.map { it.uid }))
                            reporter.onLogoutThisAppClicked(parameters)
                        }

                        LogoutOption.AllAps -> {
                            setResult(Result.LogoutAll)
                            reporter.onLogoutAllAppsClicked(parameters)
                        }
                    }
                } else {
                    // Without the radio group there is nothing to choose, so this path matches the
                    // ThisApp branch exactly.
                    setResult(Result.Logout(masterMembers.map { it.uid }))
                    reporter.onLogoutThisAppClicked(parameters)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        )

        Spacer(modifier = Modifier.size(8.dp))
        // Cancel only dismisses and sends no reporter event. isLoading is fixed to false here.
        Utility.PassportSecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            text = stringResource(R.string.passport_reg_cancel),
            isLoading = false,
            onButtonClick = {
                setResult(Result.Dismiss)
            }
        )
        // Bottom gap of 24dp that closes the sheet.
        Spacer(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterHorizontally)
        )
    }
}
