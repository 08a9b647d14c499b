/*
 * Checks ShortcutsHandler, a SAX handler that collects the widget's shortcuts into mShortcuts
 * keyed by package name. parse sets one handler as both content and lexical handler of a fresh
 * reader and feeds it a string. The tests expect keys in document order, and each entry's label,
 * type, URL, icon URL and icon version to come from its shortcut element. A missing or non-numeric
 * icon version is expected to give 1. A repeated package replaces the earlier entry's data but
 * keeps its first position.
 */
package ru.yandex.searchplugin.widgets.big.net.parser;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import ru.yandex.searchplugin.widgets.big.data.apps.AppShortcut;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ShortcutsHandlerTest {

    /** Reads the widget's apps XML as AppsManager.forceReloadApps does. */
    private static ShortcutsHandler parse(String xml) throws Exception {
        ShortcutsHandler handler = new ShortcutsHandler();
        XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        reader.setContentHandler(handler);
        // The lexical-handler property is the standard SAX way to receive comment and CDATA
        // events, so the handler gets those as well as element events.
        reader.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
        reader.parse(new InputSource(new StringReader(xml)));
        return handler;
    }

    @Test
    public void readsTheWidgetShortcutsInDocumentOrder() throws Exception {
        ShortcutsHandler handler = parse("<shortcuts>"
                + "<shortcut type=\"app\"><app url=\"https://maps.example/\" packageName=\"com.example.maps\"/>"
                + "<icon version=\"3\">https://example.com/maps.png</icon><info>Maps</info></shortcut>"
                + "<shortcut type=\"web\"><app url=\"https://mail.example/\" packageName=\"com.example.mail\"/>"
                + "<icon>https://example.com/mail.png</icon><info>Mail</info></shortcut>"
                + "</shortcuts>");

        // Comparing as a list checks the key order, so mShortcuts must keep insertion order.
        assertEquals(Arrays.asList("com.example.maps", "com.example.mail"), new ArrayList<>(handler.mShortcuts.keySet()));
        AppShortcut maps = (AppShortcut) handler.mShortcuts.get("com.example.maps");
        assertEquals("Maps", maps.mLabel);
        assertEquals("app", maps.mType);
        assertEquals("https://maps.example/", maps.mUrl);
        assertEquals("https://example.com/maps.png", maps.mIconUrl);
        assertEquals(3, maps.mIconVersion);
        AppShortcut mail = (AppShortcut) handler.mShortcuts.get("com.example.mail");
        assertEquals("Mail", mail.mLabel);
        assertEquals("web", mail.mType);
        // The mail icon element has no version attribute, so its version is the default 1.
        assertEquals(1, mail.mIconVersion);
    }

    @Test
    public void aBadIconVersionFallsBackAndARepeatedPackageKeepsItsPlace() throws Exception {
        ShortcutsHandler handler = parse("<shortcuts>"
                + "<shortcut><app packageName=\"a\"/><icon version=\"x\">i1</icon><info>First</info></shortcut>"
                + "<shortcut><app packageName=\"b\"/><icon version=\"7\">i2</icon><info>B</info></shortcut>"
                + "<shortcut><app packageName=\"a\"/><icon version=\"2\">i3</icon><info>Again</info></shortcut>"
                + "</shortcuts>");

        // Package a appears twice: it stays first in the key order while its label and version
        // come from the later element.
        assertEquals(Arrays.asList("a", "b"), new ArrayList<>(handler.mShortcuts.keySet()));
        AppShortcut a = (AppShortcut) handler.mShortcuts.get("a");
        assertEquals("Again", a.mLabel);
        assertEquals(2, a.mIconVersion);
        assertEquals(7, ((AppShortcut) handler.mShortcuts.get("b")).mIconVersion);
        // The case above cannot show the fallback, because the unreadable version of a is later
        // overwritten, so a separate one-shortcut document checks that it becomes 1.
        assertEquals(1, ((AppShortcut) parse("<shortcuts><shortcut><app packageName=\"c\"/>"
                + "<icon version=\"x\">i</icon></shortcut></shortcuts>").mShortcuts.get("c")).mIconVersion);
    }
}
