/*
 * Converts an Android bitmap, or an image file decoded into one, into printer command bytes using
 * BitmapRasterizer.writeRaster8 rather than writeRaster24. The inherited buffer field is cleared
 * first, set only when rasterizing succeeds, and then returned, so the result is null after any
 * failure. Failures set TErrCode's last-error code: 16386 for a missing file, 16385 for a failed
 * decode and 16387 for failed rasterizing.
 */
package com.dorvinix.printerlib.command;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.BitmapRasterizer;
import com.dorvinix.printerlib.util.FileUtil;

import java.io.ByteArrayOutputStream;

public class BitmapIfEncoder extends PrinterCommandBase
{

	/***********************************************************************************
     * 将图片转换为打印指令字节数组
     *
     *	参数：
	 *		bitmap: 要转换的图片
     *
     *	返回：成功返回字节数组，失败返回null
     **********************************************************************************/
	@Override
	public byte[] bitmapToBytes(Bitmap bitmap)
	{
		// Cleared up front so stale bytes from an earlier call are never returned.
		buffer = null;

		// 位图光栅化
		BitmapRasterizer rasterizer = new BitmapRasterizer(bitmap);

		// 生成要传送的内存数据
		ByteArrayOutputStream transBuff = new ByteArrayOutputStream();

		int result = 0;
		try {
			result = rasterizer.writeRaster8(transBuff);
		} catch (Exception e) {
			// 位图光栅化失败
			TErrCode.setLastErrorCode(16387);
			return null;
		}

		// Success means a return value of exactly 1; any other result sets 16387 and returns null.
		if ( result == 1 ) {
			buffer = transBuff.toByteArray();
		} else {
			// 位图光栅化失败
			TErrCode.setLastErrorCode(16387);
		}

		return buffer;
	}
	
	/***********************************************************************************
     * 将图片转换为打印指令字节数组
     *
     *	参数：
     *		imageFileName：要转换的图片名
     *
     *	返回：成功返回字节数组，失败返回null
     **********************************************************************************/
	@Override
	public byte[] stringToBytes(String imageFileName)
	{
		buffer = null;

		// Checking existence first keeps the missing-file code separate from the decode-failure
		// code.
		if ( !FileUtil.fileExists(imageFileName) ) {
			TErrCode.setLastErrorCode(16386);
			return null;
		}

		// 把图片读入到内存中
		Bitmap bm = null;

		try {
			bm = BitmapFactory.decodeFile(imageFileName);
		} catch (Exception e) {
			TErrCode.setLastErrorCode(16385);
			return null;
		}

		// decodeFile can return null without throwing, so null is treated the same as a caught
		// exception.
		if ( bm == null ) {
			TErrCode.setLastErrorCode(16385);
			return null;
		}

		// 位图光栅化
		BitmapRasterizer rasterizer = new BitmapRasterizer(bm);

		// 生成要传送的内存数据
		ByteArrayOutputStream transBuff = new ByteArrayOutputStream();

		int result = 0;
		try {
			result = rasterizer.writeRaster8(transBuff);
		} catch (Exception e) {
			// 位图光栅化失败
			TErrCode.setLastErrorCode(16387);
			return null;
		}

		if ( result == 1 ) {
			buffer = transBuff.toByteArray();
		} else {
			// 位图光栅化失败
			TErrCode.setLastErrorCode(16387);
		}

		return buffer;
	}

	// 构造函数
	public BitmapIfEncoder(VAR.TransType transType, String logName)
	{
		super(transType, logName);
	}

	@Override
	public void finalize() throws Throwable {
		super.finalize();

	}

}
