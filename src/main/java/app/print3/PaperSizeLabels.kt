/*
 * Maps the print config's default paper size to a short label: A5 for ISO A5, A6 for ISO A6 or
 * PrintConstants.SIZE_4X6, and an empty string otherwise.
 */
package app.print3

import android.print.PrintAttributes

import com.cydatra.cxm.caixm.base.bean.PrintConstants
import com.cydatra.cxm.caixm.base.bean.SessionManager

/**
 * 当前默认打印纸张尺寸对应的标签（A4 及其他尺寸返回空串）
 */
object PaperSizeLabels {
     val paperSizeLabel: String
        get() {
            val config = SessionManager.getInstance().printConfig
            var paperSize = ""
            val defaultPaperSize = config.a4DefaultPrintSize
            // An empty result covers both A4 and any unmatched size, so callers cannot tell the
            // two apart from the label.
            if (defaultPaperSize != PrintAttributes.MediaSize.ISO_A4) {
                if (defaultPaperSize == PrintAttributes.MediaSize.ISO_A5) {
                    paperSize = "A5"
                } else if (defaultPaperSize == PrintAttributes.MediaSize.ISO_A6 ||
                    defaultPaperSize == PrintConstants.SIZE_4X6
                ) {
                    paperSize = "A6"
                }
            }
            return paperSize
        }
}
