// Stand-in backend (tests and the start command only): authority management. A worker adds other
// users as subordinates ("Staff": user_id = the worker, touid = the subordinate, remark) and gives
// each rights on some of the worker's hires ("Permission": user_id, touid, account_id = the Staff
// record, hire_id, hire_sn, hire_uid, nickname, authcodelist = comma-joined function codes). A
// subordinate sees the hires shared with them (Permissions.HireList/HireRecord/HireRecordInfo) and
// acts on them through EmployerArea with ruid = the sharing worker. The function codes offered are
// those the app's GrantFunction knows, in its groups.
package standin.backend.areas;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.Area;
import standin.backend.Conventions;
import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Routes;
import standin.backend.Store;

public final class AuthorityArea implements Area {

    private static final String[][] FUNCTIONS = {
            {"账务", "hirebill:查看账务"},
            {"日常报告", "daywork:日常工作", "recommendtemple:推荐模板", "managecate:分类管理", "adddaywork:添加日常工作",
                    "dayhistory:历史归档", "allexecute:全部执行", "daystatus:更改执行状态", "editdaywork:修改日常工作", "deldaywork:删除日常工作"},
            {"任务报告", "taskwork:任务工作", "addtaskwork:添加任务", "addworkreport:提交报告", "editworkreport:修改报告",
                    "delworkreport:删除报告", "checkreportcomment:查看评语"},
            {"考勤", "checkattendace:查看出勤", "checkabsence:查看缺勤"},
            {"销售额", "checksale:查看销售额", "addsale:添加销售额", "editsale:修改销售额"},
            {"请假", "checkleave:查看请假", "checkleaveinfo:请假详情", "addleave:申请请假", "applyservice:申请客服", "cancelleave:取消请假"},
            {"工作", "addwork:提交工作"},
            {"暂停", "swork:查看暂停", "agreeswork:同意暂停", "rejectswork:拒绝暂停"},
            {"投诉", "complain:投诉", "appeal:申诉"},
            {"解雇", "checkfire:查看解雇", "agreefire:同意解雇", "rejectfire:拒绝解雇"},
            {"离职", "addresign:申请辞职", "cancelresign:撤回辞职", "applyresignservice:申请平台介入"}};

    @Override
    public void register(Routes routes) {
        routes.service("Permissions.GetSelectStaffList", (request, store) -> {
            String me = request.requireUser();
            String keyword = request.field("keyword").trim();
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> user : store.list(Store.USERS)) {
                String uid = Store.text(user.get("id"));
                if (!uid.equals(me) && (Store.text(user.get("mobile")).contains(keyword) || Store.text(user.get("nickname")).contains(keyword))) {
                    Map<String, Object> staff = staff(store, me, uid);
                    users.add(Reply.map("id", staff == null ? "" : staff.get("id"), "uid", uid, "name", user.get("nickname"),
                            "mobile", user.get("mobile"), "head_pic", user.get("head_pic"),
                            "authenticated", "1".equals(Store.text(user.get("authent_status"))), "is_check", staff == null ? "0" : "1"));
                }
            }
            List<Map<String, Object>> page = Conventions.page(request, users);
            return page.isEmpty() && request.intField("page", 1) <= 1 ? Reply.refuse("未找到该用户") : Reply.ok(page);
        });
        routes.service("Permissions.AddOrDelStaffInfo", (request, store) -> {
            String me = request.requireUser();
            String touid = request.field("touid");
            if (touid.equals(me) || store.user(touid) == null) {
                return Reply.refuse("用户不存在");
            }
            Map<String, Object> staff = staff(store, me, touid);
            if (staff != null) {
                removeStaff(store, staff);
                return Reply.ok("删除成功", null);
            }
            store.add("Staff", Reply.map("user_id", me, "touid", touid, "remark", ""));
            return Reply.ok("添加成功", null);
        });
        routes.service("Permissions2.GetStaffList", (request, store) -> {
            String me = request.requireUser();
            Map<String, Object> info = new LinkedHashMap<>();
            if (!request.field("hire_id").isEmpty()) {
                info.putAll(EmployerArea.view(EmployerArea.hire(request, store, request.field("hire_id"))));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> staff : Conventions.page(request, store.where("Staff", "user_id", me))) {
                Map<String, Object> courtier = courtier(store, staff);
                if (Conventions.filter(request, List.of(courtier)).size() == 1) {
                    list.add(courtier);
                }
            }
            if (list.isEmpty() && request.intField("page", 1) <= 1) {
                return Reply.refuse("暂无下属");
            }
            info.put("list", list);
            return Reply.ok(info);
        });
        routes.service("Permissions.EditRemark", (request, store) -> {
            Map<String, Object> staff = myStaff(request, store);
            store.update("Staff", Store.text(staff.get("id")), Reply.map("remark", request.field("remark").trim()));
            return Reply.ok("保存成功", null);
        });
        routes.service("Permissions.DelStaffInfo", (request, store) -> {
            removeStaff(store, myStaff(request, store));
            return Reply.ok("删除成功", null);
        });
        routes.service("Permissions.GetFuncList", (request, store) -> {
            request.requireUser();
            List<Map<String, Object>> groups = new ArrayList<>();
            for (String[] group : FUNCTIONS) {
                List<Map<String, Object>> codes = new ArrayList<>();
                for (int i = 1; i < group.length; i++) {
                    String[] code = group[i].split(":");
                    codes.add(Reply.map("code", code[0], "title", code[1]));
                }
                groups.add(Reply.map("title", group[0], "chilauth", codes));
            }
            return Reply.ok(groups);
        });
        routes.service("Permissions.GetPermissionsInfo", (request, store) -> {
            String me = request.requireUser();
            Map<String, Object> staff = staffOf(request, store, me);
            Map<String, Object> info = courtier(store, staff);
            info.put("per_list", permissions(store, me, Store.text(staff.get("touid"))));
            return Reply.ok(info);
        });
        routes.service("Permissions.GetPermissionsSelect", (request, store) -> {
            Map<String, Map<String, Object>> employers = new LinkedHashMap<>();
            for (Map<String, Object> hire : EmployerArea.myHires(request, store)) {
                Map<String, Object> employer = employers.computeIfAbsent(Store.text(hire.get("uid")), uid ->
                        Reply.map("user_id", uid, "nickname", hire.get("nickname"), "hire_list", new ArrayList<>()));
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> hires = (List<Map<String, Object>>) employer.get("hire_list");
                hires.add(Reply.map("hire_id", hire.get("id"), "hire_sn", hire.get("hire_sn")));
            }
            return employers.isEmpty() ? Reply.refuse("暂无雇佣订单") : Reply.ok(new ArrayList<>(employers.values()));
        });
        // per_json_data is the subordinate's whole set of rights: a JSON array of objects, or of
        // JSON strings of objects {id, hire_id, hire_sn, hire_uid, nickname, authcodelist}.
        routes.service("Permissions.EditPermissionsInfo", (request, store) -> {
            String me = request.requireUser();
            Map<String, Object> staff = staffOf(request, store, me);
            String touid = Store.text(staff.get("touid"));
            List<Map<String, Object>> rights = new ArrayList<>();
            for (JsonElement element : JsonParser.parseString(request.field("per_json_data")).getAsJsonArray()) {
                JsonObject item = element.isJsonPrimitive() ? JsonParser.parseString(element.getAsString()).getAsJsonObject() : element.getAsJsonObject();
                String hireId = string(item, "hire_id");
                Map<String, Object> hire = store.find(EmployerArea.HIRE, hireId);
                if (hire == null || !me.equals(Store.text(hire.get("touid")))) {
                    return Reply.refuse("请选择订单");
                }
                rights.add(Reply.map("user_id", me, "touid", touid, "account_id", staff.get("id"), "hire_id", hireId,
                        "hire_sn", hire.get("hire_sn"), "hire_uid", hire.get("uid"), "nickname", hire.get("nickname"),
                        "authcodelist", string(item, "authcodelist")));
            }
            for (Map<String, Object> old : permissions(store, me, touid)) {
                store.remove("Permission", Store.text(old.get("id")));
            }
            for (Map<String, Object> right : rights) {
                store.add("Permission", right);
            }
            return Reply.ok("保存成功", null);
        });
        routes.service("Permissions.HireList", (request, store) -> {
            String me = request.requireUser();
            List<Map<String, Object>> shared = new ArrayList<>();
            for (Map<String, Object> right : store.where("Permission", "touid", me)) {
                Map<String, Object> hire = store.find(EmployerArea.HIRE, Store.text(right.get("hire_id")));
                Map<String, Object> sharer = store.user(Store.text(right.get("user_id")));
                if (hire != null && sharer != null) {
                    shared.add(Reply.map("uid", sharer.get("id"), "picture", sharer.get("head_pic"), "prefixes", sharer.get("nickname"),
                            "phone", sharer.get("mobile"), "touid", hire.get("uid"), "nickname", hire.get("nickname"),
                            "head_pic", hire.get("head_pic"), "mobile", hire.get("phone"), "hire_sn", hire.get("hire_sn"),
                            "pay_time", hire.get("add_time"), "key", ChatArea.key(me),
                            "resume_count", String.valueOf(store.where("Permission", "user_id", Store.text(sharer.get("id"))).size())));
                }
            }
            // type "1": oldest first, else newest first.
            List<Map<String, Object>> page = Conventions.page(request, shared);
            if ("1".equals(request.field("type"))) {
                Collections.reverse(page);
            }
            return page.isEmpty() && request.intField("page", 1) <= 1 ? Reply.refuse("暂无共享订单") : Reply.ok(page);
        });
        routes.service("Permissions.HireRecord", (request, store) -> {
            String me = request.requireUser();
            String ruid = request.field("ruid");
            List<Map<String, Object>> hires = new ArrayList<>();
            for (Map<String, Object> right : store.where("Permission", "touid", me)) {
                Map<String, Object> hire = store.find(EmployerArea.HIRE, Store.text(right.get("hire_id")));
                if (hire != null && ruid.equals(Store.text(right.get("user_id")))
                        && (request.field("tow").isEmpty() || "0".equals(request.field("tow")) || request.field("tow").equals(Store.text(hire.get("tow"))))
                        && (request.field("type").isEmpty() || "-1".equals(request.field("type")) || "0".equals(request.field("type"))
                        || request.field("type").equals(Store.text(hire.get("status"))))) {
                    Map<String, Object> view = EmployerArea.view(hire);
                    // A shared order carries its state as "type" (SharedOrdersAdapter); with no
                    // "status" the app opens it as a shared order (ruid, Permissions.HireRecordInfo).
                    view.put("type", view.remove("status"));
                    view.put("ruid", ruid);
                    hires.add(view);
                }
            }
            List<Map<String, Object>> page = Conventions.page(request, hires);
            return page.isEmpty() && request.intField("page", 1) <= 1 ? Reply.refuse("暂无雇佣记录") : Reply.ok(page);
        });
        routes.service("Permissions.HireRecordInfo", (request, store) -> {
            String me = request.requireUser();
            Map<String, Object> hire = EmployerArea.view(EmployerArea.hire(request, store, request.field("hire_id")));
            Map<String, Object> right = permission(store, me, request.field("hire_id"));
            hire.put("authcodelist", right == null ? "" : right.get("authcodelist"));
            return Reply.ok(hire);
        });
    }

    /** The caller's right on a hire shared with them, or null. */
    static Map<String, Object> permission(Store store, String touid, String hireId) {
        for (Map<String, Object> right : store.where("Permission", "touid", touid)) {
            if (hireId.equals(Store.text(right.get("hire_id")))) {
                return right;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> permissions(Store store, String me, String touid) {
        List<Map<String, Object>> rights = new ArrayList<>();
        for (Map<String, Object> right : store.where("Permission", "user_id", me)) {
            if (touid.equals(Store.text(right.get("touid")))) {
                rights.add(right);
            }
        }
        return rights;
    }

    private static Map<String, Object> staff(Store store, String me, String touid) {
        for (Map<String, Object> staff : store.where("Staff", "user_id", me)) {
            if (touid.equals(Store.text(staff.get("touid")))) {
                return staff;
            }
        }
        return null;
    }

    /** The caller's subordinate named by account_id (a Staff record) or touid. */
    private static Map<String, Object> staffOf(Request request, Store store, String me) {
        Map<String, Object> staff = store.find("Staff", request.field("account_id"));
        if (staff == null || !me.equals(Store.text(staff.get("user_id")))) {
            staff = staff(store, me, request.field("touid"));
        }
        if (staff == null) {
            throw new Reply.Refused(Reply.refuse("下属不存在"));
        }
        return staff;
    }

    private static Map<String, Object> myStaff(Request request, Store store) {
        String me = request.requireUser();
        Map<String, Object> staff = store.find("Staff", request.field("id"));
        if (staff == null || !me.equals(Store.text(staff.get("user_id")))) {
            throw new Reply.Refused(Reply.refuse("下属不存在"));
        }
        return staff;
    }

    private static void removeStaff(Store store, Map<String, Object> staff) {
        for (Map<String, Object> right : permissions(store, Store.text(staff.get("user_id")), Store.text(staff.get("touid")))) {
            store.remove("Permission", Store.text(right.get("id")));
        }
        store.remove("Staff", Store.text(staff.get("id")));
    }

    /** A subordinate as the lists show one: the Staff id, the user's uid, name, mobile, picture. */
    private static Map<String, Object> courtier(Store store, Map<String, Object> staff) {
        Map<String, Object> user = store.user(Store.text(staff.get("touid")));
        return Reply.map("id", staff.get("id"), "uid", staff.get("touid"), "name", user == null ? "" : user.get("nickname"),
                "mobile", user == null ? "" : user.get("mobile"), "head_pic", user == null ? "" : user.get("head_pic"),
                "remark", staff.get("remark"));
    }

    private static String string(JsonObject item, String name) {
        return item.has(name) && !item.get(name).isJsonNull() ? item.get(name).getAsString() : "";
    }
}
