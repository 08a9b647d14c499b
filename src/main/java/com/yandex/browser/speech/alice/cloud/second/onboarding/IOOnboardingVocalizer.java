/*
 * Keeps three collaborators passed to the constructor, an IOSdk, the Alice cloud engine component
 * holder and a SelectionBoundary held as reporter, in public final fields; the class has no
 * methods, so any behaviour comes from code that reads these fields.
 */
package com.yandex.browser.speech.alice.cloud.second.onboarding;

import androidx.annotation.NonNull;
import androidx.pdf.content.SelectionBoundary;

import com.yandex.alice.io.IOSdk;
import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder;

public final class IOOnboardingVocalizer {

  @NonNull
  public final IOSdk iosdk;
  @NonNull
  public final AliceCloudEngineComponentHolder aliceCloudEngineComponentHolder;
  @NonNull
  public final SelectionBoundary reporter;

  public IOOnboardingVocalizer(@NonNull final IOSdk iosdk,
                        @NonNull final AliceCloudEngineComponentHolder aliceCloudEngineComponentHolder,
                        @NonNull final SelectionBoundary reporter) {
    this.iosdk = iosdk;
    this.aliceCloudEngineComponentHolder = aliceCloudEngineComponentHolder;
    this.reporter = reporter;
  }
}
