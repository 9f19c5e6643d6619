/*
 * Builds and checks the framed packets exchanged with the printer, and turns raw status bytes into
 * flag objects. packPacket and packPacketWithType produce outgoing frames: a five-byte header,
 * then the payload, then a little-endian CRC32 over everything before it. parseReceivedPacket
 * reads the same layout back, rejects a reply whose CRC or sequence byte does not match, and
 * decodes its status and result bytes. The methods are static and share no state.
 */
package com.dorvinix.printerlib;

import com.dorvinix.printerlib.util.AppLog;

import java.util.List;
import java.util.zip.CRC32;

/**
 * 用于打印的处理协议
 */
public class PrinterProtocol {
   /**
    * Reads one flag per bit, starting from bit 0, and uses all eight bits. For example, status
    * 0x21 has bit 0 and bit 5 set, so only the paper-out and task-finished flags become true.
    */
   public static PrinterStatusInfo parseStatus(byte status) {
        PrinterStatusInfo pinfo = new PrinterStatusInfo();
        pinfo.isPaperDeplenish = (status & 0x01) == 0x01;  //缺纸
        pinfo.isOverHeat = ((status >> 0x01) & 0x01) == 0x01; //打印头过热
        pinfo.isCoverOpen = ((status >> 0x02) & 0x01) == 0x01; //盖子未盖
        pinfo.isKnifeError = ((status >> 0x03) & 0x01) == 0x01; //切纸刀错误
        pinfo.isRecBufferError = ((status >> 0x04) & 0x01) == 0x01; //接收缓存错误

        pinfo.isFinshTaskFlag = ((status >> 0x05) & 0x01) == 0x01; //任务完成
        pinfo.isHadPrinterError = ((status >> 0x06) & 0x01) == 0x01; //打印机有错误
        pinfo.isPrinting = ((status >> 0x07) & 0x01) == 0x01; //打印机工作中
        return pinfo;
    }



    /**
     * Returns false when either argument is null. Otherwise List.contains decides membership,
     * which means the elements' equals method does.
     */
    public static boolean containsPackage(List receivePackageInfoList, ReceivePackageInfo receivePackageInfo){
        boolean isOk = false;
        if(receivePackageInfoList != null && receivePackageInfo != null){
            isOk =  receivePackageInfoList.contains(receivePackageInfo);
        }
        return isOk;
    }

    /**
     * Frame layout: bytes 0 and 1 are fixed, byte 2 is the sequence number, and bytes 3-4 hold the
     * length low byte first. The payload follows, then four CRC bytes. For a 3-byte payload the
     * frame is 12 bytes long, the length field holds 7 (payload plus CRC), and the CRC covers the
     * first 8 bytes.
     */
    public static byte[] packPacket(byte[] data, int num) { //0-255

        byte[] newData = new byte[data.length + 9];
        int total_len = data.length + 4;
        newData[0] = 0x1A; //0
        newData[1] = 0x17;    //1固定
        // Only the low 8 bits of num are kept, so 256 is sent as 0.
        newData[2] = (byte) num; //包序号计数
        newData[3] = (byte) (total_len & 0xff);  //len 长度(低位)
        newData[4] = (byte) ((total_len >> 8) & 0xff);  //len 长度(高位)

        System.arraycopy(data, 0, newData, 5, data.length);

        CRC32 crc = new CRC32();

        try {
            // The CRC covers the header and payload, that is, every byte except the four slots
            // reserved at the end.
            crc.update(newData, 0, newData.length - 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long value = crc.getValue();
        AppLog.debug("addHeadMessage", "-------------- 包序号：" + num);
        AppLog.debug("addHeadMessage", "-------------- crc：" + value);
        // The CRC is stored least significant byte first, the same order parseReceivedPacket uses
        // to rebuild it.
        newData[data.length + 5] = (byte) (value & 0xff);
        newData[data.length + 6] = (byte) ((value >> 8) & 0xff);
        newData[data.length + 7] = (byte) ((value >> 16) & 0xff);
        newData[data.length + 8] = (byte) ((value >> 24) & 0xff);


        return newData;
    }

    /**
     * 私包模式包装数据包
     */
    public static byte[] packPacketWithType(byte[] data, int num, int flag) {//0-255
        byte[] newData = new byte[data.length + 9];
        int total_len = data.length + 4;
        newData[0] = 0x1A; //0
        // The only difference from packPacket: byte 1 carries the low 8 bits of flag instead of a
        // fixed value.
        newData[1] = (byte) flag;
        newData[2] = (byte) num; //包序号计数
        newData[3] = (byte) (total_len & 0xff);  //len 长度(低位)
        newData[4] = (byte) ((total_len >> 8) & 0xff);  //len 长度(高位)

        System.arraycopy(data, 0, newData, 5, data.length);
        CRC32 crc = new CRC32();

        try {
            crc.update(newData, 0, newData.length - 4);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long value = crc.getValue();

        AppLog.debug("addHeadMessage", "-------------- 包序号：" + num);
        AppLog.debug("addHeadMessage", "-------------- crc：" + value);
        newData[data.length + 5] = (byte) (value & 0xff);
        newData[data.length + 6] = (byte) ((value >> 8) & 0xff);
        newData[data.length + 7] = (byte) ((value >> 16) & 0xff);
        newData[data.length + 8] = (byte) ((value >> 24) & 0xff);

        return newData;
    }

    /**
     * Returns null when the trailing CRC32 differs from the CRC of the preceding bytes. It also
     * returns null when byte 2 is neither currNum nor 0xFF, and 0xFF matches any expected number.
     * The frame needs at least 7 bytes to reach the status byte at index 6; an 11-byte frame
     * carries no payload.
     */
    public static ReceivePackageInfo parseReceivedPacket(byte[] orig, int currNum) { //orig 为返回的原始数据
        int len = orig.length;

        CRC32 crc = new CRC32();

        try {
            crc.update(orig, 0, len - 4);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long crcValue = crc.getValue();
        //计算CRC是否结果是一致的
        long origCrcValue = (orig[len - 4] & 0xFFL) + ((orig[len - 3] & 0xFFL) << 8) + ((orig[len - 2] & 0xFFL) << 16) + ((orig[len - 1] & 0xFFL) << 24);
        if (crcValue != origCrcValue) {
            return null;
        }
        //判断是否对应序号包（或序号为0xff)
        if (!(((orig[2] & 0xFF) == currNum || orig[2] == (byte) 0xFF))) {
            return null;
        }
        ReceivePackageInfo receivePackage = new ReceivePackageInfo();
        receivePackage.packageType = 25;
        // Bits 0 to 6 of byte 6 map, in order, to the seven flags set here. Bit 7 is not read.
        receivePackage.isConnect = (orig[6] & 0x01) == 1;
        receivePackage.isMoneyBoxOpen = ((orig[6] >> 0x01) & 0x01) == 1;
        receivePackage.isCoverOpen = ((orig[6] >> 0x02) & 0x01) == 1;
        receivePackage.isPaperDeplenish = ((orig[6] >> 0x03) & 0x01) == 1;
        receivePackage.isPaperDeplenishLater = ((orig[6] >> 0x04) & 0x01) == 1;
        receivePackage.isKnifeError = ((orig[6] >> 0x05) & 0x01) == 1;
        receivePackage.isOtherError = ((orig[6] >> 0x06) & 0x01) == 1;

        // Byte 5 codes 0 to 5 map to result values 17 to 22. Any other code leaves result at its
        // default.
        switch (orig[5]) {
            case 0:
                receivePackage.result = 17;

                // Only a code-0 reply can carry content, taken from byte 7 up to the CRC. For a
                // 15-byte frame that is 4 bytes, at indexes 7 to 10, and packageType changes from
                // 25 to 32.
                if (len > 11) {
                    byte[] data = new byte[len - 11];
                    for (int i = 7; i < len - 4; i++) {
                        data[i - 7] = orig[i];
                    }
                    receivePackage.contentData = data;
                    receivePackage.packageType = 32; //带内容数据的包
                }
                break;
            case 1:
                receivePackage.result = 18;
                break;
            case 2:
                receivePackage.result = 19;
                break;
            case 3:
                receivePackage.result = 20;
                break;
            case 4:
                receivePackage.result = 21;
                break;
            case 5:
                receivePackage.result = 22;
                break;
        }
        receivePackage.CRC = new byte[]{orig[len - 4], orig[len - 3], orig[len - 2], orig[len - 1]};
        return receivePackage;
    }

}
