/*
 * Audio recording error for a failed permission request, carrying only the base message.
 */
package com.yandex.quark.errors;

public final class AudioRecordError$FailedToGetPermission
  extends AudioRecordError
{
  public AudioRecordError$FailedToGetPermission(String string)
  {
    super(string);
  }
}
