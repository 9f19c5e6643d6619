/*
 * Keeps a list of posted notification ids and a map from string keys to callback lists, both
 * static and shared through a lazily created singleton. cancelNotifications cancels every recorded
 * id through NotificationManager and then calls clearAll to empty the callback map, so one call
 * resets both.
 */
package notify;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import notify.callback.NotifyCallback;

public class NotifyCache {
    public static NotifyCache instance;

    public static List<Integer> notificationIds;

    /**
     * Assigns a fresh list to the static field, so each construction drops any ids already
     * recorded.
     */
    public NotifyCache() {
        notificationIds = new ArrayList<>();
    }

    public static NotifyCache getInstance() {
        if (instance == null) {
            instance = new NotifyCache();
        }
        return instance;
    }

    public void addNotificationId(int notifyId) {
        notificationIds.add(notifyId);
    }

    public void cancelNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        while (!notificationIds.isEmpty()) {
            // Works from the end: ids [3, 7] cancel 7 then 3, and each id is removed right after
            // its cancel.
            notificationManager.cancel(notificationIds.get(notificationIds.size() - 1));
            notificationIds.remove(notificationIds.size() - 1);
        }
        clearAll();
    }

    public static final ConcurrentHashMap<String, List<NotifyCallback>> callbacksByKey = new ConcurrentHashMap<>();
    public void removeCallbacks(String key) {
        List<NotifyCallback> callbacks = callbacksByKey.get(key);
        if (callbacks != null) {
            callbacks.clear();
            callbacksByKey.remove(key);
        }
    }

    public void addCallback(String key, NotifyCallback listener) {
        List<NotifyCallback> listeners = callbacksByKey.get(key);
        // An existing but empty list is replaced by a new one rather than reused.
        if (listeners == null || listeners.isEmpty()) {
            listeners = new ArrayList<>();
            listeners.add(listener);
            callbacksByKey.put(key, listeners);
        } else {
            listeners.add(listener);
        }
    }

    public final void clearAll() {
        if (callbacksByKey.isEmpty()) {
            return;
        }
        // Any exception while clearing is swallowed, leaving the map as far as clearing got.
        try {
            for (Map.Entry<String, List<NotifyCallback>> entry : callbacksByKey.entrySet()) {
                List<NotifyCallback> callbacks = entry.getValue();
                if (callbacks != null) callbacks.clear();
            }
            callbacksByKey.clear();
        } catch (Exception unused) {
        }
    }
}
