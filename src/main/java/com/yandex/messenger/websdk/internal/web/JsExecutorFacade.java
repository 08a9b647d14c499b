/*
 * A single-method contract through which callers hand JavaScript source text to be run.
 */
package com.yandex.messenger.websdk.internal.web;

public interface JsExecutorFacade {
	void execute(final String javaScriptCode);
}
