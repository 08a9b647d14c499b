package flex.core.action.remote.response;

/**
 * What a remote action request gives back: the parsed response, or a ResponseFailure when the
 * response could not be parsed.
 */
public interface RemoteActionResponse {
}
