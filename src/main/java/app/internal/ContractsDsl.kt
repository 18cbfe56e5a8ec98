package app.internal

/**
 * Marks the declarations of the contract description language (app.contract).
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class ContractsDsl
