// Stand-in backend (tests and the start command only): demands, the free service orders, store
// registration, headhunting and traffic orders. Every order is a record of the caller's with an
// order number (hire_sn / pno), a status and its times (add_time, update_time, in seconds; the
// photography list and detail answer them as date texts, as those screens show them).
// - Demands ("Require", MyRequire.*): status 0 under review, 2 cancelled; an edit goes back to review.
//   A new one answers what the confirm form shows (id, desc, mobile, wechat).
//   The form's options are the first "RequireSetting" record {wechat_qrcode, wechat, task: [...]}.
// - Free shoot, photography, video clip and design revision ("VideoShoot", "PhotoShoot", "VideoClip",
//   "PhotoRevision"): the form's settings are the first "<Module>Setting" record (contacts, back
//   address, types, work-point items ex_type [{title, integral}]); a request pays its items in work
//   points (the account's "integral"), keeps its items (integral_detail) and pictures (imgs) as lists;
//   status 0 under review, cancelling (only then) gives 2.
// - Store registration ("RegisterStore"): the platforms are "StorePlatform" records {platform_name,
//   price, icon_url}; the first step makes an unpaid order (status -1, not listed), the second pays it
//   from the account's balance (user_money) with the pay password (status 0), or hands Alipay/WeChat
//   a pay request (their stand-ins answer unpaid). A refused payment answers "支付失败，..." (the order
//   screen shows such a message), a missing pay password "没有设置支付密码" as a refusal (code 2).
// - The free orders' and the store registration's calls go through ProtocolBase, which takes code 1
//   without info as a success with a message: their refusals answer code 2 (REFUSED).
// - Headhunting ("Headhunters"): status 1 submitted, 2 cancelled (cancel_desc); listed by month (time).
// - Traffic (Taoke.*, base /open/Public/): the settings are the first "TaokeSetting" record; a product
//   link is looked up in "Commodity" records {url, title, price, img}; an order ("TaokeOrder") starts
//   at 0 (communicating, the service sets 1 = to pay), cancelling gives 4; paying hands a pay request
//   to Alipay/WeChat. The pay methods (Center.WalletRecharge) are "PayMethod" records.
package standin.backend.areas;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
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

public final class OrdersArea implements Area {

    private static final Gson GSON = new Gson();
    private static final String TAOKE = "/open/Public/";
    /** A refusal that ProtocolBase callers report as one (code 1 without info reaches their onSuccess). */
    private static final int REFUSED = 2;

    @Override
    public void register(Routes routes) {
        demands(routes);
        for (String module : Arrays.asList("VideoShoot", "PhotoShoot", "VideoClip", "PhotoRevision")) {
            freeOrders(routes, module);
        }
        storeRegistration(routes);
        headhunting(routes);
        traffic(routes);
    }

    private static void demands(Routes routes) {
        routes.service("MyRequire.GetParametersList", setting("RequireSetting"));
        routes.service("MyRequire.AddMyRequire", (request, store) -> {
            if (request.field("desc").isEmpty()) {
                return Reply.refuse("请填写需求");
            }
            Map<String, Object> record = request.recordFields();
            record.put("user_id", request.requireUser());
            Map<String, Object> stored = addOrder(store, "Require", "XQ", "hire_sn", record);
            return Reply.ok("提交成功", Reply.map("id", stored.get("id"), "desc", stored.get("desc"),
                    "mobile", stored.get("mobile"), "wechat", stored.get("wechat")));
        });
        routes.service("MyRequire.EditMyRequire", (request, store) -> {
            String id = Conventions.ownRecord(request, store, "Require");
            Map<String, Object> fields = request.recordFields();
            fields.remove("user_id");
            fields.put("status", "0");
            fields.put("update_time", now());
            store.update("Require", id, fields);
            return Reply.ok("修改成功", Reply.map("id", id));
        });
        routes.service("MyRequire.GetMyRequireList", (request, store) -> {
            List<Map<String, Object>> page = Conventions.page(request, store.where("Require", "user_id", request.requireUser()));
            return page.isEmpty() ? Reply.refuse("暂无需求") : Reply.ok(page);
        });
        routes.service("MyRequire.GetMyRequireInfo", ownInfo("Require"));
        routes.service("MyRequire.DelMyRequire", Conventions.delete("Require"));
        routes.service("MyRequire.UpdateMyRequireStatus", cancel("Require", "0", "2"));
    }

    private static void freeOrders(Routes routes, String module) {
        routes.service(module + ".GetParametersList", setting(module + "Setting"));
        routes.service(module + ".Add" + module, (request, store) -> {
            String userId = request.requireUser();
            if (request.field("title").isEmpty() || request.field("desc").isEmpty()) {
                return Reply.refuse(REFUSED, "请填写标题和内容描述");
            }
            List<Map<String, Object>> items = GSON.fromJson(
                    request.field("integral_detail").isEmpty() ? "[]" : request.field("integral_detail"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            BigDecimal points = BigDecimal.ZERO;
            for (Map<String, Object> item : items) {
                points = points.add(amount(item.get("integral")).multiply(amount(item.get("count"))));
            }
            BigDecimal balance = amount(store.user(userId).get("integral"));
            if (balance.compareTo(points) < 0) {
                return Reply.refuse(REFUSED, "工分不足");
            }
            store.update(Store.USERS, userId, Reply.map("integral", balance.subtract(points).stripTrailingZeros().toPlainString()));
            Map<String, Object> record = request.recordFields();
            record.put("user_id", userId);
            record.put("integral_detail", items);
            record.put("imgs", request.field("imgs").isEmpty()
                    ? new ArrayList<String>() : Arrays.asList(request.field("imgs").split(",")));
            Map<String, Object> stored = addOrder(store, module, "MF", "hire_sn", record);
            return Reply.ok("提交成功", Reply.map("id", stored.get("id")));
        });
        // The photography list and detail show the times as they come (date texts); the others format seconds.
        String[] dated = "PhotoShoot".equals(module) ? new String[]{"add_time", "update_time"} : new String[0];
        routes.service(module + ".GetMy" + module + "List", (request, store) ->
                Reply.ok(Conventions.dated(Conventions.page(request, store.where(module, "user_id", request.requireUser())), dated)));
        routes.service(module + ".Get" + module + "Info", ownInfo(module, dated));
        routes.service(module + ".Update" + module + "Status", cancel(module, "0", "2"));
        routes.service(module + ".Del" + module, Conventions.delete(module));
    }

    private static void storeRegistration(Routes routes) {
        routes.service("RegisterStore.GetParametersList", (request, store) -> Reply.ok(store.list("StorePlatform")));
        routes.service("RegisterStore.GetRegisterStoreFirstStep", (request, store) -> {
            String userId = request.requireUser();
            Map<String, Object> platform = store.find("StorePlatform", request.field("platform_id"));
            if (platform == null) {
                return Reply.refuse(REFUSED, "请选择平台");
            }
            Map<String, Object> record = request.recordFields();
            record.put("user_id", userId);
            record.put("platform_name", platform.get("platform_name"));
            record.put("icon_url", platform.get("icon_url"));
            record.put("money", platform.get("price"));
            record.put("status", "-1");
            Map<String, Object> stored = addOrder(store, "RegisterStore", "DZ", "hire_sn", record);
            return Reply.ok("创建订单成功", Reply.map("id", stored.get("id"), "hire_sn", stored.get("hire_sn"),
                    "platform_name", platform.get("platform_name"), "price", platform.get("price"),
                    "icon_url", platform.get("icon_url"), "user_money", balance(store.user(userId))));
        });
        routes.service("RegisterStore.GetRegisterStoreSecondStep", (request, store) -> {
            String id = Conventions.ownRecord(request, store, "RegisterStore");
            Map<String, Object> order = store.find("RegisterStore", id);
            if (!"-1".equals(Store.text(order.get("status")))) {
                return Reply.refuse(REFUSED, "该订单已支付");
            }
            if (!"usermoneypay".equals(request.field("pay_method"))) {
                return payRequest(request, Store.text(order.get("hire_sn")), amount(order.get("money")));
            }
            Map<String, Object> user = store.user(Store.text(order.get("user_id")));
            if (Store.text(user.get("pay_password")).isEmpty()) {
                return Reply.refuse(REFUSED, "没有设置支付密码");
            }
            if (!Store.text(user.get("pay_password")).equals(request.field("pay_password"))) {
                return Reply.refuse("支付失败，支付密码错误");
            }
            BigDecimal money = amount(order.get("money"));
            BigDecimal balance = amount(user.get("user_money"));
            if (balance.compareTo(money) < 0) {
                return Reply.refuse("支付失败，余额不足");
            }
            store.update(Store.USERS, Store.text(user.get("id")), Reply.map("user_money", balance.subtract(money).setScale(2).toPlainString()));
            store.update("RegisterStore", id, Reply.map("status", "0", "update_time", now()));
            return Reply.ok("支付成功", Reply.map("id", id));
        });
        routes.service("RegisterStore.GetMyRegisterStoreList", (request, store) -> {
            List<Map<String, Object>> paid = new ArrayList<>();
            for (Map<String, Object> record : store.where("RegisterStore", "user_id", request.requireUser())) {
                if (!"-1".equals(Store.text(record.get("status")))) {
                    paid.add(record);
                }
            }
            return Reply.ok(Conventions.page(request, paid));
        });
        routes.service("RegisterStore.GetMyRegisterStoreInfo", ownInfo("RegisterStore"));
        routes.service("RegisterStore.DelMyRegisterStore", Conventions.delete("RegisterStore"));
    }

    private static void headhunting(Routes routes) {
        routes.service("Headhunters.AddHeadhunters", (request, store) -> {
            String userId = request.requireUser();
            if (request.field("content").isEmpty() || request.field("weixin").isEmpty()) {
                return Reply.refuse("请填写需求和微信");
            }
            Map<String, Object> record = request.recordFields();
            record.put("user_id", userId);
            record.put("tow_name", jobTypeName(store, request.field("tow")));
            record.put("status", "1");
            record.put("time", now());
            store.add("Headhunters", record);
            return Reply.ok("发布成功", null);
        });
        routes.service("Headhunters.EditHeadhunters", (request, store) -> {
            String id = Conventions.ownRecord(request, store, "Headhunters");
            store.update("Headhunters", id, Reply.map("tow", request.field("tow"), "tow_name", jobTypeName(store, request.field("tow")),
                    "content", request.field("content"), "weixin", request.field("weixin")));
            return Reply.ok("修改成功", null);
        });
        routes.service("Headhunters.GetHeadhuntersInfo", ownInfo("Headhunters"));
        routes.service("Headhunters.GetHeadhuntersList", (request, store) -> {
            long from = seconds(request.field("start_time"), 0);
            long to = seconds(request.field("end_time"), Long.MAX_VALUE);
            List<Map<String, Object>> month = new ArrayList<>();
            for (Map<String, Object> record : store.where("Headhunters", "user_id", request.requireUser())) {
                long time = seconds(Store.text(record.get("time")), 0);
                if (time >= from && time <= to) {
                    month.add(record);
                }
            }
            List<Map<String, Object>> page = Conventions.page(request, month);
            return page.isEmpty() ? Reply.refuse("暂无需求") : Reply.ok(page);
        });
        routes.service("Headhunters.CancelHeadhunters", (request, store) -> {
            String id = Conventions.ownRecord(request, store, "Headhunters");
            if (!"1".equals(Store.text(store.find("Headhunters", id).get("status")))) {
                return Reply.refuse("该需求不能取消");
            }
            store.update("Headhunters", id, Reply.map("status", "2", "cancel_desc", request.field("cancel_desc")));
            return Reply.ok("取消成功", null);
        });
    }

    private static void traffic(Routes routes) {
        routes.service("Center.WalletRecharge", (request, store) -> {
            request.requireUser();
            List<Map<String, Object>> methods = store.list("PayMethod");
            return methods.isEmpty() ? Reply.refuse("暂无支付方式") : Reply.ok(methods);
        });
        routes.service(TAOKE, "Taoke.getConfig", setting("TaokeSetting"));
        routes.service(TAOKE, "Taoke.getPyData", (request, store) -> {
            request.requireUser();
            List<Map<String, Object>> found = store.where("Commodity", "url", request.field("url"));
            return found.isEmpty() ? Reply.refuse("未找到该商品信息") : Reply.ok(found.get(0));
        });
        routes.service(TAOKE, "Taoke.order", (request, store) -> {
            String userId = request.requireUser();
            Map<String, Object> commodity = store.find("Commodity", request.field("collection_id"));
            if (commodity == null) {
                return Reply.refuse("未获取商品信息");
            }
            Map<String, Object> record = request.recordFields();
            record.put("user_id", userId);
            record.put("title", commodity.get("title"));
            record.put("price", commodity.get("price"));
            record.put("image_url", commodity.get("img"));
            record.put("pattern_name", patternName(store, request.field("type"), request.field("pattern")));
            Map<String, Object> stored = addOrder(store, "TaokeOrder", "LL", "pno", record);
            return Reply.ok("下单成功", Reply.map("id", stored.get("id")));
        });
        routes.service(TAOKE, "Taoke.detail", ownInfo("TaokeOrder"));
        routes.service(TAOKE, "Taoke.cancelOrder", (request, store) -> {
            String id = Conventions.ownRecord(request, store, "TaokeOrder");
            String status = Store.text(store.find("TaokeOrder", id).get("status"));
            if (!"0".equals(status) && !"1".equals(status)) {
                return Reply.refuse("该订单不能取消");
            }
            store.update("TaokeOrder", id, Reply.map("status", "4", "update_time", now()));
            return Reply.ok("取消成功", null);
        });
        routes.service(TAOKE, "Taoke.payTaoke", (request, store) -> {
            Map<String, Object> order = store.find("TaokeOrder", Conventions.ownRecord(request, store, "TaokeOrder"));
            if (!"1".equals(Store.text(order.get("status")))) {
                return Reply.refuse("该订单不是待支付订单");
            }
            BigDecimal money = amount("net".equals(Store.text(order.get("pattern"))) ? order.get("basic_price") : order.get("service_price"));
            return payRequest(request, Store.text(order.get("pno")), money);
        });
        routes.service(TAOKE, "Taoke.list", (request, store) -> {
            List<Map<String, Object>> mine = Conventions.filter(request, store.where("TaokeOrder", "user_id", request.requireUser()));
            int page = Math.max(1, request.intField("page", 1));
            int size = Math.max(1, request.intField("pagesize", 10));
            List<Map<String, Object>> newestFirst = new ArrayList<>(mine);
            Collections.reverse(newestFirst);
            int from = Math.min((page - 1) * size, newestFirst.size());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("code", 0);
            data.put("msg", "");
            data.put("list", newestFirst.subList(from, Math.min(from + size, newestFirst.size())));
            data.put("total", String.valueOf(mine.size()));
            data.put("page", String.valueOf(page));
            return Reply.json(200, Reply.map("ret", 200, "msg", "", "data", data));
        });
    }

    /** The first record of a settings collection (from the data file), else "暂无数据". */
    private static Service setting(String collection) {
        return (request, store) -> {
            List<Map<String, Object>> settings = store.list(collection);
            return settings.isEmpty() ? Reply.refuse("暂无数据") : Reply.ok(settings.get(0));
        };
    }

    private static Service ownInfo(String collection, String... dated) {
        return (request, store) -> Reply.ok(Conventions.dated(Collections.singletonList(
                store.find(collection, Conventions.ownRecord(request, store, collection))), dated).get(0));
    }

    /** Sets the status "to" on the caller's record, only while it is "from". */
    private static Service cancel(String collection, String from, String to) {
        return (request, store) -> {
            String id = Conventions.ownRecord(request, store, collection);
            if (!from.equals(Store.text(store.find(collection, id).get("status")))) {
                return Reply.refuse(REFUSED, "当前状态不能取消");
            }
            store.update(collection, id, Reply.map("status", to, "update_time", now()));
            return Reply.ok("取消成功", Reply.map("id", id, "status", to));
        };
    }

    /** Stores a new order: status 0 unless given, add/update time now, its number in numberField. */
    private static Map<String, Object> addOrder(Store store, String collection, String prefix, String numberField, Map<String, Object> record) {
        record.remove("id");
        record.putIfAbsent("status", "0");
        record.put("update_time", now());
        String id = store.newId();
        record.put("id", id);
        record.put(numberField, prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        return store.add(collection, record);
    }

    /** What Alipay (an order string) or WeChat (a prepay request) needs to pay an order. */
    private static Reply payRequest(Request request, String number, BigDecimal money) {
        String method = request.firstField("pay_method");
        if ("alipay".equals(method)) {
            return Reply.ok("下单成功", "out_trade_no=" + number + "&total_amount=" + money.toPlainString() + "&subject=" + number);
        }
        if ("wxpay".equals(method) || "sftwxpay".equals(method)) {
            return Reply.ok("下单成功", Reply.map("appid", "", "partnerid", "", "prepayid", "wx" + number,
                    "pay_package", "Sign=WXPay", "noncestr", number, "timestamp", now(), "sign", ""));
        }
        return Reply.refuse("请选择支付方式");
    }

    private static String jobTypeName(Store store, String towId) {
        for (Map<String, Object> condition : store.where("Condition", "group", "tow")) {
            if (towId.equals(Store.text(condition.get("id")))) {
                return Store.text(condition.get("name"));
            }
        }
        return "";
    }

    /** The name of a mode ("val") of the community or live list of the traffic settings. */
    @SuppressWarnings("unchecked")
    private static String patternName(Store store, String type, String pattern) {
        List<Map<String, Object>> settings = store.list("TaokeSetting");
        if (!settings.isEmpty() && settings.get(0).get("type") instanceof Map) {
            Object modes = ((Map<String, Object>) settings.get(0).get("type")).get(type);
            if (modes instanceof List) {
                for (Object mode : (List<Object>) modes) {
                    if (mode instanceof Map && pattern.equals(Store.text(((Map<String, Object>) mode).get("val")))) {
                        return Store.text(((Map<String, Object>) mode).get("name"));
                    }
                }
            }
        }
        return pattern;
    }

    private static String balance(Map<String, Object> user) {
        return amount(user.get("user_money")).setScale(2).toPlainString();
    }

    private static long seconds(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static BigDecimal amount(Object value) {
        try {
            return new BigDecimal(Store.text(value));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
