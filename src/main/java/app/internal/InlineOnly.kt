package app.internal

/**
 * Marks an inline function that is only meant to be inlined at its call sites.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class InlineOnly
