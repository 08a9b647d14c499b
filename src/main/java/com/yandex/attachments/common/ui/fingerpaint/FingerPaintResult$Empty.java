/*
 * Result variant of FingerPaintResult with no fields, shared as a single INSTANCE.
 */
package com.yandex.attachments.common.ui.fingerpaint;

public final class FingerPaintResult$Empty extends FingerPaintResult {
    public static final FingerPaintResult$Empty INSTANCE = new FingerPaintResult$Empty();
}
