/*
 * Enumerates ten states; the enum has no fields, methods or constructor of its own.
 */
package com.yandex.quark.oknyx;

public enum AnimationState {
  ALICE,
  MICROPHONE,
  BUSY,
  LISTENING,
  SPEAKING,
  UNAVAILABLE,
  SHAZAM,
  SUBMIT_TEXT,
  ALICE_ERROR,
  MICROPHONE_ERROR
}
