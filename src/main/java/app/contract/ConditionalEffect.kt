package app.contract

import app.internal.ContractsDsl
import kotlin.contracts.ExperimentalContracts

/**
 * Marker interface for the effect returned by [ContractEffect.implies].
 */
@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
public interface ConditionalEffect : ContractDescription
