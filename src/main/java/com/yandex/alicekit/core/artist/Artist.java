/*
 * Lets a caller set how one drawn element looks (paint style, colour, shader, stroke, alpha) and
 * where it sits (size, rotation, translation, visibility). The interface has setters only, with no
 * getters and no draw call.
 */
package com.yandex.alicekit.core.artist;

import android.graphics.LinearGradient;
import android.graphics.Paint;

public interface Artist {
    void setAlpha(float alpha);

    void setColor(int color);

    void setPaintStyle(Paint.Style style);

    void setRotation(float degress);

    void setShader(LinearGradient shader);

    void setSquareSize(float size);

    void setStrokeWidth(float strokeWidth);

    void setTranslation(float x, float y);

    void setVisible(boolean visible);
}
