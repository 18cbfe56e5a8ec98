package app.contract

import app.internal.ContractsDsl
import app.internal.InlineOnly
import kotlin.contracts.ExperimentalContracts

/**
 * Describes the effects of a function through [ContractBuilder].
 *
 * The builder is never invoked.
 */
@ExperimentalContracts
@ContractsDsl
@InlineOnly
@SinceKotlin("1.3")
public inline fun contract(builder: ContractBuilder.() -> Unit) {
}
