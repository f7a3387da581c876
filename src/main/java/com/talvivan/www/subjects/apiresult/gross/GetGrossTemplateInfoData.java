/*
 * Holds one country's template: an int id, a country name and four numeric-looking values, all
 * kept as Strings and exposed through plain getters and setters.
 */
package com.talvivan.www.subjects.apiresult.gross;

public class GetGrossTemplateInfoData {


    /**
     * id : 5
     * country_name : 英国
     * platform_com : 2.50
     * import_tax : 12
     * freight_unitprice : 35
     */

    private int id;
    private String country_name;
    /**
     * These values arrive as text, so a caller must parse them and handle null or non-numeric
     * input itself; for example, Double.parseDouble("2.50") gives 2.5.
     */
    private String platform_com;
    private String import_tax;
    private String freight_unitprice;
    /**
     * The field name is upper-case, while its accessors give the property name ocean_unitprice.
     */
    private String Ocean_unitprice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getPlatform_com() {
        return platform_com;
    }

    public void setPlatform_com(String platform_com) {
        this.platform_com = platform_com;
    }

    public String getImport_tax() {
        return import_tax;
    }

    public void setImport_tax(String import_tax) {
        this.import_tax = import_tax;
    }

    public String getFreight_unitprice() {
        return freight_unitprice;
    }

    public void setFreight_unitprice(String freight_unitprice) {
        this.freight_unitprice = freight_unitprice;
    }

    public String getOcean_unitprice() {
        return Ocean_unitprice;
    }

    public void setOcean_unitprice(String ocean_unitprice) {
        Ocean_unitprice = ocean_unitprice;
    }
}
