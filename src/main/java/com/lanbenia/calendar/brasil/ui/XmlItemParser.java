/*
 * Reads an XML resource into a list of XmlItem objects. readItems walks the pull parser's events,
 * fills the current item at each item start tag through readItemAttributes, and adds it to the
 * list at the matching end tag. Attribute text comes from getAttributeText, which takes a
 * referenced string resource in preference to the raw value. The parser is opened in the
 * constructor and closed in a finally block when readItems ends.
 */
package com.lanbenia.calendar.brasil.ui;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

final class XmlItemParser {
    private final Context context;
    private final XmlResourceParser parser;
    /**
     * Collects finished items in document order; readItems returns this same list.
     */
    private final ArrayList items;
    private int eventType;
    /**
     * Item under construction; null between item tags.
     */
    private XmlItem currentItem;

    private String getAttributeText(int i) {
        XmlResourceParser xmlresourceparser = parser;
        // the attribute may point to a string resource instead of holding the text
        int j = xmlresourceparser.getAttributeResourceValue(i, 0);
        // 0 is the default passed above and means no resource reference, so the raw attribute
        // value is returned instead.
        if (j != 0) {
            return context.getString(j);
        }
        return xmlresourceparser.getAttributeValue(i);
    }

    private void readItemAttributes() {
        // Created lazily, so the attributes fill the item opened by this start tag.
        if (currentItem == null) {
            currentItem = new XmlItem();
        }
        XmlResourceParser xmlOrigin = parser;
        for (int i = 0; i < xmlOrigin.getAttributeCount(); i++) {
            String s1 = xmlOrigin.getAttributeName(i);
            // Only title and description are stored on the item; any other attribute name leaves
            // it unchanged.
            switch (s1) {
                case "title":
                    s1 = getAttributeText(i);
                    currentItem.setTitle(s1);
                    break;
                case "description":
                    s1 = getAttributeText(i);
                    currentItem.setDescription(s1);
                    break;
                case "value":
                    getAttributeText(i);
                    break;
                default:
                    break;
            }
        }
    }

    final ArrayList readItems() {
        XmlResourceParser xmlresourceparser = parser;
        try {
            // The first next() steps past the document start. Event codes 1, 2 and 3 are the pull
            // parser's END_DOCUMENT, START_TAG and END_TAG.
            xmlresourceparser.next();
            eventType = xmlresourceparser.getEventType();
            while (eventType != 1) {
                if (eventType == 2 && "item".equals(xmlresourceparser.getName())) {
                    readItemAttributes();
                } else if (eventType == 3 && "item".equals(xmlresourceparser.getName()) && currentItem != null) {
                    items.add(currentItem);
                    // Cleared so the next item start tag builds a new object.
                    currentItem = null;
                }
                eventType = xmlresourceparser.next();
            }
            return items;
        } catch (XmlPullParserException | IOException exception) {
            exception.printStackTrace();
            // Errors are printed and rethrown unchecked, so the caller gets no partial list.
            throw new ParseFailureException();
        } finally {
            xmlresourceparser.close();
        }
    }

    /**
     * xmlId is the id of the XML resource to parse.
     */
    XmlItemParser(Context context, int xmlId) {
        this.context = context;
        // Opened here and closed by readItems.
        parser = context.getResources().getXml(xmlId);
        items = new ArrayList();
    }
}
