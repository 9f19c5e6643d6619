package label

import com.cydatra.cxm.caixm.base.bean.label.LabelPrintSetting

/**
 * Holds whether label printing is enabled and the chosen label printer, like scale.ScaleState.
 */
class LabelPrintConfig {
    var enable: Boolean = false
    var labelPrintSetting: LabelPrintSetting = LabelPrintSetting()
}
