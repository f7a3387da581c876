package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.click;
import static com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.mine.chat.ChatTesting;

import java.util.Map;


import standin.backend.Store;

/** What the contract tests share: a verified worker, the next screen, the date picker, the signature pad. */
public final class ContractTesting {

    private ContractTesting() {
    }

    /** A logged-in worker whose verification left its identity card on the account. */
    public static String verifiedWorker(Store store) {
        String userId = ChatTesting.logIn(store, "13800000001", "小张");
        store.update(Store.USERS, userId, Map.of("real_name", "张三", "idcard", "440101199001011234",
                "address", "广州市天河区体育西路1号", "front_pic", "http://www.service.example/files/1/front.jpg",
                "back_pic", "http://www.service.example/files/2/back.jpg", "idcard_start_time", "1500000000",
                "idcard_end_time", "1900000000", "sex", "1"));
        return userId;
    }

    /** A labour contract the worker submitted, in the given status (0 waiting, 1 signed). */
    public static String contract(Store store, String userId, String status) {
        return Store.text(store.add("Contract", Map.of("user_id", userId, "name", "张三", "number", "440101199001011234",
                "now_address", "广州市海珠区", "mobile", "13800000001", "start_time", "2024-01-01",
                "end_time", "2026-12-31", "name_images", "http://www.service.example/files/3/sign.png",
                "contract_data", "{\"fstart\":\"2024\",\"fmonth\":\"01\",\"fday\":\"01\",\"enstart\":\"2026\","
                        + "\"enmonth\":\"12\",\"enday\":\"31\",\"workname\":\"淘宝客服\"}",
                "status", status)).get("id"));
    }

    /** The screen the activity started last, created. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return ChatTesting.start(type, intent);
    }

    /** Opens the date picker from the view and takes the date it shows (today, or the date already chosen). */
    public static void pickDate(Activity activity, int pickerView) {
        click(activity.findViewById(pickerView));
        click(activity.findViewById(android.R.id.button1));
    }

    /** Writes each character of the name on the pad and goes on, as the signing screen asks. */
    public static void sign(GridPaintActivity activity, int characters) throws InterruptedException {
        View pad = activity.findViewById(R.id.activity_grid_paint_view);
        for (int i = 0; i < characters; i++) {
            long now = SystemClock.uptimeMillis();
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 80, 90, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 120, 60, 0));
            click(activity.findViewById(R.id.activity_grid_paint_tv_next));
        }
        // The next step, or (leaving) the submitted agreement's dialog.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null
                || activity.findViewById(R.id.dialog_labor_contract_submit_successful_go) != null);
    }
}
