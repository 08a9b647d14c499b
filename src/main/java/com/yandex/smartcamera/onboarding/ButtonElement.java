/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.yandex.smartcamera.onboarding;

public final class ButtonElement {
}
