/*
 * A generic form contract that passes its type argument T to IView; it reads the current shoot id
 * from the view and pushes back hires, shoot detail, sender and receiver, with separate failure
 * callbacks for the hire, detail and receiver lookups only.
 */
package com.talvivan.www.subjects.ui.view.freeshoot;

import com.talvivan.www.subjects.apiresult.freeshoot.DemandDetail;
import com.talvivan.www.subjects.apiresult.freeshoot.HireSn;
import com.talvivan.www.subjects.apiresult.freeshoot.ReceiverListData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetPersonelInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IFreeShootFormView<T> extends IView<T> {
    void getHireFailure(String msg);

    void getShootDetailFailure(String msg);

    void setHires(List<HireSn> hireSnList);

    void setNoneHire();

    void setShootDetail(DemandDetail demandDetail);

    /**
     * Returns int here, whereas IShootDetailView.getShootId returns String.
     */
    int getShootId();

    void setSender(GetPersonelInfoData sender);

    void setReceiver(ReceiverListData.Receiver receiver);

    void getReceiverFailure(String msg);
}
