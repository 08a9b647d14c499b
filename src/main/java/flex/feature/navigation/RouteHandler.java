/*
 * Declares the navigation actions a route handler carries out: going forward or backward,
 * dismissing, opening an overlay, showing or hiding an overlay by card id, and showing a popup.
 * Each action returns a boolean, and most take a map of properties or sender data.
 */
package flex.feature.navigation;

import flex.core.model.Action;
import flex.core.model.Document;
import flex.core.query.DocumentQuery;

import java.util.LinkedHashMap;
import java.util.Map;

public interface RouteHandler {
    boolean backward(LinkedHashMap<String, Object> props, boolean withAnimation);

    boolean dismiss(boolean successful, Action action, LinkedHashMap<String, Object> props);

    boolean forward(DocumentQuery documentQuery, Document document, boolean finishCurrent, Map<String, Object> props);

    /**
     * Overlays here are addressed by card id, whereas overlay() identifies its content by query
     * and document.
     */
    boolean hideOverlay(String cardId, LinkedHashMap<String, Object> props);

    boolean overlay(DocumentQuery documentQuery, Document document, boolean animated, boolean singleInstance, LinkedHashMap<String, Object> sender);

    boolean showOverlay(String cardId, Document document, LinkedHashMap<String, Object> props);

    /**
     * Of all the parameters, only backgroundAlpha is a boxed primitive; the popup flags are plain
     * booleans.
     */
    boolean showPopup(DocumentQuery renderPopupQuery, Document renderPopupDocument, boolean dismissOnTapOutside,
                      boolean ignoreNestedScroll, boolean hideScrollbar, boolean hideHandle, Float backgroundAlpha,
                      boolean immersive, LinkedHashMap<String, Object> sender, Action onAnimationFinished);
}
