/*
 * Relays banner clicks to observers: clickBannerItem wraps the bean in an Event and posts it to
 * LiveData, and observerBannerClick subscribes to that LiveData for the owner's lifecycle.
 */
package com.talvivan.www.subjects.apiresult.helpcenter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.talvivan.www.subjects.utils.Event;

public class ClickBannerViewModel extends ViewModel {

MutableLiveData<Event<BannerBean>> clickBannerBean=new MutableLiveData<>();
public void observerBannerClick(LifecycleOwner owner, Observer<Event<BannerBean>> observer){
    clickBannerBean.observe(owner,observer);
}
public void clickBannerItem(BannerBean bannerBean){
    // LiveData.setValue must be called on the main thread and throws otherwise; use postValue from
    // background threads.
    clickBannerBean.setValue(new Event<>(bannerBean));
}
}
