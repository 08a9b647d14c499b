package flex.feature.navigation;

/**
 * Gives the route handler that carries out a document's navigation.
 */
public interface RouteHandlerProvider {
    RouteHandler get();
}
