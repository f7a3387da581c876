// Stand-in backend (tests and the start command only): the Q&A (base /api/Public/wd/) and reports.
// Questions are "Question" records {platform, place, title, title_desc, type ("1" pictures, "2" a
// video), file_url (comma-separated), status ("1" shown to others; a new one is published at
// once, "2" taken down), user_id}. Platforms are the "QuestionPlatform" records {name}, columns
// "QuestionPlace" {name} with their posts "QuestionPost" {place_id, name}; ads "QuestionAd".
// Answers are "QuestionReply" {quest_id, content, isanony, type, file_url, user_id}, comments on
// an answer "QuestionReplyComment" {reply_id, quest_id, content, user_id}. Likes and collections of
// a question are of type 5, likes of an answer "CommentLiked" of type 5.
//   Home.GetQuestionList       published questions of platform (any when "0" or empty); type "0"
//                              the most liked first, "1" the most browsed, else the newest
//   Home.GetTodayQuestionList  those asked today; Home.GetMyCollectQuestionList the caller's
//                              collected ones; Home.GetSearchQuestionList those holding keyword
//   Question.GetQuestionInfo   question id (a view counts in browse_num) with its counts and marks
//   Center.*Question*          the caller's own questions: list (of platform; type "1" the
//                              published ones the caller answered), add, edit, info, delete, status
//   OperUtil.GetRecommendList  (type 5, through ContentArea) the most liked published questions
//   Center.AddReportInfo       (base /api/Public/api/) a "Report" {aid, type, public_id, reason,
//                              reason_type, files, price, user_id}
package standin.backend.areas;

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

public final class QuestionArea implements Area {

    private static final String BASE = "/api/Public/wd/";
    private static final String TYPE = "5";

    @Override
    public void register(Routes routes) {
        routes.service(BASE, "Home.GetAd", Conventions.list("QuestionAd", false));
        routes.service(BASE, "Home.GetParametersList", (request, store) -> {
            List<Map<String, Object>> places = new ArrayList<>();
            for (Map<String, Object> place : store.list("QuestionPlace")) {
                place.put("gw", store.where("QuestionPost", "place_id", Store.text(place.get("id"))));
                places.add(place);
            }
            return Reply.ok(Reply.map("platform", store.list("QuestionPlatform"), "place", places));
        });
        routes.service(BASE, "Home.GetQuestionList", (request, store) -> {
            List<Map<String, Object>> rows = rows(request, store, onPlatform(request, published(store)));
            if ("0".equals(request.field("type"))) {
                LearnMarks.byCounter(rows, "like_num");
            } else if ("1".equals(request.field("type"))) {
                LearnMarks.byCounter(rows, "browse_num");
            }
            return Reply.ok(Conventions.page(request, rows));
        });
        routes.service(BASE, "Home.GetTodayQuestionList", (request, store) -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> question : published(store)) {
                if (LearnMarks.today(question)) {
                    found.add(question);
                }
            }
            return Reply.ok(Conventions.page(request, rows(request, store, found)));
        });
        routes.service(BASE, "Home.GetMyCollectQuestionList", (request, store) -> {
            String userId = request.requireUser();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> question : onPlatform(request, published(store))) {
                if (LearnMarks.has(store, "Collect", userId, Store.text(question.get("id")), TYPE)) {
                    found.add(question);
                }
            }
            return Reply.ok(Conventions.page(request, rows(request, store, found)));
        });
        routes.service(BASE, "Home.GetSearchQuestionList", (request, store) ->
                Reply.ok(Conventions.page(request, rows(request, store, Conventions.filter(request, published(store))))));
        routes.service(BASE, "Question.GetQuestionInfo", (request, store) -> {
            Map<String, Object> question = store.find("Question", request.field("id"));
            if (question == null) {
                return Reply.refuse("问答不存在");
            }
            store.update("Question", request.field("id"), Reply.map("browse_num", String.valueOf(LearnMarks.number(question.get("browse_num")) + 1)));
            MineArea.browsed(request, store, "5", request.field("id"));
            return Reply.ok(info(request, store, store.find("Question", request.field("id"))));
        });
        routes.service(BASE, "Question.QuestionLiked", (request, store) ->
                LearnMarks.toggle(store, "Liked", request.requireUser(), request.field("id"), TYPE, "点赞成功", "取消点赞成功"));
        routes.service(BASE, "Question.QuestionCollect", (request, store) ->
                LearnMarks.toggle(store, "Collect", request.requireUser(), request.field("id"), TYPE, "收藏成功", "取消收藏成功"));
        routes.service(BASE, "QuestionReply.GetQuestionReplyList", (request, store) -> {
            String userId = LearnMarks.caller(request);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> reply : store.where("QuestionReply", "quest_id", request.field("id"))) {
                String id = Store.text(reply.get("id"));
                Map<String, Object> row = new LinkedHashMap<>(reply);
                LearnMarks.author(store, row, Store.text(reply.get("user_id")), "1".equals(Store.text(reply.get("isanony"))));
                row.put("answer_content", reply.get("content"));
                row.put("time", reply.get("add_time"));
                row.put("like_num", String.valueOf(LearnMarks.count(store, "CommentLiked", id, TYPE)));
                row.put("comment_num", String.valueOf(store.count("QuestionReplyComment", "reply_id", id)));
                row.put("is_liked", LearnMarks.has(store, "CommentLiked", userId, id, TYPE) ? 1 : 0);
                row.put("file_url", LearnMarks.urls(reply.get("file_url")));
                rows.add(row);
            }
            return Reply.ok(Conventions.page(request, rows));
        });
        routes.service(BASE, "QuestionReply.AddQuestionReply", (request, store) -> {
            String userId = request.requireUser();
            if (store.find("Question", request.field("quest_id")) == null) {
                return Reply.refuse("问答不存在");
            }
            if (request.field("content").trim().isEmpty() && request.field("file_url").isEmpty()) {
                return Reply.refuse("请输入回答内容");
            }
            Map<String, Object> reply = request.recordFields();
            reply.put("user_id", userId);
            store.add("QuestionReply", reply);
            return Reply.ok("回答成功", null);
        });
        routes.service(BASE, "QuestionReply.QuestionReplyLiked", (request, store) ->
                LearnMarks.toggle(store, "CommentLiked", request.requireUser(), request.field("reply_id"), TYPE, "点赞成功", "取消点赞成功"));
        routes.service(BASE, "QuestionReplyComment.GetQuestionReplyCommentList", (request, store) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> comment : store.where("QuestionReplyComment", "reply_id", request.field("id"))) {
                Map<String, Object> row = new LinkedHashMap<>(comment);
                LearnMarks.author(store, row, Store.text(comment.get("user_id")), false);
                row.put("time", comment.get("add_time"));
                rows.add(row);
            }
            return Reply.ok(Conventions.page(request, rows));
        });
        routes.service(BASE, "QuestionReplyComment.AddQuestionReplyComment", (request, store) -> {
            String userId = request.requireUser();
            if (store.find("QuestionReply", request.field("reply_id")) == null) {
                return Reply.refuse("回答不存在");
            }
            if (request.field("content").trim().isEmpty()) {
                return Reply.refuse("请输入评论内容");
            }
            store.add("QuestionReplyComment", Reply.map("reply_id", request.field("reply_id"),
                    "quest_id", request.field("quest_id"), "content", request.field("content"), "user_id", userId));
            return Reply.ok("评论成功", null);
        });
        routes.service(BASE, "PersonalQuestion.GetPersonalQuestionInfo", (request, store) -> {
            Map<String, Object> person = PersonPage.info(request, store, request.field("uid"));
            if (person == null) {
                return Reply.refuse("用户不存在");
            }
            person.put("question_count", String.valueOf(mine(published(store), request.field("uid")).size()));
            return Reply.ok(person);
        });
        routes.service(BASE, "PersonalQuestion.GetPersonalQuestionList", (request, store) -> {
            List<Map<String, Object>> rows = rows(request, store, mine(published(store), request.field("uid")));
            PersonPage.order(rows, request.field("type"));
            return Reply.ok(Conventions.page(request, rows));
        });
        routes.service(BASE, "Center.GetMyQuestionList", (request, store) -> {
            String userId = request.requireUser();
            List<Map<String, Object>> found = store.where("Question", "user_id", userId);
            if ("1".equals(request.field("type"))) {
                found = new ArrayList<>();
                for (Map<String, Object> question : published(store)) {
                    if (answered(store, userId, Store.text(question.get("id")))) {
                        found.add(question);
                    }
                }
            }
            return Reply.ok(Conventions.page(request, rows(request, store, onPlatform(request, found))));
        });
        routes.service(BASE, "Center.AddQuestion", (request, store) -> {
            Map<String, Object> question = request.recordFields();
            question.remove("id");
            question.put("user_id", request.requireUser());
            question.put("status", "1");
            Reply refused = check(question);
            return refused != null ? refused : Reply.ok("发布成功", Reply.map("id", store.add("Question", question).get("id")));
        });
        routes.service(BASE, "Center.EditQuestion", (request, store) -> {
            String id = Conventions.ownRecord(request, store, "Question");
            Map<String, Object> question = request.recordFields();
            question.remove("user_id");
            Reply refused = check(question);
            if (refused != null) {
                return refused;
            }
            store.update("Question", id, question);
            return Reply.ok("修改成功", Reply.map("id", id));
        });
        routes.service(BASE, "Center.GetQuestionInfo", (request, store) ->
                Reply.ok(info(request, store, store.find("Question", Conventions.ownRecord(request, store, "Question")))));
        routes.service(BASE, "Center.DelQuestion", Conventions.delete("Question"));
        routes.service(BASE, "Center.UpdateQuestionStatus", Conventions.status("Question"));
        routes.service("Center.AddReportInfo", (request, store) -> {
            String userId = request.requireUser();
            if (request.field("reason").trim().isEmpty()) {
                return Reply.refuse("请填写举报内容");
            }
            if (request.field("aid").isEmpty() || request.field("type").isEmpty()) {
                return Reply.refuse("缺少参数");
            }
            Map<String, Object> report = request.recordFields();
            report.put("user_id", userId);
            store.add("Report", report);
            return Reply.ok("举报成功", null);
        });
    }

    /** OperUtil.GetRecommendList of type 5 (ContentArea hands it here): published questions. */
    static Reply recommend(Request request, Store store) {
        return LearnMarks.recommend(rows(request, store, published(store)));
    }

    private static List<Map<String, Object>> published(Store store) {
        return store.where("Question", "status", "1");
    }

    private static List<Map<String, Object>> onPlatform(Request request, List<Map<String, Object>> questions) {
        String platform = request.field("platform");
        if (platform.isEmpty() || "0".equals(platform)) {
            return questions;
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> question : questions) {
            if (platform.equals(Store.text(question.get("platform")))) {
                found.add(question);
            }
        }
        return found;
    }

    private static boolean answered(Store store, String userId, String questionId) {
        for (Map<String, Object> reply : store.where("QuestionReply", "quest_id", questionId)) {
            if (userId.equals(Store.text(reply.get("user_id")))) {
                return true;
            }
        }
        return false;
    }

    private static List<Map<String, Object>> mine(List<Map<String, Object>> questions, String uid) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> question : questions) {
            if (uid.equals(Store.text(question.get("user_id")))) {
                found.add(question);
            }
        }
        return found;
    }

    /** Questions as the lists show them: author, counters, the caller's collect mark, names. */
    private static List<Map<String, Object>> rows(Request request, Store store, List<Map<String, Object>> questions) {
        String userId = LearnMarks.caller(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> question : questions) {
            String id = Store.text(question.get("id"));
            Map<String, Object> row = new LinkedHashMap<>(question);
            LearnMarks.author(store, row, Store.text(question.get("user_id")), false);
            row.put("content", question.get("title_desc"));
            row.put("file_url", LearnMarks.urls(question.get("file_url")));
            row.put("browse_num", String.valueOf(LearnMarks.number(question.get("browse_num"))));
            row.put("like_num", String.valueOf(LearnMarks.count(store, "Liked", id, TYPE)));
            row.put("collect_num", String.valueOf(LearnMarks.count(store, "Collect", id, TYPE)));
            row.put("comment_num", String.valueOf(store.count("QuestionReply", "quest_id", id)));
            row.put("is_collect", LearnMarks.has(store, "Collect", userId, id, TYPE) ? 1 : 0);
            row.put("platform_name", name(store, "QuestionPlatform", question.get("platform")));
            rows.add(row);
        }
        return rows;
    }

    private static Map<String, Object> info(Request request, Store store, Map<String, Object> question) {
        String userId = LearnMarks.caller(request);
        String authorId = Store.text(question.get("user_id"));
        Map<String, Object> info = rows(request, store, List.of(question)).get(0);
        info.put("uid", authorId);
        info.put("reply_count", info.get("comment_num"));
        info.put("is_focus", LearnMarks.follows(store, userId, authorId) ? 1 : 0);
        info.put("place_name", name(store, "QuestionPlace", question.get("place")));
        info.put("ds_list", MineArea.ranking(store, Store.text(question.get("id")), TYPE));
        info.put("ssds_list", ContentArea.rewards(store, question, TYPE));
        return info;
    }

    private static Reply check(Map<String, Object> question) {
        for (String[] field : new String[][]{{"platform", "请选择平台"}, {"place", "请选择栏目"}, {"title", "请输入问题标题"}}) {
            if (Store.text(question.get(field[0])).trim().isEmpty()) {
                return Reply.refuse(field[1]);
            }
        }
        return null;
    }

    private static String name(Store store, String collection, Object id) {
        Map<String, Object> record = store.find(collection, Store.text(id));
        return record == null ? "" : Store.text(record.get("name"));
    }
}
