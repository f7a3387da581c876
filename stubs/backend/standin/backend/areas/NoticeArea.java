// Stand-in backend (tests and the start command only): what the main screen asks for the
// logged-in user.
//   Center.MessageNoticCount  login; the caller's unread system messages ("SystemMessage" records
//                             {user_id, type, ...} whose status is not "1"): info {count, type of
//                             the newest one, key (the caller's chat key)}
//   Center.ForceWarn_new      login; the caller's pending items that must be handled ("ForceWarn"
//                             records {user_id, tag, target_id, hire_id, contract_id, status,
//                             status_desc}): info = [{tag, id (= target_id), hire_id, ...}]
package standin.backend.areas;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.Area;
import standin.backend.Reply;
import standin.backend.Routes;
import standin.backend.Store;

public final class NoticeArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.service("Center.MessageNoticCount", (request, store) -> {
            String type = "";
            int count = 0;
            String me = request.requireUser();
            for (Map<String, Object> message : store.where("SystemMessage", "user_id", me)) {
                if (!"1".equals(Store.text(message.get("status")))) {
                    count++;
                    type = Store.text(message.get("type"));
                }
            }
            return Reply.ok(Reply.map("count", String.valueOf(count), "type", type, "key", ChatArea.key(me)));
        });
        routes.service("Center.ForceWarn_new", (request, store) -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> warn : store.where("ForceWarn", "user_id", request.requireUser())) {
                Map<String, Object> item = new LinkedHashMap<>(warn);
                item.put("id", Store.text(warn.get("target_id")));
                item.remove("target_id");
                item.remove("user_id");
                item.remove("add_time");
                items.add(item);
            }
            return Reply.ok(items);
        });
    }
}
