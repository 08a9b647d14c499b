/*
 * Contract for the realtime viewfinder hint: destroy, hide, reset, and report whether data is
 * present.
 */
package com.yandex.smartcam.viewfinder;

public interface RealtimeModeViewfinderHintController {
	void destroy();

	void hide();

	void resetHint();

	void setHasData(boolean hasData);
}
