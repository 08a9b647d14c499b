/*
 * Checked exception that only wraps an underlying cause and takes its message from that cause.
 */
package com.yandex.smartcam.div;

public final class DivParsingException
                           extends Exception {

	public DivParsingException(Throwable cause) {
		super(cause);
	}
}
