package org.chromium.components.infobars;

import android.view.View;
import android.widget.TextView;

/**
 * TwoButtonInfoBar takes its Context from asView(), so asView() must work before addButtons is
 * called.
 */
public interface IInfoBarLayout {

	public TextView getMessageTextView();

	/**
	 * Adds the infobar buttons to the infobar.
	 * @param primaryButtonText The text to put on the primary button.
	 * @param secondaryButtonText The text to display on the secondary button.
	 */
	public void addButtons(String primaryButtonText, String secondaryButtonText);

	/**
	 * Returns view object for this object.
	 */
	public View asView();
}
