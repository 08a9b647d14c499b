/*
 * Creating this object is what adds a shine decorator to the shared list of div configuration
 * decorators. The constructor keeps the pause-shine observable factory and the error reporter
 * resolver in fields. It then wraps this instance's shineDecorator method as a three-argument
 * function object, and adds it to the list. That method takes a content context, a use case and a
 * DivConfiguration builder, and returns a builder.
 */
package com.yandex.browser.lib.slidepanel.bootstrappers;

import com.galraro.slab.SlabSlot$attachToWrapper$2;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.lib.slidepanel.div.context.DivConfigurationDecorators;
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver;

public final class EcomDivConfigurationDecoration {

  public final CacheRequestsQueue divPauseShineObservableFactory;

  public final ErrorReporterResolver errorReporterResolver;

  public EcomDivConfigurationDecoration(DivConfigurationDecorators decorators,  CacheRequestsQueue divPauseShineObservableFactory, ErrorReporterResolver errorReporterResolver) {
    this.divPauseShineObservableFactory = divPauseShineObservableFactory;
    this.errorReporterResolver = errorReporterResolver;
    // Function reference to this class's shineDecorator method.
    SlabSlot$attachToWrapper$2 shineDecorator = new SlabSlot$attachToWrapper$2(3, this, EcomDivConfigurationDecoration.class,
        "shineDecorator",
        "shineDecorator(Lcom/yandex/browser/lib/slidepanel/state/ContentContext;Lcom/yandex/browser/lib/slidepanel/div/context/UseCase;Lcom/yandex/div/core/DivConfiguration$Builder;)Lcom/yandex/div/core/DivConfiguration$Builder;",
        0, 6);
    // Each construction appends another entry, so two instances add two decorators.
    decorators.decorators.add(shineDecorator);
  }

}
