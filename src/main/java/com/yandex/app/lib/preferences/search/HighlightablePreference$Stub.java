/*
 * Shared no-op HighlightablePreference; applyHighlight ignores its callback and never invokes it,
 * so nothing waits on completion.
 */
package com.yandex.app.lib.preferences.search;

import kotlin.jvm.functions.Function1;

/**
 * No-op implementation of {@link HighlightablePreference}.
 */
public final class HighlightablePreference$Stub implements HighlightablePreference {
   public static final HighlightablePreference$Stub INSTANCE = new HighlightablePreference$Stub();

   @Override
   public final void applyHighlight(Function1 onComplete) {
   }
}
