package jason.statham.interpreter.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import jason.statham.core.DirtyList;
import jason.statham.interpreter.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FunctionsBuiltinTest {

    private static Object call(int kind, Object... args) {
        DirtyList<Object> list = new DirtyList<>();
        for (Object a : args) list.add(a);
        return new Functions$Builtin(kind).call(new Context(), list);
    }

    private static String error(int kind, Object... args) {
        return assertThrows(IllegalArgumentException.class, () -> call(kind, args)).getMessage();
    }

    @Test
    public void substringTakesAnEndExclusiveRangeAndChecksStartThenEndThenOrder() {
        assertEquals("el", call(26, "hello", 1L, 3L));
        assertEquals("", call(26, "hello", 5L, 5L));
        assertEquals("Argument error: Range start -1 is less than zero", error(26, "hello", -1L, 9L));
        assertEquals("Argument error: Range end 6 is more than string length 5", error(26, "hello", 3L, 6L));
        assertEquals("Argument error: Range start 3 is more than end 2", error(26, "hello", 3L, 2L));
        assertEquals("Argument error: Function \"substring\" is not defined for hello, 1, 3", error(26, "hello", 1, 3L));
    }

    @Test
    public void popTakesTheLastElementFromTheCallersListAndRefusesAnEmptyOne() {
        List<Object> values = new ArrayList<>(Arrays.asList("a", "b"));
        assertEquals("b", call(22, values));
        assertEquals(Arrays.asList("a"), values);
        values.clear();
        assertEquals("Argument error: Attempt to pop element while list is empty", error(22, values));
    }

    @Test
    public void floatReadsLongsStringsAndBooleansOnly() {
        assertEquals(2.0, call(23, 2L));
        assertEquals(1000.0, call(23, "1e3"));
        assertEquals(1.0, call(23, true));
        assertEquals(0.0, call(23, false));
        assertEquals("Argument error: Function \"float\" is not defined for 2", error(23, 2));
    }

    @Test
    public void theArgumentCountIsCheckedBeforeTheTypes() {
        assertEquals("Argument error: Function \"trim\" requires 1 argument but 2 arguments passed", error(21, 5L, 6L));
        assertEquals("x", call(21, " x\t"));
    }
}
