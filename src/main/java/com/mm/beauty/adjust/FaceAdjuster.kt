/*
 * Holds the eye and cheek strengths that a beauty module passes on.
 */
package com.mm.beauty.adjust

import com.mm.beauty.listener.FaceAdjustController

class FaceAdjuster : FaceAdjustController {
    var eyeStrength = 0f
    var cheekStrength = 0f
}
