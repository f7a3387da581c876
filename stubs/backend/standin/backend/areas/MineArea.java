// Stand-in backend (tests and the start command only): the profile tab's own records and the
// wallet. The payment password (set with the SMS code sent to the account's phone), interview
// records (each with its posting as the postings list shows it), transactions with their totals (paid wages, and wages held in trust for a hire: type
// "hire"), silver records, reward (tip) records, reward
// withdrawals with their totals, and the work-point log. Every list is the caller's records of
// its collection, newest first, one page when "page" is sent.
//   Resumes ("Resume": user_id, the fields the editor sends; tags and work_experience as lists;
//   bgat, bgap comma-separated option ids): the caller's list, add, edit (no id: a new one),
//   delete, refresh (refresh_time), the detail with the names of its options ("Condition" records
//   {group, id, name}) and, for others, the owner's contacts and whether the caller follows them;
//   the personal part of a resume; a user's published cases; the account's profile fields; the case
//   form's fields and classifications (ResumeWorks.GetResumeWorksType: "Condition" groups case_field,
//   case_classification).
//   Tips: ResumeWorks.GetDsrecordPayInfo without pay_method answers the author, the caller's
//   balance and the pay methods; pay_method usermoneypay pays price from user_money (checked
//   against pay_password) to the author's reward_money and writes a "Reward" (aid, type,
//   user_id, price: the detail pages' lists) and two "DsRecord"s (rewardType "0" the giver's,
//   "1" the author's; type = the kind of content); alipay answers an order ("DsOrder") that the
//   payment stand-in leaves unpaid. ResumeWorks.GetDsList: the tips of one post, newest first,
//   and the givers by their total. Center.DsWithdraw moves money (at least 5, checked against
//   pay_password) from reward_money into a "DsWithdraw" under review.
//   Silver: the vouchers on offer ("SilverVoucher": type "1"/"2" vouchers, "3" cash to WeChat;
//   title, desc, time_interval, money = its price in silver), each exchanged once for pay_points
//   into a "SilverExchange" record (voucher_id; status "1" given, or "0" a cash voucher under review) with a "SilverRecord" of the spending; whether
//   WeChat is bound (bind_weixin_id), which a cash voucher needs.
//   Personal lists: browse history ("BrowseRecord": user_id, aid, type; the detail services add one when a
//   logged-in user reads a post) and collections
//   ("Collect") as the posts with their authors (an empty page refused "暂无数据"); the posts the caller liked, commented or shared
//   (type "0") or the caller's posts that others did (type "1") by kind (modetype); fans and
//   follows ("Fans": user_id follows ruid).
package standin.backend.areas;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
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

    private static final String RESUME = "Resume";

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
        routes.service("Interview.GetInterviewList", (request, store) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> interview : Conventions.page(request, store.where("Interview", "user_id", request.requireUser()))) {
                Map<String, Object> demand = store.find("Demand", Store.text(interview.get("did")));
                Map<String, Object> row = demand == null ? new LinkedHashMap<>() : PostingsArea.posting(store, demand);
                row.putAll(interview);
                rows.add(row);
            }
            return Reply.ok(rows);
        });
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
        // The exchange records (each with its voucher's type) show their times as they come: date texts.
        routes.service("Silver.ExchangeLogsList", list("SilverExchange", "add_time", "pay_time"));
        routes.service("Silver.ExchangeVouchersLogsList", MineArea::voucherUses);
        routes.service("Silver.ExchangeVouchersMoneyLogsList", MineArea::voucherUses);
        routes.service("Center.GetMyDsRecordList", (request, store) -> Reply.ok(Conventions.page(request, dsRecords(request, store))));
        routes.service("Center.GetMyDsRecordInfo", (request, store) -> {
            for (Map<String, Object> record : dsRecords(request, store)) {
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
                total = total.add(amount(record.get("money")));
                if ("审核中".equals(status)) {
                    checking++;
                } else if ("未通过".equals(status)) {
                    unchecked++;
                } else {
                    checked++;
                }
            }
            return Reply.ok(Reply.map("checking", String.valueOf(checking), "uncheck", String.valueOf(unchecked),
                    "checked", String.valueOf(checked), "totol_money", total.setScale(2).toPlainString(),
                    // The record list and its detail show the times as they come: date texts.
                    "list", Conventions.dated(Conventions.page(request, mine), "add_time", "update_time")));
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
        registerResumes(routes);
        registerTips(routes);
        registerSilver(routes);
        registerLists(routes);
    }

    // ---- resumes ----

    private static void registerResumes(Routes routes) {
        routes.service("Resume.GetMyResumeList", (request, store) -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> resume : mine(request, store, RESUME)) {
                items.add(resume(store, request, resume));
            }
            return Reply.ok(items);
        });
        routes.service("Resume.AddResume", (request, store) ->
                Reply.ok("添加成功", Reply.map("id", store.add(RESUME, Reply.map("user_id", request.requireUser())).get("id"))));
        routes.service("Resume.DelResume", (request, store) -> {
            store.remove(RESUME, Conventions.ownRecord(request, store, RESUME));
            return Reply.ok("删除成功", null);
        });
        routes.service("Resume.RefreshResume", (request, store) -> {
            store.update(RESUME, Conventions.ownRecord(request, store, RESUME), Reply.map("refresh_time", now()));
            return Reply.ok("刷新成功", null);
        });
        routes.service("Resume.EditResumeInfo", (request, store) -> {
            String userId = request.requireUser();
            Map<String, Object> fields = request.recordFields();
            fields.remove("id");
            fields.put("tags", jsonList(request.field("tags")));
            fields.put("work_experience", jsonList(request.field("work_experience")));
            if (request.field("id").isEmpty()) {
                fields.put("user_id", userId);
                store.add(RESUME, fields);
            } else {
                store.update(RESUME, Conventions.ownRecord(request, store, RESUME), fields);
            }
            return Reply.ok("保存成功", null);
        });
        routes.service("Resume.GetResumeInfo", (request, store) -> {
            Map<String, Object> resume = store.find(RESUME, request.field("id"));
            return resume == null ? Reply.refuse("该简历已下架或删除") : Reply.ok(resume(store, request, resume));
        });
        routes.service("Resume.GetPersonalInfo", (request, store) -> {
            Map<String, Object> resume = store.find(RESUME, Conventions.ownRecord(request, store, RESUME));
            return Reply.ok(Reply.map("nickname", Store.text(resume.get("name")), "prefixes", Store.text(resume.get("prefixes")),
                    "head_pic", Store.text(resume.get("picture")), "sex", Store.text(resume.get("sex")),
                    "address_from", Store.text(resume.get("residential_city")), "qq", Store.text(resume.get("qq")),
                    "weixin", Store.text(resume.get("wechat"))));
        });
        routes.service("Resume.EditPersonalInfo", (request, store) -> {
            Map<String, Object> fields = request.recordFields();
            fields.remove("id");
            store.update(RESUME, Conventions.ownRecord(request, store, RESUME), fields);
            return Reply.ok("修改成功", null);
        });
        // The published cases of one author (uid), as the case lists show them.
        routes.service("Resume.GetResumeWorksList", (request, store) -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> post : store.where("ResumeWorks", "user_id", request.field("uid"))) {
                if ("1".equals(Store.text(post.get("status")))) {
                    items.add(post(store, post, "1"));
                }
            }
            return Reply.ok(Conventions.page(request, items));
        });
        routes.service("User_User_Info.EditUserInfo", (request, store) -> {
            Map<String, Object> fields = Reply.map("prefixes", request.field("prefixes"), "nickname", request.field("nickname"),
                    "sex", request.field("sex"), "address_from", request.field("address"),
                    "weixin", request.field("weixin"), "qq", request.field("qq"));
            if (!"0".equals(request.field("head_pic"))) {
                fields.put("head_pic", request.field("head_pic"));
            }
            store.update(Store.USERS, request.requireUser(), fields);
            return Reply.ok("修改成功", null);
        });
    }

    /** A resume with the names of its options; others' also with the owner's contacts. */
    private static Map<String, Object> resume(Store store, Request request, Map<String, Object> record) {
        Map<String, Object> resume = new LinkedHashMap<>(record);
        String owner = Store.text(record.get("user_id"));
        resume.put("uid", owner);
        resume.put("bgats", Store.text(record.get("bgat")));
        resume.put("bgaps", Store.text(record.get("bgap")));
        resume.put("tow_name", optionNames(store, "tow", record.get("tow")));
        resume.put("bgat_name", optionNames(store, "bgat", record.get("bgat")));
        resume.put("bgap_name", optionNames(store, "bgap", record.get("bgap")));
        resume.put("working_years_name", optionNames(store, "working_years", record.get("working_years")));
        resume.put("prop_name", optionNames(store, "prop", record.get("prop")));
        resume.put("highest_education_name", optionNames(store, "edu", record.get("highest_education")));
        resume.putIfAbsent("tags", new ArrayList<>());
        resume.putIfAbsent("work_experience", new ArrayList<>());
        resume.putIfAbsent("monthly_money", "0.00");
        Map<String, Object> user = store.user(owner);
        if (user != null) {
            resume.putIfAbsent("wechat", Store.text(user.get("weixin")));
            resume.putIfAbsent("qq", Store.text(user.get("qq")));
        }
        Map<String, Object> caller = request.user();
        boolean follows = caller != null && following(store, Store.text(caller.get("id")), owner);
        resume.put("is_focus", follows ? 1 : 0);
        resume.put("is_black", 0);
        resume.putIfAbsent("hire_id", "0");
        return resume;
    }

    /** The names of comma-separated option ids of a group, joined by "/". */
    /** The options of one group as {id, name}. */
    private static List<Map<String, Object>> options(Store store, String group) {
        List<Map<String, Object>> options = new ArrayList<>();
        for (Map<String, Object> condition : store.where("Condition", "group", group)) {
            options.add(Reply.map("id", condition.get("id"), "name", condition.get("name")));
        }
        return options;
    }

    private static String optionNames(Store store, String group, Object ids) {
        List<String> names = new ArrayList<>();
        for (String id : Store.text(ids).split(",")) {
            for (Map<String, Object> condition : store.where("Condition", "group", group)) {
                if (!id.isEmpty() && id.equals(Store.text(condition.get("id")))) {
                    names.add(Store.text(condition.get("name")));
                }
            }
        }
        return String.join("/", names);
    }

    /** A JSON array sent as text, as a list ("" or bad JSON: empty). */
    private static List<Object> jsonList(String json) {
        try {
            List<?> list = new Gson().fromJson(json, List.class);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    // ---- tips ----

    /** A kind of content a tip, like, comment or share is about, with the records that hold it. */
    private static final class Kind {
        final String modetype;
        final String collection;
        final String markType;
        final String comments;
        final String postField;

        Kind(String modetype, String collection, String markType, String comments, String postField) {
            this.modetype = modetype;
            this.collection = collection;
            this.markType = markType;
            this.comments = comments;
            this.postField = postField;
        }
    }

    /** By the lists' modetype: cases, realstuff, school courses, news, questions, required courses. */
    private static final Kind[] KINDS = {
            new Kind("1", "ResumeWorks", "1", "ResumeWorksComment", "aid"),
            new Kind("2", "Gh", "2", "GhComment", "aid"),
            new Kind("3", "Courses", "3", "CoursesComment", "courses_id"),
            new Kind("4", "News", "4", "NewsComment", "news_id"),
            new Kind("5", "Question", "5", "QuestionReply", "quest_id"),
            new Kind("6", "CourseJob", "8", "CourseJobComment", "job_id")};

    private static Kind kind(String modetype) {
        for (Kind kind : KINDS) {
            if (kind.modetype.equals(modetype)) {
                return kind;
            }
        }
        return KINDS[0];
    }

    /** The kind of content of a tip's type (1 case, 2 realstuff, 3 question, 6 required course, 7 school course). */
    private static Kind tipKind(String type) {
        switch (type) {
            case "2":
                return kind("2");
            case "3":
                return kind("5");
            case "6":
                return kind("6");
            case "7":
                return kind("3");
            default:
                return kind("1");
        }
    }

    private static void registerTips(Routes routes) {
        routes.service("ResumeWorks.GetDsrecordPayInfo", (request, store) -> {
            String userId = request.requireUser();
            Kind kind = tipKind(request.field("type"));
            Map<String, Object> post = store.find(kind.collection, request.field("aid"));
            if (post == null) {
                return Reply.refuse("该内容已下架或删除");
            }
            // An answer's tip goes to the answer's author.
            Map<String, Object> answer = request.field("public_id").isEmpty() ? null : store.find(kind.comments, request.field("public_id"));
            String authorId = Store.text((answer == null ? post : answer).get("user_id"));
            Map<String, Object> author = store.user(authorId);
            Map<String, Object> caller = store.user(userId);
            String method = request.field("pay_method");
            if (method.isEmpty()) {
                return Reply.ok(Reply.map("head_pic", author == null ? "" : Store.text(author.get("head_pic")),
                        "prefixes", author == null ? "" : Store.text(author.get("nickname")),
                        "user_money", money(caller.get("user_money")).toPlainString(),
                        "paylist", payMethods()));
            }
            BigDecimal price = amount(request.field("price"));
            if (price.signum() <= 0) {
                return Reply.refuse("请选择或输入打赏金额");
            }
            if ("alipay".equals(method)) {
                Map<String, Object> order = store.add("DsOrder", Reply.map("user_id", userId, "aid", request.field("aid"),
                        "type", request.field("type"), "public_id", request.field("public_id"), "price", price.toPlainString(),
                        "pay_method", method, "status", "0"));
                return Reply.ok("out_trade_no=" + order.get("id") + "&total_amount=" + price.toPlainString());
            }
            if (!"usermoneypay".equals(method)) {
                return Reply.refuse("暂不支持该支付方式");
            }
            String payPassword = Store.text(caller.get("pay_password"));
            if (payPassword.isEmpty()) {
                return Reply.refuse("没有设置支付密码");
            }
            if (!payPassword.equals(request.field("pay_password"))) {
                return Reply.refuse("支付密码错误");
            }
            BigDecimal balance = money(caller.get("user_money"));
            if (balance.compareTo(price) < 0) {
                return Reply.refuse("余额不足");
            }
            store.update(Store.USERS, userId, Reply.map("user_money", balance.subtract(price).setScale(2).toPlainString()));
            Map<String, Object> receiver = store.user(authorId);
            if (receiver != null) {
                store.update(Store.USERS, authorId, Reply.map("reward_money",
                        money(receiver.get("reward_money")).add(price).setScale(2).toPlainString()));
            }
            store.add("Reward", Reply.map("aid", request.field("aid"), "type", kind.markType, "user_id", userId,
                    "public_id", request.field("public_id"), "price", price.toPlainString()));
            String title = Store.text(post.get("title"));
            store.add("DsRecord", Reply.map("user_id", userId, "rewardType", "0", "type", kind.modetype, "aid", request.field("aid"),
                    "title", title, "name", receiver == null ? "" : Store.text(receiver.get("nickname")), "price", price.toPlainString(),
                    "status", "1", "time", now()));
            store.add("DsRecord", Reply.map("user_id", authorId, "rewardType", "1", "type", kind.modetype, "aid", request.field("aid"),
                    "title", title, "name", Store.text(caller.get("nickname")), "price", price.toPlainString(),
                    "service_charge", "0.00", "actual_amount", price.toPlainString(), "status", "1", "time", now()));
            return Reply.ok("打赏成功", null);
        });
        // The tips of one post (id, type): the givers by their total ("ds_list", the ranking; "paihang":
        // the caller's place) and the newest ("ssds_list", real time).
        routes.service("ResumeWorks.GetResumeWorksType", (request, store) ->
                Reply.ok(Arrays.asList(options(store, "case_field"), options(store, "case_classification"))));
        routes.service("ResumeWorks.GetDsList", (request, store) -> {
            Kind kind = tipKind(request.field("type"));
            List<Map<String, Object>> latest = new ArrayList<>();
            for (Map<String, Object> reward : store.where("Reward", "aid", request.field("id"))) {
                if (kind.markType.equals(Store.text(reward.get("type")))) {
                    latest.add(0, giver(store, Store.text(reward.get("user_id")), amount(reward.get("price"))));
                }
            }
            List<Map<String, Object>> ranking = ranking(store, request.field("id"), kind.markType);
            Map<String, Object> caller = request.user();
            String me = caller == null ? "" : Store.text(caller.get("id"));
            int place = 0;
            for (int i = 0; i < ranking.size(); i++) {
                if (me.equals(ranking.get(i).get("uid"))) {
                    place = i + 1;
                }
            }
            return Reply.ok(Reply.map("paihang", String.valueOf(place),
                    "head_pic", caller == null ? "" : Store.text(caller.get("head_pic")),
                    "ds_list", ranking, "ssds_list", latest));
        });
        routes.service("Center.DsWithdraw", (request, store) -> {
            String userId = request.requireUser();
            Map<String, Object> user = store.user(userId);
            if (Store.text(user.get("pay_password")).isEmpty()) {
                return Reply.refuse("没有设置支付密码");
            }
            if (!Store.text(user.get("pay_password")).equals(request.field("paypwd"))) {
                return Reply.refuse("支付密码错误");
            }
            BigDecimal money = amount(request.field("money"));
            if (money.compareTo(new BigDecimal("5")) < 0) {
                return Reply.refuse("提现金额不能小于5元");
            }
            BigDecimal balance = money(user.get("reward_money"));
            if (balance.compareTo(money) < 0) {
                return Reply.refuse("可提现打赏余额不足");
            }
            BigDecimal charge = money.divide(new BigDecimal("100")).setScale(2, java.math.RoundingMode.HALF_UP);
            store.update(Store.USERS, userId, Reply.map("reward_money", balance.subtract(money).setScale(2).toPlainString()));
            store.add("DsWithdraw", Reply.map("user_id", userId, "money", money.setScale(2).toPlainString(),
                    "service_charge", charge.toPlainString(), "actual_amount", money.subtract(charge).setScale(2).toPlainString(),
                    "status", "审核中", "update_time", now(), "remark", "", "aliyunurl", new ArrayList<>()));
            return Reply.ok("提现申请成功", null);
        });
    }

    private static List<Map<String, Object>> payMethods() {
        List<Map<String, Object>> methods = new ArrayList<>();
        methods.add(Reply.map("id", "1", "pay_name", "余额支付", "pay_code", "usermoneypay", "pay_desc", "使用账户余额支付"));
        methods.add(Reply.map("id", "2", "pay_name", "支付宝", "pay_code", "alipay", "pay_desc", "使用支付宝支付"));
        methods.add(Reply.map("id", "3", "pay_name", "微信支付", "pay_code", "wxpay", "pay_desc", "使用微信支付"));
        return methods;
    }

    /** The givers of one post's tips ("Reward": aid, type) by their total, the most first (the detail pages' ds_list too). */
    static List<Map<String, Object>> ranking(Store store, String aid, String type) {
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        for (Map<String, Object> reward : store.where("Reward", "aid", aid)) {
            if (type.equals(Store.text(reward.get("type")))) {
                totals.merge(Store.text(reward.get("user_id")), amount(reward.get("price")), BigDecimal::add);
            }
        }
        List<Map<String, Object>> ranking = new ArrayList<>();
        totals.entrySet().stream().sorted((a, b) -> b.getValue().compareTo(a.getValue()))
                .forEach(entry -> ranking.add(giver(store, entry.getKey(), entry.getValue())));
        return ranking;
    }

    private static Map<String, Object> giver(Store store, String userId, BigDecimal price) {
        Map<String, Object> user = store.user(userId);
        List<Map<String, Object>> resumes = store.where(RESUME, "user_id", userId);
        return Reply.map("uid", userId, "rid", resumes.isEmpty() ? "" : Store.text(resumes.get(0).get("id")),
                "type", Store.text(user == null ? "" : user.get("type")),
                "prefixes", user == null ? "" : Store.text(user.get("nickname")),
                "head_pic", user == null ? "" : Store.text(user.get("head_pic")), "price", price.toPlainString());
    }

    /** The caller's tip records: type = given ("0") or received ("1"), modetype = the kind of content. */
    private static List<Map<String, Object>> dsRecords(Request request, Store store) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : store.where("DsRecord", "user_id", request.requireUser())) {
            if ((request.field("type").isEmpty() || request.field("type").equals(Store.text(record.get("rewardType"))))
                    && (request.field("modetype").isEmpty() || request.field("modetype").equals(Store.text(record.get("type"))))) {
                found.add(record);
            }
        }
        return found;
    }

    // ---- silver ----

    private static void registerSilver(Routes routes) {
        // Each voucher with status "1" while the caller may exchange it, "2" once they have.
        routes.service("Silver.SilverExchangeList", (request, store) -> {
            String userId = request.requireUser();
            List<Map<String, Object>> vouchers = new ArrayList<>();
            for (Map<String, Object> voucher : store.list("SilverVoucher")) {
                Map<String, Object> item = new LinkedHashMap<>(voucher);
                boolean used = false;
                for (Map<String, Object> exchange : store.where("SilverExchange", "user_id", userId)) {
                    used |= Store.text(voucher.get("id")).equals(Store.text(exchange.get("voucher_id")));
                }
                item.put("status", used ? "2" : "1");
                vouchers.add(item);
            }
            return Reply.ok(Reply.map("pay_points", points(store.user(userId)).toPlainString(), "list", vouchers));
        });
        routes.service("Silver.ExchangeVouchers", (request, store) -> exchange(request, store, false));
        routes.service("Silver.ExchangeMoneyVouchers", (request, store) -> exchange(request, store, true));
        // Whether the account has WeChat bound, which a cash voucher and a reward withdrawal need.
        routes.service("Silver.ExchangeMoneyVouchersTransit", (request, store) -> {
            Map<String, Object> user = store.user(request.requireUser());
            boolean bound = "1".equals(Store.text(user.get("bind_weixin_id")));
            return Reply.ok(Reply.map("is_bind", bound ? "1" : "0", "nickname", bound ? Store.text(user.get("nickname")) : ""));
        });
    }

    /** Spends the voucher's price in silver; a cash voucher (type "3") needs WeChat bound and waits for review. */
    private static Reply exchange(Request request, Store store, boolean cash) {
        String userId = request.requireUser();
        Map<String, Object> voucher = store.find("SilverVoucher", request.field("id"));
        if (voucher == null || cash != "3".equals(Store.text(voucher.get("type")))) {
            return Reply.refuse("该券不存在");
        }
        if (!store.where("SilverExchange", "user_id", userId).stream()
                .noneMatch(exchange -> request.field("id").equals(Store.text(exchange.get("voucher_id"))))) {
            return Reply.refuse("该券已兑换");
        }
        Map<String, Object> user = store.user(userId);
        if (cash && !"1".equals(Store.text(user.get("bind_weixin_id")))) {
            return Reply.refuse("请先绑定微信");
        }
        BigDecimal price = amount(voucher.get("money"));
        BigDecimal points = points(user);
        if (points.compareTo(price) < 0) {
            return Reply.refuse("银子不足");
        }
        store.update(Store.USERS, userId, Reply.map("pay_points", points.subtract(price).toPlainString()));
        String title = Store.text(voucher.get("title"));
        store.add("SilverRecord", Reply.map("user_id", userId, "description", "兑换" + title, "silver", "-" + price.toPlainString(),
                "record_type", "2"));
        store.add("SilverExchange", Reply.map("user_id", userId, "voucher_id", Store.text(voucher.get("id")),
                "type", Store.text(voucher.get("type")), "title", title, "number", "1", "money", price.toPlainString(),
                "status", cash ? "0" : "1", "nickname", Store.text(user.get("nickname")), "pay_time", now()));
        return Reply.ok("兑换成功", null);
    }

    /** The caller's exchanges of one voucher (id), newest first; their times as date texts, as the lists show them. */
    private static Reply voucherUses(Request request, Store store) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> exchange : store.where("SilverExchange", "user_id", request.requireUser())) {
            if (request.field("id").equals(Store.text(exchange.get("voucher_id")))) {
                found.add(exchange);
            }
        }
        return Reply.ok(Conventions.dated(Conventions.page(request, found), "add_time", "pay_time"));
    }

    private static BigDecimal points(Map<String, Object> user) {
        return amount(user.get("pay_points"));
    }

    // ---- personal lists ----

    private static void registerLists(Routes routes) {
        routes.service("Center.GetMyBrowseRecordsList", (request, store) -> pageOrNone(request, marked(request, store, "BrowseRecord")));
        routes.service("Center.DelMyBrowseRecords", (request, store) -> {
            String type = request.field("type");
            for (Map<String, Object> record : store.where("BrowseRecord", "user_id", request.requireUser())) {
                if (type.isEmpty() || "0".equals(type) || type.equals(Store.text(record.get("type")))) {
                    store.remove("BrowseRecord", Store.text(record.get("id")));
                }
            }
            return Reply.ok("清空成功", null);
        });
        routes.service("Center.GetMyCollectList", (request, store) -> pageOrNone(request, marked(request, store, "Collect")));
        routes.service("Center.GetMyLikedList", (request, store) -> {
            Kind kind = kind(request.field("modetype"));
            List<Map<String, Object>> marks = new ArrayList<>();
            for (Map<String, Object> like : store.where("Liked", "type", kind.markType)) {
                marks.add(Reply.map("id", like.get("id"), "user_id", like.get("user_id"), "aid", like.get("aid"), "add_time", like.get("add_time")));
            }
            return Reply.ok(Conventions.page(request, activity(request, store, kind, marks)));
        });
        routes.service("Center.GetMyCommentList", (request, store) -> {
            Kind kind = kind(request.field("modetype"));
            List<Map<String, Object>> marks = new ArrayList<>();
            for (Map<String, Object> comment : store.list(kind.comments)) {
                marks.add(Reply.map("id", comment.get("id"), "user_id", comment.get("user_id"), "aid", comment.get(kind.postField),
                        "add_time", comment.get("add_time")));
            }
            return Reply.ok(Conventions.page(request, activity(request, store, kind, marks)));
        });
        routes.service("Center.ShareRecordList", (request, store) -> {
            String modetype = request.field("modetype");
            Kind kind = kind("8".equals(modetype) ? "6" : modetype);
            List<Map<String, Object>> marks = new ArrayList<>();
            for (Map<String, Object> share : store.where("ShareLog", "type", modetype)) {
                Map<String, Object> mark = Reply.map("id", share.get("id"), "user_id", share.get("user_id"), "aid", share.get("aid"),
                        "add_time", share.get("add_time"));
                Object courseJson = jsonObject(Store.text(share.get("c_json")));
                if (courseJson != null) {
                    mark.put("c_json", courseJson);
                }
                marks.add(mark);
            }
            return Reply.ok(Conventions.page(request, activity(request, store, kind, marks)));
        });
        routes.service("Center.MyFansList", (request, store) -> {
            String me = request.requireUser();
            List<Map<String, Object>> people = new ArrayList<>();
            for (Map<String, Object> fans : store.where("Fans", "ruid", me)) {
                String fan = Store.text(fans.get("user_id"));
                people.add(person(store, fan, following(store, me, fan)));
            }
            return Reply.ok(Conventions.page(request, Conventions.filter(request, people)));
        });
        routes.service("Center.MyFocusList", (request, store) -> {
            List<Map<String, Object>> people = new ArrayList<>();
            for (Map<String, Object> fans : store.where("Fans", "user_id", request.requireUser())) {
                people.add(person(store, Store.text(fans.get("ruid")), true));
            }
            return Reply.ok(Conventions.page(request, Conventions.filter(request, people)));
        });
    }

    /** One page of the list; an empty page is refused "暂无数据" (the history and collection screens clear on a refusal only). */
    private static Reply pageOrNone(Request request, List<Map<String, Object>> items) {
        List<Map<String, Object>> page = Conventions.page(request, items);
        return page.isEmpty() ? Reply.refuse("暂无数据") : Reply.ok(page);
    }

    /**
     * The posts of the caller's marks ("BrowseRecord", "Collect": aid, type) of one type ("0" or
     * none: all) whose title holds the keyword, each as the feed shows it (HomeFeedArea's entry: author name and head_pic,
     * counters) with the post's id, its type and whether the caller collected it.
     */
    /**
     * A logged-in reader's visit of a post ("BrowseRecord", type as the browse history has it: 1 case,
     * 2 realstuff, 3 course, 4 news, 5 question, 6 position), once per post, the latest last.
     */
    public static void browsed(Request request, Store store, String type, String aid) {
        Map<String, Object> reader = request.user();
        if (reader == null) {
            return;
        }
        String userId = Store.text(reader.get("id"));
        for (Map<String, Object> record : store.where("BrowseRecord", "user_id", userId)) {
            if (type.equals(Store.text(record.get("type"))) && aid.equals(Store.text(record.get("aid")))) {
                store.remove("BrowseRecord", Store.text(record.get("id")));
            }
        }
        store.add("BrowseRecord", Reply.map("user_id", userId, "aid", aid, "type", type));
    }

    private static List<Map<String, Object>> marked(Request request, Store store, String marks) {
        String userId = request.requireUser();
        String type = request.field("type");
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> mark : store.where(marks, "user_id", userId)) {
            String markType = Store.text(mark.get("type"));
            if (!type.isEmpty() && !"0".equals(type) && !type.equals(markType)) {
                continue;
            }
            String[] kind = "6".equals(markType) ? new String[]{markType, "Demand", null, null} : null;
            for (String[] source : HomeFeedArea.SOURCES) {
                if (source[0].equals(markType)) {
                    kind = source;
                }
            }
            String collection = kind == null ? null : kind[1];
            Map<String, Object> post = collection == null ? null : store.find(collection, Store.text(mark.get("aid")));
            if (post == null) {
                continue;
            }
            Map<String, Object> item = HomeFeedArea.entry(store, kind, post);
            item.put("type", markType);
            item.put("status", "Demand".equals(collection) ? "1" : Store.text(post.get("status")));
            item.put("is_collect", has(store, "Collect", userId, Store.text(post.get("id")), markType) ? 1 : 0);
            item.put("collect_num", String.valueOf(count(store, "Collect", Store.text(post.get("id")), markType)));
            item.put("liked_num", String.valueOf(count(store, "Liked", Store.text(post.get("id")), markType)));
            item.put("like_num", item.get("liked_num"));
            if (Store.text(item.get("title")).contains(request.field("keyword"))) {
                posts.add(item);
            }
        }
        return posts;
    }

    /**
     * The posts of one kind behind marks ({id, user_id, aid, add_time}: likes, comments, shares):
     * type "0" those the caller made, "1" those others made on the caller's posts; each with the
     * post's title and counts.
     */
    private static List<Map<String, Object>> activity(Request request, Store store, Kind kind, List<Map<String, Object>> marks) {
        String me = request.requireUser();
        boolean onMine = "1".equals(request.field("type"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> mark : marks) {
            Map<String, Object> post = store.find(kind.collection, Store.text(mark.get("aid")));
            if (post == null) {
                continue;
            }
            boolean mine = me.equals(Store.text(mark.get("user_id")));
            boolean myPost = me.equals(Store.text(post.get("user_id")));
            if (onMine ? !myPost || mine : !mine) {
                continue;
            }
            Map<String, Object> item = post(store, post, kind.markType);
            item.put("id", Store.text(mark.get("id")));
            item.put("aid", Store.text(post.get("id")));
            item.put("add_time", Store.text(mark.get("add_time")));
            if (mark.containsKey("c_json")) {
                item.put("c_json", mark.get("c_json"));
            }
            items.add(item);
        }
        return items;
    }

    /** A post with its author (prefixes, head_pic) and counts, as the lists show it. */
    private static Map<String, Object> post(Store store, Map<String, Object> record, String markType) {
        Map<String, Object> post = new LinkedHashMap<>(record);
        String id = Store.text(record.get("id"));
        Map<String, Object> author = store.user(Store.text(record.get("user_id")));
        post.put("uid", Store.text(record.get("user_id")));
        post.put("prefixes", author == null ? "" : Store.text(author.get("nickname")));
        post.put("head_pic", author == null ? "" : Store.text(author.get("head_pic")));
        post.put("browse_num", String.valueOf(amount(record.get("browse_num")).intValue()));
        post.put("liked_num", String.valueOf(count(store, "Liked", id, markType)));
        post.put("collect_num", String.valueOf(count(store, "Collect", id, markType)));
        int comments = 0;
        for (Kind kind : KINDS) {
            if (kind.markType.equals(markType)) {
                comments = store.where(kind.comments, kind.postField, id).size();
            }
        }
        post.put("comment_num", String.valueOf(comments));
        post.putIfAbsent("title", Store.text(record.get("title")));
        post.remove("content");
        return post;
    }

    /** A fan or a followed account: company ("1") or person ("2", with the first resume as rid). */
    private static Map<String, Object> person(Store store, String userId, boolean followed) {
        Map<String, Object> user = store.user(userId);
        List<Map<String, Object>> resumes = store.where(RESUME, "user_id", userId);
        String type = user == null ? "" : Store.text(user.get("type"));
        return Reply.map("user_id", userId, "nickname", user == null ? "" : Store.text(user.get("nickname")),
                "head_pic", user == null ? "" : Store.text(user.get("head_pic")), "is_focus", followed ? 1 : 0,
                "type", "1".equals(type) ? "1" : "2", "rid", resumes.isEmpty() ? "" : Store.text(resumes.get(0).get("id")));
    }

    private static boolean following(Store store, String follower, String followed) {
        for (Map<String, Object> fans : store.where("Fans", "user_id", follower)) {
            if (followed.equals(Store.text(fans.get("ruid")))) {
                return true;
            }
        }
        return false;
    }

    private static int count(Store store, String marks, String aid, String type) {
        int found = 0;
        for (Map<String, Object> mark : store.where(marks, "aid", aid)) {
            if (type.equals(Store.text(mark.get("type")))) {
                found++;
            }
        }
        return found;
    }

    private static boolean has(Store store, String marks, String userId, String aid, String type) {
        for (Map<String, Object> mark : store.where(marks, "aid", aid)) {
            if (type.equals(Store.text(mark.get("type"))) && userId.equals(Store.text(mark.get("user_id")))) {
                return true;
            }
        }
        return false;
    }

    /** A JSON object sent as text, or null. */
    private static Object jsonObject(String json) {
        try {
            return json.startsWith("{") ? new Gson().fromJson(json, Map.class) : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static BigDecimal money(Object value) {
        return amount(value).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** The caller's records of the collection that match the sent fields, one page; the dated fields as date texts. */
    private static Service list(String collection, String... dated) {
        return (request, store) -> Reply.ok(Conventions.dated(mine(request, store, collection), dated));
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
