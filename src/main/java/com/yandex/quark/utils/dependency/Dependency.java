package com.yandex.quark.utils.dependency;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class Dependency {
   /**
    * The mutable source; status wraps this same flow, so updates show there.
    */
   public final StateFlowImpl _status;
   public final ReadonlyStateFlow status;

   // Variant 1 holds a float starting at 0; every other variant holds a status starting as NotSet.
   public Dependency(int kind) {
      StateFlowImpl flow;
      switch (kind) {
         case 1:
            flow = FlowKt.MutableStateFlow(0.0F);
            break;
         default:
            flow = FlowKt.MutableStateFlow(DependencyStatus.NotSet.INSTANCE);
            break;
      }
      this._status = flow;
      // Callers get a read-only view; only _status can change the value.
      this.status = new ReadonlyStateFlow(flow);
   }
}
