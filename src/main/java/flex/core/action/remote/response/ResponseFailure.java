/*
 * Wraps the throwable from a failed response decode so it can be returned as a
 * RemoteActionResponse value.
 */
package flex.core.action.remote.response;

public final class ResponseFailure implements RemoteActionResponse {

    public final Throwable cause;

    public ResponseFailure(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResponseFailure)) return false;

        ResponseFailure that = (ResponseFailure) other;
        // Equality and hash both defer to the cause, so two failures match only when their causes
        // are equal.
        return this.cause.equals(that.cause);
    }

    @Override
    public int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public String toString() {
        return "ResponseFailure(cause=" + this.cause + ")";
    }
}
