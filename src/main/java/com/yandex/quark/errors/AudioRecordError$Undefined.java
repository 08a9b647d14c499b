/*
 * Catch-all audio recording error that adds nothing beyond the message.
 */
package com.yandex.quark.errors;

public final class AudioRecordError$Undefined
  extends AudioRecordError
{
  public AudioRecordError$Undefined(String string)
  {
    super(string);
  }
}
