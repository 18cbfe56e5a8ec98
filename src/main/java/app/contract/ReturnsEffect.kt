package app.contract

import app.internal.ContractsDsl
import kotlin.contracts.ExperimentalContracts

/**
 * Marker interface for the effect returned by [ContractBuilder.returns] and [ContractBuilder.returnsValue].
 */
@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
public interface ReturnsEffect : ContractEffect
