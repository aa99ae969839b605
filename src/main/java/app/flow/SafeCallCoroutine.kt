package app.flow

import i2.cON_2
import i2.coN_2
import i2.nUL_2

/**
 * Hands the collector exactly one outcome: the block's result, or the thrown exception when it
 * fails.
 */
suspend fun safeCallCoroutine( input: nUL_2, collector: coN_2, block: suspend (nUL_2) -> Any? ) {
    val result = try { block( input )
    }
    // A failed block completes the collector with its exception instead of a value.
    catch ( ex: Throwable ) { collector.protected_( cON_2( false, ex ) ); return }
    collector.protected_( result )
}
