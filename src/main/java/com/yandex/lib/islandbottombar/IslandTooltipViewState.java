/*
 * Converts an island bottom bar tooltip state into the Compose tooltip state for one target.
 * Hidden always maps to hidden, and Shown maps to shown only when its data names the requested
 * target.
 */
package com.yandex.lib.islandbottombar;

import com.yandex.browser.omnibar.tooltip.OmnibarTooltipData;
import com.yandex.browser.popup.balloon.tooltip.compose.ComposeTooltipViewState;
import com.yandex.browser.popup.balloon.tooltip.compose.ComposeTooltipViewState$Hidden;
import com.yandex.browser.popup.balloon.tooltip.compose.ComposeTooltipViewState$Shown;
import com.yandex.lib.listvideoplayer.MergedLambda;

import kotlin.jvm.functions.Function0;

import yads.bl0$$ExternalSyntheticLambda0;

public interface IslandTooltipViewState {
    default ComposeTooltipViewState asComposeTooltipViewState(int target) {
        boolean isHidden = this instanceof IslandTooltipViewState$Hidden;
        ComposeTooltipViewState$Hidden hidden = ComposeTooltipViewState$Hidden.INSTANCE;
        if (isHidden) {
            return hidden;
        }
        if (this instanceof IslandTooltipViewState$Shown) {
            OmnibarTooltipData omnibarTooltipData = ((IslandTooltipViewState$Shown) this).data;
            // For example, data with target 3 queried for target 2 gives the hidden state.
            if (omnibarTooltipData.getTarget() != target) {
                return hidden;
            }
            int textResId = omnibarTooltipData.getTextResId();
            int contentDescription = omnibarTooltipData.getContentDescription();
            long duration = omnibarTooltipData.getDuration();
            boolean closable = omnibarTooltipData.getClosable();
            Function0 onClick = omnibarTooltipData.getOnClick();
            // A missing click handler is replaced by a MergedLambda, so the shown state always
            // gets a non-null handler.
            if (onClick == null) {
                onClick = new MergedLambda(2);
            }
            return new ComposeTooltipViewState$Shown(closable, textResId, contentDescription, duration, onClick);
        }
        // Any other implementation reaches this call, and the method returns null if the call
        // returns.
        bl0$$ExternalSyntheticLambda0.m();
        return null;
    }
}
