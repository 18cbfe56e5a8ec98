/*
 * Calls block once with the receiver itself, unchanged.
 */
package util

/**
 * Hands this text to block, e.g. to add it as a row.
 */
fun String.handleText(block: (String) -> Unit) {
    block(this)
}
