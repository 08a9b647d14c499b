package com.yandex.browser.popup.balloon;

import android.graphics.Rect;

/**
 * Позиция балуна
 */
public interface Balloon$Position {
    /**
     * Точка привязки балуна
     */
    Rect getTarget();

    /**
     * Смещение стрелки
     */
    int getArrowOffset();

    /**
     * Предпочтительное расположение балуна
     */
    int getGravity();
}
