// Stand-in backend (tests and the start command only): the profile tab's own records and the
// wallet. The payment password (set with the SMS code sent to the account's phone), interview
// records, transactions with their totals (paid wages, and wages held in trust for a hire: type
// "hire"), silver records, reward (tip) records, reward
// withdrawals with their totals, and the work-point log. Every list is the caller's records of
// its collection, newest first, one page when "page" is sent.
package standin.backend.areas;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import standin.backend.Area;
import standin.backend.Conventions;
import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Routes;
import standin.backend.Service;
import standin.backend.Store;

public final class MineArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.service("User_User_Info.EditPayPassword", (request, store) -> {
            Map<String, Object> user = store.user(request.requireUser());
            String phone = Store.text(user.get("mobile"));
            if (!phone.equals(request.field("phone")) || !store.checkSmsCode(phone, request.field("code"))) {
                return Reply.refuse("验证码错误");
            }
            if (request.field("new_password").isEmpty()) {
                return Reply.refuse("请输入新密码");
            }
            store.useSmsCode(phone);
            store.update(Store.USERS, Store.text(user.get("id")), Reply.map("pay_password", request.field("new_password")));
            return Reply.ok("设置成功", null);
        });
        routes.service("Interview.GetInterviewList", Conventions.list("Interview", true));
        routes.service("TradingRecord.TransactionRecord", (request, store) -> {
            List<Map<String, Object>> mine = store.where("TradingRecord", "user_id", request.requireUser());
            BigDecimal paid = BigDecimal.ZERO;
            BigDecimal trusteeship = BigDecimal.ZERO;
            for (Map<String, Object> record : mine) {
                if ("hire".equals(Store.text(record.get("type")))) {
                    trusteeship = trusteeship.add(amount(record.get("amount")));
                } else {
                    paid = paid.add(amount(record.get("amount")));
                }
            }
            return Reply.ok(Reply.map("transa_amount", paid.toPlainString(), "trusteeship_amount", trusteeship.toPlainString(),
                    "list", Conventions.page(request, Conventions.filter(request, mine))));
        });
        routes.service("Silver.VouchersLogsList", (request, store) -> {
            Map<String, Object> user = store.user(request.requireUser());
            return Reply.ok(Reply.map("desc", "当前银子：" + Store.text(user.get("pay_points")),
                    "list", mine(request, store, "SilverRecord")));
        });
        routes.service("Silver.ExchangeLogsList", list("SilverExchange"));
        routes.service("Silver.ExchangeVouchersLogsList", list("SilverVoucherLog"));
        routes.service("Silver.ExchangeVouchersMoneyLogsList", list("SilverVoucherLog"));
        routes.service("Center.GetMyDsRecordList", list("DsRecord"));
        routes.service("Center.GetMyDsRecordInfo", (request, store) -> {
            for (Map<String, Object> record : store.where("DsRecord", "user_id", request.requireUser())) {
                if (request.field("aid").equals(Store.text(record.get("aid")))) {
                    return Reply.ok(record);
                }
            }
            return Reply.refuse("记录不存在");
        });
        routes.service("Center.DsWithdrawList", (request, store) -> {
            List<Map<String, Object>> mine = store.where("DsWithdraw", "user_id", request.requireUser());
            int checking = 0;
            int unchecked = 0;
            int checked = 0;
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> record : mine) {
                String status = Store.text(record.get("status"));
                if ("审核中".equals(status)) {
                    checking++;
                } else if ("未通过".equals(status)) {
                    unchecked++;
                } else {
                    checked++;
                    total = total.add(amount(record.get("money")));
                }
            }
            return Reply.ok(Reply.map("checking", String.valueOf(checking), "uncheck", String.valueOf(unchecked),
                    "checked", String.valueOf(checked), "totol_money", total.setScale(2).toPlainString(),
                    "list", Conventions.page(request, mine)));
        });
        routes.service("Integral.IntegralLogsList", (request, store) -> {
            List<Map<String, Object>> mine = store.where("Integral", "user_id", request.requireUser());
            BigDecimal sum = BigDecimal.ZERO;
            for (Map<String, Object> record : mine) {
                sum = sum.add(amount(record.get("integral")));
            }
            return Reply.ok(Reply.map("desc", sum.setScale(2).toPlainString(),
                    "list", Conventions.page(request, Conventions.filter(request, mine))));
        });
        routes.service("Integral.GetIntegralLogsInfo", (request, store) -> {
            Map<String, Object> record = store.find("Integral", Conventions.ownRecord(request, store, "Integral"));
            return Reply.ok(record);
        });
    }

    /** The caller's records of the collection that match the sent fields, one page. */
    private static Service list(String collection) {
        return (request, store) -> Reply.ok(mine(request, store, collection));
    }

    private static List<Map<String, Object>> mine(Request request, Store store, String collection) {
        return Conventions.page(request, Conventions.filter(request,
                store.where(collection, "user_id", request.requireUser())));
    }

    private static BigDecimal amount(Object value) {
        try {
            return new BigDecimal(Store.text(value));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
