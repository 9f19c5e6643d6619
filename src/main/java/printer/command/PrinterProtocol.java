/*
 * Sends printer commands over a Connection and reads its replies. Each send method builds bytes
 * with PrinterCommands and passes them to sendBytes, which checks the connection through
 * checkOperator and turns the write result into 1, 0 or -1. Text content is encoded with the
 * charset field, while the command text around it is encoded by PrinterCommands.toBytes with the
 * platform default charset. queryStatus first drains pending input, then writes a fixed query and
 * maps one reply byte to a status code.
 */
package printer.command;

import printer.logging.Logger;
import bluetooth2.Connection;

import java.io.Serializable;

public class PrinterProtocol implements Serializable {

    public Connection baseOperator;
    /**
     * Read through getCharset by getContentBytes for text content only; barcode content and
     * command keywords are encoded by PrinterCommands.toBytes instead.
     */
    public String charset = "GBK";
    public String deviceName;

    public PrinterProtocol(Connection baseOperator, String deviceName) {
        this.baseOperator = baseOperator;
        this.deviceName = deviceName;

    }

    /**
     * 检测操作者
     */
    public final boolean checkOperator() {
        // Every send and read path checks here first, so a null connection gives -1 from sendBytes
        // and null from readResponse rather than an exception.
        if (this.baseOperator == null) {
            Logger.log("mBaseOperator == null");
            return false;
        }
        return true;
    }

    /**
     * 转换成字节
     */
    public final byte[] getContentBytes(String content) {
        try {
            // On failure, such as an unsupported charset or null content, the error is logged and
            // null is returned.
            return content.getBytes(getCharset());
        } catch (Exception e) {
            Logger.log("getContentBytes error ->" + e.getMessage());
        }
        return null;
    }

    /**
     * 发送条形码
     *
     * @param x       条码的左上角处x坐标
     * @param y       条码的左上角处y坐标
     * @param height  条形码高度
     * @param content 内容
     */
    public int sendBarcode(String x, String y, String height, String content) {
        byte[] bytes = PrinterCommands.buildBarcodeCommand(x, y, height, content);
        return sendBytes(bytes);
    }

    /**
     * 是否要加粗打印
     */
    public int sendBold(int bold) {
        return sendBytes(PrinterCommands.buildBoldCommand(bold));
    }

    /**
     * Reads with a delay of 50 until a read comes back empty, discarding stale bytes so the status
     * reply read later is not mixed with older data. A null read makes the length access throw,
     * which queryStatus turns into -1.
     */
    public void drain() throws Exception {
        while (this.readResponse(50).length > 0) ;
    }

    /**
     * 清除打印缓冲区
     */
    public int sendClear() {
        return sendBytes(PrinterCommands.buildClearCommand());
    }

    /**
     * 获取字节编码
     */
    public String getCharset() {
        return charset;
    }

    /**
     * 检查打印机状态
     *
     * @return 1--缺纸，2--开盖，3--切刀错误，4--打印头打开，0--正常，-1--断开连接或异常，-2--没有读取到数据
     */
    public int queryStatus() {
        try {
            drain();
            // Only -1 (no connection) stops here; a failed write (0) still goes on to wait for a
            // reply.
            int sendStatus = sendBytes(new byte[]{0x1B, 0x21, 0x3F, 0x0D, 0x0A});
            if (sendStatus == -1) {
                return -1;
            }
            // The reply gets a longer delay of 2000; a null or empty reply maps to -2.
            byte[] value = readResponse(2000);
            if (value == null || value.length == 0) {
                return -2;
            }
            int len = value.length;
            int valueIndex = 0;
            // A 6-byte reply has its status in byte 4; a reply of any other length uses byte 0.
            valueIndex = (len == 6) ? 4 : 0;

            byte status = value[valueIndex];
            // Bits are tested in a fixed order and the first match wins, so a byte with both 0x01
            // and 0x04 set, such as 0x05, reports 1, not 2.
            if ((status & 0x01) == 1) {
                return 1;
            }

            if ((status & 0x04) == 4) {
                return 2;
            }

            if ((status & 0x80) == 128) {
                return 3;
            }

            if ((status & 0x20) == 32) {
                return 4;
            }

            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public boolean isConnected() {
        if (baseOperator != null) {
            return baseOperator.close();
        }
        return false;
    }

    /**
     * 发送打印命令
     *
     * @param printNumber  打印数量
     */
    public int sendPrint(String printNumber, String printCashTak) {
        byte[] bytes = PrinterCommands.buildPrintCommand(printNumber, printCashTak);
        return sendBytes(bytes);
    }

    /**
     * 发送打印的纸张大小
     *
     * @param height 单位mm
     */
    public int sendSize(String width, String height) {
        byte[] bytes = PrinterCommands.buildSizeCommand(width, height);
        return sendBytes(bytes);
    }

    /**
     * 发送文字，字库为"0"或"9"时字号换算为点数
     */
    public int printText(String startX, String startY, String font, String rotation, int size, int lineSpacing, String content) throws Exception {

        // For fonts "0" and "9", levels 1 to 7 become 16, 24, 32 and so on up to 64 (8 plus 8
        // times the level); other fonts keep the level unchanged. Any level outside 1 to 7 becomes
        // 1 for every font, so level 9 with font "0" gives 1, not 72. A null font throws here for
        // levels 1 to 7.
        if (size == 1) {
            if (font.equals("0") || font.equals("9")) {
                size = 16;
            } else {
                size = 1;
            }
        } else if (size == 2) {
            if (font.equals("0") || font.equals("9")) {
                size = 24;
            } else {
                size = 2;
            }
        } else if (size == 3) {
            if (font.equals("0") || font.equals("9")) {
                size = 32;
            } else {
                size = 3;
            }
        } else if (size == 4) {
            if (font.equals("0") || font.equals("9")) {
                size = 40;
            } else {
                size = 4;
            }
        } else if (size == 5) {
            if (font.equals("0") || font.equals("9")) {
                size = 48;
            } else {
                size = 5;
            }
        } else if (size == 6) {
            if (font.equals("0") || font.equals("9")) {
                size = 56;
            } else {
                size = 6;
            }
        } else if (size == 7) {
            if (font.equals("0") || font.equals("9")) {
                size = 64;
            } else {
                size = 7;
            }
        } else {
            size = 1;//默认值
        }

        // One value feeds both the X and Y multiplication, so text scales evenly; level 3 with
        // font "0" sends "32","32".
        return sendText(startX, startY, font, rotation, size + "", size + "", lineSpacing, content);

    }

    /**
     * 发送文字
     *
     * @param startX           打印开始坐标X
     * @param startY           打印开始坐标Y
     * @param font             字库TSS24.BF2   TST16.BF2
     * @param rotation         旋转角度，值范围 0～3(旋转角度) 0:0度 1:90度 2:180度 3:270度
     * @param xMultiplication  X方向放大
     * @param yMultiplication  Y方向放大
     * @param lineSpacing      每一行文字的间距
     * @param content          内容
     */
    public int sendText(String startX, String startY, String font, String rotation, String xMultiplication, String yMultiplication, int lineSpacing, String content) {
        // Only the content goes through getContentBytes and the configured charset; the framing
        // around it is encoded separately.
        byte[] bytes = PrinterCommands.buildTextCommand(startX, startY, font, rotation, xMultiplication, yMultiplication, lineSpacing, this.getContentBytes(content));
        return sendBytes(bytes);
    }

    /**
     * 读取返回数据
     */
    public byte[] readResponse(long delay) {
        // Null comes back both with no connection and when the read throws, since the exception is
        // swallowed, so callers cannot tell the two apart.
        byte[] val = null;
        try {
            if (checkOperator()) {
                return this.baseOperator.read(delay);
            }
        } catch (Exception e) {
        }
        return val;
    }

    /**
     * 发送字节
     *
     * @return 1--发送成功，-1--操作者为空，0--发送失败
     */
    public int sendBytes(byte[] bytes) {
        if (!checkOperator()) {
            return -1;
        }

        // Returns 1 or 0 straight from the connection's write result; null bytes from a failed
        // build are passed to write as they are.
        if (this.baseOperator.write(bytes)) {
            return 1;
        } else {
            return 0;
        }
    }

}
