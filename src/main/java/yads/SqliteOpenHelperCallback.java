package yads;

import androidx.constraintlayout.widget.ConstraintSet;

import com.evraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$Baseline;
import com.evraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$Bottom;
import com.evraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$End;
import com.evraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$Left;
import com.evraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$Right;
import com.evraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$Start;
import com.evraro.visum.layouts.constraint.ConstraintSetBuilder$ViewSide$Top;

/**
 * Base of small value holders built from one or two ints; as a side of a view in a constraint
 * set, {@code viewId} is the view's id and the subclass names the side.
 */
public abstract class SqliteOpenHelperCallback {
    public final int viewId;
    public final int kind;

    public SqliteOpenHelperCallback(int viewId) {
        this(viewId, 0);
    }

    public SqliteOpenHelperCallback(int viewId, int kind) {
        this.viewId = viewId;
        this.kind = kind;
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
