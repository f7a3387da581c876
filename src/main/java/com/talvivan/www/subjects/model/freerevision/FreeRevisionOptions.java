package com.talvivan.www.subjects.model.freerevision;

import java.io.Serializable;

/**
 * The options of the unused design-revision presenters.
 */
public class FreeRevisionOptions implements Serializable {

}
