/*
 * Relays drawer-open requests to lifecycle-aware observers. open sets a fresh Event with an
 * empty-string payload through setValue, which LiveData requires on the main thread, and
 * onOpenDrawer subscribes an observer for its owner.
 */
package com.talvivan.www.subjects.presenter.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.talvivan.www.subjects.utils.Event;

public class DrawerViewModel extends ViewModel {

    MutableLiveData<Event<String>> openDrawer = new MutableLiveData<>();

    public void onOpenDrawer(LifecycleOwner owner, Observer<Event<String>> observer) {
        openDrawer.observe(owner, observer);
    }

    public void open() {
        openDrawer.setValue(new Event<>(""));
    }

}
