package com.yandex.browser.rtm;

import static org.junit.Assert.assertEquals;

import com.yandex.browser.rtm.builder.RTMErrorBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;

public class RTMLibTest {

    @Test
    public void anErrorGoesToTheSchedulerAsEncodedVarsWithTheUserIdReadForEachBuilder() {
        List<String> sent = new ArrayList<>();
        String[] userId = {"u 1"};
        RTMLib$Builder b = new RTMLib$Builder("P", "1.0", sent::add);
        b.platform = Platform.PHONE;
        b.environment = Environment.PRODUCTION;
        b.userIdProvider = () -> userId[0];
        RTMLib lib = new RTMLib(b);

        RTMErrorBuilder error = lib.newErrorBuilder("https://a/b?c");
        userId[0] = "u2";
        error.level = ErrorLevel.ERROR;
        error.send();
        lib.newErrorBuilder("m").send();

        assertEquals("project=P,version=1.0,platform=touch,env=production,level=error,"
                + "message=https%3A%2F%2Fa%2Fb%3Fc,user_id=u+1", sent.get(0));
        assertEquals("project=P,version=1.0,platform=touch,env=production,message=m,user_id=u2", sent.get(1));
    }

    @Test
    public void encoderKeepsOnlyLettersDigitsSpaceUnderscoreAndDotAndWritesUpperCaseUtf8Escapes() {
        assertEquals("a+b_.%2D%7E%C3%A9%F0%9F%98%80Z9", VarsEncoder.encode("a b_.-~\u00e9\ud83d\ude00Z9"));
    }

    @Test
    public void limitedBuilderChargesExistingEntriesAndDropsWhatNoLongerFits() {
        LinkedHashMap<String, String> existing = new LinkedHashMap<>();
        existing.put("a", "bc");
        LimitedRTMEncodedVarsStringBuilder vars = new LimitedRTMEncodedVarsStringBuilder(existing, 14, 100);
        vars.addEntry("k", "x\u00e9");
        vars.addEntry("m", "z");
        assertEquals("k=x%C3%A9", vars.toString());
    }

    @Test
    public void limitedBuilderCutsAValueAtItsCapWithoutSplittingAnEscape() {
        LimitedRTMEncodedVarsStringBuilder vars = new LimitedRTMEncodedVarsStringBuilder(new LinkedHashMap<>(), 100, 4);
        vars.addEntry("k", "\u00e9");
        vars.addEntry("j", "abcdef");
        assertEquals("k=%C3,j=abcd", vars.toString());
    }
}
