package com.yandex.browser.omnibar.menu.widgets;

import androidx.annotation.NonNull;

/**
 * Pairs a target with a classId; both are fixed at construction.
 */
public final class DisplayInfoUpdateObserver {
	// Selects which action this shared callback class performs.
	public final int classId;
	@NonNull
	public final Object target;

	public DisplayInfoUpdateObserver(@NonNull Object target, int classId) {
		this.classId = classId;
		this.target = target;
	}
}
