// Stand-in backend (tests and the start command only): settings, help and share. The customer
// service's contacts ("CustomerService", from the data file) and the messages users leave for it
// ("LeaveWord"); the app versions ("AppVersion": type 2 = Android, version, name, file_url, ...);
// the free-share rules ("FreeShare": content and rule [{content, integral}]) and the shares users
// made ("ShareLog"); the help centre's banners ("HelpBanner"), questions ("HelpProblem") and
// tutorial videos ("HelpCourse"), a page at a time, an empty page refused as "暂无数据".
package standin.backend.areas;

import java.util.List;
import java.util.Map;

import standin.backend.Area;
import standin.backend.Conventions;
import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Routes;
import standin.backend.Store;

public final class SettingsArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.service("Center.GetCustomerServiceInfo", (request, store) -> {
            List<Map<String, Object>> contacts = store.list("CustomerService");
            return Reply.ok(contacts.isEmpty() ? Reply.map("phone", "", "wechat", "") : contacts.get(0));
        });
        routes.service("Center.LeaveWord", (request, store) -> {
            Map<String, Object> word = request.recordFields();
            word.put("user_id", request.requireUser());
            store.add("LeaveWord", word);
            return Reply.ok("留言成功", null);
        });
        routes.service("OperUtil.CheckAndroidUpdate", (request, store) -> Reply.ok(store.list("AppVersion")));
        routes.service("FreeShare.GetFreeShareInfo", (request, store) -> {
            List<Map<String, Object>> rules = store.list("FreeShare");
            return rules.isEmpty() ? Reply.refuse("暂无数据") : Reply.ok(rules.get(0));
        });
        routes.service("OperUtil.AddShareLog", (request, store) -> {
            Map<String, Object> log = request.recordFields();
            Map<String, Object> user = request.user();
            log.put("user_id", user == null ? "" : Store.text(user.get("id")));
            store.add("ShareLog", log);
            return Reply.ok("分享成功", null);
        });
        routes.service("Help.Correct_Home.Get_Banner", (request, store) -> Reply.ok(store.list("HelpBanner")));
        routes.service("Help.Correct_Home.Problem_List", (request, store) -> page(request, store.list("HelpProblem")));
        routes.service("Help.Correct_Home.Course_List", (request, store) -> page(request, store.list("HelpCourse")));
    }

    private static Reply page(Request request, List<Map<String, Object>> records) {
        List<Map<String, Object>> page = Conventions.page(request, records);
        return page.isEmpty() ? Reply.refuse("暂无数据") : Reply.ok(page);
    }
}
