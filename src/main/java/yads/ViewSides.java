package yads;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * The ConstraintSet side that a view side of a constraint set builder stands for, read from the
 * side's class (ConstraintSetBuilder$ViewSide$Start and the like).
 */
final class ViewSides {
    private ViewSides() {
    }

    static int sideIdOf(Object viewSide) {
        String name = viewSide.getClass().getSimpleName();
        switch (name.substring(name.lastIndexOf('$') + 1)) {
            case "Start": return ConstraintSet.START;
            case "End": return ConstraintSet.END;
            case "Left": return ConstraintSet.LEFT;
            case "Right": return ConstraintSet.RIGHT;
            case "Top": return ConstraintSet.TOP;
            case "Bottom": return ConstraintSet.BOTTOM;
            case "Baseline": return ConstraintSet.BASELINE;
            default: throw new IllegalStateException("Not a view side: " + viewSide.getClass().getName());
        }
    }
}
