package yads;

import androidx.constraintlayout.widget.ConstraintSet;

import com.galraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$Baseline;
import com.galraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$Bottom;
import com.galraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$End;
import com.galraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$Left;
import com.galraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$Right;
import com.galraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$Start;
import com.galraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$Top;

/**
 * Base of small value holders built from one or two ints; as a side of a view in a constraint
 * set, {@code b} is the view's id and the subclass names the side.
 */
public abstract class tq {
    public final int b;
    public final int a;

    public tq(int b) {
        this(b, 0);
    }

    public tq(int b, int a) {
        this.b = b;
        this.a = a;
    }

    /** The ConstraintSet side that this view side stands for. */
    public int getSideId() {
        if (this instanceof ConstraintSetBuilder$ViewSide$Start) return ConstraintSet.START;
        if (this instanceof ConstraintSetBuilder$ViewSide$End) return ConstraintSet.END;
        if (this instanceof ConstraintSetBuilder$ViewSide$Left) return ConstraintSet.LEFT;
        if (this instanceof ConstraintSetBuilder$ViewSide$Right) return ConstraintSet.RIGHT;
        if (this instanceof ConstraintSetBuilder$ViewSide$Top) return ConstraintSet.TOP;
        if (this instanceof ConstraintSetBuilder$ViewSide$Bottom) return ConstraintSet.BOTTOM;
        if (this instanceof ConstraintSetBuilder$ViewSide$Baseline) return ConstraintSet.BASELINE;
        throw new IllegalStateException("Not a view side: " + getClass().getName());
    }
}
