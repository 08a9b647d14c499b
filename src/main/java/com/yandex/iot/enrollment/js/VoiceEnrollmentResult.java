/*
 * Abstract base that Cancel, Error and StartEnrollmentWithStation extend.
 */
package com.yandex.iot.enrollment.js;

public abstract class VoiceEnrollmentResult {
}
