/*
 * Tests the company page as a position page opens it, with the company's account id as "id".
 * company() logs out, then seeds a company account with a profile and two Demand rows. open()
 * waits until both positions are listed. A logged-in user follows and unfollows, chats, applies to
 * one position and opens the other. Each step is checked through toasts, the Fans and Interview
 * rows, and the intents Robolectric records. A guest is sent to log in, and a deleted company
 * opens no chat.
 */
package com.talvivan.www.subjects.ui.activity.main;

import static com.talvivan.www.subjects.ui.activity.main.HomeTesting.row;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.latestToast;
import static com.talvivan.www.subjects.ui.activity.mine.MineTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * A company's page, opened as a position's page opens it ("id" = the company's account): its
 * profile and positions; following it and following no more; chatting with it; showing intent for
 * one of its positions and opening another; a guest is sent to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The next test class starts as a guest again. */
    @After
    public void logOut() {
        LoginUtil.getinit().logout();
    }

    /**
     * Id of the company account made in company(); it is sent as the "id" extra and compared with
     * the Fans and Demand rows.
     */
    private String companyId;

    @Before
    public void company() {
        // Logs out first, so each test starts as a guest whatever ran before it.
        LoginUtil.getinit().logout();
        // A 139 number, kept apart from the 138 numbers the users log in with.
        companyId = Store.text(backend.store().createUser("13900000002", "secret").get("id"));
        backend.store().update(Store.USERS, companyId, Map.of("nickname", "星辰电商", "trade_name", "服饰",
                "remark", "十年女装店铺"));
        // Two positions, the exact count open() waits for.
        backend.store().add("Demand", Reply.map("user_id", companyId, "title", "淘宝客服", "budget", "4500"));
        backend.store().add("Demand", Reply.map("user_id", companyId, "title", "美工", "budget", "6000"));
    }

    private CompanyInfoActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class).putExtra("id", companyId);
        CompanyInfoActivity activity = Robolectric.buildActivity(CompanyInfoActivity.class, intent).setup().get();
        // The list loads asynchronously; if the company had any other number of Demand rows, this
        // wait would never end.
        waitUntil(() -> list(activity).getAdapter().getItemCount() == 2);
        return activity;
    }

    private static RecyclerView list(CompanyInfoActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static String follow(CompanyInfoActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_follow)).getText().toString();
    }

    @Test
    public void showsTheCompanyAndTheUserFollowsItAndShowsIntent() throws Exception {
        // The user logs in before the page opens, so the page loads in the logged-in state.
        String userId = MineTesting.logIn(backend.store(), "13800000003");
        CompanyInfoActivity activity = open();
        assertEquals("星辰电商", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("十年女装店铺", ((TextView) activity.findViewById(R.id.tv_company_introduce)).getText().toString());
        // "关注" is the not-following label; after a tap it must read "已关注".
        assertEquals("关注", follow(activity));

        click(activity.findViewById(R.id.tv_follow));
        waitUntil(() -> "已关注".equals(follow(activity)));
        assertEquals("关注成功", latestToast());
        // A follow stores a Fans row with the follower as user_id and the company as ruid;
        // unfollowing deletes it again.
        assertEquals(companyId, Store.text(backend.store().where("Fans", "user_id", userId).get(0).get("ruid")));
        click(activity.findViewById(R.id.tv_follow));
        waitUntil(() -> "关注".equals(follow(activity)));
        assertEquals("取消关注成功", latestToast());
        assertTrue(backend.store().where("Fans", "user_id", userId).isEmpty());

        click(activity.findViewById(R.id.tv_invitation));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat key comes from the logged-in user's id via ChatArea.key, not from the company's
        // id.
        assertEquals(ChatArea.key(userId), chat.getStringExtra("key"));

        View row = row(list(activity), "美工");
        // Applying from the 美工 row writes an Interview whose did points to that Demand; the
        // assertion resolves did back to its title.
        click(row.findViewById(R.id.tv_application));
        waitUntil(() -> !backend.store().where("Interview", "user_id", userId).isEmpty());
        Map<String, Object> interview = backend.store().where("Interview", "user_id", userId).get(0);
        assertEquals("美工", backend.store().find("Demand", Store.text(interview.get("did"))).get("title"));

        // Tapping the row body instead opens PositionDetailsActivity, with the Demand id as
        // "data".
        click(row(list(activity), "淘宝客服"));
        Intent position = shadowOf(activity).getNextStartedActivity();
        assertEquals(PositionDetailsActivity.class.getName(), position.getComponent().getClassName());
        assertEquals("淘宝客服", backend.store().find("Demand", position.getStringExtra("data")).get("title"));
    }

    @Test
    public void aGuestIsSentToLogInAndAMissingContactIsSaid() throws Exception {
        // No one is logged in, so following starts LoginActivity and writes no Fans row.
        CompanyInfoActivity guest = open();
        click(guest.findViewById(R.id.tv_follow));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.store().list("Fans").isEmpty());
        // The company's record has no WeChat id, so the WeChat button only shows this toast.
        click(guest.findViewById(R.id.tv_wechat));
        assertEquals("该求职者未留下微信号！", latestToast());
    }

    @Test
    public void aChatWithACompanyThatIsGoneOpensNothing() throws Exception {
        MineTesting.logIn(backend.store(), "13800000004");
        // Deleting the company before opening makes the load end with the "公司不存在" toast; open() is
        // not used because its two-row wait would never be met.
        backend.store().remove(Store.USERS, companyId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class).putExtra("id", companyId);
        CompanyInfoActivity activity = Robolectric.buildActivity(CompanyInfoActivity.class, intent).setup().get();
        waitUntil(() -> "公司不存在".equals(latestToast()));

        // With no company loaded, the chat button must start no activity.
        click(activity.findViewById(R.id.tv_invitation));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
