package bluetooth2;

/**
 * Failures come back as return values; read gives an empty array, not null.
 */
public interface Connection {
    /**
     * 连接设备
     *
     * @param address 蓝牙mac
     * @return 是否连接成功
     */
    boolean connect(String address);

    /**
     * 断开蓝牙连接
     *
     * @return true
     */
    boolean close();

    /**
     * 写数据
     *
     * @param bytes 数据
     * @return 成功-true
     */
    boolean write(byte[] bytes);

    /**
     * 读数据
     *
     * @param timeout 超时时间
     * @return 返回的数据，默认空数组
     */
    byte[] read(long timeout);
}
