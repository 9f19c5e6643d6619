/*
 * Builds signed requests for a cloud print service and turns its results into response objects.
 * printReceipt and queryPrinter first find the printer marked selected in the session, then call
 * buildRequest. buildRequest stamps the printer's client id, a timestamp in seconds, and a SHA-1
 * signature over the id, a purpose code, the timestamp and the printer key. parseResult and
 * parseConnectResult map a result's state and body to a status and message. The helper methods
 * return HttpResult objects with code "500" and a default or given message.
 */
package app.printer2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.DeviceInfo2;

import app.cashier.model.CloudPrintRequest;
import app.cashier.model.CloudPrintRequestBody;
import app.cashier.model.CloudPrintResponse;
import app.cashier.model.CloudPrintResult;
import app.cashier.model.PrintTarget;

import app.exception.PrintException;

import app.util2.Base64Utils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class PrinterApi {
    
    public static PrinterApi instance = new PrinterApi();
    
    /**
     * Returns the single shared instance created when the class loads.
     */
    public static PrinterApi getInstance() {
        return instance;
    }
    
    public HttpResult defaultNetworkError() {
        return networkError(null);
    }
    
    /**
     * TextUtils.isEmpty is true for both null and "", so either one falls back to the built-in
     * default text.
     */
    public HttpResult networkError(String message) {
        HttpResult result = new HttpResult();
        result.setCode("500");
        result.setMsg(TextUtils.isEmpty(message) ? "网络不稳定，请重试" : message);
        return result;
    }
    
    /**
     * Same shape as networkError, but with a different default text.
     */
    public HttpResult dataError(String message) {
        HttpResult result = new HttpResult();
        result.setCode("500");
        result.setMsg(TextUtils.isEmpty(message) ? "获取数据失败，请重试" : message);
        return result;
    }
    
    public CloudPrintRequest printReceipt(CloudPrintRequestBody content) throws PrintException {
        DeviceInfo2 defaultDevice = getDefaultPrinter();
        // getDefaultPrinter returns null when the user is not logged in, the printer list is
        // empty, or no printer is selected; all three cases throw here before any request is
        // built.
        if (defaultDevice == null) {
            throw new PrintException("未找到默认打印机.");
        }
        // The purpose code goes only into the signature; the content body is attached unchanged.
        return buildRequest("PJDY", defaultDevice, content);
    }
    
    public CloudPrintRequest queryPrinter(String taskId) throws PrintException {
        DeviceInfo2 defaultDevice = getDefaultPrinter();
        if (defaultDevice == null) {
            throw new PrintException("未找到默认打印机.");
        }
        // The query body names the target kind "printer" and carries the given task id as its pid.
        PrintTarget target = new PrintTarget();
        target.setKind("printer");
        target.setPid(taskId);
        return buildRequest("ZTCX", defaultDevice, target);
    }
    
    public final CloudPrintRequest buildRequest(String purpose, DeviceInfo2 device, CloudPrintRequestBody content) {
        CloudPrintRequest request = new CloudPrintRequest();
        request.setContent(content);
        request.setAppid(device.getClientId());
        // The timestamp is computed once, so the request field and the signature cover exactly the
        // same value.
        String timestamp = String.valueOf(currentTimestamp());
        request.setTimestamp(timestamp);
        // The purpose code is signed but never set on the request itself.
        request.setSignature(sign(device.getClientId(), purpose, timestamp, device.getUkey()));
        return request;
    }
    
    public final String sign(@NonNull String appKey, @NonNull String purpose, @NonNull String timestamp, @NonNull String secretKey) {
        // The four parts are joined with no separator in this order. Example: appKey "id", purpose
        // "ZTCX", timestamp "100" and secretKey "k" hash the string "idZTCX100k".
        return Base64Utils.sha1(appKey + purpose + timestamp + secretKey);
    }
    
    public CloudPrintResponse parseResult(CloudPrintResult result) {
        CloudPrintResponse response = new CloudPrintResponse();
        // The code is always "200"; success or failure shows only in the status and the message.
        response.setCode("200");
        String message;
        String state = result.getState();
        if ("0000".equals(result.getState())) {
            message = "操作成功";
        } else {
            message = "请求失败，请重试！";
            // On failure, the first Map item in a List body whose "errmsg" is a String supplies
            // the message. Example: body [{"code":1},{"errmsg":"x"}] gives "x"; other items and
            // non-String errmsg values are skipped, and the default message stays if none match.
            if (result.getBody() instanceof List<?>) {
                for (Object item : (List<?>) result.getBody()) {
                    if (item instanceof Map) {
                        Object error = ((Map<?, ?>) item).get("errmsg");
                        if (error instanceof String) {
                            message = (String) error;
                            break;
                        }
                    }
                }
            }
        }
        response.setStatus(state);
        response.setStatusMsg(message);
        return response;
    }
    
    public CloudPrintResponse parseConnectResult(CloudPrintResult result) {
        CloudPrintResponse response = new CloudPrintResponse();
        response.setCode("200");
        String message;
        String state = result.getState();
        if ("0000".equals(result.getState())) {
            // A String "status" in a Map body replaces the state. Example: state "0000" with body
            // {"status":"0200"} gives status "0200" and the success text; with no status key the
            // state stays "0000", which is not "0200", so the connect-failure text is used.
            if (result.getBody() instanceof Map) {
                Object s = ((Map<?, ?>) result.getBody()).get("status");
                if (s instanceof String) {
                    state = (String) s;
                }
            }
            if ("0200".equals(state)) {
                message = "连接成功"; //已连接
            } else {
                message = "连接失败";
            }
        } else {
            // The failure branch reads the message exactly as parseResult does.
            message = "请求失败，请重试！";
            if (result.getBody() instanceof List<?>) {
                for (Object item : (List<?>) result.getBody()) {
                    if (item instanceof Map) {
                        Object error = ((Map<?, ?>) item).get("errmsg");
                        if (error instanceof String) {
                            message = (String) error;
                            break;
                        }
                    }
                }
            }
        }
        response.setStatus(state);
        response.setStatusMsg(message);
        return response;
    }
    
    public final DeviceInfo2 getDefaultPrinter() {
        if (!SessionManager.getInstance().isLogin()) {
            return null;
        }
        List<DeviceInfo2> printers = SessionManager.getInstance().getSysPrinterList();
        if (printers == null || printers.isEmpty()) {
            return null;
        }
        // If several printers are marked selected, the first one in list order wins.
        for (DeviceInfo2 printer : printers) {
            if (printer.getSelected()) {
                return printer;
            }
        }
        return null;
    }
    
    // 秒级时间戳，以 2010-01-01 00:00:00 UTC 为起点
    public final long currentTimestamp() {
        // Unix time in whole seconds minus a fixed 1262275200-second offset. Example: Unix second
        // 1262275260 gives 60.
        return new Date().getTime() / 1000 - 1262275200;
    }
}
