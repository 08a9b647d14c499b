/*
 * Back-reference to SpotterController, added to AudioOutputHelper's observer list during deferred
 * start and removed on activity destroy.
 */
package com.yandex.browser.speech.alice;

public final class AudioOutputHolder {

	public final SpotterController this$0;

	public AudioOutputHolder(SpotterController controller) {
		this.this$0 = controller;
	}
}
