/*
 * A ViewStub inflate listener whose behaviour is chosen by the integer given at construction. Case
 * 0 passes the inflated view to AliceModule.onInflated, and case 1 does nothing. Case 2 swaps a
 * popup image for the corporate one when that feature is enabled. Any other value falls through to
 * AliceModule.onInflated after the switch.
 */
package com.yandex.browser.onboarding.popups;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.yandex.browser.config.Features;
import com.yandex.iot.alice.di.AliceModule;
import com.yandex.yazeka.R;

public final /* synthetic */ class TabGridDragAndDropPopupFactoryImpl$$ExternalSyntheticLambda1 implements ViewStub.OnInflateListener {
    public final /* synthetic */ int $r8$classId;

    /**
     * The Object argument is not kept; only the case number is stored.
     */
    public /* synthetic */ TabGridDragAndDropPopupFactoryImpl$$ExternalSyntheticLambda1(Object obj, int i) {
        this.$r8$classId = i;
    }

    /**
     * The no-argument form selects case 1, which ignores the inflation.
     */
    public /* synthetic */ TabGridDragAndDropPopupFactoryImpl$$ExternalSyntheticLambda1() {
        this.$r8$classId = 1;
    }

    private final void onInflateHelper(ViewStub viewStub, View view) {
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        switch (this.$r8$classId) {
            case 0:
                AliceModule.onInflated(view);
                return;
            case 1:
                return;
            case 2:
                // Case 2 expects the inflated view to contain R.id.bro_sentry_popup_image; when
                // the feature is off, the view is left as inflated.
                if (Features.CORPORATE_BROWSER_TESTING_FEATURE.isEnabled()) {
                    ((ImageView) view.findViewById(R.id.bro_sentry_popup_image)).setImageResource(R.drawable.bro_corp_setdefault_popup_image);
                    return;
                }
                return;
        }
        // Reached only for case numbers other than 0, 1 and 2.
        AliceModule.onInflated(view);
    }
}
