package printer.command;

import util.ByteUtils;

/**
 * Builds printer command lines as bytes. Every command ends with "\r\n".
 */
public class PrinterCommands {

	/**
	 * 清除打印缓冲区
	 */
	 public static byte[] buildClearCommand() {
		 return toBytes("CLS \r\n");
	 }
	 
	 /**
	  * 打印条形码命令
	  * @param x        条码的左上角处x坐标
	  * @param y        条码的左上角处y坐标
	  * @param height   条形码高度
	  * @param content 	内容
	  */
	 public static byte[] buildBarcodeCommand(String x,String y,String height,String content){
	    	return toBytes("BAR "+
	    				x+","
	    	    		+y+","
	    				+height+","
	    				+content+"\r\n");
	    }
	 
	 /**
	  * 打印文字命令
	  * @param x 打印开始坐标X
	  * @param y 打印开始坐标Y
	  * @param font   字库TSS24.BF2   TST16.BF2
	  * @param rotation    旋转角度，值范围0～3(旋转角度)   0:0度  1:90度 2:180度 3:270度
	  * @param xMul X方向放大
	  * @param yMul Y方向放大
	  * @param lineNumber 每一行文字的间距
	  * @param contentBytes 内容
	  */
	 public static byte[] buildTextCommand(String x, String y,
	                                       String font, String rotation,
	                                       String xMul, String yMul,
	                                       int lineNumber, byte[] contentBytes) {
	        // Content goes between double quotes. It arrives already encoded, so the caller
	        // decides its charset, while the header uses the platform default charset.
	        byte[] xyCommand = PrinterCommands.toBytes("TEXT "+
	        		x+","+
	        		y+","+
	                "\""+font+"\","+
	                rotation+","+
	                xMul+","+
	                yMul+","+
	                lineNumber+",\"");
	        byte[] endCommand = PrinterCommands.toBytes("\"\r\n");
		 return ByteUtils.concat(xyCommand,contentBytes,endCommand);
	 }
	 
	 
	 /**
	  * 设置是否加粗打印命令
	  * @param bold     模式是否加粗 0：常规， 1：加粗
	  */
	 public static byte[] buildBoldCommand(int bold) {
		 return toBytes("BOLD "+bold+"\r\n");
	 }
	 
	
	 /**
	  * 打印命令
	  * @param printNumber 打印数量
	  */
	 public static byte[] buildPrintCommand(String printNumber,String printCashTak) {
		 return toBytes("PRINT "+printNumber+","+printCashTak+"\r\n");
	 }

	/**
	 * Uses the platform default charset and not the protocol's charset.
	 */
	public static byte[] toBytes(String str) {
    	try {
    		return str.getBytes();
		} catch (Exception e) {
		}
    	return null;
    }

	/**
	 * 打印纸张的大小命令
	 * @param height  单位mm
	 */
	public static byte[] buildSizeCommand(String width,String height)
	{
		// "mm" is appended to both values, so pass bare numbers. For example, width "40" and
		// height "30" give "SIZE 40mm,30mm\r\n".
		return  PrinterCommands.toBytes("SIZE "+width+"mm,"+height+"mm\r\n");
	}
}
