package app.contract

/**
 * Marks the contract description API as experimental: a user opts in or carries the mark.
 */
@RequiresOptIn
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalContracts
