// Stand-in backend (tests and the start command only): the school (base /api/Public/courses/).
// Courses are "Courses" records as their author sends them (Center.AddCourses: title, desc,
// waretypeid, bgat, picture, fm_bt, fm_fbt, fm_custom, status, courses_json_data = the chapters
// [{title, ware_list: [{title, desc, video, ppt_images, exercises_list: [{title, answer "0,2",
// option: [{answer, check}]}]}]}]); status "0" saved, "1" published (shown to others), "2" taken
// down; the author's list takes its deletes and status changes back as a list ([{id, status}]).
// The home tabs are the "CoursesType" records {name} (a name with 热 lists the most browsed
// first, with 推 the most liked, the others the newest; the tab with id 4 is the caller's
// collection); the genre and category pickers list "CoursesWarePlatform" and "CoursesWareType"
// (each led by an "all" entry that the form drops); ads are "SchoolAd". A course's coursewares are
// numbered 1, 2, ... over its chapters, an exercise by "<courseware>_<n>". Comments are
// "CoursesComment" {courses_id, pid, content, type, file_url, isanony, user_id}; ratings
// "CoursesScore" {aid, user_id, score}; answered exercise sheets "ExercisesRecord" {aid, wareid,
// user_id, right_count, error_count, list}. Likes and collections are of type 3.
package standin.backend.areas;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.Area;
import standin.backend.Conventions;
import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Routes;
import standin.backend.Store;

public final class SchoolArea implements Area {

    private static final String BASE = "/api/Public/courses/";
    private static final String TYPE = "3";
    private static final Gson GSON = new Gson();

    @Override
    public void register(Routes routes) {
        routes.service(BASE, "Home.GetAd", Conventions.list("SchoolAd", false));
        routes.service(BASE, "Home.GetParametersList", (request, store) -> Reply.ok(Reply.map(
                "coursestype", store.list("CoursesType"),
                "courseswaretype", store.list("CoursesWareType"),
                "courseswareplatform", store.list("CoursesWarePlatform"))));
        routes.service(BASE, "Home.GetCoursesList", (request, store) -> {
            List<Map<String, Object>> rows = rows(request, store, published(store, ""));
            Map<String, Object> tab = store.find("CoursesType", request.field("type"));
            String name = tab == null ? "" : Store.text(tab.get("name"));
            if (name.contains("热")) {
                LearnMarks.byCounter(rows, "browse_num");
            } else if (name.contains("推")) {
                LearnMarks.byCounter(rows, "like_num");
            }
            return Reply.ok(Conventions.page(request, rows));
        });
        routes.service(BASE, "Home.GetMyCollectCoursesList", (request, store) -> {
            String userId = request.requireUser();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> course : published(store, "")) {
                if (LearnMarks.has(store, "Collect", userId, Store.text(course.get("id")), TYPE)) {
                    found.add(course);
                }
            }
            return Reply.ok(Conventions.page(request, rows(request, store, found)));
        });
        routes.service(BASE, "Home.GetSearchCoursesList", (request, store) ->
                Reply.ok(Conventions.page(request, rows(request, store, Conventions.filter(request, published(store, ""))))));
        routes.service(BASE, "Courses.GetCoursesInfo", (request, store) -> {
            Map<String, Object> course = store.find("Courses", request.field("id"));
            if (course == null) {
                return Reply.refuse("课程不存在");
            }
            store.update("Courses", request.field("id"), Reply.map("browse_num", String.valueOf(LearnMarks.number(course.get("browse_num")) + 1)));
            MineArea.browsed(request, store, "3", request.field("id"));
            return Reply.ok(info(request, store, store.find("Courses", request.field("id"))));
        });
        routes.service(BASE, "Courses.CoursesLiked", (request, store) ->
                LearnMarks.toggle(store, "Liked", request.requireUser(), request.field("id"), TYPE, "点赞成功", "取消点赞成功"));
        routes.service(BASE, "CoursesComment.GetCoursesCommentList", (request, store) ->
                Reply.ok(commentPage(request, store, comments(store, request.field("id"), "0"), request.field("type"))));
        routes.service(BASE, "CoursesComment.GetCoursesCommentReplyList", (request, store) ->
                Reply.ok(commentPage(request, store, comments(store, request.field("id"), request.field("pid")), "")));
        routes.service(BASE, "CoursesComment.AddCoursesComment", (request, store) -> {
            String userId = request.requireUser();
            if (store.find("Courses", request.field("courses_id")) == null) {
                return Reply.refuse("课程不存在");
            }
            if (request.field("content").trim().isEmpty() && request.field("file_url").isEmpty()) {
                return Reply.refuse("请输入评论内容");
            }
            Map<String, Object> comment = request.recordFields();
            comment.put("user_id", userId);
            comment.put("pid", request.field("pid").isEmpty() ? "0" : request.field("pid"));
            store.add("CoursesComment", comment);
            return Reply.ok("评论成功", null);
        });
        routes.service(BASE, "CoursesComment.CoursesCommentLiked", (request, store) ->
                LearnMarks.toggle(store, "CommentLiked", request.requireUser(), request.field("comment_id"), TYPE, "点赞成功", "取消点赞成功"));
        routes.service(BASE, "CoursesScore.AddCoursesScore", (request, store) -> {
            String userId = request.requireUser();
            String aid = request.field("aid");
            if (store.find("Courses", aid) == null) {
                return Reply.refuse("课程不存在");
            }
            if (!score(store, aid, userId).isEmpty()) {
                return Reply.refuse("您已给课程评分");
            }
            store.add("CoursesScore", Reply.map("aid", aid, "user_id", userId, "score", request.field("score")));
            return Reply.ok("评分成功", Reply.map("score", average(store, aid)));
        });
        routes.service(BASE, "Exercises.AddExercises", (request, store) -> {
            String userId = request.requireUser();
            Map<String, Object> course = store.find("Courses", request.field("aid"));
            Map<String, Object> ware = course == null ? null : coursewares(course).stream()
                    .filter(w -> request.field("wareid").equals(Store.text(w.get("id")))).findFirst().orElse(null);
            if (ware == null) {
                return Reply.refuse("课件不存在");
            }
            Map<String, String> answers = new LinkedHashMap<>();
            List<Map<String, Object>> sent = GSON.fromJson(request.field("answer"), new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            for (Map<String, Object> answer : sent == null ? new ArrayList<Map<String, Object>>() : sent) {
                answers.put(Store.text(answer.get("id")), Store.text(answer.get("answer")));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            int right = 0;
            for (Map<String, Object> exercise : exercises(ware)) {
                String given = answers.get(Store.text(exercise.get("id")));
                if (given == null) {
                    return Reply.refuse(Store.text(exercise.get("title")) + "未作答");
                }
                boolean isRight = given.equals(Store.text(exercise.get("answer")));
                right += isRight ? 1 : 0;
                list.add(Reply.map("title", exercise.get("title"), "option", exercise.get("option"),
                        "answer", exercise.get("answer"), "user_answer", given, "is_right", isRight ? 1 : 0));
            }
            Map<String, Object> record = store.add("ExercisesRecord", Reply.map("aid", request.field("aid"),
                    "wareid", request.field("wareid"), "user_id", userId, "right_count", String.valueOf(right),
                    "error_count", String.valueOf(list.size() - right), "list", list));
            return Reply.ok("提交成功", Reply.map("id", record.get("id")));
        });
        routes.service(BASE, "Exercises.GetExercisesList", (request, store) -> {
            String userId = request.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> record : store.where("ExercisesRecord", "user_id", userId)) {
                if (request.field("aid").equals(Store.text(record.get("aid")))
                        && request.field("wareid").equals(Store.text(record.get("wareid")))) {
                    rows.add(Reply.map("id", record.get("id"), "time", record.get("add_time")));
                }
            }
            return Reply.ok(Conventions.page(request, rows));
        });
        routes.service(BASE, "Exercises.GetExercises", (request, store) -> {
            String userId = request.requireUser();
            Map<String, Object> record = store.find("ExercisesRecord", request.field("id"));
            if (record == null || !userId.equals(Store.text(record.get("user_id")))) {
                return Reply.refuse("记录不存在");
            }
            return Reply.ok(record);
        });
        routes.service(BASE, "PersonalCourses.GetPersonalCoursesInfo", (request, store) -> {
            Map<String, Object> person = PersonPage.info(request, store, request.field("uid"));
            if (person == null) {
                return Reply.refuse("用户不存在");
            }
            person.put("courses_count", String.valueOf(published(store, request.field("uid")).size()));
            return Reply.ok(person);
        });
        routes.service(BASE, "PersonalCourses.GetPersonalCoursesList", (request, store) -> {
            List<Map<String, Object>> rows = rows(request, store, published(store, request.field("uid")));
            PersonPage.order(rows, request.field("type"));
            return Reply.ok(Conventions.page(request, rows));
        });
        routes.service(BASE, "Center.GetMyCoursesList", (request, store) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> course : Conventions.filter(request, store.where("Courses", "user_id", request.requireUser()))) {
                Map<String, Object> row = new LinkedHashMap<>(course);
                row.remove("courses_json_data");
                row.put("time", course.get("add_time"));
                rows.add(row);
            }
            return Reply.ok(Conventions.page(request, rows));
        });
        routes.service(BASE, "Center.AddCourses", (request, store) -> {
            Map<String, Object> course = courseFields(request);
            course.put("user_id", request.requireUser());
            Reply refused = check(course);
            return refused != null ? refused : Reply.ok("提交成功", Reply.map("id", store.add("Courses", course).get("id")));
        });
        routes.service(BASE, "Center.EditCourses", (request, store) -> {
            String id = Conventions.ownRecord(request, store, "Courses");
            Map<String, Object> course = courseFields(request);
            Reply refused = check(course);
            if (refused != null) {
                return refused;
            }
            store.update("Courses", id, course);
            return Reply.ok("提交成功", Reply.map("id", id));
        });
        routes.service(BASE, "Center.GetCoursesInfo", (request, store) -> {
            Map<String, Object> course = store.find("Courses", Conventions.ownRecord(request, store, "Courses"));
            Map<String, Object> info = new LinkedHashMap<>(course);
            info.remove("courses_json_data");
            info.put("type_name", name(store, "CoursesWarePlatform", course.get("type")));
            info.put("bgat_name", name(store, "CoursesWareType", course.get("bgat")));
            info.put("chapter_list", chapters(course));
            return Reply.ok(info);
        });
        routes.service(BASE, "Center.DelCourses", (request, store) -> {
            String id = Conventions.ownRecord(request, store, "Courses");
            store.remove("Courses", id);
            return Reply.ok("删除成功", List.of(Reply.map("id", id)));
        });
        routes.service(BASE, "Center.UpdateCoursesStatus", (request, store) -> {
            String id = Conventions.ownRecord(request, store, "Courses");
            if (request.field("status").isEmpty()) {
                return Reply.refuse("缺少参数：status");
            }
            store.update("Courses", id, Reply.map("status", request.field("status")));
            return Reply.ok("操作成功", List.of(Reply.map("id", id, "status", request.field("status"))));
        });
    }

    /** The published courses (of one author when uid is sent), oldest first. */
    /** OperUtil.GetRecommendList of type 3 (ContentArea hands it here): published courses. */
    static Reply recommend(Request request, Store store) {
        return LearnMarks.recommend(rows(request, store, published(store, "")));
    }

    private static List<Map<String, Object>> published(Store store, String uid) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> course : store.where("Courses", "status", "1")) {
            if (uid.isEmpty() || uid.equals(Store.text(course.get("user_id")))) {
                found.add(course);
            }
        }
        return found;
    }

    /** Courses as the lists show them: author, counters, the caller's collect mark and the score. */
    private static List<Map<String, Object>> rows(Request request, Store store, List<Map<String, Object>> courses) {
        String userId = LearnMarks.caller(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> course : courses) {
            String id = Store.text(course.get("id"));
            Map<String, Object> row = new LinkedHashMap<>(course);
            row.remove("courses_json_data");
            LearnMarks.author(store, row, Store.text(course.get("user_id")), false);
            row.put("time", course.get("add_time"));
            row.put("browse_num", String.valueOf(LearnMarks.number(course.get("browse_num"))));
            row.put("like_num", String.valueOf(LearnMarks.count(store, "Liked", id, TYPE)));
            row.put("collect_num", String.valueOf(LearnMarks.count(store, "Collect", id, TYPE)));
            row.put("comment_num", String.valueOf(comments(store, id, "0").size()));
            row.put("is_collect", LearnMarks.has(store, "Collect", userId, id, TYPE) ? 1 : 0);
            row.put("bgat_name", name(store, "CoursesWareType", course.get("bgat")));
            row.put("score", average(store, id));
            rows.add(row);
        }
        return rows;
    }

    private static Map<String, Object> info(Request request, Store store, Map<String, Object> course) {
        String userId = LearnMarks.caller(request);
        String authorId = Store.text(course.get("user_id"));
        Map<String, Object> info = rows(request, store, List.of(course)).get(0);
        info.put("uid", authorId);
        info.put("is_focus", LearnMarks.follows(store, userId, authorId) ? 1 : 0);
        info.put("user_score", score(store, Store.text(course.get("id")), userId).isEmpty() ? "0" : score(store, Store.text(course.get("id")), userId));
        List<Map<String, Object>> wares = new ArrayList<>();
        for (Map<String, Object> ware : coursewares(course)) {
            Map<String, Object> row = new LinkedHashMap<>(ware);
            List<Map<String, Object>> exercises = new ArrayList<>();
            for (Map<String, Object> exercise : exercises(ware)) {
                exercises.add(Reply.map("id", exercise.get("id"), "title", exercise.get("title"), "option", exercise.get("option")));
            }
            row.put("exercises", exercises);
            row.remove("exercises_list");
            wares.add(row);
        }
        info.put("courseware_list", wares);
        info.put("ds_list", MineArea.ranking(store, Store.text(course.get("id")), TYPE));
        info.put("ssds_list", ContentArea.rewards(store, course, TYPE));
        return info;
    }

    /** The chapters the author sent, as data. */
    private static List<Map<String, Object>> chapters(Map<String, Object> course) {
        List<Map<String, Object>> chapters = GSON.fromJson(Store.text(course.get("courses_json_data")),
                new TypeToken<List<Map<String, Object>>>() {
                }.getType());
        return chapters == null ? new ArrayList<>() : chapters;
    }

    /** The coursewares of all chapters in order, numbered from 1. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> coursewares(Map<String, Object> course) {
        List<Map<String, Object>> wares = new ArrayList<>();
        for (Map<String, Object> chapter : chapters(course)) {
            Object list = chapter.get("ware_list");
            for (Map<String, Object> ware : list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<Map<String, Object>>()) {
                Map<String, Object> row = new LinkedHashMap<>(ware);
                row.put("id", String.valueOf(wares.size() + 1));
                row.putIfAbsent("videotimes", "");
                row.putIfAbsent("ppt_images", new ArrayList<>());
                wares.add(row);
            }
        }
        return wares;
    }

    /** A courseware's exercises: id, title, option texts and the right answer ("0,2"). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> exercises(Map<String, Object> ware) {
        List<Map<String, Object>> exercises = new ArrayList<>();
        Object list = ware.get("exercises_list");
        for (Map<String, Object> exercise : list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<Map<String, Object>>()) {
            List<String> options = new ArrayList<>();
            Object sent = exercise.get("option");
            for (Map<String, Object> option : sent instanceof List ? (List<Map<String, Object>>) sent : new ArrayList<Map<String, Object>>()) {
                options.add(Store.text(option.get("answer")));
            }
            exercises.add(Reply.map("id", ware.get("id") + "_" + (exercises.size() + 1), "title", exercise.get("title"),
                    "option", options, "answer", Store.text(exercise.get("answer"))));
        }
        return exercises;
    }

    private static Map<String, Object> courseFields(Request request) {
        Map<String, Object> course = request.recordFields();
        course.remove("id");
        course.remove("user_id");
        course.put("type", request.field("waretypeid"));
        return course;
    }

    /** The fields every course needs, saved or published; a published one also needs its cover. */
    private static Reply check(Map<String, Object> course) {
        for (String[] field : new String[][]{{"type", "请选择类别"}, {"bgat", "请选择类目"}, {"title", "请填写经验课标题"}, {"desc", "请填写经验课介绍"}}) {
            if (Store.text(course.get(field[0])).trim().isEmpty()) {
                return Reply.refuse(field[1]);
            }
        }
        if ("1".equals(Store.text(course.get("status"))) && Store.text(course.get("picture")).isEmpty()) {
            return Reply.refuse("请上传课程封面");
        }
        return null;
    }

    private static String name(Store store, String collection, Object id) {
        Map<String, Object> record = store.find(collection, Store.text(id));
        return record == null ? "" : Store.text(record.get("name"));
    }

    private static String score(Store store, String aid, String userId) {
        for (Map<String, Object> score : store.where("CoursesScore", "aid", aid)) {
            if (!userId.isEmpty() && userId.equals(Store.text(score.get("user_id")))) {
                return Store.text(score.get("score"));
            }
        }
        return "";
    }

    /** The mean of the course's ratings with one decimal, "0" before the first. */
    private static String average(Store store, String aid) {
        List<Map<String, Object>> scores = store.where("CoursesScore", "aid", aid);
        double sum = 0;
        for (Map<String, Object> score : scores) {
            sum += Double.parseDouble(Store.text(score.get("score")));
        }
        return scores.isEmpty() ? "0" : String.valueOf(Math.round(sum / scores.size() * 10) / 10.0);
    }

    private static List<Map<String, Object>> comments(Store store, String courseId, String pid) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : store.where("CoursesComment", "courses_id", courseId)) {
            if (pid.equals(Store.text(comment.get("pid")).isEmpty() ? "0" : Store.text(comment.get("pid")))) {
                found.add(comment);
            }
        }
        return found;
    }

    /** One page of comments as the lists show them; order "1" the most liked, "2" the most answered. */
    private static List<Map<String, Object>> commentPage(Request request, Store store, List<Map<String, Object>> found, String order) {
        String userId = LearnMarks.caller(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> comment : found) {
            String id = Store.text(comment.get("id"));
            Map<String, Object> row = new LinkedHashMap<>(comment);
            LearnMarks.author(store, row, Store.text(comment.get("user_id")), "1".equals(Store.text(comment.get("isanony"))));
            row.put("aid", comment.get("courses_id"));
            row.put("time", comment.get("add_time"));
            row.put("like_num", String.valueOf(LearnMarks.count(store, "CommentLiked", id, TYPE)));
            row.put("comment_num", String.valueOf(comments(store, Store.text(comment.get("courses_id")), id).size()));
            row.put("is_liked", LearnMarks.has(store, "CommentLiked", userId, id, TYPE) ? 1 : 0);
            row.put("file_url", LearnMarks.urls(comment.get("file_url")));
            rows.add(row);
        }
        if ("1".equals(order)) {
            LearnMarks.byCounter(rows, "like_num");
        } else if ("2".equals(order)) {
            LearnMarks.byCounter(rows, "comment_num");
        }
        return Conventions.page(request, rows);
    }
}
