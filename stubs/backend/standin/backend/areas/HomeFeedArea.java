// Stand-in backend (tests and the start command only): the home page (base /api/Public/api/).
//   Home.GetAd          the "Ad" records {ad_code (image url), ad_link (its last path part is the
//                       landing page id)}, newest first
//   Home.GetMarquee     the "content" of the "Marquee" records (HTML text), newest first
//   Home.GetCompreList  the mixed feed, one page (page, limit): cases ("ResumeWorks", type 1),
//                       realstuff ("Gh", 2), school courses ("Courses", 3), news ("News", 4),
//                       questions ("Question", 5) and postings ("Demand", 7); modetype picks one of
//                       them (0 all; 6, the required courses, has no feed row). type orders them:
//                       1 the most liked first, 2 the most browsed first, 3 the newest first, 4 only
//                       the authors the caller follows ("Fans" {user_id, ruid}), newest first.
//                       Each entry is its record with its type, its author's nickname (name) and
//                       head_pic, and counters that default to "0".
package standin.backend.areas;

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
    /** Feed type and the collection that holds its entries, by modetype 1 to 7. */
    static final String[][] SOURCES = {
            {"1", "ResumeWorks"}, {"2", "Gh"}, {"3", "Courses"}, {"4", "News"}, {"5", "Question"}, {"7", "Demand"}};
    private static final String[] COUNTERS = {"browse_num", "comment_num", "like_num", "collect_num"};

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
            String modetype = request.field("modetype");
            List<String> followed = followed(request, store);
            List<Map<String, Object>> entries = new ArrayList<>();
            for (String[] source : SOURCES) {
                if (!modetype.isEmpty() && !"0".equals(modetype) && !modetype.equals(source[0])) {
                    continue;
                }
                for (Map<String, Object> record : store.list(source[1])) {
                    if (followed == null || followed.contains(Store.text(record.get("user_id")))) {
                        entries.add(entry(store, source, record));
                    }
                }
            }
            // Conventions.page lists the last first: the newest, or the most liked or browsed.
            entries.sort(Comparator.comparingLong(entry -> PostingsArea.number(entry.get("add_time"))));
            if ("1".equals(request.field("type"))) {
                entries.sort(Comparator.comparingLong(entry -> PostingsArea.number(entry.get("like_num"))));
            } else if ("2".equals(request.field("type"))) {
                entries.sort(Comparator.comparingLong(entry -> PostingsArea.number(entry.get("browse_num"))));
            }
            return Reply.ok(Conventions.page(request, entries));
        });
    }

    static Map<String, Object> entry(Store store, String[] source, Map<String, Object> record) {
        Map<String, Object> entry = "Demand".equals(source[1])
                ? PostingsArea.posting(store, record) : new LinkedHashMap<>(record);
        entry.put("type", Integer.parseInt(source[0]));
        Map<String, Object> author = store.user(Store.text(record.get("user_id")));
        if (author != null) {
            entry.putIfAbsent("name", author.get("nickname"));
            entry.putIfAbsent("head_pic", author.get("head_pic"));
        }
        for (String counter : COUNTERS) {
            entry.putIfAbsent(counter, "0");
        }
        entry.putIfAbsent("liked_num", entry.get("like_num"));
        entry.putIfAbsent("addtime", entry.get("add_time"));
        return entry;
    }

    /** The accounts the caller follows for the "关注" ordering (type 4), else null (no filter). */
    private static List<String> followed(Request request, Store store) {
        if (!"4".equals(request.field("type"))) {
            return null;
        }
        List<String> followed = new ArrayList<>();
        Map<String, Object> caller = request.user();
        if (caller != null) {
            for (Map<String, Object> fans : store.where("Fans", "user_id", Store.text(caller.get("id")))) {
                followed.add(Store.text(fans.get("ruid")));
            }
        }
        return followed;
    }
}
