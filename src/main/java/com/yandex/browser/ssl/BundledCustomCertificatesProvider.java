/*
 * Supplies custom certificates by reading one bundled raw resource into memory: provide opens it,
 * reads all of its bytes into the sole element of a one-element array and closes the stream before
 * returning. An IOException is reported and yields null instead of an array.
 */
package com.yandex.browser.ssl;

import android.content.Context;

import com.yandex.yazeka.R;

import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import yads.ErrorReporter;

public class BundledCustomCertificatesProvider implements CustomCertificatesProvider {
   public final Context applicationContext;

   public BundledCustomCertificatesProvider(Context context) {
      this.applicationContext = context.getApplicationContext();
   }

   @Override
   public byte[][] provide() {
      byte[][] certificates;
      try {
         InputStream stream = this.applicationContext.getResources().openRawResource(R.raw.bundled_cert);

         try {
            certificates = new byte[][]{ByteStreamsKt.readBytes(stream)};
         } catch (Throwable cause) {
            try {
               throw cause;
            } catch (Throwable rethrown) {
               // Closing with the original cause keeps a failure during close from replacing the
               // read failure.
               CloseableKt.closeFinally(stream, cause);
               throw rethrown;
            }
         }

         CloseableKt.closeFinally(stream, (Throwable)null);
         return certificates;
      } catch (Exception e) {
         // Kotlin calls declare no checked exceptions, so IOException is picked out here
         if (!(e instanceof IOException)) {
            throw e;
         }
         ErrorReporter.error("Failed to create cert", e);
         // On a read failure callers get null, not an empty array.
         return null;
      }
   }
}
