/*
 * Callback interface that receives the list before and after a change; both lists are declared
 * non-null.
 */
package app.list;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 列表项改变回调
 */
public interface ListChangeCallback<T> {
    void onCurrentListChanged(@NonNull List<T> previousList,
                              @NonNull List<T> currentList);
}
