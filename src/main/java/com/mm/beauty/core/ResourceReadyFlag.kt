/*
 * A process-wide readiness flag shared by every preparation call.
 */
package com.mm.beauty.core

object ResourceReadyFlag {
    /**
     * null until a preparation succeeds.
     */
    var ready: Boolean? = null
}
