/*
 * Adapts three stored callbacks into an i_2 subscriber. The overrides of e, onError and b each
 * forward straight to the matching action, with no extra state or checks.
 */
package app.observe;

import ac.i_2;

import cc.a_2;
import cc.b_2;

public final class ActionSubscriber<T> extends i_2<T> {

    public final b_2<? super T> onNextAction;
    public final b_2<Throwable> onErrorAction;
    public final a_2 onCompleteAction;

    /**
     * No action is null-checked here, so a null action only fails when its override runs.
     */
    public ActionSubscriber(b_2<? super T> onNextAction, b_2<Throwable> onErrorAction, a_2 onCompleteAction) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void b() {
        onCompleteAction.call();
    }

    @Override
    public void e(T t) {
        onNextAction.a(t);
    }

    @Override
    public void onError(Throwable e) {
        onErrorAction.a(e);
    }
}
