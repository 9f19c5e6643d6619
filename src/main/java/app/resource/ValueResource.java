/*
 * Wraps one non-null value as a Resource: get returns the stored object, getResourceClass its
 * runtime class, the size is fixed at 1 and recycle releases nothing.
 */
package app.resource;

import androidx.annotation.NonNull;

import model.Resource;
import util.Preconditions;

/**
 * 为已有的值创建{@link Resource}的实现类.
 */
public class ValueResource<T> implements Resource<T> {

    public final T value;


    /**
     * 构造方法
     *
     * @param value 传入待提供的实例值
     */
    public ValueResource(@NonNull T value) {
        this.value = Preconditions.checkNotNull(value);
    }


    @NonNull
    @Override
    public Class<T> getResourceClass() {
        // The runtime class may be a subclass of T; the unchecked cast hides that.
        @SuppressWarnings("unchecked")
        Class<T> result = (Class<T>) value.getClass();
        return result;
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
