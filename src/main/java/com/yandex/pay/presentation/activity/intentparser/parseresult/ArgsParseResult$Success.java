/*
 * Wraps the Args that argument parsing produced. Equality, hash and text all come from that Args
 * value.
 */
package com.yandex.pay.presentation.activity.intentparser.parseresult;

import androidx.annotation.NonNull;

import com.yandex.pay.presentation.main.YPayActivityDelegate;

public final class ArgsParseResult$Success {

    /**
     * equals and hashCode both call methods on args, so a null here makes them throw a
     * NullPointerException.
     */
    public final YPayActivityDelegate.Args args;

    public ArgsParseResult$Success(@NonNull YPayActivityDelegate.Args args) {
        this.args = args;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArgsParseResult$Success)) {
            return false;
        }
        ArgsParseResult$Success other = (ArgsParseResult$Success) o;
        return args.equals(other.args);
    }

    @Override
    public final int hashCode() {
        return args.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Success(args=" + args + ")";
    }
}
