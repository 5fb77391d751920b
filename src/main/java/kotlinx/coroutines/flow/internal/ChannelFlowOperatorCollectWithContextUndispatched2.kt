package kotlinx.coroutines.flow.internal

/**
 * Exposes, under a new name, a call to h with the given collector.
 */
internal suspend fun ChannelFlowOperator<Any?, Any?>.collectWithContextUndispatched2(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) = h(collector)
