/*
 * Links a fixed pipeline in which a header texture input feeds a root group holding a default
 * filter, and that group feeds an end filter. renderFrame pushes each texture, with its parameters
 * and CV result, into the header.
 */
package com.mm.beauty.facade

import com.galravan.beauty.model.MMRenderFrameParams
import com.mm.beauty.basic.ModuleRootGroupFilter
import com.mm.beauty.basic.ModulesEndFilter
import com.mm.beauty.cv.CvResult
import com.mm.beauty.effect.DefaultFilter
import com.mm.beauty.input.HeaderTextureInputFilter

class BeautyModuleHub {
    private val rootGroupLazy = lazy { ModuleRootGroupFilter(listOf(DefaultFilter())) }
    private val headerTextureLazy = lazy { HeaderTextureInputFilter() }
    private val modulesEndLazy = lazy { ModulesEndFilter() }

    /**
     * Wiring in init forces all three lazy filters to be created during construction, in the order
     * input, then group, then end.
     */
    init {
        headerTextureLazy.value.addTarget(getRootGroup())
        getRootGroup().addTarget(modulesEndLazy.value)
    }

    fun getRootGroup(): ModuleRootGroupFilter {
        return rootGroupLazy.value
    }

    fun getModulesEnd(): ModulesEndFilter {
        return modulesEndLazy.value
    }

    fun renderFrame(textureId: Int, renderFrameParams: MMRenderFrameParams, cvResult: CvResult) {
        headerTextureLazy.value.inputFrame(textureId, renderFrameParams, cvResult)
    }
}
