/*
 * Holds whether the scale is enabled, off by default, and its ScaleSetting, which starts as a new
 * default instance.
 */
package scale

import com.cydatra.cxm.caixm.base.bean.scale.ScaleSetting

class ScaleState {
    var enable: Boolean = false
    var scaleSetting: ScaleSetting = ScaleSetting()
}
