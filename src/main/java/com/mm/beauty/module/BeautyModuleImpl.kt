/*
 * Combines a beauty filter with a module. setValue forwards named strengths to the filter and
 * mirrors cheek and eye strengths into a face adjuster once one is set. dispatch either renders
 * through the parent or forwards the input unchanged to downstream targets.
 */
package com.mm.beauty.module

import com.galravan.beauty.module.beauty.IBeautyModule
import com.galravan.beauty.module.beauty.SimpleBeautyType
import com.mm.beauty.adjust.FaceAdjuster
import com.mm.beauty.basic.FilterChain
import com.mm.beauty.effect.BeautyFilter
import com.mm.beauty.face.FaceShapeType
import com.mm.beauty.listener.FaceAdjustController
import com.mm.beauty.listener.ModuleListener
import com.mm.beauty.operator.FilterChainModifyOperator
import com.mm.beauty.output.TextureOutput
import com.mm.beauty.sdk.SdkConfig
import com.mm.mmutil.app.AppContext

/**
 * IBeautyModule的实现.
 *
 */
class BeautyModuleImpl : BeautyFilter(AppContext.getContext()), IBeautyModule, ModuleListener {
    override fun setValue(type: SimpleBeautyType, value: Float) {
        when (type) {
            // Only these two types reach the controller, and a controller that is not a
            // FaceAdjuster makes the cast throw. Every type still goes to setBeautyValue.
            SimpleBeautyType.CHEEK_THINNESS -> if (faceAdjustController != null) (faceAdjustController as FaceAdjuster).cheekStrength =
                value
            SimpleBeautyType.EYE_ENLARGING -> if (faceAdjustController != null) (faceAdjustController as FaceAdjuster).eyeStrength =
                value
            else -> {}
        }
        setBeautyValue(type.type, value)
    }

    override fun setValue(type: FaceShapeType, value: Float) {
        setBeautyValue(type.key, value)
    }

    override fun innerChainAdd(filterChainModifyOperator: FilterChainModifyOperator) {
        (filterChainModifyOperator as FilterChain).addFilter(this)
    }

    override fun innerChainRemove(filterChainModifyOperator: FilterChainModifyOperator) {
        (filterChainModifyOperator as FilterChain).removeFilter(this)
    }

    private var faceAdjustController: FaceAdjustController? = null
    /**
     * Until this is called, cheek and eye strengths reach only setBeautyValue.
     */
    fun setFaceAdjustController(cvFaceAdjustController: FaceAdjustController) {
        faceAdjustController = cvFaceAdjustController
    }

    override fun dispatch(faceCount: Int, faceBeautyInfo: TextureOutput?, force: Boolean) {
        // Without a config source the flag is false, so the pass-through branch runs. A
        // non-Boolean value from the source throws on the cast.
        val isLogEnable: Boolean =
            if (SdkConfig.getConfigSource() != null) SdkConfig.getConfigSource()!!.getLogEnabled("mm_inner_beau") as Boolean else false
        if (isLogEnable) {
            super.dispatch(faceCount, faceBeautyInfo, force)
        } else {
            if (faceBeautyInfo == null) {
                return
            }
            // 未开启内部美颜时，直接把输入传给下游
            setWidth(faceBeautyInfo.width)
            setHeight(faceBeautyInfo.height)
            // Targets are iterated while holding lockObject.
            synchronized(lockObject) {
                for (chain in targets) {
                    // Passes the input itself, so the next filter gets the input's texture.
                    chain.dispatch(faceCount, faceBeautyInfo, force)
                }
            }
        }
    }

    init {
        // The level is set only if renderOptions is non-null during construction.
        renderOptions?.level = 10
    }
}
