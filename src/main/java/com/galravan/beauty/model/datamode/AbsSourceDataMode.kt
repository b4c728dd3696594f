package com.galravan.beauty.model.datamode

/**
 * The caller hands in its own source data mode.
 */
abstract class AbsSourceDataMode
