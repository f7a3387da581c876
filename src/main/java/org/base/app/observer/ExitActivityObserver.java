package org.base.app.observer;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views register here with their activity; when that activity is destroyed (BaseActivity calls
 * onActivityDestory) each of them lets go of what it holds.
 */
public class ExitActivityObserver {

    public interface ExitActivityObserverAction {
        void onActivityDestory();
    }

    private static ExitActivityObserver sInst;

    private final Map<Context, List<ExitActivityObserverAction>> mActions = new HashMap<>();

    public static synchronized ExitActivityObserver getInst() {
        if (sInst == null) {
            sInst = new ExitActivityObserver();
        }
        return sInst;
    }

    public synchronized void addExitActivityObserverAction(Context context, ExitActivityObserverAction action) {
        List<ExitActivityObserverAction> list = mActions.get(context);
        if (list == null) {
            list = new ArrayList<>();
            mActions.put(context, list);
        }
        list.add(action);
    }

    /**
     * The activity is gone: every action registered with it runs once and is forgotten.
     */
    public void onActivityDestory(Context context) {
        List<ExitActivityObserverAction> list;
        synchronized (this) {
            list = mActions.remove(context);
        }
        if (list != null) {
            for (ExitActivityObserverAction action : list) {
                action.onActivityDestory();
            }
        }
    }
}
