// Stand-in backend (tests and the start command only): what the courses, school and Q&A areas share.
// A user's marks on an item: "Liked", "Collect" and "CommentLiked" records {user_id, aid, type}
// (the same records the content area keeps; type 3 school course, 5 question, 8 required course);
// "Fans" {user_id follows ruid}; an item's author (name, head_pic from the "User" record) and the
// comma-separated picture lists that forms send (file_url, ppt).
package standin.backend.areas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Store;

final class LearnMarks {

    private LearnMarks() {
    }

    /** The caller's id, or "" for a guest. */
    static String caller(Request request) {
        Map<String, Object> user = request.user();
        return user == null ? "" : Store.text(user.get("id"));
    }

    /** Adds the caller's mark on aid, or takes it back: the reply says which. */
    static Reply toggle(Store store, String collection, String userId, String aid, String type, String done, String undone) {
        if (aid.isEmpty()) {
            return Reply.refuse("缺少参数");
        }
        Map<String, Object> mark = mark(store, collection, userId, aid, type);
        if (mark != null) {
            store.remove(collection, Store.text(mark.get("id")));
            return Reply.ok(undone, null);
        }
        store.add(collection, Reply.map("user_id", userId, "aid", aid, "type", type));
        return Reply.ok(done, null);
    }

    static boolean has(Store store, String collection, String userId, String aid, String type) {
        return !userId.isEmpty() && mark(store, collection, userId, aid, type) != null;
    }

    static int count(Store store, String collection, String aid, String type) {
        int count = 0;
        for (Map<String, Object> mark : store.where(collection, "aid", aid)) {
            count += type.equals(Store.text(mark.get("type"))) ? 1 : 0;
        }
        return count;
    }

    static boolean follows(Store store, String userId, String authorId) {
        for (Map<String, Object> fans : store.where("Fans", "user_id", userId)) {
            if (authorId.equals(Store.text(fans.get("ruid")))) {
                return true;
            }
        }
        return false;
    }

    /** Puts the author's name and head_pic on the item (an anonymous one gets neither). */
    static void author(Store store, Map<String, Object> item, String authorId, boolean anonymous) {
        Map<String, Object> author = anonymous ? null : store.user(authorId);
        item.put("name", author == null ? "" : Store.text(author.get("nickname")));
        item.put("head_pic", author == null ? "" : Store.text(author.get("head_pic")));
    }

    /** A comma-separated list of urls as a list (empty parts dropped). */
    static List<String> urls(Object text) {
        List<String> urls = new ArrayList<>();
        for (String url : Arrays.asList(Store.text(text).split(","))) {
            if (!url.trim().isEmpty()) {
                urls.add(url.trim());
            }
        }
        return urls;
    }

    /** Whether the record was added today (add_time in seconds, this machine's day). */
    static boolean today(Map<String, Object> record) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        try {
            return Long.parseLong(Store.text(record.get("add_time"))) * 1000 >= start.getTimeInMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Sorts by a counter, the highest first once Conventions.page (which lists the last first) pages them. */
    static void byCounter(List<Map<String, Object>> items, String counter) {
        items.sort((a, b) -> Integer.compare(number(a.get(counter)), number(b.get(counter))));
    }

    /** OperUtil.GetRecommendList of a learning kind: the most liked rows first, ten at most. */
    static Reply recommend(List<Map<String, Object>> rows) {
        rows.sort((a, b) -> Integer.compare(number(b.get("like_num")), number(a.get("like_num"))));
        return rows.isEmpty() ? Reply.refuse("暂无推荐数据") : Reply.ok(rows.subList(0, Math.min(10, rows.size())));
    }

    static int number(Object value) {
        try {
            return Integer.parseInt(Store.text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> mark(Store store, String collection, String userId, String aid, String type) {
        for (Map<String, Object> mark : store.where(collection, "user_id", userId)) {
            if (aid.equals(Store.text(mark.get("aid"))) && type.equals(Store.text(mark.get("type")))) {
                return mark;
            }
        }
        return null;
    }
}
