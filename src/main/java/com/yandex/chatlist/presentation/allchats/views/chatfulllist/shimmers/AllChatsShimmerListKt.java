/*
 * Emits a lazy column whose item content comes from a remembered provider, inside a restartable
 * group that can skip its body. A second composable lambda is built once at class load and kept in
 * a static field.
 */
package com.yandex.chatlist.presentation.allchats.views.chatfulllist.shimmers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.yandex.browser.utils.ShimmerItemProviderLambda;
import com.yandex.divpro.FailReason;
import com.yandex.messenger.websdk.internal.utils.ShimmerRecomposeLambda;
import com.yandex.quark.speechmode.internal.view.ShimmerPlaceholderLambda;

import kotlin.jvm.functions.Function1;

public abstract class AllChatsShimmerListKt {

   public static final ComposableLambdaImpl allChatsShimmerLambda;

   static  {
      ShimmerPlaceholderLambda content = new ShimmerPlaceholderLambda(1);
      allChatsShimmerLambda = new ComposableLambdaImpl(-1831396487, false, content);
   }

   public static final void AllChatsShimmerList(Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startRestartGroup(-1622077860);
      // shouldExecute decides from whether the low two bits of changed differ from 2 and from bit
      // 0; when it returns false, the composer jumps to the group end instead.
      if(composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
         // Item content of the list is created once and kept across recompositions
         Object itemsContent = composerImpl.rememberedValue();
         // Empty is the composer's marker for a slot with nothing remembered yet.
         if(itemsContent == Composer.Companion.Empty) {
            itemsContent = new ShimmerItemProviderLambda(27);
            composerImpl.updateRememberedValue(itemsContent);
         }

         FailReason.LazyColumn(Modifier.Companion.$$INSTANCE, null, null, null, null, null, false, (Function1)itemsContent, composerImpl, 100663302, 254);
      } else {
         composerImpl.skipToGroupEnd();
      }

      RecomposeScopeImpl scope = composerImpl.endRestartGroup();
      // When a scope is returned, its block, built from changed, is what the composer calls to
      // restart just this function.
      if(scope != null) {
         scope.block = new ShimmerRecomposeLambda(changed, 19);
      }

   }
}
