/*
 * Runs a suspending source and stores its result in a shared holder.
 */
package app.flow

import kotlin.jvm.internal.Ref

/**
 * If source throws, holder.element stays unchanged and the exception propagates.
 */
suspend fun awaitCoroutine( holder: Ref.ObjectRef<Any?>, source: suspend () -> Any? ) { holder.element = source() }
