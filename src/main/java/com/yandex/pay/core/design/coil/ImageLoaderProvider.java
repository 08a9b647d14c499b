/*
 * Builds one shared Coil image loader that can decode SVG and hands it out lazily. getImageLoader
 * reads the volatile field, and only when it is empty locks the singleton, checks again and calls
 * initImageLoader, so concurrent first calls get the same loader.
 */
package com.yandex.pay.core.design.coil;

import android.content.Context;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.RealImageLoader;
import coil.decode.SvgDecoder$Factory;
import coil.util._Collections;

import java.util.ArrayList;

public final class ImageLoaderProvider {
   /**
    * Null until the first getImageLoader call; volatile so that a loader stored inside the lock is
    * seen by readers that skip the lock.
    */
   public static volatile RealImageLoader _imageLoader;
   public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

   public static RealImageLoader initImageLoader(Context context) {
      ImageLoader.Builder builder = new ImageLoader.Builder(context, 0);
      ArrayList list = new ArrayList();
      ArrayList list1 = new ArrayList();
      ArrayList list2 = new ArrayList();
      ArrayList list3 = new ArrayList();
      ArrayList list4 = new ArrayList();
      // only the decoder list is filled: SVG support
      list4.add(new SvgDecoder$Factory());
      builder.componentRegistry = new ComponentRegistry(_Collections.toImmutableList(list),
            _Collections.toImmutableList(list1), _Collections.toImmutableList(list2),
            _Collections.toImmutableList(list3), _Collections.toImmutableList(list4));
      return builder.build_2();
   }

   public final RealImageLoader getImageLoader(Context context) {
      RealImageLoader loader = _imageLoader;
      if(loader == null) {
         RealImageLoader loader1;
         // double-checked lazy initialization
         synchronized(this) {
            loader1 = _imageLoader;
            if(loader1 == null) {
               // Only the first caller's context is used to build the loader; contexts passed
               // later are ignored once the field is set.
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
