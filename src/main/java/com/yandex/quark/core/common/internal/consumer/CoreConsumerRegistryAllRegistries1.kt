/*
 * Turns one bound registry and an integer selector into a one-argument function that registers a
 * consumer of the kind the selector names. invoke matches classId against a fixed table. For most
 * ids it tests the argument for one consumer type; on a match it casts the bound receiver to
 * ConsumerRegistry and returns what register returns. Otherwise it returns a StartError built by
 * internalClientError with IncompatibleConsumerTypeReason. Some ids accept no type and always
 * produce that error. The receiver and classId are both fixed at construction, so each instance
 * registers one kind of consumer into one registry.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.alice.quark.impl.InitErrors.StartError
import com.yandex.quark.analytics.MetricaConsumer
import com.yandex.quark.auth.AccountObserver
import com.yandex.quark.capability.CapabilityRegistrationEventConsumer
import com.yandex.quark.contracts.AliceProSubscriptionCheckerConsumer
import com.yandex.quark.contracts.internal.ExternalConfigProviderConsumer
import com.yandex.quark.contracts.internal.InternalConfigProviderConsumer
import com.yandex.quark.contracts.internal.alice.action.InternalActionExecutorConsumer
import com.yandex.quark.contracts.internal.arpc.ArpcClientConsumer
import com.yandex.quark.contracts.internal.consumer.ConsumerRegistry
import com.yandex.quark.contracts.internal.consumer.IncompatibleConsumerTypeReason
import com.yandex.quark.contracts.internal.dialog.DialogTriggerHandlerConsumer
import com.yandex.quark.contracts.internal.location.LocationObservableConsumer
import com.yandex.quark.contracts.internal.streaming.StreamingHandlerConsumer
import com.yandex.quark.contracts.internal.supportedfeatures.AllSupportedFeaturesConsumer
import com.yandex.quark.contracts.internal.web.HostConfigConsumer
import com.yandex.quark.dependencies.ActionExecutorConsumer
import com.yandex.quark.dependencies.ActionObservableConsumer
import com.yandex.quark.dependencies.ActionSchedulerConsumer
import com.yandex.quark.dependencies.LoggerConsumer
import com.yandex.quark.skills.SkillsListener
import com.yandex.quark.speechmode.internal.SpeechModeFeatureImpl

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The first six parameters go straight to FunctionReferenceImpl, which holds the bound receiver
 * and the reflective name and signature; of these, only receiver is read again, inside invoke.
 * Implementing (Any?) -> Any? lets an instance stand wherever a plain one-argument function is
 * expected, and classId selects how it behaves.
 */
internal class CoreConsumerRegistryAllRegistries1(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val classId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * The type test runs before the receiver is cast, so a rejected argument leaves the receiver
     * untouched, and a receiver that is not a ConsumerRegistry can only throw on the accepting
     * path. A null p1 fails every is check and gets the error value. Both outcomes come back as
     * Any?, so the caller tells success from rejection by inspecting the result.
     */
    override fun invoke(p1: Any?): Any? {
      when(classId){
          // Example: classId 0 with a LoggerConsumer calls register on the receiver and returns
          // its result; classId 0 with an AccountObserver that is not also a LoggerConsumer
          // returns the error value instead.
          0 -> {
              return if (p1 is LoggerConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  // The rejection is returned, not thrown, so invoke finishes normally and any
                  // follow-up depends on the caller checking this value.
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          // Ids 1, 3 and 6 all accept SpeechModeFeatureImpl, a concrete class rather than a
          // consumer interface, so the same object can be registered through any of those three
          // references.
          1 -> {
              return if (p1 is SpeechModeFeatureImpl) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          // Ids 2, 4, 18, 20 and 24 through 28 have no accepted type: they return the error for
          // every argument, null included, and never read the receiver.
          2 -> {
              return StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
          }
          3 -> {
              return if (p1 is SpeechModeFeatureImpl) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          4 -> {
              return StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
          }
          5 -> {
              return if (p1 is AccountObserver) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          6 -> {
              return if (p1 is SpeechModeFeatureImpl) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          7 -> {
              return if (p1 is AliceProSubscriptionCheckerConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          // Ids 8 and 9 test two different executor consumer types, so an object implementing only
          // one of them is rejected by the other id; ids 10 and 11 split the external and internal
          // config consumers the same way.
          8 -> {
              return if (p1 is ActionExecutorConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          9 -> {
              return if (p1 is InternalActionExecutorConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          10 -> {
              return if (p1 is ExternalConfigProviderConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          11 -> {
              return if (p1 is InternalConfigProviderConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          12 -> {
              return if (p1 is DialogTriggerHandlerConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          13 -> {
              return if (p1 is SkillsListener) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          // An object implementing several of these interfaces can be registered once per matching
          // id, because each call tests only its own type.
          14 -> {
              return if (p1 is CapabilityRegistrationEventConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          15 -> {
              return if (p1 is AllSupportedFeaturesConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          16 -> {
              return if (p1 is ActionSchedulerConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          17 -> {
              return if (p1 is MetricaConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          18 -> {
              return StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
          }
          19 -> {
              return if (p1 is HostConfigConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          20 -> {
              return StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
          }
          21 -> {
              return if (p1 is ActionObservableConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          22 -> {
              return if (p1 is LocationObservableConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          23 -> {
              return if (p1 is StreamingHandlerConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
          24 -> {
              return StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
          }
          25 -> {
              return StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
          }
          26 -> {
              return StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
          }
          27 -> {
              return StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
          }
          28 -> {
              return StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
          }
          else -> {
              // Every classId not listed above lands here, including negative values and anything
              // above 28. For example, classId 29 or -1 both accept an ArpcClientConsumer and
              // reject anything else with the same error value.
              return if (p1 is ArpcClientConsumer) {
                  (receiver as ConsumerRegistry).register(p1)
              } else {
                  StartError.internalClientError(IncompatibleConsumerTypeReason.INSTANCE, "")
              }
          }
      }
  }
}
