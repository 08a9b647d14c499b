/*
 * Builds a snapshot of every feature in Feature.sAllFeatures for the debug panel. It first loads
 * the Features class, then for each feature turns each param's numeric type code into a Class,
 * gathers any allowed values as sorted strings, and reads the param's current value from the
 * feature's params provider, falling back to its default. The params become FeatureInfo.Param
 * entries sorted by name, wrapped in a FeatureInfoExtended with the feature's deprecated flag and
 * enabled state.
 */
package com.yandex.browser.debugpanel.features;

import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Feature$Param;
import com.yandex.browser.config.Features;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class ExportProcessor {
    public static ArrayList process() {
        ArrayList arrayList = new ArrayList();
        try {
            // Forces Features to initialize so that sAllFeatures is populated.
            Class.forName(Features.class.getName());
            for (Feature feature : (Collection<Feature>) Feature.sAllFeatures.values()) {
                Class cls;
                Collection values = feature.mParams.values();
                ArrayList arrayList2 = new ArrayList();
                Iterator it = values.iterator();
                while (it.hasNext()) {
                    Feature$Param param = (Feature$Param) it.next();
                    int type = param.type;
                    Set allowedValues = param.allowedValues;
                    // Traced mapping: code 1 gives boolean, 2 gives double, 3 gives int, 5 gives
                    // String[], and any other code gives String.
                    switch (type) {
                        case 1:
                            cls = Boolean.TYPE;
                            break;
                        case 2:
                            cls = Double.TYPE;
                            break;
                        case 3:
                            cls = Integer.TYPE;
                            break;
                        case 5:
                            cls = String[].class;
                            break;
                        default:
                            cls = String.class;
                            break;
                    }
                    ArrayList arrayList3 = new ArrayList();
                    // Allowed values are kept only for code 5, which is then reported as String:
                    // allowedValues {"b", "A"} give type String and values ["A", "b"] after the
                    // sort below. For code 5 with null allowedValues, the type stays String[] and
                    // values stays empty. Other codes always get an empty values list.
                    if (allowedValues != null && String[].class.equals(cls)) {
                        Iterator it2 = allowedValues.iterator();
                        while (it2.hasNext()) {
                            arrayList3.add(String.valueOf(it2.next()));
                        }
                        cls = String.class;
                    }
                    Collections.sort(arrayList3, String.CASE_INSENSITIVE_ORDER);
                    String featureId = feature.mIdentifier;
                    String name = param.name;
                    // Runs before mFeatureParamsProvider is dereferenced two lines down.
                    feature.assertFeatureParamsProviderIsNotNull();
                    Feature$Param findParam = feature.findParam(name);
                    String paramValue = feature.mFeatureParamsProvider.getParamValue(findParam.name);
                    // A null from the provider means no current value, so the stringified default
                    // is stored in the Param's defaultValue slot.
                    if (paramValue == null) {
                        paramValue = String.valueOf(findParam.defaultValue);
                    }
                    arrayList2.add(new FeatureInfo.Param(featureId, name, cls, arrayList3, paramValue));
                }
                Collections.sort(arrayList2, new ParamNameComparator());
                // The check reads @Deprecated from the feature's runtime class; FeatureInfoHolder
                // later drops the features flagged here.
                boolean isDeprecated = feature.getClass().getAnnotation(Deprecated.class) != null;
                String featureId = feature.mIdentifier;
                arrayList.add(new FeatureInfoExtended(featureId, arrayList2, isDeprecated, feature.isEnabled()));
            }
            return arrayList;
        } catch (ClassNotFoundException e) {
            throw new ExportException(e);
        }
    }
}
