/*
 * Collects the view model's sections as Compose state. Each override replaces the map, so the list
 * recomposes with the values the session now reads. Each section adds a header item keyed by its
 * name, followed by its flags keyed by flag key. LazyColumn needs every key to be unique, so
 * section names and flag keys must all differ.
 */
package com.yandex.auth.authenticator.experiments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lists the experiment flags by section: a boolean flag as a switch, the others as a text field;
 * each change is stored as the flag's override, and an emptied field drops it.
 */
@Composable
fun ExperimentsScreen(
    modifier: Modifier = Modifier,
    viewModel: ExperimentsScreenViewModel,
) {
    // Each new map that the view model emits recomposes the screen.
    val sections by viewModel.sections.collectAsState()
    LazyColumn(modifier = modifier.padding(horizontal = 16.dp)) {
        sections.forEach { (section, flags) ->
            item(key = section) {
                Text(
                    text = section,
                    style = MaterialTheme.typography.h6,
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                )
            }
            // Keying by flag key keeps each row's state with its flag when the values change.
            items(flags, key = { it.flag.key }) { item ->
                if (item.flag.type == Flag.Type.BOOLEAN) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = item.flag.key, modifier = Modifier.weight(1f))
                        // The switch is on only for the stored text "1". Null or any other value
                        // shows off, and a toggle always stores "1" or "0".
                        Switch(
                            checked = item.value == "1",
                            onCheckedChange = { checked -> viewModel.override(item.flag, if (checked) "1" else "0") },
                        )
                    }
                } else {
                    // A null value shows as empty. Clearing the field passes null, which drops the
                    // override, so no flag can be overridden to empty text. Every keystroke stores
                    // an override and rebuilds the session.
                    OutlinedTextField(
                        value = item.value.orEmpty(),
                        onValueChange = { text -> viewModel.override(item.flag, text.ifEmpty { null }) },
                        label = { Text(item.flag.key) },
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    )
                }
            }
        }
    }
}
