/*
 * Maps Alice SDK experiment flags to browser feature settings. Each getter compares the flag with
 * a fixed chain of known flags and returns a value taken from Features, a constant or a private
 * helper. For unknown flags, boolean and long lookups fall back to ProductExperimentConfig. Enum
 * and string lookups for unknown flags return the flag's own default value instead. The private
 * helpers read a feature's enabled state and its named parameters.
 */
package com.yandex.browser.speech.alice.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alice.AliceCommonFlags;
import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alice.experiments.CoralAliceDecoration;
import com.yandex.alicekit.core.experiments.EnumFlag;
import com.yandex.alicekit.core.experiments.ExperimentFlag;
import com.yandex.browser.config.Alice;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.alice.ProductExperimentConfig;
import com.yandex.imagesearch.ImageSearchFlags;

public final class BroExperimentConfig extends ProductExperimentConfig {

  @Override
  public boolean getBooleanValue(@NonNull ExperimentFlag<Boolean> flag) {
    if (ImageSearchFlags.SEND_AUTH_QR_ENABLED.equals(flag)) {
      return Features.AUTH_BY_QR.isEnabled();
    } else if (AliceFlags.CONTACT_SYNC_ENABLED.equals(flag)) {
      // The result of Config.isBrowser() is discarded, so contact sync is reported as on in every
      // case.
      Config.isBrowser();
      return true;
    } else if (AliceFlags.REMINDERS_SYNC.equals(flag)) {
      return Features.ALICE_REMINDERS_SYNC.isEnabled();
    } else if (AliceFlags.USE_IOSDK_AUDIO_RECORD_POSITION_UPDATER.equals(flag)) {
      return Features.USE_IOSDK_AUDIO_RECORD_POSITION_UPDATER.isEnabled();
    } else if (AliceFlags.SPIRIT_OKNYX.equals(flag)) {
      // Spirit Oknyx is reported on regardless of any feature setting.
      return true;
    } else if (AliceFlags.KEEP_KEYBOARD_BETWEEN_RESTARTS.equals(flag)) {
      return isKeepKeyboardBetweenRestartsEnabled();
    } else if (AliceFlags.MULTILINE_INPUT.equals(flag)) {
      return isMultilineInputEnabled();
    } else if (AliceFlags.SOUNDLESS_OKNYX.equals(flag)) {
      return isOknyxSoundlessEnabled();
    } else if (AliceFlags.REPORT_IOSDK_LIFECYCLE.equals(flag)) {
      return Features.REPORT_IOSDK_LIFECYCLE.isEnabled();
    } else if (AliceFlags.IOSDK_CHECK_CONTENT.equals(flag)) {
      return Features.IOSDK_CHECK_CONTENT.isEnabled();
    } else if (AliceFlags.IMAGE_RECOGNIZER_ENABLED.equals(flag)) {
      // Inverted: the image recognizer is on unless the corporate browser testing feature is
      // enabled.
      return !Features.CORPORATE_BROWSER_TESTING_FEATURE.isEnabled();
    } else if (AliceFlags.SHORT_CLOUD.equals(flag)) {
      return isShortCloudEnabled();
    } else if (AliceFlags.EXTEND_SHORT_CLOUD.equals(flag)) {
      return isExtendShortCloudEnabled();
    } else if (AliceFlags.CUSTOM_OKNYX_LIFECYCLE.equals(flag)) {
      // The custom Oknyx lifecycle follows the standalone cloud feature rather than an Alice-named
      // one.
      return Features.STANDALONE_CLOUD.isEnabled();
    }
    // Any boolean flag not matched above is answered by the parent config.
    return super.getBooleanValue(flag);
  }

  @Nullable
  @Override
  public Enum getEnumValue(@NonNull EnumFlag<? extends Enum> flag) {
    if (AliceFlags.CORAL.equals(flag)) {
      boolean decorationEnabled = Features.CORAL_ALICE.isEnabled();
      // Pink decoration when the Coral Alice feature is on, otherwise the default decoration.
      Object decoration = decorationEnabled ? CoralAliceDecoration.PINK : CoralAliceDecoration.DEFAULT;
      return (Enum) decoration;
    }
    // Unlike the boolean and long getters, other enum flags bypass the parent and return the
    // flag's default directly.
    return flag.mDefaultValue;
  }

  @Override
  public long getLongValue(@NonNull ExperimentFlag<Long> flag) {
    if (AliceFlags.CONTACT_SYNC_INTERVAL_IN_SECONDS.equals(flag)) {
      Config.isBrowser();
      // A fixed interval of 600 seconds, which is ten minutes; the isBrowser() result is again
      // ignored.
      return 600L;
    } else if (AliceFlags.PORTRAIT_MAX_INPUT_LINES.equals(flag)) {
      return getMultilineInputPortraitLinesCount();
    } else if (AliceFlags.LANDSCAPE_MAX_INPUT_LINES.equals(flag)) {
      return getMultilineInputLandscapeLinesCount();
    }
    // Long flags not matched above are answered by the parent config.
    return super.getLongValue(flag);
  }

  @NonNull
  @Override
  public String getStringValue(@NonNull ExperimentFlag<String> flag) {
    if (AliceCommonFlags.VINS_EXPERIMENTS.equals(flag)) {
      // server_experiments is read only when the ALICE feature is enabled; a disabled feature or a
      // missing parameter yields an empty string rather than null, which keeps the NonNull return
      // true.
      String experiments = Features.ALICE.isEnabled() ? Features.ALICE.getStringParam("server_experiments") : null;
      return experiments != null ? experiments : "";
    } else if (AliceFlags.FAVICON_URL_TEMPLATE.equals(flag) && Features.ALICE_READER.isEnabled()) {
      String template = Features.ALICE_READER.isEnabled() ? Features.ALICE_READER.getStringParam("favicon_host_template") : "";
      return !template.isEmpty() ? template : (String) flag.mDefaultValue;
    }
    return (String) flag.mDefaultValue;
  }

  private boolean isKeepKeyboardBetweenRestartsEnabled() {
    return Features.ALICE_RESTORE_KEYBOARD.isEnabled();
  }

  private boolean isMultilineInputEnabled() {
    return Features.ALICE_MULTILINE_INPUT.isEnabled();
  }

  /**
   * The portrait and landscape limits are read from the same multiline input feature under
   * different parameter names.
   */
  private long getMultilineInputPortraitLinesCount() {
    return ConfigCore.getParam_kN8jCws(Features.ALICE_MULTILINE_INPUT, "portrait_max_lines", 0);
  }

  private long getMultilineInputLandscapeLinesCount() {
    return ConfigCore.getParam_kN8jCws(Features.ALICE_MULTILINE_INPUT, "landscape_max_lines", 0);
  }

  private boolean isOknyxSoundlessEnabled() {
    // Soundless Oknyx requires either the soundless feature or AI chat Alice with disable_earcon
    // set, and accessibility must be off in both cases. For example, soundless off, AI chat on
    // with disable_earcon true and accessibility off gives true; the same with accessibility on
    // gives false.
    if (!Features.ALICE_SOUNDLESS_OKNYX.isEnabled()) {
      Alice aiChatAlice = Features.AI_CHAT_ALICE;
      // Thanks to && short-circuiting, the disable_earcon parameter is read only when AI chat
      // Alice is enabled.
      boolean earconDisabled = aiChatAlice.isEnabled() && aiChatAlice.getBooleanParamUnchecked("disable_earcon");
      if (!earconDisabled) {
        return false;
      }
    }
    return !CompositeConditions.isAccessibilityEnabled();
  }

  private boolean isShortCloudEnabled() {
    boolean aiChatEnabled = Features.AI_CHAT_ALICE.isEnabled();
    // The short_cloud parameter is consulted only when AI chat Alice is enabled; otherwise the
    // flag is false.
    return aiChatEnabled && Features.AI_CHAT_ALICE.getBooleanParamUnchecked("short_cloud");
  }

  private boolean isExtendShortCloudEnabled() {
    boolean aiChatEnabled = Features.AI_CHAT_ALICE.isEnabled();
    // Follows the same pattern as short cloud, using the extend_short_cloud parameter.
    return aiChatEnabled && Features.AI_CHAT_ALICE.getBooleanParamUnchecked("extend_short_cloud");
  }

}
