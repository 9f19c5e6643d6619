/*
 * Static helpers that inspect the Android device and the session's print configuration to find,
 * classify and describe printers, scales and screen properties. The Bluetooth listing helpers get
 * the adapter from getBluetoothAdapter and read paired devices through getBondedDevicesSafe. On
 * Android 12 and later they need the BLUETOOTH_CONNECT permission first: they ask an Activity for
 * it, or send a local broadcast when there is no Activity. USB helpers walk UsbManager's device
 * list and classify each device with the vendor and product predicates; getUsbPrinterTypeName and
 * getUsbPrinterSettings build on those results. The get...Settings methods turn found devices into
 * PrinterSetting, LabelPrintSetting or ScaleSetting entries, while the cloud and connect-type
 * predicates read SessionManager's print config and PrintManager2's current printer.
 */
package com.cydatra.cxm.caixm.utils;

import static android.Manifest.permission.BLUETOOTH_CONNECT;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.PrinterModelConstants;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.label.LabelPrintSetting;
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting;
import com.cydatra.cxm.caixm.base.bean.scale.ScaleSetting;
import com.cydatra.cxm.caixm.login.bean.DeviceInfo2;

import app.printer4.BluetoothPrinter2;
import app.printer4.BluetoothSdkPrinter;
import app.util2.ImageIoUtil;
import app.printer.DorvinixPrinter;
import app.startup.PrinterDeviceManager;
import app.startup.StoragePathInitializer;
import app.printer.usb.UsbPrinter2;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.jessyan.autosize.AutoSizeConfig;

import pro.cn.com.common.log.LogUtil;

/**
 * 工具类
 */
public final class PrinterUtils {
    /**
     * Log tag passed to every LogUtil call in this class.
     */
    public static final String TAG = "s";

    /**
     * 打印开关
     *
     * @return 打印开关状态，true: 开关已打开，false: 开关未打开
     */
    public static boolean isPrintEnabled() {
        // Dereferences the print config directly, so it must already be loaded in SessionManager
        // before this is called.
        return SessionManager.getInstance().getPrintConfig().isEnablePrint();
    }

    /**
     * 系统是否开启蓝牙
     *
     * @return true：蓝牙已开启，false：蓝牙未开启
     */
    public static boolean isBluetoothEnabled() {
        // A device with no Bluetooth adapter reports disabled instead of failing.
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    /**
     * 启动蓝牙
     */
    public static void enableBluetooth() {
        // Without an adapter there is nothing to enable, so the call silently does nothing.
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        try {
            // Android 12 (API 31) 及以上需要 BLUETOOTH_CONNECT 权限
            if (Build.VERSION.SDK_INT > 30 && ContextCompat.checkSelfPermission(BaseApplication.getInstance2(), BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                // A local broadcast is used because no Activity is available here to request the
                // permission; a receiver registered for this action must ask the user. The adapter
                // is not touched on this path, so Bluetooth stays off until a later call.
                LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(new Intent("com.cydatra.cxm.app.system.printer.bt.connect.permission"));
            } else if (!bluetoothAdapter.isEnabled()) {
                // Only reached when the permission is held or the API level does not need it; an
                // adapter that is already on is left alone.
                bluetoothAdapter.enable();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "openBluetooth error.", e);
        }
    }

    // 请求蓝牙连接权限(BLUETOOTH_CONNECT)，SDK_INT新版本(Android 12 [API level 31])
    public static void requestBluetoothConnectPermission(Activity activity) {
        // At API 30 and below BLUETOOTH_CONNECT does not exist, so nothing is requested. The
        // result arrives in the Activity's onRequestPermissionsResult under request code 98, the
        // same code the listing methods use.
        if (Build.VERSION.SDK_INT > 30) {
            ActivityCompat.requestPermissions(activity, new String[]{BLUETOOTH_CONNECT}, 98);
        }
    }

    /**
     * 当前打印配置是否为蓝牙打印机
     *
     * @return true: 已配置蓝牙打印机，false：未配置
     */
    public static boolean isBluetoothPrinterConfigured() {
        // All three conditions must hold: a loaded print config, the saved connect type equal to
        // the Bluetooth type string, and the live printer connection being one of the two
        // Bluetooth printer classes. A saved Bluetooth type alone is not enough if PrintManager2
        // currently holds another connection kind.
        return SessionManager.getInstance().getPrintConfig() != null
                && "PRINTER_CONNECT_TYPE_BT".equals(SessionManager.getInstance().getPrintConfig().getPrinterConnectType())
                && (PrintManager2.getInstance().getPrinter().getConnection() instanceof BluetoothSdkPrinter || PrintManager2.getInstance().getPrinter().getConnection() instanceof BluetoothPrinter2);
    }

    /**
     * 检查蓝牙设备是否是Jolimark的打印机
     *
     * @param bluetoothDevice
     * @return true：Jolimark打印机，false：非Jolimark打印机
     */
    public static boolean isDorvinixBtDevice(BluetoothDevice bluetoothDevice) {
        // Android 12 (API 31) 及以上需要 BLUETOOTH_CONNECT 权限
        if (Build.VERSION.SDK_INT > 30 && ContextCompat.checkSelfPermission(BaseApplication.getInstance2(), BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission the device's class and name cannot be read, so the check
            // broadcasts the permission request and answers false rather than guessing.
            LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(new Intent("com.cydatra.cxm.app.system.printer.bt.connect.permission"));
            return false;
        }
        BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
        if (bluetoothClass == null) {
            // Devices that report no class are rejected before any name test.
            return false;
        }
        if (BluetoothClass.Device.Major.IMAGING != bluetoothClass.getMajorDeviceClass()) {
            // Only devices whose major class is IMAGING can match; a phone or headset with a
            // matching name is still rejected.
            return false;
        }
        boolean nameIsValid = false;
        boolean aliasIsValid = false;
        // The name test is a case-insensitive substring match, so a device called "my fp-630k
        // printer" passes just as "FP-630K" would.
        String deviceName = bluetoothDevice.getName();
        if (deviceName != null && (
                deviceName.toUpperCase().contains("Dorvinix".toUpperCase())
                        || deviceName.toUpperCase().contains("FP-630K".toUpperCase()))) {
            nameIsValid = true;
        }
        // getAlias exists only from API 30, so below it only the system name is tested; the alias
        // covers a device the user has renamed.
        if (Build.VERSION.SDK_INT >= 30) {
            String alias = bluetoothDevice.getAlias();
            if (alias != null && (
                    alias.toUpperCase().contains("Dorvinix".toUpperCase())
                            || alias.toUpperCase().contains("FP-630K".toUpperCase()))) {
                aliasIsValid = true;
            }
        }

        // Either the name or the alias matching is enough.
        if (nameIsValid || aliasIsValid) {
            return true;
        }
        return false;
    }

    /**
     * 检查当前USB设备是否是Jolimark的打印机
     *
     * @param usbDevice
     * @return true：usbDevice是Jolimark打印机，false：usbDevice非Jolimark打印机
     */
    public static boolean isDorvinixUsbDevice(UsbDevice usbDevice) {
        // Both the vendor id and the product id must match; another product from the same vendor
        // is rejected.
        if (7072 == usbDevice.getVendorId() && 4401 == usbDevice.getProductId()) {
            return true;
        }
        return false;
    }

    /**
     * 检查当前USB设备是否是SNBC的打印机
     *
     * @param usbDevice
     * @return true：usbDevice是SNBC打印机，false：usbDevice非SNBC打印机
     */
    public static boolean isSnbcUsbDevice(UsbDevice usbDevice) {
        int vendorId = usbDevice.getVendorId();
        // Unlike the other USB checks, this one looks only at the vendor id, so any product under
        // either of the two vendor ids counts.
        if (5455 == vendorId || 1008 == vendorId) {
            return true;
        }
        return false;
    }

    /**
     * 检查当前USB设备是否是CSN的打印机
     *
     * @param usbDevice
     * @return true：usbDevice是CSN的打印机，false：usbDevice非CSN打印机
     */
    public static boolean isCsnUsbDevice(UsbDevice usbDevice) {
        // Requires this exact vendor and product pair.
        if (4070 == usbDevice.getVendorId() && 33054 == usbDevice.getProductId()) {
            return true;
        }
        return false;
    }

    /**
     * 检查当前USB设备是否是POSIN打印机
     *
     * @param usbDevice
     * @return true：usbDevice是POSIN的打印机，false：usbDevice非POSIN打印机
     */
    public static boolean isPosinUsbDevice(UsbDevice usbDevice) {
        // Requires this exact vendor and product pair.
        if (34918 == usbDevice.getVendorId() && 256 == usbDevice.getProductId()) {
            return true;
        }
        return false;
    }

    /**
     * 检查当前USB设备是否是 UsbPrinter2 支持的打印机
     *
     * @param usbDevice
     * @return true：usbDevice是支持的打印机，false：不支持
     */
    public static boolean isGenericUsbPrinter(UsbDevice usbDevice) {
        // The decision is made entirely by UsbPrinter2.isUsbPrinter2.
        if (UsbPrinter2.isUsbPrinter2(usbDevice)) {
            return true;
        }
        return false;
    }

    /**
     * 检测是否连接了Jolimark USB打印机
     *
     * @return true: 已经连接Jolimark USB打印机，false：未检测到设备
     */
    public static boolean hasDorvinixUsbPrinter() {
        // With no USB service the answer is false, as it is when no device matches.
        UsbManager usbManager = (UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            return false;
        }
        try {
            // The loop stops at the first match; an exception while reading the list is logged at
            // debug level and treated as no printer found.
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            Collection<UsbDevice> values = deviceList.values();
            for (UsbDevice usbDevice : values) {
                if (isDorvinixUsbDevice(usbDevice)) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "getDeviceList fail.", e);
        }

        return false;
    }

    /**
     * 检测是否连接了支持的USB打印机
     *
     * @return true:已经找到设备
     */
    public static boolean hasSupportedUsbPrinter() {
        // Same scan as hasDorvinixUsbPrinter, but any device accepted by isSupportedUsbPrinter
        // counts.
        UsbManager usbManager = (UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            return false;
        }
        try {
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            Collection<UsbDevice> values = deviceList.values();
            for (UsbDevice usbDevice : values) {
                if (isSupportedUsbPrinter(usbDevice)) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "getDeviceList fail.", e);
        }
        return false;
    }

    /**
     * 检测当前设备是否是支持的USB打印机
     * 通用USB设备
     * Dorvinix USB设备
     * CSN USB设备
     *
     * @return true:是支持的USB打印机
     */
    public static boolean isSupportedUsbPrinter(UsbDevice usbDevice) {
        // Devices accepted only by isSnbcUsbDevice or isPosinUsbDevice are not supported here
        // unless isUsbPrinter2 also accepts them.
        if (PrinterUtils.isGenericUsbPrinter(usbDevice)) {// 通用USB打印机
            return true;
        } else if (PrinterUtils.isDorvinixUsbDevice(usbDevice)) {// Dorvinix USB打印机
            return true;
        } else if (PrinterUtils.isCsnUsbDevice(usbDevice)) {// CSN USB打印机
            return true;
        }
        return false;
    }

    /**
     * 获取当前连接的USB设备类型
     *
     * @return "": 未获取到设备
     */
    public static String getUsbPrinterTypeName() {
        // Unlike the other USB scans, this one has no null check on the manager and no try/catch,
        // so any failure reaching the device list goes to the caller.
        UsbManager usbManager = (UsbManager) BaseApplication.getInstance2()
                .getSystemService(Context.USB_SERVICE);
        Map<String, UsbDevice> connectedUsbDeviceList = usbManager.getDeviceList();
        // The first device that matches any branch decides the result; devices matching none are
        // skipped. HashMap iteration order is unspecified, so with two different printers attached
        // either name may come back.
        for (UsbDevice usbDevice : connectedUsbDeviceList.values()) {
            // Branch order matters: a device that passes both the vendor check and isUsbPrinter2
            // reports "snbc", and a CSN device that isUsbPrinter2 also accepts reports "default",
            // never "CSN".
            if (PrinterUtils.isSnbcUsbDevice(usbDevice)) {// SNBC USB打印机
                return "snbc";
            } else if (PrinterUtils.isPosinUsbDevice(usbDevice)) {// POSIN USB打印机
                return "posin";
            } else if (PrinterUtils.isDorvinixUsbDevice(usbDevice)) {// Dorvinix USB打印机
                return "dorvinixTypeUsb";
            } else if (PrinterUtils.isGenericUsbPrinter(usbDevice)) {// USB打印机
                return "default";
            } else if (PrinterUtils.isCsnUsbDevice(usbDevice)) {// CSN USB打印机
                return "CSN";
            }
        }
        return "";
    }

    /**
     * Returns every attached device that isSupportedUsbPrinter accepts, in device-list order. The
     * result is empty, never null, when there is no USB service or no match; on an exception the
     * devices collected so far are kept.
     */
    public static List<UsbDevice> getSupportedUsbDevices() {
        UsbManager usbManager = (UsbManager) BaseApplication.getInstance2().getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            return new ArrayList<>(0);
        }
        List<UsbDevice> result = new ArrayList<>();
        try {
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            Collection<UsbDevice> values = deviceList.values();
            for (UsbDevice usbDevice : values) {
                if (isSupportedUsbPrinter(usbDevice)) {
                    result.add(usbDevice);
                }
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "getDeviceList fail.", e);
        }
        return result;
    }

    /**
     * Case-insensitive comparison of Build.BRAND with a fixed brand string.
     */
    public static boolean isSunmiBrand() {
        return "SUNMI".equalsIgnoreCase(android.os.Build.BRAND);
    }

    /**
     * True when the model is exactly "T1mini" or is found by contains in one of the two
     * PrinterModelConstants series. getBuiltInPrinterSettings offers a built-in printer only when
     * this is true.
     */
    public static boolean isSunmiModel() {
        String model = android.os.Build.MODEL;
        return "T1mini".equals(model)
                || PrinterModelConstants.MODEL_TYPE_SUNMI_T2_MINI_SERIAL.contains(model)
                || PrinterModelConstants.MODEL_TYPE_SUNMI_T1_SERIAL.contains(model);
    }

    /**
     * Returns Build.MODEL unchanged.
     */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Plain negation of isSunmiModel.
     */
    public static boolean isNotSunmiModel() {
        return !isSunmiModel();
    }

    /**
     * 蓝牙标签打印机列表
     *
     * @param activity
     * @return
     */
    public static List<LabelPrintSetting> getBluetoothLabelPrinterSettings(Activity activity) {
        // Every early or unsuccessful path returns an empty list, never null.
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            return new ArrayList<>(0);
        }
        List<LabelPrintSetting> result = new ArrayList<>();
        // When Bluetooth is off, the else branch starts enabling it and this call returns an empty
        // list, so the caller has to query again once the adapter is on.
        if (bluetoothAdapter.isEnabled()) {
            // Android 12 (API 31) 及以上需要 BLUETOOTH_CONNECT 权限
            if (Build.VERSION.SDK_INT > 30 && ContextCompat.checkSelfPermission(BaseApplication.getInstance2(), BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the permission and returns an empty list for now; the caller should
                // repeat the query after the permission result under request code 98.
                ActivityCompat.requestPermissions(activity, new String[]{BLUETOOTH_CONNECT}, 98);
            } else {
                Set<BluetoothDevice> devices = getBondedDevicesSafe(bluetoothAdapter);
                for (BluetoothDevice bluetoothDevice : devices) {
                    BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                    if (bluetoothClass == null) {
                        continue;
                    }
                    // 返回此蓝牙远程设备的主要设备类别。
                    if (BluetoothClass.Device.Major.IMAGING == bluetoothClass.getMajorDeviceClass()) {
                        LabelPrintSetting labelPrintSetting = new LabelPrintSetting();
                        // The Bluetooth MAC address is the entry's id, the same value
                        // getDefaultBluetoothPrinterDevice compares with the saved default.
                        labelPrintSetting.setId(bluetoothDevice.getAddress());
                        labelPrintSetting.setDisplayName(getBluetoothDeviceAlias(bluetoothDevice));
                        // When no alias is available the system name is used, so the T310BT test
                        // sees whichever name was shown.
                        if (TextUtils.isEmpty(labelPrintSetting.getDisplayName())) {
                            labelPrintSetting.setDisplayName(bluetoothDevice.getName());
                        }
                        labelPrintSetting.setType("LABEL_PRINTER_TYPE_DEFAULT");
                        labelPrintSetting.setTypeIconResId(R.drawable.printer_type_bt);
                        // Only imaging devices whose display name contains "T310BT" in any case
                        // are label printers. getBluetoothPrinterSettings excludes exactly those
                        // names, so the two lists never share a device.
                        if (PrinterUtils.isT310BtName(labelPrintSetting.getDisplayName())) {
                            result.add(labelPrintSetting);
                        }
                    }
                }
            }
        } else {
            enableBluetooth();
        }
        return result;
    }

    /**
     * 蓝牙电子秤列表
     *
     * @param activity
     * @return
     */
    public static List<ScaleSetting> getBluetoothScaleSettings(Activity activity) {
        // Every early or unsuccessful path returns an empty list, never null.
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            return new ArrayList<>(0);
        }
        List<ScaleSetting> result = new ArrayList<>();
        // When Bluetooth is off, the else branch starts enabling it and this call returns an empty
        // list.
        if (bluetoothAdapter.isEnabled()) {
            // Android 12 (API 31) 及以上需要 BLUETOOTH_CONNECT 权限
            if (Build.VERSION.SDK_INT > 30 && ContextCompat.checkSelfPermission(BaseApplication.getInstance2(), BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the permission and returns an empty list until the user answers.
                ActivityCompat.requestPermissions(activity, new String[]{BLUETOOTH_CONNECT}, 98);
            } else {
                Set<BluetoothDevice> devices = getBondedDevicesSafe(bluetoothAdapter);
                for (BluetoothDevice bluetoothDevice : devices) {
                    BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                    // Unlike the printer lists, there is no major-class filter here; any paired
                    // device that reports a class is tested only by its name.
                    if (bluetoothClass == null) {
                        continue;
                    }
                    {
                        ScaleSetting scaleSetting = new ScaleSetting();
                        scaleSetting.setId(bluetoothDevice.getAddress());
                        scaleSetting.setDisplayName(getBluetoothDeviceAlias(bluetoothDevice));
                        if (TextUtils.isEmpty(scaleSetting.getDisplayName())) {
                            scaleSetting.setDisplayName(bluetoothDevice.getName());
                        }
                        scaleSetting.setType("SCALE_TYPE_DEFAULT");
                        scaleSetting.setTypeIconResId(R.drawable.printer_type_bt);
                        // A device is listed as a scale only when its display name contains "zzb"
                        // in any case, for example "ZZB-01". A null display name is skipped.
                        if (scaleSetting.getDisplayName() != null && scaleSetting.getDisplayName().toLowerCase().contains("ZZB".toLowerCase())) {
                            result.add(scaleSetting);
                        }
                    }
                }
            }
        } else {
            enableBluetooth();
        }
        return result;
    }

    /**
     * Null-safe, case-insensitive substring test; for example "my-t310bt" gives true and null
     * gives false.
     */
    public static boolean isT310BtName(String name) {
        boolean result = false;
        if (name != null && name.toLowerCase().contains("T310BT".toLowerCase())) {
            result = true;
        }
        return result;
    }

    /**
     * 蓝牙打印机列表
     *
     * @param activity
     * @return
     */
    public static List<PrinterSetting> getBluetoothPrinterSettings(Activity activity) {
        // Every early or unsuccessful path returns an empty list, never null.
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            return new ArrayList<>(0);
        }
        List<PrinterSetting> result = new ArrayList<>();
        // When Bluetooth is off, the else branch starts enabling it and this call returns an empty
        // list, so the picker must reload once the adapter is on.
        if (bluetoothAdapter.isEnabled()) {
            // Android 12 (API 31) 及以上需要 BLUETOOTH_CONNECT 权限
            if (Build.VERSION.SDK_INT > 30 && ContextCompat.checkSelfPermission(BaseApplication.getInstance2(), BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the permission and returns an empty list; reload after the result under
                // request code 98.
                ActivityCompat.requestPermissions(activity, new String[]{BLUETOOTH_CONNECT}, 98);
            } else {
                Set<BluetoothDevice> devices = getBondedDevicesSafe(bluetoothAdapter);
                for (BluetoothDevice bluetoothDevice : devices) {
                    BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                    if (bluetoothClass == null) {
                        continue;
                    }
                    // 返回此蓝牙远程设备的主要设备类别。
                    if (BluetoothClass.Device.Major.IMAGING == bluetoothClass.getMajorDeviceClass()) {
                        PrinterSetting ps = new PrinterSetting();
                        // The Bluetooth address is the id, which getDefaultBluetoothPrinterDevice
                        // later matches against the saved default.
                        ps.setId(bluetoothDevice.getAddress());
                        ps.setDisplayName(getBluetoothDeviceAlias(bluetoothDevice));
                        if (TextUtils.isEmpty(ps.getDisplayName())) {
                            ps.setDisplayName(bluetoothDevice.getName());
                        }
                        ps.setPrinterType("PRINTER_CONNECT_TYPE_BT");
                        ps.setTypeIconResId(R.drawable.printer_type_bt);
                        // Jolimark打印机
                        if (PrinterUtils.isDorvinixBtDevice(bluetoothDevice)) {
                            // The sub type is set only for devices that isDorvinixBtDevice
                            // accepts; other Bluetooth printers keep whatever sub type
                            // PrinterSetting starts with.
                            ps.setSubType("PRINTER_CONNECT_SUB_TYPE_BT");
                        }
                        // T310BT devices belong to the label printer list, so they are left out
                        // here.
                        if (!isT310BtName(ps.getDisplayName())) {
                            result.add(ps);
                        }
                    }
                }
            }
        } else {
            enableBluetooth();
        }
        return result;
    }

    /**
     * USB打印机列表
     *
     * @return
     */
    public static List<PrinterSetting> getUsbPrinterSettings() {
        // Only devices accepted by isSupportedUsbPrinter arrive here, so SNBC and POSIN devices
        // appear only if isUsbPrinter2 accepts them.
        List<UsbDevice> usbDevices = getSupportedUsbDevices();
        List<PrinterSetting> result = new ArrayList<>();
        if (usbDevices == null || usbDevices.isEmpty()) {
            return result;
        }
        int usbSize = usbDevices.size();
        for (int i = 0; i < usbSize; i++) {
            UsbDevice usbDevice = usbDevices.get(i);
            PrinterSetting ps = new PrinterSetting();
            try {
                // If reading the serial number throws, the id becomes the fixed "USB"; two such
                // printers then share one id.
                ps.setId(usbDevice.getSerialNumber());
            } catch (Exception e) {
                LogUtil.e(TAG, "USB getSerialNumber error.", e);
                ps.setId("USB");
            }
            // Names are numbered only when there are several devices: two give "USB打印机1" and
            // "USB打印机2", while one gives plain "USB打印机".
            if (usbSize > 1) {
                ps.setDisplayName("USB打印机" + (i + 1));
            } else {
                ps.setDisplayName("USB打印机");
            }
            ps.setPrinterType("PRINTER_CONNECT_TYPE_USB");
            ps.setTypeIconResId(R.drawable.printer_type_usb);
            // Sub types are checked in this order; a device that is neither type gets no sub type.
            if (isDorvinixUsbDevice(usbDevice)) {
                ps.setSubType("PRINTER_CONNECT_SUB_TYPE_USB");
            } else if (isCsnUsbDevice(usbDevice)) {
                ps.setSubType("PRINTER_CONNECT_SUB_TYPE_USB_CSN");
            }
            result.add(ps);
        }
        return result;
    }

    /**
     * 从 PrinterDeviceManager 获取已保存的打印机设置
     *
     * @return 打印机设置列表
     */
    public static List<PrinterSetting> getDatabasePrinterSettings() {
        // Passes the printers from PrinterDeviceManager.getPrinters(false, 0) through
        // GsonUtils.copyList.
        return GsonUtils.copyList(BaseApplication.getInstance2().getManager(PrinterDeviceManager.class).getPrinters(false, 0));
    }

    /**
     * A4打印机列表
     *
     * @return
     */
    public static List<PrinterSetting> getLaserDesktopPrinters() {
        // The constant connect type string is also used as the id, so this single entry can be
        // found by id.
        PrinterSetting ps = new PrinterSetting();
        ps.setDisplayName("A4打印机");
        ps.setId("PRINTER_CONNECT_TYPE_LASER_DESKTOP");
        ps.setTypeIconResId(R.drawable.printer_type_inner);
        ps.setPrinterType("PRINTER_CONNECT_TYPE_LASER_DESKTOP");
        // Arrays.asList returns a fixed-size list; callers must copy it before adding or removing
        // entries.
        return Arrays.asList(ps);
    }

    /**
     * 内置打印机列表
     *
     * @return
     */
    public static List<PrinterSetting> getBuiltInPrinterSettings() {
        // Only the models recognised by isSunmiModel get a built-in printer; every other device
        // gets an empty, mutable list.
        if (!isSunmiModel()) {
            return new ArrayList<>(0);
        }
        PrinterSetting ps = new PrinterSetting();
        ps.setDisplayName("内置打印机");
        ps.setId("PRINTER_CONNECT_TYPE_INNER");
        ps.setTypeIconResId(R.drawable.printer_type_inner);
        ps.setPrinterType("PRINTER_CONNECT_TYPE_INNER");
        // As with the A4 entry, this list is fixed-size.
        return Arrays.asList(ps);
    }

    /**
     * The adapter is null on hardware without Bluetooth, which is why every caller checks for
     * null.
     */
    @Nullable
    public static BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager bluetoothManager = (BluetoothManager) BaseApplication.getInstance2().getSystemService(Context.BLUETOOTH_SERVICE);
        return bluetoothManager.getAdapter();
    }

    /**
     * Catches any exception from getBondedDevices, such as a missing permission, logs it and
     * returns an empty set so that callers' loops simply do nothing.
     */
    @SuppressLint("MissingPermission")
    public static Set<BluetoothDevice> getBondedDevicesSafe(BluetoothAdapter bluetoothAdapter) {
        try {
            return bluetoothAdapter.getBondedDevices();
        } catch (Exception e) {
            LogUtil.e(TAG, "getBondedDevices error.", e);
            return new HashSet<>(0);
        }
    }

    /**
     * 查找默认的蓝牙打印机：已保存默认打印机时按地址匹配，否则匹配Jolimark打印机
     *
     * @return 找到的蓝牙设备，未找到返回 null
     */
    public static BluetoothDevice getDefaultBluetoothPrinterDevice() {
        // The permission is checked before the adapter state, so on Android 12+ without
        // BLUETOOTH_CONNECT this answers null even when Bluetooth is off.
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        BluetoothDevice result = null;
        if (bluetoothAdapter == null) {
            return null;
        }
        // Android 12 (API 31) 及以上需要 BLUETOOTH_CONNECT 权限
        if (Build.VERSION.SDK_INT > 30 && ContextCompat.checkSelfPermission(BaseApplication.getInstance2(), BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(new Intent("com.cydatra.cxm.app.system.printer.bt.connect.permission"));
            return null;
        }
        // When Bluetooth is off, the code after this block starts enabling it and returns null;
        // the caller must retry later.
        if (bluetoothAdapter.isEnabled()) {
            // Assumes the print config is loaded; a missing default setting or an empty id
            // switches to name matching.
            PrinterSetting defaultPs = SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting();
            String defaultId;
            if (defaultPs == null) {
                defaultId = "";
            } else {
                defaultId = defaultPs.getId();
            }
            // Two modes: with a saved id only that exact address can match; without one the first
            // device whose name or alias matches is taken. A saved id that matches no paired
            // device gives null, with no fallback to name matching.
            boolean hasDefaultId = !TextUtils.isEmpty(defaultId);
            for (BluetoothDevice bluetoothDevice : getBondedDevicesSafe(bluetoothAdapter)) {
                BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                // Both modes first require a non-null class with major class IMAGING, the same
                // filter used by the printer lists.
                if (bluetoothClass != null && BluetoothClass.Device.Major.IMAGING == bluetoothClass.getMajorDeviceClass()) {
                    if (hasDefaultId) {
                        if (!defaultId.equals(bluetoothDevice.getAddress())) {
                            continue;
                        }
                    } else {
                        // The same case-insensitive name and alias test as isDorvinixBtDevice,
                        // repeated inline because permission has already been checked above.
                        String deviceName = bluetoothDevice.getName();
                        boolean aliasIsValid = false;
                        boolean nameIsValid = deviceName != null && (
                                deviceName.toUpperCase().contains("Dorvinix".toUpperCase())
                                        || deviceName.toUpperCase().contains("FP-630K".toUpperCase()));
                        if (Build.VERSION.SDK_INT >= 30) {
                            String alias = bluetoothDevice.getAlias();
                            if (alias != null && (
                                    alias.toUpperCase().contains("Dorvinix".toUpperCase())
                                            || alias.toUpperCase().contains("FP-630K".toUpperCase()))) {
                                aliasIsValid = true;
                            }
                        }
                        if (!nameIsValid && !aliasIsValid) {
                            continue;
                        }
                    }
                    // The first accepted device in bonded-set order is returned.
                    return bluetoothDevice;
                }
            }
            // result is never reassigned, so reaching this line means null: no paired device
            // matched.
            return result;
        }
        enableBluetooth();
        return result;
    }

    public static boolean hasBluetoothPrinter() {
        // Unlike getDefaultBluetoothPrinterDevice, this checks the adapter state before the
        // permission and does not try to enable Bluetooth.
        BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        if (!bluetoothAdapter.isEnabled()) {
            return false;
        }
        // Android 12 (API 31) 及以上需要 BLUETOOTH_CONNECT 权限
        if (Build.VERSION.SDK_INT > 30 && ContextCompat.checkSelfPermission(BaseApplication.getInstance2(), BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(new Intent("com.cydatra.cxm.app.system.printer.bt.connect.permission"));
            return false;
        }
        Set<BluetoothDevice> devices = getBondedDevicesSafe(bluetoothAdapter);
        for (BluetoothDevice bluetoothDevice : devices) {
            // isDorvinixBtDevice checks the permission again for each device; the answer is true
            // only if some paired device passes its class and name test.
            if (PrinterUtils.isDorvinixBtDevice(bluetoothDevice)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always true at API 30 and below, where the runtime permission does not exist. Unlike the
     * other checks, this one asks for nothing and sends no broadcast.
     */
    public static boolean hasBluetoothPermission() {
        if (Build.VERSION.SDK_INT > 30 && ContextCompat.checkSelfPermission(BaseApplication.getInstance2(), BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Uses the full physical display size. For example, 1920x1080 gives about 1.78 and is wide,
     * while 1280x800 gives 1.6 and is not. In portrait the ratio is below 1, so the same device is
     * not wide when rotated.
     */
    public static boolean isWideScreen() {
        int width = getRealScreenWidth(BaseApplication.getInstance2()) * 1;
        int height = getRealScreenHeight(BaseApplication.getInstance2()) * 1;
        if (1F * width / height > 1.7f) {
            return true;
        } else {
            return false;
        }
    }

    /** padFlag of the stall config request: a wide (pad) screen asks for the pad settings. */
    public static boolean getStallConfigParam() {
        return isWideScreen();
    }

    /**
     * Real width must exceed 1080 pixels. A 1920x1080 panel is large in landscape (width 1920) but
     * not in portrait (width exactly 1080).
     */
    public static boolean isLargeScreen() {
        int width = getRealScreenWidth(BaseApplication.getInstance2());

        if (width > 1080) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * getMetrics gives the area available to the app, which can leave out system decorations such
     * as the navigation bar; compare getRealScreenHeight.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * getRealMetrics gives the full physical display height, including system bar areas.
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Full physical display width; it changes with rotation, which isWideScreen and isLargeScreen
     * depend on.
     */
    public static int getRealScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * App-usable width from getMetrics, which can be smaller than getRealScreenWidth.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Returns the user-visible alias or null. From API 30 the public getAlias is used when the
     * permission is held; otherwise a permission broadcast is sent and the code falls through.
     */
    public static String getBluetoothDeviceAlias(BluetoothDevice device) {
        String alias = null;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                if (ContextCompat.checkSelfPermission(BaseApplication.getInstance2(), BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    alias = device.getAlias();
                } else {
                    LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(new Intent("com.cydatra.cxm.app.system.printer.bt.connect.permission"));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getDeviceAliasName fail", e);
        }
        try {
            // When the public alias is missing or empty, or below API 30, the hidden getAliasName
            // method is invoked by reflection. If it throws, the error is logged and the earlier
            // value, null or empty, is returned.
            if (TextUtils.isEmpty(alias)) {
                Method method = device.getClass().getDeclaredMethod("getAliasName");
                Object aliasName = method.invoke(device);
                // Converts any non-null result to its string form and keeps null as null.
                alias = aliasName == null ? null : "" + aliasName;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getDeviceAliasName fail.", e);
        }
        return alias;
    }

    /**
     * 读取保存在本地的设备ID，不存在时生成随机UUID并保存
     *
     * @return 设备ID，失败时返回 ""
     */
    public static String getDeviceIdByUUID() {
        String deviceId = null;
        try {
            // The id lives in a file called "uuid" under the storage home path, so it stays the
            // same across launches for as long as that file exists.
            String path = BaseApplication.getInstance2().getManager(StoragePathInitializer.class).getHomePath() + "/uuid";
            File file = new File(path);
            if (file.isFile()) {
                deviceId = ImageIoUtil.readFileText(file);
            }
            if (TextUtils.isEmpty(deviceId)) {
                // A random UUID without hyphens gives a 32-character hex id. If the save below
                // throws, this freshly generated id is still returned, but the next call will not
                // find it on disk and will make a new one.
                deviceId = UUID.randomUUID().toString().replaceAll("-", "");
                ImageIoUtil.saveTextToFile(deviceId, file.getAbsolutePath());
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getDeviceIdByUUID error.", e);
        }
        // An exception before any id is set, for example while reading the file, ends here with an
        // empty string rather than null.
        if (deviceId == null) {
            return "";
        }
        return deviceId;
    }

    /**
     * Writes AutoSize's initial density and densityDpi into the object returned by the application
     * resources' getDisplayMetrics, instead of into a new DisplayMetrics, and returns that same
     * object.
     */
    public static DisplayMetrics getInitDisplayMetrics() {
        DisplayMetrics displayMetrics = AutoSizeConfig.getInstance().getApplication().getResources().getDisplayMetrics();
        displayMetrics.density = AutoSizeConfig.getInstance().getInitDensity();
        displayMetrics.densityDpi = AutoSizeConfig.getInstance().getInitDensityDpi();
        return displayMetrics;
    }

    public static void hideNavigationBar(View rootView) {
        // Does nothing for a null view or when the session setting for hiding the navigator is
        // off.
        if (rootView != null && com.cydatra.cxm.caixm.base.bean.SessionManager.getInstance().isEnableHideNavigator()) {

            rootView.setSystemUiVisibility(
                    // 隐藏导航栏
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            // 隐藏状态栏
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            // 布局延伸到状态栏区域
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // 沉浸式、粘性效果：点击一下任意位置，会出现系统栏，但过了一会儿，系统栏又会自动隐藏
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    /**
     * Adds 0.5 before the cast to round to the nearest pixel. For example, 3dp at density 1.5
     * gives 4.5 + 0.5 = 5.0, so 5px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Drops the fraction instead: the same 3dp at density 1.5 gives 4px.
     */
    public static int dp2pxTruncated(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * Reads the application's current configuration, so the answer follows the latest rotation the
     * app has seen.
     */
    public static boolean isLandscape() {
        return Configuration.ORIENTATION_LANDSCAPE == BaseApplication.getInstance2().getResources().getConfiguration().orientation;
    }

    /**
     * The first entry in the session's system printer list that is selected and has type 7 wins.
     * When there is none, the default printer's cloud printer is used only if its type is also 7;
     * otherwise the result is "".
     */
    public static String getCloudType7MachineCode() {
        String machineCode = "";
        List<DeviceInfo2> sysPrinterList = SessionManager.getInstance().getSysPrinterList();
        if (sysPrinterList != null && !sysPrinterList.isEmpty()) {
            for (DeviceInfo2 deviceInfo : sysPrinterList) {
                if (7 == deviceInfo.getType() && deviceInfo.getSelected()) {
                    machineCode = deviceInfo.getMachineCode();
                    break;
                }
            }
        }
        // Also reached when a matching entry has an empty machine code, so the default printer can
        // still supply one.
        if (TextUtils.isEmpty(machineCode)) {
            // 当前设备没有绑定云打印机时，采用默认的打印机
            PrinterSetting defaultPs = SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting();
            if (defaultPs != null && defaultPs.getCloudPrinter() != null && 7 == defaultPs.getCloudPrinter().getType()) {
                machineCode = defaultPs.getCloudPrinter().getMachineCode();
            }
        }
        return machineCode;
    }

    /**
     * Same lookup as getCloudType7MachineCode, with type 8 in both the list scan and the fallback.
     */
    public static String getCloudType8MachineCode() {
        String machineCode = "";
        List<DeviceInfo2> sysPrinterList = SessionManager.getInstance().getSysPrinterList();
        if (sysPrinterList != null && !sysPrinterList.isEmpty()) {
            for (DeviceInfo2 deviceInfo : sysPrinterList) {
                if (8 == deviceInfo.getType() && deviceInfo.getSelected()) {
                    machineCode = deviceInfo.getMachineCode();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(machineCode)) {
            // 当前设备没有绑定云打印机时，采用默认的打印机
            PrinterSetting defaultPs = SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting();
            if (defaultPs != null && defaultPs.getCloudPrinter() != null && 8 == defaultPs.getCloudPrinter().getType()) {
                machineCode = defaultPs.getCloudPrinter().getMachineCode();
            }
        }
        return machineCode;
    }

    /** Topic of the cloud printer the server relays print jobs to (its machine code). */
    public static String getCloudTopic() {
        return getCloudType7MachineCode();
    }

    /**
     * Assumes the print config is loaded in SessionManager.
     */
    public static boolean isCloudPrinterConnectType() {
        return "PRINTER_CONNECT_TYPE_CLOUD".equals(SessionManager.getInstance().getPrintConfig().getPrinterConnectType());
    }

    /**
     * True only when the connect type is cloud and the default printer setting has a cloud printer
     * of type 8; any missing piece gives false.
     */
    public static boolean isDefaultCloudPrinterType8() {
        if (!isCloudPrinterConnectType()) {
            return false;
        }
        PrinterSetting ps = SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting();
        if (ps == null || ps.getCloudPrinter() == null) {
            return false;
        }
        if (ps.getCloudPrinter() == null) {
            return false;
        }
        if (8 == ps.getCloudPrinter().getType()) {// 云打印机类型
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same checks as isDefaultCloudPrinterType8, but for cloud printer type 7.
     */
    public static boolean isDefaultCloudPrinterType7() {
        if (!isCloudPrinterConnectType()) {
            return false;
        }
        PrinterSetting ps = SessionManager.getInstance().getPrintConfig().getDefaultPrinterSetting();
        if (ps == null || ps.getCloudPrinter() == null) {
            return false;
        }
        if (ps.getCloudPrinter() == null) {
            return false;
        }
        if (7 == ps.getCloudPrinter().getType()) {// 云打印机类型
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断当前使用的打印机是否是蓝牙或USB打印机
     *
     * @return true: 蓝牙或USB打印机
     */
    public static boolean isBluetoothOrUsbSubType() {
        // True for either sub type string, or when the first element of the current printer pair
        // is a DorvinixPrinter, whatever sub type is saved.
        return "PRINTER_CONNECT_SUB_TYPE_BT".equals(SessionManager.getInstance().getPrintConfig().getPrinterConnectSubType()) // Jolimark蓝牙打印机
                || "PRINTER_CONNECT_SUB_TYPE_USB".equals(SessionManager.getInstance().getPrintConfig().getPrinterConnectSubType()) // Dorvinix USB打印机
                || PrintManager2.getInstance().getPrinter().getPermissions() instanceof DorvinixPrinter;
    }

    /**
     * Compares only the saved connect type with the laser desktop constant that
     * getLaserDesktopPrinters assigns; it does not look at any attached device.
     */
    public static boolean isLaserDesktopPrinterType() {
        return "PRINTER_CONNECT_TYPE_LASER_DESKTOP".equals(SessionManager.getInstance().getPrintConfig().getPrinterConnectType());
    }
}
