/*
 * Contract for building a bottom sheet dialog fragment from a document query, its document, five
 * flags, an optional ratio and a reaction map.
 */
package flex.feature.de.fault.navigation;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import flex.core.model.Document;
import flex.core.query.DocumentQuery;

import java.util.LinkedHashMap;

public interface DefaultRouteHandler$BottomSheetFragmentFactory {
    BottomSheetDialogFragment create(DocumentQuery documentQuery, Document document, boolean flag1, boolean flag2, boolean flag3, boolean flag4, Float ratio, boolean flag5, LinkedHashMap reactionFlow);
}
