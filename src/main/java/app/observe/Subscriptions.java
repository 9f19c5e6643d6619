/*
 * Collects j_2 entries and releases them together. add stores each live entry in a lazily created
 * list. c marks the container done once, detaches the list and calls c on every stored entry
 * outside the lock. After that, any entry passed to add has c called on it at once instead of
 * being stored.
 */
package app.observe;

import ac.j_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public final class Subscriptions implements j_2 {
    // 是否已取消订阅
    public volatile boolean unsubscribed;

    // 订阅列表 设计为链表
    public List<j_2> subscriptions;

    /**
     * A failure in one entry does not stop the rest; es stays null when nothing throws.
     */
    public static void unsubscribeAll(Collection<j_2> subscriptions) {
        List<Throwable> es = null;
        if (subscriptions == null) {
            return;
        }
        for (j_2 subscription : subscriptions) {
            try {
                subscription.c();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        bc.b_2.c(es);
    }

    @Override
    public boolean a() {
        return unsubscribed;
    }

    public void add(j_2 subscription) {

        // An entry whose a already returns true is dropped without being stored.
        if (subscription.a()) {
            return;
        }
        if (!unsubscribed) {
            synchronized (this) {
                // Checked again under the lock because c may run between the volatile read and
                // taking the monitor; without this, the entry could land in a list that is already
                // detached.
                if (!unsubscribed) {
                    List<j_2> subscriptions = this.subscriptions;
                    if (subscriptions == null) {
                        subscriptions = new LinkedList<j_2>();
                        this.subscriptions = subscriptions;
                    }
                    subscriptions.add(subscription);
                    return;
                }
            }
        }

        subscription.c();
    }

    @Override
    public void c() {
        if (unsubscribed) {
            return;
        }

        List<j_2> subscriptions;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
            subscriptions = this.subscriptions;
            this.subscriptions = null;
        }
        unsubscribeAll(subscriptions);

    }
}
