package com.talvivan.www.subjects.apiresult.freeclip;

import java.io.Serializable;

/**
 * One step of a free-order review (the process list of the unused detail views).
 */
public class ReviewProcess implements Serializable {

}
