/*
 * Adds nothing to BasicFilter, so it passes frames on unchanged.
 */
package com.mm.beauty.effect

import com.mm.beauty.basic.BasicFilter

class DefaultFilter : BasicFilter()
