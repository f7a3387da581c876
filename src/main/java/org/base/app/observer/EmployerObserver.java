/*
 * Lazily created, process-wide broadcaster that passes employer-list events to every registered
 * listener. Registration and removal are synchronised on the instance, and each event is delivered
 * to a snapshot of the list.
 */
package org.base.app.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the employer lists that a hire changed somewhere else: the list should reload, or one
 * invitation was refused.
 */
public class EmployerObserver {

    public interface OnEmployerDataChange {
        void onChangeRefresh(boolean isSharingData);

        void onRefusedStateChange(String recordId);
    }

    private static EmployerObserver sInstance;

    private final List<OnEmployerDataChange> mListeners = new ArrayList<>();

    public static synchronized EmployerObserver getInstance() {
        if (sInstance == null) {
            sInstance = new EmployerObserver();
        }
        return sInstance;
    }

    public synchronized void registerEmployerDataChangeListener(OnEmployerDataChange listener) {
        // contains uses equals, so registering the same listener twice still leaves one entry, and
        // it is called once per event.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeEmployerDataChangeListener(OnEmployerDataChange listener) {
        mListeners.remove(listener);
    }

    /**
     * Delivery runs on the caller's thread and outside the lock, over a copy of the list. A
     * listener can therefore register or remove listeners from inside its callback without
     * disturbing the loop.
     */
    public void onChangeRefresh(boolean isSharingData) {
        for (OnEmployerDataChange listener : copy()) {
            listener.onChangeRefresh(isSharingData);
        }
    }

    public void onRefusedStateChange(String recordId) {
        for (OnEmployerDataChange listener : copy()) {
            listener.onRefusedStateChange(recordId);
        }
    }

    private synchronized List<OnEmployerDataChange> copy() {
        return new ArrayList<>(mListeners);
    }
}
