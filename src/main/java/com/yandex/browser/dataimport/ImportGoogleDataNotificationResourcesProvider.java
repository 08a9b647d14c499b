/*
 * Supplies the player content descriptions that PlayerContentDescription requires, each getter
 * reading a voice reader string from the Application resources. Nothing is cached, so each call
 * returns the string for the locale in effect at that moment.
 */
package com.yandex.browser.dataimport;

import android.app.Application;

import com.yandex.music.view.PlayerContentDescription;
import com.yandex.yazeka.R;

public final class ImportGoogleDataNotificationResourcesProvider implements PlayerContentDescription {
  public ImportGoogleDataNotificationResourcesProvider(final Application application) {
    this.application = application;
  }

  @Override
  public String getPlay() {
    // getString throws Resources.NotFoundException if the id has no entry, and the same holds for
    // the other three getters.
    String string = application.getString(R.string.bro_voice_reader_play_content_description);
    return string;
  }

  @Override
  public String getPause() {
    String string = application.getString(R.string.bro_voice_reader_pause_content_description);
    return string;
  }

  @Override
  public String getNext() {
    String string = application.getString(R.string.bro_voice_reader_next_content_description);
    return string;
  }

  @Override
  public String getClose() {
    String string = application.getString(R.string.bro_voice_reader_close_content_description);
    return string;
  }

  public final Application application;
}
