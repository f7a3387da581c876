package com.talvivan.www.subjects.model;

import com.talvivan.www.subjects.apiresult.main.Bean;

/**
 * One id/name option of MetaBean's lookup lists; the same shape as the server's condition options
 * (Bean), so MetaBean turns into GetHireConditionInfoData by a JSON round trip.
 */
public class IdNameBean extends Bean {
}
