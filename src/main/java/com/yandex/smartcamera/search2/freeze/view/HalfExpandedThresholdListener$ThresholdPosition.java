/*
 * Tells whether a sliding sheet has moved past a small threshold or not.
 */
package com.yandex.smartcamera.search2.freeze.view;

public enum HalfExpandedThresholdListener$ThresholdPosition {
    Above,
    Below
}
