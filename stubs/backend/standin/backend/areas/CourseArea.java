// Stand-in backend (tests and the start command only): the required courses (base /api/Public/bxk/).
// Departments are the "CourseDept" records {name}; ads the "CourseAd" records. Sections are
// "CourseSection" records {sec_name, sec_type, dept_id, pid}: sec_type "3" is a folder of further
// sections (pid = its id, "0" at the top), any other a section of classes. Classes are "CourseJob"
// records {sec_id, title, content, type (0 video and slides, 1 slides only, 2 video only), video,
// ppt (slide urls, comma-separated), user_id}. Comments are "CourseJobComment" records {job_id,
// sec_id, pid ("0" or the comment they answer), content, type, file_url, isanony, user_id}.
//   Home.GetParametersList   info {decp: departments}
//   Home.GetFolderList       the top sections (of dept_id when sent); Home.GetTodayFileList those
//                            added today; Home.GetSearchFileList those whose name holds keyword;
//                            File.GetFileList the sections in the folder sec_id -> {sec_id, sec_name, sec_type}
//   File.GetJobList          the classes of section sec_id -> {job_id, sec_id, title, content, type}
//   Job.GetJobInfo           class job_id with its counts and the caller's marks; url = its slides
//                            (type 1) or its video (type 2)
//   Job.JobLiked             the caller's like (type 8) on class id, or taking it back
//   JobComment.*             the comments of class id (newest, type 1 most liked, 2 most answered),
//                            the answers to comment pid, adding one, liking one (comment_id)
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

public final class CourseArea implements Area {

    private static final String BASE = "/api/Public/bxk/";
    /** Collect and like type of a class. */
    private static final String TYPE = "8";

    @Override
    public void register(Routes routes) {
        routes.service(BASE, "Home.GetAd", Conventions.list("CourseAd", false));
        routes.service(BASE, "Home.GetParametersList", (request, store) ->
                Reply.ok(Reply.map("decp", store.list("CourseDept"))));
        routes.service(BASE, "Home.GetFolderList", (request, store) -> {
            String dept = request.field("dept_id");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> section : store.list("CourseSection")) {
                if (isTop(section) && (dept.isEmpty() || dept.equals(Store.text(section.get("dept_id"))))) {
                    found.add(section);
                }
            }
            return sections(request, found);
        });
        routes.service(BASE, "Home.GetTodayFileList", (request, store) -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> section : store.list("CourseSection")) {
                if (LearnMarks.today(section)) {
                    found.add(section);
                }
            }
            return sections(request, found);
        });
        routes.service(BASE, "Home.GetSearchFileList", (request, store) -> {
            String keyword = request.field("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> section : store.list("CourseSection")) {
                if (Store.text(section.get("sec_name")).contains(keyword)) {
                    found.add(section);
                }
            }
            return sections(request, found);
        });
        routes.service(BASE, "File.GetFileList", (request, store) ->
                sections(request, store.where("CourseSection", "pid", request.field("sec_id"))));
        routes.service(BASE, "File.GetJobList", (request, store) -> {
            List<Map<String, Object>> classes = new ArrayList<>();
            for (Map<String, Object> job : Conventions.page(request, store.where("CourseJob", "sec_id", request.field("sec_id")))) {
                classes.add(Reply.map("job_id", job.get("id"), "sec_id", job.get("sec_id"), "title", job.get("title"),
                        "content", job.get("content"), "type", LearnMarks.number(job.get("type"))));
            }
            return Reply.ok(classes);
        });
        routes.service(BASE, "Job.GetJobInfo", (request, store) -> {
            Map<String, Object> job = store.find("CourseJob", request.field("job_id"));
            if (job == null) {
                return Reply.refuse("课程不存在");
            }
            String userId = LearnMarks.caller(request);
            String jobId = Store.text(job.get("id"));
            String authorId = Store.text(job.get("user_id"));
            Map<String, Object> info = new LinkedHashMap<>(job);
            info.put("uid", authorId);
            info.put("url", "1".equals(request.field("type"))
                    ? LearnMarks.urls(job.get("ppt")) : LearnMarks.urls(job.get("video")));
            info.put("collect_num", String.valueOf(LearnMarks.count(store, "Collect", jobId, TYPE)));
            info.put("liked_num", String.valueOf(LearnMarks.count(store, "Liked", jobId, TYPE)));
            info.put("comment_num", String.valueOf(comments(store, jobId, "0").size()));
            info.put("is_collect", LearnMarks.has(store, "Collect", userId, jobId, TYPE) ? 1 : 0);
            info.put("is_focus", LearnMarks.follows(store, userId, authorId) ? 1 : 0);
            info.put("ds_list", MineArea.ranking(store, jobId, TYPE));
            info.put("ssds_list", ContentArea.rewards(store, job, TYPE));
            return Reply.ok(info);
        });
        routes.service(BASE, "Job.JobLiked", (request, store) ->
                LearnMarks.toggle(store, "Liked", request.requireUser(), request.field("id"), TYPE, "点赞成功", "取消点赞成功"));
        routes.service(BASE, "JobComment.GetJobCommentList", (request, store) ->
                Reply.ok(commentPage(request, store, comments(store, request.field("id"), "0"), request.field("type"))));
        routes.service(BASE, "JobComment.GetJobCommentReplyList", (request, store) ->
                Reply.ok(commentPage(request, store, comments(store, request.field("id"), request.field("pid")), "")));
        routes.service(BASE, "JobComment.AddJobComment", (request, store) -> {
            String userId = request.requireUser();
            if (store.find("CourseJob", request.field("job_id")) == null) {
                return Reply.refuse("课程不存在");
            }
            if (request.field("content").trim().isEmpty() && request.field("file_url").isEmpty()) {
                return Reply.refuse("请输入评论内容");
            }
            Map<String, Object> comment = request.recordFields();
            comment.put("user_id", userId);
            comment.put("pid", request.field("pid").isEmpty() ? "0" : request.field("pid"));
            store.add("CourseJobComment", comment);
            return Reply.ok("评论成功", null);
        });
        routes.service(BASE, "JobComment.JobCommentLiked", (request, store) ->
                LearnMarks.toggle(store, "CommentLiked", request.requireUser(), request.field("comment_id"), TYPE, "点赞成功", "取消点赞成功"));
    }

    private static boolean isTop(Map<String, Object> section) {
        String pid = Store.text(section.get("pid"));
        return pid.isEmpty() || "0".equals(pid);
    }

    private static Reply sections(Request request, List<Map<String, Object>> found) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> section : Conventions.page(request, found)) {
            rows.add(Reply.map("sec_id", section.get("id"), "sec_name", section.get("sec_name"), "sec_type", section.get("sec_type")));
        }
        return Reply.ok(rows);
    }

    private static List<Map<String, Object>> comments(Store store, String jobId, String pid) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : store.where("CourseJobComment", "job_id", jobId)) {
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
            row.put("time", comment.get("add_time"));
            row.put("liked_num", String.valueOf(LearnMarks.count(store, "CommentLiked", id, TYPE)));
            row.put("comment_num", String.valueOf(comments(store, Store.text(comment.get("job_id")), id).size()));
            row.put("is_liked", LearnMarks.has(store, "CommentLiked", userId, id, TYPE) ? 1 : 0);
            row.put("file_url", LearnMarks.urls(comment.get("file_url")));
            rows.add(row);
        }
        if ("1".equals(order)) {
            LearnMarks.byCounter(rows, "liked_num");
        } else if ("2".equals(order)) {
            LearnMarks.byCounter(rows, "comment_num");
        }
        return Conventions.page(request, rows);
    }
}
