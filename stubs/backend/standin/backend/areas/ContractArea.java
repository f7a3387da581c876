// Stand-in backend (tests and the start command only): the worker's contracts. The labour contract
// ("Contract") and the service-provider agreement ("Agreement") start from the identity card that
// the user's verification left on its account record (real_name, idcard, address, front_pic,
// back_pic, idcard_start_time, idcard_end_time) and keep what the user signs; the departure
// agreement ("ContractQuit") belongs to a signed contract. A submitted contract waits for the
// employer's manager (status 0), which the stand-in does not play: its status only changes in the
// store. The list gives each contract's documents with their state; the user can remind the
// manager ("ContractNotice").
package standin.backend.areas;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.Area;
import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Routes;
import standin.backend.Store;

/**
 * Registers eight service names whose handlers read and write four store collections, with each
 * handler first taking the caller's user id from requireUser. Every lookup by id goes through own,
 * which yields a record only when its user_id matches the caller; otherwise info falls back to the
 * last record with status 0, 3 or 4, and the departure handlers fall back to the last contract
 * with status 1. Both submit handlers set status to "0" and write the saved id into the user's
 * contract_id. The list expands each contract into four document entries with types 1 to 4, then
 * adds departures as type 5 and agreements as type 6. A departure is refused unless its contract
 * has status 1, and a second submission for the same contract updates the existing departure
 * instead of adding one.
 */
public final class ContractArea implements Area {

    static final String CONTRACTS = "Contract";
    static final String AGREEMENTS = "Agreement";
    static final String QUITS = "ContractQuit";
    static final String NOTICES = "ContractNotice";

    private static final String[] DOCUMENTS = {"劳动合同书", "保密与竞业限制协议", "培训约定和特别约定协议书", "规章制度"};
    private static final String[] STATUS = {"待审核", "已签署", "已撤回", "审核未通过", "已过期", "已离职", "已失效"};

    @Override
    public void register(Routes routes) {
        routes.service("Contract.GetContractUserInfo", (request, store) -> info(request, store, CONTRACTS));
        routes.service("Agreement.GetAgreementUserInfo", (request, store) -> info(request, store, AGREEMENTS));
        routes.service("Contract.SubmitContractUserInfo", (request, store) -> submit(request, store, CONTRACTS, "提交合同失败"));
        routes.service("Agreement.SubmitAgreementUserInfo", (request, store) -> submit(request, store, AGREEMENTS, "提交入驻协议失败"));
        routes.service("Contract.GetContractUserList", ContractArea::list);
        routes.service("Contract.SendNoticeForManager", (request, store) -> {
            String userId = request.requireUser();
            store.add(NOTICES, Reply.map("user_id", userId, "type", request.field("type"), "notice", request.field("notice")));
            return Reply.ok("已通知管理员", null);
        });
        routes.service("Contract.GetContractQuitInfo", ContractArea::quitInfo);
        routes.service("Contract.SubmitContractQuitInfo", ContractArea::submitQuit);
    }

    /** The contract (agreement) id, or the user's open one, or a new one from the identity card. */
    private static Reply info(Request request, Store store, String collection) {
        String userId = request.requireUser();
        Map<String, Object> record = own(store, collection, userId, request.field("id"));
        if (record == null && !request.field("id").isEmpty()) {
            return Reply.refuse("合同不存在");
        }
        if (record == null) {
            for (Map<String, Object> each : store.where(collection, "user_id", userId)) {
                int status = (int) ChatArea.number(each.get("status"));
                if (status == 0 || status == 3 || status == 4) {
                    record = each;
                }
            }
        }
        return Reply.ok(bean(store, userId, record));
    }

    private static Map<String, Object> own(Store store, String collection, String userId, String id) {
        Map<String, Object> record = id.isEmpty() ? null : store.find(collection, id);
        return record != null && userId.equals(Store.text(record.get("user_id"))) ? record : null;
    }

    /** A contract as ContractBean reads it: the identity card, then what the record holds. */
    private static Map<String, Object> bean(Store store, String userId, Map<String, Object> record) {
        Map<String, Object> user = store.user(userId);
        Map<String, Object> bean = Reply.map(
                "name", first(user, "real_name", "name"),
                "number", first(user, "idcard", "number"),
                "address", first(user, "address"),
                "frontImageUrl", first(user, "front_pic"),
                "backImageUrl", first(user, "back_pic"),
                "startDate", ChatArea.number(user.get("idcard_start_time")),
                "endDate", ChatArea.number(user.get("idcard_end_time")),
                "sex", ChatArea.number(user.get("sex")),
                "mobile", first(user, "mobile"),
                "mtime", "false");
        if (record != null) {
            for (String field : new String[]{"id", "now_address", "mobile", "start_time", "end_time", "name_images", "seal_url", "status"}) {
                if (!Store.text(record.get(field)).isEmpty()) {
                    bean.put(field, record.get(field));
                }
            }
            bean.put("contract_data", contractData(record.get("contract_data")));
            bean.put("mtime", record.get("add_time"));
        }
        return bean;
    }

    private static Object contractData(Object value) {
        try {
            Object data = new Gson().fromJson(Store.text(value), Object.class);
            return data instanceof Map ? data : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static Reply submit(Request request, Store store, String collection, String failure) {
        String userId = request.requireUser();
        for (String field : new String[]{"name", "number", "now_address", "mobile", "start_time", "end_time", "name_images"}) {
            if (request.field(field).trim().isEmpty()) {
                return Reply.refuse("name_images".equals(field) ? "请先签名" : failure);
            }
        }
        Map<String, Object> fields = request.recordFields();
        fields.remove("user_id");
        fields.put("status", "0");
        Map<String, Object> record = own(store, collection, userId, request.field("id"));
        String id;
        if (record != null) {
            id = Store.text(record.get("id"));
            store.update(collection, id, fields);
        } else {
            fields.remove("id");
            fields.put("user_id", userId);
            id = Store.text(store.add(collection, fields).get("id"));
        }
        // The profile's contract_id, for the labour contract and the agreement alike: the contract
        // badge then opens the list of documents.
        store.update(Store.USERS, userId, Reply.map("contract_id", id));
        return Reply.ok("提交成功", Reply.map("id", id));
    }

    /** The user's documents: the labour contract's four, each departure, each agreement. */
    private static Reply list(Request request, Store store) {
        String userId = request.requireUser();
        List<Map<String, Object>> documents = new ArrayList<>();
        for (Map<String, Object> contract : store.where(CONTRACTS, "user_id", userId)) {
            for (int type = 1; type <= DOCUMENTS.length; type++) {
                documents.add(document(contract, type, DOCUMENTS[type - 1]));
            }
        }
        for (Map<String, Object> quit : store.where(QUITS, "user_id", userId)) {
            Map<String, Object> document = document(quit, 5, "离职协议");
            document.put("date", quit.get("date"));
            documents.add(document);
        }
        for (Map<String, Object> agreement : store.where(AGREEMENTS, "user_id", userId)) {
            documents.add(document(agreement, 6, "君臣论服务商入驻协议"));
        }
        return Reply.ok(documents);
    }

    private static Map<String, Object> document(Map<String, Object> record, int type, String title) {
        int status = (int) ChatArea.number(record.get("status"));
        return Reply.map("id", Store.text(record.get("id")), "type", type, "status", status, "title", title,
                "status_desc", status >= 0 && status < STATUS.length ? STATUS[status] : "",
                "remarks", Store.text(record.get("remarks")), "date", Store.text(record.get("add_time")),
                "start_time", Store.text(record.get("start_time")), "end_time", Store.text(record.get("end_time")));
    }

    /** The signed contract to leave (id, else the user's signed one) with the departure given so far. */
    private static Reply quitInfo(Request request, Store store) {
        String userId = request.requireUser();
        Map<String, Object> contract = own(store, CONTRACTS, userId, request.field("id"));
        Map<String, Object> quit = null;
        if (contract == null) {
            quit = own(store, QUITS, userId, request.field("id"));
            contract = quit == null ? null : own(store, CONTRACTS, userId, Store.text(quit.get("contract_id")));
        }
        if (contract == null) {
            contract = signed(store, userId);
        }
        if (contract == null) {
            return Reply.refuse("没有可离职的合同");
        }
        if (quit == null) {
            for (Map<String, Object> each : store.where(QUITS, "contract_id", Store.text(contract.get("id")))) {
                quit = each;
            }
        }
        Map<String, Object> bean = bean(store, userId, contract);
        if (quit != null) {
            for (String field : new String[]{"date", "quit_address", "quit_mobile", "quit_name_images"}) {
                bean.put(field, quit.get(field));
            }
        }
        return Reply.ok(bean);
    }

    private static Reply submitQuit(Request request, Store store) {
        String userId = request.requireUser();
        Map<String, Object> quit = own(store, QUITS, userId, request.field("id"));
        Map<String, Object> contract = quit != null ? own(store, CONTRACTS, userId, Store.text(quit.get("contract_id")))
                : request.field("id").isEmpty() ? signed(store, userId) : own(store, CONTRACTS, userId, request.field("id"));
        if (contract == null || ChatArea.number(contract.get("status")) != 1) {
            return Reply.refuse("没有可离职的合同");
        }
        for (String field : new String[]{"date", "quit_address", "quit_mobile", "quit_name_images"}) {
            if (request.field(field).trim().isEmpty()) {
                return Reply.refuse("quit_name_images".equals(field) ? "请先签名" : "请完善离职信息");
            }
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        for (String field : new String[]{"date", "quit_address", "quit_mobile", "quit_name_images", "source"}) {
            fields.put(field, request.field(field));
        }
        fields.put("status", "0");
        String contractId = Store.text(contract.get("id"));
        for (Map<String, Object> each : quit != null ? List.of(quit) : store.where(QUITS, "contract_id", contractId)) {
            store.update(QUITS, Store.text(each.get("id")), fields);
            return Reply.ok("提交成功", Reply.map("id", each.get("id")));
        }
        fields.put("contract_id", contractId);
        fields.put("user_id", userId);
        return Reply.ok("提交成功", Reply.map("id", store.add(QUITS, fields).get("id")));
    }

    /** The user's latest signed contract, or null. */
    private static Map<String, Object> signed(Store store, String userId) {
        Map<String, Object> contract = null;
        for (Map<String, Object> each : store.where(CONTRACTS, "user_id", userId)) {
            if (ChatArea.number(each.get("status")) == 1) {
                contract = each;
            }
        }
        return contract;
    }

    private static String first(Map<String, Object> record, String... fields) {
        for (String field : fields) {
            if (record != null && !Store.text(record.get(field)).isEmpty()) {
                return Store.text(record.get(field));
            }
        }
        return "";
    }
}
