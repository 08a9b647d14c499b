/*
 * Draws the header of a bottom sheet from a store's state and sends user actions back to that
 * store. HeaderViewUpliftWithStore reads the latest state, and when it is a header it draws an
 * optional request panel, then the tab row and a divider. TabsViewUplift maps each Tab to a title
 * and marks the selected one. Clicks never change the UI directly: each one sends an action to the
 * store, and the new selection or panel comes back through the states flow.
 */
package com.yandex.smartcamera.search2.freeze.view

import android.graphics.Bitmap
import android.graphics.RectF

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.Tab as MaterialTab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.ScScrollableTabRow
import com.yandex.smartcamera.compose.kit.SmartCameraFontFamily
import com.yandex.smartcamera.multimodal.view.FuturisRequestPreviewWithTextView
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.search2.Tab
import com.yandex.smartcamera.search2.freeze.arch.BottomSheetContent
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature
import com.yandex.yazeka.R

@Composable
fun HeaderViewUpliftWithStore(
    store: Store<*, FreezeFeature.Action>,
    isPanelRequestsAvailable: Boolean,
    modifier: Modifier,
) {
    // Caller modifiers are chained after the full-width and wrap-content sizing, so a caller can
    // add to this sizing but cannot replace it.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().then(modifier)
    ) {
        // The current mutableState value seeds the collection, so the first frame already shows
        // the store's state. Any later emission redraws the column, and a null state leaves the
        // column empty.
        val state = store.states.collectAsState(store.mutableState.value).value as BottomSheetContent.Header?
        if (state != null) {
            val requestPanelState = state.headerRequestPanel
            // Without a request panel, the spacer and preview are skipped and the tabs start at
            // the top of the column.
            if (requestPanelState != null) {
                Spacer(modifier = Modifier.height(14.dp))
                val query = requestPanelState.origin as String
                val image = requestPanelState.plugins as Bitmap?
                val textBoxCoordinates = requestPanelState.pending as RectF
                val hint = stringResource(id = R.string.smartcamera_multimodal_search_ask_a_question_about_photo)
                // Each callback only sends a HeaderRequestPanel action. What the panel shows next
                // depends on the state the store emits in response.
                FuturisRequestPreviewWithTextView(
                    query = query,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    image = image?.asImageBitmap(),
                    textBoxCoordinates = textBoxCoordinates,
                    hint = hint,
                    onTextClick = { store.send(FreezeFeature.Action.HeaderRequestPanel(FreezeFeature.HeaderRequestPanelAction.TextClicked)) },
                    onVoiceClick = { store.send(FreezeFeature.Action.HeaderRequestPanel(FreezeFeature.HeaderRequestPanelAction.VoiceClicked)) },
                    onXClick = { store.send(FreezeFeature.Action.HeaderRequestPanel(FreezeFeature.HeaderRequestPanelAction.ClearClicked)) },
                )
            }

            // The tab row is drawn for every header state, with or without a request panel. The
            // selection it highlights comes from state.selectedTab, so a TabSelected action shows
            // up only after the store emits new state.
            TabsViewUplift(
                state.tabs,
                modifier = Modifier.padding(top = 6.dp, bottom = 4.dp),
                selectedTab = state.selectedTab,
                tabUpliftShowNewTag = isPanelRequestsAvailable,
                onTabSelected = { store.send(FreezeFeature.Action.TabSelected(it)) }
            )

            Divider(color = LocalColors.current.appliedStroke, thickness = 1.dp)
        }
    }
}

@Composable
fun TabsViewUplift(
    tabs: List<Tab>,
    modifier: Modifier,
    selectedTab: Tab?,
    tabUpliftShowNewTag: Boolean,
    onTabSelected: (Tab) -> Unit
) {
    // indexOf gives -1 when selectedTab is null or not in the list, so the first tab is
    // highlighted instead. For example, tabs [Search, Neuro] with selectedTab Products gives -1,
    // which becomes 0. An empty list also gives 0.
    val selectedTabIndex = tabs.indexOf(selectedTab).takeIf { it >= 0 } ?: 0
    // remember keeps one instance across recompositions, and every tab shares it. Because it
    // reports no interactions, the tabs show no press feedback.
    val tabEmptyInteractionSource = remember { TabsViewUpliftEmptyInteractionSource() }
    // Kotlin accepts the three trailing positional arguments only because the named arguments
    // before them sit in their declared positions. Reordering those named arguments would break
    // this call.
    ScScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        contentColor = LocalColors.current.textAndIconsPrimary,
        0,
        {},
        {},
    ) {
        tabs.forEachIndexed { index, tab ->
            MaterialTab(
                selected = index == selectedTabIndex,
                onClick = { onTabSelected(tab) },
                interactionSource = tabEmptyInteractionSource
            ) {
                Box(modifier = Modifier.padding(start = 6.dp, top = 8.dp, end = 6.dp, bottom = 8.dp)) {
                    // The when is used as a value, so it must cover every Tab. Adding a Tab
                    // without a title here stops the build.
                    val titleId = when (tab) {
                        Tab.Search -> R.string.smartcamera_multisearch_tab_search
                        // The Neuro title depends on the flag and switches between two string
                        // resources.
                        Tab.Neuro -> if (tabUpliftShowNewTag) {
                            R.string.smartcamera_multisearch_tab_alice
                        } else {
                            R.string.smartcamera_multisearch_tab_neuro
                        }
                        Tab.Products -> R.string.smartcamera_multisearch_tab_goods
                        Tab.Similar -> R.string.smartcamera_multisearch_tab_similar
                        Tab.Sites -> R.string.smartcamera_multisearch_tab_sites
                        Tab.Text -> R.string.smartcamera_multisearch_tab_text
                        Tab.Homework -> R.string.smartcamera_multisearch_tab_homework
                    }
                    Text(stringResource(id = titleId), style = tabUpliftTextStyle)
                }
            }
        }
    }
}

/**
 * This top-level style is shared by every tab title.
 */
val tabUpliftTextStyle = TextStyle(
    fontFamily = SmartCameraFontFamily.mediumFont,
    fontWeight = FontWeight.W400,
    fontSize = 14.sp,
    lineHeight = 20.sp,
)
