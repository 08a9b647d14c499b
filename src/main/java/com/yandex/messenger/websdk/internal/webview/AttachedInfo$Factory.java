/*
 * Holds the dependency component passed in at construction. It keeps no other state and has no
 * methods.
 */
package com.yandex.messenger.websdk.internal.webview;

import com.yandex.messenger.websdk.internal.di.WebMessengerComponent;

public final class AttachedInfo$Factory {
	public final WebMessengerComponent component;

	public AttachedInfo$Factory(final WebMessengerComponent component) {
		this.component = component;
	}
}
