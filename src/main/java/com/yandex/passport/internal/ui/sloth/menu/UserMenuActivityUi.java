/*
 * Builds the user-menu activity's view tree. It is a single frame that holds the Sloth slab's UI
 * and a zero-page UI, with both children stretched to fill it. The slab comes from the provider's
 * lazy delegate. The zero page is built once in the constructor from the activity, the string
 * repository and the provider's UI settings, and the frame adds its root view during layout.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yandex.passport.internal.ui.util.ViewHelpersApp;

import com.galraro.visum.ui.LayoutUi;
import com.evraro.slab.AbstractSlabUi;
import com.evraro.slab.SlabUi;
import com.galraro.visum.LayoutBuilder;
import com.galraro.visum.layouts.FrameLayoutBuilder;
import com.galraro.visum.ui.ViewBuilder;
import com.yandex.passport.sloth.ui.SlothSlab;
import com.yandex.passport.sloth.ui.SlothZeroPageUi;
import com.yandex.passport.sloth.ui.string.SlothStringRepository;

public final class UserMenuActivityUi extends LayoutUi {
    public final UserMenuSlothSlabProvider slabProvider;
    public final SlothZeroPageUi zeroPage;

    public UserMenuActivityUi(UserMenuSlothSlabProvider userMenuSlothSlabProvider, Activity activity, SlothStringRepository slothStringRepository) {
        super(activity, 1);
        this.slabProvider = userMenuSlothSlabProvider;
        // The zero page shares the provider's baseSlothUiSettings, so both children of the frame
        // use one settings object.
        this.zeroPage = new SlothZeroPageUi(activity, slothStringRepository, userMenuSlothSlabProvider.baseSlothUiSettings);
    }

    public final View layout(ViewBuilder viewBuilder) {
        Context wrapCtxIfNeeded = ViewHelpersApp.wrapCtxIfNeeded(viewBuilder.getCtx(), 0);
        FrameLayoutBuilder frameLayoutBuilder = new FrameLayoutBuilder(wrapCtxIfNeeded, 0, 0);
        // The frame is attached here only when the caller is a LayoutBuilder. Any other caller
        // gets back a frame with no parent and must add it itself.
        if (viewBuilder instanceof LayoutBuilder) {
            ((LayoutBuilder) viewBuilder).addToParent(frameLayoutBuilder);
        }
        // The slab is wrapped in SlabUi so that its root view can be added as a child of the
        // frame.
        AbstractSlabUi abstractSlabUi = new SlabUi((SlothSlab) this.slabProvider.slab$delegate.getValue());
        ViewHelpersApp.wrapCtxIfNeeded(frameLayoutBuilder.getCtx(), 0);
        frameLayoutBuilder.addToParent(abstractSlabUi.getRoot());
        // These visibility calls go to the frame builder itself. Here 8 is View.GONE, but the
        // later call with 0 (View.VISIBLE) is the one left in effect.
        frameLayoutBuilder.setVisibility(8);
        // The params are made as wrap-content (-2) and then set to -1 (MATCH_PARENT) on both axes
        // before they are applied.
        ViewGroup.LayoutParams generateLayoutParams = frameLayoutBuilder.generateLayoutParams(-2, -2);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) generateLayoutParams;
        layoutParams.height = -1;
        layoutParams.width = -1;
        frameLayoutBuilder.setLayoutParams(generateLayoutParams);
        ViewHelpersApp.wrapCtxIfNeeded(frameLayoutBuilder.getCtx(), 0);
        frameLayoutBuilder.addToParent(this.zeroPage.getRoot());
        frameLayoutBuilder.setVisibility(0);
        ViewGroup.LayoutParams generateLayoutParams2 = frameLayoutBuilder.generateLayoutParams(-2, -2);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) generateLayoutParams2;
        layoutParams2.height = -1;
        layoutParams2.width = -1;
        frameLayoutBuilder.setLayoutParams(generateLayoutParams2);
        // This final set of params makes the frame MATCH_PARENT in both directions. A gravity of
        // -1 equals FrameLayout's unspecified-gravity value.
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -1);
        layoutParams3.gravity = -1;
        frameLayoutBuilder.setLayoutParams(layoutParams3);
        return frameLayoutBuilder;
    }
}
