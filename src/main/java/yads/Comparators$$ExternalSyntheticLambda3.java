package yads;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * A comparator of compiled code, one kind per creating call. Kind 9 (the only one any file
 * creates) orders two values by the Integer its {@link Function2} returns for them.
 */
public final class Comparators$$ExternalSyntheticLambda3 implements Comparator {
    public final Function2 f$0;
    public final int $r8$classId;

    public Comparators$$ExternalSyntheticLambda3(Function2 selector, int classId) {
        this.f$0 = selector;
        this.$r8$classId = classId;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Integer) this.f$0.invoke(first, second)).intValue();
    }
}
