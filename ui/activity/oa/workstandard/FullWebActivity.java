package com.talvivan.www.subjects.ui.activity.oa.workstandard;

public class FullWebActivity extends android.app.Activity {
}
