/*
 * A detail contract that is generic over IView's argument; the view supplies the shoot id as a
 * String and receives delete and cancel outcomes, a receiver and a friend tip.
 */
package com.talvivan.www.subjects.ui.view.freeshoot;

import com.talvivan.www.subjects.apiresult.freeshoot.ReceiverListData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IShootDetailView<T> extends IView<T> {

    String getShootId();

    void onDeleteSuccess();

    void onCancelSuccess();

    void setReceiver(ReceiverListData.Receiver receiver);

    void setFriendTip(String tip);

    void deleteFailure(String msg);

    void cancelFailure(String msg);
}
