// Stand-in backend (tests and the start command only): the OA and e-commerce tools, each on the
// host the app names. The office systems know the caller by "sign" (the login token), the exam
// system by "userid".
//   exam.api.example/testexam/  papers ("ExamPaper": title, admin, pic, s_time, e_time, type "2" with
//       study material img/video, pass, questions [{q_id, q_type, questions, scores, num, answer,
//       correct_answer, parsing_answer}]) and the caller's results ("ExamResult"):
//     Mytask.Mytask                 the papers with the caller's state, filtered by state and title
//     Mytask.Exam                   a paper's questions (type 2: its study material)
//     Mobile_Mytask.ExamMarking     marks the answers and keeps the result
//     Mobile_Mytask.Parsing         the result, question by question
//   api.example/pf/  courses to score ("ScoreTheme": title, author, share, begin, over), the score
//       sheet ("ScoreItem": page "01" + caption, tem, title, score, data [{op_id, op_name, op_type}])
//       and the scores given ("ScoreResult"):
//     Mobile_Home_Home.Index, Mobile_Home_Increase.Begin, Mobile_Home_Increase.Add, Mobile_Home_Home.Show
//   api.example/service/  the Q&A library ("QALibrary"), its platforms ("QAPlatform": name) and posts
//       ("QAPost": name, list [{id, name}] of categories):
//     Mobile_Home_Home.Filtrate, Mobile_Home_Home.Index (sort zx newest, zr most read: hits),
//     Mobile_Home_Increase.Add
//   office.example/fzc/ and office.api.example/fzc/  the potential customers ("Customer": wechat,
//       phone, city, source, remark, hz, img, user_id); a phone is registered once:
//     Mobile_Home_Home.Index (search_type 1 mine, 2 everybody's), Mobile_Home_Home.History,
//     Mobile_Home_Increase.Show, Mobile_Home_Increase.Operation (id "0" adds), Mobile_Home_Increase.Delete,
//     Comm_Comm.Status; GET fzc.example/api/v1/cooperation (the statuses of the caller's customers);
//     Comm_Comm.Discern, the business-card reader, is a service that can't be had: it refuses to read
//     the card, and the user fills in the form.
//   system.example/  the work standards ("Standard": bm_pid 0 for a department, else the entry above;
//       bm_name, bm_type 3 entries below / 4 a form, bm_info, bm_mark) and the forms' work items
//       ("StandardWork": form_id, category_name, title, content, img_url, video_url):
//     Office.Mobile_Home.Home_dept, Home_child, Home_show_2
//   calc.example and api.calc.example  the gross-profit calculator's sites ("GrossTemplate":
//       country_name, platform_com, import_tax, freight_unitprice, Ocean_unitprice):
//     Gross.GrossOper.GetGrossCountryList, GetGrossTemplateInfo, GetCalculate
package standin.backend.areas;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.backend.Area;
import standin.backend.Conventions;
import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Routes;
import standin.backend.Service;
import standin.backend.Store;

public final class OaArea implements Area {

    static final String EXAM = "exam.api.example/testexam/";
    static final String SCORE = "api.example/pf/";
    static final String QA = "api.example/service/";
    static final String FZC = "office.example/fzc/";
    static final String FZC2 = "office.api.example/fzc/";
    static final String STANDARD = "system.example/";

    /** The cooperation statuses of a potential customer, by id (hz). */
    static final List<String> STATUSES = Arrays.asList("未合作", "已合作", "洽谈中", "暂停中", "解雇中", "已完结");
    /** The list filter of Mytask.Mytask (1 to 6) as the papers' states. */
    private static final List<String> STATE_FILTER = Arrays.asList("", "0", "1", "2", "4", "5", "3");

    private static final Gson GSON = new Gson();

    @Override
    public void register(Routes routes) {
        exams(routes);
        scores(routes);
        qaLibrary(routes);
        customers(routes);
        standards(routes);
        grossProfit(routes);
    }

    // ---- exams ----

    private static void exams(Routes routes) {
        routes.service(EXAM, "Mytask.Mytask", (request, store) -> {
            String userId = examUser(request, store);
            String state = STATE_FILTER.get(Math.max(0, Math.min(6, request.intField("state", 0))));
            List<Map<String, Object>> tasks = new ArrayList<>();
            for (Map<String, Object> paper : store.list("ExamPaper")) {
                Map<String, Object> task = task(store, paper, userId);
                if ((state.isEmpty() || state.equals(task.get("states")))
                        && Store.text(paper.get("title")).contains(request.field("where"))) {
                    tasks.add(task);
                }
            }
            return Reply.ok(Reply.map("info", Conventions.page(request, tasks)));
        });
        routes.service(EXAM, "Mytask.Exam", (request, store) -> {
            String userId = examUser(request, store);
            Map<String, Object> paper = store.find("ExamPaper", request.field("tid"));
            if (paper == null) {
                return Reply.error(400, "试卷不存在");
            }
            if ("2".equals(request.field("type"))) {
                return Reply.ok(Reply.map("title", paper.get("title"), "img", Store.text(paper.get("img")),
                        "video", Store.text(paper.get("video")), "states", task(store, paper, userId).get("states")));
            }
            List<Map<String, Object>> qsn = new ArrayList<>();
            for (Map<String, Object> question : questions(paper)) {
                qsn.add(Reply.map("q_id", Store.text(question.get("q_id")), "q_type", Store.text(question.get("q_type")),
                        "questions", question.get("questions"), "scores", Store.text(question.get("scores")),
                        "num", Store.text(question.get("num")), "answer", question.get("answer")));
            }
            return data(Reply.map("code", 0, "msg", "", "title", paper.get("title"), "qsn", qsn));
        });
        routes.service(EXAM, "Mobile_Mytask.ExamMarking", (request, store) -> {
            String userId = examUser(request, store);
            Map<String, Object> paper = store.find("ExamPaper", request.field("tid"));
            if (paper == null) {
                return Reply.refuse("试卷不存在");
            }
            Map<String, String> answers = new LinkedHashMap<>();
            for (JsonElement answer : GSON.fromJson(request.field("answers").isEmpty() ? "[]" : request.field("answers"),
                    JsonElement.class).getAsJsonArray()) {
                JsonObject object = answer.getAsJsonObject();
                if (object.has("id")) {
                    answers.put(object.get("id").getAsString(), object.has("ans") ? object.get("ans").getAsString() : "");
                }
            }
            BigDecimal grade = BigDecimal.ZERO;
            boolean toMark = false;
            for (Map<String, Object> question : questions(paper)) {
                String given = answers.getOrDefault(Store.text(question.get("q_id")), "");
                toMark |= "4".equals(Store.text(question.get("q_type")));
                if (right(question, given)) {
                    grade = grade.add(number(question.get("scores")));
                }
            }
            BigDecimal total = total(paper);
            BigDecimal pass = paper.get("pass") == null ? total.multiply(new BigDecimal("0.6")) : number(paper.get("pass"));
            String states = toMark ? "5" : grade.compareTo(total) == 0 ? "3" : grade.compareTo(pass) >= 0 ? "1" : "2";
            Map<String, Object> result = result(store, paper, userId);
            Map<String, Object> fields = Reply.map("t_id", Store.text(paper.get("id")), "user_id", userId,
                    "answers", answers, "grade", plain(grade), "states", states, "time", now(),
                    "num", result == null ? 1 : (int) number(result.get("num")).longValue() + 1);
            if (result == null) {
                store.add("ExamResult", fields);
            } else {
                store.update("ExamResult", Store.text(result.get("id")), fields);
            }
            return Reply.ok("交卷成功", null);
        });
        routes.service(EXAM, "Mobile_Mytask.Parsing", (request, store) -> {
            String userId = examUser(request, store);
            Map<String, Object> paper = store.find("ExamPaper", request.field("tid"));
            Map<String, Object> result = paper == null ? null : result(store, paper, userId);
            if (result == null) {
                return Reply.error(400, "尚未交卷");
            }
            @SuppressWarnings("unchecked")
            Map<String, String> answers = (Map<String, String>) result.get("answers");
            List<Map<String, Object>> sub = new ArrayList<>();
            List<Map<String, Object>> an = new ArrayList<>();
            for (Map<String, Object> question : questions(paper)) {
                String given = answers.getOrDefault(Store.text(question.get("q_id")), "");
                boolean right = right(question, given);
                sub.add(Reply.map("result", right));
                an.add(Reply.map("q_type", Store.text(question.get("q_type")), "questions", question.get("questions"),
                        "scores", Store.text(question.get("scores")), "goal", right ? Store.text(question.get("scores")) : "0",
                        "results", right, "answer", question.get("answer"), "correct_answer", question.get("correct_answer"),
                        "subanswer", given, "parsing_answer", Store.text(question.get("parsing_answer"))));
            }
            Map<String, Object> info = Reply.map("title", paper.get("title"), "states", result.get("states"),
                    "scores", plain(total(paper)), "grade", result.get("grade"), "time", result.get("time"));
            return data(Reply.map("code", 0, "msg", "", "info", Collections.singletonList(info), "sub", sub, "an", an));
        });
    }

    /** The caller of the exam system, known by "userid"; a guest is refused as not logged in. */
    private static String examUser(Request request, Store store) {
        if (request.field("userid").isEmpty() || store.user(request.field("userid")) == null) {
            throw new Reply.Refused(Reply.notLoggedIn());
        }
        return request.field("userid");
    }

    /** A paper as the caller's task: states 0 not taken (4 when its time is over), else the result's. */
    private static Map<String, Object> task(Store store, Map<String, Object> paper, String userId) {
        Map<String, Object> result = result(store, paper, userId);
        String states;
        if (result != null) {
            states = Store.text(result.get("states"));
        } else {
            states = Store.text(paper.get("e_time")).compareTo(now()) < 0 ? "4" : "0";
        }
        return Reply.map("t_id", Store.text(paper.get("id")), "title", paper.get("title"), "admin", paper.get("admin"),
                "pic", Store.text(paper.get("pic")), "s_time", paper.get("s_time"), "e_time", paper.get("e_time"),
                "type", Store.text(paper.get("type")), "states", states,
                "parsing", Arrays.asList("1", "2", "3").contains(states) ? "1" : "0",
                "num", result == null ? "0" : Store.text(result.get("num")), "scores", plain(total(paper)),
                "grade", result == null ? "" : Store.text(result.get("grade")));
    }

    private static Map<String, Object> result(Store store, Map<String, Object> paper, String userId) {
        for (Map<String, Object> result : store.where("ExamResult", "user_id", userId)) {
            if (Store.text(paper.get("id")).equals(Store.text(result.get("t_id")))) {
                return result;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> questions(Map<String, Object> paper) {
        Object questions = paper.get("questions");
        return questions instanceof List ? (List<Map<String, Object>>) questions : Collections.emptyList();
    }

    private static BigDecimal total(Map<String, Object> paper) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> question : questions(paper)) {
            total = total.add(number(question.get("scores")));
        }
        return total;
    }

    /**
     * Whether the answer earns the question's score: choices by the set of option indexes ("0|2"),
     * blanks each as written, in order; a short answer (type 4) waits to be marked by hand.
     */
    private static boolean right(Map<String, Object> question, String given) {
        List<String> correct = new ArrayList<>();
        if (question.get("correct_answer") instanceof List) {
            for (Object item : (List<?>) question.get("correct_answer")) {
                correct.add(Store.text(item).trim());
            }
        }
        List<String> parts = new ArrayList<>();
        for (String part : given.split("\\|", -1)) {
            parts.add(part.trim());
        }
        switch (Store.text(question.get("q_type"))) {
            case "1":
            case "2":
            case "5":
                return !given.isEmpty() && new HashSet<>(parts).equals(new HashSet<>(correct));
            case "3":
                return !correct.isEmpty() && parts.equals(correct);
            default:
                return false;
        }
    }

    // ---- scoring ----

    private static void scores(Routes routes) {
        routes.service(SCORE, "Mobile_Home_Home.Index", (request, store) -> {
            String userId = signedUser(request, store);
            List<Map<String, Object>> themes = new ArrayList<>();
            for (Map<String, Object> theme : store.list("ScoreTheme")) {
                if (!Store.text(theme.get("title")).contains(request.field("value"))) {
                    continue;
                }
                List<Map<String, Object>> results = store.where("ScoreResult", "theme", Store.text(theme.get("id")));
                BigDecimal sum = BigDecimal.ZERO;
                boolean scored = false;
                for (Map<String, Object> result : results) {
                    sum = sum.add(number(result.get("add_score")));
                    scored |= userId.equals(Store.text(result.get("user_id")));
                }
                themes.add(Reply.map("id", number(theme.get("id")).intValue(), "title", theme.get("title"),
                        "author", theme.get("author"), "share", Store.text(theme.get("share")), "begin", theme.get("begin"),
                        "over", theme.get("over"), "count", String.valueOf(results.size()),
                        "avg", results.isEmpty() ? "0" : plain(sum.divide(new BigDecimal(results.size()), 2, RoundingMode.HALF_UP)),
                        "status", scored ? 1 : 0));
            }
            return Reply.ok(page(request, "rep", themes));
        });
        routes.service(SCORE, "Mobile_Home_Increase.Begin", (request, store) -> {
            signedUser(request, store);
            return Reply.ok(sheet(store, null));
        });
        routes.service(SCORE, "Mobile_Home_Increase.Add", (request, store) -> {
            String userId = signedUser(request, store);
            Map<String, Object> theme = store.find("ScoreTheme", request.field("them"));
            if (theme == null) {
                return Reply.refuse("评分课程不存在");
            }
            if (Store.text(theme.get("over")).compareTo(now()) < 0) {
                return Reply.refuse("评分时间已过，无法在评分");
            }
            if (scoreResult(store, request.field("them"), userId) != null) {
                return Reply.refuse("您已评过分");
            }
            Map<String, Map<String, Object>> items = new LinkedHashMap<>();
            for (Map<String, Object> item : store.list("ScoreItem")) {
                items.put(Store.text(item.get("tem")), item);
            }
            Map<String, Object> given = new LinkedHashMap<>();
            BigDecimal addScore = BigDecimal.ZERO;
            for (JsonElement element : GSON.fromJson(request.field("option").isEmpty() ? "[]" : request.field("option"),
                    JsonElement.class).getAsJsonArray()) {
                JsonObject option = element.getAsJsonObject();
                String tem = option.has("tem") ? option.get("tem").getAsString() : "";
                if (!items.containsKey(tem)) {
                    return Reply.refuse("评分项不存在");
                }
                BigDecimal points = number(option.has("score") ? option.get("score").getAsString() : "");
                if (points.signum() < 0 || points.compareTo(number(items.get(tem).get("score"))) > 0) {
                    return Reply.refuse("评分超出本题分值");
                }
                JsonObject select = option.has("select") ? option.getAsJsonObject("select") : new JsonObject();
                given.put(tem, Reply.map("score", plain(points),
                        "op_id", select.has("op_id") ? select.get("op_id").getAsString() : "",
                        "op_value", select.has("op_value") ? select.get("op_value").getAsString() : ""));
                addScore = addScore.add(points);
            }
            store.add("ScoreResult", Reply.map("theme", request.field("them"), "user_id", userId,
                    "given", given, "add_score", plain(addScore)));
            return Reply.ok("评分成功", Reply.map("sum", plain(sheetTotal(store)), "add_score", plain(addScore)));
        });
        routes.service(SCORE, "Mobile_Home_Home.Show", (request, store) -> {
            String userId = signedUser(request, store);
            Map<String, Object> result = scoreResult(store, request.field("theme"), userId);
            if (result == null) {
                return Reply.refuse("尚未评分");
            }
            Map<String, Object> sheet = sheet(store, result);
            sheet.put("sum", plain(sheetTotal(store)));
            sheet.put("add_score", result.get("add_score"));
            return Reply.ok(sheet);
        });
    }

    private static Map<String, Object> scoreResult(Store store, String theme, String userId) {
        for (Map<String, Object> result : store.where("ScoreResult", "theme", theme)) {
            if (userId.equals(Store.text(result.get("user_id")))) {
                return result;
            }
        }
        return null;
    }

    /**
     * The score sheet: its pages' captions and their items in order; with a result, each item also
     * carries the points given (temp_sum), the text written (value) and the options chosen (info "yes").
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> sheet(Store store, Map<String, Object> result) {
        List<Map<String, Object>> items = store.list("ScoreItem");
        items.sort(Comparator.comparing((Map<String, Object> item) -> Store.text(item.get("page")))
                .thenComparing(item -> number(item.get("tem"))));
        Map<String, List<Map<String, Object>>> pages = new LinkedHashMap<>();
        for (Map<String, Object> item : items) {
            Map<String, Object> given = result == null ? null
                    : ((Map<String, Map<String, Object>>) result.get("given")).get(Store.text(item.get("tem")));
            Set<String> chosen = new HashSet<>();
            if (given != null) {
                chosen.addAll(Arrays.asList(Store.text(given.get("op_id")).split(",")));
            }
            List<Map<String, Object>> options = new ArrayList<>();
            for (Map<String, Object> option : (List<Map<String, Object>>) item.get("data")) {
                String opId = Store.text(number(option.get("op_id")).intValue());
                options.add(Reply.map("op_id", Integer.valueOf(opId), "op_name", option.get("op_name"),
                        "op_type", option.get("op_type"), "op_value", "", "info", chosen.contains(opId) ? "yes" : "no"));
            }
            Map<String, Object> entry = Reply.map("tem", number(item.get("tem")).intValue(), "title", item.get("title"),
                    "score", Store.text(item.get("score")), "data", options);
            if (given != null) {
                entry.put("temp_sum", given.get("score"));
                entry.put("value", given.get("op_value"));
            }
            pages.computeIfAbsent(Store.text(item.get("page")), page -> new ArrayList<>()).add(entry);
        }
        return Reply.map("caption", new ArrayList<>(pages.keySet()), "option", new ArrayList<>(pages.values()));
    }

    private static BigDecimal sheetTotal(Store store) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> item : store.list("ScoreItem")) {
            total = total.add(number(item.get("score")));
        }
        return total;
    }

    // ---- Q&A library ----

    private static void qaLibrary(Routes routes) {
        routes.service(QA, "Mobile_Home_Home.Filtrate", (request, store) -> {
            signedUser(request, store);
            List<Map<String, Object>> platforms = new ArrayList<>();
            for (Map<String, Object> platform : store.list("QAPlatform")) {
                platforms.add(Reply.map("id", Store.text(platform.get("id")), "name", platform.get("name"), "select", "no"));
            }
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> post : store.list("QAPost")) {
                List<Map<String, Object>> categories = new ArrayList<>();
                if (post.get("list") instanceof List) {
                    for (Object category : (List<?>) post.get("list")) {
                        Map<?, ?> fields = (Map<?, ?>) category;
                        categories.add(Reply.map("id", Store.text(fields.get("id")), "name", fields.get("name"), "select", "no"));
                    }
                }
                posts.add(Reply.map("id", Store.text(post.get("id")), "name", post.get("name"), "select", "no", "list", categories));
            }
            return Reply.ok(Reply.map("pt", platforms, "gw", posts));
        });
        routes.service(QA, "Mobile_Home_Home.Index", (request, store) -> {
            signedUser(request, store);
            String type = request.field("type");
            String value = request.field("value");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> entry : store.list("QALibrary")) {
                if ((type.isEmpty() || type.startsWith("all-") || type.equals(Store.text(entry.get("pt"))))
                        && (Store.text(entry.get("issue")).contains(value) || Store.text(entry.get("content")).contains(value))) {
                    found.add(entry);
                }
            }
            // oldest first, so that page() puts the newest first; most read first for "zr"
            if ("zr".equals(request.field("sort"))) {
                found.sort(Comparator.comparing((Map<String, Object> entry) -> number(entry.get("hits"))));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> entry : page(request, "rep", found)) {
                Map<String, Object> platform = store.find("QAPlatform", Store.text(entry.get("pt")));
                list.add(Reply.map("id", Store.text(entry.get("id")), "issue", entry.get("issue"), "content", entry.get("content"),
                        "pt", platform == null ? "" : platform.get("name"), "author", entry.get("admin"), "date", entry.get("time")));
            }
            return data(Reply.map("code", 0, "msg", "", "count", String.valueOf(found.size()), "list", list));
        });
        routes.service(QA, "Mobile_Home_Increase.Add", (request, store) -> {
            String userId = signedUser(request, store);
            for (String field : Arrays.asList("time", "admin", "pt", "gw", "issue", "content")) {
                if (request.field(field).trim().isEmpty()) {
                    return Reply.refuse("请填写完整的问题和解答");
                }
            }
            if (store.find("QAPlatform", request.field("pt")) == null || store.find("QAPost", request.field("gw")) == null) {
                return Reply.refuse("平台或岗位不存在");
            }
            Map<String, Object> entry = request.recordFields();
            entry.remove("sign");
            entry.put("user_id", userId);
            entry.put("hits", 0);
            store.add("QALibrary", entry);
            return Reply.ok("添加成功", null);
        });
    }

    // ---- potential customers (anti-collision) ----

    private static void customers(Routes routes) {
        routes.service(FZC2, "Mobile_Home_Home.Index", (request, store) -> {
            String userId = signedUser(request, store);
            boolean everybody = "2".equals(request.field("search_type"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> customer : store.list("Customer")) {
                if ((everybody || userId.equals(Store.text(customer.get("user_id"))))
                        && matches(customer, request.field("value"))) {
                    found.add(customer);
                }
            }
            return Reply.ok(rows(store, Conventions.page(request, found)));
        });
        routes.service(FZC, "Mobile_Home_Home.History", (request, store) -> {
            String userId = signedUser(request, store);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> customer : store.where("Customer", "user_id", userId)) {
                if (request.field("hz").isEmpty() || request.field("hz").equals(Store.text(customer.get("hz")))) {
                    found.add(customer);
                }
            }
            return Reply.ok(rows(store, Conventions.page(request, found)));
        });
        routes.service(FZC, "Mobile_Home_Increase.Show", (request, store) -> {
            signedUser(request, store);
            Map<String, Object> customer = store.find("Customer", request.field("id"));
            if (customer == null) {
                return Reply.refuse("客户不存在");
            }
            return Reply.ok(Reply.map("wechat", customer.get("wechat"), "mobile", customer.get("phone"),
                    "city", customer.get("city"), "source", customer.get("source"), "status", status(customer.get("hz")),
                    "remark", customer.get("remark"), "img", Store.text(customer.get("img"))));
        });
        routes.service(FZC, "Mobile_Home_Increase.Operation", (request, store) -> {
            String userId = signedUser(request, store);
            String phone = request.field("sj").trim();
            if (request.field("wx").trim().isEmpty() || !phone.matches("\\d{11}")) {
                return Reply.refuse("请填写微信号和11位手机号");
            }
            if (status(request.field("hz")).isEmpty()) {
                return Reply.refuse("请选择合作状态");
            }
            boolean adding = request.field("id").isEmpty() || "0".equals(request.field("id"));
            if (!adding) {
                ownCustomer(request, store, userId);
            }
            for (Map<String, Object> other : store.where("Customer", "phone", phone)) {
                if (adding || !request.field("id").equals(Store.text(other.get("id")))) {
                    Map<String, Object> owner = store.user(Store.text(other.get("user_id")));
                    return Reply.refuse("该客户已被" + (owner == null ? "他人" : Store.text(owner.get("nickname"))) + "登记");
                }
            }
            Map<String, Object> fields = Reply.map("wechat", request.field("wx").trim(), "phone", phone,
                    "city", request.field("dq"), "source", request.field("ly"), "remark", request.field("bz"),
                    "hz", request.field("hz"), "img", request.field("imgurl"));
            if (adding) {
                fields.put("user_id", userId);
                store.add("Customer", fields);
            } else {
                store.update("Customer", request.field("id"), fields);
            }
            return Reply.ok("提交成功", null);
        });
        Service delete = (request, store) -> {
            store.remove("Customer", ownCustomer(request, store, signedUser(request, store)));
            return Reply.ok("删除成功", null);
        };
        routes.service(FZC, "Mobile_Home_Increase.Delete", delete);
        routes.service(FZC2, "Mobile_Home_Increase.Delete", delete);
        routes.service(FZC, "Comm_Comm.Status", (request, store) -> {
            List<Map<String, Object>> statuses = new ArrayList<>();
            for (int id = 0; id < STATUSES.size(); id++) {
                statuses.add(Reply.map("id", id, "status", STATUSES.get(id)));
            }
            return Reply.ok(statuses);
        });
        routes.service(FZC, "Comm_Comm.Discern", (request, store) -> {
            signedUser(request, store);
            return Reply.refuse("名片识别服务暂不可用，请手动填写");
        });
        routes.path("fzc.example/api/v1/cooperation", (request, store) -> {
            Set<String> used = new HashSet<>();
            for (Map<String, Object> customer : store.where("Customer", "user_id", request.field("id"))) {
                used.add(Store.text(customer.get("hz")));
            }
            List<Map<String, Object>> statuses = new ArrayList<>();
            for (int id = 0; id < STATUSES.size(); id++) {
                if (used.contains(String.valueOf(id))) {
                    statuses.add(Reply.map("id", id, "status", STATUSES.get(id)));
                }
            }
            return Reply.json(200, Reply.map("code", 0, "msg", "", "data", statuses));
        });
    }

    /** The id of the caller's customer "id"; refuses an unknown id and someone else's customer. */
    private static String ownCustomer(Request request, Store store, String userId) {
        Map<String, Object> customer = store.find("Customer", request.field("id"));
        if (customer == null) {
            throw new Reply.Refused(Reply.refuse("客户不存在"));
        }
        if (!userId.equals(Store.text(customer.get("user_id")))) {
            throw new Reply.Refused(Reply.refuse("无权操作该客户"));
        }
        return request.field("id");
    }

    private static boolean matches(Map<String, Object> customer, String value) {
        for (String field : Arrays.asList("wechat", "phone", "city", "source", "remark")) {
            if (Store.text(customer.get(field)).contains(value)) {
                return true;
            }
        }
        return false;
    }

    /** Customers as the lists show them: the status as text, who registered them and when. */
    private static List<Map<String, Object>> rows(Store store, List<Map<String, Object>> customers) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> customer : customers) {
            Map<String, Object> owner = store.user(Store.text(customer.get("user_id")));
            rows.add(Reply.map("id", number(customer.get("id")).intValue(), "wechat", customer.get("wechat"),
                    "phone", customer.get("phone"), "city", customer.get("city"), "status", status(customer.get("hz")),
                    "remark", customer.get("remark"), "nick", owner == null ? "" : owner.get("nickname"),
                    "date", date(customer.get("add_time")), "img", Store.text(customer.get("img"))));
        }
        return rows;
    }

    private static String status(Object hz) {
        String id = Store.text(hz);
        return id.matches("\\d") && Integer.parseInt(id) < STATUSES.size() ? STATUSES.get(Integer.parseInt(id)) : "";
    }

    // ---- work standards ----

    private static void standards(Routes routes) {
        routes.service(STANDARD, "Office.Mobile_Home.Home_dept", (request, store) -> {
            signedUser(request, store);
            return Reply.ok(standards(store, "0"));
        });
        routes.service(STANDARD, "Office.Mobile_Home.Home_child", (request, store) -> {
            signedUser(request, store);
            return Reply.ok(standards(store, request.field("id")));
        });
        routes.service(STANDARD, "Office.Mobile_Home.Home_show_2", (request, store) -> {
            signedUser(request, store);
            Map<String, Object> form = store.find("Standard", request.field("id"));
            if (form == null || !"4".equals(Store.text(form.get("bm_type")))) {
                return Reply.refuse("表格不存在");
            }
            Map<String, List<Map<String, Object>>> categories = new LinkedHashMap<>();
            for (Map<String, Object> work : store.where("StandardWork", "form_id", request.field("id"))) {
                Map<String, Object> item = Reply.map("work", Reply.map("title", work.get("title"), "content", work.get("content")),
                        "img", urls("img_url", work.get("img_url")), "video", urls("video_url", work.get("video_url")));
                categories.computeIfAbsent(Store.text(work.get("category_name")), name -> new ArrayList<>()).add(item);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> category : categories.entrySet()) {
                list.add(Reply.map("category_name", category.getKey(), "list", category.getValue()));
            }
            return Reply.ok(Reply.map("list", list));
        });
    }

    /** The departments (parent "0") or the entries below one, in the order they were made. */
    private static List<Map<String, Object>> standards(Store store, String parent) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> entry : store.where("Standard", "bm_pid", parent)) {
            found.add(Reply.map("bm_id", number(entry.get("id")).intValue(), "bm_name", entry.get("bm_name"),
                    "bm_pid", number(parent).intValue(), "bm_type", number(entry.get("bm_type")).intValue(),
                    "bm_info", Store.text(entry.get("bm_info")), "bm_mark", Store.text(entry.get("bm_mark"))));
        }
        return found;
    }

    private static List<Map<String, Object>> urls(String key, Object url) {
        return Store.text(url).isEmpty() ? new ArrayList<>() : Collections.singletonList(Reply.map(key, url));
    }

    // ---- gross-profit calculator ----

    private static void grossProfit(Routes routes) {
        routes.service("Gross.GrossOper.GetGrossCountryList", (request, store) -> {
            List<Map<String, Object>> sites = new ArrayList<>();
            for (Map<String, Object> site : store.list("GrossTemplate")) {
                sites.add(Reply.map("id", number(site.get("id")).intValue(), "country_name", site.get("country_name")));
            }
            return Reply.ok(sites);
        });
        routes.service("Gross.GrossOper.GetGrossTemplateInfo", (request, store) -> {
            Map<String, Object> site = store.find("GrossTemplate", request.field("id"));
            if (site == null) {
                return Reply.refuse("站点不存在");
            }
            site.put("id", number(site.get("id")).intValue());
            return Reply.ok(site);
        });
        // Freight is charged per kilogram, by the goods' weight or by their volume weight
        // (length x width x height in cm / 6000), per unit of a box of product_count units; the
        // gross-profit rate (%) is what is left of the selling price after the cost, the delivery,
        // the commission, the import tax and the freight.
        routes.service("Gross.GrossOper.GetCalculate", (request, store) -> {
            BigDecimal count = number(request.field("product_count"));
            BigDecimal price = number(request.field("sell_price"));
            if (count.signum() <= 0 || price.signum() <= 0) {
                return Reply.refuse("请填写销售价格和整箱产品数量");
            }
            BigDecimal weight = number(request.field("product_weight")).divide(count, 6, RoundingMode.HALF_UP);
            BigDecimal volume = number(request.field("box_length")).multiply(number(request.field("box_width")))
                    .multiply(number(request.field("box_height"))).divide(new BigDecimal(6000), 6, RoundingMode.HALF_UP)
                    .divide(count, 6, RoundingMode.HALF_UP);
            BigDecimal costs = number(request.field("purchase_cost")).add(number(request.field("fba_price")))
                    .add(number(request.field("commission_price"))).add(number(request.field("import_tax_price")));
            BigDecimal air = number(request.field("freight_unitprice"));
            BigDecimal ocean = number(request.field("ocean_unitprice"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("air_freight_weight", money(air.multiply(weight)));
            info.put("air_freight_volume", money(air.multiply(volume)));
            info.put("Ocean_freight_weight", money(ocean.multiply(weight)));
            info.put("Ocean_freight_volume", money(ocean.multiply(volume)));
            info.put("air_freight_profit_weight", rate(price, costs, air.multiply(weight)));
            info.put("air_freight_profit_volume", rate(price, costs, air.multiply(volume)));
            info.put("ocean_freight_profit_weight", rate(price, costs, ocean.multiply(weight)));
            info.put("ocean_freight_profit_volume", rate(price, costs, ocean.multiply(volume)));
            return Reply.ok(info);
        });
    }

    private static double money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static double rate(BigDecimal price, BigDecimal costs, BigDecimal freight) {
        return price.subtract(costs).subtract(freight).multiply(new BigDecimal(100))
                .divide(price, 2, RoundingMode.HALF_UP).doubleValue();
    }

    // ---- shared ----

    /** The caller known by "sign" (the login token): 401 not logged in without it, expired for an ended one. */
    private static String signedUser(Request request, Store store) {
        String sign = request.field("sign");
        if (sign.isEmpty()) {
            throw new Reply.Refused(Reply.notLoggedIn());
        }
        String userId = store.sessionUser(sign);
        if (userId == null) {
            throw new Reply.Refused(Reply.loginExpired());
        }
        return userId;
    }

    /** Newest first, page "field" (from 1) of 10; every record when it is not sent. */
    private static List<Map<String, Object>> page(Request request, String field, List<Map<String, Object>> records) {
        List<Map<String, Object>> newestFirst = new ArrayList<>(records);
        Collections.reverse(newestFirst);
        if (request.field(field).isEmpty()) {
            return newestFirst;
        }
        int from = Math.min((Math.max(1, request.intField(field, 1)) - 1) * 10, newestFirst.size());
        return new ArrayList<>(newestFirst.subList(from, Math.min(from + 10, newestFirst.size())));
    }

    /** A reply whose data is the given object itself (these systems put their fields beside code). */
    private static Reply data(Map<String, Object> data) {
        return Reply.json(200, Reply.map("ret", 200, "msg", "", "data", data));
    }

    private static BigDecimal number(Object value) {
        try {
            return new BigDecimal(Store.text(value).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String date(Object seconds) {
        long time = number(seconds).longValue() * 1000;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
