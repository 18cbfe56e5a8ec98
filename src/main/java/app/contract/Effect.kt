package app.contract

import app.internal.ContractsDsl
import kotlin.contracts.ExperimentalContracts

/**
 * Effect returned by [ContractBuilder.callsInPlace].
 */
@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
public interface Effect : ContractDescription
