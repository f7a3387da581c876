/*
 * Two integer LiveData flags let observers switch between a detail view and a form view; each
 * setter writes 1 to one flag and 0 to the other.
 */
package com.talvivan.www.subjects.model.emperor;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MyComplaintViewModel extends ViewModel {

    /**
     * Both flags hold null until either setter first runs.
     */
    MutableLiveData<Integer> showDetail=new MutableLiveData<>();
    MutableLiveData<Integer> showForm=new MutableLiveData<>();

    public MutableLiveData<Integer> getShowDetail() {
        return showDetail;
    }

    public MutableLiveData<Integer> getShowForm() {
        return showForm;
    }

    public void setShowDetail() {
        // setValue must run on the main thread. showDetail changes first, so its observers run
        // while showForm still holds its old value, which may also be 1.
        showDetail.setValue(1);
        showForm.setValue(0);
    }

    public void setShowForm() {
        showDetail.setValue(0);
        showForm.setValue(1);
    }


}
