/*
 * Keeps every subscription in one shared list. ofType(type).subscribe(action) adds an Entry and
 * returns it as the handle, and emit offers the event to each entry. An entry whose type accepts
 * the event posts the action to the main handler, so delivery is always queued, even when emit
 * runs on the main thread. trigger on the handle ends the subscription and removes it.
 */
package bus;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callback.Action1;
import app.observe.Observable;

/**
 * The event bus: emit hands an event to every live subscription of a matching type. Subscribers
 * touch views, so delivery runs on the main looper.
 */
public class Cache<K, V> {
    /**
     * Copy-on-write lets subscribe or trigger run during emit; the loop keeps walking the snapshot
     * it started with.
     */
    private final List<Entry<?>> entries = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void emit(Object event) {
        for (Entry<?> entry : entries) {
            entry.offer(event);
        }
    }

    public <T> Typed<T> ofType(Class<T> type) {
        return new Typed<>(type);
    }

    public final class Typed<T> {
        private final Class<T> type;

        Typed(Class<T> type) {
            this.type = type;
        }

        public Observable subscribe(Action1<? super T> action) {
            Entry<T> entry = new Entry<>(type, action);
            entries.add(entry);
            return entry;
        }
    }

    private final class Entry<T> implements Observable {
        private final Class<T> type;
        private final Action1<? super T> action;
        private volatile boolean ended;

        Entry(Class<T> type, Action1<? super T> action) {
            this.type = type;
            this.action = action;
        }

        void offer(Object event) {
            // isInstance also matches subclasses, so one event reaches every subscription for its
            // class or any supertype.
            if (ended || !type.isInstance(event)) {
                return;
            }
            T value = type.cast(event);
            mainHandler.post(() -> {
                // Checked again at delivery, so a subscription ended between emit and the posted
                // run receives nothing.
                if (!ended) {
                    action.onEvent(value);
                }
            });
        }

        @Override
        public boolean isEnabled() {
            return ended;
        }

        @Override
        public void trigger() {
            ended = true;
            entries.remove(this);
        }
    }
}
