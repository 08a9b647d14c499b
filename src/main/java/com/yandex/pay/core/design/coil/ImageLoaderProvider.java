/*
 * Supplies one shared Coil image loader that is built lazily on first request with an SVG decoder
 * registered, so every caller gets the same instance. getImageLoader reads the volatile field
 * without a lock and only enters the synchronized block while it is still null.
 */
package com.yandex.pay.core.design.coil;

import android.content.Context;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.RealImageLoader;
import coil.decode.SvgDecoder;

public final class ImageLoaderProvider {
   public static volatile RealImageLoader _imageLoader;
   public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

   public static RealImageLoader initImageLoader(Context context) {
      ImageLoader.Builder builder = new ImageLoader.Builder(context);
      // only the decoder list is filled: SVG support
      ComponentRegistry.Builder registry = new ComponentRegistry.Builder();
      registry.add(new SvgDecoder.Factory());
      builder.components(registry.build());
      return (RealImageLoader) builder.build();
   }

   public final RealImageLoader getImageLoader(Context context) {
      RealImageLoader loader = _imageLoader;
      if(loader == null) {
         RealImageLoader loader1;
         // double-checked lazy initialization
         synchronized(this) {
            // The field is read again under the lock so that a thread that waited on the lock does
            // not build a second loader.
            loader1 = _imageLoader;
            if(loader1 == null) {
               // The loader is built from the first caller's context, and contexts passed in later
               // calls are ignored.
               loader1 = initImageLoader(context);
               _imageLoader = loader1;
            }
         }
         return loader1;
      } else {
         return loader;
      }
   }
}
