/*
 * A Function0 whose classId picks one lookup against an AliceWebUiViewProvider. Id 1 computes the
 * maximum portrait top offset with the same formula AliceWebUiTopOffsetController uses. Ids 0 and
 * 2 to 5, plus any other value, fetch views from the provider's tree.
 */
package com.yandex.browser.alice.webui.view;

import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class AliceWebUiViewProvider$$ExternalSyntheticLambda0 implements Function0 {
    public final int classId;
    public final AliceWebUiViewProvider provider;

    public AliceWebUiViewProvider$$ExternalSyntheticLambda0(AliceWebUiViewProvider provider, int classId) {
        this.classId = classId;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return (ViewGroup) this.provider.getView().findViewById(R.id.alice_webui_container);
            case 1:
                // Integer math multiplies before dividing, so 1080 px at 35 gives 378 without
                // losing the fraction early; the result is boxed because invoke returns Object.
                return Integer.valueOf((this.provider.getContainer().getHeight()
                        * ConfigCore.getParam_kN8jCws(Features.ALICE_NG, "max_bottom_sheet_top_offset_percent", 0))
                        / 100);
            case 2:
                return (ViewGroup) this.provider.getContainer().findViewById(R.id.alice_webui_webview_container);
            case 3:
                return (CoordinatorLayout) this.provider.getContainer().findViewById(R.id.alice_webui_stubs_coordinator);
            case 4:
                return (ViewGroup) this.provider.getContainer().findViewById(R.id.alice_webui_stubs_container);
            case 5:
                return this.provider.getContainer().findViewById(R.id.alice_webui_stubs_shadow);
            default:
                // Every id outside 0 to 5 lands here, not only 6.
                return (ViewStub) this.provider.getContainer().findViewById(R.id.alice_webui_infobars_container_stub);
        }
    }
}
