/*
 * A DivTooltipRestrictor that never blocks a tooltip: canShowTooltip ignores the Div2View, view,
 * tooltip and flag it is given and always returns true.
 */
package com.yandex.browser.di;

import android.view.View;

import com.yandex.div.core.DivTooltipRestrictor;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivTooltip;

public final class LibBroCustomTabActivityModule$Companion$provideSlidePanelDivTooltipRestrictor$1 implements DivTooltipRestrictor {
    @Override // com.yandex.div.core.DivTooltipRestrictor
    public final boolean canShowTooltip(Div2View div2View, View view, DivTooltip divTooltip, boolean z) {
        return true;
    }
}
