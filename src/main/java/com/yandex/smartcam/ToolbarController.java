/*
 * Lets a caller show or hide the toolbar with a single boolean.
 */
package com.yandex.smartcam;

public interface ToolbarController {
    void setToolbarVisibility(boolean visible);
}
