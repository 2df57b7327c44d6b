/*
 * Reads the root element of an XML manifest into c_2, which holds the uri, the root's name and its
 * attributes. The parser must still be at or before the root start tag when e is called.
 */
package b0

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/** The parsed manifest: its uri, the root element's name and attributes. */
data class c_2(val a: String, val b: String, val c: Map<String, String>)

/** Parses a manifest loaded from uri. */
class h_2(private val uri: String) {
    fun e(parser: XmlPullParser): c_2 {
        var event = parser.eventType
        // Skips the prolog, comments and whitespace. A document that ends before any element
        // throws an exception naming the uri.
        while (event != XmlPullParser.START_TAG) {
            if (event == XmlPullParser.END_DOCUMENT) throw XmlPullParserException("No element in $uri")
            event = parser.next()
        }
        // Reads the attributes while the parser still sits on the start tag, since their values
        // are only available there.
        val attributes = (0 until parser.attributeCount).associate { parser.getAttributeName(it) to parser.getAttributeValue(it) }
        val manifest = c_2(uri, parser.name, attributes)
        // Reads to the end of the document so that malformed content after the root, such as a
        // mismatched end tag, still raises an XmlPullParserException.
        while (event != XmlPullParser.END_DOCUMENT) event = parser.next()
        return manifest
    }
}
