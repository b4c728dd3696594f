/*
 * Carries the detected face count into a frame's dispatch.
 */
package com.mm.beauty.cv

class CvResult(val faceCount: Int)
