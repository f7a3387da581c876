/*
 * Carries eight boxed Double results of a margin calculation, with each freight figure and each
 * margin figure given once by actual weight and once by volume weight, through plain getters and
 * setters that have no logic of their own.
 */
package com.talvivan.www.subjects.apiresult.gross;

/**
 * 返回的毛利率计算的结果
 */

public class GetCalculateInfoData {

    /**
     * Boxed Double, not double: a value that was never set stays null, and unboxing it in
     * arithmetic throws NullPointerException, so check for null first.
     */
    private Double air_freight_weight;//按货重计运费
     private Double air_freight_volume;//按体积重计运费
     /**
      * The field starts with an upper-case O, but its accessors give the property name
      * ocean_freight_weight, so field-based and accessor-based reflection see different names.
      */
     private Double Ocean_freight_weight;//按货重计运费(UPS清关费用)
     private Double Ocean_freight_volume;//按体积重计运费(EUB清关费用)
     /**
      * The four margin fields pair one to one with the four freight fields above, weight first and
      * then volume.
      */
     private Double air_freight_profit_weight;//按货重计   毛利率
     private Double air_freight_profit_volume;//按体积重计
     private Double ocean_freight_profit_weight;//按货重计  有清关费的毛利率
     private Double ocean_freight_profit_volume;//按体积重计


    public Double getAir_freight_weight() {
        return air_freight_weight;
    }

    public void setAir_freight_weight(Double air_freight_weight) {
        this.air_freight_weight = air_freight_weight;
    }

    public Double getAir_freight_volume() {
        return air_freight_volume;
    }

    public void setAir_freight_volume(Double air_freight_volume) {
        this.air_freight_volume = air_freight_volume;
    }

    public Double getOcean_freight_weight() {
        return Ocean_freight_weight;
    }

    /**
     * No this. is needed here because the parameter differs from the field only in the case of its
     * first letter.
     */
    public void setOcean_freight_weight(Double ocean_freight_weight) {
        Ocean_freight_weight = ocean_freight_weight;
    }

    public Double getOcean_freight_volume() {
        return Ocean_freight_volume;
    }

    public void setOcean_freight_volume(Double ocean_freight_volume) {
        Ocean_freight_volume = ocean_freight_volume;
    }

    public Double getAir_freight_profit_weight() {
        return air_freight_profit_weight;
    }

    public void setAir_freight_profit_weight(Double air_freight_profit_weight) {
        this.air_freight_profit_weight = air_freight_profit_weight;
    }

    public Double getAir_freight_profit_volume() {
        return air_freight_profit_volume;
    }

    public void setAir_freight_profit_volume(Double air_freight_profit_volume) {
        this.air_freight_profit_volume = air_freight_profit_volume;
    }

    public Double getOcean_freight_profit_weight() {
        return ocean_freight_profit_weight;
    }

    public void setOcean_freight_profit_weight(Double ocean_freight_profit_weight) {
        this.ocean_freight_profit_weight = ocean_freight_profit_weight;
    }

    public Double getOcean_freight_profit_volume() {
        return ocean_freight_profit_volume;
    }

    public void setOcean_freight_profit_volume(Double ocean_freight_profit_volume) {
        this.ocean_freight_profit_volume = ocean_freight_profit_volume;
    }
}
