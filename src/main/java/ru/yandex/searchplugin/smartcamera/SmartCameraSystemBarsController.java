/*
 * Contract for switching the smart camera screen into or out of edge-to-edge mode.
 */
package ru.yandex.searchplugin.smartcamera;

public interface SmartCameraSystemBarsController {

    void changeEdgeToEdgeMode(boolean isActive);

}
