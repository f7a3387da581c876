/*
 * Exercises SilverExchangeActivity and the record screens it opens, against a seeded backend
 * store. The balance is the user's pay_points and shows as 银子:N; a voucher's money is its price.
 * Buying one creates a SilverExchange record and lowers the balance. A cash voucher without WeChat
 * bound, or a voucher the balance cannot cover, is refused and leaves both unchanged. The record
 * screens are built from the intents the taps start. The last test checks that silver records
 * already loaded stay when a later page fails.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.testing.BackendRule;
import com.talvivan.www.subjects.ui.activity.mine.MineTesting;
import com.talvivan.www.subjects.ui.activity.mine.minebottom.security.AccountSecurityActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Reply;
import standin.backend.Store;

/**
 * Exchange silver (wallet > 银子): a voucher on offer is bought with the user's silver; a cash
 * voucher needs WeChat bound, and silver that does not cover the price is refused; the exchange
 * records and a voucher's uses show when.
 */
@RunWith(RobolectricTestRunner.class)
public class SilverExchangeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void exchangesAVoucherForSilver() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000041");
        // 100 silver, shown as 银子:100.
        backend.store().update(Store.USERS, me, Reply.map("pay_points", "100"));
        // Costs 30, so buying it leaves 100 − 30 = 70.
        backend.store().add("SilverVoucher", Reply.map("type", "1", "title", "补签券", "desc", "补签一次", "time_interval", "30天", "money", "30"));

        SilverExchangeActivity activity = Robolectric.buildActivity(SilverExchangeActivity.class).setup().get();
        TextView silver = activity.findViewById(R.id.tv_silver_num);
        MineTesting.waitUntil(() -> "银子:100".equals(silver.getText().toString()));
        // Position 0 is the only voucher; tv_replacement_use buys it after the dialog is
        // confirmed.
        MineTesting.click(row(activity, 0).findViewById(R.id.tv_replacement_use));
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        MineTesting.waitUntil(() -> "银子:70".equals(silver.getText().toString()));

        assertEquals("兑换成功", MineTesting.latestToast());
        assertEquals("银子:70", silver.getText().toString());
        // The exchange record takes the voucher's title.
        assertEquals("补签券", Store.text(backend.store().where("SilverExchange", "user_id", me).get(0).get("title")));
        // After the exchange, ll_type1_use1 shows on the type 1 voucher's row.
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.ll_type1_use1).getVisibility());
        // 兑换记录: a voucher is given at once, so its record reads 通过 with the time it was given.
        MineTesting.click(activity.findViewById(R.id.ll_exchange_record));
        SilverRecordActivity records = Robolectric.buildActivity(SilverRecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView exchanges = records.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.row(exchanges, R.id.tv_title, "补签券") != null);
        assertEquals("通过", text(MineTesting.row(exchanges, R.id.tv_title, "补签券"), R.id.tv_spend));
        // The grant time is shown as a date after 发放时间:, so its year starts with 20.
        assertTrue(text(MineTesting.row(exchanges, R.id.tv_title, "补签券"), R.id.tv_grant_time).startsWith("发放时间:20"));
    }

    @Test
    public void refusesCashWithoutWeChatAndVouchersThatCostTooMuch() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000042");
        // 20 silver: enough for the cash voucher's 10 but not for the 迟到券's 50.
        backend.store().update(Store.USERS, me, Reply.map("pay_points", "20"));
        backend.store().add("SilverVoucher", Reply.map("type", "3", "title", "现金券", "money", "10"));
        backend.store().add("SilverVoucher", Reply.map("type", "2", "title", "迟到券", "money", "50"));

        SilverExchangeActivity activity = Robolectric.buildActivity(SilverExchangeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Both vouchers must be loaded before tapping by position: 0 is the cash voucher and 1 the
        // 迟到券.
        MineTesting.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        MineTesting.click(row(activity, 0).findViewById(R.id.tv_replacement_use));
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        // The loading dialog shows first while the backend answers.
        MineTesting.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) instanceof TextView
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString().contains("微信绑定"));
        // The bind prompt; confirming it opens AccountSecurityActivity, whose intent is taken
        // before the next tap.
        Dialog bind = ShadowDialog.getLatestDialog();
        MineTesting.click(bind.findViewById(R.id.btn_pos));
        Intent started = shadowOf(activity).getNextStartedActivity();

        MineTesting.click(row(activity, 1).findViewById(R.id.tv_replacement_use));
        MineTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        MineTesting.waitUntil(() -> "银子不足".equals(MineTesting.latestToast()));

        assertEquals("银子不足", MineTesting.latestToast());
        assertEquals(AccountSecurityActivity.class.getName(), started.getComponent().getClassName());
        // Neither refused attempt stored an exchange or changed the 20 silver.
        assertEquals(0, backend.store().where("SilverExchange", "user_id", me).size());
        assertEquals("20", Store.text(backend.store().user(me).get("pay_points")));
    }

    @Test
    public void theExchangeRecordsShowTheirTimesAsDates() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000043");
        String voucher = Store.text(backend.store().add("SilverVoucher", Reply.map("type", "1", "title", "补签券",
                "money", "30")).get("id"));
        // The store fills add_time in seconds, so it is multiplied by 1000 for Date. An add_time
        // of 60, for example, becomes 60000 ms, and is then formatted in the default time zone as
        // the screens are expected to show it.
        Map<String, Object> exchanged = backend.store().add("SilverExchange", Reply.map("user_id", me, "voucher_id", voucher,
                "type", "1", "title", "补签券", "number", "1", "money", "30", "status", "1"));
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(Long.parseLong(Store.text(exchanged.get("add_time"))) * 1000));

        SilverExchangeActivity activity = Robolectric.buildActivity(SilverExchangeActivity.class).setup().get();
        RecyclerView vouchers = activity.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> vouchers.getAdapter().getItemCount() == 1);
        // 兑换记录: the exchanges, each with the time it was asked for.
        MineTesting.click(activity.findViewById(R.id.ll_exchange_record));
        SilverRecordActivity records = Robolectric.buildActivity(SilverRecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView exchanges = records.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.row(exchanges, R.id.tv_title, "补签券") != null);
        // The record screen prefixes the asked-for time with 申请时间:.
        assertEquals("申请时间:" + date, text(MineTesting.row(exchanges, R.id.tv_title, "补签券"), R.id.tv_apply_time));

        // 查看 on the exchanged voucher: its uses, each with its time.
        MineTesting.click(row(activity, 0).findViewById(R.id.tv_replacemented_use));
        SilverUsageRecordActivity uses = Robolectric.buildActivity(SilverUsageRecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView used = uses.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> MineTesting.row(used, R.id.tv_title, "补签券") != null);
        assertEquals(date, text(MineTesting.row(used, R.id.tv_title, "补签券"), R.id.tv_time));
    }

    @Test
    public void theLoadedSilverRecordsStayWhenALaterPageFails() throws Exception {
        String me = MineTesting.logIn(backend.store(), "13800000044");
        // Twenty-five records: the first load shows at least 20, so at least one more page is
        // needed.
        for (int i = 0; i < 25; i++) {
            backend.store().add("SilverRecord", Reply.map("user_id", me, "description", "签到" + i, "silver", "1", "record_type", "0"));
        }
        SilverRecordActivity records = Robolectric.buildActivity(SilverRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        MineTesting.waitUntil(() -> list.getAdapter().getItemCount() >= 20);

        // With the network down, the load-more request fails; the finally re-routes requests to
        // the server even if the wait throws.
        BackendRule.networkDown();
        try {
            ((SmartRefreshLayout) records.findViewById(R.id.smartrefreshlayout)).autoLoadmore();
            MineTesting.waitUntil(() -> records.findViewById(R.id.tv_end).getVisibility() == View.VISIBLE);
        } finally {
            BackendRule.route(BackendRule.server().port());
        }
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_end).getVisibility());
        // 签到24, added last, was on the loaded page and is still shown after the failed load.
        assertNotNull(MineTesting.row(list, R.id.tv_title, "签到24"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(SilverExchangeActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Lays the list out at a fixed size so the view holder exists; for a position outside the
        // laid-out area the holder is null and the itemView call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
