/*
 * Renders a single-choice screen that lists master options as radio rows under a title and a hint,
 * and hands the picked item to onChoose when the continue button is pressed. The choice lives only
 * as an index into items, held in rememberSaveable so it survives recreation. Each row writes that
 * index, and the button reads it.
 */
package com.yandex.passport.internal.ui.bouncer.chooser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galraro.cookies.stringResource
import com.facebook.internal.Utility
import com.yandex.passport.R
import com.yandex.passport.internal.ui.common.component.PassportRadioButton

/**
 * The caller's modifier is applied to the outer column. Row indices follow the order of items, and
 * chosen refers to them.
 */
@Composable
fun BouncerMasterChooserScreenChooser(
    items: List<BouncerMasterChooserViewModel.MasterChooserItem>,
    onChoose: (BouncerMasterChooserViewModel.MasterChooserItem) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Text(stringResource(R.string.passport_choose_master_title),
            Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 0.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineLarge,
            textAlign = TextAlign.Center
        )


        Text(stringResource(R.string.passport_choose_master_hint),
            Modifier.fillMaxWidth().padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 0.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
        // -1 means nothing chosen yet
        var chosen by rememberSaveable { mutableIntStateOf(-1) }
        // weight(1f, fill = false) lets this list shrink and scroll when there are many items, so
        // the button below stays on screen. With few items it takes only its content height.
        // selectableGroup presents the rows to accessibility as one radio group.
        Column (Modifier.selectableGroup().weight(1f, fill = false)
            .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 0.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            items.forEachIndexed { index, item ->
                val selected = chosen == index
                // The whole 56dp row is the click target. A click stores its index, so choosing
                // one row clears the others, because only one index exists. Clicking the row that
                // is already chosen leaves it chosen.
                Row(Modifier.fillMaxWidth().height(56.dp).selectable(selected = selected, onClick = { chosen = index }, role = Role.RadioButton), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){

                    // Uses the same comparison as selected, so the radio mark and the row's
                    // selection state always agree.
                    PassportRadioButton(checked = chosen == index)
                    // The label depends on the item type: an account entry shows that account's
                    // phone number, and the other-number entry shows a fixed string.
                    Text(
                        when (item) {
                            is BouncerMasterChooserViewModel.MasterChooserItem.AccountPhoneNumber -> item.masterAccount.phoneNumber
                            is BouncerMasterChooserViewModel.MasterChooserItem.OtherPhoneNumber -> stringResource(R.string.passport_choose_master_option_another)
                        },
                        Modifier.padding(start = 16.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
        // The button is enabled only when chosen is not -1, so the click reaches items[chosen]
        // only after a row was tapped. For example, tapping the third row sets chosen to 2, and
        // continue passes items[2].
        Utility.PassportPrimaryButton(title = stringResource(R.string.passport_choose_master_button_continue), {
            onChoose(items[chosen])
        },
            Modifier.fillMaxWidth().padding(24.dp),
            enabled =  chosen != -1)
    }
}
