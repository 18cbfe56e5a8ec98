/*
 * Turns an HTML fragment into trimmed plain text.
 */
package app.util

import html.fromHtml

object HtmlUtils {
    /**
     * The text of an HTML fragment without tags and without the placeholders of embedded images,
     * e.g. for a share description.
     */
    fun toPlainText(html: String): String {
        // U+FFFC is the object replacement character left where an image span stood; trim runs
        // after it is removed.
        return fromHtml(html).toString().replace("\uFFFC", "").trim()
    }
}
