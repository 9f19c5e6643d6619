/*
 * Drives a printer over a Transport (Wi‑Fi, Bluetooth or serial), either with plain writes or with
 * a framed, acknowledged protocol that switchToBidirectional turns on. In framed mode each command
 * is a packet that starts with byte 26 and carries a sequence byte, a little-endian length and a
 * CRC32; receivePackets rebuilds the reply packets from the byte stream until a Timer or a
 * finished reply stops it. A print job runs prepareSend (status check, clearCache, resetSequence,
 * start frame), then sendData, which frames each chunk through sendPackets and waits for a reply
 * to each, then waitPrintFinished, which sends the end frame and polls the status. Progress flags
 * and the saved pending packet list let resumeSend continue from the step that failed after a
 * reconnect. The static sequenceNumber is shared by all instances; one-off commands swap in a
 * random number and restore the real one from savedSequenceNumber.
 */
package com.dorvinix.printerlib.command;

import android.graphics.Bitmap;

import com.dorvinix.printerlib.PrinterProtocol;
import com.dorvinix.printerlib.PrinterStatusInfo;
import com.dorvinix.printerlib.ReceivePackageInfo;
import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.VAR;
import com.dorvinix.printerlib.connection.BluetoothTransport;
import com.dorvinix.printerlib.connection.SerialTransport;
import com.dorvinix.printerlib.connection.Transport;
import com.dorvinix.printerlib.connection.WifiTransport;
import com.dorvinix.printerlib.util.AppLog;
import com.dorvinix.printerlib.util.ByteArrayUtils;
import com.dorvinix.printerlib.util.PrintUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.CRC32;

/**
 * Errors are not thrown: methods return false, null or -1 and leave the reason in TErrCode's
 * static message and last error code, so callers read TErrCode after a failed call.
 */
public class PrinterCommandBase {
    public int bufferSize = 3072; // 缓冲区大小
    public byte[] buffer = null;
    /**
     * Set by the constructor for Wi‑Fi and Bluetooth, or by setTransport; receivePackets,
     * clearCache, readStatus, resetSequence and switchToBidirectional write or read through it
     * without a null check, so it must be set before they run.
     */
    private Transport transport = null;
    /**
     * Milliseconds to sleep after each acknowledged packet in sendPackets; sendData sets it on
     * every framed call, and 0 means no pause.
     */
    private int sendDelay = 0; // 发送数据延时
    /**
     * Static, so every instance shares one counter; advanceSequence keeps it between 1 and 253,
     * resetSequence sets it to 0, and one-off commands put a value from 0 to 253 here for a
     * moment.
     */
    private static int sequenceNumber; // 包序号
    /**
     * Retry counter shared by sendPackets (up to 10 resends of one packet) and by clearCache and
     * readStatus (up to 3 resends through recursion); sendPackets sets it to zero on entry.
     */
    private int retryCount = 0; // 重试次数
    private Listener listener = null;

    /**
     * Holds the real sequence number while a one-off command uses a random one; waitPrintFinished
     * and resumeSend also store here the number the end frame should be resent with.
     */
    private static int savedSequenceNumber; // 本地保存包序号
    /**
     * The packet list and the index of the first packet not yet confirmed, written by savePending
     * whenever sendPackets stops early; resumeSend sends again from this point.
     */
    private static List pendingPackets; // 发送数据时暂存数据
    private int pendingIndex = 0; // 发送数据时暂存数据位置
    public interface Listener {
        public void onEvent();
    }

    /**
     * Loop flag for receivePackets; it is volatile because the Timer threads clear it through
     * setReceiving to end a read that has waited too long.
     */
    private volatile boolean receiving = true; // 接收数据
    /**
     * Step flags that let resumeSend skip work already done: transOpened comes from resetSequence,
     * cacheCleared from clearCache, resetDone from sendStartCommand, sequenceSynced from
     * sendInitCommand (the end frame), printerReady from status checks, preSent when preparation
     * is complete, allSent when all pending bytes are confirmed, and finished when the status
     * shows printing has stopped.
     */
    private boolean transOpened = false; // 重置包序号成功
    private boolean cacheCleared = false; // 清除缓存成功
    private boolean resetDone = false; // 发送开始指令成功
    private boolean sequenceSynced = false; // 发送结束指令成功
    private boolean printerReady = false; // 打印机状态检测通过
    private boolean preSent = false; // 发送前准备完成
    private boolean allSent = false; // 发送完成数据成功
    private boolean finished = false; // 打印机打印完成
    /**
     * Set when a reply carried a printer fault flag; when the end frame then fails,
     * waitPrintFinished and resumeSend store sequenceNumber minus 1 instead of sequenceNumber in
     * savedSequenceNumber.
     */
    private boolean lastFailed = false; // 发送失败时的最后一包

    /**
     * True only after switchToBidirectional gets a success reply; prepareSend, clearCache,
     * readStatus, resumeSend and waitPrintFinished fail with code 65534 while it is false, and
     * sendData falls back to a raw write.
     */
    private boolean antiLossEnabled = false; //防丢单功能，模块默认不开启
    /**
     * True while sendData's packets are being sent; receivePackets then skips data packages (type
     * 32), so only control replies count as acknowledgements. sendPackets clears it once its loop
     * ends.
     */
    private boolean sending = false; // 是否正在发送中的标志

    /**
     * Reply text taken from index 9 onward of a handshake or readQueryResult reply;
     * getResponseText returns it.
     */
    private String responseText; //自检时返回的信息

    /**
     * Frames and writes packets one at a time from startIndex and waits for one reply after each;
     * it returns the confirmed payload bytes, or -1 when there is no transport. A short write, no
     * reply, 10 rejections in a row or a fault flag in a reply stops the loop and records the stop
     * point through savePending. A rejected packet is resent with the same sequence number, and an
     * accepted one advances it. Example: three 100-byte packets, all accepted, return 300.
     */
    private synchronized int sendPackets(List packets, int startIndex) {
        // Each call starts with a fresh retry budget.
        retryCount = 0;
        //如果包序号不合法，则设置为1（包序号的取值范围：1~253）
        if (sequenceNumber < 0) {
            // Only negative values are raised; the 0 left by resetSequence passes unchanged and
            // goes out as the first packet's sequence byte.
            sequenceNumber = 1;
        }
        if (transport == null) {
            return -1;
        }
        int totalSent = 0; //总计发送字节数
        int pktIndex = startIndex; //数据包迭代索引
        //循环发送数据（每次发送1包数据）
        while (pktIndex < packets.size()) {
            lastFailed = false; //最后一包失败标志置为假
            //单次发送数据
            int bytesWritten = transport.write(PrinterProtocol.packPacket(
                    (byte[]) packets.get(pktIndex), sequenceNumber));
            // The framed write must be exactly the payload plus 9 bytes, so a 100-byte chunk must
            // report 109 bytes written or the send stops at this packet.
            int dataLen = ((byte[]) packets.get(pktIndex)).length + 9; //发送的数据总长度（数据+9）
            PrinterProtocol.packPacket((byte[]) packets.get(pktIndex), sequenceNumber);

            if (bytesWritten != dataLen) { //发送失败
                savePending(packets, pktIndex); //保存当期未发送成功的包
                AppLog.e("TjmCmdBase-sendData"
                        , "-------------- 发送不出去,包序号：" + sequenceNumber
                        + "包位置：" + pktIndex);
                TErrCode.setMessage("发送错误");
                TErrCode.setLastErrorCode(16449);
                break;
            }
            AppLog.i("TjmCmdBase-sendData",
                    "---------- 发送数据包成功:" + bytesWritten);
            // Waits for exactly one reply; while sending is true, data packages are skipped, so
            // the reply taken here is a control acknowledgement.
            List rcvPacks = receivePackets(false, 1); //通过接收的包列表来确认打印机是否接收到包
            //如果未收到打印机的发送的应答
            if (rcvPacks == null || rcvPacks.isEmpty()) {
                savePending(packets, pktIndex); //保存当期未发送成功的包
                AppLog.e("TjmCmdBase-sendData",
                        "-------------- 没有接收到应答,包序号：" + sequenceNumber
                        + "包位置：" + pktIndex);
                // A code already set by receivePackets, such as 1285 after a failed read, is kept;
                // 1281 is written only when the code is still 65535.
                if (TErrCode.jmGetLastErrorCode() == 65535) {
                    TErrCode.setLastErrorCode(1281);
                }
                TErrCode.setMessage("打印机无响应");
                break;
            }

            //只处理收到的第一个应答包
            ReceivePackageInfo info = (ReceivePackageInfo) rcvPacks.get(0);
            // checkResult accepts results 17 and 22; results 18 to 21 set their own error code and
            // send the packet again.
            if (!checkResult(info)) {
                // retryCount reaches 10 only after ten rejections in a row of this packet, because
                // every accepted packet sets it back to zero.
                if (retryCount >= 10) {
                    //重试连续10次发送数据失败后，则终止数据发送，判定发送失败
                    AppLog.e("TjmCmdBase-sendData"
                            , "-------------- 3次失败,包序号：" + sequenceNumber
                            + "包位置：" + pktIndex);
                    savePending(packets, pktIndex);
                    break;
                }
                //打印机接收缓冲区满，等待后重发
                if (info.result == 20) {
                    // Result 20 pauses 500 ms before the resend, unless the reply also carries a
                    // fault flag, in which case the job stops at this packet and lastFailed is
                    // set.
                    if (handleError(info)) {
                        lastFailed = true;
                        savePending(packets, pktIndex);
                        break;
                    }
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                ++retryCount;
                // Cancels the ++pktIndex at the end of the loop, so the same packet goes out
                // again; sequenceNumber was not advanced, so the resend reuses it.
                --pktIndex;
                AppLog.e("TjmCmdBase-sendData",
                        "-------------- 再次发送传输错误的数据包：" + retryCount + "次");
            } else { //发送数据包成功
                // The printer took the packet but reports a fault: the pending index moves past
                // this packet and the sequence advances, so a later resume does not send it twice.
                if (handleError(info)) {
                    lastFailed = true;
                    savePending(packets, pktIndex + 1);
                    advanceSequence();
                    break;
                }
                retryCount = 0;
                // Counts payload only, bytesWritten minus the 9 framing bytes, which equals the
                // chunk length because the write length was checked above.
                totalSent += bytesWritten - 9;
                advanceSequence();
                AppLog.e("TjmCmdBase-sendData",
                        "-------------- 成功发送,包序号：" + sequenceNumber
                        + "包位置：" + pktIndex);
                int delay = sendDelay;
                if (delay != 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            ++pktIndex;
        }

        if (retryCount != 0) {
            retryCount = 0;
        }

        // Cleared on every exit after the loop, including early breaks, so later reads keep data
        // packages again.
        sending = false;

        return totalSent;
    }

    /** 带重试机制的read */
    public int readWithRetry(byte[] bytes) {
        // Polls readNonBlocking up to 11 times with 500 ms between tries and returns the first
        // positive length, or the last result if none was positive; without a transport it returns
        // 0. An interrupted sleep is not counted as a try.
        int i = 0;
        if (transport != null) {
            int len = 0;
            while (i <= 10) {
                len = transport.readNonBlocking(bytes, true);
                if (len > 0) {
                    break;
                }
                try {
                    Thread.sleep(500);
                    i++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return len;
        } else {
            return i;
        }
    }

    /**
     * 简单封装，
     * 1.在2个开始命令的中间添加内容。
     * 2.返回发送的字节数。
     * 注意：内容长度限制在10字节以内，超过该长度返回0。
     */
    public int buildPacket(byte[] dataToSend) {
        // Wraps up to 10 bytes between a fixed 7-byte header and a 3-byte trailer and writes them
        // raw, with no sequence number or reply; byte 6 keeps only the low 4 bits of the length,
        // which is enough for 0 to 10. Example: 3 bytes give a 13-byte packet with byte 6 = 3 and
        // the trailer at indexes 10 to 12. Returns the bytes written, or 0 for content over 10
        // bytes or when there is no transport.
        int dataLength = dataToSend.length;
        //内容长度超出10字节，不进行发送
        if (dataLength > 10) {
            return 0;
        } else {
            byte[] packet = new byte[dataLength + 10]; // 自定义数据包头部固定7+尾部固定3字节
            packet[0] = 27;
            packet[1] = 29;
            packet[2] = 30;
            packet[3] = 4;
            packet[4] = 24;
            packet[5] = 0;
            packet[6] = (byte) (dataLength & 15);
            System.arraycopy(dataToSend, 0, packet, 7, dataLength);
            packet[dataLength + 7] = 27; // 自定义数据包尾部
            packet[dataLength + 8] = 29;
            packet[dataLength + 9] = 31;
            return transport != null ? transport.write(packet) : 0;
        }
    }

    /**
     * Writes bytes unframed; it is synchronized on this like sendPackets and sendData, so it
     * cannot run during a framed send on the same instance.
     */
    public synchronized int sendRaw(byte[] data) {
        return transport != null ? transport.write(data) : 0;
    }

    /** 断线重连后，从中断的步骤继续完成发送流程 */
    public synchronized boolean resumeSend() {
        // Runs the first unfinished stage of the job on each call and returns whether that stage
        // succeeded: preparation, then sending the pending packets, then waiting for printing to
        // end. After a reconnect, callers call it again until every stage is done; once all flags
        // are set it returns true at once.
        if (!antiLossEnabled) {
            TErrCode.setMessage("未开启防丢单功能，无法使用");
            TErrCode.setLastErrorCode(65534);
            return false;
        }
        Transport transport = this.transport;
        // A Wi‑Fi transport is always closed and reopened with 500 ms between; Bluetooth is
        // reopened only when checkConnection is false, and any other transport is used as it is.
        if (transport instanceof WifiTransport) {
            transport.disconnect();
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (!openSocket()) {
                TErrCode.setMessage("打印机连接失败");
                return false;
            }
        } else if (transport instanceof BluetoothTransport && !checkConnection() && !openSocket()) {
            TErrCode.setMessage("打印机连接失败");
            return false;
        }
        //发送前准备未完成
        if (!preSent) {
            if (!printerReady) {
                // 1797 is the code prepareSend and this method set when a status read found a
                // print still running; in that case the cache is cleared and the end frame sent
                // before the status is read again after 1 s.
                if (TErrCode.jmGetLastErrorCode() == 1797) {
                    // The assignment inside the condition stores the result, so a later call skips
                    // clearCache once it has succeeded.
                    if (!cacheCleared && !(cacheCleared = clearCache())) {
                        return false;
                    }
                    if (!(sequenceSynced = sendInitCommand())) {
                        return false;
                    }
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Only the first status byte is parsed; the checks run in order: cover, paper,
                // cutter, then a print still running.
                byte[] status = readStatus();
                if (status == null) {
                    TErrCode.setLastErrorCode(28737);
                    printerReady = false;
                    return false;
                }
                PrinterStatusInfo statusInfo = PrinterProtocol.parseStatus(status[0]);
                if (statusInfo.isCoverOpen) {
                    TErrCode.setMessage("上盖打开");
                    TErrCode.setLastErrorCode(24579);
                    printerReady = false;
                    return false;
                }
                if (statusInfo.isPaperDeplenish) {
                    TErrCode.setMessage("纸尽");
                    TErrCode.setLastErrorCode(24580);
                    printerReady = false;
                    return false;
                }
                if (statusInfo.isKnifeError) {
                    TErrCode.setMessage("切刀故障");
                    TErrCode.setLastErrorCode(24581);
                    return false;
                }
                if (statusInfo.isPrinting) {
                    TErrCode.setMessage("有未完成的打印任务");
                    TErrCode.setLastErrorCode(1797);
                    printerReady = false;
                    return false;
                }
                printerReady = true;
            }
            // The remaining preparation steps each run only while their flag is false, in the same
            // order as prepareSend: clearCache, resetSequence, then the start frame.
            if (!cacheCleared && !(cacheCleared = clearCache())) {
                TErrCode.setLastErrorCode(1795);
                return false;
            }
            if (!transOpened && !(transOpened = resetSequence())) {
                TErrCode.setLastErrorCode(16497);
                return false;
            }
            if (!resetDone && !(resetDone = sendStartCommand())) {
                return false;
            }
            preSent = true;
            return true;
        }
        //数据未全部发送，继续发送暂存的数据
        if (!allSent) {
            // Sends again from pendingIndex and compares the confirmed payload bytes with the sum
            // of the remaining chunk lengths. On full success savePending is not called, so
            // pendingIndex is unchanged and the sum covers exactly the chunks just sent: chunks of
            // 100, 100 and 50 bytes with pendingIndex 1 need 150.
            List pending = pendingPackets;
            if (pending != null) {
                int sentBytes = sendPackets(pending, pendingIndex);
                int remaining = 0;
                for (int index = pendingIndex; index < pendingPackets.size(); index++) {
                    remaining += ((byte[]) pendingPackets.get(index)).length;
                }
                if (sentBytes == remaining) {
                    allSent = true;
                    return true;
                }
                allSent = false;
                return false;
            }
            // With no saved packets there is nothing to resume, and that counts as failure.
            allSent = false;
            return false;
        }
        //等待打印完成
        if (!finished) {
            // The end frame is resent with the number saved when it last failed; if it fails
            // again, the number is saved again, one lower when the last reply carried a fault
            // flag.
            if (!sequenceSynced) {
                sequenceNumber = savedSequenceNumber;
                if (!(sequenceSynced = sendInitCommand())) {
                    if (lastFailed) {
                        savedSequenceNumber = sequenceNumber - 1;
                    } else {
                        savedSequenceNumber = sequenceNumber;
                    }
                    return false;
                }
            }
            if (!printerReady) {
                // Polls the status once a second for up to 61 reads. A running print with a fault
                // returns false, a stopped print sets finished and then checks the
                // error-during-print flag, and a print still running after the last read returns
                // true.
                int tryCount = 0;
                while (tryCount <= 60) {
                    tryCount++;
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    byte[] status = readStatus();
                    if (status == null) {
                        printerReady = false;
                        finished = false;
                        return false;
                    }
                    PrinterStatusInfo statusInfo = PrinterProtocol.parseStatus(status[0]);
                    if (statusInfo.isPrinting) {
                        if (statusInfo.isPaperDeplenish) {
                            TErrCode.setMessage("纸尽");
                            TErrCode.setLastErrorCode(24580);
                            return false;
                        }
                        if (statusInfo.isCoverOpen) {
                            TErrCode.setMessage("上盖打开");
                            TErrCode.setLastErrorCode(24579);
                            return false;
                        }
                        if (statusInfo.isKnifeError) {
                            TErrCode.setMessage("切刀故障");
                            TErrCode.setLastErrorCode(24581);
                            return false;
                        }
                        if (statusInfo.isOverHeat) {
                            TErrCode.setMessage("打印机过热");
                            TErrCode.setLastErrorCode(24582);
                            return false;
                        }
                        continue;
                    }
                    printerReady = true;
                    finished = true;
                    if (statusInfo.isHadPrinterError) {
                        TErrCode.setMessage("打印途中出现错误");
                        TErrCode.setLastErrorCode(2049);
                        return false;
                    }
                    return true;
                }
                AppLog.e("finishSendData", "正在打印");
                return true;
            }
        }
        return true;
    }

    /**
     * Bitwise CRC-16 with a start value of zero: each message bit, most significant first, is
     * shifted into bit 0, and crc16Base is XORed in whenever the bit shifted out of bit 15 was 1;
     * the 16 extra rounds append zero bits. crc is not masked inside, so bits above 15 build up;
     * wrapPacket keeps only the low 16 with & 65535.
     */
    public int crc16(byte[] bytes, int len, int crc16Base) {
        int crc = 0; // 初始化校验码时赋值的常数
        int i;
        int j;
        for (i = 0; i < len; ++i) {
            for (j = 0; j < 8; ++j) {
                boolean bit1 = (crc & 32768) == 32768;
                crc <<= 1;
                // bytes[i] << j moves bit 7-j to position 7, so j = 0 tests the top bit and j = 7
                // the lowest.
                boolean bit2 = (bytes[i] << j & 128) == 128;
                if (bit2) {
                    ++crc;
                }
                if (bit1) {
                    crc ^= crc16Base;
                }
            }
        }
        for (i = 0; i < 16; ++i) {
            boolean bit1 = (crc & 32768) == 32768;
            crc <<= 1;
            if (bit1) {
                crc ^= crc16Base;
            }
        }
        return crc;
    }

    /**
     * Remembers the packet list and the first index not yet confirmed, for resumeSend.
     */
    private synchronized void savePending(List packets, int index) {
        pendingPackets = packets;
        pendingIndex = index;
    }

    /**
     * Without anti-loss, content of at most 10240 bytes is written raw and the raw write count is
     * returned, and larger content returns -1 with code 3. With anti-loss, content is divided
     * using packetSize (0 keeps it as one chunk) and sent through sendPackets, and the confirmed
     * payload byte count is returned; allSent is set only when that equals content.length.
     */
    public synchronized int sendData(byte[] content, int packetSize, int sendDelay) {
        if (!antiLossEnabled) {
            if (content.length > 10240) {
                TErrCode.setMessage("数据太大，在10K以内");
                TErrCode.setLastErrorCode(3);
                return -1;
            } else {
                return sendRaw(content);
            }
        } else {
            this.sendDelay = sendDelay;
            List dividedData;
            if (packetSize == 0) {
                dividedData = new ArrayList();
                dividedData.add(content);
            } else {
                dividedData = ByteArrayUtils.fen(content, packetSize);
            }

            // Set before sending, so receivePackets skips data packages and resumeSend sees an
            // unfinished send if this call stops early.
            allSent = false;
            sending = true;
            int sentBytes = sendPackets(dividedData, 0);
            if (sentBytes == content.length) {
                allSent = true;
            }

            return sentBytes;
        }
    }

    /**
     * Reads reply bytes into dataBuf until receiving turns false: after the requested packets
     * arrive, when a parse fails, or when a Timer fires; a read result of -1, -2 or -3 breaks the
     * loop with code 1285. A packet is 26 24 seq lenLo lenHi followed by len bytes, so it spans
     * len+5 bytes. A duplicate, judged by containsPackage, is kept once but still counted. The
     * list is new on each call and is never null.
     */
    private List receivePackets(boolean multiple, int maxCount) {
        List packages = new ArrayList<>();
        byte[] dataBuf = new byte[1024]; //已拼接的应答数据
        byte[] buf = new byte[1024]; //单次读取的数据
        receiving = true;
        // Gives up after 7 s if no byte arrives at all; the first successful read cancels this
        // timer, and later waits use shorter timers.
        Timer headerTimeoutTimer = new Timer();
        Timer bufferExceedTimer = new Timer();
        headerTimeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                setReceiving(PrinterCommandBase.this, false);
            }
        }, 7000L);
        boolean searchHeader = true; //是否需要查找包头标记
        int j = 0; //dataBuf中的有效字节数
        int count = 0; //已接收的应答包个数

        outer:
        while (receiving) {
            // A positive length is data; -1, -2 and -3 end the loop, and any other value simply
            // polls again.
            int validateLength = transport.readNonBlocking(buf, true);
            if (validateLength > 0) {//成功读取到收据数据
                AppLog.e("receivePackageInfo", "收到数据:" + validateLength + "字节");
                // A cancelled java.util.Timer cannot schedule again, so each cancelled timer is
                // set to null and a new one is created before the next schedule call.
                if (headerTimeoutTimer != null) {
                    headerTimeoutTimer.cancel();
                    headerTimeoutTimer.purge();
                    headerTimeoutTimer = null;
                }

                // The buffer-wait timer is cancelled only when new bytes continue a partial
                // packet; while a header is still being searched for, it is left running.
                if (!searchHeader && bufferExceedTimer != null) {
                    bufferExceedTimer.cancel();
                    bufferExceedTimer.purge();
                    bufferExceedTimer = null;
                }

                int headerPos;
                if (searchHeader) {
                    //查找包头标记 26 24，之前的字节丢弃（置0）
                    int index = 0;
                    // Bytes before a 26 24 pair are zeroed, and a 26 followed by anything but 24
                    // is zeroed along with that next byte, so only a real header start stays.
                    while (true) {
                        if (index < validateLength) {
                            if (buf[index] != 26) {
                                buf[index] = 0;
                                index++;
                                continue;
                            }
                            int next = index + 1;
                            if (next < validateLength && buf[next] == 24) {
                                headerPos = index;
                            } else {
                                if (next < validateLength) {
                                    buf[index] = 0;
                                    buf[next] = 0;
                                    index = next;
                                    index++;
                                    continue;
                                }
                                headerPos = 0;
                            }
                        } else {
                            headerPos = 0;
                        }

                        TimerTask timerTask;
                        long delay;
                        // A lone 26 as the last byte of the read waits 1 s for more data, and a
                        // read with no header at all waits 5 s; in both cases the next read is
                        // searched from its own start.
                        if (index + 1 == validateLength) {
                            //只收到包头的第一个字节
                            if (headerTimeoutTimer == null) {
                                headerTimeoutTimer = new Timer();
                            }
                            timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    setReceiving(PrinterCommandBase.this, false);
                                }
                            };
                            delay = 1000L;
                        } else {
                            if (index != validateLength) {
                                break;
                            }
                            //没有找到包头
                            if (headerTimeoutTimer == null) {
                                headerTimeoutTimer = new Timer();
                            }
                            timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    setReceiving(PrinterCommandBase.this, false);
                                }
                            };
                            delay = 5000L;
                        }
                        headerTimeoutTimer.schedule(timerTask, delay);
                        continue outer;
                    }
                } else {
                    headerPos = 0;
                }

                // Moves the header to index 0 and zeroes the freed tail; a header at index 3 in a
                // 10-byte read leaves 7 valid bytes.
                if (headerPos > 0) {
                    buf = ByteArrayUtils.arraycopy(buf, headerPos, buf, 0, validateLength - headerPos);
                    for (int k = 0; k < headerPos; k++) {
                        buf[validateLength - 1 - k] = 0;
                    }
                }

                int validLen = validateLength - headerPos;
                // Appends the new bytes at offset j of dataBuf, which joins a reply split across
                // several reads.
                dataBuf = ByteArrayUtils.arraycopy(buf, 0, dataBuf, j, validLen);
                j += validLen;

                while (true) {
                    // At least 6 bytes must be buffered before the header and the length in bytes
                    // 3 and 4 are read.
                    if (j > 5) {
                        if (dataBuf[0] == 26) {
                            if (dataBuf[1] == 24) {
                                // Little-endian length of the part after the 5-byte header: bytes
                                // 07 00 give 7, so the whole packet is 12 bytes.
                                int packageLength = (dataBuf[3] & 0xff) + (dataBuf[4] & 0xff) * 256;
                                byte packageSeq = dataBuf[2];
                                // Only the current sequence number or 255 (byte -1) is accepted;
                                // any other packet is skipped by its length plus 5, and parsing
                                // goes on with what follows.
                                if ((packageSeq & 0xff) != sequenceNumber && packageSeq != -1) {
                                    //包序号不对，丢弃该包
                                    packageLength += 5;
                                    if (j >= packageLength) {
                                        for (int k = 0; k < packageLength; k++) {
                                            dataBuf[k] = 0;
                                        }
                                    }
                                    dataBuf = ByteArrayUtils.getByteArray(dataBuf, packageLength, j - 1);
                                    if (dataBuf == null) {
                                        dataBuf = new byte[1024];
                                    }
                                    j -= packageLength;
                                    if (j < 0) {
                                        j = 0;
                                    }
                                    if (j > 5) {
                                        continue;
                                    }
                                    // A short remainder left after skipping waits up to 4 s for
                                    // more bytes; an empty buffer waits 4 s for a new packet.
                                    if (j != 0) {
                                        if (bufferExceedTimer == null) {
                                            bufferExceedTimer = new Timer();
                                        }
                                        bufferExceedTimer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                setReceiving(PrinterCommandBase.this, false);
                                            }
                                        }, 4000L);
                                        break;
                                    }
                                    if (headerTimeoutTimer == null) {
                                        headerTimeoutTimer = new Timer();
                                    }
                                    headerTimeoutTimer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            setReceiving(PrinterCommandBase.this, false);
                                        }
                                    }, 4000L);
                                } else {
                                    // available counts the bytes after the header. Equal to
                                    // packageLength means one complete packet, more means another
                                    // packet follows, and fewer means a 1 s wait for the rest;
                                    // with j = 12 and a length of 7, available is 7 and the packet
                                    // is complete.
                                    int available = j - 5;
                                    if (packageLength != available) {
                                        if (packageLength < available) {
                                            //缓冲区中不止一个包
                                            ReceivePackageInfo info = PrinterProtocol.parseReceivedPacket(
                                                    ByteArrayUtils.getByteArray(dataBuf, 0, packageLength + 4),
                                                    sequenceNumber);
                                            // The parse covers header and body, packageLength + 5
                                            // bytes, against the current sequenceNumber; a null
                                            // result ends the read.
                                            if (info == null) {
                                                receiving = false;
                                                continue outer;
                                            }
                                            // While sending, data packages are neither kept nor
                                            // counted, so the loop keeps waiting for the control
                                            // acknowledgement.
                                            if (!sending || info.packageType != 32) {
                                                if (!PrinterProtocol.containsPackage(packages, info)) {
                                                    packages.add(info);
                                                }
                                                count++;
                                                // With multiple false, one counted packet ends the
                                                // read; otherwise it ends after maxCount packets.
                                                if (!multiple || count >= maxCount) {
                                                    receiving = false;
                                                    continue outer;
                                                }
                                            }
                                            packageLength += 5;
                                            // Drops the packet just used and goes on parsing the
                                            // bytes after it.
                                            dataBuf = ByteArrayUtils.getByteArray(dataBuf, packageLength, j - 1);
                                            if (dataBuf == null) {
                                                dataBuf = new byte[1024];
                                                j = 0;
                                                continue;
                                            }
                                            j -= packageLength;
                                            continue;
                                        }
                                        //包数据不全，等待后续数据
                                        if (bufferExceedTimer == null) {
                                            bufferExceedTimer = new Timer();
                                        }
                                        bufferExceedTimer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                setReceiving(PrinterCommandBase.this, false);
                                            }
                                        }, 1000L);
                                        break;
                                    }
                                    //缓冲区中刚好是一个完整的包
                                    ReceivePackageInfo info = PrinterProtocol.parseReceivedPacket(
                                            ByteArrayUtils.getByteArray(dataBuf, 0, packageLength + 4),
                                            sequenceNumber);
                                    // Same handling as above for a buffer that held exactly one
                                    // packet; when nothing is left, getByteArray returns null, the
                                    // buffer is renewed and a 4 s timer waits for any further
                                    // packet.
                                    parsed:
                                    {
                                        if (info != null) {
                                            if (!sending || info.packageType != 32) {
                                                if (!PrinterProtocol.containsPackage(packages, info)) {
                                                    packages.add(info);
                                                }
                                                count++;
                                                if (!multiple || count >= maxCount) {
                                                    receiving = false;
                                                    break parsed;
                                                }
                                            }
                                            packageLength += 5;
                                            dataBuf = ByteArrayUtils.getByteArray(dataBuf, packageLength, j - 1);
                                            if (dataBuf == null) {
                                                dataBuf = new byte[1024];
                                                if (headerTimeoutTimer == null) {
                                                    headerTimeoutTimer = new Timer();
                                                }
                                                headerTimeoutTimer.schedule(new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        setReceiving(PrinterCommandBase.this, false);
                                                    }
                                                }, 4000L);
                                                searchHeader = true;
                                                j = 0;
                                                continue outer;
                                            }
                                            j -= packageLength;
                                            searchHeader = true;
                                            continue;
                                        }
                                        receiving = false;
                                    }
                                }
                                searchHeader = true;
                                continue outer;
                            }
                            // A 26 at the start of the buffer followed by a byte other than 24
                            // gives up to 2 s for more data before the read ends.
                            AppLog.e("TjmCmdBase-receive", "----------包头第二个字节出错");
                            if (headerTimeoutTimer == null) {
                                headerTimeoutTimer = new Timer();
                            }
                            headerTimeoutTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    setReceiving(PrinterCommandBase.this, false);
                                }
                            }, 2000L);
                            continue outer;
                        }
                        // Any other first byte is removed one byte at a time until a 26 reaches
                        // the front.
                        AppLog.e("TjmCmdBase-receive", "----------包头第一个字节出错");
                        dataBuf = ByteArrayUtils.getByteArray(dataBuf, 1, j - 1);
                        j--;
                        continue;
                    }
                    //包头数据不全，等待后续数据
                    if (bufferExceedTimer == null) {
                        bufferExceedTimer = new Timer();
                    }
                    // Fewer than 6 bytes so far: waits up to 1 s for the rest of the header.
                    bufferExceedTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            setReceiving(PrinterCommandBase.this, false);
                        }
                    }, 1000L);
                    break;
                }
                // Later reads continue the partial packet in dataBuf instead of searching the new
                // bytes for a header.
                searchHeader = false;
                continue;
            }
            if (validateLength == -1 || validateLength == -2 || validateLength == -3) {
                TErrCode.setLastErrorCode(1285);
                break;
            }
        }

        // Cancels pending timers so that none of them clears receiving during the next call.
        if (headerTimeoutTimer != null) {
            headerTimeoutTimer.cancel();
        }
        if (bufferExceedTimer != null) {
            bufferExceedTimer.cancel();
        }
        return packages;
    }

    /**
     * Sends the end frame, then polls the status once a second, up to 61 reads, until the printer
     * stops printing. Returns false on a connection, end-frame or status failure, on a fault while
     * printing, or when the error-during-print flag is set afterwards; returns true when printing
     * ended cleanly or is still running after the last read.
     */
    public synchronized boolean waitPrintFinished() {
        if (!antiLossEnabled) {
            TErrCode.setMessage("未开启防丢单功能，无法使用");
            TErrCode.setLastErrorCode(65534);
            return false;
        }
        finished = false;
        sequenceSynced = false;
        printerReady = false;
        // The transport is reopened only when checkConnection is false.
        if (!this.checkConnection() && !this.openSocket()) {
            TErrCode.setMessage("打印机连接失败");
            return false;
        }
        // On failure, savedSequenceNumber keeps the number resumeSend uses to resend the end
        // frame, one lower if the last reply carried a fault flag.
        if (!(sequenceSynced = this.sendInitCommand())) {
            if (lastFailed) {
                savedSequenceNumber = sequenceNumber - 1;
            } else {
                savedSequenceNumber = sequenceNumber;
            }
            return false;
        }
        int tryCount = 0;
        while (tryCount <= 60) {
            tryCount++;
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            byte[] status = this.readStatus();
            if (status == null) {
                //获取状态为空
                printerReady = false;
                finished = false;
                return false;
            }

            PrinterStatusInfo statusInfo = PrinterProtocol.parseStatus(status[0]);
            if (statusInfo.isPrinting) {
                if (statusInfo.isPaperDeplenish) {
                    TErrCode.setMessage("纸尽");
                    TErrCode.setLastErrorCode(24580);
                    return false;
                }

                if (statusInfo.isCoverOpen) {
                    TErrCode.setMessage("上盖打开");
                    TErrCode.setLastErrorCode(24579);
                    return false;
                }

                if (statusInfo.isKnifeError) {
                    TErrCode.setMessage("切刀故障");
                    TErrCode.setLastErrorCode(24581);
                    return false;
                }

                if (statusInfo.isOverHeat) {
                    TErrCode.setMessage("打印机过热");
                    TErrCode.setLastErrorCode(24582);
                    return false;
                }
                continue;
            }
            printerReady = true;
            finished = true;
            if (statusInfo.isHadPrinterError) {
                TErrCode.setMessage("打印途中出现错误");
                TErrCode.setLastErrorCode(2049);
                return false;
            }

            return true;
        }

        AppLog.e("finishSendData", "正在打印");
        return true;
    }

    /**
     * Results 17 and 22 count as accepted; 18 to 21 set a matching message and code and reject;
     * any other value rejects without setting an error.
     */
    private boolean checkResult(ReceivePackageInfo info) {
        int errorCode;
        if (info.result == 18) {
            TErrCode.setMessage("数据包错误");
            errorCode = 16465;
            TErrCode.setLastErrorCode(errorCode);
        } else if (info.result == 19) {
            TErrCode.setMessage("数据校验错误");
            errorCode = 16466;
            TErrCode.setLastErrorCode(errorCode);
        } else if (info.result == 20) {
            TErrCode.setMessage("打印机接收缓冲区满");
            errorCode = 16467;
            TErrCode.setLastErrorCode(errorCode);
        } else if (info.result == 21) {
            TErrCode.setMessage("打印机接收数据超时");
            errorCode = 16468;
            TErrCode.setLastErrorCode(errorCode);
        } else {
            return info.result == 22 || info.result == 17;
        }

        return false;
    }

    /**
     * Replaces the reference only; the previous transport is not closed here.
     */
    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    public void setListener(PrinterCommandBase.Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns false when there is no transport, otherwise whatever the transport's disconnect
     * reports.
     */
    public boolean disconnect() {
        Transport transport = this.transport;
        return transport != null && transport.disconnect();
    }

    /**
     * Checks a reply's status flags in fixed order (isConnect false, isMoneyBoxOpen, isCoverOpen,
     * isPaperDeplenish, isKnifeError, isOtherError), reports only the first one set, and returns
     * true if any is set.
     */
    private boolean handleError(ReceivePackageInfo pkg) {
        String msg;
        boolean errorPresent = false;

        if (!pkg.isConnect) {
            TErrCode.setLastErrorCode(24577);
            msg = "打印机未联机";
            TErrCode.setMessage(msg);
            errorPresent = true;
        } else if (pkg.isMoneyBoxOpen) {
            TErrCode.setLastErrorCode(24578);
            msg = "钱箱打开";
            TErrCode.setMessage(msg);
            errorPresent = true;
        } else if (pkg.isCoverOpen) {
            TErrCode.setLastErrorCode(24579);
            msg = "上盖打开";
            TErrCode.setMessage(msg);
            errorPresent = true;
        } else if (pkg.isPaperDeplenish) {
            TErrCode.setLastErrorCode(24580);
            msg = "纸尽";
            TErrCode.setMessage(msg);
            errorPresent = true;
        } else if (pkg.isKnifeError) {
            TErrCode.setLastErrorCode(24581);
            msg = "切刀故障";
            TErrCode.setMessage(msg);
            errorPresent = true;
        } else if (pkg.isOtherError) {
            TErrCode.setLastErrorCode(24582);
            msg = "打印机过热";
            TErrCode.setMessage(msg);
            errorPresent = true;
        }

        return errorPresent;
    }

    /**
     * Static so the anonymous TimerTask classes in receivePackets can stop the read loop from the
     * Timer thread; it returns the value written.
     */
    public static boolean setReceiving(PrinterCommandBase commandBase, boolean v) {
        commandBase.receiving = v;
        return v;
    }

    /**
     * Opens the transport and, when antiLoss is asked for and the open worked, switches the
     * printer to framed replies, setting code 1793 if the switch fails. Without antiLoss the mode
     * is turned off; a failed open with antiLoss asked for leaves antiLossEnabled as it was.
     */
    public boolean openTransparent(boolean antiLoss) {
        boolean ret = this.openSocket();
        if (antiLoss) {
            if (ret) {
                ret = this.switchToBidirectional();
                if (!ret) {
                    TErrCode.setLastErrorCode(1793);
                }

                AppLog.i("TJmCmdBase-openTrans", "切换结果：" + ret);
            }
        } else {
            this.antiLossEnabled = false;
        }

        AppLog.i("TJmCmdBase-openTrans", "打开连接结果（socket和切换操作都完成）：" + ret);
        return ret;
    }

    /**
     * Only a SerialTransport can answer; every other transport returns null.
     */
    public byte[] readBlock(int length) {
        Transport transport = this.transport;
        return transport instanceof SerialTransport ?
                ((SerialTransport) transport).getStatus(length) : null;
    }

    public byte[] bitmapToBytes(Bitmap bm) {
        return null;
    }

    public byte[] stringToBytes(String value) {
        return null;
    }

    /**
     * Builds a frame of 6 header bytes, packetSize data bytes and a 2-byte CRC-16 over header and
     * data, stored low byte first; the length field holds data.length + 6, high byte first.
     * Example: 10 data bytes give an 18-byte frame with 16 in the length field.
     */
    private byte[] wrapPacket(byte[] data, int packetSize) {
        byte[] packet = new byte[packetSize + 8];
        packet[0] = 27;
        packet[1] = 16;
        packet[2] = -77;
        packet[3] = 0;
        packet[4] = (byte) ((data.length + 6) >> 8);
        packet[5] = (byte) ((data.length + 6) & 255);
        System.arraycopy(data, 0, packet, 6, packetSize);
        int crc = crc16(packet, packetSize + 6, 32773) & 65535;
        packet[packetSize + 6] = (byte) ((long) crc & 255L);
        packet[packetSize + 7] = (byte) ((long) (crc >> 8) & 255L);
        return packet;
    }

    /**
     * Wi‑Fi takes param as host:port, so "h:9100" gives host "h" and port 9100, and a non-numeric
     * port makes Integer.parseInt throw NumberFormatException. Bluetooth passes param unchanged,
     * and any other transport type leaves transport null until setTransport.
     */
    public PrinterCommandBase(VAR.TransType type, String param) {
        switch (type) {
            case TRANS_WIFI:
                String[] ipPort = PrintUtil.split(param, ":");
                this.transport = new WifiTransport(ipPort[0], Integer.parseInt(ipPort[1]));
                break;
            case TRANS_BT:
                this.transport = new BluetoothTransport(param);
        }

    }

    /** 构建打印结束帧 */
    private byte[] buildEndFrame() {
        // A fixed 8-byte frame that sendInitCommand sends as one framed packet; buildStartFrame
        // differs from it only in byte 4.
        return new byte[]{27, 29, 30, 5, 7, 27, 29, 31};
    }

    /**
     * Sends a 9-byte frame with sequence byte 255 and an empty body (length 4, for the CRC alone),
     * then waits for one reply. A control package with result 17 and no fault flag sets
     * sequenceNumber to 0 and returns true; a fault flag returns false at once, and any other
     * outcome sets an error code and returns false.
     */
    private boolean resetSequence() {
        // 包结构：1A 17 FF 04 00 + CRC32
        byte[] resetSeqCommand = new byte[9];
        resetSeqCommand[0] = (byte) 26;
        resetSeqCommand[1] = (byte) 23;
        resetSeqCommand[2] = (byte) -1;
        resetSeqCommand[3] = (byte) 4;
        resetSeqCommand[4] = (byte) 0;
        CRC32 crc32 = new CRC32();
        try {
            // The CRC32 covers the 5 header bytes and is stored low byte first in bytes 5 to 8.
            crc32.update(resetSeqCommand, 0, 5);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long crc = crc32.getValue();
        resetSeqCommand[5] = (byte) (crc & (long) 255);
        resetSeqCommand[6] = (byte) (crc >> 8 & (long) 255);
        resetSeqCommand[7] = (byte) (crc >> 16 & (long) 255);
        resetSeqCommand[8] = (byte) (crc >> 24 & (long) 255);

        int writeBytes = transport.write(resetSeqCommand);
        AppLog.i("TJmCmdBase-openTrans", "发送重置包序号指令长度：" + writeBytes);
        boolean isSingle = false; //单次有效通讯标志
        if (writeBytes == resetSeqCommand.length) {
            //发送重置包序号命令大小=9
            List packages = receivePackets(false, 1);
            if (packages != null && !packages.isEmpty()) {
                Iterator iterator = packages.iterator();
                while (iterator.hasNext()) {
                    ReceivePackageInfo info = (ReceivePackageInfo)iterator.next();
                    // Only control packages (type 25) count, and a fault flag fails even when the
                    // result is success.
                    if (info.packageType == 25) {
                        if (handleError(info)) {
                            return false;
                        }

                        if (info.result == 17) {
                            AppLog.i("TJmCmdBase-reset",
                                    "接收到应答重置序号成功");
                            // 0 is the number for the next packet: sendPackets sends the start
                            // frame with it, then advanceSequence moves it to 1.
                            sequenceNumber = 0;
                            isSingle = true;
                        }
                    } else {
                        AppLog.e("resetPackage", "包类型不对");
                    }
                }
            } else {
                TErrCode.setMessage("打印机无响应");
            }
        } else {
            TErrCode.setMessage("发送错误");
        }

        if (!isSingle) {
            TErrCode.setLastErrorCode('\u0407');
        }

        AppLog.i("TJmCmdBase-openTrans",
                "重置操作完成结果：" + isSingle);
        return isSingle;
    }

    /** 发送开始包 */
    private boolean sendStartCommand() {
        // Sends the start frame as one framed packet and succeeds only when all 8 payload bytes
        // are confirmed; sendPackets advances the sequence on success.
        synchronized (this) {
            List initPacks = new ArrayList();
            initPacks.add(this.buildStartFrame());
            int sentEbs;
            sentEbs = sendPackets(initPacks, 0);
            return sentEbs == this.buildStartFrame().length;
        }
    }

    /** 发送结束包 */
    private boolean sendInitCommand() {
        // Same as sendStartCommand but with the end frame; resumeSend and waitPrintFinished store
        // its outcome in sequenceSynced.
        synchronized (this) {
            List initPacks = new ArrayList();
            initPacks.add(this.buildEndFrame());
            int sentEbs;
            sentEbs = sendPackets(initPacks, 0);
            return sentEbs == this.buildEndFrame().length;
        }
    }

    /**
     * Cycles from 1 to 253: 252 becomes 253, 253 becomes 1, and the 0 left by resetSequence
     * becomes 1.
     */
    private void advanceSequence() {
        if (sequenceNumber < 253) {
            ++sequenceNumber;
        } else {
            sequenceNumber = 1;
        }

    }

    private byte[] buildStartFrame() {
        return new byte[]{(byte) 27, (byte) 29, (byte) 30, (byte) 5, (byte) 6, (byte) 27, (byte) 29, (byte) 31};
    }

    /**
     * Returns false and sets code 1 with a message when there is no transport or openConnection
     * fails.
     */
    private boolean openSocket() {
        boolean isOpen = false;
        Transport transport = this.transport;
        if (transport != null) {
            isOpen = transport.openConnection();
            AppLog.i("TJmCmdBase-openSocket", "打开socket连接：" + isOpen);
        }

        if (!isOpen) {
            TErrCode.setLastErrorCode(1);
            TErrCode.setMessage("打印机连接失败");
        }

        return isOpen;
    }

    /**
     * Sends a framed clear-cache command under a random sequence number and waits for one reply. A
     * data package (type 32) counts as success; a control reply with result 22 starts again with
     * the real number, results 18 to 21 retry through retryCount while it is below 3, and result
     * 17 with a fault flag returns false. The real number is restored at the normal end and before
     * each retry.
     */
    public boolean clearCache() {
        if (!antiLossEnabled) {
            TErrCode.setMessage("未开启防丢单功能，无法使用");
            TErrCode.setLastErrorCode(65534);
            return false;
        } else {
            boolean hasSingAck = false; //单次有效应答标志
            cacheCleared = false;
            Random rand = new Random();
            savedSequenceNumber = sequenceNumber;
            // nextInt(254) gives 0 to 253; the real number waits in savedSequenceNumber.
            sequenceNumber = rand.nextInt(254);
            // The length field 14 is the 10-byte body plus 4 CRC bytes; the 5-byte header plus 14
            // gives the 19 bytes checked after the write.
            short dataLen = 14;
            byte[] dataToSend = new byte[]{16, 20, 8, 1, 3, 20, 1, 6, 2, 8};
            byte[] clearCacheCommand = new byte[dataLen + 5];
            clearCacheCommand[0] = (byte) 26;
            clearCacheCommand[1] = (byte) 20;
            clearCacheCommand[2] = (byte) sequenceNumber;
            clearCacheCommand[3] = (byte) (dataLen);
            clearCacheCommand[4] = 0;
            for (int i = 0; i < dataToSend.length; ++i) { // dataToSend.length=10
                clearCacheCommand[i + 5] = dataToSend[i];
            }

            CRC32 crc32 = new CRC32();
            try {
                crc32.update(clearCacheCommand, 0, 5 + dataToSend.length);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            long crc = crc32.getValue();
            clearCacheCommand[5 + dataToSend.length] = (byte) (crc & (long) 255);
            clearCacheCommand[6 + dataToSend.length] = (byte) (crc >> 8 & (long) 255);
            clearCacheCommand[7 + dataToSend.length] = (byte) (crc >> 16 & (long) 255);
            clearCacheCommand[8 + dataToSend.length] = (byte) (crc >> 24 & (long) 255);
            int writeBytes = transport.write(clearCacheCommand);
            //接收到的包数据集合
            List packages;
            if (writeBytes == 19) {//发送清除缓存数据包19个字节
                packages = receivePackets(false, 1);
                if (packages != null && !packages.isEmpty()) {
                    Iterator iterator = packages.iterator();
                    while (iterator.hasNext()) {
                        ReceivePackageInfo info = (ReceivePackageInfo) iterator.next();

                        if (info.packageType == 32) { // 数据包
                            AppLog.e("缓存", "清除缓存成功");
                            cacheCleared = true;
                            hasSingAck = true;
                            continue;
                        }
                        if (info.packageType != 25) { // 只处理控制包
                            continue;
                        }
                        String errorMsg;
                        switch (info.result) {
                            case 22: //包序号错误
                                // Restoring first means the recursive call saves the real number
                                // again, not the random one.
                                sequenceNumber = savedSequenceNumber;
                                return clearCache();
                            case 18: //数据包错误
                                // retryCount is shared with readStatus and sendPackets, so the
                                // limit of 3 counts every resend since it was last set to zero.
                                if (retryCount < 3) {
                                    retryCount += 1;
                                    AppLog.e("TjmCmdBase-sendData",
                                            "----------再次发送传输错误的数据包：" + retryCount + "次");
                                    sequenceNumber = savedSequenceNumber;
                                    return clearCache();
                                }
                                AppLog.e("TjmCmdBase-sendData",
                                        "-------------- 3次失败,包序号："
                                                + sequenceNumber);
                                errorMsg = "数据包错误";
                                break;
                            case 19: //数据校验错误
                                if (retryCount < 3) {
                                    retryCount += 1;
                                    AppLog.e("TjmCmdBase-sendData",
                                            "----------再次发送传输错误的数据包：" + retryCount + "次");
                                    sequenceNumber = savedSequenceNumber;
                                    return clearCache();
                                }
                                AppLog.e("TjmCmdBase-sendData",
                                        "-------------- 3次失败,包序号："
                                                + sequenceNumber);
                                errorMsg = "数据校验错误";
                                break;
                            case 20: //打印机接收缓冲区满
                                if (retryCount < 3) {
                                    retryCount += 1;
                                    AppLog.e("TjmCmdBase-sendData",
                                            "----------再次发送传输错误的数据包：" + retryCount + "次");
                                    sequenceNumber = savedSequenceNumber;
                                    return clearCache();
                                }
                                AppLog.e("TjmCmdBase-sendData",
                                        "-------------- 3次失败,包序号："
                                                + sequenceNumber);
                                errorMsg = "接收缓冲区满";
                                break;
                            case 21: //打印机接收数据超时
                                if (retryCount < 3) {
                                    retryCount += 1;
                                    AppLog.e("TjmCmdBase-sendData",
                                            "----------再次发送传输错误的数据包：" + retryCount + "次");
                                    sequenceNumber = savedSequenceNumber;
                                    return clearCache();
                                }
                                AppLog.e("TjmCmdBase-sendData",
                                        "-------------- 3次失败,包序号："
                                                + sequenceNumber);
                                errorMsg = "数据接收超时";
                                break;
                            default:
                                // Result 17 is accepted unless a fault flag is set; any other
                                // unlisted result is ignored.
                                if (info.result == 17 && handleError(info)) { //成功
                                    return false;
                                }
                                continue;
                        }
                        TErrCode.setMessage(errorMsg);
                        // Leaves the reply loop once a retry limit has been hit and its message
                        // recorded.
                        break;
                    }
                } else {
                    TErrCode.setMessage("打印机无响应");
                }
            } else {
                TErrCode.setMessage("发送错误");
            }

            if (!hasSingAck) {
                TErrCode.setLastErrorCode('\u0702');
            }

            sequenceNumber = savedSequenceNumber;
            return hasSingAck;
        }
    }

    /**
     * Sends a 12-byte status query under a random sequence number and returns the content of the
     * data package in the reply, or null with code 1796. Control results 18 to 21 resend while
     * retryCount is below 3, and 22 resends with the real number; callers parse only byte 0.
     */
    public byte[] readStatus() {
        if (!antiLossEnabled) {
            TErrCode.setMessage("未开启防丢单功能，无法使用");
            TErrCode.setLastErrorCode(65534);
            return null;
        } else {
            Random rand = new Random();
            savedSequenceNumber = sequenceNumber;
            sequenceNumber = rand.nextInt(254);
            byte[] dataToSend = new byte[]{16, 4, 16};
            short dataLen = 3;
            byte[] statusCommand = new byte[dataToSend.length + 9];
            statusCommand[0] = (byte) 26;
            statusCommand[1] = (byte) 19;
            statusCommand[2] = (byte) sequenceNumber;
            // 3 body bytes plus 4 CRC bytes give 7, and the whole frame is 5 + 3 + 4 = 12 bytes.
            statusCommand[3] = (byte) (dataLen + 4);
            statusCommand[4] = 0;

            for (int i = 0; i < dataToSend.length; ++i) {
                statusCommand[i + 5] = dataToSend[i];
            }

            CRC32 crc32 = new CRC32();

            try {
                crc32.update(statusCommand, 0, 5 + dataToSend.length);
            } catch (Exception e) {
                e.printStackTrace();
            }

            long crc = crc32.getValue();
            statusCommand[5 + dataToSend.length] = (byte) ((int) (crc & (long) 255));
            statusCommand[6 + dataToSend.length] = (byte) ((int) (crc >> 8 & (long) 255));
            statusCommand[7 + dataToSend.length] = (byte) ((int) (crc >> 16 & (long) 255));
            statusCommand[8 + dataToSend.length] = (byte) ((int) (crc >> 24 & (long) 255));

            byte[] status = null;
            int writeBytes = this.transport.write(statusCommand);
            int respCount = 0;
            if (writeBytes == statusCommand.length) {
                // Runs once; the loop form lets continue skip the no-reply message when packages
                // arrived.
                while (++respCount <= 1) {
                    List packages = this.receivePackets(false, 1);
                    String errorMsg;
                    responseCheck:
                    {
                        if (packages != null && !packages.isEmpty()) {
                            Iterator iterator = packages.iterator();

                            while (iterator.hasNext()) {
                                ReceivePackageInfo info = (ReceivePackageInfo) iterator.next();
                                // A data package sets retryCount to zero, so the next status read
                                // gets a full retry budget.
                                if (info.packageType == 32) { //打印机返回数据包
                                    status = info.contentData;
                                    retryCount = 0;
                                } else if (info.packageType == 25) { //控制包
                                    switch (info.result) {
                                        case 22: //包序号错误
                                            sequenceNumber = savedSequenceNumber;
                                            return this.readStatus(); //调换序号
                                        case 18: //数据包错误
                                            if (retryCount >= 3) {
                                                errorMsg = "数据包错误";
                                                break responseCheck;
                                            }
                                            break;
                                        case 19: //数据校验错误
                                            if (retryCount >= 3) {
                                                errorMsg = "数据校验错误";
                                                break responseCheck;
                                            }
                                            break;
                                        case 20: //打印机接收缓冲区满
                                            if (retryCount >= 3) {
                                                errorMsg = "接收缓冲区满";
                                                break responseCheck;
                                            }
                                            break;
                                        case 21: //打印机接收数据超时
                                            if (retryCount >= 3) {
                                                errorMsg = "数据接收超时";
                                                break responseCheck;
                                            }
                                            break;
                                        default:
                                            // Other control results, 17 among them, leave status
                                            // unchanged and move on to the next package.
                                            continue;
                                    }
                                    ++this.retryCount; //重发次数
                                    sequenceNumber = savedSequenceNumber;
                                    return this.readStatus();
                                }
                            }
                            continue;
                        }
                        errorMsg = "打印机无响应";
                    }
                    TErrCode.setMessage(errorMsg);
                }
            } else {
                TErrCode.setMessage("发送错误");
            }

            if (status == null) {
                TErrCode.setLastErrorCode(1796);
            }

            sequenceNumber = savedSequenceNumber;
            return status;
        }
    }

    /**
     * Returns what the transport's hasPermission reports, or false when there is no transport.
     */
    public boolean checkConnection() {
        Transport transport = this.transport;
        return transport != null && transport.hasPermission();
    }

    /**
     * Drops the references to the transport and the buffer before the base finalize; no connection
     * is closed here.
     */
    @Override
    public void finalize() throws Throwable {
        this.transport = null;
        this.buffer = null;
        super.finalize();
    }

    /**
     * Writes a raw 13-byte command with 4 random bytes, waits 800 ms, reads the reply with
     * readWithRetry and checks that bytes 2 to 5, little-endian, equal the CRC32 of those random
     * bytes. Returns the reply's first byte, sign-extended, and stores bytes from index 9 onward
     * in responseText; returns -1 with code 1281, 1029 or 1282 for no reply, a short length byte,
     * or a short or mismatched reply.
     */
    public int handshake() {
        // 一定要长度用大点，返回的buf是流
        byte[] receiveBuff = new byte[128];
        Random random = new Random();
        byte[] randomByte = new byte[4];
        int rbint;
        long millis;
        int i;
        for (i = 0; i <= 3; ++i) {
            // Each random byte is the low 8 bits of the current time multiplied by a random value
            // from 0 to 254.
            rbint = Math.abs(random.nextInt(255));
            millis = System.currentTimeMillis() * (long) rbint;
            randomByte[i] = (byte) ((int) (millis % 256L));
        }

        byte[] cmd = new byte[]{(byte) 27, (byte) 29, (byte) 30,
                (byte) 4, (byte) 15, (byte) 4, randomByte[0], randomByte[1],
                randomByte[2], randomByte[3], (byte) 27, (byte) 29, (byte) 31};

        CRC32 crc32 = new CRC32();
        try {
            crc32.update(randomByte);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        long code = crc32.getValue();

        int writeBytes = sendRaw(cmd);

        try {
            Thread.sleep(800L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (writeBytes > 1) {
            int len = readWithRetry(receiveBuff);
            if (len < 2) {
                TErrCode.setLastErrorCode(1281);
                return -1;
            }
            byte backPackage = receiveBuff[0]; //发送包类型的应答包类型
            // Byte 1 is read as a signed value, so anything above 127 is negative and fails the
            // check below.
            int backLen = receiveBuff[1]; // 返回的包序号+校验值的长度

            if (backLen < 4) { //返回的包序号+校验值的长度小于4，返回错误
                TErrCode.setLastErrorCode(1029);
                return -1;
            }

            if (len < 6) {
                TErrCode.setLastErrorCode(1282);
                return -1;
            }

            // Little-endian: bytes 2 to 5 form the 32-bit CRC, so 01 00 00 00 is 1.
            long returnCode =
                    ((long) receiveBuff[2] & 255L) +
                            ((long) receiveBuff[3] & 255L) * 256L +
                            ((long) receiveBuff[4] & 255L) * 65536L
                            + ((long) receiveBuff[5] & 255L) * 16777216L;
            if (returnCode != code) {
                TErrCode.setLastErrorCode(1282);
                return -1;
            }
            if (len > 9) {
                byte[] data = new byte[len - 9];
                for (i = 0; i < data.length; ++i) {
                    data[i] = receiveBuff[i + 9];
                }
                // new String(byte[]) uses the platform default charset.
                responseText = new String(data);
            }
            return backPackage;
        }
        TErrCode.setLastErrorCode(1281);
        return -1;
    }

    /**
     * Framed form of handshake: sends 4 random bytes under a random sequence number, keeps a data
     * package with result 17, and checks its content bytes 2 to 5 against the CRC32 of the random
     * bytes alone. On success it returns content byte 0 and fills responseText from byte 9; the
     * real sequence number is restored, then advanced if an acknowledgement arrived.
     */
    public int readQueryResult() {
        Random rand = new Random();
        byte[] randomByte = new byte[4];

        for (int i = 0; i <= 3; ++i) {
            int rbint = Math.abs(rand.nextInt(255));
            long millis = System.currentTimeMillis() * (long) rbint;
            randomByte[i] = (byte) ((int) (millis % 256L));
        }

        savedSequenceNumber = sequenceNumber;
        sequenceNumber = rand.nextInt(254);
        byte[] readQueryResultCommand = new byte[randomByte.length + 9];
        readQueryResultCommand[0] = (byte) 26;
        readQueryResultCommand[1] = (byte) 22;
        readQueryResultCommand[2] = (byte) sequenceNumber;
        // 8 = 4 random bytes plus 4 CRC bytes, so the frame is 13 bytes.
        readQueryResultCommand[3] = (byte) 8;
        readQueryResultCommand[4] = (byte) 0;

        for (int i = 0; i < randomByte.length; ++i) {
            readQueryResultCommand[5 + i] = randomByte[i];
        }

        CRC32 crc32 = new CRC32();
        try {
            crc32.update(readQueryResultCommand, 0, 5 + randomByte.length);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        long crc = crc32.getValue();

        // 随机数部分的校验值，用于核对打印机的应答
        CRC32 crc32t = new CRC32();

        try {
            // Offset 5 skips the header, so only the random bytes are covered; the reply must
            // carry this value in content bytes 2 to 5.
            crc32t.update(readQueryResultCommand, 5, randomByte.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long crc_t = crc32t.getValue();

        readQueryResultCommand[5 + randomByte.length] = (byte) ((int) (crc & 255L));
        readQueryResultCommand[6 + randomByte.length] = (byte) ((int) (crc >> 8 & 255L));
        readQueryResultCommand[7 + randomByte.length] = (byte) ((int) (crc >> 16 & 255L));
        readQueryResultCommand[8 + randomByte.length] = (byte) ((int) (crc >> 24 & 255L));

        Transport transport = this.transport;
        if (transport == null) {
            return -1;
        }
        int writeBytes = transport.write(readQueryResultCommand);
        if (writeBytes != readQueryResultCommand.length) {
            TErrCode.setLastErrorCode(1029);
            return -1;
        }
        ReceivePackageInfo info = null;
        boolean acknowledged = false;

        int respCount = 0;
        while (++respCount <= 1) {
            List packages = this.receivePackets(false, 1);
            // receivePackets never returns null, so the list is iterated directly.
            Iterator iterator = packages.iterator();
            while (iterator.hasNext()) {
                ReceivePackageInfo temp = (ReceivePackageInfo) iterator.next();
                if (temp.packageType == 32) {
                    // Result 22 starts the whole query again with new random bytes and a new
                    // random number.
                    if (temp.result == 22) {
                        return this.readQueryResult();
                    }

                    if (temp.result == 17) {
                        info = temp;
                        acknowledged = true;
                        continue;
                    }
                    acknowledged = false;
                }
            }

            if (acknowledged) {
                break;
            }
        }

        // The real number comes back first and is then advanced only when a result-17 data package
        // was received.
        sequenceNumber = savedSequenceNumber;
        if (acknowledged) {
            this.advanceSequence();
        }

        if (info != null) {
            if (info.result != 17) {
                TErrCode.setLastErrorCode(1029);
                return -1;
            }

            byte[] data = info.contentData;
            if (data == null) {
                TErrCode.setLastErrorCode(1029);
                return -1;
            }

            int dataLen = data.length;
            // Needs at least 6 content bytes and a length byte of 4 or more before the echoed CRC
            // is read.
            if (dataLen >= 6 && data[1] >= 4) {
                long returnCrc = (long) data[2] & 255L;

                returnCrc += ((long) data[3] & 255L) * 256L;
                returnCrc += ((long) data[4] & 255L) * 65536L;
                returnCrc += ((long) data[5] & 255L) * 16777216L;
                if (returnCrc == crc_t) {
                    if (dataLen > 9) {
                        byte[] _data = new byte[dataLen - 9];
                        for (int i = 0; i < _data.length; ++i) {
                            _data[i] = data[i + 9];
                        }
                        responseText = new String(_data);
                    }

                    return data[0];
                }
            }
            TErrCode.setLastErrorCode(1282);
            return -1;
        } else {
            TErrCode.setLastErrorCode(1281);
            return -1;
        }
    }

    /**
     * Sends a 10-byte framed command with the single body byte 1 under a random sequence number. A
     * control reply with result 17 turns anti-loss mode on, and result 22 tries again with the
     * real number; a short write or no reply disconnects the transport.
     */
    public boolean switchToBidirectional() {
        Random rand = new Random();
        byte dataLen = 5;
        savedSequenceNumber = sequenceNumber;
        sequenceNumber = rand.nextInt(254);
        byte[] switchBidirectionalCommand = new byte[10];
        switchBidirectionalCommand[0] = (byte) 26;
        switchBidirectionalCommand[1] = (byte) 21;
        switchBidirectionalCommand[2] = (byte) sequenceNumber;
        // 5 = 1 body byte plus 4 CRC bytes.
        switchBidirectionalCommand[3] = dataLen;
        switchBidirectionalCommand[4] = 0;
        switchBidirectionalCommand[5] = 1;
        CRC32 crc32 = new CRC32();

        try {
            crc32.update(switchBidirectionalCommand, 0, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long crc = crc32.getValue();
        switchBidirectionalCommand[6] = (byte) ((int) (crc & 255L));
        switchBidirectionalCommand[7] = (byte) ((int) (crc >> 8 & 255L));
        switchBidirectionalCommand[8] = (byte) ((int) (crc >> 16 & 255L));
        switchBidirectionalCommand[9] = (byte) ((int) (crc >> 24 & 255L));
        boolean bidirectionConfigured = false;
        int writeBytes = transport.write(switchBidirectionalCommand);
        String msg;
        if (writeBytes == switchBidirectionalCommand.length) {
            List packets = this.receivePackets(false, 1);
            if (packets != null && !packets.isEmpty()) {
                Iterator iterator = packets.iterator();
                while (iterator.hasNext()) {
                    ReceivePackageInfo info = (ReceivePackageInfo) iterator.next();
                    if (info.packageType == 25) {
                        if (info.result == 17 || info.result == 22) {
                            if (info.result == 22) {
                                sequenceNumber = savedSequenceNumber;
                                bidirectionConfigured = this.switchToBidirectional();
                            } else {
                                AppLog.i("TJmCmdBase-openTrans", "切换双向成功");
                                bidirectionConfigured = true;
                            }
                        }
                    }
                }
            } else {
                msg = "打印机无响应";
                TErrCode.setMessage(msg);
                // The transport is closed when no reply arrives, so a caller must open it again
                // before the next attempt.
                transport.disconnect();
            }
        } else {
            msg = "发送错误";
            TErrCode.setMessage(msg);
            transport.disconnect();
        }

        sequenceNumber = savedSequenceNumber;
        // The result replaces antiLossEnabled even on failure, which turns anti-loss mode off.
        antiLossEnabled = bidirectionConfigured;
        return bidirectionConfigured;
    }

    /**
     * Starts a framed job: it resets the preparation flags, refuses the job when the status shows
     * cover open, no paper, a cutter fault or a print still running (code 1797), then runs
     * clearCache, resetSequence and the start frame in order. Each outcome is kept in its flag so
     * resumeSend can redo only what failed; preSent is true only when every step succeeded.
     */
    public synchronized boolean prepareSend() {
        if (!antiLossEnabled) {
            TErrCode.setMessage("未开启防丢单功能，无法使用");
            TErrCode.setLastErrorCode(65534);
            return false;
        } else {
            preSent = false;
            printerReady = false;
            transOpened = false;
            cacheCleared = false;
            resetDone = false;
            byte[] status = this.readStatus();
            if (status == null) {
                return false;
            } else {
                PrinterStatusInfo statusInfo = PrinterProtocol.parseStatus(status[0]);
                if (statusInfo.isCoverOpen) {
                    TErrCode.setMessage("上盖打开");
                    TErrCode.setLastErrorCode(24579);
                    return false;
                } else if (statusInfo.isPaperDeplenish) {
                    TErrCode.setMessage("纸尽");
                    TErrCode.setLastErrorCode(24580);
                    return false;
                } else if (statusInfo.isKnifeError) {
                    TErrCode.setMessage("切刀故障");
                    TErrCode.setLastErrorCode(24581);
                    return false;
                } else if (statusInfo.isPrinting) {
                    TErrCode.setMessage("有未完成的打印任务");
                    TErrCode.setLastErrorCode(1797);
                    return false;
                } else {
                    printerReady = true;
                    cacheCleared = this.clearCache();
                    if (!cacheCleared) {
                        AppLog.e("preSendData", "清除不成功");
                        return false;
                    } else {
                        transOpened = this.resetSequence();
                        if (!transOpened) {
                            AppLog.e("preSendData", "重置不成功");
                            return false;
                        } else {
                            resetDone = this.sendStartCommand();
                            if (!resetDone) {
                                AppLog.e("preSendData", "发送开始指令不成功");
                            }

                            preSent = resetDone;
                            return resetDone;
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares the current four-digit year text with a fixed year as strings and returns true when
     * it is equal or earlier; string order matches numeric order here because both have four
     * digits.
     */
    public boolean isExpired() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date now = new Date();
        String date = sdf.format(now);
        return date.compareTo("2013") <= 0;
    }

    public void releaseListener() {
        if (this.listener != null) {
            this.listener = null;
        }

    }

    public String getResponseText() {
        return responseText;
    }
}
