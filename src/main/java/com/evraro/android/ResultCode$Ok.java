/*
 * Holds two shared instances that pass the superclass result code 0 or -1, each with the same
 * second argument.
 */
package com.evraro.android;

import yads.SqliteOpenHelperCallback;

public final class ResultCode$Ok extends SqliteOpenHelperCallback {
    public static final ResultCode$Ok INSTANCE$1 = new ResultCode$Ok(0, 11);
    public static final ResultCode$Ok INSTANCE = new ResultCode$Ok(-1, 11);

    public ResultCode$Ok(int resultCode, int b) {
        super(resultCode, b);
    }
}
