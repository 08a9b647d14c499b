/*
 * Wraps a context so its resources use the locale that LocaleOverrides picks for the context's
 * current configuration. When no locale is picked, the same context comes back unchanged.
 */
package com.yandex.browser.context

import android.content.Context
import android.content.res.Configuration

import com.yandex.android.common.logger.Log
import com.yandex.browser.configuration.LocaleOverrides

import java.util.Locale

import ru.yandex.searchplugin.context.ContextWrapper

public object LocaleContextWrapper : ContextWrapper {
  public override fun wrapContext(context: Context): Context {
    val configuration: Configuration = context.getResources().getConfiguration()
    val locale: Locale? = LocaleOverrides.localeProvider.localeForConfiguration(configuration)
    if (locale != null) {
      if (Log.isEnabled()) {
        locale.toString()
      }
      val resourcesConfiguration: Configuration = context.getResources().getConfiguration()
      // The override is written into a copy, so the context's own configuration object is never
      // modified.
      val newConfiguration: Configuration = Configuration(resourcesConfiguration)
      LocaleOverrides.overrideConfigurationLocale(
        context,
        locale,
        resourcesConfiguration,
        newConfiguration,
      )
      // The returned context is a new one built from the edited copy.
      return context.createConfigurationContext(newConfiguration)
    }
    return context
  }
}
