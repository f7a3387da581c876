/*
 * Tests the position page against a Demand record (the position) owned by a company user seeded
 * before each test. One test logs in and checks the salary, company and content fields. It then
 * shows intent, which writes an Interview and disables the button, and checks the intents of the
 * chat and company links. The other test sets the budget to 0 and checks 薪资面谈, then checks that a
 * guest is sent to LoginActivity with no Interview written. Finally it expects a repeat request to
 * be refused with the button left enabled. Logging out before and after each test makes each one
 * start and end as a guest.
 */
package com.talvivan.www.subjects.ui.activity.main;

import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatActivity;
import com.talvivan.www.subjects.utils.LoginUtil;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.Reply;
import standin.backend.Store;
import standin.backend.areas.ChatArea;

/**
 * A position's page, opened as the postings and the searches open it ("data" = the position's id):
 * the position with its company (a salary of 0 is open); showing intent once (a second time is
 * refused), chatting with the company and opening it; a guest is sent to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionDetailsActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The next test class starts as a guest again. */
    @After
    public void logOut() {
        LoginUtil.getinit().logout();
    }

    /**
     * Both are set by position() before each test.
     */
    private String companyId;
    private String positionId;

    @Before
    public void position() {
        // Logs out first, so the test starts as a guest whatever ran before it.
        LoginUtil.getinit().logout();
        companyId = Store.text(backend.store().createUser("13900000001", "secret").get("id"));
        // nickname and trade_name are what the page shows as the company's name and industry.
        backend.store().update(Store.USERS, companyId, Map.of("nickname", "星辰电商", "trade_name", "服饰"));
        positionId = Store.text(backend.store().add("Demand", Reply.map("user_id", companyId, "title", "淘宝客服",
                "budget", "4500", "content", "回复买家咨询", "address_from", "杭州")).get("id"));
    }

    private PositionDetailsActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PositionDetailsActivity.class).putExtra("data", positionId);
        PositionDetailsActivity activity = Robolectric.buildActivity(PositionDetailsActivity.class, intent).setup().get();
        // Waiting for the title in tv_tow means the position reply has been applied before any
        // field is read.
        waitUntil(() -> "淘宝客服".equals(text(activity, R.id.tv_tow)));
        return activity;
    }

    private static String text(PositionDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePositionAndTheUserShowsIntentAndChats() throws Exception {
        String userId = MineTesting.logIn(backend.store(), "13800000001");
        PositionDetailsActivity activity = open();
        // A nonzero budget is shown with ¥ in front, as in 4500 giving ¥4500.
        assertEquals("¥4500", text(activity, R.id.tv_money));
        assertEquals("星辰电商", text(activity, R.id.company_name));
        assertEquals("服饰", text(activity, R.id.company_industry));
        assertEquals("回复买家咨询", text(activity, R.id.tv_work_content));

        click(activity.findViewById(R.id.btn_submit));
        waitUntil(() -> "申请成功".equals(latestToast()));
        assertEquals("申请成功", latestToast());
        // The Interview links the applicant (user_id) to the company (uid) and the position (did).
        Map<String, Object> interview = backend.store().where("Interview", "user_id", userId).get(0);
        assertEquals(positionId, Store.text(interview.get("did")));
        assertEquals(companyId, Store.text(interview.get("uid")));
        // After a success the button is disabled, so intent cannot be shown a second time from
        // this page.
        assertFalse(activity.findViewById(R.id.btn_submit).isEnabled());

        click(activity.findViewById(R.id.btn_chat));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat key is derived from the user's id by ChatArea.key, and "usid" names the company
        // to chat with.
        assertEquals(ChatArea.key(userId), chat.getStringExtra("key"));
        assertEquals(companyId, chat.getStringExtra("usid"));

        click(activity.findViewById(R.id.tv_company_info));
        Intent company = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(companyId, company.getStringExtra("id"));
    }

    @Test
    public void anOpenSalaryIsSaidIntentIsShownOnceAndAGuestIsSentToLogIn() throws Exception {
        // A budget of 0 is the open-salary case, shown as 薪资面谈.
        backend.store().update("Demand", positionId, Map.of("budget", "0"));
        PositionDetailsActivity guest = open();
        waitUntil(() -> "薪资面谈".equals(text(guest, R.id.tv_money))); // past an answer cached before
        assertEquals("薪资面谈", text(guest, R.id.tv_money));
        click(guest.findViewById(R.id.btn_submit));
        // A guest's tap starts login instead of sending a request.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.store().list("Interview").isEmpty());

        String userId = MineTesting.logIn(backend.store(), "13800000002");
        // The Interview is seeded beforehand, so the request made below is a repeat.
        backend.store().add("Interview", Reply.map("user_id", userId, "uid", companyId, "did", positionId));
        PositionDetailsActivity activity = open();
        click(activity.findViewById(R.id.btn_submit));
        waitUntil(() -> "您已申请过该职位".equals(latestToast()));
        assertEquals("您已申请过该职位", latestToast());
        // Unlike a success, the refusal leaves the button enabled.
        assertTrue(activity.findViewById(R.id.btn_submit).isEnabled());
        // Only the seeded Interview exists, so the refused request wrote nothing.
        assertEquals(1, backend.store().list("Interview").size());
    }
}
