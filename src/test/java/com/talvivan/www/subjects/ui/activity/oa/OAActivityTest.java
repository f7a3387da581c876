/*
 * Opens the toolbox screen under Robolectric, checks its toolbar title, then taps each of its two
 * entries in turn and checks which activity each tap starts.
 */
package com.talvivan.www.subjects.ui.activity.oa;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.oa.qalibrary.QAHomeActivity;
import com.talvivan.www.subjects.ui.activity.oa.workstandard.WorkStandardHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The toolbox (软件服务): it leads to the Q&A library and to the work standards. */
@RunWith(RobolectricTestRunner.class)
public class OAActivityTest {

    @Test
    public void toolboxOpensTheQALibraryAndTheWorkStandards() {
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers exist before the taps below.
        OAActivity toolbox = Robolectric.buildActivity(OAActivity.class).setup().get();
        assertEquals("软件服务", OaTesting.text(toolbox.getWindow().getDecorView(), R.id.tb_TvBarTitle));

        OaTesting.click(toolbox.findViewById(R.id.tv_qa_library));
        // getNextStartedActivity removes the intent it returns from the queue, so the check after
        // the second tap sees only the intent that tap started.
        assertEquals(QAHomeActivity.class.getName(), shadowOf(toolbox).getNextStartedActivity().getComponent().getClassName());
        OaTesting.click(toolbox.findViewById(R.id.tv_work_standard));
        assertEquals(WorkStandardHomeActivity.class.getName(),
                shadowOf(toolbox).getNextStartedActivity().getComponent().getClassName());
    }
}
