/*
 * An implementation of the realtime hint contract in which every method does nothing, for use
 * where no viewfinder hint should appear.
 */
package com.yandex.smartcam.viewfinder;

public final class StubRealtimeModeViewfinderHintController implements RealtimeModeViewfinderHintController {
	@Override
	public final void destroy() {
	}

	@Override
	public final void hide() {
	}

	@Override
	public final void resetHint() {
	}

	@Override
	public final void setHasData(boolean hasData) {
	}
}
