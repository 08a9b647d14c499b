/*
 * The base for parameter injectors. Each subclass supplies raw data in a normal and a fast
 * variant, and processed data is cached in an atomic reference.
 */
package com.yandex.android.websearch.net;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicReference;

import ru.yandex.searchplugin.morda.net.newparams.ParameterInjector;

public abstract class ParamLegoBrick implements ParameterInjector {
   public static final Uri HELPER_URL = (new Uri.Builder()).appendQueryParameter("a", "1").build();
   /**
    * HELPER_URL has no scheme, authority or path, so its string form is "?a=1" and this length is
    * 4.
    */
   public static final int HELPER_URL_LENGTH = HELPER_URL.toString().length();
   /**
    * Starts null, so no ready data exists until something stores it. AtomicReference lets threads
    * read and swap it without locking.
    */
   public final AtomicReference<ParamLegoBrick$ReadyData> mReadyData = new AtomicReference<>(null);

   public abstract ParamLegoBrick$RawData getRawData();

   public abstract ParamLegoBrick$RawData getRawDataFast();
}
