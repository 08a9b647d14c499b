/*
 * A link between two view sides plus a margin; ConstraintSetBuilder.margin builds it from a basic
 * connection, and connect passes the margin to ConstraintSet.
 */
package com.evraro.visum.layouts.constraint;

import com.yandex.xplat.xflags.Flag;

import yads.SqliteOpenHelperCallback;

public final class ConstraintSetBuilder$Connection$MarginConnection extends Flag {

    public final int margin;

    public ConstraintSetBuilder$Connection$MarginConnection(SqliteOpenHelperCallback side, SqliteOpenHelperCallback anotherSide, int margin) {
        super(10, side, anotherSide);
        this.margin = margin;
    }
}
