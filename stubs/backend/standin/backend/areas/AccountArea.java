// Stand-in backend (tests and the start command only): accounts. SMS codes (random, kept in the
// store, printed in the log), phone login by password or by SMS code (the code login makes the
// account of an unknown phone: that is the registration), the session token that later calls
// carry (fields user_id and token), the user's info, the profile hub and logout. Center.Index
// counts the records of "Fans" (user_id follows ruid), "Collect" and "Liked" (by user_id) and
// reads the rest from the account's record, which other areas update (authent_status,
// contract_status, bind_weixin_id, pay_password, ...). The WeChat or QQ sign-in (by the unionid
// bound to an account), the account's phone bound after a first WeChat or QQ sign-in, WeChat and
// QQ bound and unbound (bind_weixin_id, bind_qq_id), the phone and the login password changed by
// SMS code, and the real-name verification's token and its cancelling (authent_status).
package standin.backend.areas;

import java.util.Map;

import standin.backend.Area;
import standin.backend.Reply;
import standin.backend.Request;
import standin.backend.Routes;
import standin.backend.Store;

public final class AccountArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.service("SendSMS.SendCodeSMS", (request, store) -> {
            String phone = phone(request);
            if (phone.isEmpty()) {
                return Reply.refuse("请输入手机号");
            }
            store.sendSmsCode(phone);
            return Reply.ok("发送成功", null);
        });
        routes.service("SendSMS.CheckCode", (request, store) ->
                store.checkSmsCode(phone(request), request.field("code"))
                        ? Reply.ok("验证码正确", null) : Reply.refuse("验证码错误"));
        routes.service("User_User_Login.Phone", (request, store) -> {
            Map<String, Object> user = store.userByPhone(phone(request));
            if (user == null) {
                return Reply.refuse("该手机号未注册");
            }
            String password = Store.text(user.get("password"));
            if (password.isEmpty() || !password.equals(request.field("password"))) {
                return Reply.refuse("手机号或密码错误");
            }
            return loggedIn(store, user, false);
        });
        routes.service("User_User_Login.PhoneCodeLogin", (request, store) -> {
            String phone = phone(request);
            if (!store.checkSmsCode(phone, request.field("code"))) {
                return Reply.refuse("验证码错误");
            }
            store.useSmsCode(phone);
            Map<String, Object> user = store.userByPhone(phone);
            boolean created = user == null;
            if (created) {
                user = store.createUser(phone, request.field("password"));
            }
            return loggedIn(store, user, created);
        });
        routes.service("User_User_Info.GetUserInfo", (request, store) ->
                Reply.ok(publicFields(store.user(request.requireUser()))));
        routes.service("User_User_Info.Logout", AccountArea::logout);
        routes.service("Center.Logout", AccountArea::logout);
        routes.service("Center.Index", (request, store) -> {
            String userId = request.requireUser();
            Map<String, Object> user = store.user(userId);
            return Reply.ok(Reply.map(
                    "userinfo", publicFields(store.user(userId)),
                    "fans_count", store.count("Fans", "ruid", userId),
                    "focus_count", store.count("Fans", "user_id", userId),
                    "collect_count", store.count("Collect", "user_id", userId),
                    "like_count", store.count("Liked", "user_id", userId),
                    "pay_points", user.get("pay_points"),
                    "authent", flag(user, "authent"),
                    "authent_status", user.containsKey("authent_status") ? user.get("authent_status") : "0",
                    "authent_type", flag(user, "authent_type"),
                    "setpassword", Store.text(user.get("password")).isEmpty() ? 0 : 1,
                    "setpaypwd", Store.text(user.get("pay_password")).isEmpty() ? 0 : 1,
                    "bind_weixin_id", flag(user, "bind_weixin_id"),
                    "bind_qq_id", String.valueOf(flag(user, "bind_qq_id")),
                    "contract_status", flag(user, "contract_status"),
                    "contract_id", Store.text(user.get("contract_id"))));
        });
        routes.service("User_User_Login.Weixin", (request, store) -> socialLogin(request, store, "weixin", "wx"));
        routes.service("User_User_Login.Qq", (request, store) -> socialLogin(request, store, "qq", "qq"));
        routes.service("User_User_Login.WeixinBindMobile", (request, store) -> bindMobile(request, store, "weixin", "wx"));
        routes.service("User_User_Login.QqBindMobile", (request, store) -> bindMobile(request, store, "qq", "qq"));
        routes.service("User_User_Login.MobileBindWeixin", (request, store) -> bind(request, store, "weixin", "wx"));
        routes.service("User_User_Login.MobileBindQq", (request, store) -> bind(request, store, "qq", "qq"));
        routes.service("User_User_Login.UnbindWeixin", (request, store) -> unbind(request, store, "weixin"));
        routes.service("User_User_Login.UnbindQq", (request, store) -> unbind(request, store, "qq"));
        routes.service("Center.EditPhone", (request, store) -> {
            String userId = request.requireUser();
            String phone = phone(request);
            if (!store.checkSmsCode(phone, request.field("code"))) {
                return Reply.refuse("验证码错误");
            }
            Map<String, Object> owner = store.userByPhone(phone);
            if (owner != null && !userId.equals(Store.text(owner.get("id")))) {
                return Reply.refuse("该手机号已被绑定");
            }
            store.useSmsCode(phone);
            store.update(Store.USERS, userId, Reply.map("mobile", phone));
            return Reply.ok("修改成功", null);
        });
        routes.service("User_User_Info.EditUserPassword", (request, store) -> {
            String userId = request.requireUser();
            String phone = Store.text(store.user(userId).get("mobile"));
            if (!store.checkSmsCode(phone, request.field("code"))) {
                return Reply.refuse("验证码错误");
            }
            store.useSmsCode(phone);
            store.update(Store.USERS, userId, Reply.map("password", request.field("new_password")));
            return Reply.ok("修改成功", null);
        });
        routes.service("AliCloud.Real_name_auth", (request, store) -> {
            request.requireUser();
            return Reply.ok(Reply.map("verifyToken", store.randomToken(), "verifyStatus", 0));
        });
        routes.service("AliCloud.CancelAuthent", (request, store) -> {
            store.update(Store.USERS, request.requireUser(), Reply.map("authent_status", "0"));
            return Reply.ok("解除成功", null);
        });
    }

    /** A WeChat or QQ account bound to a user logs it in; an unknown one is new (is_new 1) and gets a phone bound next. */
    private static Reply socialLogin(Request request, Store store, String platform, String prefix) {
        String unionid = request.field(prefix + "_unionid");
        for (Map<String, Object> user : store.where(Store.USERS, platform + "_unionid", unionid)) {
            if (!unionid.isEmpty() && "1".equals(Store.text(user.get("bind_" + platform + "_id")))) {
                return loggedIn(store, user, false);
            }
        }
        return Reply.ok(Reply.map("is_new", "1"));
    }

    /** A new WeChat or QQ account gets the phone (checked by SMS code), or joins its account, and logs in. */
    private static Reply bindMobile(Request request, Store store, String platform, String prefix) {
        String phone = phone(request);
        if (!store.checkSmsCode(phone, request.field("code"))) {
            return Reply.refuse("验证码错误");
        }
        store.useSmsCode(phone);
        Map<String, Object> user = store.userByPhone(phone);
        boolean created = user == null;
        if (created) {
            user = store.createUser(phone, null);
        }
        store.update(Store.USERS, Store.text(user.get("id")), bindFields(request, platform, prefix));
        return loggedIn(store, user, created);
    }

    private static Reply bind(Request request, Store store, String platform, String prefix) {
        store.update(Store.USERS, request.requireUser(), bindFields(request, platform, prefix));
        return Reply.ok("绑定成功", null);
    }

    private static Reply unbind(Request request, Store store, String platform) {
        store.update(Store.USERS, request.requireUser(), Reply.map("bind_" + platform + "_id", "0", platform + "_unionid", ""));
        return Reply.ok("解绑成功", null);
    }

    private static Map<String, Object> bindFields(Request request, String platform, String prefix) {
        return Reply.map("bind_" + platform + "_id", "1",
                platform + "_unionid", request.field(prefix + "_unionid"),
                platform + "_openid", request.field(prefix + "_openid"));
    }

    private static Reply logout(Request request, Store store) {
        request.requireUser();
        store.logout(request.field("token"));
        return Reply.ok("退出成功", null);
    }

    private static Reply loggedIn(Store store, Map<String, Object> user, boolean created) {
        String userId = Store.text(user.get("id"));
        return Reply.ok("登录成功", Reply.map(
                "user_id", userId,
                "token", store.login(userId),
                "is_new", created ? "1" : "0"));
    }

    /** The account's fields without its passwords. */
    private static Map<String, Object> publicFields(Map<String, Object> user) {
        user.remove("password");
        user.remove("pay_password");
        return user;
    }

    private static String phone(Request request) {
        return request.firstField("phone", "mobile");
    }

    private static int flag(Map<String, Object> user, String field) {
        try {
            return Integer.parseInt(Store.text(user.get(field)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
