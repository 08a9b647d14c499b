/*
 * Helpers for flag evaluation: comparing typed variables and building a flag data source from
 * configurations. checkTypesAndApplyArithmeticOperation requires both variables to share a type
 * code. It compares numeric values directly and hands version variables to
 * applyArithmeticOperationForVersion. Both return a BooleanVariable that is true only when the
 * comparison code matches the requested one. buildFromConfigurations turns an ordered
 * configuration list into a FlagsDataSource keyed by flag name, and extractStringMap reads the
 * string-valued entries of a JSON map item.
 */
package com.yandex.xplat.xflags;

import com.yandex.xplat.common.TypeSupport;

import com.yandex.xplat.common.FileSystemError;
import com.yandex.xplat.common.JSONItem;
import com.yandex.xplat.common.MapJSONItem;
import com.yandex.xplat.common.StringJSONItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public abstract class Flags {
    public static final StringFlag flushEnvVariables = new StringFlag("xflags.flush.enabled", Boolean.FALSE, 1);
    // instance (the default FlagsProvider, okio.Path.Companion kind 15) cut: no file reads it and its getValueForFlag is in no file.
    public static FlagsPerfLogger _flagsPerfLogger = new Flags$PerfLogger();

    // Result codes: 1 - equal, 2 - less, 3 - greater
    public static final BooleanVariable checkTypesAndApplyArithmeticOperation(Variable arg1Variable, Variable arg2Variable, int desiredResult) {
        int type1 = arg1Variable.type;
        int type2 = arg2Variable.type;
        // Mixed types are rejected before any value is read, so an int is never compared with a
        // double.
        if (type1 != type2) {
            throw new FileSystemError(type1, type2);
        }
        // Starts as 3 and stays there when neither equality nor less-than holds; for doubles this
        // includes NaN, since every comparison with NaN is false, so NaN against anything yields
        // the greater code.
        int res = 3;
        if (type1 == 2) {
            double doubleV1 = arg1Variable.tryGetDoubleValue();
            double doubleV2 = arg2Variable.tryGetDoubleValue();
            if (doubleV1 == doubleV2) {
                res = 1;
            } else if (doubleV1 < doubleV2) {
                res = 2;
            }
            return new BooleanVariable(desiredResult == res);
        }
        if (type1 == 1) {
            int intV1 = arg1Variable.tryGetIntValue();
            int intV2 = arg2Variable.tryGetIntValue();
            if (intV1 == intV2) {
                res = 1;
            } else if (intV1 < intV2) {
                res = 2;
            }
            return new BooleanVariable(desiredResult == res);
        }
        // Type codes other than the two numeric ones and the version one have no ordering here and
        // throw.
        if (type1 != 5) {
            throw new FileSystemError(type1, type2);
        }
        return applyArithmeticOperationForVersion(arg1Variable, arg2Variable, desiredResult);
    }

    /**
     * A flag defined by more than one configuration disqualifies every configuration that defines
     * it, and all flags of the surviving configurations become entries pairing the value with that
     * configuration's condition and logs. Example: A{x}, B{x,y}, C{z} gives x->[0,1], y->[1],
     * z->[2]; configurations 0 and 1 are dropped, so y is lost along with x and the source holds
     * only z. An empty list yields an empty source.
     */
    public static FlagsDataSource buildFromConfigurations(ArrayList<FlagsConfiguration> configurations) {
        Map<String, List<Integer>> flagNameToFlagIndices = new LinkedHashMap<>();
        // IntRange is inclusive, so 0..size-1 visits each index once and is empty for an empty
        // list.
        for (int it : new IntRange(0, configurations.size() - 1)) {
            FlagsConfiguration configuration = configurations.get(it);
            Map<String, JSONItem> map = configuration.flags;
            for (Map.Entry<String, JSONItem> flagName : map.entrySet()) {
                String str = flagName.getKey();
                List<Integer> updatedConfigurationIndices = flagNameToFlagIndices.get(str);
                if (updatedConfigurationIndices == null) {
                    updatedConfigurationIndices = new ArrayList<>();
                }
                updatedConfigurationIndices.add(Integer.valueOf(it));
                flagNameToFlagIndices.put(str, updatedConfigurationIndices);
            }
        }
        // Passing through a set removes index lists equal by content, such as two flags both in
        // [0,1]; only lists longer than one mark a conflict.
        List<List<Integer>> indexLists = CollectionsKt.toMutableList(CollectionsKt.toMutableSet(flagNameToFlagIndices.values()));
        List<List<Integer>> sharedIndexLists = new ArrayList<>();
        for (List<Integer> indexList : indexLists) {
            if (indexList.size() > 1) {
                sharedIndexLists.add(indexList);
            }
        }
        ArrayList sharedIndices = new ArrayList<>();
        for (List<Integer> indexList : sharedIndexLists) {
            sharedIndices = TypeSupport.concat((Collection) indexList, sharedIndices);
        }
        // Concatenated lists can repeat indices; the set collapses them for the membership test
        // below.
        Set<Integer> indices = CollectionsKt.toMutableSet(sharedIndices);
        List<FlagsConfiguration> remainingConfigurations = new ArrayList<>();
        int nextIndex = 0;
        for (FlagsConfiguration configuration : configurations) {
            int index = nextIndex;
            nextIndex++;
            if (index >= 0) {
                if (!indices.contains(Integer.valueOf(index))) {
                    remainingConfigurations.add(configuration);
                }
            } else {
                CollectionsKt.throwIndexOverflow();
            }
        }
        ArrayList<FlagsConfiguration> usedConfigurations = new ArrayList<>(remainingConfigurations);
        LinkedHashMap<String, FlagsDataSourceConfiguration> flagsToConfigurations = new LinkedHashMap<>();
        for (FlagsConfiguration configuration : usedConfigurations) {
            for (Map.Entry<String, JSONItem> entry : configuration.flags.entrySet()) {
                JSONItem value = entry.getValue();
                String str = entry.getKey();
                // Surviving configurations share no flag names, so each put adds a new key rather
                // than overwriting an earlier one.
                flagsToConfigurations.put(str, new FlagsDataSourceConfiguration(configuration.condition, configuration.logs, value));
            }
        }
        return new FlagsDataSource(flagsToConfigurations);
    }

    /**
     * Compares dotted version strings numerically, component by component; identical strings
     * short-circuit to equal without parsing.
     */
    public static final BooleanVariable applyArithmeticOperationForVersion(Variable arg1Variable, Variable arg2Variable, int desiredResult) {
        VersionVariable verArg1 = arg1Variable.type == 5 ? (VersionVariable) arg1Variable : null;
        if (verArg1 != null) {
            String str1 = verArg1.value.value;
            VersionVariable verArg2 = arg2Variable.type == 5 ? (VersionVariable) arg2Variable : null;
            if (verArg2 != null) {
                String str2 = verArg2.value.value;
                boolean result = str1.equals(str2);
                int res = 1;
                if (!result) {
                    List splittedArg1 = TypeSupport.split(str1, ".");
                    List splittedArg2 = TypeSupport.split(str2, ".");
                    // The shorter version is padded with "0" components, so "1.2" against "1.2.1"
                    // compares as 1.2.0 against 1.2.1 and gives less (2), while "1.0" against "1"
                    // ends equal.
                    while (splittedArg1.size() < splittedArg2.size()) {
                        splittedArg1.add("0");
                    }
                    while (splittedArg2.size() < splittedArg1.size()) {
                        splittedArg2.add("0");
                    }
                    for (int it : new IntRange(0, splittedArg1.size() - 1)) {
                        Integer intV1 = StringsKt.toIntOrNull((String) splittedArg1.get(it));
                        Integer intV2 = StringsKt.toIntOrNull((String) splittedArg2.get(it));
                        // A non-numeric component throws, naming the first variable if its
                        // component failed, otherwise the second; all earlier components have
                        // already compared equal.
                        if (intV1 == null || intV2 == null) {
                            throw new FileSystemError("Incorrect format for Variable: \"" + (intV1 == null ? arg1Variable : arg2Variable).getDebugDescription() + "\"", null);
                        } else {
                            // The first differing component decides and stops the loop, so later
                            // components are never parsed.
                            if (intV1.intValue() > intV2.intValue()) {
                                res = 3;
                                break;
                            } else if (intV1.intValue() < intV2.intValue()) {
                                res = 2;
                                break;
                            }
                        }
                    }
                }
                boolean returnedResult = desiredResult == res;
                return new BooleanVariable(returnedResult);
            }
            // An argument without the version type code throws; the second is checked only after
            // the first passes.
            throw new FileSystemError(arg2Variable, 5);
        }
        throw new FileSystemError(arg1Variable, 5);
    }

    /**
     * Returns a new insertion-ordered map, which stays empty for a null item or one not of the map
     * kind.
     */
    public static final LinkedHashMap<String, String> extractStringMap(JSONItem item) {
        LinkedHashMap<String, String> it = new LinkedHashMap<>();
        if ((item != null ? item.kind : 0) == 6) {
            for (Map.Entry<String, JSONItem> entry : ((Map<String, JSONItem>) ((MapJSONItem) item).value).entrySet()) {
                String l = entry.getKey();
                JSONItem r = entry.getValue();
                // Entries whose value is not a string item are skipped, not converted.
                if (r.kind == 3) {
                    it.put(l, ((StringJSONItem) r).value);
                }
            }
        }
        return it;
    }
}
