/*
 * Tests the free shoot screens, paid in work points, opened the way the app does. openList loads
 * the list and waits for its rule line. openFormFromList taps the list's submit, takes the intent
 * the list started for a result and builds the form from it. seed gives the user 50 points and a
 * nickname, and stores the shoot setting (two video types, a return address, one item at 20
 * points) plus the share rule. The tests cover a full request that returns the sample to the
 * user's address, the order in which the form rejects missing input, a refusal when the stored
 * balance has dropped since the form opened, and a request's detail with cancelling it.
 */
package com.talvivan.www.subjects.ui.activity.freeshoot;

import static com.talvivan.www.subjects.ui.activity.freeshoot.OrdersTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Reply;
import standin.backend.Store;

/**
 * Free shoot (免费拍摄), as the profile tab opens it: my requests with the work-point rules, a new
 * request with a sample picture paid in work points, the form's checks, and a request's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeShootTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private String userId;

    @Before
    public void seed() {
        userId = MineTesting.logIn(backend.store(), "13800000066");
        // The nickname and the login number prefill the form's contact fields. 50 points against a
        // 20-point item allows two.
        backend.store().update(Store.USERS, userId, Reply.map("integral", "50", "nickname", "小王"));
        backend.store().add("VideoShootSetting", Reply.map("email", "shoot@service.example", "wechat", "wx_shoot",
                "wechat_qrcode", "", "desc", "样品寄到下方地址", "back_desc", "拍完按您的地址寄回",
                "back_address", Reply.map("name", "拍摄部", "mobile", "13900000000", "address", "杭州市滨江区1号"),
                "ex_rate", 100, "ex_desc", "工分由雇佣工资换算", "video_type", Arrays.asList("主图视频", "详情视频"),
                "ex_type", Arrays.asList(Reply.map("title", "模特出镜", "integral", 20))));
        backend.store().add("FreeShare", Reply.map("content", "分享免费拍摄", "rule",
                Arrays.asList(Reply.map("content", "分享一次", "integral", 1))));
    }

    private FreeShootFormActivity openFormFromList(FreeSootListActivity list) throws Exception {
        MineTesting.click(list.findViewById(R.id.activity_free_soot_list_btn_submit));
        ShadowActivity.IntentForResult toForm = shadowOf(list).getNextStartedActivityForResult();
        FreeShootFormActivity form = Robolectric.buildActivity(FreeShootFormActivity.class, toForm.intent).setup().get();
        ViewGroup types = form.findViewById(R.id.activity_free_shoot_form_flowlayout);
        // Two chips means the setting has loaded, so the form is ready to fill.
        MineTesting.waitUntil(() -> types.getChildCount() == 2);
        return form;
    }

    private FreeSootListActivity openList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeSootListActivity.class);
        FreeSootListActivity list = Robolectric.buildActivity(FreeSootListActivity.class, intent).setup().get();
        MineTesting.waitUntil(() -> list.findViewById(R.id.dialog_free_revision_form_desc_rate) != null);
        return list;
    }

    @Test
    public void requestsAShootWithASamplePicturePaidInWorkPoints() throws Exception {
        FreeSootListActivity list = openList();
        // The rate line is built from ex_rate 100.
        assertEquals("雇佣运营的工资/100=所得工分", text(list, R.id.dialog_free_revision_form_desc_rate));

        FreeShootFormActivity form = openFormFromList(list);
        assertEquals("小王", text(form, R.id.activity_free_shoot_form_goods_right_edt_name));
        assertEquals("13800000066", text(form, R.id.activity_free_shoot_form_goods_right_edt_phone));
        assertEquals("拍摄部 13900000000", text(form, R.id.activity_free_shoot_form_info_tv_name));
        ((EditText) form.findViewById(R.id.activity_free_shoot_form_tv_title)).setText("夏装主图拍摄");
        ((EditText) form.findViewById(R.id.activity_free_shoot_form_tv_content)).setText("三套连衣裙");
        MineTesting.click(((ViewGroup) form.findViewById(R.id.activity_free_shoot_form_flowlayout)).getChildAt(0));
        MineTesting.click(form.findViewById(R.id.layout_free_revision_pedometer_add));
        // One item at 20 points: 50 − 20 = 30.00 left and 20 to deduct.
        assertEquals("30.00，本次应扣工分20", text(form, R.id.activity_free_shoot_form_workpoint_desc));
        MineTesting.click(form.findViewById(R.id.activity_free_shoot_form_goods_right_edt_region));
        // Confirming the region picker without moving it keeps its first choice, shown as
        // province, city and district joined by dashes.
        MineTesting.click(form.findViewById(android.R.id.button1));
        assertEquals("浙江省-杭州市-西湖区", text(form, R.id.activity_free_shoot_form_goods_right_edt_region));
        ((EditText) form.findViewById(R.id.activity_free_shoot_form_goods_right_edt_addres)).setText("文三路8号");
        ViewGroup pictures = form.findViewById(R.id.activity_free_shoot_form_imag_flow_layout);
        OrdersTesting.pickPicture(form, form.findViewById(R.id.activity_free_shoot_form_add_image), "dress.jpg");
        // Two children in the picture flow layout marks the picked picture as shown.
        MineTesting.waitUntil(() -> pictures.getChildCount() == 2);

        MineTesting.click(form.findViewById(R.id.activity_free_shoot_form_btn_submit));
        MineTesting.waitUntil(form::isFinishing);
        assertEquals("提交成功", MineTesting.latestToast());
        Map<String, Object> request = backend.store().where("VideoShoot", "user_id", userId).get(0);
        assertEquals("夏装主图拍摄", request.get("title"));
        assertEquals("主图视频", request.get("exchange_type"));
        // Sending the sample back stores is_send "1", with the region as address and the street as
        // detailed_address.
        assertEquals("1", request.get("is_send"));
        assertEquals("浙江省-杭州市-西湖区", request.get("address"));
        assertEquals("文三路8号", request.get("detailed_address"));
        assertTrue(Store.text(((List<?>) request.get("imgs")).get(0)).endsWith("dress.jpg"));
        // Submit takes the 20 points from the stored balance.
        assertEquals("30", Store.text(backend.store().user(userId).get("integral")));

        // The list reloads on result code 4141; the intent only has to name the form.
        shadowOf(list).receiveResult(new Intent(list, FreeShootFormActivity.class), 4141, null);
        MineTesting.waitUntil(() -> list.findViewById(R.id.tv_title) != null);
        assertEquals("夏装主图拍摄", text(list, R.id.tv_title));
    }

    @Test
    public void theFormNeedsWhatTheShootAndTheReturnNeed() throws Exception {
        FreeShootFormActivity form = openFormFromList(openList());
        View submit = form.findViewById(R.id.activity_free_shoot_form_btn_submit);
        // Checks run in a set order, one toast per submit: title, content, exchange type, phone,
        // then the sample picture.
        MineTesting.click(submit);
        assertEquals("请填写拍摄标题", MineTesting.latestToast());
        ((EditText) form.findViewById(R.id.activity_free_shoot_form_tv_title)).setText("主图");
        MineTesting.click(submit);
        assertEquals("请填写内容描述", MineTesting.latestToast());
        ((EditText) form.findViewById(R.id.activity_free_shoot_form_tv_content)).setText("两套");
        MineTesting.click(submit);
        assertEquals("请选择兑换类型", MineTesting.latestToast());
        MineTesting.click(((ViewGroup) form.findViewById(R.id.activity_free_shoot_form_flowlayout)).getChildAt(1));
        ((EditText) form.findViewById(R.id.activity_free_shoot_form_goods_right_edt_phone)).setText("1380000");
        MineTesting.click(submit);
        assertEquals("请输入正确的手机号码", MineTesting.latestToast());
        // Choosing not to send back hides the address block. The next submit goes straight to the
        // picture check, so the phone is no longer checked.
        MineTesting.click(form.findViewById(R.id.activity_free_shoot_form_back_send_rb_no));
        assertEquals(View.GONE, form.findViewById(R.id.activity_free_shoot_form_goods_view).getVisibility());
        MineTesting.click(submit);
        assertEquals("请上传样品附件图", MineTesting.latestToast());
        assertFalse(form.isFinishing());
        assertTrue(backend.store().list("VideoShoot").isEmpty());
    }

    @Test
    public void aRequestThePointsNoLongerCoverIsRefused() throws Exception {
        FreeShootFormActivity form = openFormFromList(openList());
        ((EditText) form.findViewById(R.id.activity_free_shoot_form_tv_title)).setText("主图");
        ((EditText) form.findViewById(R.id.activity_free_shoot_form_tv_content)).setText("两套");
        // One item at 20 points, within the 50 the form loaded with.
        MineTesting.click(form.findViewById(R.id.layout_free_revision_pedometer_add));
        MineTesting.click(form.findViewById(R.id.activity_free_shoot_form_back_send_rb_no));
        ViewGroup pictures = form.findViewById(R.id.activity_free_shoot_form_imag_flow_layout);
        OrdersTesting.pickPicture(form, form.findViewById(R.id.activity_free_shoot_form_add_image), "shoe.jpg");
        MineTesting.waitUntil(() -> pictures.getChildCount() == 2);
        // Meanwhile the points went to another request.
        backend.store().update(Store.USERS, userId, Reply.map("integral", "10"));

        // The form still shows 50 points, and the refusal arrives only after the submit reaches
        // the store. That is why the test waits for the toast instead of reading it at once.
        MineTesting.click(form.findViewById(R.id.activity_free_shoot_form_btn_submit));
        MineTesting.waitUntil(() -> "工分不足".equals(MineTesting.latestToast()));
        assertEquals("工分不足", MineTesting.latestToast());
        assertFalse(form.isFinishing());
        // Nothing is filed when the balance no longer covers the items.
        assertTrue(backend.store().list("VideoShoot").isEmpty());
    }

    @Test
    public void showsARequestFromTheListAndCancelsIt() throws Exception {
        // exchange_type can hold several types joined by a comma. The item counted twice at 20
        // points shows as −40 on the detail.
        String id = Store.text(backend.store().add("VideoShoot", Reply.map("user_id", userId, "title", "鞋子拍摄",
                "desc", "白底", "status", "0", "hire_sn", "MF0003", "exchange_type", "主图视频,详情视频", "is_send", "2", "imgs", Arrays.asList(),
                "integral_detail", Arrays.asList(Reply.map("title", "模特出镜", "integral", 20, "count", 2)))).get("id"));
        FreeSootListActivity list = openList();
        MineTesting.waitUntil(() -> list.findViewById(R.id.tv_title) != null);
        assertEquals("鞋子拍摄", text(list, R.id.tv_title));
        MineTesting.click(list.findViewById(R.id.btn_detail));
        // The list starts the detail for a result and passes the id as a string extra.
        Intent toDetail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(id, toDetail.getStringExtra("id"));

        FreeShootDetailActivity detail = Robolectric.buildActivity(FreeShootDetailActivity.class, toDetail).setup().get();
        MineTesting.waitUntil(() -> "MF0003".equals(text(detail, R.id.activity_free_shoot_detail_tv_hire_sn)));
        // is_send "2" shows as not sent back.
        assertEquals("不寄回", text(detail, R.id.activity_free_shoot_detail_right_receive_tv_is_back_send));
        assertEquals("-40", text(detail, R.id.activity_free_shoot_detail_tv_workpoints));
        MineTesting.click(detail.findViewById(R.id.activity_free_shoot_detail_tv_bottom_cancel));
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        MineTesting.waitUntil(detail::isFinishing);
        // Cancelling keeps the record and sets its status to "2".
        assertEquals("2", backend.store().find("VideoShoot", id).get("status"));
    }
}
