/*
 * Groups fixed values as companion constants: rotation angles in degrees, server request paths,
 * and negative client-side error codes.
 */
package com.galravan.beauty

class Constants {
    /**
     * The four allowed values are the quarter-turn multiples from 0 to 270.
     */
    interface RotationDegree {
        companion object {
            const val Degree0 = 0
            const val Degree90 = 90
            const val Degree180 = 180
            const val Degree270 = 270
        }
    }

    interface NetAction {
        companion object {
            const val Authentication = "/app/licence/get"
            const val FilterResource = "/app/filter/resource"
        }
    }

    interface ClientErrorCode {
        companion object {
            const val CVDownloadError = -1001
            const val AuthError = -1002
            const val AuthDecodeError = -1003
            const val DestroyThreadError = -1004
            const val RenderError = -1005
            /**
             * CosmosBeautySDK.requestAuthentication reports this code, with its own message, when
             * no network is available.
             */
            const val NoNetError = -1006
            const val Expired = -1007
            const val NoBeautyAuth = -1008
        }
    }
}
