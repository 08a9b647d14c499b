package flex.core.loader.network;

/**
 * Marks a request to the document network loader.
 */
public interface Request {
}
