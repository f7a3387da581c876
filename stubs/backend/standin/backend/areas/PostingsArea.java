// Stand-in backend (tests and the start command only): job postings and the filter options.
// The options are "Condition" records {group, id, name}: group tow (job types), bgat, bgap,
// companytype, working_years, edu, prop, monthly, welfare, ... (and the reason lists other screens
// ask for, e.g. resign_reason_type, report_type).
//   Center.GetHireCondition        info {<group>: [{id, name}], ...}, every group the app reads
//   Recruit.GetRetrievalCondition  info {all<group>: [{id, name}], ...}
//   Demand.GetDemandList           "Demand" records (user_id = the company's account; release_time and
//                                  end_time in seconds, which the interview records show): the sent
//                                  filters tow, bgat, bgap, companytype, working_years, edu_id,
//                                  prop_id, budget_id, welfare_id (ids; "0" or empty = any) and city
//                                  (part of city or address_from), keyword (in any text); is_rand "2" newest first, else
//                                  the most browsed first (browse_num); one page (page, pageSize).
//                                  Each posting gets its company's nickname and head_pic and the
//                                  names of its options (tow and working_years as names, *_name).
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

public final class PostingsArea implements Area {

    /** Filter field (as sent and as a posting stores it) and the option group it names. */
    private static final String[][] FILTERS = {
            {"tow", "tow"}, {"bgat", "bgat"}, {"bgap", "bgap"}, {"companytype", "companytype"},
            {"working_years", "working_years"}, {"edu_id", "edu"}, {"prop_id", "prop"},
            {"budget_id", "monthly"}, {"welfare_id", "welfare"}};

    /** The option groups the app reads (each answered, empty when the store has none). */
    private static final String[] GROUPS = {
            "age", "leave_reason_type", "resign_reason_type", "position", "trade", "companybp", "companysize",
            "companytype", "bgap", "bgat", "design_pattern", "tow", "working_years", "edu", "prop", "hire_type",
            "report_type", "casetype", "courseswaretype", "sex", "hire_status", "monthly", "welfare"};

    @Override
    public void register(Routes routes) {
        routes.service("Center.GetHireCondition", (request, store) -> Reply.ok(conditions(store, "")));
        routes.service("Recruit.GetRetrievalCondition", (request, store) -> Reply.ok(conditions(store, "all")));
        routes.service("Demand.GetDemandList", (request, store) -> {
            String city = request.field("city");
            String keyword = request.field("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> demand : store.list("Demand")) {
                boolean keep = (city.isEmpty() || Store.text(demand.get("city")).contains(city)
                        || Store.text(demand.get("address_from")).contains(city))
                        && (keyword.isEmpty() || Conventions.containsText(demand, keyword));
                for (String[] filter : FILTERS) {
                    String wanted = request.field(filter[0]);
                    if (!wanted.isEmpty() && !"0".equals(wanted) && !wanted.equals(Store.text(demand.get(filter[0])))) {
                        keep = false;
                    }
                }
                if (keep) {
                    found.add(demand);
                }
            }
            if (!"2".equals(request.field("is_rand"))) {
                // Conventions.page lists the last first: the most browsed go last here.
                found.sort(Comparator.comparingLong(demand -> number(demand.get("browse_num"))));
            }
            List<Map<String, Object>> postings = new ArrayList<>();
            for (Map<String, Object> demand : Conventions.page(request, found)) {
                postings.add(posting(store, demand));
            }
            return Reply.ok(postings);
        });
    }

    /** A posting as the lists show it: its company and the names of its options. */
    static Map<String, Object> posting(Store store, Map<String, Object> demand) {
        Map<String, Object> posting = new LinkedHashMap<>(demand);
        Map<String, Object> company = store.user(Store.text(demand.get("user_id")));
        if (company != null) {
            posting.putIfAbsent("nickname", company.get("nickname"));
            posting.putIfAbsent("head_pic", company.get("head_pic"));
        }
        for (String[] filter : FILTERS) {
            String name = optionName(store, filter[1], Store.text(demand.get(filter[0])));
            posting.put(filter[1] + "_name", name);
        }
        posting.put("tow", posting.get("tow_name"));
        posting.put("working_years", posting.get("working_years_name"));
        posting.put("budget_name", posting.get("monthly_name"));
        return posting;
    }

    private static Map<String, Object> conditions(Store store, String prefix) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String group : GROUPS) {
            info.put(prefix + group, new ArrayList<>());
        }
        for (Map<String, Object> condition : store.list("Condition")) {
            String group = prefix + Store.text(condition.get("group"));
            Map<String, Object> option = new LinkedHashMap<>(condition);
            option.remove("group");
            option.remove("add_time");
            @SuppressWarnings("unchecked")
            List<Object> options = (List<Object>) info.computeIfAbsent(group, key -> new ArrayList<>());
            options.add(option);
        }
        return info;
    }

    private static String optionName(Store store, String group, String id) {
        for (Map<String, Object> condition : store.where("Condition", "group", group)) {
            if (!id.isEmpty() && id.equals(Store.text(condition.get("id")))) {
                return Store.text(condition.get("name"));
            }
        }
        return "";
    }

    static long number(Object value) {
        try {
            return Long.parseLong(Store.text(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
