/*
 * Holds a list of split plans together with an optional default plan, stored as a String. Equality
 * and hash handle a null default but call plans directly, so plans must be non-null. toString
 * formats a present default through SplitPlanConstructor.toString_impl.
 */
package com.yandex.pay.base.core.models.split;


import java.util.ArrayList;

final public class SplitPlans {
    public final String defaultPlanConstructor;
    /**
     * Raw ArrayList, so element types are unchecked; equals compares lists in element order.
     */
    public final ArrayList plans;

    public SplitPlans(String defaultPlanConstructor, ArrayList plans) {
        this.defaultPlanConstructor = defaultPlanConstructor;
        this.plans = plans;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplitPlans)) {
            return false;
        }
        SplitPlans splitPlans = (SplitPlans)obj;
        String other = splitPlans.defaultPlanConstructor;
        // Two null defaults count as equal; a null default never equals a non-null one.
        boolean sameDefault = this.defaultPlanConstructor == null ? other == null : (other != null && this.defaultPlanConstructor.equals(other));
        return sameDefault && this.plans.equals(splitPlans.plans);
    }

    @Override
    public final int hashCode() {
        String str = this.defaultPlanConstructor;
        // A null default adds 0; for example, a null default gives just plans.hashCode().
        return this.plans.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SplitPlans(defaultPlanConstructor=");
        String str = this.defaultPlanConstructor;
        // A null default prints the literal "null" instead of being passed to toString_impl.
        sb.append(str == null ? "null" : SplitPlanConstructor.toString_impl(str));
        sb.append(", plans=");
        sb.append(this.plans);
        sb.append(")");
        return sb.toString();
    }
}
