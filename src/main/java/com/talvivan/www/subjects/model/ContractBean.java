/*
 * Holds one contract's data as plain mutable fields: each getter returns the field as stored and
 * each setter replaces it, with no checks, copying or derived values. The nested contractData
 * carries the term details and is reached only through getContract_data and setContract_data. Both
 * the outer class and the nested one implement Serializable, so the whole bean, contractData
 * included, can be written out as one object graph. Every reference field left unset stays null,
 * and every numeric field stays 0.
 */
package com.talvivan.www.subjects.model;

import java.io.Serializable;

/**
 * A contract of the user (Contract.GetContractUserInfo, Contract.GetContractQuitInfo,
 * Agreement.GetAgreementUserInfo): the identity card (name, number, address, its pictures and
 * validity startDate/endDate as timestamps), the contact the user gives, the contract's term and
 * its data, the signature picture (name_images), and for a departure its own signature, address
 * and phone. It goes from step to step of the signing screens.
 */
public class ContractBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or renaming any field here changes it, and bytes written by the earlier shape then fail to
     * read back.
     */
    private String id;
    private String name;
    private String number;
    private String address;
    private String frontImageUrl;
    private String backImageUrl;
    /**
     * startDate and endDate are longs that default to 0, so a bean whose card validity was never
     * set reads 0, which cannot be told apart from a real zero timestamp.
     */
    private long startDate;
    private long endDate;
    /**
     * now_address and mobile are the contact the user gives, kept apart from the card's address so
     * that setting one never overwrites the other.
     */
    private String now_address;
    private String mobile;
    /**
     * start_time and end_time are the contract's term as Strings and are unrelated to the long
     * startDate and endDate above; nothing here converts between them or checks that start comes
     * before end.
     */
    private String start_time;
    private String end_time;
    /**
     * Null until setContract_data runs, so calling getContract_data().getMoney() on a fresh bean
     * throws NullPointerException.
     */
    private contractData contract_data;
    /**
     * name_images is the signature picture reference; quit_name_images below is the departure's
     * own signature, and each is set independently of the other.
     */
    private String name_images;
    private String mtime;
    private String date;
    /**
     * sex is an int starting at 0, so an unset value and a sent 0 look the same.
     */
    private int sex;
    /**
     * status is a String here, unlike the int status of the list bean, so comparisons go through
     * equals on a value that may be null.
     */
    private String status;
    /**
     * The quit_ fields are set only through their own setters; for any contract where they are
     * never called, they stay null.
     */
    private String quit_address;
    private String quit_mobile;
    private String quit_name_images;
    private String seal_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFrontImageUrl() {
        return frontImageUrl;
    }

    public void setFrontImageUrl(String frontImageUrl) {
        this.frontImageUrl = frontImageUrl;
    }

    public String getBackImageUrl() {
        return backImageUrl;
    }

    public void setBackImageUrl(String backImageUrl) {
        this.backImageUrl = backImageUrl;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getNow_address() {
        return now_address;
    }

    public void setNow_address(String now_address) {
        this.now_address = now_address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Returns the stored contractData itself, not a copy, so setters called on the result change
     * this bean's term data as well.
     */
    public contractData getContract_data() {
        return contract_data;
    }

    /**
     * Replaces the whole term object; passing null drops all of its values at once.
     */
    public void setContract_data(contractData contract_data) {
        this.contract_data = contract_data;
    }

    public String getName_images() {
        return name_images;
    }

    public void setName_images(String name_images) {
        this.name_images = name_images;
    }

    public String getMtime() {
        return mtime;
    }

    public void setMtime(String mtime) {
        this.mtime = mtime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQuit_address() {
        return quit_address;
    }

    public void setQuit_address(String quit_address) {
        this.quit_address = quit_address;
    }

    public String getQuit_mobile() {
        return quit_mobile;
    }

    public void setQuit_mobile(String quit_mobile) {
        this.quit_mobile = quit_mobile;
    }

    public String getQuit_name_images() {
        return quit_name_images;
    }

    public void setQuit_name_images(String quit_name_images) {
        this.quit_name_images = quit_name_images;
    }

    public String getSeal_url() {
        return seal_url;
    }

    public void setSeal_url(String seal_url) {
        this.seal_url = seal_url;
    }

    /**
     * Static, so an instance holds no reference to a ContractBean and can be built or serialized
     * on its own. It must keep implementing Serializable, or writing out a ContractBean that holds
     * one fails with NotSerializableException.
     */
    public static class contractData implements Serializable {

        /**
         * The fstart/fmonth/fday, enstart/enmonth/enday, sstart/smonth/sday and estart/emonth/eday
         * groups each split one value into three Strings; nothing here joins, parses or checks
         * them, so any part may be null or non-numeric.
         */
        private String fstart;
        private String fmonth;
        private String fday;
        private String enstart;
        private String enmonth;
        private String enday;
        private String probation;
        private String sstart;
        private String smonth;
        private String sday;
        private String estart;
        private String emonth;
        private String eday;
        private String workadd;
        private String workname;
        /**
         * promoney and money are Strings, not numbers, so summing or comparing them needs parsing
         * first; compared as text, "10" sorts before "9".
         */
        private String promoney;
        private String money;
        private String atten;
        private String manqin;
        private String discipline;
        /**
         * zip, phone and email sit inside the term data, separate from the outer bean's mobile and
         * quit_mobile, and nothing keeps them in step.
         */
        private String zip;
        private String phone;
        private String email;

        public String getFstart() {
            return fstart;
        }

        public void setFstart(String fstart) {
            this.fstart = fstart;
        }

        public String getFmonth() {
            return fmonth;
        }

        public void setFmonth(String fmonth) {
            this.fmonth = fmonth;
        }

        public String getFday() {
            return fday;
        }

        public void setFday(String fday) {
            this.fday = fday;
        }

        public String getEnstart() {
            return enstart;
        }

        public void setEnstart(String enstart) {
            this.enstart = enstart;
        }

        public String getEnmonth() {
            return enmonth;
        }

        public void setEnmonth(String enmonth) {
            this.enmonth = enmonth;
        }

        public String getEnday() {
            return enday;
        }

        public void setEnday(String enday) {
            this.enday = enday;
        }

        public String getProbation() {
            return probation;
        }

        public void setProbation(String probation) {
            this.probation = probation;
        }

        public String getSstart() {
            return sstart;
        }

        public void setSstart(String sstart) {
            this.sstart = sstart;
        }

        public String getSmonth() {
            return smonth;
        }

        public void setSmonth(String smonth) {
            this.smonth = smonth;
        }

        public String getSday() {
            return sday;
        }

        public void setSday(String sday) {
            this.sday = sday;
        }

        public String getEstart() {
            return estart;
        }

        public void setEstart(String estart) {
            this.estart = estart;
        }

        public String getEmonth() {
            return emonth;
        }

        public void setEmonth(String emonth) {
            this.emonth = emonth;
        }

        public String getEday() {
            return eday;
        }

        public void setEday(String eday) {
            this.eday = eday;
        }

        public String getWorkadd() {
            return workadd;
        }

        public void setWorkadd(String workadd) {
            this.workadd = workadd;
        }

        public String getWorkname() {
            return workname;
        }

        public void setWorkname(String workname) {
            this.workname = workname;
        }

        public String getPromoney() {
            return promoney;
        }

        public void setPromoney(String promoney) {
            this.promoney = promoney;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAtten() {
            return atten;
        }

        public void setAtten(String atten) {
            this.atten = atten;
        }

        public String getManqin() {
            return manqin;
        }

        public void setManqin(String manqin) {
            this.manqin = manqin;
        }

        public String getDiscipline() {
            return discipline;
        }

        public void setDiscipline(String discipline) {
            this.discipline = discipline;
        }

        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

    }
}
