package V0

import kotlinx.coroutines.flow.FlowCollector

fun interface C_2 : FlowCollector<Any?>
