/*
 * Data holder for one authorization entry: ids, hire identifiers, a nickname and the authcodelist
 * string, each with a getter and setter. Fields are package-private, so code in the same package
 * may read them directly.
 */
package com.talvivan.www.subjects.apiresult.authmanage;

public class EmpowerBean
{
    /**
     * Defaults to an empty string so an unset value reads as "" rather than null; setters can
     * still store null.
     */
    String id = "";
    String hire_uid = "";
    String nickname = "";
    String hire_id = "";
    String hire_sn = "";
    String authcodelist = "";

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    /**
     * Unlike the other fields, tempId has no default, so getTempId returns null until set.
     */
    String tempId;
    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public String getHire_sn()
    {
        return hire_sn;
    }

    public void setHire_sn(String hire_sn)
    {
        this.hire_sn = hire_sn;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }


    public String getHire_uid()
    {
        return hire_uid;
    }

    public void setHire_uid(String hire_uid)
    {
        this.hire_uid = hire_uid;
    }

    public String getHire_id()
    {
        return hire_id;
    }

    public void setHire_id(String hire_id)
    {
        this.hire_id = hire_id;
    }

    public String getAuthcodelist()
    {
        return authcodelist;
    }

    public void setAuthcodelist(String authcodelist)
    {
        this.authcodelist = authcodelist;
    }
}
