package com.talvivan.www.subjects.apiresult.freeshoot;

import java.io.Serializable;

/**
 * An order number of the unused free-shoot form presenter.
 */
public class HireSn implements Serializable {

}
