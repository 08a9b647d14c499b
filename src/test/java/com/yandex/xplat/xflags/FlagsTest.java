package com.yandex.xplat.xflags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.yandex.xplat.common.FileSystemError;
import com.yandex.xplat.common.JSONItem;
import com.yandex.xplat.common.MapJSONItem;
import com.yandex.xplat.common.StringJSONItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import org.junit.Test;

public class FlagsTest {

    private static VersionVariable version(String value) {
        return new VersionVariable(new Version(value, 5, false));
    }

    private static boolean compare(Variable a, Variable b, int desired) {
        return Flags.checkTypesAndApplyArithmeticOperation(a, b, desired).tryGetBooleanValue();
    }

    @Test
    public void versionsCompareNumericallyPartByPartWithPadding() {
        assertTrue(compare(version("1.10"), version("1.9"), 3));
        assertTrue(compare(version("1.2"), version("1.2.0"), 1));
        assertTrue(compare(version("1.2"), version("1.2.1"), 2));
    }

    @Test
    public void intsCompareAndMismatchedOrBadOperandsThrow() {
        assertTrue(compare(new IntVariable(2), new IntVariable(3), 2));
        assertFalse(compare(new IntVariable(2), new IntVariable(3), 3));
        for (Variable[] pair : new Variable[][] {
                {new IntVariable(1), version("1")}, {version("1.x"), version("1.2")}}) {
            try {
                compare(pair[0], pair[1], 1);
                fail();
            } catch (FileSystemError expected) {
            }
        }
    }

    private static FlagsConfiguration config(String condition, String... names) {
        LinkedHashMap<String, JSONItem> flags = new LinkedHashMap<>();
        for (String name : names) {
            flags.put(name, new StringJSONItem(condition));
        }
        return new FlagsConfiguration(0, condition, new LinkedHashMap<>(), flags);
    }

    @Test
    public void configurationsSharingAFlagNameAreAllDropped() {
        FlagsDataSource source = Flags.buildFromConfigurations(new ArrayList<>(Arrays.asList(
                config("c0", "a"), config("c1", "a", "b"), config("c2", "c"))));

        assertEquals(Arrays.asList("c"), new ArrayList<>(source.flagNamesToConfigurations.keySet()));
        assertEquals("c2", source.flagNamesToConfigurations.get("c").condition);
    }

    @Test
    public void extractStringMapKeepsOnlyStringValues() {
        MapJSONItem item = new MapJSONItem().putString("s", "v").putBoolean("b", true);

        LinkedHashMap<String, String> map = Flags.extractStringMap(item);

        assertEquals(1, map.size());
        assertEquals("v", map.get("s"));
        assertTrue(Flags.extractStringMap(null).isEmpty());
    }
}
