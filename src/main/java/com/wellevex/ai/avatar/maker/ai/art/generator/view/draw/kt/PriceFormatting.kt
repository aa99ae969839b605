/*
 * Kotlin object holding the separator; @JvmField exposes it to Java as a plain static field.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.view.draw.kt

/**
 * Text placed between a price and its period label ("1.00" + separator + "week").
 */
object PriceFormatting {
    @JvmField
    val separator: String = "/"
}
