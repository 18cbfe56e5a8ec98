/*
 * Adapts a transform into a FlowCollector: each emitted value runs the transform with the
 * downstream collector as receiver.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class TransformCollector(
    val transform: suspend FlowCollector<Any?>.(Any?) -> Unit,
    val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    /**
     * Runs the same transform call as emit.
     */
    suspend fun forward(value: Any?) {
        transform(
            collector,
            value
        )
    }

    override suspend fun emit(value: Any?) {
        transform(
            collector,
            value
        )
    }
}
