// Stand-in backend (tests and the start command only): the home page (base /api/Public/api/).
//   Home.GetAd          the "Ad" records {ad_code (image url), ad_link (its last path part is the
//                       landing page id)}, newest first
//   Home.GetMarquee     the "content" of the "Marquee" records (HTML text), newest first
//   Home.GetCompreList  the mixed feed, one page (page, limit): the published (status "1") cases
//                       ("ResumeWorks", type 1), realstuff ("Gh", 2), school courses ("Courses", 3),
//                       news ("News", 4) and questions ("Question", 5), and the postings ("Demand",
//                       7); modetype picks one of them (0 all; 6, the required courses, has no feed
//                       row). type orders them: 1 the most liked first, 2 the most browsed first,
//                       3 the newest first, 4 only the authors the caller follows ("Fans" {user_id,
//                       ruid}), newest first. Each entry is its record with its type, its author's
//                       nickname (name) and head_pic, its likes and collections ("Liked", "Collect"
//                       {user_id, aid, type = the feed type}: like_num, collect_num, and is_focus /
//                       is_collect for the caller's own) and its comments (comment_num); picture
//                       and video fields as lists, a question's own type as wd_type.
package standin.backend.areas;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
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

public final class HomeFeedArea implements Area {

    private static final String BASE = "/api/Public/api/";
    /** Feed type (= modetype), its records, their comments and the comment field naming the post. */
    static final String[][] SOURCES = {
            {"1", "ResumeWorks", "ResumeWorksComment", "aid"}, {"2", "Gh", "GhComment", "aid"},
            {"3", "Courses", "CoursesComment", "courses_id"}, {"4", "News", "NewsComment", "news_id"},
            {"5", "Question", "QuestionReply", "quest_id"}, {"7", "Demand", null, null}};

    /** The fields that the feed's entries carry as lists of URLs. */
    private static final String[] LISTS = {"news_images", "news_videos", "file_url"};

    @Override
    public void register(Routes routes) {
        routes.service(BASE, "Home.GetAd", Conventions.list("Ad", false));
        routes.service(BASE, "Home.GetMarquee", (request, store) -> {
            List<String> texts = new ArrayList<>();
            for (Map<String, Object> marquee : Conventions.page(request, store.list("Marquee"))) {
                texts.add(Store.text(marquee.get("content")));
            }
            return Reply.ok(texts);
        });
        routes.service(BASE, "Home.GetCompreList", (request, store) -> {
            Map<String, Object> caller = request.user();
            String me = caller == null ? "" : Store.text(caller.get("id"));
            List<String> followed = "4".equals(request.field("type")) ? followed(store, me) : null;
            List<Map<String, Object>> entries = entries(store, request.field("modetype"), followed, me);
            // Conventions.page lists the last first: the newest, or the most liked or browsed.
            if ("1".equals(request.field("type"))) {
                entries.sort(Comparator.comparingLong(entry -> PostingsArea.number(entry.get("like_num"))));
            } else if ("2".equals(request.field("type"))) {
                entries.sort(Comparator.comparingLong(entry -> PostingsArea.number(entry.get("browse_num"))));
            }
            return Reply.ok(Conventions.page(request, entries));
        });
    }

    /** Every entry of the feed as a guest sees it, oldest first (the home search lists them too). */
    public static List<Map<String, Object>> entries(Store store) {
        return entries(store, "0", null, "");
    }

    /**
     * The entries of one kind (modetype; "0" or empty: all), only the followed authors' when
     * followed is given, as the user me sees them; oldest first.
     */
    private static List<Map<String, Object>> entries(Store store, String modetype, List<String> followed, String me) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (String[] source : SOURCES) {
            if (!modetype.isEmpty() && !"0".equals(modetype) && !modetype.equals(source[0])) {
                continue;
            }
            for (Map<String, Object> record : store.list(source[1])) {
                boolean shown = source[2] == null || "1".equals(Store.text(record.get("status")));
                if (shown && (followed == null || followed.contains(Store.text(record.get("user_id"))))) {
                    entries.add(entry(store, source, record, me));
                }
            }
        }
        entries.sort(Comparator.<Map<String, Object>>comparingLong(entry -> PostingsArea.number(entry.get("add_time")))
                .thenComparingLong(entry -> PostingsArea.number(entry.get("id"))));
        return entries;
    }

    /** The record as a guest's feed shows it. */
    static Map<String, Object> entry(Store store, String[] source, Map<String, Object> record) {
        return entry(store, source, record, "");
    }

    private static Map<String, Object> entry(Store store, String[] source, Map<String, Object> record, String me) {
        Map<String, Object> entry = source[2] == null ? PostingsArea.posting(store, record) : new LinkedHashMap<>(record);
        String id = Store.text(record.get("id"));
        if ("Question".equals(source[1])) {
            entry.put("wd_type", Store.text(record.get("type")));
        }
        entry.put("type", Integer.parseInt(source[0]));
        for (String field : LISTS) {
            entry.put(field, list(record.get(field)));
        }
        Map<String, Object> author = store.user(Store.text(record.get("user_id")));
        if (author != null) {
            entry.putIfAbsent("name", author.get("nickname"));
            entry.putIfAbsent("head_pic", author.get("head_pic"));
        }
        entry.put("like_num", String.valueOf(marks(store, "Liked", id, source[0], null)));
        entry.put("liked_num", entry.get("like_num"));
        entry.put("collect_num", String.valueOf(marks(store, "Collect", id, source[0], null)));
        entry.put("is_focus", me.isEmpty() ? 0 : marks(store, "Liked", id, source[0], me));
        entry.put("is_collect", me.isEmpty() ? 0 : marks(store, "Collect", id, source[0], me));
        entry.put("comment_num", source[2] == null ? "0" : String.valueOf(store.where(source[2], source[3], id).size()));
        entry.putIfAbsent("browse_num", "0");
        entry.putIfAbsent("addtime", entry.get("add_time"));
        return entry;
    }

    /** The likes or collections of the item of this type (only the user's own when user is given). */
    private static int marks(Store store, String collection, String id, String type, String user) {
        int count = 0;
        for (Map<String, Object> mark : store.where(collection, "aid", id)) {
            if (type.equals(Store.text(mark.get("type"))) && (user == null || user.equals(Store.text(mark.get("user_id"))))) {
                count++;
            }
        }
        return count;
    }

    /** URLs as a list: a stored list, a JSON array, or text with commas between them. */
    private static List<String> list(Object value) {
        List<String> urls = new ArrayList<>();
        if (value instanceof List) {
            for (Object url : (List<?>) value) {
                urls.add(Store.text(url));
            }
            return urls;
        }
        String text = Store.text(value).trim();
        if (text.startsWith("[")) {
            for (JsonElement url : JsonParser.parseString(text).getAsJsonArray()) {
                urls.add(url.getAsString());
            }
            return urls;
        }
        for (String url : text.split(",")) {
            if (!url.trim().isEmpty()) {
                urls.add(url.trim());
            }
        }
        return urls;
    }

    /** The accounts the caller follows (none for a guest). */
    private static List<String> followed(Store store, String me) {
        List<String> followed = new ArrayList<>();
        for (Map<String, Object> fans : store.where("Fans", "user_id", me)) {
            followed.add(Store.text(fans.get("ruid")));
        }
        return followed;
    }
}
