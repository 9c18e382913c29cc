// Stand-in for the app's API server: the user side. SMS codes and login, the profile, name and
// work verification, bank cards, bonus and withdrawals, points and sign-in, invited people,
// messages, partner applications, feedback, coupons, recharge orders and their payment parameters.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubserver.StubServer.blank;
import static stubserver.StubServer.d;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.i;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.now;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.s;
import static stubserver.StubServer.today;

/**
 * Registers each user-side route on the given StubServer as a lambda that reads request parameters
 * and the logged-in user row, keeping all state in the server's in-memory tables and changing user
 * rows in place, so later calls see earlier ones (a login code is removed once used, sign-in
 * remembers the day).
 */
class UserHandlers {

    static final int SIGN_IN_POINTS = 5;

    static void register(StubServer s) {
        s.open("/consumer/user/sendUserLoginMsg", "/consumer/user/checkUser", "/consumer/user/userLogin");

        s.route("/consumer/user/sendUserLoginMsg", r -> {
            String phone = r.p("userName");
            if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
            s.sms(phone);
            return ok("验证码已发送");
        });
        s.route("/consumer/user/checkUser", r -> s.find("users", "userName", r.p("userName")) == null ? 0 : 1);
        s.route("/consumer/user/userLogin", r -> {
            String phone = r.p("userName");
            String code = r.p("userMsg");
            if (blank(code) || !code.equals(s.codes.get(phone))) return fail("验证码错误");
            JsonObject u = s.find("users", "userName", phone);
            if (u == null) {
                JsonObject inviter = null;
                if (!blank(r.p("userCode"))) {
                    inviter = s.find("users", "inviteCode", r.p("userCode").trim());
                    if (inviter == null) return fail("邀请码不存在");
                }
                long id = s.newId();
                u = new JsonObject();
                u.addProperty("id", id);
                u.addProperty("userName", phone);
                u.addProperty("nickName", "");
                u.addProperty("avatar", "");
                u.addProperty("inviteCode", "BDD" + id);
                if (inviter != null) u.addProperty("inviterId", s(inviter, "id"));
                u.addProperty("isAuth", 0);
                u.addProperty("workAttestation", 0);
                u.addProperty("isBindBank", 0);
                u.addProperty("platformBalance", 0);
                u.addProperty("totalBonus", 0);
                u.addProperty("aggregateScore", 0);
                u.addProperty("createTime", now());
                u.addProperty("updateTime", now());
                s.table("users").add(u);
            }
            s.codes.remove(phone);
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("deviceId", r.p("deviceId"));
            return member(u);
        });

        s.route("/consumer/user/getPersonalDetail", r -> member(r.user));
        s.route("/consumer/user/editNickName", r -> {
            String name = r.p("nickName");
            if (blank(name)) return fail("昵称不能为空");
            change(r.user, "nickName", name.trim());
            return ok("修改成功");
        });
        s.route("/consumer/user/saveAvatar", r -> {
            if (blank(r.p("avatar"))) return fail("头像地址为空");
            change(r.user, "avatar", r.p("avatar"));
            return ok("头像已更新");
        });
        s.route("/consumer/user/saveMyFeedback", r -> {
            String content = r.p("content");
            if (blank(content)) return fail("反馈内容不能为空");
            if (content.length() > 100) return fail("反馈内容不能超过100字");
            JsonObject f = new JsonObject();
            f.addProperty("userId", s(r.user, "id"));
            f.addProperty("content", content);
            f.addProperty("createTime", now());
            s.table("feedback").add(f);
            return ok("感谢您的反馈");
        });
        s.route("/consumer/user/saveNameAuthentication", r -> {
            String idCard = r.p("idCard", "").trim().toUpperCase();
            String name = r.p("trueName", "").trim();
            if (name.isEmpty()) return fail("请输入真实姓名");
            if (!idCard.matches("\\d{17}[\\dX]")) return fail("身份证号格式不正确");
            change(r.user, "trueName", name);
            change(r.user, "idCard", idCard);
            change(r.user, "sex", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            r.user.addProperty("isAuth", 1);
            return ok("实名认证成功");
        });
        s.route("/consumer/user/saveWorkCertificate", r -> {
            if (blank(r.p("company"))) return fail("请输入公司全称");
            if (blank(r.p("city"))) return fail("请选择公司所在地");
            if (blank(r.p("companyAddress"))) return fail("请输入公司详细地址");
            if (blank(r.p("workCardImage")) && blank(r.p("businessCardImage")) && blank(r.p("photoWithCompanyImage")) && blank(r.p("serviceContractImage")))
                return fail("认证照片四选一");
            r.user.add("work", r.body.deepCopy());
            r.user.addProperty("workAttestation", 1); // 审核中: nobody reviews here, so it stays pending
            change(r.user, "updateTime", now());
            return ok("提交成功,等待审核");
        });

        s.route("/consumer/bankCard/bindBankCard", r -> {
            String no = r.p("bankCardNo", "").replace(" ", "");
            if (!no.matches("\\d{12,19}")) return fail("银行卡号不合法");
            if (blank(r.p("openingBank"))) return fail("请填写开户行");
            if (blank(r.p("mobile"))) return fail("请填写预留手机号");
            if (!s.rows("bankCards", "cardNo", no).isEmpty()) return fail("该银行卡已绑定");
            JsonObject card = new JsonObject();
            card.addProperty("id", s.newId());
            card.addProperty("userId", s(r.user, "id"));
            card.addProperty("cardNo", no);
            card.addProperty("blankName", r.p("openingBank"));
            card.addProperty("cardType", "储蓄卡");
            card.addProperty("mobile", r.p("mobile"));
            card.addProperty("trueName", r.p("trueName", s(r.user, "trueName")));
            s.table("bankCards").add(card);
            r.user.addProperty("isBindBank", 1);
            return ok("绑定成功");
        });
        s.route("/consumer/bankCard/getBankCards", r -> list(s.mine("bankCards", r.user), "blankName", "cardType", "cardNo"));

        s.route("/consumer/user/sendDpositMsg", r -> {
            s.sms(s(r.user, "userName"));
            return ok("验证码已发送");
        });
        s.route("/consumer/user/bonusWithdrawal", r -> {
            String phone = s(r.user, "userName");
            if (blank(r.p("authCode")) || !r.p("authCode").equals(s.codes.get(phone))) return fail("验证码错误");
            double amount = r.d("amount", 0);
            if (amount <= 0) return fail("请填写提现金额");
            if (s.mine("bankCards", r.user).isEmpty()) return fail("请先绑定银行卡");
            double bonus = d(r.user, "totalBonus");
            if (amount > bonus) return fail("提现金额超出余额");
            s.codes.remove(phone);
            r.user.add("totalBonus", num(Math.round((bonus - amount) * 100) / 100.0));
            record(s, r.user, "1", amount);
            return ok("提现申请已提交");
        });
        s.route("/consumer/user/hasBountyDetails", r -> {
            List<JsonObject> recs = newestFirst(s.mine("bonusRecords", r.user), "consumeDate");
            double sum = 0;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : recs) {
                if (!"0".equals(s(o, "consumeType")) && !"1".equals(s(o, "consumeType"))) sum += d(o, "amount");
                items.add(pick(o, "consumeType", "amount", "consumeDate"));
            }
            JsonObject out = new JsonObject();
            out.add("sumAmount", num(sum));
            out.add("pageInfo", page(items, r));
            return out;
        });

        s.route("/consumer/user/getMyPeopleBase", r -> {
            List<JsonObject> people = newestFirst(s.rows("users", "inviterId", s(r.user, "id")), "createTime");
            int auth = 0;
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : people) {
                if (i(p, "isAuth") == 1) auth++;
                items.add(pick(p, "nickName", "userName", "updateTime"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("registerCount", people.size());
            out.addProperty("authCount", auth);
            out.add("pageInfo", page(items, r));
            return out;
        });

        s.route("/consumer/signIn/signIn", r -> {
            if (today().equals(s(r.user, "lastSignIn"))) return fail("今日已签到");
            r.user.addProperty("lastSignIn", today());
            points(s, r.user, "每日签到", SIGN_IN_POINTS);
            return SIGN_IN_POINTS;
        });
        s.route("/consumer/user/getIntegralDetails", r -> page(newestFirst(s.mine("pointRecords", r.user), "createTime"), r));
        s.route("/consumer/user/myIntegralRanking", r -> {
            int mine = i(r.user, "aggregateScore");
            int rank = 1;
            for (JsonObject u : s.rows("users", null, null)) if (i(u, "aggregateScore") > mine) rank++;
            JsonObject out = new JsonObject();
            out.addProperty("rownum", rank);
            out.addProperty("aggregateScore", mine);
            return out;
        });
        s.route("/consumer/user/IntegralRanking", r -> {
            List<JsonObject> users = s.rows("users", null, null);
            users.sort((a, b) -> i(b, "aggregateScore") - i(a, "aggregateScore"));
            return list(users.subList(0, Math.min(users.size(), r.i("limit", 20))), "aggregateScore", "userName", "nickName");
        });

        s.route("/consumer/notify/hasMessages", r -> {
            JsonArray read = reads(r.user);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : newestFirst(s.rows("messages", null, null), "createTime")) {
                JsonObject o = pick(m, "id", "title", "notifyContext", "createTime");
                o.addProperty("isRead", read.contains(m.get("id")) ? "2" : "1"); // "1" unread (the dot), "2" read
                items.add(o);
            }
            return page(items, r);
        });
        s.route("/consumer/notify/messageIsRead", r -> {
            JsonArray read = reads(r.user);
            for (JsonObject m : s.rows("messages", "id", r.p("id"))) if (!read.contains(m.get("id"))) read.add(m.get("id"));
            return ok("已读");
        });

        s.route("/consumer/user/getUserPartner", r -> {
            JsonObject p = s.mine("partners", r.user).isEmpty() ? null : s.mine("partners", r.user).get(0);
            return p == null ? null : pick(p, "partnerName", "mobile", "email", "city");
        });
        s.route("/consumer/user/saveUserPartner", r -> {
            String[] need = {"partnerName", "mobile", "city", "email"};
            for (String k : need) if (blank(r.p(k))) return fail("请完整填写申请信息");
            if (!s.mine("partners", r.user).isEmpty()) return fail("您已提交过申请");
            JsonObject p = new JsonObject();
            p.addProperty("userId", s(r.user, "id"));
            for (String k : need) p.addProperty(k, r.p(k));
            p.addProperty("createTime", now());
            s.table("partners").add(p);
            return ok("申请已提交");
        });

        s.route("/consumer/coupon/hasMyCoupons", r -> {
            // The three tabs send 1, 2, 3 (可使用, 已使用, 已过期); coupons carry 1, 3, 4.
            int want = r.i("type", -1);
            int[] states = {0, 1, 3, 4, 4};
            int st = want < 0 ? -1 : states[Math.min(4, want)];
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : s.mine("coupons", r.user)) {
                if (st < 0 || i(c, "status") == st) items.add(pick(c, "id", "amount", "threshold", "beginTime", "expireDate", "status"));
            }
            return page(items, r);
        });

        s.route("/consumer/user/rechargeRate", r -> {
            double invest = r.d("investAmount", 0);
            double real = r.d("realAmount", invest);
            if (invest <= 0) return fail("请选择充值金额");
            String couponId = r.p("couponId");
            if (!blank(couponId) && !"0".equals(couponId)) {
                JsonObject c = s.find("coupons", "id", couponId);
                if (c == null || !s(r.user, "id").equals(s(c, "userId")) || i(c, "status") != 1) return fail("优惠券不可用");
                if (invest < d(c, "threshold")) return fail("未达到优惠券使用门槛");
                if (Math.abs(invest - d(c, "amount") - real) > 0.001) return fail("支付金额不正确");
            } else if (Math.abs(invest - real) > 0.001) {
                return fail("支付金额不正确");
            }
            JsonObject o = new JsonObject();
            String orderId = "R" + now().replaceAll("\\D", "") + s.newId();
            o.addProperty("orderId", orderId);
            o.addProperty("userId", s(r.user, "id"));
            o.add("investAmount", num(invest));
            o.add("realAmount", num(real));
            o.addProperty("couponId", couponId);
            o.addProperty("status", 0); // unpaid: no payment ever completes here
            o.addProperty("createTime", now());
            s.table("rechargeOrders").add(o);
            return new StubServer.Reply(0, "下单成功", orderId);
        });
        s.route("/AliPay/AppPay", r -> {
            JsonObject o = rechargeOrder(s, r);
            if (o == null) return fail("订单不存在");
            // The order string declares sign_type RSA2, but its sign is only the MD5 of the order
            // id. Alipay instead expects an RSA signature with SHA-256 over the sorted parameters.
            return new StubServer.Reply(0, "成功", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2"
                    + "&timestamp=" + now().replace(' ', '+') + "&version=1.0&biz_content={\"out_trade_no\":\"" + s(o, "orderId")
                    + "\",\"total_amount\":\"" + String.format("%.2f", d(o, "realAmount")) + "\",\"subject\":\"贝点点充值\"}&sign=" + md5(s(o, "orderId")));
        });
        s.route("/WeiXinPay/AppPay", r -> {
            JsonObject o = rechargeOrder(s, r);
            if (o == null) return fail("订单不存在");
            JsonObject w = new JsonObject();
            w.addProperty("appId", "wx0000000000000000");
            w.addProperty("partnerId", "1900000109");
            w.addProperty("prepayId", "wx" + s(o, "orderId"));
            w.addProperty("packageValue", "Sign=WXPay");
            w.addProperty("nonceStr", md5(UUID.randomUUID().toString()).substring(0, 16));
            w.addProperty("timeStamp", String.valueOf(java.time.Instant.now().getEpochSecond()));
            StringBuilder sb = new StringBuilder();
            for (String k : new String[]{"appId", "nonceStr", "packageValue", "partnerId", "prepayId", "timeStamp"}) sb.append(k).append('=').append(s(w, k)).append('&');
            // The sign is the uppercased MD5 of camelCase key=value pairs, with a trailing '&' and
            // no merchant key. WeChat Pay's APP signing instead hashes the lowercase keys (appid,
            // noncestr, package, partnerid, prepayid, timestamp) with '&key=' and the merchant API
            // key appended.
            w.addProperty("sign", md5(sb.toString()).toUpperCase());
            return w;
        });
    }

    /** The user as MemberInfoBean / LoginBean read it (internal fields left out). */
    static JsonObject member(JsonObject u) {
        JsonObject m = pick(u, "token", "id", "userName", "nickName", "avatar", "inviteCode", "isAuth", "workAttestation", "isBindBank",
                "platformBalance", "totalBonus", "aggregateScore", "trueName", "idCard", "sex", "idCardAddress");
        m.addProperty("signin", today().equals(s(u, "lastSignIn")));
        return m;
    }

    private static void change(JsonObject u, String k, String v) {
        u.addProperty(k, v);
        u.addProperty("updateTime", now());
    }

    private static JsonArray list(List<JsonObject> rows, String... fields) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(pick(o, fields));
        return a;
    }

    private static JsonArray reads(JsonObject u) {
        if (!u.has("readMessages")) u.add("readMessages", new JsonArray());
        return u.getAsJsonArray("readMessages");
    }

    /** Adds a bonus ledger line: 0 消费, 1 提现, 2 充值, 3 邀请. */
    static void record(StubServer s, JsonObject u, String type, double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", s(u, "id"));
        o.addProperty("consumeType", type);
        o.add("amount", num(amount));
        o.addProperty("consumeDate", now());
        s.table("bonusRecords").add(o);
    }

    static void points(StubServer s, JsonObject u, String title, int score) {
        u.addProperty("aggregateScore", i(u, "aggregateScore") + score);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.newId());
        o.addProperty("userId", s(u, "id"));
        o.addProperty("title", title);
        o.addProperty("score", score);
        o.addProperty("createTime", now());
        s.table("pointRecords").add(o);
    }

    private static JsonObject rechargeOrder(StubServer s, StubServer.Req r) {
        JsonObject o = s.find("rechargeOrders", "orderId", r.p("orderId"));
        return o != null && s(r.user, "id").equals(s(o, "userId")) ? o : null;
    }

    static String md5(String text) throws Exception {
        byte[] h = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, h));
    }
}
