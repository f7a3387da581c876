/*
 * Drives MyCaseActivity and AddCaseActivity under Robolectric against the backend store held by
 * BackendRule, and checks each action both on the rows shown and on the stored "ResumeWorks"
 * records. Each test logs a user in through MineTesting, seeds records under that user's id,
 * builds the activity and then polls with MineTesting.waitUntil, because replies arrive
 * asynchronously. Rows are found by their title through the row helper, which lays the list out
 * before it searches. Dialogs are confirmed through their btn_pos button, and started screens are
 * read from the Robolectric shadow of the activity.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.main.CaseActivity;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Reply;

/** My cases (profile > 我的案例): publishing one, deleting one, a published one opens its page, a failed page retried. */
@RunWith(RobolectricTestRunner.class)
public class MyCaseActivityTest {

    /**
     * Supplies the store each test seeds and reads back; the screens' requests are answered from
     * it.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void publishesAndDeletesMyCases() throws Exception {
        // The returned id becomes the user_id of seeded rows, so they count as this user's cases.
        String me = MineTesting.logIn(backend.store(), "13800000077");
        // Status "0" is shown as 未发布. The id is kept to check the stored status after publishing
        // and to compare with the extra of the page opened at the end.
        String draft = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", me, "title", "店铺装修案例",
                "status", "0", "bgat", "1", "typeid", "2")).get("id"));
        // Status "4" with a rejected_reason is shown in tv_rejected_reason prefixed with 驳回原因：.
        String old = String.valueOf(backend.store().add("ResumeWorks", Reply.map("user_id", me, "title", "旧案例",
                "status", "4", "rejected_reason", "图片不清晰")).get("id"));
        // Belongs to another user, so it must never appear in this list.
        backend.store().add("ResumeWorks", Reply.map("user_id", "someone-else", "title", "别人的案例", "status", "1"));

        MyCaseActivity cases = Robolectric.buildActivity(MyCaseActivity.class).setup().get();
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        // Both rows are awaited together because the first page arrives asynchronously.
        MineTesting.waitUntil(() -> row(list, "店铺装修案例") != null && row(list, "旧案例") != null);
        assertNull(row(list, "别人的案例"));
        assertEquals("未发布", text(row(list, "店铺装修案例"), R.id.tv_status_info));
        assertEquals("驳回原因：图片不清晰", text(row(list, "旧案例"), R.id.tv_rejected_reason));

        // tv_status asks for confirmation first; btn_pos of the latest dialog confirms the
        // publish.
        MineTesting.click(row(list, "店铺装修案例").findViewById(R.id.tv_status));
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // Publishing sets the stored status to "1", the status line to 已发布 and the button to 取消发布.
        MineTesting.waitUntil(() -> row(list, "店铺装修案例") != null && "已发布".equals(text(row(list, "店铺装修案例"), R.id.tv_status_info)));
        assertEquals("1", backend.store().find("ResumeWorks", draft).get("status"));
        assertEquals("取消发布", text(row(list, "店铺装修案例"), R.id.tv_status));

        // Deleting after confirmation removes the row from the list and the record from the store.
        MineTesting.click(row(list, "旧案例").findViewById(R.id.tv_delete));
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        MineTesting.waitUntil(() -> row(list, "旧案例") == null);
        assertNull(backend.store().find("ResumeWorks", old));

        Thread.sleep(1050);
        // The list may be laid out anew meanwhile.
        MineTesting.waitUntil(() -> row(list, "店铺装修案例") != null);
        // Tapping the row starts CaseActivity, passing the case id as the "position" extra.
        MineTesting.click(row(list, "店铺装修案例"));
        Intent opened = shadowOf(cases).getNextStartedActivity();
        assertEquals(CaseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(draft, opened.getStringExtra("position"));
    }

    @Test
    public void aFailedNextPageOfMyCasesComesOnRetry() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000097");
        // Eleven cases need a second page: 案例10, added last, is on the first page, while 案例0 is
        // found only after the retried page has loaded and the adapter holds all 11.
        for (int i = 0; i < 11; i++) {
            backend.store().add("ResumeWorks", Reply.map("user_id", me, "title", "案例" + i, "status", "0"));
        }
        MyCaseActivity cases = Robolectric.buildActivity(MyCaseActivity.class).setup().get();
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.loaded(cases) && row(list, "案例10") != null);

        // With the network down the next-page request fails, and the end row offers 加载失败，点击重试.
        BackendRule.networkDown();
        MineTesting.waitUntil(() -> "加载失败，点击重试".equals(MineTesting.end(list).getText().toString()));
        // Routes requests back to the server's port so the retry can reach it.
        BackendRule.route(BackendRule.server().port());
        // Tapping the failed end row asks for the same page again.
        MineTesting.click(MineTesting.end(list));
        MineTesting.end(list);
        MineTesting.waitUntil(() -> row(list, "案例0") != null);
        // Exactly 11 rows means the retried page added no copy of a first-page row.
        assertEquals(11, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void aNewCaseNeedsItsPlateFirst() throws Exception {
        MineTesting.logIn(backend.store(), "13800000095");
        MyCaseActivity cases = Robolectric.buildActivity(MyCaseActivity.class).setup().get();
        // The release button starts AddCaseActivity for a result; the same intent then builds the
        // form.
        MineTesting.click(cases.findViewById(R.id.tv_release));
        Intent form = shadowOf(cases).getNextStartedActivityForResult().intent;
        assertEquals(AddCaseActivity.class.getName(), form.getComponent().getClassName());

        AddCaseActivity add = Robolectric.buildActivity(AddCaseActivity.class, form).setup().get();
        assertEquals("发布案例", ((TextView) add.findViewById(R.id.tb_TvBarTitle)).getText().toString());
        ((EditText) add.findViewById(R.id.et_title)).setText("新案例");
        // Only a title is given, so the release is refused with 请选择版块 and no record is stored.
        MineTesting.click(add.findViewById(R.id.btn_release));
        assertEquals("请选择版块", MineTesting.latestToast());
        assertEquals(0, backend.store().list("ResumeWorks").size());
    }

    @Test
    public void savesANewPhotographyCaseWithItsFieldAndClassification() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000096");
        // One option per Condition group makes each picker's first option the seeded one. The
        // field and classification ids are kept to compare with cate1 and cate2.
        backend.store().add("Condition", Reply.map("group", "casetype", "name", "摄影案例"));
        backend.store().add("Condition", Reply.map("group", "bgat", "name", "女装"));
        String field = String.valueOf(backend.store().add("Condition", Reply.map("group", "case_field", "name", "服饰")).get("id"));
        String kind = String.valueOf(backend.store().add("Condition", Reply.map("group", "case_classification", "name", "主图")).get("id"));
        AddCaseActivity add = Robolectric.buildActivity(AddCaseActivity.class).setup().get();
        // The options have arrived when the loading dialogs of their requests are gone.
        MineTesting.waitUntil(() -> MineTesting.loaded(add));

        // The rl_chose_financing row offers the casetype options, and its choice shows in
        // tv_chose_plate.
        choose(add, R.id.rl_chose_financing);
        assertEquals("摄影案例", text(add.findViewById(R.id.ll_main), R.id.tv_chose_plate));
        choose(add, R.id.rl_chose_category);
        assertEquals("女装", text(add.findViewById(R.id.ll_main), R.id.tv_chose_category));
        choose(add, R.id.rl_chose_field);
        assertEquals("服饰", text(add.findViewById(R.id.ll_main), R.id.tv_chose_field));
        choose(add, R.id.rl_chose_classification);
        assertEquals("主图", text(add.findViewById(R.id.ll_main), R.id.tv_chose_classification));
        ((EditText) add.findViewById(R.id.et_title)).setText("模特棚拍案例");
        ((EditText) add.findViewById(R.id.et_info)).setText("一组棚拍主图");
        // Waits past the form's double-tap guard, since the last picker tap was just before.
        Thread.sleep(550);
        MineTesting.click(add.findViewById(R.id.btn_keep));

        // Keeping finishes the form with result code 200. It stores one record whose cate1 holds
        // the field id and whose cate2 holds the classification id.
        MineTesting.waitUntil(add::isFinishing);
        assertEquals(200, shadowOf(add).getResultCode());
        assertEquals(1, backend.store().where("ResumeWorks", "user_id", me).size());
        Map<String, Object> saved = backend.store().where("ResumeWorks", "user_id", me).get(0);
        assertEquals("模特棚拍案例", saved.get("title"));
        assertEquals(field, saved.get("cate1"));
        assertEquals(kind, saved.get("cate2"));
    }

    /** Opens the row's picker (past the form's double-tap guard) and takes its first option. */
    private static void choose(AddCaseActivity add, int row) throws InterruptedException {
        Thread.sleep(550);
        MineTesting.click(add.findViewById(row));
        MineTesting.click(add.findViewById(R.id.tv_finish));
    }

    private static String text(View row, int id) {
        // A missing id gives a null view here, and the call then throws.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The shown row whose title is the text (laid out first, as the screen would). */
    private static View row(RecyclerView list, String title) {
        // Measures at an exact 1080 by 1920 and lays out, so the RecyclerView binds its rows;
        // without this it can have no children to search. Only rows that fit in that height are
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_title);
            if (name != null && title.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Null when no laid-out row has the title; the tests use this to assert that a row is
        // absent.
        return null;
    }
}
