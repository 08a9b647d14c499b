/*
 * Builds a switch preference that mirrors a stored boolean in both directions. The switch is only
 * visible while the app is the active voice assistant and the dialog setting is enabled. On attach
 * it sets the switch from the stored value and wires a switch-to-store listener and a
 * store-to-switch listener. It also joins an observer list shared through
 * activeAssistantServiceObservable, and the first member of that list registers a content observer
 * on the system voice_interaction_service setting. On detach each step is undone, and the content
 * observer is unregistered when the last member leaves. The summary's agreement text carries a
 * link span that opens its URL.
 */
package com.yandex.browser.speech.alice.preferences

import android.app.Activity
import android.app.Application
import android.database.ContentObserver
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.content.ActivityNotFoundException

import androidx.core.os.BundleCompatApp

import com.yandex.browser.config.di.isAccessibilitySecondStageEnabled
import com.yandex.browser.pip.`PipVideoOverlayHolderImpl$1`
import com.yandex.browser.preferences.`PreferenceHolder$ChangeListener`
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.next.PreferenceClickDispatcher
import com.yandex.browser.preferences.next.StandardPreferenceController
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController
import com.yandex.browser.preferences.next.viewcontroller.SwitchPreferenceViewController
import com.yandex.browser.utils.makeInternalViewIntent
import com.yandex.iot.qr.ui.QrActivityModule
import com.yandex.yazeka.R

import org.chromium.base.ObserverList

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl

class InteractionOnLockScreenPreferenceController(
  activity: Activity,
  preferencesManager: PreferencesManager,
  internal val aliceDialogState: `PipVideoOverlayHolderImpl$1`,
  private val activeAssistantServiceObservable: QrActivityModule
) : StandardPreferenceController() {

  /**
   * Read when a view attaches and written on every toggle of the switch.
   */
  @JvmField val aliceCloudInteractionOnLockscreenEnabled: PreferenceHolder =
    preferencesManager.aliceCloudInteractionOnLockscreenEnabled

  /**
   * Pushes changes made elsewhere into the switch; when no view controller is attached the
   * nullable cast makes this a no-op.
   */
  private val aliceCloudInteractionOnLockscreenEnabledListener = `PreferenceHolder$ChangeListener` { isChecked ->
    (mViewController as SwitchPreferenceViewController?)?.setSwitchChecked(isChecked as Boolean)
  }

  /**
   * Runs when the shared observer list is notified; it uses the same visibility expression as
   * onAttachView, so both places must change together.
   */
  private val activeAssistantObserver = Runnable {
    setVisible(
      BundleCompatApp.isActiveAssistant(activeAssistantServiceObservable.qrActivity as Application) &&
        (aliceDialogState.`this$0` as AppPreferencesManagerImpl).isDialogEnabled()
    )
  }

  init {
    setTitle(activity.getString(R.string.settings_alice_cloud_interaction_on_lockscreen_title))
    setSummary(activity.getString(R.string.settings_alice_cloud_interaction_on_lockscreen_summary))
    // SPAN_INCLUSIVE_INCLUSIVE over the whole appended agreement text makes any tap on that text
    // call NonUnderlinedURLSpan.onClick.
    val builder =
      SpannableStringBuilder()
        .append(activity.getString(R.string.settings_alice_cloud_interaction_on_lockscreen_summary_user_agreement),
          NonUnderlinedURLSpan(activity.getString(R.string.bro_about_license_agreement_url_ref)),
          Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    // The builder is kept in mData and also handed to a view controller if one already exists.
    mData = builder
    mViewController?.setData(builder)
    mId = R.id.bro_settings_preference_alice_cloud_interaction_on_lockscreen
    mViewController?.let { it.mView.id = mId }
    addOnClickListener(PreferenceClickDispatcher(this, 5))
  }

  override fun onAttachView(viewController: StandardPreferenceViewController) {
    viewController as SwitchPreferenceViewController
    super.onAttach(viewController)
    // The stored value is cast to Boolean, so a non-Boolean value throws ClassCastException here.
    viewController.setSwitchChecked(aliceCloudInteractionOnLockscreenEnabled.retrieve() as Boolean)
    viewController.mOnPreferenceCheckedChangeListener = SwitchPreferenceViewController.OnPreferenceCheckedChangeListener { isChecked: Boolean ->
      aliceCloudInteractionOnLockscreenEnabled.store(isChecked)
    }
    aliceCloudInteractionOnLockscreenEnabled.addChangeListener(aliceCloudInteractionOnLockscreenEnabledListener)
    setVisible(
      BundleCompatApp.isActiveAssistant(activeAssistantServiceObservable.qrActivity as Application) &&
        (aliceDialogState.`this$0` as AppPreferencesManagerImpl).isDialogEnabled()
    )
    // Several controllers can share this list; the content observer is registered only once for
    // all of them.
    @Suppress("UNCHECKED_CAST")
    val observers = activeAssistantServiceObservable.qrData as ObserverList<Runnable>
    // Emptiness is captured before adding. For example, the first controller finds the list empty,
    // the add succeeds, and it registers. A second controller finds the list non-empty and skips
    // registering. A repeated add of the same runnable returns false and also skips.
    val wasEmpty = observers.isEmpty()
    if (observers.addObserver(activeAssistantObserver) && wasEmpty) {
      // The first observer starts watching the system's voice assistant setting
      val uri = Settings.System.getUriFor("voice_interaction_service")
      (activeAssistantServiceObservable.qrActivity as Application).contentResolver
        .registerContentObserver(uri, true, activeAssistantServiceObservable.insetsWrapper as ContentObserver)
    }
  }

  /**
   * Reverses onAttachView so that neither the switch, the stored value nor the system setting
   * keeps calling into this controller.
   */
  override fun onDetach() {
    val controller = mViewController as SwitchPreferenceViewController?
    if (controller != null) {
      controller.mOnPreferenceCheckedChangeListener = null
    }
    @Suppress("UNCHECKED_CAST")
    val observers = activeAssistantServiceObservable.qrData as ObserverList<Runnable>
    // Unregisters only when this removal empties the list. With two controllers attached, the
    // first detach leaves one member and keeps the observer; the second detach removes it.
    if (observers.removeObserver(activeAssistantObserver) && observers.isEmpty()) {
      (activeAssistantServiceObservable.qrActivity as Application).contentResolver
        .unregisterContentObserver(activeAssistantServiceObservable.insetsWrapper as ContentObserver)
    }
    aliceCloudInteractionOnLockscreenEnabled.removeChangeListener(aliceCloudInteractionOnLockscreenEnabledListener)

    super.onDetach()
  }

  /**
   * Link span drawn without an underline whose click can open the URL inside the app.
   */
  private class NonUnderlinedURLSpan(url: String) : URLSpan(url) {

    override fun onClick(widget: View) {
      // While this flag is off, the span first tries an internal view intent and returns on
      // success. If no activity is found, or the flag is on, it falls back to URLSpan's default
      // click handling.
      if (!isAccessibilitySecondStageEnabled) {

        val context = widget.context
        val intent = makeInternalViewIntent(context, getURL())

        try {
          context.startActivity(intent)
          return
        } catch (exc: ActivityNotFoundException) {
          intent.toString()
        }
      }
      super.onClick(widget)
    }

    override fun updateDrawState(tp: TextPaint) {
      super.updateDrawState(tp)
      // Set after super, which applies the link styling, so only the underline is removed.
      tp.isUnderlineText = false
    }

  }
}
