package com.yandex.attachments.common.ui.fingerpaint;

/**
 * What the finger paint screen closes with: Empty when nothing was drawn, or the Paintings.
 */
public abstract class FingerPaintResult {
}
