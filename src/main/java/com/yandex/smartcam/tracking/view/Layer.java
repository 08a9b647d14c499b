/*
 * Drawable overlay contract: draw to a canvas, clear state, refresh state.
 */
package com.yandex.smartcam.tracking.view;

import android.graphics.Canvas;

public interface Layer
{
	void render(Canvas canvas);

	void reset();

	void update();
}
