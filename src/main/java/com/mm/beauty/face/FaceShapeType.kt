/*
 * Lists the face-shape adjustments. Each adjustment has a string key, and
 * BeautyModuleImpl.setValue passes that key rather than the enum to setBeautyValue.
 */
package com.mm.beauty.face

/**
 *
 * @Description face shape type
 */
enum class FaceShapeType(val key: String) {

    JAW_SHAPE("jaw_shape"), FACE_WIDTH("face_width"), CHIN_LENGTH("chin_length"), FOREHEAD("forehead"), SHORTEN_FACE("shorten_face"),
    EYE_TILT("eye_tilt"), EYE_DISTANCE("eye_distance"), NOSE_LIFT("nose_lift"), NOSE_SIZE("nose_size"), NOSE_WIDTH("nose_width"),
    NOSE_RIDGE_WIDTH("nose_ridge_width"), NOSE_TIP_SIZE("nose_tip_size"), LIP_THICKNESS("lip_thickness"), MOUTH_SIZE("mouth_size"),
    EYE_HEIGHT("eye_height")


}
