/*
 * One Robolectric test for the study screen of a paper of type "2" that has a PPT address in img
 * and no questions. It waits for the paper's reply, checks the title and the no-video notice, then
 * taps read and full screen. Full screen must start FullWebActivity with the img address in
 * "data", and the exam button must start ExamBeginActivity with the same paper id.
 */
package com.talvivan.www.subjects.ui.activity.oa.examination;

import android.content.Intent;
import android.widget.Button;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.oa.OaTesting;
import com.talvivan.www.subjects.ui.activity.oa.workstandard.FullWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.backend.Reply;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A paper's study material (学习任务): the video first, the PPT on demand and full screen, and the
 * way on to the exam.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void studyMaterialLeadsToThePptAndToTheExam() throws Exception {
        OaTesting.logIn(backend.store(), "13800000204", "小赵");
        // The img address is the value later expected in the full-screen intent's "data" extra.
        String paperId = Store.text(backend.store().add("ExamPaper", Reply.map("title", "售后流程", "type", "2",
                "img", "http://media.example/ppt/after-sales.html", "s_time", "2020-01-01 00:00:00",
                "e_time", "2099-12-31 23:59:59", "questions", Arrays.asList())).get("id"));

        StudyActivity study = Robolectric.buildActivity(StudyActivity.class,
                new Intent().putExtra("id", paperId)).setup().get();
        Button read = study.findViewById(R.id.btn_read);
        // The read button gets its text only when the paper's reply is in, so its text marks the
        // screen as loaded.
        OaTesting.waitUntil(() -> read.getText().length() > 0);
        assertEquals("售后流程", OaTesting.text(study.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("暂无视频，可以看看PPT演示", OaTesting.text(study.getWindow().getDecorView(), R.id.tv_nothing));

        // Read is tapped before full screen, in the order a user goes: the PPT first, then
        // enlarged.
        OaTesting.click(read);
        OaTesting.click(study.findViewById(R.id.iv_full_screen));
        Intent full = shadowOf(study).getNextStartedActivity();
        assertEquals(FullWebActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("http://media.example/ppt/after-sales.html", full.getStringExtra("data"));

        OaTesting.click(study.findViewById(R.id.btn_exam));
        Intent exam = shadowOf(study).getNextStartedActivity();
        assertEquals(ExamBeginActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(paperId, exam.getStringExtra("id"));
    }
}
