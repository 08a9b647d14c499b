package ru.yandex.searchplugin.widgetsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.yandex.android.log.LogsProvider;

import flex.command.Command;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class WidgetsApiBlocksTest {

    private static final MordaConfigModule$$ExternalSyntheticLambda3 LOGGER = new MordaConfigModule$$ExternalSyntheticLambda3(0);

    private static TrafficBlock traffic(String json) throws JSONException {
        return new TrafficBlock(new JSONObject(json), LOGGER);
    }

    private static String row(String value) {
        return "{\"currency\":\"USD\",\"trend\":\"zero\",\"value\":\"" + value + "\"}";
    }

    @Test
    public void aTrafficBlockIsReadAndWrittenBackWithItsTypeAndWithoutEmptyTexts() throws Exception {
        TrafficBlock block = traffic("{\"data\":{\"description\":\"\",\"rate\":4,\"semaphoreColor\":\"yellow\","
                + "\"url\":\"https://maps/t\"},\"id\":0,\"title\":\"\",\"ttl\":60,\"ttv\":30}");
        assertNull(block.title);
        assertEquals("{\"type\":\"traffic\",\"data\":{\"rate\":4,\"semaphoreColor\":\"yellow\",\"url\":\"https:\\/\\/maps\\/t\"},"
                + "\"id\":0,\"ttl\":60,\"ttv\":30}", block.writeToJSON().toString());
    }

    @Test
    public void aNegativeTrafficIdOrAnUnknownSemaphoreColorIsRejected() {
        String data = "{\"rate\":1,\"semaphoreColor\":\"%s\",\"url\":\"u\"}";
        assertEquals("id does not meet condition id >= 0", assertThrows(JSONException.class,
                () -> traffic("{\"data\":" + String.format(data, "red") + ",\"id\":-1,\"ttl\":1}")).getMessage());
        assertEquals("blue is not a valid value of semaphoreColor", assertThrows(JSONException.class,
                () -> traffic("{\"data\":" + String.format(data, "blue") + ",\"id\":1,\"ttl\":1}")).getMessage());
    }

    @Test
    public void aStocksGroupLogsAndDropsRowsWithABadValueAndNeedsTwoRowsLeft() throws Exception {
        List<Object> reported = new ArrayList<>();
        Command.setLogsProvider((LogsProvider) Proxy.newProxyInstance(LogsProvider.class.getClassLoader(),
                new Class<?>[] {LogsProvider.class}, (proxy, method, args) -> {
                    if (method.getName().equals("reportError")) reported.add(args[0]);
                    return null;
                }));

        StocksBlock$Data$Group group = new StocksBlock$Data$Group(new JSONObject("{\"rows\":[" + row("12") + ","
                + row("12,50") + "," + row("12.50") + ",\"x\"],\"type\":\"cash\"}"), LOGGER);

        assertEquals(2, group.rows.size());
        assertEquals("12,50", ((StocksBlock$Data$Group$Row) group.rows.get(1)).value);
        assertEquals(List.of("widgets_response_parser_error"), reported);
        assertEquals("rows does not meet condition rows.size() >= 2", assertThrows(JSONException.class,
                () -> new StocksBlock$Data$Group(new JSONObject("{\"rows\":[" + row("1") + "," + row("12,5")
                        + "],\"type\":\"cash\"}"), LOGGER)).getMessage());
    }
}
