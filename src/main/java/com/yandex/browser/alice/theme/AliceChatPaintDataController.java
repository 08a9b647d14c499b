/*
 * Supplies paint data for the Alice chat tab. When the active tab is of type ALICE, it uses the
 * color in the current status-bar override state, or else a dark or light chat background chosen
 * by the dark theme. The constructor also starts a flow over that same override state in the
 * activity scope, applying a transform bound to this controller.
 */
package com.yandex.browser.alice.theme;

import kotlinx.coroutines.flow.StateFlow;
import coil.disk.DiskLruCache$launchCleanup$1;

import com.yandex.alice.AliceWebChatUiColors;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.omnibar.bars.address.theme.PaintData;
import com.yandex.browser.omnibar.bars.address.theme.PaintDataProvider;
import com.yandex.browser.omnibar.bars.address.theme.PaintDataSource;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.StatusBarTabColorStateImpl;

import kotlin.Lazy;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__MergeKt$flatMapConcat$$inlined$map$1;

public final class AliceChatPaintDataController extends PaintDataProvider {

    public final TabTypeController tabTypeController;

    public final DarkTheme darkTheme;
    public final StatusBarTabColorStateImpl statusBarTabColorState;

    public AliceChatPaintDataController(TabTypeController tabTypeController,
                                        DarkTheme darkTheme,
                                        StatusBarTabColorStateImpl statusBarTabColorState,
                                        ActivityCoroutineScope scope) {
        // Tags every value this provider produces as coming from the ALICE_TAB source.
        super(PaintDataSource.ALICE_TAB);
        this.tabTypeController = tabTypeController;
        this.darkTheme = darkTheme;
        this.statusBarTabColorState = statusBarTabColorState;
        // The same state is read synchronously in mayBeProvidePaintData, so both paths see one
        // source of override colors.
        StateFlow state = statusBarTabColorState.state;
        DiskLruCache$launchCleanup$1 transform = new DiskLruCache$launchCleanup$1(this, null, 7);
        // Collection runs in the given scope and stops when that scope is cancelled; each new
        // state value goes through the transform, which receives this controller.
        FlowKt.launchIn(new FlowKt__MergeKt$flatMapConcat$$inlined$map$1(14, state, transform), scope);
    }

    @Override
    public final PaintData mayBeProvidePaintData() {
        // For any other tab type this controller provides no paint data.
        if (tabTypeController.mActiveTabType != TabTypeController$TabType.ALICE) {
            return null;
        }
        // The dark and light branches differ only in their fallback color; an override color wins
        // in both.
        if (darkTheme.isEnabled()) {
            StatusBarColorOverride statusBarColorOverride =
                    (StatusBarColorOverride) statusBarTabColorState.state.getValue();
            Integer num = null;
            if (statusBarColorOverride != null) {
                num = statusBarColorOverride.color;
            }
            // An override whose color is null is treated the same as no override.
            if (num != null) {
                int intValue = num.intValue();
                return new PaintData(intValue);
            }
            // The Lazy delegate computes the default dark color once, on first access.
            return new PaintData(
                    ((Number) ((Lazy) AliceWebChatUiColors.backgroundColorDark$delegate).getValue()).intValue()
            );
        }
        StatusBarColorOverride statusBarColorOverride2 =
                (StatusBarColorOverride) statusBarTabColorState.state.getValue();
        Integer num2 = null;
        if (statusBarColorOverride2 != null) {
            num2 = statusBarColorOverride2.color;
        }
        if (num2 != null) {
            int intValue = num2.intValue();
            return new PaintData(intValue);
        }
        return new PaintData(
                ((Number) ((Lazy) AliceWebChatUiColors.backgroundColorLight$delegate).getValue()).intValue()
        );
    }
}
