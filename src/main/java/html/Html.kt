/*
 * Converts an HTML string to a Spanned in legacy mode, which separates block elements with blank
 * lines.
 */
package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Renders simple HTML (font colours, line breaks) into styled text for a TextView.
 */
fun fromHtml(html: String): Spanned {
    return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
