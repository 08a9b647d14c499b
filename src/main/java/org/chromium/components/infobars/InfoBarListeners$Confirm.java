package org.chromium.components.infobars;

/**
 * Lets InfoBarListeners know when a button in a ConfirmInfoBar has been clicked.
 */
public interface InfoBarListeners$Confirm extends InfoBarListeners$Dismiss {
	/**
	 * Called when a button of the ConfirmInfoBar has been clicked.
	 */
	void onConfirmInfoBarButtonClicked(ConfirmInfoBar confirmInfoBar, boolean flag);
}
