/*
 * Two states of the tap-to-search sheet: hidden or expanded.
 */
package com.yandex.browser.smartcamera.taptosearch;

public enum SheetValue {
  Hidden,
  Expanded;
}
