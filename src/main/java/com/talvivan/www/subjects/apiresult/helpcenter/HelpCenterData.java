/*
 * Adds nothing to RespData; it only gives this response its own type.
 */
package com.talvivan.www.subjects.apiresult.helpcenter;

import com.talvivan.www.subjects.apiresult.RespData;

public class HelpCenterData extends RespData {

}
