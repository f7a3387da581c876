// Stand-in backend (tests and the start command only): positions, companies, search and messages.
// A position is a "Demand" record whose user_id is its company; a company is that account (a
// "User" record: nickname, head_pic, mobile or phone, trade_name, remark, weixin, qq, ...).
//   Demand.GetDemandInfo          the position "id" with its company's nickname, head_pic, phone and trade_name
//   Demand.GetCompanyInfo         the company "uid", with is_focus 1 when the caller follows it
//                                 (both with "key", the caller's chat key, for the chat buttons)
//   Demand.GetCompanyDemandList   the positions of the company "uid", one page
//   Demand.GetCompanyList         the companies that have positions, each as its newest position (as
//                                 the postings list shows one: with the company's nickname and head_pic),
//                                 matching "keyword", one page
//   Interview.AddInterview        login; the caller shows intent for position "did" of company "uid":
//                                 an "Interview" record {user_id, uid, did}; once per position
//   Center.ConfirmCancelFans      login; follows "gz_user_id" ("Fans" record {user_id, ruid}) or unfollows
//   Center.MessageNotic           login; the caller's "SystemMessage" records of "type" sent between
//                                 start_time and end_time (seconds, either order), newest first; the
//                                 listed ones are read from then on (status "1")
//   Home.landpage                 the "Landpage" record "id" (title, content = picture urls)
//   Home.GetSearchList            the home feed's entries (published cases, realstuff, courses, news,
//                                 questions, and positions, built as Home.GetCompreList builds them)
//                                 that hold the "keyword", newest first, one page; none: msg "暂无相关内容"
//   OperUtil.GetSearchRecommendList the "SearchRecommend" records of the search "type", as
//                                 {titlelist, tjlist, rmlist, yywdlist}: a record's group (tjlist,
//                                 rmlist or yywdlist) and group_title place it, target_id, title,
//                                 modetype, hot (0 hot, 1 new), job_id and sec_id make its entry
package standin.backend.areas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.Area;
import standin.backend.Conventions;
import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Routes;
import standin.backend.Store;

public final class HomeArea implements Area {

    private static final List<String> GROUPS = Arrays.asList("tjlist", "rmlist", "yywdlist");

    @Override
    public void register(Routes routes) {
        routes.service("Demand.GetDemandInfo", (request, store) -> {
            Map<String, Object> demand = store.find("Demand", request.field("id"));
            if (demand == null) {
                return Reply.refuse("职位不存在");
            }
            Map<String, Object> info = withCompany(store, demand);
            info.put("key", ChatArea.viewerKey(request));
            MineArea.browsed(request, store, "6", request.field("id"));
            return Reply.ok(info);
        });
        routes.service("Demand.GetCompanyInfo", (request, store) -> {
            String uid = request.field("uid");
            Map<String, Object> company = store.user(uid);
            if (company == null) {
                return Reply.refuse("公司不存在");
            }
            Map<String, Object> info = publicFields(company);
            info.putIfAbsent("phone", company.get("mobile"));
            info.put("is_focus", follows(store, request, uid) ? 1 : 0);
            info.put("key", ChatArea.viewerKey(request));
            return Reply.ok(info);
        });
        routes.service("Demand.GetCompanyDemandList", (request, store) ->
                Reply.ok(Conventions.page(request, store.where("Demand", "user_id", request.field("uid")))));
        routes.service("Demand.GetCompanyList", (request, store) -> {
            Map<String, Map<String, Object>> newest = new LinkedHashMap<>();
            for (Map<String, Object> demand : store.list("Demand")) {
                String uid = Store.text(demand.get("user_id"));
                if (store.user(uid) != null) {
                    newest.remove(uid);
                    newest.put(uid, PostingsArea.posting(store, demand));
                }
            }
            return Reply.ok(Conventions.page(request, Conventions.filter(request, new ArrayList<>(newest.values()))));
        });
        routes.service("Interview.AddInterview", (request, store) -> {
            String userId = request.requireUser();
            String did = request.field("did");
            if (store.find("Demand", did) == null) {
                return Reply.refuse("职位不存在");
            }
            for (Map<String, Object> interview : store.where("Interview", "user_id", userId)) {
                if (did.equals(Store.text(interview.get("did")))) {
                    return Reply.refuse("您已申请过该职位");
                }
            }
            store.add("Interview", Reply.map("user_id", userId, "uid", request.field("uid"), "did", did));
            return Reply.ok("申请成功", null);
        });
        routes.service("Center.ConfirmCancelFans", (request, store) -> {
            String userId = request.requireUser();
            String ruid = request.field("gz_user_id");
            if (ruid.isEmpty()) {
                return Reply.refuse("缺少参数：gz_user_id");
            }
            for (Map<String, Object> fans : store.where("Fans", "user_id", userId)) {
                if (ruid.equals(Store.text(fans.get("ruid")))) {
                    store.remove("Fans", Store.text(fans.get("id")));
                    return Reply.ok("取消关注成功", null);
                }
            }
            store.add("Fans", Reply.map("user_id", userId, "ruid", ruid));
            return Reply.ok("关注成功", null);
        });
        routes.service("Center.MessageNotic", (request, store) -> {
            String userId = request.requireUser();
            long start = seconds(request.field("start_time"));
            long end = seconds(request.field("end_time"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> message : store.where("SystemMessage", "user_id", userId)) {
                message.putIfAbsent("send_time", message.get("add_time"));
                long sent = seconds(Store.text(message.get("send_time")));
                if (request.field("type").equals(Store.text(message.get("type")))
                        && sent >= Math.min(start, end) && sent <= Math.max(start, end)) {
                    found.add(message);
                }
            }
            List<Map<String, Object>> listed = Conventions.page(request, found);
            for (Map<String, Object> message : listed) {
                store.update("SystemMessage", Store.text(message.get("id")), Reply.map("status", "1"));
            }
            return Reply.ok(listed);
        });
        routes.service("Home.landpage", Conventions.info("Landpage"));
        routes.service("Home.GetSearchList", (request, store) -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (String[] source : HomeFeedArea.SOURCES) {
                for (Map<String, Object> record : store.list(source[1])) {
                    boolean shown = source[2] == null || "1".equals(Store.text(record.get("status")));
                    Map<String, Object> entry = HomeFeedArea.entry(store, source, record);
                    if (shown && holds(entry, request.field("keyword"))) {
                        found.add(entry);
                    }
                }
            }
            found.sort(Comparator.comparingLong(entry -> PostingsArea.number(entry.get("add_time"))));
            List<Map<String, Object>> page = Conventions.page(request, found);
            return Reply.ok(page.isEmpty() ? "暂无相关内容" : "", page);
        });
        routes.service("OperUtil.GetSearchRecommendList", (request, store) -> {
            Map<String, Object> info = new LinkedHashMap<>();
            List<String> titles = new ArrayList<>();
            for (String group : GROUPS) {
                List<Map<String, Object>> entries = new ArrayList<>();
                String title = null;
                for (Map<String, Object> record : store.where("SearchRecommend", "search_type", request.field("type"))) {
                    if (group.equals(Store.text(record.get("group")))) {
                        title = title == null ? Store.text(record.get("group_title")) : title;
                        entries.add(Reply.map("id", Store.text(record.get("target_id")),
                                "title", Store.text(record.get("title")),
                                "modetype", Store.text(record.get("modetype")),
                                "type", record.containsKey("hot") ? record.get("hot") : 0,
                                "job_id", Store.text(record.get("job_id")),
                                "sec_id", Store.text(record.get("sec_id"))));
                    }
                }
                if (title != null) {
                    titles.add(title);
                }
                info.put(group, entries);
            }
            info.put("titlelist", titles);
            return Reply.ok(info);
        });
    }

    /** The position with the company's nickname, head_pic, trade_name and (unless it has its own) phone. */
    private static Map<String, Object> withCompany(Store store, Map<String, Object> demand) {
        Map<String, Object> info = new LinkedHashMap<>(demand);
        info.putIfAbsent("budget", "0");
        Map<String, Object> company = store.user(Store.text(demand.get("user_id")));
        if (company != null) {
            info.put("nickname", company.get("nickname"));
            info.put("head_pic", company.get("head_pic"));
            info.put("trade_name", company.get("trade_name"));
            info.putIfAbsent("phone", company.containsKey("phone") ? company.get("phone") : company.get("mobile"));
        }
        return info;
    }

    private static boolean follows(Store store, Request request, String uid) {
        Map<String, Object> caller = request.user();
        if (caller == null) {
            return false;
        }
        for (Map<String, Object> fans : store.where("Fans", "user_id", Store.text(caller.get("id")))) {
            if (uid.equals(Store.text(fans.get("ruid")))) {
                return true;
            }
        }
        return false;
    }

    /** An account's fields without its passwords. */
    private static Map<String, Object> publicFields(Map<String, Object> user) {
        Map<String, Object> fields = new LinkedHashMap<>(user);
        fields.remove("password");
        fields.remove("pay_password");
        return fields;
    }

    /** Whether a text field of the entry holds the keyword. */
    private static boolean holds(Map<String, Object> entry, String keyword) {
        for (Object value : entry.values()) {
            if (value instanceof String && ((String) value).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static long seconds(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
