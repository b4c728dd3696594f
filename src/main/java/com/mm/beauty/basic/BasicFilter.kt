// Stand-in for the GL renderer's filter, which isn't rebuilt: it draws nothing, takes the input's
// texture and size as its own output and hands itself on to every target.
package com.mm.beauty.basic

import com.mm.beauty.output.TextureOutput

open class BasicFilter : TextureOutput() {
    /**
     * Receivers of this filter's output; every access to the list holds lockObject.
     */
    protected val targets = mutableListOf<BasicFilter>()
    protected val lockObject = Any()

    fun addTarget(target: BasicFilter) = synchronized(lockObject) { targets.add(target) }

    fun removeTarget(target: BasicFilter) = synchronized(lockObject) { targets.remove(target) }

    open fun dispatch(faceCount: Int, input: TextureOutput?, force: Boolean) {
        // A null input changes nothing and reaches no target.
        if (input == null) return
        textureId = input.textureId
        setWidth(input.width)
        setHeight(input.height)
        synchronized(lockObject) {
            // Targets run in insertion order, depth-first on the calling thread, with faceCount
            // and force passed on unchanged.
            for (target in targets) target.dispatch(faceCount, this, force)
        }
    }
}
