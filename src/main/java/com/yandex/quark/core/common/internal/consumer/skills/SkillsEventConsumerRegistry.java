/*
 * Turns skill listener callbacks into SkillsEvent objects, handing each one to the base registry's
 * notifyAll. The constructor passes its string, function and replay cache to BaseConsumerRegistry
 * unchanged.
 */
package com.yandex.quark.core.common.internal.consumer.skills;

import android.net.Uri;

import com.yandex.quark.contracts.internal.consumer.BaseConsumerRegistry;
import com.yandex.quark.contracts.internal.consumer.cache.ReplayCache;
import com.yandex.quark.dialog.DialogId;
import com.yandex.quark.skills.SkillsListener;

import kotlin.jvm.functions.Function2;

public final class SkillsEventConsumerRegistry
  extends BaseConsumerRegistry
  implements SkillsListener
{
  @Override
  public final void onCloseSkill(DialogId id)
  {
    notifyAll(new SkillsEvent.CloseSkill(id));
  }
  
  @Override
  public final void onOpenSkill(DialogId id)
  {
    notifyAll(new SkillsEvent.OpenSkill(id));
  }
  
  @Override
  public final void onSkillInfoUpdated(Uri uri, String info)
  {
    // The event takes info first and uri second, the reverse of this callback's parameter order.
    notifyAll(new SkillsEvent.SkillInfoUpdated(info, uri));
  }
  
  public SkillsEventConsumerRegistry(String string, Function2 function2, ReplayCache replayCache)
  {
    super(string, function2, replayCache);
  }
}
