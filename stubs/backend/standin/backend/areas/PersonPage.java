// Stand-in backend (tests and the start command only): a user's page in the school and the Q&A
// (the header of PersonalCourses.* and PersonalQuestion.*): name, head_pic from the "User" record,
// rid (the user's first résumé), whether the caller follows the user, the counts of "Fans" and "Collect"; and the
// orders of the user's posts ("0" newest, "1" the most liked, "2" the most commented first).
package standin.backend.areas;

import java.util.List;
import java.util.Map;

import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Store;

final class PersonPage {

    private PersonPage() {
    }

    /** The header of the user's page, or null for an unknown user. */
    static Map<String, Object> info(Request request, Store store, String uid) {
        Map<String, Object> user = store.user(uid);
        if (user == null) {
            return null;
        }
        return Reply.map("name", Store.text(user.get("nickname")), "head_pic", Store.text(user.get("head_pic")),
                "rid", resumeId(store, uid),
                "is_focus", LearnMarks.follows(store, LearnMarks.caller(request), uid) ? 1 : 0,
                "fans_count", String.valueOf(store.count("Fans", "ruid", uid)),
                "focus_count", String.valueOf(store.count("Fans", "user_id", uid)),
                "collect_count", String.valueOf(store.count("Collect", "user_id", uid)));
    }

    /** The id of the user's first résumé ("" without one): the résumé a tap on the user's photo opens. */
    static String resumeId(Store store, String uid) {
        List<Map<String, Object>> resumes = store.where("Resume", "user_id", uid);
        return resumes.isEmpty() ? "" : Store.text(resumes.get(0).get("id"));
    }

    static void order(List<Map<String, Object>> rows, String order) {
        if ("1".equals(order)) {
            LearnMarks.byCounter(rows, "like_num");
        } else if ("2".equals(order)) {
            LearnMarks.byCounter(rows, "comment_num");
        }
    }
}
