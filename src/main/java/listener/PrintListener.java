package listener;

/**
 * 打印过程监听，由 PrinterSdk.setOnPrintListener 交给打印端口
 */
public interface PrintListener {
}
