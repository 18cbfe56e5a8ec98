package app.contract

import app.internal.ContractsDsl
import kotlin.contracts.ExperimentalContracts

/**
 * Root interface of all contract effects.
 */
@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
public interface ContractDescription
