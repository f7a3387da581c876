/*
 * Adds a selection flag to CourtierBean, kept as the string "1" for checked and "0" otherwise,
 * starting at "0".
 */
package com.talvivan.www.subjects.apiresult.authmanage;

import android.text.TextUtils;

public class SelectCourtierBean extends CourtierBean
{
    String is_check;

    public SelectCourtierBean()
    {
        is_check = "0";
    }

    public void setChecked(boolean checked)
    {
        is_check = checked ? "1" : "0";
    }

    /**
     * Only the exact string "1" counts as checked; a value like "true" or "2" from setIs_check
     * reads as unchecked.
     */
    public boolean isChecked()
    {
        return "1".equals(is_check);
    }

    public String getIs_check()
    {
        if (TextUtils.isEmpty(is_check))
        {
            return "0";
        }
        return is_check;
    }

    public void setIs_check(String is_check)
    {
        this.is_check = is_check;
    }
}
