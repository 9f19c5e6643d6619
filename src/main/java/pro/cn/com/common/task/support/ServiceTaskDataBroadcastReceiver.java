/*
 * Base receiver for results broadcast by service tasks. It casts the Serializable extra
 * "data_from_service_task" to T and hands it to the subclass's onDataReceived.
 */
package pro.cn.com.common.task.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Service Task 后台任务数据返回广播接收器
 * 如果子类含有不可以序列化的变量，需在通过intent传参时实现私有的序列化方法  writeObject和readObject挪到bean内部
 */
public abstract class ServiceTaskDataBroadcastReceiver<T extends Serializable> extends BroadcastReceiver {
    @SuppressWarnings("unchecked")
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra arrives as null, and the unchecked cast is not verified here.
        T t = (T) intent.getSerializableExtra("data_from_service_task");
        onDataReceived(t);
    }

    public abstract void onDataReceived(T t);
}
