package com.yandex.passport.internal.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlin.ResultKt;
import org.junit.Test;

public class ResultParamTest {

    @Test
    public void aSuccessIsLoggedThroughItsConverter() {
        ResultParam param = new ResultParam("https://x", value -> "url=" + value);

        assertEquals("result", param.getName());
        assertEquals("url=https://x", param.getValue());
        assertTrue(param.getShouldLog());
        assertEquals("42", new ResultParam(42).getValue());
    }

    @Test
    public void aFailureIsLoggedAsErrorWithoutCallingTheConverter() {
        IllegalStateException error = new IllegalStateException("boom");
        ResultParam param = new ResultParam(ResultKt.createFailure(error), value -> {
            throw new AssertionError("converter called for a failure");
        });

        assertEquals("error:" + error, param.getValue());
    }
}
