/*
 * Implements the h_2 callbacks of SubsamplingScaleImageView with bodies that do nothing.
 */
package imageevent

import cc.shinichi.library.view.subsampling.SubsamplingScaleImageView

class ImageEventAdapter : SubsamplingScaleImageView.h_2 {
    override fun a(e: Exception) {}

    override fun b() {

    }

    override fun c() {

    }

    override fun d(e: Exception) {

    }

    override fun f(e: Exception) {

    }

}
