package com.talvivan.www.subjects.model.freephoto;

import com.talvivan.www.subjects.model.freerevision.FreeRevisionFromData;

/**
 * One free-photography request in detail; the same fields as a free design-revision request.
 */
public class FreePhotoFromData extends FreeRevisionFromData {
}
