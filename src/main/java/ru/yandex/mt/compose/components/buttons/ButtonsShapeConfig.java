/*
 * Lets button code ask any shape configuration for its rounded-corner shape.
 */
package ru.yandex.mt.compose.components.buttons;

import androidx.compose.foundation.shape.RoundedCornerShape;

public interface ButtonsShapeConfig {
    RoundedCornerShape getShape();
}
