// Stand-in for the app's API server: the order side. The loan-order hall with its filters, order
// detail, grabbing against the platform balance, the user's grabbed orders and their results,
// credit-card orders, and the user's own loan products.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.blank;
import static stubserver.StubServer.d;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.i;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.s;

class OrderHandlers {

    /** Shared grabs an order takes before it is sold out. */
    static final int MAX_SHARES = 3;
    static final String[] FLAGS = {"creditCard", "localSocialSecurity", "localProvidentFund", "vehiclesUnderName",
            "housePropertyUnderName", "insurancePolicyUnderName"};
    static final String[] OCCUPATIONS = {"上班族", "企业主", "自由职业"};

    static void register(StubServer s) {
        // ---- loan orders ----
        s.route("/grabOrder/displayOrder", r -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : newestFirst(s.rows("orders", null, null), "createTime")) {
                if (matches(o, r)) hits.add(hall(o));
            }
            return page(hits, r);
        });
        s.route("/grabOrder/displayOrderInfo", r -> {
            JsonObject o = s.find("orders", "id", r.p("orderId"));
            return o == null ? fail("订单不存在") : detail(o);
        });
        s.route("/grabOrder/checkOrder", r -> grabOf(s, "loan", r.p("orderId"), r.user) != null ? 1 : 2);
        s.route("/pay/pay", r -> grab(s, r, "loan", "orders", "isShare", 0));
        s.route("/consumer/order/grabSingles", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : mineOf(s, "loan", r)) {
                JsonObject o = s.find("orders", "id", s(g, "orderId"));
                JsonObject item = pick(o, "id", "trueName", "loanTerm", "loanAmount", "city", "occupation", "monthlyIncome");
                for (String f : FLAGS) item.addProperty(f, i(o, f) == 0 ? 1 : 0); // OrderAdapter's badges read 1 as 有
                item.addProperty("userName", s(o, "userTel"));
                item.addProperty("updateTime", s(g, "updateTime"));
                items.add(item);
            }
            return page(items, r);
        });
        s.route("/consumer/order/disposeGrabSingle/", r -> setResult(s, "loan", r.args[0], r.args.length > 1 ? r.args[1] : null, r.user));

        // ---- credit-card orders ----
        s.route("/consumer/CreditCard/getCreditCardsInfo", r -> {
            JsonObject o = s.find("cardOrders", "id", r.p("bId"));
            if (o == null) return fail("订单不存在");
            JsonObject out = o.deepCopy();
            out.add("userAge", o.get("age"));
            out.addProperty("bankUrl", bankUrl(s, o));
            meanings(out);
            return out;
        });
        s.route("/consumer/CreditCard/checkCreditCard", r -> grabOf(s, "card", r.p("bId"), r.user) != null ? 1 : 5);
        s.route("/consumer/CreditCard/grabCreditCardOrder", r -> grab(s, r, "card", "cardOrders", "status", 2));
        s.route("/consumer/CreditCard/getMyCreditCardOrder", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject g : mineOf(s, "card", r)) {
                JsonObject o = s.find("cardOrders", "id", s(g, "orderId"));
                JsonObject item = new JsonObject();
                item.addProperty("id", s(o, "id"));
                item.addProperty("name", s(o, "userName"));
                item.addProperty("address", s(o, "address"));
                item.addProperty("phone", s(o, "userPhone"));
                item.addProperty("bankUrl", bankUrl(s, o));
                item.addProperty("status", i(g, "result"));
                items.add(item);
            }
            return page(items, r);
        });
        s.route("/consumer/CreditCard/operateCreditCard", r -> setResult(s, "card", r.p("bId"), r.p("status"), r.user));

        // ---- the user's loan products (status 4 已发布, 1 审核中, 3 审核失败) ----
        s.route("/consumer/product/insertBeiLoanProduct", r -> {
            String bad = checkProduct(r);
            if (bad != null) return fail(bad);
            JsonObject p = r.body.deepCopy();
            p.addProperty("id", String.valueOf(s.newId()));
            p.addProperty("userId", s(r.user, "id"));
            p.addProperty("userName", s(r.user, "userName"));
            p.addProperty("status", "1");
            p.addProperty("applymentNum", 0);
            p.addProperty("contactPayment", 0);
            p.addProperty("updateTime", now());
            s.table("products").add(p);
            return ok("发布成功,等待审核");
        });
        s.route("/consumer/product/editBeiLoanProduct", r -> {
            JsonObject p = ownProduct(s, r.p("id"), r.user);
            if (p == null) return fail("产品不存在");
            String bad = checkProduct(r);
            if (bad != null) return fail(bad);
            for (String k : r.body.keySet()) if (!"id".equals(k)) p.add(k, r.body.get(k));
            p.addProperty("status", "1");
            p.addProperty("updateTime", now());
            return ok("修改成功,等待审核");
        });
        s.route("/consumer/product/getMyBeiLoanProducts", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : newestFirst(s.mine("products", r.user), "updateTime")) {
                if (blank(r.p("status")) || r.i("status", -1) == i(p, "status")) items.add(p);
            }
            return page(items, r);
        });
        s.route("/consumer/product/delBeiLoanProduct/", r -> {
            JsonObject p = ownProduct(s, r.args[0], r.user);
            if (p == null) return fail("产品不存在");
            s.table("products").remove(p);
            return ok("删除成功");
        });
        s.route("/consumer/product/getBeiLoanProductDetail", r -> {
            JsonObject p = s.find("products", "id", r.p("id"));
            return p == null ? fail("产品不存在") : p;
        });
    }

    /** displayOrder's filters: city, category flags (the flag's value, 0 = 有), amount and term bounds. */
    private static boolean matches(JsonObject o, StubServer.Req r) {
        if (!blank(r.p("city")) && !sameCity(s(o, "city"), r.p("city"))) return false;
        for (String f : FLAGS) if (!blank(r.p(f)) && r.i(f, -1) != i(o, f)) return false;
        double amount = d(o, "loanAmount");
        int term = i(o, "loanTerm");
        return !(r.d("loanAmountMin", 0) > amount || r.d("loanAmountMax", 0) > 0 && amount > r.d("loanAmountMax", 0)
                || r.i("loanTermMin", 0) > term || r.i("loanTermMax", 0) > 0 && term > r.i("loanTermMax", 0));
    }

    /** "北京" and "北京市" name the same city. */
    static boolean sameCity(String a, String b) {
        return a != null && b != null && a.replaceAll("市$", "").equals(b.trim().replaceAll("市$", ""));
    }

    /** An order as Rubbery.ListBean reads it. */
    private static JsonObject hall(JsonObject o) {
        JsonObject h = pick(o, "id", "isShare", "loanAmount", "loanTerm", "city", "occupation", "monthlyIncome", "trueName", "createTime");
        for (String f : FLAGS) h.add(f, o.get(f));
        h.addProperty("grabOrderStatus", i(o, "isShare") == 0 ? "抢单" : i(o, "isShare") == 1 ? "共享抢单" : "已抢光");
        return h;
    }

    /** An order as OrderDetailBean reads it: the row plus the display texts of its codes. */
    private static JsonObject detail(JsonObject o) {
        JsonObject d = o.deepCopy();
        meanings(d);
        int occ = i(o, "occupation");
        d.addProperty("occupationMeaning", occ >= 0 && occ < OCCUPATIONS.length ? OCCUPATIONS[occ] : "其他");
        d.addProperty("loanTermMeaning", i(o, "loanTerm") + "个月");
        int share = i(o, "isShare");
        d.addProperty("isShareMeaning", share == 0 ? "未抢" : share == 1 ? "共享中" : "已抢光");
        d.addProperty("statusMeaning", share == 2 ? "已抢光" : "可抢单");
        return d;
    }

    private static void meanings(JsonObject o) {
        for (String f : FLAGS) if (o.has(f)) o.addProperty(f + "Meaning", i(o, f) == 0 ? "有" : "无");
    }

    private static String bankUrl(StubServer s, JsonObject cardOrder) {
        return s(s.find("cardProducts", "id", s(cardOrder, "productId")), "bankUrl");
    }

    /** This user's grab of an order (kind "loan" or "card"), or null. */
    private static JsonObject grabOf(StubServer s, String kind, String orderId, JsonObject user) {
        for (JsonObject g : s.rows("grabs", "orderId", orderId)) {
            if (kind.equals(s(g, "kind")) && s(user, "id").equals(s(g, "userId"))) return g;
        }
        return null;
    }

    /** The user's grabs of one kind: status 0 lists those in follow-up, any other the finished ones. */
    private static List<JsonObject> mineOf(StubServer s, String kind, StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        boolean open = r.i("status", 0) == 0;
        for (JsonObject g : newestFirst(s.mine("grabs", r.user), "updateTime")) {
            if (kind.equals(s(g, "kind")) && (i(g, "result") == 0) == open) out.add(g);
        }
        return out;
    }

    /**
     * Grabs an order as shared (isShare 1) or exclusive (2): the price comes from the order, must
     * match the cutAmount asked (when sent), is checked against and taken from the platform
     * balance, and the order's state moves on.
     * field/open: the order's state field and its "not grabbed" value (later values: shared, sold out).
     */
    private static Object grab(StubServer s, StubServer.Req r, String kind, String table, String field, int open) {
        JsonObject o = s.find(table, "id", r.p("demandId"));
        int mode = r.i("isShare", 0);
        if (o == null) return fail("订单不存在");
        if (mode != 1 && mode != 2) return fail("抢单方式不正确");
        if (grabOf(s, kind, s(o, "id"), r.user) != null) return fail("您已抢过该订单");
        int state = i(o, field) - open;
        if (state >= 2 || mode == 2 && state != 0) return fail("该订单已被抢光");
        double price = d(o, mode == 1 ? "shareAmount" : "amountOfMoney");
        if (Math.abs(r.d("cutAmount", price) - price) > 0.001) return fail("扣款金额不正确");
        int balance = i(r.user, "platformBalance");
        if (balance < price) return fail("贝点点余额不足,请充值");
        r.user.addProperty("platformBalance", balance - (int) Math.ceil(price));
        int shares = 1;
        for (JsonObject g : s.rows("grabs", "orderId", s(o, "id"))) if (kind.equals(s(g, "kind"))) shares++;
        o.addProperty(field, open + (mode == 2 || shares >= MAX_SHARES ? 2 : 1));
        JsonObject g = new JsonObject();
        g.addProperty("id", s.newId());
        g.addProperty("kind", kind);
        g.addProperty("orderId", s(o, "id"));
        g.addProperty("userId", s(r.user, "id"));
        g.addProperty("isShare", mode);
        g.addProperty("price", price);
        g.addProperty("result", 0);
        g.addProperty("createTime", now());
        g.addProperty("updateTime", now());
        s.table("grabs").add(g);
        return ok("抢单成功");
    }

    /** Sets the result of a grabbed order: 1 放款成功/已放发, 2 放款失败/未通过. */
    private static Object setResult(StubServer s, String kind, String orderId, String status, JsonObject user) {
        JsonObject g = grabOf(s, kind, orderId, user);
        if (g == null) return fail("订单不存在");
        int result = status == null ? 0 : (int) Double.parseDouble(status);
        if (result != 1 && result != 2) return fail("处理结果不正确");
        g.addProperty("result", result);
        g.addProperty("updateTime", now());
        return ok("处理成功");
    }

    private static String checkProduct(StubServer.Req r) {
        if (blank(r.p("imgUrl"))) return "请设置产品logo";
        if (blank(r.p("city"))) return "请选择发布城市";
        if (blank(r.p("productName"))) return "请输入产品名称";
        if (r.i("loanPeriod", 0) <= 0) return "请选择贷款期限";
        if (r.d("monthRate", 0) <= 0) return "月利率不能小于0";
        if (r.d("loanLimit", 0) <= 1000) return "可贷额度不能小于1000";
        return null;
    }

    private static JsonObject ownProduct(StubServer s, String id, JsonObject user) {
        JsonObject p = s.find("products", "id", id);
        return p != null && s(user, "id").equals(s(p, "userId")) ? p : null;
    }
}
