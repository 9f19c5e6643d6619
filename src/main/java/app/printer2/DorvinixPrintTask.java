/*
 * Prints stored image jobs on the needle printer and reports the outcome. canPrint requires both
 * the session config flag and the print manager's flag. execute loads every stored PrintTaskDB
 * record of the matching type, decodes each Base64 entry of its JSON data into a bitmap, scales it
 * to the printer width, prints it, and deletes the record only when all of its images printed. A
 * failed run sends a local error broadcast, and the boolean result tells PrintQueue whether to
 * requeue the task.
 */
package app.printer2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.printer.PrintTaskDB;
import com.cydatra.cxm.caixm.utils.BitmapUtils;
import com.cydatra.cxm.caixm.utils.LitePalManager;
import com.cydatra.cxm.caixm.utils.PrintManager2;

import java.util.List;

import app.cashier.api.CashierView;

import app.util2.Base64Utils;
import app.util2.JsonUtil2;

import pro.cn.com.common.log.LogUtil;

public class DorvinixPrintTask extends BasePrintTask {
    
    public static final String TAG = "d";
    
    @Override
    public boolean canPrint() {
        // If either flag is off, PrintQueue treats the task as failed, puts it back at the head
        // and stops the run.
        return SessionManager.getInstance().getConfig().isEnableNeedlePrinter() && PrintManager2.getInstance().isNeedlePrinterEnabled();
    }
    
    @Override
    public boolean execute() {
        boolean success = false;
        CashierView printer = PrintManager2.getInstance().getPrinter();
        // When the printer is not ready, nothing is printed or deleted, and the flow goes straight
        // to the error broadcast.
        boolean isOK = printer.isReady();
        LogUtil.d(TAG, "Dorvinix isOK: " + isOK);
        if (isOK) {
            // Prints every stored record of type dorvinix, not just one. The sleeps block the
            // calling thread for 3 s per image.
            List<PrintTaskDB> taskList = LitePalManager.Companion.getInstance().findAllRecords(PrintTaskDB.class);
            for (PrintTaskDB task : taskList) {
                if (!"dorvinix".equals(task.getPrintType())) {
                    continue;
                }
                // The data field is read as a JSON array of Base64 strings, one image per entry,
                // printed in list order.
                List<String> jsonList = JsonUtil2.fromJson(task.getData(), List.class);
                boolean taskOk = true;
                for (String jsonData : jsonList) {
                    byte[] byteArray = Base64Utils.decode(jsonData);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    // The cast truncates the resource dimension, which is in pixels, to a whole
                    // number.
                    int targetWidth = (int) BaseApplication.getInstance2().getResources().getDimension(R.dimen.dorvinix_printer_width);
                    // 图片宽度超出打印宽度时按比例缩放
                    if (bitmap.getWidth() - targetWidth > 3) {
                        // Only a width more than 3 pixels over is scaled. Example: target 576 and
                        // width 580 differ by 4, so the image is scaled by 576/580, about 0.993;
                        // width 579 differs by 3 and is printed as is.
                        bitmap = BitmapUtils.scaleBitmap(bitmap, 1f * targetWidth / bitmap.getWidth());
                    }
                    printer.getPermissions().setAlignment(1);
                    // success keeps only the result of the most recent printBitmap call, while
                    // taskOk tracks whether every image of the current record printed.
                    success = printer.getPermissions().printBitmap(bitmap);
                    taskOk = taskOk && success;
                    // Frees the pixel memory of the bitmap just printed, which is the scaled one
                    // when scaling happened.
                    if (null != bitmap && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    // 每张图片打印后等待3秒
                    SystemClock.sleep(3000);
                }
                // The record is deleted only when every image of it printed.
                if (taskOk) {
                    // A record left undeleted is read again and reprinted on the next execute,
                    // since every call loads all stored records.
                    task.delete();
                }
            }
        }
        // If the printer is not ready or no dorvinix record exists, success stays false and the
        // error broadcast is sent.
        if (success) {
            SessionManager.getInstance().setEnableShowPrinterErrorAfterPrintSuccess(true);
        } else {
            // The broadcast goes through LocalBroadcastManager, so it stays inside the app
            // process; the extra flag is set to false.
            Intent intent = new Intent("com.cydatra.cxm.caixm.app.perinter.error");
            intent.putExtra("BUNDLE_PRINTER_ERROR_BY_MANUAL", false);
            LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(intent);
        }
        // A false result makes PrintQueue reset this task and put it back at the front of the
        // queue.
        return success;
    }
}
