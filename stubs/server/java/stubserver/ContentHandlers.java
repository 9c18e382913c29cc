// Stand-in for the app's API server: the content side. Banners, cities, information articles,
// posters, agreement texts, the version entry, mall goods, file upload (served back from here),
// generated images, and ID-card OCR through Debian's tesseract.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.blank;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.i;
import static stubserver.StubServer.newestFirst;
import static stubserver.StubServer.page;
import static stubserver.StubServer.s;

class ContentHandlers {

    static void register(StubServer s) {
        s.open("/consumer/agreement/getBeiAgreement/", "/consumer/version/getVersionInfo", "/files/", "/img/");

        s.route("/consumer/banner/getBanners", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : s.rows("banners", "site", r.p("site"))) out.add(b);
            return out;
        });
        s.route("/consumer/city/selectCityByConditions", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : s.rows("cities", "level", r.p("level"))) {
                if (blank(r.p("parentCode")) || r.p("parentCode").equals(s(c, "parentCode"))) out.add(c);
            }
            return out;
        });
        s.route("/Information/selectInformation", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : newestFirst(s.rows("information", null, null), "updateTime")) {
                if (blank(r.p("iKind")) || r.p("iKind").equals(s(a, "iKind"))) items.add(a);
            }
            return page(items, r);
        });
        s.route("/poster/selectPoster", r -> page(s.rows("posters", null, null), r));
        s.route("/poster/download", r -> {
            // The poster for sharing, made for the user named in "message" (served by /img/).
            JsonObject p = s.find("posters", "id", r.p("id"));
            if (p == null) return fail("海报不存在");
            return new StubServer.Reply(0, "成功", s.base + "/img/poster-" + s(p, "id") + "-" + r.p("message", s(r.user, "userName")) + ".png");
        });
        s.route("/consumer/agreement/getBeiAgreement/", r -> {
            JsonObject a = s.find("agreements", "type", r.args[0]);
            if (a == null) return fail("协议不存在");
            JsonArray out = new JsonArray();
            out.add(a.get("content"));
            return out;
        });
        // VersionManager parses the version fields at the top level, not under data.
        s.route("/consumer/version/getVersionInfo", r -> new StubServer.Raw(StubServer.GSON.toJson(s.db.get("version")).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8"));
        s.route("/", r -> {
            // getMallDetails (@GET("/")): the mall goods; id picks one, type 0 hot / 1 common.
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : s.rows("goods", "GoodsID", r.p("id"))) {
                if (blank(r.p("type")) || (r.i("type", 0) == 0) == (i(g, "IsHot") == 1)) rows.add(g);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", rows.size());
            out.addProperty("code", 0);
            out.addProperty("msg", "成功");
            out.add("rows", page(rows, r).get("list"));
            return out;
        });

        s.route("/file/uploadForApp", r -> {
            if (!r.files.containsKey("file")) return fail("请选择文件");
            String url = s.store(r.files.get("file"), r.fileNames.get("file"));
            JsonObject out = new JsonObject();
            out.addProperty("fileUrl", url);
            out.addProperty("moreFileUrl", url);
            return new StubServer.Reply(0, "上传成功", out);
        });
        s.route("/files/", r -> {
            File f = new File(s.uploads, r.args[0]);
            if (!f.isFile()) return new StubServer.Reply(404, "文件不存在", null);
            String n = f.getName();
            String type = n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            return new StubServer.Raw(Files.readAllBytes(f.toPath()), type);
        });
        s.route("/img/", r -> new StubServer.Raw(StubServer.png(r.args[0]), "image/png"));
        s.route("/orc/ocrIdCard", r -> ocr(s, r.p("image")));
    }

    /**
     * Reads an uploaded ID-card image with tesseract; answers name and number, or code 1 with an OCR result
     * that has no card (ProgressSubscriber tells an OCR failure by the type of data).
     */
    private static Object ocr(StubServer s, String url) throws Exception {
        File img = s.stored(url);
        if (img == null && url != null && new File(url).isFile()) img = new File(url);
        if (img == null) return fail("图片不存在");
        Process p = new ProcessBuilder("tesseract", img.getPath(), "stdout", "-l", "chi_sim+eng").redirectErrorStream(false).start();
        String text = new String(StubServer.readAll(p.getInputStream()), StandardCharsets.UTF_8);
        p.waitFor(60, TimeUnit.SECONDS);
        System.out.println("[stubserver] tesseract: " + text.replace('\n', '|'));
        String flat = text.replaceAll("[ \\t]", "");
        Matcher no = Pattern.compile("(?<!\\d)(\\d{17}[\\dXx])(?!\\d)").matcher(flat);
        if (!no.find()) {
            JsonObject none = new JsonObject();
            none.addProperty("code", "02");
            none.addProperty("msg", "身份证识别失败");
            return new StubServer.Reply(1, "身份证识别失败", none);
        }
        JsonObject card = new JsonObject();
        card.addProperty("name", field(flat, "姓名", "[\\u4e00-\\u9fa5·]{2,10}"));
        card.addProperty("idCard", no.group(1).toUpperCase());
        String sex = field(flat, "性别", "[男女]");
        card.addProperty("sex", !sex.isEmpty() ? sex : (no.group(1).charAt(16) - '0') % 2 == 1 ? "男" : "女");
        card.addProperty("address", field(flat, "住址", "[^\\n]+"));
        JsonObject out = new JsonObject();
        out.addProperty("code", "01");
        out.addProperty("msg", "识别成功");
        out.add("cert", card);
        out.add("ocr", card.deepCopy());
        return out;
    }

    /** The text after a label on the card (e.g. 姓名张三), or "". */
    private static String field(String text, String label, String value) {
        Matcher m = Pattern.compile(label + "[:：]?(" + value + ")").matcher(text);
        return m.find() ? m.group(1).replaceAll("(性别|民族|出生).*$", "") : "";
    }
}
