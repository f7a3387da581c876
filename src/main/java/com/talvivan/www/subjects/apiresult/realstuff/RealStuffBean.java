package com.talvivan.www.subjects.apiresult.realstuff;

import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeInfoData;

/**
 * One realstuff post of the lists: the same fields as a news article of the news lists.
 */
public class RealStuffBean extends GetRInfoHomeInfoData {
}
