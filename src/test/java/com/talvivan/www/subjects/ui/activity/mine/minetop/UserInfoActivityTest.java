/*
 * Robolectric tests of the personal-info form. The first test seeds a profile and waits for the
 * form to fill. It then checks that a submit without a WeChat account is refused with a toast,
 * saves valid changes and reads them back from the store. The second test uses the sex picker
 * before the activity is resumed, so the picker is confirmed while its choices are still loading.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Reply;

/** Edit personal info (profile > 个人信息): the saved profile in the form; WeChat is required; the changes saved. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void editsTheProfileOnlyWithTheRequiredFields() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000088");
        // prefixes feeds the nickname field and nickname feeds the name field; sex "1" is shown as
        // "男".
        backend.store().update("User", me, Reply.map("nickname", "张小明", "prefixes", "小明", "sex", "1",
                "head_pic", "http://www.service.example/files/1/head.png", "address_from", "深圳市", "weixin", "xm001"));

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        EditText nickname = info.findViewById(R.id.et_nickname);
        // The form fills asynchronously; the other fields are read right after the nickname
        // appears.
        MineTesting.waitUntil(() -> "小明".equals(nickname.getText().toString()));
        assertEquals("张小明", ((EditText) info.findViewById(R.id.et_name)).getText().toString());
        assertEquals("男", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("深圳市", ((TextView) info.findViewById(R.id.tv_city)).getText().toString());

        EditText wechat = info.findViewById(R.id.et_weixin);
        wechat.setText("");
        Thread.sleep(550); // past the double-tap guard of an earlier tap
        MineTesting.click(info.findViewById(R.id.btn_submit));
        // An empty WeChat account stops the submit with this toast, and the screen stays open.
        assertEquals("请输入微信账户", MineTesting.latestToast());

        Thread.sleep(550);
        nickname.setText("明明");
        wechat.setText("mm002");
        MineTesting.click(info.findViewById(R.id.btn_submit));
        // The screen finishes once the save reply comes back.
        MineTesting.waitUntil(info::isFinishing);
        assertTrue(info.isFinishing());
        Map<String, Object> user = backend.store().user(me);
        // prefixes holds what was typed into the nickname field.
        assertEquals("明明", user.get("prefixes"));
        assertEquals("mm002", user.get("weixin"));
        // The head picture was not changed, so the saved one must be kept.
        assertEquals("http://www.service.example/files/1/head.png", user.get("head_pic"));
    }

    @Test
    public void confirmsTheSexPickerBeforeItsChoicesArrive() throws Exception {
        MineTesting.logIn(backend.store(), "13800000087");

        // Only create() runs here, so the choices' reply cannot have been handled before the
        // picker is used.
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class).create();
        UserInfoActivity info = screen.get();
        // At once, while the choices' reply is still on its way.
        info.findViewById(R.id.rl_sex).performClick();
        // The picker's confirm button is looked up in the window's decor view, because it is not
        // part of the activity's content layout.
        info.getWindow().getDecorView().findViewById(R.id.tv_finish).performClick();
        screen.start().resume().visible();
        MineTesting.waitUntil(() -> MineTesting.loaded(info));

        // Confirming the picker before it has choices leaves the sex blank rather than setting a
        // value.
        assertEquals("", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());
    }
}
