package bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callback.Action1;
import app.observe.Observable;

/**
 * The app's event bus: emit hands an event to every live subscriber registered for its type.
 */
public class Cache<K, V> {
    private final List<Subscriber<?>> subscribers = new CopyOnWriteArrayList<>();

    public void emit(Object event) {
        for (Subscriber<?> subscriber : subscribers) {
            subscriber.deliver(event);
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
            Subscriber<T> subscriber = new Subscriber<>(type, action);
            subscribers.add(subscriber);
            return subscriber;
        }
    }

    private final class Subscriber<T> implements Observable {
        private final Class<T> type;
        private final Action1<? super T> action;
        private volatile boolean ended;

        Subscriber(Class<T> type, Action1<? super T> action) {
            this.type = type;
            this.action = action;
        }

        void deliver(Object event) {
            if (!ended && type.isInstance(event)) {
                action.onEvent(type.cast(event));
            }
        }

        @Override
        public boolean isEnabled() {
            return ended;
        }

        @Override
        public void trigger() {
            ended = true;
            subscribers.remove(this);
        }
    }
}
