// Stand-in backend (tests and the start command only): news (base /api/Public/news/, records
// "News"), realstuff (base /api/Public/gh/, records "Gh") and cases (/api/Public/api/, records
// "ResumeWorks"): feeds by category, search, the author's and the user's own lists, details (a
// view counts in browse_num), likes ("Liked": user_id, aid, type), collections ("Collect": user_id,
// aid, type; type 1 case, 2 realstuff, 4 news), comments with replies and comment likes
// ("CommentLiked"), author pages, publishing, recommendations. Categories are the records of
// "NewsType", "GhType"; ads those of "NewsAd", "GhAd", "ResumeWorksAd". A post is shown to others
// while its status is "1"; a new news article or realstuff post is published at once. A case's
// detail names its author's first résumé ("Resume") as rid.
package standin.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.backend.Area;
import standin.backend.Conventions;
import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Routes;
import standin.backend.Store;

public final class ContentArea implements Area {

    static final String NEWS_BASE = "/api/Public/news/";
    static final String GH_BASE = "/api/Public/gh/";

    /** One kind of post: its records, its collect/like type and the names its replies use. */
    static final class Kind {
        final String collection;
        final String type;
        final String comments;
        /** The comment field that holds the post id. */
        final String postField;

        Kind(String collection, String type, String comments, String postField) {
            this.collection = collection;
            this.type = type;
            this.comments = comments;
            this.postField = postField;
        }
    }

    static final Kind CASE = new Kind("ResumeWorks", "1", "ResumeWorksComment", "aid");
    static final Kind GH = new Kind("Gh", "2", "GhComment", "aid");
    static final Kind NEWS = new Kind("News", "4", "NewsComment", "news_id");

    @Override
    public void register(Routes routes) {
        registerArticles(routes, NEWS_BASE, NEWS, "News", "NewsAd");
        registerArticles(routes, GH_BASE, GH, "Gh", "GhAd");
        registerCases(routes);
        routes.service("OperUtil.AddCancelCollect", (request, store) -> {
            String userId = request.requireUser();
            if (request.field("aid").isEmpty() || request.field("type").isEmpty()) {
                return Reply.refuse("缺少参数");
            }
            return toggle(store, "Collect", userId, request.field("aid"), request.field("type"), "收藏成功", "取消收藏成功");
        });
        routes.service("OperUtil.GetRecommendList", (request, store) -> {
            Kind kind = "1".equals(request.field("type")) ? CASE : "2".equals(request.field("type")) ? GH
                    : "4".equals(request.field("type")) ? NEWS : null;
            if (kind == null) {
                return "5".equals(request.field("type")) ? QuestionArea.recommend(request, store)
                        : "3".equals(request.field("type")) ? SchoolArea.recommend(request, store) : Reply.refuse("暂无推荐数据");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> post : published(store, kind)) {
                found.add(kind == CASE ? caseItem(store, request, post) : article(store, request, kind, post));
            }
            // The most liked first; ten at most.
            found.sort(Comparator.comparingInt((Map<String, Object> post) ->
                    -Integer.parseInt(Store.text(post.get(kind == CASE ? "liked_num" : "like_num")))));
            return found.isEmpty() ? Reply.refuse("暂无推荐数据") : Reply.ok(found.subList(0, Math.min(10, found.size())));
        });
    }

    /** News and realstuff: the same services on their own base, over their own records. */
    private void registerArticles(Routes routes, String base, Kind kind, String noun, String ads) {
        routes.service(base, "Home.GetAd", (request, store) -> {
            List<Map<String, Object>> list = store.list(ads);
            return list.isEmpty() ? Reply.refuse("暂无广告图") : Reply.ok(list);
        });
        routes.service(base, "Home.GetParametersList", (request, store) -> {
            List<Map<String, Object>> own = store.list(kind == NEWS ? "NewsType" : "GhType");
            if (own.isEmpty()) {
                return Reply.refuse("暂无分类");
            }
            return Reply.ok(Reply.map("newstype", store.list("NewsType"), "ghtype", store.list("GhType")));
        });
        routes.service(base, "Home.Get" + noun + "List", (request, store) ->
                articles(request, store, kind, Conventions.filter(request, published(store, kind))));
        routes.service(base, "Home.GetSearch" + noun + "List", (request, store) ->
                articles(request, store, kind, Conventions.filter(request, published(store, kind))));
        routes.service(base, "Home.GetMyCollect" + noun + "List", (request, store) -> {
            String userId = request.requireUser();
            List<Map<String, Object>> collected = new ArrayList<>();
            for (Map<String, Object> post : published(store, kind)) {
                if (has(store, "Collect", userId, post, kind.type)) {
                    collected.add(post);
                }
            }
            return articles(request, store, kind, collected);
        });
        routes.service(base, "Center.GetMy" + noun + "List", (request, store) -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> post : store.where(kind.collection, "user_id", request.requireUser())) {
                // The filter menus send "0" for "any".
                if (option(request, post, "tow") && option(request, post, "bgat")) {
                    mine.add(post);
                }
            }
            return articles(request, store, kind, mine);
        });
        routes.service(base, "Center.Add" + noun, (request, store) -> {
            String userId = request.requireUser();
            if (request.field("title").isEmpty() || request.field("desc").isEmpty()) {
                return Reply.refuse("请填写标题和内容");
            }
            Map<String, Object> record = request.recordFields();
            record.remove("id");
            record.put("user_id", userId);
            record.put("status", "1");
            record.put("browse_num", "0");
            return Reply.ok("发布成功", Reply.map("id", store.add(kind.collection, record).get("id")));
        });
        routes.service(base, noun + ".Get" + noun + "Info", (request, store) -> {
            // Any status: the screen closes on one that is not published.
            Map<String, Object> post = store.find(kind.collection, request.field("id"));
            if (post != null) {
                MineArea.browsed(request, store, kind.type, request.field("id"));
            }
            return post == null ? Reply.refuse("该内容已下架或删除") : Reply.ok(detail(store, request, kind, post));
        });
        routes.service(base, noun + "." + noun + "Liked", (request, store) -> {
            String userId = request.requireUser();
            return visible(request, store, kind, request.field("id")) == null ? Reply.refuse("该内容已下架或删除")
                    : toggle(store, "Liked", userId, request.field("id"), kind.type, "点赞成功", "取消点赞成功");
        });
        if (kind == NEWS) {
            routes.service(base, "News.NewsCollect", (request, store) ->
                    toggle(store, "Collect", request.requireUser(), request.field("id"), kind.type, "收藏成功", "取消收藏成功"));
        }
        routes.service(base, noun + "Comment.Get" + noun + "CommentList", (request, store) ->
                Reply.ok(Conventions.page(request, comments(store, request, kind, request.field("id"), "0"))));
        routes.service(base, noun + "Comment.Get" + noun + "CommentReplyList", (request, store) ->
                Reply.ok(Conventions.page(request, comments(store, request, kind, request.field("id"), request.field("pid")))));
        routes.service(base, noun + "Comment.Add" + noun + "Comment", (request, store) -> {
            String userId = request.requireUser();
            String postId = request.firstField(kind.postField, "id");
            if (request.field("content").trim().isEmpty()) {
                return Reply.refuse("请输入评论内容");
            }
            if (visible(request, store, kind, postId) == null) {
                return Reply.refuse("该内容已下架或删除");
            }
            store.add(kind.comments, Reply.map(kind.postField, postId, "pid", request.field("pid").isEmpty() ? "0" : request.field("pid"),
                    "user_id", userId, "content", request.field("content"), "isanony", request.field("isanony")));
            return Reply.ok("评论成功", null);
        });
        routes.service(base, noun + "Comment." + noun + "CommentLiked", (request, store) ->
                toggle(store, "CommentLiked", request.requireUser(), request.field("comment_id"), kind.type, "点赞成功", "取消点赞成功"));
        routes.service(base, "Personal" + noun + ".GetPersonal" + noun + "Info", (request, store) -> {
            Map<String, Object> author = store.user(request.field("uid"));
            if (author == null) {
                return Reply.refuse("用户不存在");
            }
            String uid = request.field("uid");
            return Reply.ok(Reply.map("name", Store.text(author.get("nickname")), "head_pic", Store.text(author.get("head_pic")),
                    "rid", PersonPage.resumeId(store, uid), "is_focus", follows(store, request, uid) ? 1 : 0,
                    "fans_count", String.valueOf(store.count("Fans", "ruid", uid)),
                    "focus_count", String.valueOf(store.count("Fans", "user_id", uid)),
                    "collect_count", String.valueOf(store.count("Collect", "user_id", uid)),
                    "news_count", String.valueOf(countPublished(store, NEWS, uid)),
                    "gh_count", String.valueOf(countPublished(store, GH, uid))));
        });
        routes.service(base, "Personal" + noun + ".GetPersonal" + noun + "List", (request, store) -> {
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> post : published(store, kind)) {
                if (request.field("uid").equals(Store.text(post.get("user_id")))) {
                    own.add(post);
                }
            }
            return articles(request, store, kind, own);
        });
    }

    private void registerCases(Routes routes) {
        routes.service("ResumeWorks.GetAd", (request, store) -> Reply.ok(store.list("ResumeWorksAd")));
        routes.service("ResumeWorks.GetResumeWorksList", (request, store) -> {
            List<Map<String, Object>> posts = new ArrayList<>();
            String userId = userId(request);
            for (Map<String, Object> post : published(store, CASE)) {
                String typeid = request.field("typeid");
                boolean platform = typeid.isEmpty() || !post.containsKey("typeid") || typeid.equals(Store.text(post.get("typeid")));
                // Order 4 ("关注") is the cases of the authors the user follows.
                boolean followed = !"4".equals(request.field("type"))
                        || !userId.isEmpty() && follows(store, userId, Store.text(post.get("user_id")));
                if (platform && followed) {
                    posts.add(caseItem(store, request, post));
                }
            }
            if ("2".equals(request.field("type"))) {
                // Order 2 ("热门"): the most liked last, so that page() (newest first) puts them first.
                posts.sort(Comparator.comparingInt((Map<String, Object> post) -> Integer.parseInt(Store.text(post.get("liked_num")))));
            }
            return Reply.ok(Conventions.page(request, posts));
        });
        routes.service("Resume.GetAllResumeWorksList", (request, store) -> {
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> post : Conventions.filter(request, published(store, CASE))) {
                posts.add(caseItem(store, request, post));
            }
            return Reply.ok(Conventions.page(request, posts));
        });
        routes.service("Resume.GetResumeWorksInfo", (request, store) -> {
            Map<String, Object> post = store.find(CASE.collection, request.field("id"));
            if (post != null) {
                MineArea.browsed(request, store, CASE.type, request.field("id"));
            }
            return post == null ? Reply.refuse("该案例已下架或删除") : Reply.ok(caseDetail(store, request, post));
        });
        routes.service("ResumeWorks.ResumeWorksLiked", (request, store) ->
                toggle(store, "Liked", request.requireUser(), request.field("aid"), CASE.type, "点赞成功", "取消点赞成功"));
        routes.service("ResumeWorks.ResumeWorksCollect", (request, store) ->
                toggle(store, "Collect", request.requireUser(), request.field("aid"), CASE.type, "收藏成功", "取消收藏成功"));
        routes.service("ResumeWorks.ResumeWorksCommentList", (request, store) ->
                Reply.ok(Conventions.page(request, caseComments(store, request, request.field("aid"), "0"))));
        routes.service("ResumeWorks.CommentResumeWorks", (request, store) -> addCaseComment(request, store, "0"));
        routes.service("ResumeWorks.CommentResumeWorksComment", (request, store) ->
                addCaseComment(request, store, request.field("parent_id")));
        routes.service("ResumeWorks.ResumeWorksCommentListInfo", (request, store) -> {
            Map<String, Object> comment = store.find(CASE.comments, request.field("id"));
            if (comment == null) {
                return Reply.refuse("评论不存在");
            }
            Map<String, Object> info = caseComment(store, request, comment);
            info.put("is_focus", follows(store, request, Store.text(comment.get("user_id"))) ? 1 : 0);
            info.put("comment_list", Conventions.page(request, caseComments(store, request, request.field("aid"), request.field("id"))));
            return Reply.ok(info);
        });
        routes.service("ResumeWorks.ResumeWorksCommentLiked", (request, store) ->
                toggle(store, "CommentLiked", request.requireUser(), request.field("id"), CASE.type, "点赞成功", "取消点赞成功"));
        routes.service("ResumeWorks.GetPersonCaseInfo", (request, store) -> {
            String uid = request.field("uid");
            Map<String, Object> author = store.user(uid);
            if (author == null) {
                return Reply.refuse("用户不存在");
            }
            int liked = 0;
            for (Map<String, Object> post : store.where(CASE.collection, "user_id", uid)) {
                liked += count(store, "Liked", post, CASE.type);
            }
            return Reply.ok(Reply.map("uid", uid, "rid", PersonPage.resumeId(store, uid), "prefixes", Store.text(author.get("nickname")),
                    "head_pic", Store.text(author.get("head_pic")), "remark", Store.text(author.get("remark")),
                    "case_count", String.valueOf(countPublished(store, CASE, uid)), "liked_count", String.valueOf(liked),
                    "fans_count", String.valueOf(store.count("Fans", "ruid", uid)),
                    "focus_count", String.valueOf(store.count("Fans", "user_id", uid)),
                    "is_focus", follows(store, request, uid) ? 1 : 0));
        });
        // The user's own cases: the add and edit forms keep the status they send.
        routes.service("ResumeWorks.GetMyResumeWorksList", (request, store) -> {
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> post : Conventions.filter(request, store.where(CASE.collection, "user_id", request.requireUser()))) {
                posts.add(caseItem(store, request, post));
            }
            return Reply.ok(Conventions.page(request, posts));
        });
        routes.service("ResumeWorks.AddResumeWorksInfo", (request, store) -> {
            String userId = request.requireUser();
            if (request.field("title").isEmpty()) {
                return Reply.refuse("请填写案例标题");
            }
            Map<String, Object> record = request.recordFields();
            record.remove("id");
            record.put("user_id", userId);
            record.put("browse_num", "0");
            return Reply.ok("提交成功", Reply.map("id", store.add(CASE.collection, record).get("id")));
        });
        routes.service("ResumeWorks.GetResumeWorksInfo", (request, store) -> {
            String id = Conventions.ownRecord(request, store, CASE.collection);
            return Reply.ok(caseDetail(store, request, store.find(CASE.collection, id)));
        });
    }

    // ---- articles (news and realstuff) ----

    private static Reply articles(Request request, Store store, Kind kind, List<Map<String, Object>> posts) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> post : posts) {
            items.add(article(store, request, kind, post));
        }
        return Reply.ok(Conventions.page(request, items));
    }

    /** A list item: the post with its author, counts and the caller's collect state. */
    private static Map<String, Object> article(Store store, Request request, Kind kind, Map<String, Object> post) {
        Map<String, Object> item = new java.util.LinkedHashMap<>(post);
        Map<String, Object> author = store.user(Store.text(post.get("user_id")));
        item.put("uid", Store.text(post.get("user_id")));
        item.put("name", author == null ? "" : Store.text(author.get("nickname")));
        item.put("head_pic", author == null ? "" : Store.text(author.get("head_pic")));
        item.put("addtime", Store.text(post.get("add_time")));
        item.put("browse_num", number(post.get("browse_num")));
        item.put("like_num", String.valueOf(count(store, "Liked", post, kind.type)));
        item.put("collect_num", String.valueOf(count(store, "Collect", post, kind.type)));
        item.put("comment_num", String.valueOf(store.where(kind.comments, kind.postField, Store.text(post.get("id"))).size()));
        item.put("is_collect", has(store, "Collect", userId(request), post, kind.type) ? 1 : 0);
        item.put("news_images", pictures(post.get("news_images")));
        return item;
    }

    private static Map<String, Object> detail(Store store, Request request, Kind kind, Map<String, Object> post) {
        String id = Store.text(post.get("id"));
        // Reading counts as a view.
        store.update(kind.collection, id, Reply.map("browse_num", String.valueOf(Integer.parseInt(number(post.get("browse_num"))) + 1)));
        Map<String, Object> info = article(store, request, kind, store.find(kind.collection, id));
        info.put("is_liked", has(store, "Liked", userId(request), post, kind.type) ? 1 : 0);
        info.put("is_focus", follows(store, request, Store.text(post.get("user_id"))) ? 1 : 0);
        info.put("pc_url", "http://www.service.example/" + kind.collection.toLowerCase() + "/" + id);
        info.put("mini_app_url", "pages/" + kind.collection.toLowerCase() + "?id=" + id);
        // The tips: the givers by their total (ds_list, the ranking) and the newest (ssds_list, real time).
        info.put("ds_list", MineArea.ranking(store, id, kind.type));
        info.put("ssds_list", rewards(store, post, kind.type));
        return info;
    }

    /** The comments (pid "0") or a comment's replies of one post, with author and counts. */
    private static List<Map<String, Object>> comments(Store store, Request request, Kind kind, String postId, String pid) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : store.where(kind.comments, kind.postField, postId)) {
            if (!pid.equals(Store.text(comment.get("pid")))) {
                continue;
            }
            Map<String, Object> item = new java.util.LinkedHashMap<>(comment);
            String commentId = Store.text(comment.get("id"));
            Map<String, Object> author = "1".equals(Store.text(comment.get("isanony"))) ? null
                    : store.user(Store.text(comment.get("user_id")));
            item.put("aid", postId);
            item.put("uid", Store.text(comment.get("user_id")));
            item.put("name", author == null ? "" : Store.text(author.get("nickname")));
            item.put("head_pic", author == null ? "" : Store.text(author.get("head_pic")));
            item.put("time", Store.text(comment.get("add_time")));
            item.put("like_num", String.valueOf(store.where("CommentLiked", "aid", commentId).size()));
            item.put("comment_num", String.valueOf(store.where(kind.comments, "pid", commentId).size()));
            item.put("is_liked", has(store, "CommentLiked", userId(request), comment, kind.type) ? 1 : 0);
            found.add(item);
        }
        return found;
    }

    // ---- cases ----

    private static Map<String, Object> caseItem(Store store, Request request, Map<String, Object> post) {
        Map<String, Object> item = new java.util.LinkedHashMap<>(post);
        Map<String, Object> author = store.user(Store.text(post.get("user_id")));
        item.put("uid", Store.text(post.get("user_id")));
        item.put("prefixes", author == null ? "" : Store.text(author.get("nickname")));
        item.put("head_pic", author == null ? "" : Store.text(author.get("head_pic")));
        item.put("browse_num", number(post.get("browse_num")));
        item.put("liked_num", String.valueOf(count(store, "Liked", post, CASE.type)));
        item.put("collect_num", String.valueOf(count(store, "Collect", post, CASE.type)));
        item.put("comment_num", String.valueOf(store.where(CASE.comments, "aid", Store.text(post.get("id"))).size()));
        item.put("is_collect", has(store, "Collect", userId(request), post, CASE.type) ? 1 : 0);
        item.put("is_liked", has(store, "Liked", userId(request), post, CASE.type) ? 1 : 0);
        item.remove("content");
        return item;
    }

    private static Map<String, Object> caseDetail(Store store, Request request, Map<String, Object> post) {
        String id = Store.text(post.get("id"));
        store.update(CASE.collection, id, Reply.map("browse_num", String.valueOf(Integer.parseInt(number(post.get("browse_num"))) + 1)));
        Map<String, Object> info = caseItem(store, request, store.find(CASE.collection, id));
        info.put("content", pictures(post.get("content")));
        info.put("is_focus", follows(store, request, Store.text(post.get("user_id"))) ? 1 : 0);
        info.put("rid", PersonPage.resumeId(store, Store.text(post.get("user_id"))));
        info.put("pc_url", "http://www.service.example/case/" + id);
        info.put("mini_app_url", "pages/case?id=" + id);
        // The tips: the givers by their total (ds_list, the ranking) and the newest (ssds_list, real time).
        info.put("ds_list", MineArea.ranking(store, id, CASE.type));
        info.put("ssds_list", rewards(store, post, CASE.type));
        return info;
    }

    private static List<Map<String, Object>> caseComments(Store store, Request request, String caseId, String parentId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : store.where(CASE.comments, "aid", caseId)) {
            if (parentId.equals(Store.text(comment.get("parent_id")))) {
                found.add(caseComment(store, request, comment));
            }
        }
        return found;
    }

    private static Map<String, Object> caseComment(Store store, Request request, Map<String, Object> comment) {
        Map<String, Object> item = new java.util.LinkedHashMap<>(comment);
        String commentId = Store.text(comment.get("id"));
        Map<String, Object> author = "1".equals(Store.text(comment.get("isanony"))) ? null
                : store.user(Store.text(comment.get("user_id")));
        item.put("uid", Store.text(comment.get("user_id")));
        item.put("prefixes", author == null ? "" : Store.text(author.get("nickname")));
        item.put("head_pic", author == null ? "" : Store.text(author.get("head_pic")));
        item.put("comment_content", Store.text(comment.get("content")));
        item.put("time", Store.text(comment.get("add_time")));
        item.put("liked_num", String.valueOf(store.where("CommentLiked", "aid", commentId).size()));
        item.put("comment_num", String.valueOf(store.where(CASE.comments, "parent_id", commentId).size()));
        item.put("is_liked", has(store, "CommentLiked", userId(request), comment, CASE.type) ? 1 : 0);
        return item;
    }

    private static Reply addCaseComment(Request request, Store store, String parentId) {
        String userId = request.requireUser();
        if (request.field("content").trim().isEmpty()) {
            return Reply.refuse("请输入评论内容");
        }
        if (visible(request, store, CASE, request.field("aid")) == null) {
            return Reply.refuse("该案例已下架或删除");
        }
        store.add(CASE.comments, Reply.map("aid", request.field("aid"), "parent_id", parentId.isEmpty() ? "0" : parentId,
                "user_id", userId, "content", request.field("content"), "level", request.field("level"),
                // A case comment's "type" is its anonymous flag.
                "isanony", request.field("type")));
        return Reply.ok("评论成功", null);
    }

    // ---- shared ----

    private static List<Map<String, Object>> published(Store store, Kind kind) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> post : store.list(kind.collection)) {
            if ("1".equals(Store.text(post.get("status")))) {
                found.add(post);
            }
        }
        return found;
    }

    private static int countPublished(Store store, Kind kind, String userId) {
        int count = 0;
        for (Map<String, Object> post : published(store, kind)) {
            count += userId.equals(Store.text(post.get("user_id"))) ? 1 : 0;
        }
        return count;
    }

    /** A published post, or one of the caller's own whatever its status; else null. */
    private static Map<String, Object> visible(Request request, Store store, Kind kind, String id) {
        Map<String, Object> post = store.find(kind.collection, id);
        if (post == null) {
            return null;
        }
        boolean own = !userId(request).isEmpty() && userId(request).equals(Store.text(post.get("user_id")));
        return own || "1".equals(Store.text(post.get("status"))) ? post : null;
    }

    /** Adds the user's mark (a like, a collection) on the item, or takes it back. */
    private static Reply toggle(Store store, String collection, String userId, String aid, String type, String done, String undone) {
        if (aid.isEmpty()) {
            return Reply.refuse("缺少参数");
        }
        for (Map<String, Object> mark : store.where(collection, "user_id", userId)) {
            if (aid.equals(Store.text(mark.get("aid"))) && type.equals(Store.text(mark.get("type")))) {
                store.remove(collection, Store.text(mark.get("id")));
                return Reply.ok(undone, null);
            }
        }
        store.add(collection, Reply.map("user_id", userId, "aid", aid, "type", type));
        return Reply.ok(done, null);
    }

    private static boolean has(Store store, String collection, String userId, Map<String, Object> item, String type) {
        if (userId.isEmpty()) {
            return false;
        }
        for (Map<String, Object> mark : store.where(collection, "user_id", userId)) {
            if (Store.text(item.get("id")).equals(Store.text(mark.get("aid"))) && type.equals(Store.text(mark.get("type")))) {
                return true;
            }
        }
        return false;
    }

    private static int count(Store store, String collection, Map<String, Object> item, String type) {
        int count = 0;
        for (Map<String, Object> mark : store.where(collection, "aid", Store.text(item.get("id")))) {
            count += type.equals(Store.text(mark.get("type"))) ? 1 : 0;
        }
        return count;
    }

    private static boolean follows(Store store, Request request, String authorId) {
        return follows(store, userId(request), authorId);
    }

    private static boolean follows(Store store, String userId, String authorId) {
        if (userId.isEmpty()) {
            return false;
        }
        for (Map<String, Object> fan : store.where("Fans", "user_id", userId)) {
            if (authorId.equals(Store.text(fan.get("ruid")))) {
                return true;
            }
        }
        return false;
    }

    /** The rewards ("Reward": aid, type, user_id, price) of a post, newest first, with the giver. */
    static List<Map<String, Object>> rewards(Store store, Map<String, Object> post, String type) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> reward : store.where("Reward", "aid", Store.text(post.get("id")))) {
            if (type.equals(Store.text(reward.get("type")))) {
                Map<String, Object> giver = store.user(Store.text(reward.get("user_id")));
                found.add(0, Reply.map("uid", Store.text(reward.get("user_id")), "price", Store.text(reward.get("price")),
                        "time", Store.text(reward.get("add_time")),
                        "prefixes", giver == null ? "" : Store.text(giver.get("nickname")),
                        "head_pic", giver == null ? "" : Store.text(giver.get("head_pic"))));
            }
        }
        return found;
    }

    /** Picture URLs as a list: a stored list, a JSON array or object of arrays, or one URL. */
    private static List<String> pictures(Object value) {
        List<String> urls = new ArrayList<>();
        if (value instanceof List) {
            for (Object url : (List<?>) value) {
                urls.add(Store.text(url));
            }
            return urls;
        }
        String text = Store.text(value).trim();
        if (text.isEmpty()) {
            return urls;
        }
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonArray() || json.isJsonObject()) {
                collect(json, urls);
                return urls;
            }
        } catch (RuntimeException notJson) {
            // a plain URL
        }
        urls.add(text);
        return urls;
    }

    private static void collect(JsonElement json, List<String> urls) {
        if (json.isJsonArray()) {
            for (JsonElement element : (JsonArray) json) {
                collect(element, urls);
            }
        } else if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
                collect(entry.getValue(), urls);
            }
        } else if (json.isJsonPrimitive() && !json.getAsString().isEmpty()) {
            urls.add(json.getAsString());
        }
    }

    private static boolean option(Request request, Map<String, Object> post, String field) {
        String wanted = request.field(field);
        return wanted.isEmpty() || "0".equals(wanted) || wanted.equals(Store.text(post.get(field)));
    }

    private static String number(Object value) {
        String text = Store.text(value);
        return text.matches("\\d+") ? text : "0";
    }

    /** The caller's user id, "" for a guest (an unknown token counts as a guest here). */
    private static String userId(Request request) {
        Map<String, Object> user = request.user();
        return user == null ? "" : Store.text(user.get("id"));
    }
}
