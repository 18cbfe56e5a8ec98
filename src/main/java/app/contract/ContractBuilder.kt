package app.contract

import app.internal.ContractsDsl
import kotlin.contracts.ExperimentalContracts

/**
 * Receiver of the [contract] block, used to describe the effects of a function.
 */
@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
public interface ContractBuilder {
    /**
     * Only describes effects: contract() never invokes its builder, so these members are never
     * called at run time.
     */
    @ContractsDsl
    public fun returns(): ReturnsEffect

    @ContractsDsl
    public fun returnsValue(value: Any?): ReturnsEffect

    /**
     * @param kind specifies the number of invocations of the given lambda.
     */
    @ContractsDsl
    public fun <R> callsInPlace(lambda: Function<R>, kind: InvocationKind = InvocationKind.UNKNOWN): Effect

    @ContractsDsl
    public fun returnsNotNull(): ReturnsNotNullEffect
}
