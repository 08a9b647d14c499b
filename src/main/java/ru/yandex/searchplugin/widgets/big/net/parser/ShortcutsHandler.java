/*
 * SAX handler that turns a shortcuts XML document into AppShortcut objects in a LinkedHashMap
 * keyed by package name, in document order. startElement clears a shared text buffer and captures
 * attributes of shortcut, app and icon. endElement reads the buffered text for icon and info, and
 * on a closing shortcut builds an entry from the values gathered so far. Those values are fields
 * that are never reset, so a shortcut missing an icon, info or app element inherits the previous
 * shortcut's values. The lexical callbacks do nothing.
 */
package ru.yandex.searchplugin.widgets.big.net.parser;

import android.text.TextUtils;

import java.util.LinkedHashMap;

import org.xml.sax.Attributes;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

import ru.yandex.searchplugin.widgets.big.data.apps.AppShortcut;

public final class ShortcutsHandler extends DefaultHandler implements LexicalHandler {
    /**
     * Created only when a shortcuts element starts, so that element has to enclose every shortcut
     * element for put to have a map.
     */
    public LinkedHashMap mShortcuts;
    public StringBuilder mStringBuilder;
    public String mName;
    public String mType;
    public int mIconVersion;
    public String mPackageName;
    public String mUrl;
    public String mIconUrl;

    /**
     * SAX may deliver one text node in several chunks, so text is appended rather than assigned.
     */
    @Override public void characters(char[] ch, int start, int length) {
        mStringBuilder.append(ch, start, length);
    }

    @Override public void comment(char[] ch, int start, int length) {

    }

    @Override public void endDTD() {

    }

    @Override public void startCDATA() {

    }

    @Override public void endCDATA() {

    }

    @Override public void endEntity(String name) {

    }

    @Override public void startDTD(String name, String publicId, String systemId) {

    }

    @Override public void startDocument() {
        mStringBuilder = new StringBuilder();
    }

    @Override public void startEntity(String name) {

    }

    @Override public void endElement(String uri, String localName, String qName) {
        // The qualified name is preferred when present, so matching works whether or not the
        // parser does namespace processing.
        if (!TextUtils.isEmpty(qName)) {
            localName = qName;
        }
        switch (localName) {
            case "shortcut":
                AppShortcut shortcut = new AppShortcut(mPackageName, null);
                shortcut.mLabel = mName;
                shortcut.mIconVersion = mIconVersion;
                shortcut.mIconUrl = mIconUrl;
                shortcut.mUrl = mUrl;
                shortcut.mType = mType;
                // A repeated package name replaces the earlier shortcut but keeps the earlier
                // key's position in the map's order.
                mShortcuts.put(mPackageName, shortcut);
                break;
            case "icon":
                // Because the buffer is cleared at every start tag, this is only the text after
                // the last opening tag, the icon URL for a plain icon element.
                mIconUrl = mStringBuilder.toString();
                break;
            case "info":
                mName = mStringBuilder.toString();
                break;
            default:
                break;
        }

    }

    @Override public void startElement(String uri, String localName, String qName,
            Attributes attributes) {
        if (!TextUtils.isEmpty(qName)) {
            localName = qName;
        }
        // Clearing here on every start tag keeps one element's text from leaking into the next.
        mStringBuilder.setLength(0);
        if (!TextUtils.isEmpty(localName)) {
            switch (localName) {
                case "shortcuts":
                    mShortcuts = new LinkedHashMap();
                    break;
                case "shortcut":
                    mType = attributes.getValue("type");
                    break;
                case "app":
                    mUrl = attributes.getValue("url");
                    mPackageName = attributes.getValue("packageName");
                    break;
                case "icon":
                    try {
                        // A missing or non-numeric version makes parseInt throw
                        // NumberFormatException, so version="x" or no attribute both give 1.
                        mIconVersion = Integer.parseInt(attributes.getValue("version"));

                    } catch (NumberFormatException e) {
                        mIconVersion = 1;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
