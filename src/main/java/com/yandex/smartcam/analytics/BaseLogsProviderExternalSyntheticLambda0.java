/*
 * Wraps one boolean and, by the case number fixed at construction, applies it to the single
 * argument of invoke. Some cases add an analytics parameter or set a Compose semantics property
 * and return Unit. Others return a Boolean test of the argument, a rebuilt payment state, or a
 * suffixed string. Both fields are final, so an instance behaves the same way on every call, and
 * an argument of the wrong type for its case throws ClassCastException.
 */
package com.yandex.smartcam.analytics;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.pay.base.presentation.features.payment.PaymentContentState;
import com.yandex.pay.core.mvi.components.StateContext;
import com.yandex.pay.feature.splitview.model.SplitViewState;
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState;
import com.yandex.smartcamera.multiplatform.analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Function over a captured boolean; the behaviour is selected by {@code classId}. */
public final class BaseLogsProviderExternalSyntheticLambda0 implements Function1 {
    /**
     * Selects the case on each call; any value other than 0 to 8 falls to the default string
     * branch.
     */
    public final int classId;
    public final boolean flag;

    public BaseLogsProviderExternalSyntheticLambda0(boolean flag, int classId) {
        this.classId = classId;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ((Analytics.ParamsBuilder) obj).param(this.flag ? "torch" : "off", "state");
                return Unit.INSTANCE;
            case 1:
                SemanticsPropertiesKt.setFocused((SemanticsPropertyReceiver) obj, this.flag);
                return Unit.INSTANCE;
            case 2:
                TrayIcon trayIcon = (TrayIcon) obj;
                // The icon with identifier "menu" never matches; for any other icon, a true flag
                // matches state 10 and a false flag matches state 0, so icons in any other state
                // never match.
                return !trayIcon.getIdentifier().equals("menu") && (this.flag ? trayIcon.getState() == 10 : trayIcon.getState() == 0);
            case 3:
                // True when the group's incognito flag equals the captured one; for example, flag
                // false accepts only non-incognito groups.
                return ((TabGroupId) obj).isIncognito() == this.flag;
            case 4:
                SemanticsPropertiesKt.setSelected((SemanticsPropertyReceiver) obj, this.flag);
                return Unit.INSTANCE;
            case 5:
                PaymentUiState paymentUiState = (PaymentUiState) ((StateContext) obj).getState();
                PaymentContentState contentState = paymentUiState.getContentState();
                SplitViewState splitViewState = contentState.getSplitViewState();
                // Builds the new payment state from the current one, putting the flag into a copy
                // of the split-view state; when the content has no split-view state, null is
                // passed in its place and no split-view state is created.
                return PaymentUiState.copy$default(paymentUiState, null, null, null, PaymentContentState.copy$default(contentState, null, splitViewState != null ? SplitViewState.copy$default(splitViewState, null, null, this.flag, false, 239) : null, null, null, null, null, null, null, null, 1019), 7);
            case 6:
                ((Analytics.ParamsBuilder) obj).param(this.flag ? 1 : 0, "result");
                return Unit.INSTANCE;
            case 7:
                ((Analytics.ParamsBuilder) obj).param(this.flag ? "1" : "0", "result");
                return Unit.INSTANCE;
            case 8:
                ((Analytics.ParamsBuilder) obj).param(this.flag ? "1" : "0", "result");
                return Unit.INSTANCE;
            default:
                // Appends ".Subsequent" for true and ".First" for false, so "open" becomes
                // "open.First"; a null argument throws NullPointerException.
                return ((String) obj).concat(this.flag ? ".Subsequent" : ".First");
        }
    }
}
