package l3

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** One shared value that collectors follow. */
class v_2(initial: Any?) {
    private val state = MutableStateFlow(initial)

    fun e(): Any? = state.value

    fun f(expect: Any?, update: Any?): Boolean = state.compareAndSet(expect, update)

    /** Hands every new value to the collector until the caller is cancelled. */
    suspend fun b(collector: FlowCollector<Any?>) {
        state.collect(collector)
    }
}
