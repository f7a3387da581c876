/*
 * Declares an empty public class named test, with no fields or methods.
 */
package com.talvivan.www.subjects.ui.fragment.oa;

public class test {

}
