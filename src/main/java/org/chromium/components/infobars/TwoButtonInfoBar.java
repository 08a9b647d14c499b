/*
 * An infobar that fills its layout with a primary and a secondary button.
 */
package org.chromium.components.infobars;

import android.content.Context;

public abstract class TwoButtonInfoBar extends InfoBar {
	@Override
	public void createContent(IInfoBarLayout layout) {
		// The layout view's context is used to resolve both button labels.
		Context context = layout.asView().getContext();
		layout.addButtons(getPrimaryButtonText(context), getSecondaryButtonText(context));
	}

	public TwoButtonInfoBar(InfoBarListeners$Dismiss listener, int drawableId,
	                        int iconTint) {
		super(listener, drawableId, iconTint);
	}
}
