/*
 * Cuts a string into consecutive chunks of the given lengths and joins them with the separator.
 */
package util

object StringUtils {
    /**
     * Splits text into groups of the given lengths joined by separator, e.g. "13800001111" with
     * 3, 4, 4 and ' ' gives "138 0000 1111". Characters beyond the groups form one last group.
     */
    fun insertSeparator(text: String, groups: IntArray, separator: Char): String {
        val parts = arrayListOf<String>()
        var start = 0
        for (length in groups) {
            // Text shorter than the groups stops early without empty parts: "12345" with 3, 4, 4
            // gives "123 45". A group of length 0 adds an empty part, so two separators meet.
            if (start >= text.length) break
            val end = minOf(start + length, text.length)
            parts.add(text.substring(start, end))
            start = end
        }
        // Leftover text becomes one group: "1380000111122" with 3, 4, 4 gives "138 0000 1111 22";
        // an empty text gives "".
        if (start < text.length) parts.add(text.substring(start))
        return parts.joinToString(separator.toString())
    }
}
