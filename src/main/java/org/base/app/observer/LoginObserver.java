/*
 * Lazily created singleton that keeps a duplicate-free list of OnLoginStateChange listeners and
 * passes the cancel-login event to each of them.
 */
package org.base.app.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered screens that the user declined to log in again after the login expired.
 */
public class LoginObserver {

    public interface OnLoginStateChange {
        void onCancelLogin();
    }

    private static LoginObserver sInstance;

    private final List<OnLoginStateChange> mListeners = new ArrayList<>();

    public static synchronized LoginObserver getInstance() {
        if (sInstance == null) {
            sInstance = new LoginObserver();
        }
        return sInstance;
    }

    public synchronized void registerLoginStateListener(OnLoginStateChange listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeLoginStateListener(OnLoginStateChange listener) {
        mListeners.remove(listener);
    }

    /**
     * The list is copied under the lock and the callbacks run after it is released. Listeners may
     * therefore remove themselves during onCancelLogin, and the lock is never held while foreign
     * code runs.
     */
    public void onCancelLogin() {
        List<OnLoginStateChange> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(mListeners);
        }
        for (OnLoginStateChange listener : listeners) {
            listener.onCancelLogin();
        }
    }
}
