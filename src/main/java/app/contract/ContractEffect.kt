package app.contract

import app.internal.ContractsDsl
import kotlin.contracts.ExperimentalContracts

/**
 * Effect that can be combined with a condition through [implies].
 */
@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
public interface ContractEffect : ContractDescription {
    /**
     * Returns a [ConditionalEffect] that represents "[this] implies booleanExpression".
     */
    @ExperimentalContracts
    @ContractsDsl
    public infix fun implies(booleanExpression: Boolean): ConditionalEffect
}
