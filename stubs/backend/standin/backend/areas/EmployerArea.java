// Stand-in backend (tests and the start command only): the worker's side of each hire. A "Hire"
// record is one employer's hire of the worker (touid = the worker, uid = the employer; hire_id is
// its id; status "10" an offer waiting for an answer, "1" working, "8" cancelled or refused); the
// employer's side (offers, tasks, bills, dismissals, suspensions) is seeded as records: "Hire",
// "WorkReport" (tasks), "HireBill", "Dismissal", "SuspendWork", "WorkTemplate" (daily work
// templates: platform_id, platform_name, name, work_list). The worker's own writes go to
// "DailyWork", "DailyWorkType", "Attendance", "Leave", "SalesVolume", "Resign", "Complaint",
// "Evaluate" and "Monthly"; the reasons' names come from the "Condition" records (group
// resign_reason_type) that Center.GetHireCondition serves. A subordinate with a "Permission" on a hire (see AuthorityArea) may act
// on it when the request names the sharer as ruid.
package standin.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import standin.backend.Area;
import standin.backend.Conventions;
import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Routes;
import standin.backend.Store;

public final class EmployerArea implements Area {

    static final String HIRE = "Hire";
    private static final long DAY = 86400;

    @Override
    public void register(Routes routes) {
        registerHires(routes);
        registerDailyWork(routes);
        registerReports(routes);
        registerAttendanceAndLeave(routes);
        registerPay(routes);
        registerEndings(routes);
        registerComplaints(routes);
        registerEvaluations(routes);
        registerMonthly(routes);
    }

    // ---- hires ----

    private void registerHires(Routes routes) {
        routes.service("Work.HireRecord_new", (request, store) -> hireList(request, store, myHires(request, store)));
        routes.service("Work.HireRecord", (request, store) -> {
            List<Map<String, Object>> hires = myHires(request, store);
            hires.removeIf(hire -> !request.field("uid").isEmpty() && !request.field("uid").equals(Store.text(hire.get("uid"))));
            return hireList(request, store, hires);
        });
        routes.service("Work.HireList", (request, store) -> {
            Map<String, Map<String, Object>> employers = new LinkedHashMap<>();
            for (Map<String, Object> hire : filterHires(request, myHires(request, store))) {
                Map<String, Object> employer = employers.computeIfAbsent(Store.text(hire.get("uid")), uid -> Reply.map(
                        "uid", uid, "key", ChatArea.viewerKey(request), "head_pic", hire.get("head_pic"), "nickname", hire.get("nickname"),
                        "tow_name", hire.get("tow_name"), "bgat_name", hire.get("bgap_name"), "is_expired", 0,
                        "hire_status", number(hire.get("status")), "resume_count", 0));
                employer.put("resume_count", number(employer.get("resume_count")) + 1);
            }
            List<Map<String, Object>> list = Conventions.page(request, new ArrayList<>(employers.values()));
            return list.isEmpty() ? Reply.refuse("暂无雇佣记录") : Reply.ok(list);
        });
        routes.service("Work.GetCompanyInviteInfo", (request, store) -> Reply.ok(view(hire(request, store, request.field("hid")))));
        routes.service("Work.ReceiveInvite", (request, store) -> answerInvite(request, store, "1", "工作中", "已接受邀请"));
        routes.service("Work.RefuseInvite", (request, store) -> answerInvite(request, store, "8", "臣民拒绝邀请", "已拒绝邀请"));
        routes.service("Work.HireRecordInfo", (request, store) -> Reply.ok(view(hire(request, store, request.field("hire_id")))));
        routes.service("Work.EditWorksgznick", (request, store) -> {
            String me = request.requireUser();
            if (request.field("nickname").trim().isEmpty()) {
                return Reply.refuse("请输入备注名");
            }
            int changed = 0;
            for (Map<String, Object> hire : store.where(HIRE, "touid", me)) {
                if (request.field("gzuid").equals(Store.text(hire.get("uid")))) {
                    store.update(HIRE, Store.text(hire.get("id")), Reply.map("nickname", request.field("nickname").trim()));
                    changed++;
                }
            }
            return changed == 0 ? Reply.refuse("雇主不存在") : Reply.ok("修改成功", null);
        });
    }

    private static Reply hireList(Request request, Store store, List<Map<String, Object>> hires) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> hire : Conventions.page(request, filterHires(request, hires))) {
            list.add(view(hire));
        }
        if (list.isEmpty() && request.intField("page", 1) <= 1) {
            return Reply.refuse("暂无雇佣记录");
        }
        return Reply.ok(list);
    }

    /** The filters of the lists: tow (job type, "0" all) and type (the state, "-1" all). */
    private static List<Map<String, Object>> filterHires(Request request, List<Map<String, Object>> hires) {
        List<Map<String, Object>> kept = new ArrayList<>();
        String tow = request.field("tow");
        String type = request.field("type");
        for (Map<String, Object> hire : hires) {
            if ((tow.isEmpty() || "0".equals(tow) || tow.equals(Store.text(hire.get("tow"))))
                    && (type.isEmpty() || "-1".equals(type) || type.equals(Store.text(hire.get("status"))))) {
                kept.add(hire);
            }
        }
        return kept;
    }

    private static Reply answerInvite(Request request, Store store, String status, String desc, String msg) {
        Map<String, Object> hire = hire(request, store, request.field("hid"));
        if (!"10".equals(Store.text(hire.get("status")))) {
            return Reply.refuse("该邀请已处理");
        }
        store.update(HIRE, Store.text(hire.get("id")), Reply.map("status", status, "status_desc", desc));
        return Reply.ok(msg, null);
    }

    static List<Map<String, Object>> myHires(Request request, Store store) {
        return store.where(HIRE, "touid", request.requireUser());
    }

    /**
     * The hire with this id when the caller is its worker, or when the caller holds a permission
     * on it and names its worker as ruid.
     */
    static Map<String, Object> hire(Request request, Store store, String hireId) {
        String me = request.requireUser();
        Map<String, Object> hire = store.find(HIRE, hireId);
        if (hire == null) {
            throw new Reply.Refused(Reply.refuse("记录不存在"));
        }
        String worker = Store.text(hire.get("touid"));
        if (worker.equals(me) || (worker.equals(request.field("ruid")) && AuthorityArea.permission(store, me, hireId) != null)) {
            return hire;
        }
        throw new Reply.Refused(Reply.refuse("无权操作该记录"));
    }

    /** A hire as the lists and the detail read it. */
    static Map<String, Object> view(Map<String, Object> hire) {
        Map<String, Object> view = new LinkedHashMap<>(hire);
        view.put("hire_id", hire.get("id"));
        for (String none : Arrays.asList("resign_id", "dismissal_id", "sw_id", "sales_id")) {
            view.putIfAbsent(none, "0");
        }
        view.putIfAbsent("is_expired", "0");
        return view;
    }

    /** A record of a collection that belongs to one of the caller's hires (field hire_id). */
    private static Map<String, Object> ofMyHire(Request request, Store store, String collection, String id) {
        Map<String, Object> record = store.find(collection, id);
        if (record == null) {
            throw new Reply.Refused(Reply.refuse("记录不存在"));
        }
        hire(request, store, Store.text(record.get("hire_id")));
        return record;
    }

    // ---- daily work ----

    private void registerDailyWork(Routes routes) {
        // A hire always has a category (the app adds rows after the last one); if_del 1 when no
        // daily work is filed under it.
        routes.service("Work.DailyWorkTypeList", (request, store) -> {
            String hireId = request.field("hire_id");
            hire(request, store, hireId);
            if (store.where("DailyWorkType", "hire_id", hireId).isEmpty()) {
                store.add("DailyWorkType", Reply.map("hire_id", hireId, "name", "日常工作"));
            }
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> type : store.where("DailyWorkType", "hire_id", hireId)) {
                boolean used = !store.where("DailyWork", "work_type", Store.text(type.get("id"))).isEmpty();
                types.add(Reply.map("id", type.get("id"), "name", type.get("name"), "if_del", used ? 0 : 1));
            }
            return Reply.ok(types);
        });
        routes.service("Work.EditDailyWorkTypeList", (request, store) -> {
            String hireId = request.field("hire_id");
            hire(request, store, hireId);
            List<String[]> sent = new ArrayList<>();
            for (JsonElement element : JsonParser.parseString(request.field("type_json_data")).getAsJsonArray()) {
                JsonObject type = element.getAsJsonObject();
                String name = type.has("name") && !type.get("name").isJsonNull() ? type.get("name").getAsString().trim() : "";
                if (name.isEmpty()) {
                    return Reply.refuse("请填写分类名称");
                }
                Map<String, Object> old = store.find("DailyWorkType", type.has("id") ? type.get("id").getAsString() : "");
                sent.add(new String[]{old != null && hireId.equals(Store.text(old.get("hire_id"))) ? Store.text(old.get("id")) : null, name});
            }
            Set<String> kept = new LinkedHashSet<>();
            for (String[] type : sent) {
                kept.add(type[0]);
            }
            for (Map<String, Object> type : store.where("DailyWorkType", "hire_id", hireId)) {
                if (!kept.contains(Store.text(type.get("id"))) && !store.where("DailyWork", "work_type", Store.text(type.get("id"))).isEmpty()) {
                    return Reply.refuse("该分类下存在工作，不可删除");
                }
            }
            for (Map<String, Object> type : store.where("DailyWorkType", "hire_id", hireId)) {
                if (!kept.contains(Store.text(type.get("id")))) {
                    store.remove("DailyWorkType", Store.text(type.get("id")));
                }
            }
            for (String[] type : sent) {
                if (type[0] != null) {
                    store.update("DailyWorkType", type[0], Reply.map("name", type[1]));
                } else {
                    store.add("DailyWorkType", Reply.map("hire_id", hireId, "name", type[1]));
                }
            }
            return Reply.ok("保存成功", null);
        });
        routes.service("Work.DailyWorkList", (request, store) -> {
            hire(request, store, request.field("hire_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> work : store.where("DailyWork", "hire_id", request.field("hire_id"))) {
                // work_type "0" is the app's "全部" tab.
                if (request.field("work_type").isEmpty() || "0".equals(request.field("work_type"))
                        || request.field("work_type").equals(Store.text(work.get("work_type")))) {
                    list.add(work);
                }
            }
            return Reply.ok(list);
        });
        routes.service("Work.HistoryDailyWorkList", (request, store) -> {
            hire(request, store, request.field("hire_id"));
            long from = longField(request, "start_time", 0);
            long to = longField(request, "end_time", Long.MAX_VALUE);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> work : store.where("DailyWork", "hire_id", request.field("hire_id"))) {
                long added = Long.parseLong(Store.text(work.get("add_time")));
                if (added >= from && added <= to && (request.field("work_type").isEmpty() || "0".equals(request.field("work_type"))
                        || request.field("work_type").equals(Store.text(work.get("work_type"))))) {
                    list.add(work);
                }
            }
            return list.isEmpty() ? Reply.refuse("暂无历史工作") : Reply.ok(list);
        });
        routes.service("Work.AddDailyWork", (request, store) -> {
            hire(request, store, request.field("hire_id"));
            Reply refused = checkDailyWork(request, store);
            if (refused != null) {
                return refused;
            }
            store.add("DailyWork", dailyWork(request, Reply.map("hire_id", request.field("hire_id"), "status", "0", "is_edit", "1")));
            return Reply.ok("添加成功", null);
        });
        routes.service("Work.EditDailyWork", (request, store) -> {
            Map<String, Object> work = ofMyHire(request, store, "DailyWork", request.field("id"));
            Reply refused = checkDailyWork(request, store);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> changed = dailyWork(request, new LinkedHashMap<>());
            if (changed.get("work_type").equals(Store.text(work.get("work_type"))) && changed.get("content").equals(Store.text(work.get("content")))
                    && changed.get("day").equals(Store.text(work.get("day")))) {
                return Reply.refuse("修改失败，内容未改动");
            }
            store.update("DailyWork", Store.text(work.get("id")), changed);
            return Reply.ok("修改成功", null);
        });
        routes.service("Work.GetDailyWorkInfo", (request, store) -> {
            Map<String, Object> work = ofMyHire(request, store, "DailyWork", request.field("id"));
            Map<String, Object> type = store.find("DailyWorkType", Store.text(work.get("work_type")));
            work.put("work_type_name", type == null ? "" : type.get("name"));
            return Reply.ok(work);
        });
        routes.service("Work.DelDailyWork", (request, store) -> {
            store.remove("DailyWork", Store.text(ofMyHire(request, store, "DailyWork", request.field("id")).get("id")));
            return Reply.ok("删除成功", null);
        });
        routes.service("Work.EditDailyWorkState", (request, store) -> {
            Map<String, Object> work = ofMyHire(request, store, "DailyWork", request.field("id"));
            store.update("DailyWork", Store.text(work.get("id")), Reply.map("status", "1"));
            return Reply.ok("已执行", null);
        });
        routes.service("Work.EditDailyWorkStates", (request, store) -> {
            hire(request, store, request.field("hire_id"));
            for (Map<String, Object> work : store.where("DailyWork", "hire_id", request.field("hire_id"))) {
                store.update("DailyWork", Store.text(work.get("id")), Reply.map("status", "1"));
            }
            return Reply.ok("已全部执行", null);
        });
        routes.service("/api/Public/api/", "Management.DailyWorkRecTemple", (request, store) -> {
            request.requireUser();
            List<Map<String, Object>> templates = store.list("WorkTemplate");
            if (templates.isEmpty()) {
                return Reply.refuse("暂无推荐模板");
            }
            String platformId = request.field("platform_id").isEmpty()
                    ? Store.text(templates.get(0).get("platform_id")) : request.field("platform_id");
            List<Map<String, Object>> platforms = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            List<Map<String, Object>> ofPlatform = new ArrayList<>();
            for (Map<String, Object> template : templates) {
                if (seen.add(Store.text(template.get("platform_id")))) {
                    platforms.add(Reply.map("id", template.get("platform_id"), "name", template.get("platform_name")));
                }
                if (platformId.equals(Store.text(template.get("platform_id")))) {
                    ofPlatform.add(Reply.map("id", template.get("id"), "name", template.get("name"), "work_list", template.get("work_list")));
                }
            }
            if (ofPlatform.isEmpty()) {
                return Reply.refuse("暂无推荐模板");
            }
            Map<String, Object> chosen = ofPlatform.get(0);
            for (Map<String, Object> template : ofPlatform) {
                if (request.field("temple_id").equals(Store.text(template.get("id")))) {
                    chosen = template;
                }
            }
            List<Map<String, Object>> names = new ArrayList<>();
            for (Map<String, Object> template : ofPlatform) {
                names.add(Reply.map("id", template.get("id"), "name", template.get("name")));
            }
            return Reply.ok(Reply.map("platform_id", platformId, "temple_id", chosen.get("id"),
                    "platform_list", platforms, "temple_list", names, "work_list", chosen.get("work_list")));
        });
        routes.service("Work.UseDailyWorkTemple", (request, store) -> {
            String hireId = request.field("hire_id");
            hire(request, store, hireId);
            JsonArray works = JsonParser.parseString(request.field("work_list")).getAsJsonArray();
            if (works.size() == 0) {
                return Reply.refuse("暂无推荐的日常工作");
            }
            for (JsonElement element : works) {
                JsonObject work = element.getAsJsonObject();
                String title = work.get("temple_type_title").getAsString();
                String typeId = null;
                for (Map<String, Object> type : store.where("DailyWorkType", "hire_id", hireId)) {
                    if (title.equals(Store.text(type.get("name")))) {
                        typeId = Store.text(type.get("id"));
                    }
                }
                if (typeId == null) {
                    typeId = Store.text(store.add("DailyWorkType", Reply.map("hire_id", hireId, "name", title)).get("id"));
                }
                long day = Long.parseLong(work.get("day").getAsString());
                store.add("DailyWork", Reply.map("hire_id", hireId, "work_type", typeId, "content", work.get("content").getAsString(),
                        "day", String.valueOf(day), "next_time", String.valueOf(now() + day * DAY), "status", "0", "is_edit", "1"));
            }
            return Reply.ok("使用成功", null);
        });
    }

    private static Reply checkDailyWork(Request request, Store store) {
        if (request.field("demand_content").trim().isEmpty()) {
            return Reply.refuse("请输入工作内容");
        }
        if (store.find("DailyWorkType", request.field("work_type")) == null) {
            return Reply.refuse("请选择分类");
        }
        if (request.intField("day", 0) <= 0) {
            return Reply.refuse("请输入执行周期");
        }
        return null;
    }

    private static Map<String, Object> dailyWork(Request request, Map<String, Object> fields) {
        fields.put("work_type", request.field("work_type"));
        fields.put("content", request.field("demand_content").trim());
        fields.put("day", request.field("day"));
        fields.put("next_time", String.valueOf(now() + request.intField("day", 0) * DAY));
        return fields;
    }

    // ---- work reports (the employer's tasks) ----

    private void registerReports(Routes routes) {
        routes.service("Work.GetWorkReportList", (request, store) -> {
            hire(request, store, request.field("hid"));
            List<Map<String, Object>> list = Conventions.page(request, store.where("WorkReport", "hire_id", request.field("hid")));
            if (list.isEmpty() && request.intField("page", 1) <= 1) {
                return Reply.refuse("暂无工作");
            }
            return Reply.ok(list);
        });
        routes.service("Work.GetWorkReportInfo", (request, store) -> {
            Map<String, Object> report = ofMyHire(request, store, "WorkReport", request.field("aw_id"));
            Map<String, Object> hire = store.find(HIRE, Store.text(report.get("hire_id")));
            report.putIfAbsent("shop_name", hire.get("shop_name"));
            return Reply.ok(report);
        });
        routes.service("Work.EditWorkReport", (request, store) -> {
            Map<String, Object> report = ofMyHire(request, store, "WorkReport", request.field("aw_id"));
            if (request.field("today_work_content").trim().isEmpty()) {
                return Reply.refuse("请填写报告内容");
            }
            List<String> pictures = new ArrayList<>();
            for (String url : request.field("data_representation").split(",")) {
                if (!url.trim().isEmpty() && !"null".equals(url.trim())) {
                    pictures.add(url.trim());
                }
            }
            store.update("WorkReport", Store.text(report.get("id")), Reply.map("today_work_content", request.field("today_work_content"),
                    "data_representation", pictures, "is_submit", 1, "status", "1"));
            return Reply.ok("提交成功", null);
        });
    }

    // ---- attendance and leave ----

    private void registerAttendanceAndLeave(Routes routes) {
        routes.service("Work.SignIn", (request, store) -> {
            String me = request.requireUser();
            Map<String, Object> hire = hire(request, store, request.field("hire_id"));
            long today = dayStart(now());
            for (Map<String, Object> sign : store.where("Attendance", "hire_id", Store.text(hire.get("id")))) {
                if (dayStart(Long.parseLong(Store.text(sign.get("add_time")))) == today) {
                    return Reply.refuse("今天已签到");
                }
            }
            store.add("Attendance", Reply.map("hire_id", hire.get("id"), "user_id", me));
            return Reply.ok("签到成功", null);
        });
        routes.service("Work.AttendanceRecord", (request, store) -> {
            Map<String, Object> hire = hire(request, store, request.field("hire_id"));
            Calendar month = calendar(longField(request, "time", now()));
            month.add(Calendar.MONTH, 1);
            long from = dayStart(longField(request, "time", now()));
            long to = month.getTimeInMillis() / 1000;
            List<String> days = new ArrayList<>();
            for (Map<String, Object> sign : store.where("Attendance", "hire_id", Store.text(hire.get("id")))) {
                long added = Long.parseLong(Store.text(sign.get("add_time")));
                if (added >= from && added < to) {
                    days.add(String.valueOf(added));
                }
            }
            return Reply.ok(Reply.map("attendance_count", String.valueOf(days.size()), "attendance_record", days));
        });
        routes.service("Work.Leave", (request, store) -> {
            String me = request.requireUser();
            Map<String, Object> hire = hire(request, store, request.field("hire_id"));
            if (request.field("reason_type").isEmpty()) {
                return Reply.refuse("请选择请假类型");
            }
            long start = longField(request, "start_time", 0);
            long end = longField(request, "end_time", 0);
            if (start <= 0 || end < start) {
                return Reply.refuse("结束时间不能早于开始时间");
            }
            Map<String, Object> user = store.user(me);
            store.add("Leave", Reply.map("hire_id", hire.get("id"), "user_id", me, "nickname", user.get("nickname"),
                    "head_pic", user.get("head_pic"), "reason", request.field("reason"), "reason_type", request.field("reason_type"),
                    "start_time", String.valueOf(start), "end_time", String.valueOf(end), "status", 0));
            return Reply.ok("提交成功", null);
        });
        routes.service("Work.LeaveList", (request, store) -> {
            hire(request, store, request.field("hire_id"));
            long from = longField(request, "start_time", 0);
            long to = longField(request, "end_time", Long.MAX_VALUE);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> leave : Conventions.page(request, store.where("Leave", "hire_id", request.field("hire_id")))) {
                if (Long.parseLong(Store.text(leave.get("end_time"))) >= from && Long.parseLong(Store.text(leave.get("start_time"))) <= to) {
                    list.add(leave);
                }
            }
            return list.isEmpty() ? Reply.refuse("暂无请假记录") : Reply.ok(list);
        });
        routes.service("Work.LeaveInfo", (request, store) -> Reply.ok(ofMyHire(request, store, "Leave", request.field("id"))));
        routes.service("Work.CancelLeave", (request, store) -> {
            Map<String, Object> leave = ofMyHire(request, store, "Leave", request.field("id"));
            if (number(leave.get("status")) != 0) {
                return Reply.refuse("该请假不可取消");
            }
            store.update("Leave", Store.text(leave.get("id")), Reply.map("status", 3));
            return Reply.ok("已取消请假", null);
        });
    }

    /** The days of approved leave (status 1 or 4) of a hire. */
    private static long leaveDays(Store store, String hireId) {
        long days = 0;
        for (Map<String, Object> leave : store.where("Leave", "hire_id", hireId)) {
            if (number(leave.get("status")) == 1 || number(leave.get("status")) == 4) {
                days += Math.max(1, (Long.parseLong(Store.text(leave.get("end_time"))) - Long.parseLong(Store.text(leave.get("start_time"))) + DAY - 1) / DAY);
            }
        }
        return days;
    }

    /** The days of agreed suspensions of a hire. */
    private static long suspendDays(Store store, String hireId) {
        long days = 0;
        for (Map<String, Object> suspend : store.where("SuspendWork", "hire_id", hireId)) {
            if ("1".equals(Store.text(suspend.get("status")))) {
                days += Math.max(0, (Long.parseLong(Store.text(suspend.get("end_time"))) - Long.parseLong(Store.text(suspend.get("start_time")))) / DAY);
            }
        }
        return days;
    }

    // ---- pay and sales ----

    private void registerPay(Routes routes) {
        routes.service("Work.GetPaySalary", (request, store) -> {
            Map<String, Object> hire = hire(request, store, request.field("hid"));
            List<Map<String, Object>> bills = Conventions.page(request, store.where("HireBill", "hire_id", Store.text(hire.get("id"))));
            return Reply.ok(Reply.map("transa_amount", text(hire.get("paid_wages"), "0.00"),
                    "trusteeship_amount", text(hire.get("trusteeship_wages"), "0.00"), "bill_info", bills));
        });
        routes.service("Center.TotalWagesDetails", (request, store) -> {
            Map<String, Object> hire = hire(request, store, request.field("hire_id"));
            String hireId = Store.text(hire.get("id"));
            long start = Long.parseLong(text(hire.get("project_start_time"), "0"));
            long end = Long.parseLong(text(hire.get("project_end_time"), "0"));
            long hireDays = Math.max(0, (Math.min(end, Math.max(start, now())) - start) / DAY);
            long leaveDays = leaveDays(store, hireId);
            long suspendDays = suspendDays(store, hireId);
            long workDays = Math.max(0, hireDays - leaveDays - suspendDays);
            double monthly = Double.parseDouble(text(hire.get("hire_price"), "0"));
            double daily = monthly / 30;
            return Reply.ok(Reply.map("hire_id", hireId, "hire_days", hireDays, "leave_days", leaveDays, "suspend_days", suspendDays,
                    "work_days", workDays, "monthly_salary", money(monthly), "daily_wage", money(daily),
                    "total_wages", money(daily * workDays), "project_start_time", String.valueOf(start), "project_end_time", String.valueOf(end)));
        });
        routes.service("Work.GetSalesVolumeInfo", (request, store) -> {
            Map<String, Object> sales = ofMyHire(request, store, "SalesVolume", request.field("id"));
            Map<String, Object> hire = store.find(HIRE, Store.text(sales.get("hire_id")));
            sales.put("commission", hire.get("commission"));
            return Reply.ok(sales);
        });
        routes.service("Work.EditSalesVolume", (request, store) -> {
            Map<String, Object> hire = hire(request, store, request.firstField("hire_id", "hid"));
            if (request.field("total_sales").trim().isEmpty()) {
                return Reply.refuse("请输入销售额");
            }
            Map<String, Object> fields = Reply.map("hire_id", hire.get("id"), "before_total_sales", request.field("before_total_sales"),
                    "total_sales", request.field("total_sales"), "tc_sales", request.field("tc_sales"),
                    "last_sales_data", request.field("last_sales_data"), "code", request.field("code"));
            Map<String, Object> sales = store.find("SalesVolume", request.field("id"));
            if (sales != null && Store.text(hire.get("id")).equals(Store.text(sales.get("hire_id")))) {
                store.update("SalesVolume", request.field("id"), fields);
            } else {
                sales = store.add("SalesVolume", fields);
                store.update(HIRE, Store.text(hire.get("id")), Reply.map("sales_id", sales.get("id")));
            }
            return Reply.ok("提交成功", null);
        });
    }

    // ---- resignation, dismissal, suspension ----

    private void registerEndings(Routes routes) {
        routes.service("Work.LaunchResign", (request, store) -> {
            Map<String, Object> hire = hire(request, store, request.field("hire_id"));
            return Reply.ok(settlement(store, hire));
        });
        routes.service("Work.ConfirmResign", (request, store) -> {
            String me = request.requireUser();
            Map<String, Object> hire = hire(request, store, request.field("hire_id"));
            if (!"0".equals(text(hire.get("resign_id"), "0"))) {
                return Reply.refuse("已提交过辞职申请");
            }
            if (request.field("amount").trim().isEmpty()) {
                return Reply.refuse("请输入索要金额");
            }
            if (request.field("reason_type").isEmpty()) {
                return Reply.refuse("请选择辞职原因");
            }
            Map<String, Object> resign = settlement(store, hire);
            resign.putAll(Reply.map("hire_id", hire.get("id"), "user_id", me, "status", "0", "nickname", hire.get("nickname"),
                    "head_pic", hire.get("head_pic"), "be_willing_accept_wages", request.field("amount").trim(),
                    "reason", request.field("reason"), "reason_type", request.field("reason_type"),
                    "reason_type_name", conditionName(store, "resign_reason_type", request.field("reason_type")), "work_days", resign.get("hire_days")));
            resign = store.add("Resign", resign);
            store.update(HIRE, Store.text(hire.get("id")), Reply.map("resign_id", resign.get("id")));
            return Reply.ok("辞职申请已提交", null);
        });
        routes.service("Work.GetResignInfo", (request, store) -> Reply.ok(ofMyHire(request, store, "Resign", request.field("id"))));
        routes.service("Work.CancelResign", (request, store) -> {
            Map<String, Object> resign = ofMyHire(request, store, "Resign", request.field("id"));
            if (!Arrays.asList("0", "2", "4", "6").contains(Store.text(resign.get("status")))) {
                return Reply.refuse("当前状态不可撤回");
            }
            store.update("Resign", Store.text(resign.get("id")), Reply.map("status", "3"));
            store.update(HIRE, Store.text(resign.get("hire_id")), Reply.map("resign_id", "0"));
            return Reply.ok("已撤回辞职申请", null);
        });
        routes.service("Work.ResignServiceIntervene", (request, store) -> {
            Map<String, Object> resign = ofMyHire(request, store, "Resign", request.field("id"));
            if (!Arrays.asList("0", "2").contains(Store.text(resign.get("status")))) {
                return Reply.refuse("当前状态不可申请平台介入");
            }
            store.update("Resign", Store.text(resign.get("id")), Reply.map("status", "4", "before_intervene", resign.get("status")));
            return Reply.ok("已申请平台介入", null);
        });
        routes.service("Work.CancelPlatIntervene", (request, store) -> {
            Map<String, Object> resign = ofMyHire(request, store, "Resign", request.field("id"));
            if (!"4".equals(Store.text(resign.get("status")))) {
                return Reply.refuse("未申请平台介入");
            }
            store.update("Resign", Store.text(resign.get("id")), Reply.map("status", text(resign.get("before_intervene"), "0")));
            return Reply.ok("已撤销平台介入", null);
        });
        routes.service("Work.GetDismissalInfo", (request, store) -> Reply.ok(ofMyHire(request, store, "Dismissal", request.field("id"))));
        routes.service("Work.ReceiveDismissal", (request, store) -> answer(request, store, "Dismissal", request.field("id"), "1", "已同意解雇"));
        routes.service("Work.RefuseDismissal", (request, store) -> answer(request, store, "Dismissal", request.field("id"), "2", "已拒绝解雇"));
        routes.service("Work.SuspendWorkInfo", (request, store) -> Reply.ok(ofMyHire(request, store, "SuspendWork", request.field("id"))));
        routes.service("Work.AgreeSuspendWork", (request, store) -> {
            String type = request.field("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                return Reply.refuse("参数错误");
            }
            Reply reply = answer(request, store, "SuspendWork", request.field("suspend_id"), type, "1".equals(type) ? "已同意暂停" : "已拒绝暂停");
            Map<String, Object> suspend = store.find("SuspendWork", request.field("suspend_id"));
            store.update(HIRE, Store.text(suspend.get("hire_id")), Reply.map("sw_status", type));
            return reply;
        });
    }

    /** An employer's request that waits (status "0") gets the worker's answer. */
    private static Reply answer(Request request, Store store, String collection, String id, String status, String msg) {
        Map<String, Object> record = ofMyHire(request, store, collection, id);
        if (!"0".equals(Store.text(record.get("status")))) {
            return Reply.refuse("该申请已处理");
        }
        store.update(collection, id, Reply.map("status", status));
        return Reply.ok(msg, null);
    }

    /** What a hire comes to when it ends now: its days and its wages. */
    private static Map<String, Object> settlement(Store store, Map<String, Object> hire) {
        String hireId = Store.text(hire.get("id"));
        long start = Long.parseLong(text(hire.get("project_start_time"), "0"));
        long hireDays = Math.max(0, (now() - start) / DAY);
        double total = Double.parseDouble(text(hire.get("total_wages"), "0"));
        double paid = Double.parseDouble(text(hire.get("paid_wages"), "0"));
        return Reply.map("start_time", String.valueOf(start), "end_time", String.valueOf(now()),
                "hire_days", String.valueOf(hireDays), "leave_days", String.valueOf(leaveDays(store, hireId)),
                "suspend_days", String.valueOf(suspendDays(store, hireId)), "ljtc", text(hire.get("ljtc"), "0.00"),
                "total_wages", money(total), "pay_wages", text(hire.get("trusteeship_wages"), "0.00"),
                "unpaid_wages", money(total - paid), "should_paid_wages", money(total - paid));
    }

    /** The name of an option of the app's conditions ("Condition" records {group, id, name}). */
    private static String conditionName(Store store, String group, String id) {
        for (Map<String, Object> condition : store.where("Condition", "group", group)) {
            if (id.equals(Store.text(condition.get("id")))) {
                return Store.text(condition.get("name"));
            }
        }
        return "";
    }

    // ---- complaints ----

    private void registerComplaints(Routes routes) {
        routes.service("Center.InitiateComplaint", (request, store) -> {
            String me = request.requireUser();
            Map<String, Object> hire = hire(request, store, request.field("hire_id"));
            if (request.field("title").trim().isEmpty() || request.field("content").trim().isEmpty()) {
                return Reply.refuse("请填写投诉内容");
            }
            store.add("Complaint", Reply.map("hire_id", hire.get("id"), "user_id", me, "type", 0, "uid", hire.get("uid"),
                    "complaint_title", request.field("title").trim(), "complaint_content", request.field("content").trim(),
                    "chatimage", urls(request.field("chatimage")), "filtes", urls(request.field("filtes")), "code", request.field("code")));
            return Reply.ok("投诉已提交", null);
        });
        routes.service("Center.UnInitiateComplaint", (request, store) -> {
            Map<String, Object> complaint = ofMyHire(request, store, "Complaint", request.field("id"));
            if (number(complaint.get("type")) != 0) {
                return Reply.refuse("只能撤销自己的投诉");
            }
            store.remove("Complaint", Store.text(complaint.get("id")));
            return Reply.ok("已撤销投诉", null);
        });
        // type "0": the employer's complaint about me (type 1 records), "1": my own (type 0).
        routes.service("Work.ComplaintInfo", (request, store) -> {
            Map<String, Object> hire = hire(request, store, request.field("hire_id"));
            int kind = "0".equals(request.field("type")) ? 1 : 0;
            for (Map<String, Object> complaint : store.where("Complaint", "hire_id", Store.text(hire.get("id")))) {
                if (number(complaint.get("type")) == kind) {
                    complaint.put("key", ChatArea.viewerKey(request));
                    return Reply.ok(complaint);
                }
            }
            return Reply.refuse("该雇佣订单未收到投诉信息");
        });
        routes.service("Work.ComplaintAppeal", (request, store) -> {
            Map<String, Object> complaint = ofMyHire(request, store, "Complaint", request.field("complaint_id"));
            if (request.field("title").trim().isEmpty() || request.field("desc").trim().isEmpty()) {
                return Reply.refuse("请填写申诉内容");
            }
            store.update("Complaint", Store.text(complaint.get("id")), Reply.map("appeal_title", request.field("title").trim(),
                    "appeal_content", request.field("desc").trim(), "appeal_chatimage", urls(request.field("chatimage")),
                    "appeal_filtes", urls(request.field("filtes"))));
            return Reply.ok("申诉已提交", null);
        });
        routes.service("Work.DelComplaintAppealInfo", (request, store) -> {
            Map<String, Object> complaint = ofMyHire(request, store, "Complaint", request.field("id"));
            Map<String, Object> cleared = new LinkedHashMap<>(complaint);
            for (String field : Arrays.asList("appeal_title", "appeal_content", "appeal_chatimage", "appeal_filtes")) {
                cleared.remove(field);
            }
            store.remove("Complaint", Store.text(complaint.get("id")));
            store.add("Complaint", cleared);
            return Reply.ok("已撤销申诉", null);
        });
    }

    // ---- evaluations ----

    private void registerEvaluations(Routes routes) {
        // type "0": the evaluations I gave, "1": those the employer gave me.
        routes.service("HireEvaluate.GetEvaluateList", (request, store) -> {
            String me = request.requireUser();
            Map<String, Object> hire = hire(request, store, request.field("hire_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> evaluate : store.where("Evaluate", "hire_id", Store.text(hire.get("id")))) {
                boolean mine = me.equals(Store.text(evaluate.get("user_id")));
                if ("1".equals(request.field("type")) != mine) {
                    list.add(evaluate);
                }
            }
            list = Conventions.page(request, list);
            return list.isEmpty() && request.intField("page", 1) <= 1 ? Reply.refuse("暂无评价") : Reply.ok(list);
        });
        routes.service("HireEvaluate.AddEvaluate", (request, store) -> {
            String me = request.requireUser();
            Map<String, Object> hire = hire(request, store, request.field("hire_id"));
            if (!Arrays.asList("1", "2", "3", "4").contains(request.field("score"))) {
                return Reply.refuse("请选择评价");
            }
            if (request.field("content").trim().isEmpty()) {
                return Reply.refuse("请输入评价内容");
            }
            Map<String, Object> user = store.user(me);
            store.add("Evaluate", Reply.map("hire_id", hire.get("id"), "user_id", me, "name", user.get("nickname"),
                    "head_pic", user.get("head_pic"), "content", request.field("content").trim(), "score", request.field("score")));
            return Reply.ok("评价成功", null);
        });
        routes.service("HireEvaluate.DelEvaluate", (request, store) -> {
            String me = request.requireUser();
            Map<String, Object> evaluate = ofMyHire(request, store, "Evaluate", request.field("id"));
            if (!me.equals(Store.text(evaluate.get("user_id")))) {
                return Reply.refuse("只能删除自己的评价");
            }
            store.remove("Evaluate", Store.text(evaluate.get("id")));
            return Reply.ok("删除成功", null);
        });
    }

    // ---- monthly settlement ----

    private void registerMonthly(Routes routes) {
        routes.service("Work.IsEnableMonthly", (request, store) -> {
            int hires = myHires(request, store).size();
            return Reply.ok(Reply.map("open_condition", "至少有1个雇佣订单", "is_open", hires > 0, "total_results", String.valueOf(hires)));
        });
        routes.service("Work.GetMonthlyEmployersList", (request, store) -> {
            String me = request.requireUser();
            Map<String, Map<String, Object>> employers = new LinkedHashMap<>();
            for (Map<String, Object> hire : myHires(request, store)) {
                String uid = Store.text(hire.get("uid"));
                String mobile = Store.text(hire.get("phone"));
                if (request.field("mobile").isEmpty() || mobile.contains(request.field("mobile"))
                        || Store.text(hire.get("nickname")).contains(request.field("mobile"))) {
                    employers.putIfAbsent(uid, Reply.map("user_id", uid, "name", hire.get("nickname"), "mobile", mobile,
                            "head_pic", hire.get("head_pic"), "is_add", monthly(store, me, uid) == null ? 0 : 1));
                }
            }
            List<Map<String, Object>> list = new ArrayList<>(employers.values());
            int size = request.intField("limit", 10);
            int from = Math.min((Math.max(1, request.intField("page", 1)) - 1) * size, list.size());
            return Reply.ok(list.subList(from, Math.min(from + size, list.size())));
        });
        routes.service("Work.OpenEmployersMonthly", (request, store) -> {
            String me = request.requireUser();
            String uid = request.field("uid");
            boolean employer = false;
            for (Map<String, Object> hire : myHires(request, store)) {
                employer |= uid.equals(Store.text(hire.get("uid")));
            }
            if (!employer) {
                return Reply.refuse("用户不存在");
            }
            Map<String, Object> monthly = monthly(store, me, uid);
            if (monthly != null) {
                store.remove("Monthly", Store.text(monthly.get("id")));
                return Reply.ok("撤销添加成功", null);
            }
            store.add("Monthly", Reply.map("user_id", me, "uid", uid));
            return Reply.ok("添加成功", null);
        });
    }

    private static Map<String, Object> monthly(Store store, String me, String uid) {
        for (Map<String, Object> monthly : store.where("Monthly", "user_id", me)) {
            if (uid.equals(Store.text(monthly.get("uid")))) {
                return monthly;
            }
        }
        return null;
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Calendar calendar(long seconds) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(seconds * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static long dayStart(long seconds) {
        return calendar(seconds).getTimeInMillis() / 1000;
    }

    private static long longField(Request request, String name, long fallback) {
        try {
            return Long.parseLong(request.field(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static int number(Object value) {
        try {
            return (int) Double.parseDouble(Store.text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(Object value, String fallback) {
        String text = Store.text(value);
        return text.isEmpty() ? fallback : text;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    /** The urls sent joined by commas, or as a JSON array. */
    private static List<String> urls(String sent) {
        List<String> urls = new ArrayList<>();
        if (sent.trim().startsWith("[")) {
            for (JsonElement url : JsonParser.parseString(sent).getAsJsonArray()) {
                urls.add(url.getAsString());
            }
            return urls;
        }
        for (String url : sent.split(",")) {
            if (!url.trim().isEmpty()) {
                urls.add(url.trim());
            }
        }
        return urls;
    }
}
