// Stand-in backend (tests and the start command only): the generic services that most modules
// follow, on the collection named by the method (Module.AddNews, Center.GetMyNewsList,
// News.GetNewsInfo, Center.DelNews and Center.UpdateNewsStatus all work on "News"):
//   Add<X>[Info]          login; stores the form fields with a new id and the caller's user_id -> {id}
//   Edit<X>[Info]         login; puts the form fields into the caller's record "id" -> {id}
//   Get[My|Search]<X>List one page (fields page, limit or pageSize; all when no page is sent) of the
//                         records, newest first; "My" = the caller's (login); "keyword" matches any
//                         text; every other sent field that the records carry must be equal
//   Get[My]<X>Info        the record "id"
//   Del[My]<X>[ById|ByUidId]   login; deletes the caller's record "id"
//   Update[My]<X>Status   login; sets "status" on the caller's record "id"
// A leading "My" in <X> is dropped. Areas register these under other collection names through the
// static factories, or write their own handler where a module answers differently.
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Conventions {

    private static final Pattern ADD = Pattern.compile("Add(?:My)?([A-Z]\\w*?)(?:Info)?");
    private static final Pattern EDIT = Pattern.compile("Edit(?:My)?([A-Z]\\w*?)(?:Info)?");
    private static final Pattern LIST = Pattern.compile("Get(My|Search)?([A-Z]\\w*?)List");
    private static final Pattern INFO = Pattern.compile("Get(?:My)?([A-Z]\\w*?)Info");
    private static final Pattern DELETE = Pattern.compile("Del(?:ete)?(?:My)?([A-Z]\\w*?)(?:ByUidId|ById)?");
    private static final Pattern STATUS = Pattern.compile("Update(?:My)?([A-Z]\\w*?)Status");

    /** Form fields that never filter a list. */
    private static final List<String> NOT_FILTERS = Arrays.asList(
            "service", "s", "token", "user_id", "page", "limit", "pageSize", "keyword");

    private Conventions() {
    }

    /** The generic handler for "Module.Method", or null when the method follows none. */
    static Service find(String service) {
        String method = service.substring(service.indexOf('.') + 1);
        Matcher m;
        if ((m = LIST.matcher(method)).matches()) {
            return list(m.group(2), "My".equals(m.group(1)));
        }
        if ((m = INFO.matcher(method)).matches()) {
            return info(m.group(1));
        }
        if ((m = ADD.matcher(method)).matches()) {
            return add(m.group(1));
        }
        if ((m = EDIT.matcher(method)).matches()) {
            return edit(m.group(1));
        }
        if ((m = STATUS.matcher(method)).matches()) {
            return status(m.group(1));
        }
        if ((m = DELETE.matcher(method)).matches()) {
            return delete(m.group(1));
        }
        return null;
    }

    public static Service add(String collection) {
        return (request, store) -> {
            Map<String, Object> record = request.recordFields();
            record.remove("id");
            record.put("user_id", request.requireUser());
            Map<String, Object> stored = store.add(collection, record);
            return Reply.ok("添加成功", Reply.map("id", stored.get("id")));
        };
    }

    public static Service edit(String collection) {
        return (request, store) -> {
            String id = ownRecord(request, store, collection);
            Map<String, Object> fields = request.recordFields();
            fields.remove("user_id");
            store.update(collection, id, fields);
            return Reply.ok("修改成功", Reply.map("id", id));
        };
    }

    public static Service list(String collection, boolean mine) {
        return (request, store) -> {
            List<Map<String, Object>> records = mine
                    ? store.where(collection, "user_id", request.requireUser())
                    : store.list(collection);
            return Reply.ok(page(request, filter(request, records)));
        };
    }

    public static Service info(String collection) {
        return (request, store) -> {
            Map<String, Object> record = store.find(collection, request.field("id"));
            return record == null ? Reply.refuse("记录不存在") : Reply.ok(record);
        };
    }

    public static Service delete(String collection) {
        return (request, store) -> {
            String id = ownRecord(request, store, collection);
            store.remove(collection, id);
            return Reply.ok("删除成功", Reply.map("id", id));
        };
    }

    public static Service status(String collection) {
        return (request, store) -> {
            String id = ownRecord(request, store, collection);
            if (request.field("status").isEmpty()) {
                return Reply.refuse("缺少参数：status");
            }
            store.update(collection, id, Collections.singletonMap("status", request.field("status")));
            return Reply.ok("操作成功", Reply.map("id", id, "status", request.field("status")));
        };
    }

    /** Records whose fields equal the sent ones (where they carry them) and that hold the keyword. */
    public static List<Map<String, Object>> filter(Request request, List<Map<String, Object>> records) {
        List<Map<String, Object>> kept = new ArrayList<>();
        String keyword = request.field("keyword");
        for (Map<String, Object> record : records) {
            boolean keep = keyword.isEmpty() || containsText(record, keyword);
            for (Map.Entry<String, String> field : request.fields.entrySet()) {
                if (!NOT_FILTERS.contains(field.getKey()) && !field.getValue().isEmpty()
                        && record.containsKey(field.getKey())
                        && !field.getValue().equals(Store.text(record.get(field.getKey())))) {
                    keep = false;
                }
            }
            if (keep) {
                kept.add(record);
            }
        }
        return kept;
    }

    /** Newest first; one page when the form sends "page" (size from limit or pageSize, else 10). */
    public static List<Map<String, Object>> page(Request request, List<Map<String, Object>> records) {
        List<Map<String, Object>> newestFirst = new ArrayList<>(records);
        Collections.reverse(newestFirst);
        if (request.field("page").isEmpty()) {
            return newestFirst;
        }
        int page = Math.max(1, request.intField("page", 1));
        int size = Math.max(1, request.intField("limit", request.intField("pageSize", 10)));
        int from = Math.min((page - 1) * size, newestFirst.size());
        return new ArrayList<>(newestFirst.subList(from, Math.min(from + size, newestFirst.size())));
    }

    /** The id of the caller's record "id"; refuses a guest, an unknown id and someone else's record. */
    public static String ownRecord(Request request, Store store, String collection) {
        String userId = request.requireUser();
        Map<String, Object> record = store.find(collection, request.field("id"));
        if (record == null) {
            throw new Reply.Refused(Reply.refuse("记录不存在"));
        }
        if (!userId.equals(Store.text(record.get("user_id")))) {
            throw new Reply.Refused(Reply.refuse("无权操作该记录"));
        }
        return request.field("id");
    }

    public static boolean containsText(Map<String, Object> record, String keyword) {
        for (Object value : record.values()) {
            if (value instanceof String && ((String) value).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The records with these fields (seconds) as date texts ("yyyy-MM-dd HH:mm:ss"), for the screens
     * that show a time as it comes; an empty or "0" field stays.
     */
    public static List<Map<String, Object>> dated(List<Map<String, Object>> records, String... fields) {
        for (Map<String, Object> record : records) {
            for (String field : fields) {
                String seconds = Store.text(record.get(field));
                if (seconds.matches("[1-9]\\d*")) {
                    record.put(field, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(seconds) * 1000)));
                }
            }
        }
        return records;
    }
}
