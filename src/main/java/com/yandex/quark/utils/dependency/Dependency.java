package com.yandex.quark.utils.dependency;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class Dependency {
   /**
    * The mutable source; status wraps this same flow, so updates show there.
    */
   public final MutableStateFlow _status;
   public final StateFlow status;

   // Variant 1 holds a float starting at 0; every other variant holds a status starting as NotSet.
   public Dependency(int kind) {
      MutableStateFlow flow;
      switch (kind) {
         case 1:
            flow = StateFlowKt.MutableStateFlow(0.0F);
            break;
         default:
            flow = StateFlowKt.MutableStateFlow(DependencyStatus.NotSet.INSTANCE);
            break;
      }
      this._status = flow;
      // Callers get a read-only view; only _status can change the value.
      this.status = FlowKt.asStateFlow(flow);
   }
}
