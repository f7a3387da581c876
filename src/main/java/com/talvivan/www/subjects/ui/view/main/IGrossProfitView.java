/*
 * Typed to GetCalculateInfoData; template and country data load through success and failure pairs,
 * and the view supplies thirteen String getters, from getid through the three box dimensions.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.gross.GetCalculateInfoData;
import com.talvivan.www.subjects.apiresult.gross.GetGrossCountryInfoData;
import com.talvivan.www.subjects.apiresult.gross.GetGrossTemplateInfoData;
import com.talvivan.www.subjects.ui.view.IView;

import java.util.List;

public interface IGrossProfitView extends IView<GetCalculateInfoData> {


    void ongetTemplateSuccess(GetGrossTemplateInfoData listData);

    void ongetTemplateFailure(String msg);

    void ongetCountrySuccess(List<GetGrossCountryInfoData> listData);

    void ongetCountryFailure(String msg);

    String getid();

    /**
     * Every getter from here down returns String, so nothing in this contract rejects empty or
     * non-numeric text.
     */
    String getimport_tax_price();

    String getcommission_price();

    String getpurchase_cost();

    String getsell_price();

    String getproduct_weight();

    String getproduct_count();

    String getocean_unitprice();

    String getfreight_unitprice();

    String getfba_price();

    String getbox_width();

    String getbox_length();

    String getbox_height();
}
