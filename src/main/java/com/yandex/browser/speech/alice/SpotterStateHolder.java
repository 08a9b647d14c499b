/*
 * Back-reference to SpotterController, added as a spotter-settings observer in its constructor and
 * removed on activity destroy.
 */
package com.yandex.browser.speech.alice;

public final class SpotterStateHolder {

	public final SpotterController this$0;

	public SpotterStateHolder(SpotterController controller) {
		this.this$0 = controller;
	}
}
