/*
 * Declares no methods, so implementing it only marks a type.
 */
package ru.yandex.mt.camera;

public interface CameraPerfReporter {}
