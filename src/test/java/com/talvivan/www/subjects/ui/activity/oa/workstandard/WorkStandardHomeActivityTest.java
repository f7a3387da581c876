/*
 * Walks the work-standard screens end to end under Robolectric. The store is seeded with a
 * three-level chain of Standard records and one StandardWork item. WorkStandardHomeActivity is
 * opened and drilled down through its department and entry lists. The test then follows the
 * started intents into StandardFormActivity and WorkStandardVideoActivity, waiting on the main
 * looper wherever a list depends on a reply.
 */
package com.talvivan.www.subjects.ui.activity.oa.workstandard;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.oa.standard.GetStandardLabelInfoData;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.oa.OaTesting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Reply;
import standin.backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The work standards (工作标准化系统, from the toolbox): departments, the entries below them, a
 * form's work items and their demonstration videos.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkStandardHomeActivityTest {

    /**
     * Supplies the store seeded below, which the screens read from during the test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void departmentLeadsThroughItsEntriesToAFormAndItsVideo() throws Exception {
        OaTesting.logIn(backend.store(), "13800000701", "小周");
        // Three records chained through bm_pid: 客服部 at the root ("0"), 售后 under it, and 退款流程 under
        // 售后 with a different bm_type.
        String service = Store.text(backend.store().add("Standard", Reply.map("bm_pid", "0", "bm_name", "客服部", "bm_type", 3)).get("id"));
        String aftersales = Store.text(backend.store().add("Standard", Reply.map("bm_pid", service, "bm_name", "售后", "bm_type", 3)).get("id"));
        String refunds = Store.text(backend.store().add("Standard", Reply.map("bm_pid", aftersales, "bm_name", "退款流程", "bm_type", 4)).get("id"));
        // One work item attached to 退款流程 through form_id, carrying a video URL but no operation
        // demonstration.
        backend.store().add("StandardWork", Reply.map("form_id", refunds, "category_name", "仅退款", "title", "核对订单",
                "content", "先看物流再退款", "video_url", "http://media.example/video/refund.mp4"));

        WorkStandardHomeActivity home = Robolectric.buildActivity(WorkStandardHomeActivity.class).setup().get();
        RecyclerView departments = home.findViewById(R.id.rv_title);
        // Waits for two department rows and taps the second; the entries list then holds one row.
        OaTesting.waitUntil(() -> departments.getAdapter().getItemCount() == 2);
        OaTesting.click(OaTesting.row(departments, 1));
        RecyclerView entries = home.findViewById(R.id.rv_info);
        OaTesting.waitUntil(() -> entries.getAdapter().getItemCount() == 1);
        OaTesting.click(OaTesting.row(entries, 0));
        // Tapping 售后 replaces the entries with its own child, so the test waits until the single
        // row reads 退款流程.
        OaTesting.waitUntil(() -> entries.getAdapter().getItemCount() == 1
                && "退款流程".equals(OaTesting.text(OaTesting.row(entries, 0), R.id.tv_title)));
        // The breadcrumb list rv_menu gains " >售后" as its second row once the test has stepped
        // into 售后.
        assertEquals(" >售后", OaTesting.text(OaTesting.row(home.findViewById(R.id.rv_menu), 1), R.id.tv_title));
        // Tapping the form-level entry starts StandardFormActivity with that record's id instead
        // of listing deeper.
        OaTesting.click(OaTesting.row(entries, 0));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(StandardFormActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(refunds, started.getStringExtra("id"));

        StandardFormActivity form = Robolectric.buildActivity(StandardFormActivity.class, started).setup().get();
        RecyclerView categories = form.findViewById(R.id.recyclerView);
        OaTesting.waitUntil(() -> categories.getAdapter().getItemCount() == 1);
        View category = OaTesting.row(categories, 0);
        assertEquals("仅退款", OaTesting.text(category, R.id.tv_title));
        View work = OaTesting.row(category.findViewById(R.id.recyclerView), 0);
        assertEquals("先看物流再退款", OaTesting.text(work, R.id.tv_info));
        // The seeded work item has no operation demonstration, so its tap only shows a toast.
        OaTesting.click(work.findViewById(R.id.rl_operation));
        assertEquals("暂无操作演示", OaTesting.latestToast());
        OaTesting.click(work.findViewById(R.id.rl_video));
        // The video tap passes video_url as "data" and the work item itself as the "position"
        // extra.
        Intent video = shadowOf(form).getNextStartedActivity();
        assertEquals(WorkStandardVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://media.example/video/refund.mp4", video.getStringExtra("data"));

        WorkStandardVideoActivity demo = Robolectric.buildActivity(WorkStandardVideoActivity.class, video).setup().get();
        assertEquals("视频讲解", OaTesting.text(demo.getWindow().getDecorView(), R.id.tb_TvBarTitle));
        assertEquals("仅退款", OaTesting.text(demo.getWindow().getDecorView(), R.id.tv_title));
        // The demo screen joins the item's title and content with a newline.
        assertEquals("核对订单\n先看物流再退款", OaTesting.text(demo.getWindow().getDecorView(), R.id.tv_info));
        assertEquals("核对订单", ((GetStandardLabelInfoData.ListBean.WorkBean) video.getSerializableExtra("position")).getTitle());
    }
}
