/*
 * Starts system print jobs for five document kinds from a given stream. Each function follows the
 * same steps and differs only in the job name. It reads the default media size from the session's
 * print config, builds colour print attributes with it, wraps the stream in a PdfStreamAdapter and
 * hands both to PrintManager.print. The adapter's scaleToFit flag is false only when the size is
 * ISO A4, and PdfStreamAdapter.onLayout accepts a layout only when that flag is true.
 */
package app.print3

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager

import com.cydatra.cxm.caixm.base.bean.SessionManager

import java.io.InputStream

object ReceiptPrinter {

    /**
     * 打印收筐
     */
    fun printFirstDocument(context: Context, inputStream: InputStream) {
        // 获取打印服务
        val printManager = context
            .getSystemService(Context.PRINT_SERVICE) as PrintManager

        val jobName = "打印收筐"
        val printConfig = SessionManager.getInstance().printConfig
        // This is the same config value that PaperSizeLabels turns into a label.
        val size = printConfig.a4DefaultPrintSize

        // 创建打印参数
        val printAttrs = PrintAttributes.Builder()
            .setMediaSize(size)
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .build()

        // 开始创建打印任务
        val pda = PdfStreamAdapter(
            inputStream,
            size != PrintAttributes.MediaSize.ISO_A4
        )
        // print starts the system print flow, which later calls onLayout and then onWrite. The
        // stream is read and closed in onWrite, so the caller must not close or reuse it after
        // this call.
        printManager.print(jobName, pda, printAttrs)
    }

    /**
     * 打印预结单
     */
    fun printSecondDocument(context: Context, inputStream: InputStream) {
        // 获取打印服务
        val printManager = context
            .getSystemService(Context.PRINT_SERVICE) as PrintManager

        val jobName = "打印预结单"
        val printConfig = SessionManager.getInstance().printConfig
        val size = printConfig.a4DefaultPrintSize

        // 创建打印参数
        val printAttrs = PrintAttributes.Builder()
            .setMediaSize(size)
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .build()

        // 开始创建打印任务
        val pda = PdfStreamAdapter(
            inputStream,
            size != PrintAttributes.MediaSize.ISO_A4
        )
        // Same flow as printFirstDocument; only the job name differs.
        printManager.print(jobName, pda, printAttrs)
    }

    /**
     * 打印码单
     */
    fun printThirdDocument(context: Context, inputStream: InputStream) {
        // 获取打印服务
        val printManager = context
            .getSystemService(Context.PRINT_SERVICE) as PrintManager

        val jobName = "打印码单"
        val printConfig = SessionManager.getInstance().printConfig
        val size = printConfig.a4DefaultPrintSize

        // 创建打印参数
        val printAttrs = PrintAttributes.Builder()
            .setMediaSize(size)
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .build()

        // 开始创建打印任务
        val pda = PdfStreamAdapter(
            inputStream,
            size != PrintAttributes.MediaSize.ISO_A4
        )
        // Same flow as printFirstDocument; only the job name differs.
        printManager.print(jobName, pda, printAttrs)
    }

    /**
     * 打印单据
     */
    fun printFourthDocument(context: Context, inputStream: InputStream) {
        // 获取打印服务
        val printManager = context
            .getSystemService(Context.PRINT_SERVICE) as PrintManager

        val jobName = "打印单据"
        val printConfig = SessionManager.getInstance().printConfig
        val size = printConfig.a4DefaultPrintSize

        // 创建打印参数
        val printAttrs = PrintAttributes.Builder()
            .setMediaSize(size)
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .build()

        // 开始创建打印任务
        val pda = PdfStreamAdapter(
            inputStream,
            size != PrintAttributes.MediaSize.ISO_A4
        )
        // Same flow as printFirstDocument; only the job name differs.
        printManager.print(jobName, pda, printAttrs)
    }

    /**
     * 还款凭证打印
     */
    fun printFifthDocument(context: Context, inputStream: InputStream) {
        // 获取打印服务
        val printManager = context
            .getSystemService(Context.PRINT_SERVICE) as PrintManager

        val jobName = "还款凭证打印"
        val printConfig = SessionManager.getInstance().printConfig
        val size = printConfig.a4DefaultPrintSize

        // 创建打印参数
        val printAttrs = PrintAttributes.Builder()
            .setMediaSize(size)
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .build()

        // 开始创建打印任务
        val pda = PdfStreamAdapter(
            inputStream,
            size != PrintAttributes.MediaSize.ISO_A4
        )
        // Same flow as printFirstDocument; only the job name differs.
        printManager.print(jobName, pda, printAttrs)
    }

}
