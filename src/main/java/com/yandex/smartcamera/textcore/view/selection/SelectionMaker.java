package com.yandex.smartcamera.textcore.view.selection;

/**
 * Builds the outline of the selected text; callers reach the drawing through the implementing
 * class.
 */
public interface SelectionMaker {
}
