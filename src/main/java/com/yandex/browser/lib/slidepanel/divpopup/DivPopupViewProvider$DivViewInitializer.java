package com.yandex.browser.lib.slidepanel.divpopup;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider;
import com.yandex.browser.lib.slidepanel.div.context.SovetnikDivContextProvider;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.view2.Div2View;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import ru.yandex.mt.ui.MtUiBottomDialog$$ExternalSyntheticLambda1;

/**
 * DivPopupViewProvider's lazy initializer of the popup's div view.
 * Moved out of the shared AliceEnabledStateHolderLambda (its kind 25), body unchanged.
 */
public final class DivPopupViewProvider$DivViewInitializer implements Function0 {
    public final DivPopupViewProvider mOwner;

    public DivPopupViewProvider$DivViewInitializer(DivPopupViewProvider owner) {
        mOwner = owner;
    }

    @Override
    public final Object invoke() {
        DivPopupViewProvider divPopupViewProvider = (DivPopupViewProvider) mOwner;
        ViewGroup viewGroup = (ViewGroup) ((Lazy) ((SovetnikDetailsViewProvider) divPopupViewProvider.parentViewProvider).popupContainer$delegate).getValue();
        // The popup view is created once and then found by tag; the tag must match the one
        // set below.
        Div2View div2View = (Div2View) viewGroup.findViewWithTag("div_popup_tag");
        if (div2View == null) {
            // The touch listener is installed only when the popup view is first created.
            viewGroup.setOnTouchListener(new MtUiBottomDialog$$ExternalSyntheticLambda1(3));
            Div2View div2View2 = new Div2View((Div2Context) ((Lazy) ((SovetnikDivContextProvider) ((com.yandex.yatagan.Lazy) divPopupViewProvider.divContextProvider).get()).divContext$delegate).getValue(), null, 0);
            // -1 is MATCH_PARENT for both dimensions, so the popup fills the container.
            div2View2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            div2View2.setTag("div_popup_tag");
            viewGroup.addView(div2View2);
            div2View = div2View2;
        }
        return div2View;
    }
}
