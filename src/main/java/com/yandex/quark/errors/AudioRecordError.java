/*
 * Base for audio recording errors; each subclass passes a message that is stored here unchanged.
 */
package com.yandex.quark.errors;

public abstract class AudioRecordError
{
  public final String message;
  
  public AudioRecordError(String message)
  {
    this.message = message;
  }
}
