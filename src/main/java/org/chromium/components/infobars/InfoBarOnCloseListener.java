package org.chromium.components.infobars;

/**
 * This interface has a single method, so a lambda can implement it.
 */
public interface InfoBarOnCloseListener {
	/**
	 * This method will be called whenever the infobar was closed.
	 */
	void onClose();
}
