/*
 * One helper that turns a JVM system property into a Boolean, with a fallback.
 */
package app.dispatch

/**
 * Reads a boolean system property ("true"/"false"); an absent or unreadable property gives
 * defaultValue.
 */
internal fun systemProp(propertyName: String, defaultValue: Boolean): Boolean {
    val value = try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    }
    // The parsing is strict: only exactly "true" or "false" count, so "TRUE" or "1" falls back to
    // defaultValue.
    return value?.toBooleanStrictOrNull() ?: defaultValue
}
