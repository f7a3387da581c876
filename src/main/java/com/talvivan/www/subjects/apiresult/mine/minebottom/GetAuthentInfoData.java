/*
 * Holds six String fields, five picture fields and one remark, with plain accessors and no checks,
 * so each can be null, empty or any text.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.io.Serializable;

/**
 * The authentication sent last time (Center.AuthentInfo): its pictures and why it was refused.
 */
public class GetAuthentInfoData implements Serializable {

    /**
     * Serializable with no serialVersionUID declared, so the JVM derives one from the fields, and
     * renaming one breaks reading back earlier serialized copies. err_remark is independent of the
     * pictures; nothing here sets or clears it when a picture changes.
     */
    private String err_remark;
    private String id_card_front_pic;
    private String id_card_back_pic;
    private String id_card_peo_pic;
    /**
     * These last two picture fields are separate from the three id_card fields above. Code that
     * fills a form from this object has to read all five getters, since none falls back to
     * another.
     */
    private String legal_pers_id_card_front_pic;
    private String business_license_pic;

    public String getErr_remark() {
        return err_remark;
    }

    public void setErr_remark(String err_remark) {
        this.err_remark = err_remark;
    }

    public String getId_card_front_pic() {
        return id_card_front_pic;
    }

    public void setId_card_front_pic(String id_card_front_pic) {
        this.id_card_front_pic = id_card_front_pic;
    }

    public String getId_card_back_pic() {
        return id_card_back_pic;
    }

    public void setId_card_back_pic(String id_card_back_pic) {
        this.id_card_back_pic = id_card_back_pic;
    }

    public String getId_card_peo_pic() {
        return id_card_peo_pic;
    }

    public void setId_card_peo_pic(String id_card_peo_pic) {
        this.id_card_peo_pic = id_card_peo_pic;
    }

    public String getLegal_pers_id_card_front_pic() {
        return legal_pers_id_card_front_pic;
    }

    public void setLegal_pers_id_card_front_pic(String legal_pers_id_card_front_pic) {
        this.legal_pers_id_card_front_pic = legal_pers_id_card_front_pic;
    }

    public String getBusiness_license_pic() {
        return business_license_pic;
    }

    public void setBusiness_license_pic(String business_license_pic) {
        this.business_license_pic = business_license_pic;
    }
}
