/*
 * Passes print-lifecycle and collected-data broadcasts from the print service on to the printer
 * SDK singleton. onReceive compares the intent action against five action strings. For a match it
 * calls goAsync and starts a new thread that logs, calls the matching PrinterSdk hook, and calls
 * endAidl only when the hook returns zero or more. A negative result is logged as a response
 * timeout and endAidl is skipped. Each worker thread calls pendingResult.finish() as its final
 * step, and no state is kept between broadcasts.
 */
package com.ixranix.sprt.yxz.printservice.client.receiver;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.List;

import app.log.BitmapUtils;
import app.log.FileLogger;
import app.log.Logger;
import com.printer.sdk.PrinterSdk;
import payload.BinaryPayload;

/*
 * Receives print-lifecycle and parser-data broadcasts from the print service and
 * hands them to the printer SDK on a background thread.
 */
public class PrintServiceBroadcastReceiver extends BroadcastReceiver{


    /**
     * onReceive runs on the app's main thread, so every SDK call is moved onto a worker thread.
     * The TargetApi level matches goAsync, which Android added in API 11.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onReceive(final Context context, Intent intent) {

        // The checks are separate ifs, not else-if, but the five action strings all differ, so at
        // most one branch runs for a given intent.
        if(intent.getAction().equals("com.sprt.yxz.printservice.service.PrinterService.start_print")){

            // goAsync has to be called inside onReceive, before it returns. The returned
            // PendingResult keeps the broadcast active until the worker thread calls finish().
            final PendingResult pendingResult=goAsync();

            new Thread(){
                @Override
                public void run() {
                    Logger.info("yxz", "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到一单数据开始发送过来的广播");
                    FileLogger.writeLog(context,"客户端 接收到一单数据开始发送过来的广播");

                    // The result decides the reply. For example, 0 or 2 leads to endAidl, while -1
                    // only logs a timeout and sends no endAidl.
                    int result=PrinterSdk.getPrinterInstance().doBeforePrint();
                    if(result>=0){
                        PrinterSdk.getPrinterInstance().endAidl();
                    }else{
                        Logger.info("yxz", "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 一单开始响应超时，不发送endAidl()");
                    }

                    Logger.info("yxz", "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 打印前操作处理完毕，AIDL服务端");

                    FileLogger.writeLog(context,"客户端 打印前操作处理完毕，AIDL服务端");

                    // finish() comes after the logging so the broadcast stays active until the
                    // worker's writes are done. Leaving it out would keep the broadcast pending.
                    pendingResult.finish();

                }
            }.start();
        }

        if(intent.getAction().equals("com.sprt.yxz.printservice.service.PrinterService.end_print")){

            final PendingResult pendingResult=goAsync();

            new Thread(){
                @Override
                public void run() {
                    Logger.info("yxz", "客户端 yxz at Client PrintServiceBrocastReceiver.java onReceive() 接收到一单数据处理结束发送过来的广播");
                    FileLogger.writeLog(context,"客户端 接收到一单数据处理结束发送过来的广播");

                    // This uses the same gating as the start branch, but the hook is doAfterPrint.
                    int result=PrinterSdk.getPrinterInstance().doAfterPrint();
                    if(result>=0){
                        PrinterSdk.getPrinterInstance().endAidl();
                    }else{
                        Logger.info("yxz", "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 一单结束响应超时，不发送endAidl()");
                    }

                    Logger.info("yxz", "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 一单打印后操作处理完毕，AIDL方式通知Service端");

                    FileLogger.writeLog(context,"客户端 一单打印后操作处理完毕，AIDL方式通知Service端");

                    pendingResult.finish();

                }
            }.start();
        }



        if(intent.getAction().equals("com.sprt.yxz.printservice.service.PrinterService.parser_data")){

            final PendingResult pendingResult=goAsync();

            new Thread(){
                @Override
                public void run() {
                    Logger.info("yxz", "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到服务端传来的包含采集数据的广播");
                    FileLogger.writeLog(context,"客户端 接收到服务端传来的包含采集数据的广播");

                    // getByteArrayExtra returns null when the extra is missing, and type falls
                    // back to 0 when it is absent. A null array is still handed to the SDK, and
                    // the null check below only changes what gets logged.
                    byte[] data=intent.getByteArrayExtra("parserData");
                    int type=intent.getIntExtra("type",0);

                    int result=PrinterSdk.getPrinterInstance().doOnReceiveParserdata(type,data);
                    if(result>=0){
                        PrinterSdk.getPrinterInstance().endAidl();
                    }else{
                        Logger.info("yxz", "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 一单采集数据响应超时，不发送endAidl()");
                    }

                    // The log is written after the SDK call. It records either the null case or
                    // the full array's length together with its hex dump.
                    if(data==null){
                        FileLogger.writeLog(context,"客户端 (USB口)采集到的数据长度：data 为空");
                    }else {
                        FileLogger.writeLog(context,"客户端 (USB口)采集到的数据长度：data.length:"+data.length+",data:"+ BitmapUtils.toHexString(data,data.length));
                    }

                    pendingResult.finish();

                }
            }.start();
        }


        if(intent.getAction().equals("com.sprt.yxz.printservice.service.PrinterService.parser_data2")){

            final PendingResult pendingResult=goAsync();

            new Thread(){
                @Override
                public void run() {
                    Logger.info("yxz", "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到服务端传来的包含采集数据的广播2");
                    FileLogger.writeLog(context,"客户端 接收到服务端传来的包含采集数据的广播2");

                    // This branch reads the same "parserData" key, but here it holds a
                    // Serializable BinaryPayload. Its chunk list goes to the List overload of
                    // doOnReceiveParserdata.
                    BinaryPayload payload=(BinaryPayload)intent.getSerializableExtra("parserData");
                    List<byte[]> data=payload.getChunks();
                    int type=intent.getIntExtra("type",0);

                    int result=PrinterSdk.getPrinterInstance().doOnReceiveParserdata(type,data);
                    if(result>=0){
                        PrinterSdk.getPrinterInstance().endAidl();
                    }else{
                        Logger.info("yxz", "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 一单采集数据响应超时，不发送endAidl()");
                    }

                    // Only a null chunk list is written to the file log; a non-null list is not
                    // logged.
                    if(data==null){
                        FileLogger.writeLog(context,"客户端 (USB口)采集到的数据长度：data 为空");
                    }
                    pendingResult.finish();
                }
            }.start();
        }


        if(intent.getAction().equals("com.sprt.yxz.printservice.service.PrinterService.parser_data3")){

            final PendingResult pendingResult=goAsync();

            new Thread(){
                @Override
                public void run() {
                    Logger.info("yxz", "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 接收到服务端传来的包含采集数据的广播3");
                    FileLogger.writeLog(context,"客户端 接收到服务端传来的包含采集数据的广播3");

                    // The payload is read from the "parserData2" key. The length extra defaults to
                    // 0 when absent and is passed together with the array to the three-argument
                    // overload.
                    BinaryPayload payload=(BinaryPayload)intent.getSerializableExtra("parserData2");
                    byte[] data=payload.getData();
                    int type=intent.getIntExtra("type",0);
                    int length=intent.getIntExtra("length",0);

                    int result=PrinterSdk.getPrinterInstance().doOnReceiveParserdata(type,data,length);
                    // The branches are written in the opposite order from the other actions, but
                    // the rule is the same: a negative result skips endAidl.
                    if (result < 0) {
                        Logger.info("yxz", "客户端 yxz at Client PrintServiceBroadcastReceiver.java onReceive() 一单采集数据响应超时，不发送endAidl()");
                    } else {
                        PrinterSdk.getPrinterInstance().endAidl();
                    }

                    if(data==null){
                        FileLogger.writeLog(context,"客户端 (USB口)采集到的数据长度：data 为空");
                    }
                    pendingResult.finish();
                }
            }.start();
        }

    }

}
