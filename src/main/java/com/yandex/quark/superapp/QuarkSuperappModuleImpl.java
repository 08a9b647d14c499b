/*
 * Runs the lifecycle of the superapp feature. init wraps the given native pointer into the
 * feature, prepare registers that feature with the host, and start does nothing. Each step returns
 * a future that is already completed and holds a Result, so callers never block on it. The feature
 * gets its native object only in init, so init must run before its pointer is used.
 */
package com.yandex.quark.superapp;

import com.yandex.quark.utils.Result;

import com.yandex.quark.contracts.ModuleError$FailedToInit;
import com.yandex.quark.contracts.QuarkModule;
import com.yandex.quark.impl.QuarkImpl;
import com.yandex.quark.superapp.jni.QuarkSuperappNative;
import com.yandex.quark.utils.jni.NativeSharedPtr;

import java.util.concurrent.CompletableFuture;

import kotlin.Unit;

public final class QuarkSuperappModuleImpl implements QuarkModule {
   public final QuarkSuperappFeatureImpl _quarkSuperappFeature;
   public final QuarkSuperappFeatureImpl quarkSuperappFeature;

   public QuarkSuperappModuleImpl() {
      this._quarkSuperappFeature = new QuarkSuperappFeatureImpl();
      // Both fields refer to the same feature instance, so state set through one is seen through
      // the other.
      this.quarkSuperappFeature = this._quarkSuperappFeature;
   }

   @Override
   public final CompletableFuture init(NativeSharedPtr ptr) {
      try {
         this._quarkSuperappFeature.native_ = new QuarkSuperappNative(ptr);
      } catch (Exception e) {
         return CompletableFuture.completedFuture(new Result.Failure(new ModuleError$FailedToInit("init superapp feature: " + e.getMessage())));
      }

      return CompletableFuture.completedFuture(new Result.Success(Unit.INSTANCE));
   }

   @Override
   public final CompletableFuture prepare(QuarkImpl impl) {
      // Registration does not check whether init succeeded, so a feature whose native field is
      // still null can be registered.
      impl.register(this._quarkSuperappFeature);
      return CompletableFuture.completedFuture(new Result.Success(Unit.INSTANCE));
   }

   @Override
   public final CompletableFuture start(QuarkImpl impl) {
      return CompletableFuture.completedFuture(new Result.Success(Unit.INSTANCE));
   }
}
