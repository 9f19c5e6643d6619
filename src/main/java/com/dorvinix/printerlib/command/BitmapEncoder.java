/*
 * Converts an Android bitmap, or an image file decoded into one, into printer command bytes by
 * running BitmapRasterizer.writeRaster24 into an in-memory stream. Each method resets the public
 * encodedBytes field, fills it only on success and returns it, so callers can use either the
 * return value or the field. Failures set TErrCode's last-error code and leave both null.
 */
package com.dorvinix.printerlib.command;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.util.BitmapRasterizer;
import com.dorvinix.printerlib.util.FileUtil;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder extends PrinterCommandBase
{

	/**
	 * Result of the most recent conversion call; it is null whenever that call failed at any step.
	 */
	public byte[] encodedBytes = null;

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
		// Reset first so a failure cannot return or expose the previous image's bytes.
		encodedBytes = null;

		// 位图光栅化
		BitmapRasterizer rasterizer = new BitmapRasterizer(bitmap);

		// 生成要传送的内存数据
		ByteArrayOutputStream transBuff = new ByteArrayOutputStream();

		int result = 0;
		try {
			result = rasterizer.writeRaster24(transBuff);
		} catch (Exception e) {
			// 位图光栅化失败
			TErrCode.setLastErrorCode(16387);
			return null;
		}

		// writeRaster24 must return exactly 1; any other value sets 16387 and returns the null
		// field.
		if ( result == 1 ) {
			encodedBytes = transBuff.toByteArray();
		} else {
			// 位图光栅化失败
			TErrCode.setLastErrorCode(16387);
		}

		return encodedBytes;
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
		encodedBytes = null;

		// A missing file is reported as 16386 before any decoding is attempted.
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
		// decodeFile signals an undecodable file by returning null, which gets the same code,
		// 16385, as a thrown exception.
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
			result = rasterizer.writeRaster24(transBuff);
		} catch (Exception e) {
			// 位图光栅化失败
			TErrCode.setLastErrorCode(16387);
			return null;
		}

		if ( result == 1 ) {
			encodedBytes = transBuff.toByteArray();
		} else {
			// 位图光栅化失败
			TErrCode.setLastErrorCode(16387);
		}

		return encodedBytes;
	}

	// 构造函数
	public BitmapEncoder(VAR.TransType transType, String logName)
	{
		super(transType, logName);
	}

	@Override
	public void finalize() throws Throwable {
		super.finalize();

	}

}
