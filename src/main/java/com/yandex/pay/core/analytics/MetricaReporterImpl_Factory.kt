/*
 * A Dagger-style factory whose get() builds one of four objects, chosen by classId, from two
 * providers whose types change with that choice. Cases 0 and 1 pass both provided values to a
 * constructor. Cases 2 and 3 return a SessionId: the session id supplied by the second provider if
 * present, otherwise a new one generated from the current merchant's id.
 */
package com.yandex.pay.core.analytics

import android.content.Context

import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.performers.DeletedAccountAuthCommandPerformer
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.core.analytics.api.AnalyticsEnvironment
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.token.HiddenConfig
import com.yandex.pay.token.session.SessionIdGenerator

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import flex.engine.event.tracker.Event

import javax.inject.Provider

import kotlin.random.Random

public class MetricaReporterImpl_Factory : Factory<Any> {
  // Selects which object this factory builds.
  private val classId: Int
  /**
   * Always read as the second argument, whatever the case; its type depends on classId.
   */
  private val environmentProvider: InstanceFactory<*>
  /**
   * Always read as the first argument, despite the name; in cases 1 to 3 it is not a Context.
   */
  private val contextProvider: Provider<*>

  /**
   * No types are checked here; a provider mismatched with classId fails only when get() casts its
   * value.
   */
  public constructor(provider: Provider<*>, factory: InstanceFactory<*>, classId: Int) {
    this.classId = classId
    contextProvider = provider
    environmentProvider = factory
  }

  // Cut: the (InstanceFactory, ProvideActivityProvider) constructor and get()'s themed-context branch moved to ru/yandex/mt/translate/dagger/ProvideContextThemeWrapperProvider.kt.

  override fun `get`(): Any = when (classId) {
    0 -> {
      val context = contextProvider.get() as Context
      val environment = environmentProvider.get() as AnalyticsEnvironment
      MetricaReporterImpl(context, environment)
    }
    1 -> {
      val sender = contextProvider.get() as SlothEventSender
      val params = environmentProvider.get() as SlothParams
      DeletedAccountAuthCommandPerformer(sender, params)
    }
    2 -> {
      val repository = contextProvider.get() as BaseConfigRepositoryImpl
      // A null dependencies object or a null sessionId both fall back to generating a new id.
      val dependencies = environmentProvider.get() as InternalSessionDependencies?
      dependencies?.sessionId?.let { SessionId(it) }
          ?: generateSessionId(repository.getCurrentMerchantData().id.value)
    }
    3 -> {
      val generator = contextProvider.get() as SessionIdGenerator
      val hiddenConfig = environmentProvider.get() as HiddenConfig?
      hiddenConfig?.sessionId?.let { SessionId(it) }
          ?: generateSessionId(generator.baseConfigRepository.getCurrentMerchantData().id.value)
    }
    else -> throw IllegalStateException("unknown classId $classId")
  }

  // Builds "<merchantId>.<8 random alphanumerics>.<time mark>".
  private fun generateSessionId(merchantId: String): SessionId {
    // 10 digits plus 52 letters give 62 possible characters.
    val chars = ('0'..'9') + (('a'..'z') + ('A'..'Z'))
    // Each get() in cases 2 and 3 draws fresh characters, so generated ids differ between calls.
    val suffix = (1..8).map { chars.random(Random.Default) }.joinToString("")
    return SessionId(merchantId + "." + suffix + "." + Event.markNow().value)
  }
}
