package com.talvivan.www.subjects.apiresult.mine.minecentral;

/**
 * One collected item (Center.GetMyCollectList): the record that was collected, with its type
 * and its author; the same fields as a browse-history entry.
 */
public class GetMyCollectInfoData extends GetMyBrowseInfoData {
}
