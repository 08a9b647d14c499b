/*
 * Feature object whose native wrapper is filled in later by the superapp module's init. Its logger
 * setter ignores the logger it is given.
 */
package com.yandex.quark.superapp;

import com.yandex.quark.contracts.QuarkFeature;
import com.yandex.quark.contracts.QuarkNativeFeature;
import com.yandex.quark.dependencies.LoggerConsumer;
import com.yandex.quark.logger.Logger;
import com.yandex.quark.superapp.jni.QuarkSuperappNative;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import java.util.ArrayList;

public final class QuarkSuperappFeatureImpl implements QuarkNativeFeature, QuarkFeature, LoggerConsumer {
   public final ArrayList _requiredSupportedFeatures = new ArrayList();
   /**
    * Stays null until QuarkSuperappModuleImpl.init succeeds, so getNativePointer returns null
    * before then and after a failed init.
    */
   public QuarkSuperappNative native_;

   @Override
   public final NativeSharedPtr getNativePointer() {
      QuarkSuperappNative nativeObject = this.native_;
      return nativeObject != null ? nativeObject.getPointer() : null;
   }

   @Override
   public final void setLogger(Logger logger) {
   }
}
