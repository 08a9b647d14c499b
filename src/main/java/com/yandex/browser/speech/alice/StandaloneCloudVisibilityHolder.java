/*
 * Pairs an owner with a classId; SpotterController registers role 0 as an observer of the
 * standalone cloud bridge.
 */
package com.yandex.browser.speech.alice;

public final class StandaloneCloudVisibilityHolder {

	public final int $r8$classId;
	public final Object this$0;

	public StandaloneCloudVisibilityHolder(Object owner, int classId) {
		this.$r8$classId = classId;
		this.this$0 = owner;
	}
}
