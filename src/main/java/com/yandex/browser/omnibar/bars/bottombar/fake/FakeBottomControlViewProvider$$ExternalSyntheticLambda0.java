/*
 * Supplies the four lazy view lookups of FakeBottomControlViewProvider. Each instance stores an
 * index and the provider. invoke searches the provider's view for the element that the index
 * selects and returns the result, which can be null when the id is not found.
 */
package com.yandex.browser.omnibar.bars.bottombar.fake;

import android.view.View;
import android.widget.TextView;

import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class FakeBottomControlViewProvider$$ExternalSyntheticLambda0 implements Function0 {

    public final int classId;

    public final FakeBottomControlViewProvider provider;

    public FakeBottomControlViewProvider$$ExternalSyntheticLambda0(FakeBottomControlViewProvider fakeBottomControlViewProvider, int i) {
        this.classId = i;
        this.provider = fakeBottomControlViewProvider;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives the fake title TextView, 1 the title background, 2 the fake address
        // layout, and any other value the prompt title layout. The TextView cast throws if the
        // view with that id is another type.
        switch (this.classId) {
            case 0:
                TextView fakeTitleView = (TextView) this.provider.getView().findViewById(R.id.bro_omnibar_fake_address_title);
                return fakeTitleView;
            case 1:
                View view = this.provider.getView();
                View titleBackground = view.findViewById(R.id.bro_omnibar_fake_address_title_background);
                return titleBackground;
            case 2:
                View view2 = this.provider.getView();
                View fakeAddressContainerView = view2.findViewById(R.id.bro_fake_bottom_control_layout);
                return fakeAddressContainerView;
            default:
                View view3 = this.provider.getView();
                View promptContainerView = view3.findViewById(R.id.bro_fake_neuro_prompt_title_layout);
                return promptContainerView;
        }
    }
}
