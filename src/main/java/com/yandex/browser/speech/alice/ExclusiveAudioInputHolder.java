/*
 * Back-reference to SpotterController, added to ExclusiveAudioInputAdapter's observer list during
 * deferred start and removed on activity destroy.
 */
package com.yandex.browser.speech.alice;

public final class ExclusiveAudioInputHolder {

	public final SpotterController this$0;

	public ExclusiveAudioInputHolder(SpotterController controller) {
		this.this$0 = controller;
	}
}
