package flex.feature.de.fault.navigation;

import androidx.fragment.app.Fragment;

import flex.core.model.Document;
import flex.core.query.DocumentQuery;

import java.util.Map;

public interface DefaultRouteHandler$FragmentFactory {
    /**
     * Creates a fragment from a query, its document and a map of custom props.
     */
    Fragment create(DocumentQuery documentQuery, Document document, Map<String, Object> map);
}
