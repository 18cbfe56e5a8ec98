// Stand-in for the app's API server (which can't be had): answers every path of the app's api
// classes as {"code","msg","data"} (1 ok, 0 failure, 401 login expired) from the data in Store,
// and serves its own pages, images, videos and download files.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import stubserver.Store.*;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;

import static stubserver.Store.filter;
import static stubserver.Store.find;

class Handler implements HttpHandler {
    /** A failed request: answered as {"code": code, "msg": msg, "data": null}. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
        Fail(String msg) { this(0, msg); }
    }

    /** One request: its parameters (query + form), the caller (null when none) and this server's address. */
    static class Ctx {
        final Map<String, String> p = new HashMap<>();
        String token = "", base;
        User me;

        String s(String k) { String v = p.get(k); return v == null || v.trim().isEmpty() ? null : v.trim(); }
        String need(String k, String msg) { String v = s(k); if (v == null) throw new Fail(msg); return v; }
        int i(String k, int def) {
            String v = s(k);
            if (v == null || v.equals("null")) return def;
            try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw new Fail("参数错误: " + k); }
        }
        int id(String k) { int v = i(k, 0); if (v <= 0) throw new Fail("缺少参数: " + k); return v; }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** /user paths that work without a user and ignore a stale token. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("/user/phone/code", "/user/phone/login",
            "/user/phone/onekey", "/user/third/web/callback"));
    private static final String PHONE = "1[3-9]\\d{9}";

    private final ApiServer server;
    private final Store store;
    private final Map<String, Function<Ctx, Object>> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    Handler(ApiServer server) {
        this.server = server;
        this.store = server.store;
        on("/config", this::config);
        on("/upgrade", this::upgrade);
        on("/headimg/list", c -> array(store.headimgs, h -> obj("id", h.id, "url", abs(c, h.url))));
        // games
        on("/api/index", c -> obj("game", array(store.games, g -> game(c, g)), "news", array(newsSorted(false), n -> news(c, n))));
        on("/api/discover", c -> obj("data", array(gamesSorted(2), g -> game(c, g))));
        on("/api/rank/index", c -> array(store.tags, t -> obj("id", t.id, "name", t.name)));
        on("/api/rank/list", c -> page(c, gamesOfTag(c.i("channel_id", 0), 3), g -> game(c, g)));
        on("/api/detail", this::gameDetail);
        on("/api/game/summary", c -> obj("list", page(c, gamesOfTag(c.i("id", 0), c.i("tab", 1)), g -> game(c, g))));
        on("/api/search", this::search);
        on("/api/tag/list", c -> page(c, c.s("pageSize") != null ? "pageSize" : "page_size", store.tags, t -> obj("id", t.id, "name", t.name)));
        on("/api/video/recommend", this::recommendVideos);
        on("/api/video/play", this::videoPlay);
        // news
        on("/api/news/recommend", c -> page(c, newsSorted(false), n -> news(c, n)));
        on("/api/news/list", c -> page(c, newsSorted(c.i("tab", 1) != 1), n -> news(c, n)));
        on("/api/news/follow", c -> page(c, c.me == null ? new ArrayList<News>()
                : filter(newsSorted(true), n -> c.me.favGames.contains(n.gameId)), n -> news(c, n)));
        on("/api/news/cate", this::newsCates);
        on("/api/detail/news", c -> page(c, filter(newsSorted(true),
                n -> n.gameId == c.i("game_id", 0) && n.cateId == c.i("cate_id", 0)), n -> news(c, n)));
        on("/api/news/detail", this::newsDetail);
        on("/api/news/review", this::newsComments);
        // reviews
        on("/api/review/detail", c -> obj("detail", review(c, reviewOf(c.id("id")))));
        on("/api/detail/review", c -> page(c, sorted(store.reviewsOf(c.i("game_id", 0)), 1), r -> review(c, r)));
        on("/api/my/review/detail", this::myReview);
        on("/user/game/review/list", this::reviewList);
        on("/user/game/review", this::reviewSubmit);
        on("/user/game/review/update", this::reviewUpdate);
        on("/user/game/review/del", c -> delete(c, store.reviews, reviewOf(c.id("id"))));
        on("/user/game/review/like", c -> like(c, reviewOf(c.id("review_id")), false));
        on("/user/review/list", c -> page(c, sorted(filter(store.reviews,
                r -> r.reviewId == 0 && r.userId == need(c).id), 1), r -> review(c, r)));
        on("/user/review/comment/list", c -> page(c, sorted(filter(store.reviews,
                r -> r.reviewId != 0 && r.userId == need(c).id), 1), r -> reply(c, r)));
        on("/user/news/review", this::commentSubmit);
        on("/user/news/review/update", this::commentUpdate);
        on("/user/news/review/del", c -> delete(c, store.comments, commentOf(c.id("id"))));
        on("/user/news/review/like", c -> like(c, commentOf(c.id("review_id")), true));
        // messages
        on("/user/review/all/list", c -> messages(c, 1));
        on("/user/like/all/list", c -> messages(c, 2));
        on("/user/message/clean", this::messageClean);
        // favourites
        on("/user/favorite", c -> toggle(need(c).favGames, gameOf(c.id("game_id")).id));
        on("/user/news/favorite", c -> toggle(need(c).favNews, newsOf(c.id("news_id")).id));
        on("/user/favorite/list", c -> page(c, reversed(need(c).favGames, store::game), g -> game(c, g)));
        on("/user/favorite/news/list", c -> page(c, reversed(need(c).favNews, store::news), n -> news(c, n)));
        // account
        on("/user/phone/code", this::phoneCode);
        on("/user/phone/login", this::phoneLogin);
        on("/user/phone/onekey", c -> loginAs(c, onekeyPhone(c)));
        on("/user/third/web/callback", this::thirdLogin);
        on("/user/third/web/bind", this::thirdBind);
        on("/user/account/logout", c -> { need(c); store.tokens.remove(c.token); return null; });
        on("/user/detail", c -> userInfo(c, need(c), c.token, false));
        on("/user/update", this::userUpdate);
        on("/user/bind/status", this::bindStatus);
        on("/user/bind/phone", this::bindPhone);
        on("/user/bind/cancel", this::bindCancel);
        on("/user/change/phone", this::changePhone);
        // other
        on("/user/tag/log/add", this::tagLog);
        on("/user/report/reason", c -> array(reasons(c.i("source_type", 0)), r -> obj("id", r.id, "title", r.title)));
        on("/user/report", this::report);
        on("/user/share/update", this::share);
        on("/user/question/list", c -> page(c, new ArrayList<>(), q -> null));
        on("/user/upload/img", c -> { need(c); throw new Fail("未收到图片文件"); });
    }

    private void on(String path, Function<Ctx, Object> f) { routes.put(path, f); }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        try {
            if (path.startsWith("/img/")) send(ex, 200, "image/png", image(path.substring(5)));
            else if (path.startsWith("/video/")) file(ex, store.videoFiles, path.substring(7), "video/mp4");
            else if (path.startsWith("/download/")) download(ex, path.substring(10));
            else if (path.startsWith("/page/") || path.startsWith("/share/")) page(ex, path);
            else api(ex, path);
        } catch (Exception e) {
            server.log("ERROR " + path + ": " + e);
            send(ex, 500, "application/json; charset=utf-8", answer(0, "服务器错误: " + e, null));
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Function<Ctx, Object> route = routes.get(path);
        if (route == null) {
            server.log(ex.getRequestMethod() + " " + path + " -> 404");
            send(ex, 404, "application/json; charset=utf-8", answer(0, "接口不存在: " + path, null));
            return;
        }
        Ctx c = new Ctx();
        c.base = base(ex);
        parse(ex.getRequestURI().getRawQuery(), c.p);
        if (!"GET".equals(ex.getRequestMethod()) && !"HEAD".equals(ex.getRequestMethod()))
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), c.p);
        String token = ex.getRequestHeaders().getFirst("token");
        c.token = token == null ? "" : token.trim();
        byte[] body;
        int code;
        synchronized (store) {
            try {
                if (!c.token.isEmpty()) {
                    c.me = store.userByToken(c.token);
                    if (c.me == null && path.startsWith("/user/") && !OPEN.contains(path))
                        throw new Fail(401, "登录已过期，请重新登录");
                }
                body = answer(code = 1, "success", route.apply(c));
            } catch (Fail f) {
                body = answer(code = f.code, f.getMessage(), null);
            }
        }
        server.log(ex.getRequestMethod() + " " + path + " " + c.p + (c.me == null ? "" : " user=" + c.me.id) + " -> " + code);
        send(ex, 200, "application/json; charset=utf-8", body);
    }

    private static byte[] answer(int code, String msg, Object data) {
        return GSON.toJson(obj("code", code, "msg", msg, "data", data)).getBytes(StandardCharsets.UTF_8);
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + server.port() : host);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        send(ex, status, type, body, 0);
    }

    /** With {@code bytesPerSecond} > 0 the body goes in 4 KB pieces at that speed. */
    private static void send(HttpExchange ex, int status, String type, byte[] body, int bytesPerSecond) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) {
            for (int at = 0, n = bytesPerSecond > 0 ? 4096 : body.length; at < body.length; at += n) {
                os.write(body, at, Math.min(n, body.length - at));
                os.flush();
                if (bytesPerSecond > 0) Thread.sleep(n * 1000L / bytesPerSecond);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ex.close();
    }

    /** Sends data as a file, honouring a "Range: bytes=a-[b]" request (answer 206). */
    private static void sendFile(HttpExchange ex, String type, byte[] data, int bytesPerSecond) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ab = range.substring(6).split("-", -1);
            int from = Integer.parseInt(ab[0]), to = ab[1].isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(ab[1]), data.length - 1);
            if (from < data.length && from <= to) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
                send(ex, 206, type, Arrays.copyOfRange(data, from, to + 1), bytesPerSecond);
                return;
            }
        }
        send(ex, 200, type, data, bytesPerSecond);
    }

    private void file(HttpExchange ex, List<String> known, String name, String type) throws IOException {
        boolean ok;
        int bytesPerSecond;
        synchronized (store) { ok = known.contains(name); bytesPerSecond = store.fileBytesPerSecond; }
        server.log(ex.getRequestMethod() + " /" + (type.startsWith("video") ? "video/" : "download/") + name + " -> " + (ok ? 200 : 404));
        if (!ok) { send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8)); return; }
        byte[] data = new byte[type.startsWith("video") ? 4096 : 65536], magic = (type.startsWith("video") ? "\0\0\0\u0018ftypisom" : "PK\u0003\u0004").getBytes(StandardCharsets.ISO_8859_1);
        for (int i = 0; i < data.length; i++) data[i] = i < magic.length ? magic[i] : (byte) (name.hashCode() + i);
        sendFile(ex, type, data, bytesPerSecond);
    }

    /** A game or app file; each GET from its start counts one download of the game whose android_url names it. */
    private void download(HttpExchange ex, String name) throws IOException {
        if ("GET".equals(ex.getRequestMethod()) && ex.getRequestHeaders().getFirst("Range") == null)
            synchronized (store) {
                if (store.downloadFiles.contains(name)) for (Game g : store.games) if (g.androidUrl != null && g.androidUrl.endsWith("/" + name)) g.downCount++;
            }
        file(ex, store.downloadFiles, name, "application/vnd.android.package-archive");
    }

    /** /page/privacy, /page/service (from the data's pages) and /share/game/<id>, /share/news/<id>. */
    private void page(HttpExchange ex, String path) throws IOException {
        String html = null;
        synchronized (store) {
            String[] p = path.split("/");
            if (p.length == 3 && p[1].equals("page")) html = store.pages.get(p[2]);
            else if (p.length == 4 && p[3].matches("\\d+")) {
                int id = Integer.parseInt(p[3]);
                Game g = p[2].equals("game") ? store.game(id) : null;
                News n = p[2].equals("news") ? store.news(id) : null;
                if (g != null) html = "<h3>" + g.name + "</h3><p>" + g.introduction + "</p>";
                if (n != null) html = "<h3>" + n.title + "</h3>" + n.content;
            }
        }
        server.log(ex.getRequestMethod() + " " + path + " -> " + (html == null ? 404 : 200));
        if (html == null) send(ex, 404, "text/html; charset=utf-8", "<p>页面不存在</p>".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A small generated PNG whose colour follows the name. */
    private synchronized byte[] image(String name) throws IOException {
        byte[] b = images.get(name);
        if (b == null) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
            g.fillRect(0, 0, 96, 96);
            g.setColor(Color.WHITE);
            g.fillOval(24, 24, 48, 48);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            images.put(name, b = out.toByteArray());
        }
        return b;
    }

    // ---------------------------------------------------------------- small helpers

    static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }

    /** Adds key/value pairs to o (a null value becomes JSON null). */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static <T> JsonArray array(Collection<T> list, Function<T, Object> f) {
        JsonArray a = new JsonArray();
        for (T t : list) a.add(GSON.toJsonTree(f.apply(t)));
        return a;
    }

    /** One page of list: {count, page, page_size, pages, data}; sizeKey is the caller's page-size parameter. */
    static <T> JsonObject page(Ctx c, List<T> list, Function<T, Object> f) { return page(c, "page_size", list, f); }

    static <T> JsonObject page(Ctx c, String sizeKey, List<T> list, Function<T, Object> f) {
        int page = Math.max(1, c.i("page", 1)), size = Math.min(100, Math.max(1, c.i(sizeKey, 10)));
        int from = Math.min(list.size(), (page - 1) * size);
        return obj("count", list.size(), "page", page, "page_size", size, "pages", (list.size() + size - 1) / size,
                "data", array(list.subList(from, Math.min(list.size(), from + size)), f));
    }

    static String abs(Ctx c, String url) { return url != null && url.startsWith("/") ? c.base + url : url; }

    static User need(Ctx c) {
        if (c.me == null) throw new Fail(401, "请先登录");
        return c.me;
    }

    private static int toggle(List<Integer> set, int id) {
        if (set.remove((Integer) id)) return 0;
        set.add(id);
        return 1;
    }

    private static <T> List<T> reversed(List<Integer> ids, Function<Integer, T> get) {
        List<T> r = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) { T t = get.apply(ids.get(i)); if (t != null) r.add(t); }
        return r;
    }

    private Game gameOf(int id) { Game g = store.game(id); if (g == null) throw new Fail("游戏不存在"); return g; }
    private News newsOf(int id) { News n = store.news(id); if (n == null) throw new Fail("资讯不存在"); return n; }
    private Review reviewOf(int id) { Review r = store.review(id); if (r == null) throw new Fail("点评不存在"); return r; }
    private Review commentOf(int id) { Review r = store.comment(id); if (r == null) throw new Fail("评论不存在"); return r; }

    private static String content(Ctx c) {
        String s = c.need("content", "请输入内容");
        if (s.length() > 5000) throw new Fail("内容过长");
        return s;
    }

    // ---------------------------------------------------------------- beans

    /** Author: {id, nickname, headimg}. */
    private JsonObject author(Ctx c, int userId) {
        User u = store.user(userId);
        return u == null ? obj("id", userId, "nickname", "已注销用户", "headimg", null) : obj("id", u.id, "nickname", u.nickname, "headimg", abs(c, u.headimg));
    }

    /** SimpleGameBean. */
    private JsonObject game(Ctx c, Game g) {
        List<String> ids = new ArrayList<>(), names = new ArrayList<>();
        JsonArray tags = new JsonArray();
        for (int id : g.tags) {
            Tag t = store.tag(id);
            if (t == null) continue;
            ids.add(String.valueOf(id));
            names.add(t.name);
            tags.add(obj("id", t.id, "name", t.name));
        }
        float score = store.score(g);
        return obj("id", g.id, "name", g.name, "logo", abs(c, g.logo), "cover", abs(c, g.cover), "introduction", g.introduction,
                "down_count", g.downCount, "score", score, "score_str", score + "分", "tag_ids", String.join(",", ids),
                "tag_list", tags, "tag_names", String.join(",", names), "android_url", abs(c, g.androidUrl),
                "android_package", g.androidPackage, "android_open", g.androidOpen, "review_count", store.reviewCount(g),
                "is_fav", c.me != null && c.me.favGames.contains(g.id) ? 1 : 0);
    }

    /** GameDetailBean: {game: SimpleGameBean + detail fields + banner list}. */
    private Object gameDetail(Ctx c) {
        Game g = gameOf(c.id("id"));
        return obj("game", put(game(c, g), "share_url", c.base + "/share/game/" + g.id, "profile", g.profile,
                "latest_updates", g.latestUpdates, "android_version", g.androidVersion, "need_network", g.needNetwork,
                "update_time", g.updateTime, "android_size", g.androidSize,
                "provider_info", g.provider == null ? null : obj("name", g.provider),
                "developer_info", g.developer == null ? null : obj("name", g.developer),
                "publish_info", g.publisher == null ? null : obj("name", g.publisher),
                "banner", array(g.banners, b -> obj("banner_type", b.type, "img", abs(c, b.img), "url", abs(c, b.url),
                        "width", b.width, "height", b.height))));
    }

    /** SimpleNewsBean; is_like = the caller favourited it, fav = number of favourites. */
    private JsonObject news(Ctx c, News n) {
        List<String> images = new ArrayList<>();
        for (String s : n.images) images.add(abs(c, s));
        return obj("id", n.id, "game_id", n.gameId, "cate_id", n.cateId, "title", n.title, "cover", abs(c, n.cover),
                "images", images, "created_at", n.createdAt, "pv", n.pv, "share", n.share,
                "reply", filter(store.comments, r -> r.newsId == n.id).size(),
                "fav", filter(store.users, u -> u.favNews.contains(n.id)).size(),
                "is_like", c.me != null && c.me.favNews.contains(n.id) ? 1 : 0);
    }

    /** GameCommentBean.GameCommentData (a game review, or a reply which then has review_id/to_user). */
    private JsonObject review(Ctx c, Review r) {
        List<Review> replies = sorted(filter(store.reviews, x -> x.reviewId == r.id), 1);
        Game g = store.game(r.gameId);
        return put(reply(c, r), "score", r.score, "comment", array(replies, x -> reply(c, x)), "game", g == null ? null : game(c, g));
    }

    /** CommentReply: {id, author, to_user, content, created_at, like, like_my, comments, review_id}. */
    private JsonObject reply(Ctx c, Review r) {
        List<Review> in = r.newsId != 0 ? store.comments : store.reviews;
        return obj("id", r.id, "review_id", r.reviewId, "author", author(c, r.userId),
                "to_user", r.toUserId == 0 ? null : author(c, r.toUserId), "content", r.content, "created_at", r.createdAt,
                "like", r.likes.size(), "like_my", c.me != null && r.likes.contains(c.me.id) ? 1 : 0,
                "comments", filter(in, x -> x.reviewId == r.id).size());
    }

    private JsonObject userInfo(Ctx c, User u, String token, boolean registered) {
        int age = 0;
        if (u.birthday != null && u.birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            Calendar now = Calendar.getInstance();
            int y = Integer.parseInt(u.birthday.substring(0, 4)), md = Integer.parseInt(u.birthday.substring(5, 7) + u.birthday.substring(8));
            age = now.get(Calendar.YEAR) - y - ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < md ? 1 : 0);
        }
        int reply = unread(u, 1), like = unread(u, 2);
        return obj("id", u.id, "headimg", abs(c, u.headimg), "nickname", u.nickname, "birthday", u.birthday, "age", age,
                "sex", u.sex, "profile", u.profile, "token", token, "is_register", registered ? 1 : 0,
                "is_bind_phone", u.phone == null ? 0 : 1, "tag_choosed", u.tagChoosed,
                "msg_all", reply + like, "msg_reply", reply, "msg_like", like);
    }

    // ---------------------------------------------------------------- games, search, tags, videos

    private Object config(Ctx c) {
        return obj("private_url", c.base + "/page/privacy", "service_url", c.base + "/page/service");
    }

    private Object upgrade(Ctx c) {
        Upgrade u = store.upgrade;
        return obj("url", u.file == null ? null : c.base + "/download/" + u.file, "force", u.force, "content", u.content);
    }

    /** Games sorted by tab: 1 hot (down_count), 2 newest (update_time), 3 best (score). */
    private List<Game> gamesSorted(int tab) {
        List<Game> l = new ArrayList<>(store.games);
        Comparator<Game> cmp = tab == 2 ? Comparator.comparing((Game g) -> g.updateTime == null ? "" : g.updateTime)
                : tab == 3 ? Comparator.comparing(store::score) : Comparator.comparingInt(g -> g.downCount);
        l.sort(cmp.reversed().thenComparingInt(g -> g.id));
        return l;
    }

    private List<Game> gamesOfTag(int tagId, int tab) {
        return filter(gamesSorted(tab), g -> tagId <= 0 || g.tags.contains(tagId));
    }

    private Object search(Ctx c) {
        String kw = c.need("keyword", "请输入搜索内容").toLowerCase();
        return obj("game", array(filter(gamesSorted(1), g -> g.name.toLowerCase().contains(kw)), g -> game(c, g)),
                "news", array(filter(newsSorted(true), n -> n.title.toLowerCase().contains(kw)), n -> news(c, n)));
    }

    private Object tagLog(Ctx c) {
        User me = need(c);
        List<Integer> ids = new ArrayList<>();
        for (String s : c.need("tag_id", "请选择标签").split(","))
            if (s.trim().matches("\\d+") && store.tag(Integer.parseInt(s.trim())) != null) ids.add(Integer.parseInt(s.trim()));
        if (ids.isEmpty()) throw new Fail("请选择标签");
        for (int id : ids) if (!me.tags.contains(id)) me.tags.add(id);
        me.tagChoosed = 1;
        return null;
    }

    /** HomeRecommendVideoBean {t, list}: videos whose game shares the caller's tags first; t = tourist id. */
    private Object recommendVideos(Ctx c) {
        String t = c.s("t");
        long tourist = t != null && t.matches("\\d{1,18}") ? Long.parseLong(t) : store.newTourist();
        List<Integer> mine = c.me == null ? Collections.emptyList() : c.me.tags;
        List<Video> l = new ArrayList<>(store.videos);
        l.sort(Comparator.comparingInt((Video v) -> {
            Game g = store.game(v.gameId);
            return g != null && !Collections.disjoint(g.tags, mine) ? 0 : 1;
        }).thenComparingInt(v -> v.id));
        JsonObject page = page(c, l, v -> {
            Game g = store.game(v.gameId);
            List<Review> rs = g == null ? new ArrayList<>() : sorted(store.reviewsOf(g.id), 1);
            return obj("id", v.id, "cover", abs(c, v.cover), "play_addr", c.base + "/video/" + v.file, "width", v.width,
                    "height", v.height, "game", g == null ? null : game(c, g),
                    "review", obj("review_user", array(rs.subList(0, Math.min(4, rs.size())), r -> author(c, r.userId)), "review_count", rs.size()),
                    "is_like_game", c.me != null && c.me.favGames.contains(v.gameId) ? 1 : 0);
        });
        return obj("t", tourist, "list", page.get("data"));
    }

    private Object videoPlay(Ctx c) {
        Video v = find(store.videos, x -> x.id == c.id("video_id"));
        if (v == null) throw new Fail("视频不存在");
        return obj("plays", ++v.plays);
    }

    private Object share(Ctx c) {
        int from = c.i("from", 0), id = c.id("id");
        if (from == 1) return ++gameOf(id).share;
        if (from == 2) return ++newsOf(id).share;
        throw new Fail("参数错误: from");
    }

    // ---------------------------------------------------------------- news

    /** All news, newest first (byTime) or hottest (pv) first. */
    private List<News> newsSorted(boolean byTime) {
        List<News> l = new ArrayList<>(store.news);
        l.sort(byTime ? Comparator.comparing((News n) -> n.createdAt).reversed() : Comparator.comparingInt((News n) -> n.pv).reversed());
        return l;
    }

    private Object newsCates(Ctx c) {
        int gameId = c.id("game_id");
        return array(filter(store.newsCates, t -> find(store.news, n -> n.gameId == gameId && n.cateId == t.id) != null),
                t -> obj("id", t.id, "name", t.name));
    }

    private Object newsDetail(Ctx c) {
        News n = newsOf(c.id("id"));
        n.pv++;
        Game g = store.game(n.gameId);
        return obj("detail", put(news(c, n), "content", n.content, "share_url", c.base + "/share/news/" + n.id,
                "game", g == null ? null : obj("id", g.id, "name", g.name, "logo", abs(c, g.logo),
                        "score", store.score(g), "review_count", store.reviewCount(g))));
    }

    private Object newsComments(Ctx c) {
        News n = newsOf(c.id("news_id"));
        return page(c, sorted(filter(store.comments, r -> r.newsId == n.id), c.i("order", 1)), r -> reply(c, r));
    }

    private Object commentSubmit(Ctx c) {
        User me = need(c);
        News n = newsOf(c.id("news_id"));
        Review r = newReview(me, content(c));
        r.newsId = n.id;
        int to = c.i("to_review_id", 0);
        if (to > 0) {
            Review parent = commentOf(to);
            if (parent.newsId != n.id) throw new Fail("评论不存在");
            r.reviewId = parent.id;
            r.toUserId = c.i("to_user_id", parent.userId);
        } else r.toUserId = c.i("to_user_id", 0);
        store.comments.add(r);
        if (r.toUserId != 0) message(r.toUserId, me.id, 1, r.id, true);
        return reply(c, r);
    }

    private Object commentUpdate(Ctx c) {
        Review r = own(c, commentOf(c.id("id")));
        r.content = content(c);
        return reply(c, r);
    }

    // ---------------------------------------------------------------- reviews

    /** order 2 = most liked first, otherwise newest first. */
    private static List<Review> sorted(List<Review> l, int order) {
        Comparator<Review> newest = Comparator.comparing((Review r) -> r.createdAt).thenComparingInt(r -> r.id).reversed();
        l.sort(order == 2 ? Comparator.comparingInt((Review r) -> -r.likes.size()).thenComparing(newest) : newest);
        return l;
    }

    private Review newReview(User me, String content) {
        Review r = new Review();
        r.id = store.nextId();
        r.userId = me.id;
        r.content = content;
        r.createdAt = Store.now();
        return r;
    }

    private Review own(Ctx c, Review r) {
        if (r.userId != need(c).id) throw new Fail("只能操作自己的内容");
        return r;
    }

    private Object myReview(Ctx c) {
        int gameId = c.id("game_id");
        Review r = c.me == null ? null : find(store.reviews, x -> x.reviewId == 0 && x.gameId == gameId && x.userId == c.me.id);
        return r == null ? new JsonObject() : review(c, r);
    }

    /** With review_id: the replies to that review (CommentReplyBean); else the game's reviews (GameCommentBean). */
    private Object reviewList(Ctx c) {
        int reviewId = c.i("review_id", 0), gameId = c.i("game_id", 0), order = c.i("order", 1);
        if (reviewId > 0) {
            reviewOf(reviewId);
            return page(c, sorted(filter(store.reviews, r -> r.reviewId == reviewId), order), r -> reply(c, r));
        }
        // Without the caller's own review: the screens fetch it apart (/api/my/review/detail), put it first and
        // add one to the count (GameCommentFragment, GameCommentListActivity).
        return page(c, sorted(filter(store.reviews, r -> r.reviewId == 0 && (gameId == 0 || r.gameId == gameId)
                && (c.me == null || r.userId != c.me.id)), order), r -> review(c, r));
    }

    /** A review of a game (game_id, score 1..10, content; one per user per game) or, with review_id, a reply. */
    private Object reviewSubmit(Ctx c) {
        User me = need(c);
        Review r = newReview(me, content(c));
        int parentId = c.i("review_id", 0);
        if (parentId > 0) {
            Review parent = reviewOf(parentId);
            Review top = parent.reviewId == 0 ? parent : reviewOf(parent.reviewId);
            r.reviewId = top.id;
            r.gameId = top.gameId;
            r.toUserId = c.i("to_user_id", 0);
            store.reviews.add(r);
            int to = r.toUserId != 0 ? r.toUserId : top.userId;
            message(to, me.id, 1, r.id, false);
            return reply(c, r);
        }
        Game g = gameOf(c.id("game_id"));
        if (find(store.reviews, x -> x.reviewId == 0 && x.gameId == g.id && x.userId == me.id) != null) throw new Fail("你已经评价过这个游戏了");
        r.gameId = g.id;
        r.score = score(c);
        r.typeId = c.i("type_id", 1);
        store.reviews.add(r);
        return review(c, r);
    }

    private static int score(Ctx c) {
        int s = c.i("score", 0);
        if (s < 1 || s > 10) throw new Fail("请打分（1-10）");
        return s;
    }

    private Object reviewUpdate(Ctx c) {
        Review r = own(c, reviewOf(c.id("id")));
        r.content = content(c);
        if (c.s("score") != null && r.reviewId == 0) r.score = score(c);
        return review(c, r);
    }

    /** Deletes the caller's review/comment with its replies and the messages about them. */
    private Object delete(Ctx c, List<Review> list, Review r) {
        own(c, r);
        Set<Integer> gone = new HashSet<>();
        gone.add(r.id);
        for (Review x : list) if (x.reviewId == r.id) gone.add(x.id);
        list.removeIf(x -> gone.contains(x.id));
        store.msgs.removeIf(m -> m.news == (list == store.comments) && gone.contains(m.reviewId));
        return null;
    }

    /** Toggles the caller's like; answers the new state 1/0. */
    private Object like(Ctx c, Review r, boolean news) {
        User me = need(c);
        if (r.likes.remove(me.id)) {
            store.msgs.removeIf(m -> m.cate == 2 && m.news == news && m.reviewId == r.id && m.fromUserId == me.id);
            return 0;
        }
        r.likes.add(me.id);
        message(r.userId, me.id, 2, r.id, news);
        return 1;
    }

    // ---------------------------------------------------------------- messages

    private void message(int to, int from, int cate, int reviewId, boolean news) {
        if (to == 0 || to == from || store.user(to) == null) return;
        Msg m = new Msg();
        m.id = store.nextId();
        m.userId = to;
        m.fromUserId = from;
        m.cate = cate;
        m.reviewId = reviewId;
        m.news = news;
        m.createdAt = Store.now();
        store.msgs.add(m);
    }

    private Review target(Msg m) { return m.news ? store.comment(m.reviewId) : store.review(m.reviewId); }

    private int unread(User u, int cate) {
        return filter(store.msgs, m -> m.userId == u.id && m.cate == cate && !m.read && target(m) != null).size();
    }

    /**
     * cate 1: replies to the caller (MyReviewBean.Data: author = who replied, content, created_at, like, comments);
     * cate 2: likes (MyLikeBean.Data: author = who liked, content of the liked item). review_id is the game review
     * to open (the top review of a reply); news_id is set for news comments.
     */
    private Object messages(Ctx c, int cate) {
        User me = need(c);
        List<Msg> l = filter(store.msgs, m -> m.userId == me.id && m.cate == cate && target(m) != null);
        Collections.reverse(l);
        return page(c, l, m -> {
            Review r = target(m);
            JsonObject o = put(reply(c, r), "author", author(c, m.fromUserId), "review_id", r.reviewId == 0 ? r.id : r.reviewId,
                    "news_id", r.newsId, "read", m.read ? 1 : 0);
            return m.createdAt != null && cate == 2 ? put(o, "created_at", m.createdAt) : o;
        });
    }

    /** cate_id 1 marks replies read, 2 likes, anything else both. */
    private Object messageClean(Ctx c) {
        User me = need(c);
        int cate = c.i("cate_id", 0);
        for (Msg m : store.msgs) if (m.userId == me.id && (cate != 1 && cate != 2 || m.cate == cate)) m.read = true;
        return null;
    }

    // ---------------------------------------------------------------- account

    private static String phone(Ctx c) {
        String p = c.s("phone");
        if (p == null || !p.matches(PHONE)) throw new Fail("手机号格式不正确");
        return p;
    }

    private Object phoneCode(Ctx c) {
        String phone = phone(c);
        int from = c.i("from", 1);
        if (from == 3 && store.userByPhone(phone) != null) throw new Fail("该手机号已被使用");
        server.log("SMS to " + phone + ": " + store.newSms(phone, from));
        return null;
    }

    private String smsPhone(Ctx c, int from) {
        String phone = phone(c);
        if (!store.checkSms(phone, c.need("code", "请输入验证码"), from)) throw new Fail("验证码错误或已过期");
        return phone;
    }

    /** The phone a SecVerify token/opToken/operator triple stands for (Store.onekey maps the token). */
    private String onekeyPhone(Ctx c) {
        String t = c.s("token"), phone = t == null ? null : store.onekey.get(t);
        if (phone == null || c.s("opToken") == null || c.s("operator") == null) throw new Fail("一键登录验证失败，请使用验证码登录");
        return phone;
    }

    private Object phoneLogin(Ctx c) {
        return loginAs(c, smsPhone(c, c.i("from", 1)));
    }

    /** Logs in the user with phone, making one on first login; answers UserInfoBean with a new token. */
    private Object loginAs(Ctx c, String phone) {
        User u = store.userByPhone(phone);
        boolean created = u == null;
        if (created) u = store.newUser(phone, "玩家" + phone.substring(7));
        return userInfo(c, u, store.login(u), created);
    }

    private static String thirdFrom(Ctx c) {
        String from = c.s("from");
        if (!"wx".equals(from) && !"qq".equals(from)) throw new Fail("不支持的登录方式");
        return from;
    }

    /** The nickname a new wx/qq account gets. */
    private static String thirdNick(String from, String code) {
        return ("wx".equals(from) ? "微信用户" : "QQ用户") + code.substring(Math.max(0, code.length() - 4));
    }

    /** code stands for the wx/qq account; a new account becomes a user without a phone. */
    private Object thirdLogin(Ctx c) {
        String from = thirdFrom(c), code = c.need("code", "授权失败");
        Third t = find(store.thirds, x -> x.from.equals(from) && x.code.equals(code));
        boolean created = t == null || store.user(t.userId) == null;
        User u;
        if (created) {
            String nick = thirdNick(from, code);
            u = store.newUser(null, nick);
            store.thirds.remove(t);
            addThird(u, from, code, nick);
        } else u = store.user(t.userId);
        return userInfo(c, u, store.login(u), created);
    }

    private void addThird(User u, String from, String code, String nick) {
        Third t = new Third();
        t.id = store.nextId();
        t.userId = u.id;
        t.from = from;
        t.code = code;
        t.nickname = nick;
        store.thirds.add(t);
    }

    private Object thirdBind(Ctx c) {
        User me = need(c);
        String from = thirdFrom(c), code = c.need("code", "授权失败");
        Third t = find(store.thirds, x -> x.from.equals(from) && x.code.equals(code));
        if (t != null && t.userId == me.id) return null;
        if (t != null && store.user(t.userId) != null) throw new Fail("该账号已绑定其他用户");
        if (find(store.thirds, x -> x.from.equals(from) && x.userId == me.id) != null) throw new Fail("已绑定其他" + ("wx".equals(from) ? "微信" : "QQ") + "账号");
        store.thirds.remove(t);
        addThird(me, from, code, thirdNick(from, code));
        return null;
    }

    /** UserAccountBean: phone {id, account (masked)}, weixin/qq {id, nickname}; id 0 = not bound. */
    private Object bindStatus(Ctx c) {
        User me = need(c);
        JsonObject o = obj("phone", obj("id", me.phone == null ? 0 : me.id,
                "account", me.phone == null ? "" : me.phone.substring(0, 3) + "****" + me.phone.substring(7)));
        for (String from : new String[]{"wx", "qq"}) {
            Third t = find(store.thirds, x -> x.from.equals(from) && x.userId == me.id);
            o.add(from.equals("wx") ? "weixin" : "qq", obj("id", t == null ? 0 : t.id, "nickname", t == null ? "" : t.nickname));
        }
        return o;
    }

    /**
     * Binds a phone (SMS code, or SecVerify token/opToken/operator) to a caller without one. When the phone
     * already has a user, the caller's wx/qq accounts move to that user, the caller ends and the answer logs
     * in the phone's user (new token).
     */
    private Object bindPhone(Ctx c) {
        User me = need(c);
        boolean sms = "code".equals(c.s("provider")) || !"mob".equals(c.s("provider")) && c.s("code") != null;
        String phone = sms ? smsPhone(c, 2) : onekeyPhone(c);
        if (me.phone != null) throw new Fail("已绑定手机号");
        User owner = store.userByPhone(phone);
        if (owner == null) {
            me.phone = phone;
            return userInfo(c, me, c.token, false);
        }
        for (Third t : store.thirds) if (t.userId == me.id) t.userId = owner.id;
        store.users.remove(me);
        store.tokens.values().removeIf(id -> id == me.id);
        return userInfo(c, owner, store.login(owner), false);
    }

    private Object bindCancel(Ctx c) {
        User me = need(c);
        int id = c.id("id");
        Third t = find(store.thirds, x -> x.id == id && x.userId == me.id);
        if (t == null) throw new Fail("未找到该绑定");
        if (me.phone == null && filter(store.thirds, x -> x.userId == me.id).size() == 1) throw new Fail("请先绑定手机号");
        store.thirds.remove(t);
        return null;
    }

    private Object changePhone(Ctx c) {
        User me = need(c);
        String phone = phone(c);
        if (phone.equals(me.phone)) throw new Fail("新手机号与当前手机号相同");
        if (store.userByPhone(phone) != null) throw new Fail("该手机号已被使用");
        smsPhone(c, c.i("from", 3));
        me.phone = phone;
        return null;
    }

    /** Changes only the fields sent; headimg is a head image id (an unknown id, e.g. 0, keeps the avatar). */
    private Object userUpdate(Ctx c) {
        User me = need(c);
        String nick = c.s("nickname"), birthday = c.s("birthday");
        if (nick != null && nick.length() > 20) throw new Fail("昵称最多20个字");
        if (birthday != null) {
            if (!birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw new Fail("生日格式应为yyyy-MM-dd");
            String[] ymd = birthday.split("-");
            birthday = String.format("%s-%02d-%02d", ymd[0], Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        }
        int sex = c.i("sex", 0);
        if (sex != 0 && (sex < 1 || sex > 3)) throw new Fail("性别参数错误");
        HeadImg h = find(store.headimgs, x -> x.id == c.i("headimg", 0));
        if (h != null) me.headimg = h.url;
        if (nick != null) me.nickname = nick;
        if (c.p.containsKey("profile")) me.profile = c.p.get("profile").trim();
        if (birthday != null) me.birthday = birthday;
        if (sex != 0) me.sex = sex;
        return null;
    }

    // ---------------------------------------------------------------- reports

    private List<Reason> reasons(int sourceType) {
        List<Reason> l = store.reportReasons.get(String.valueOf(sourceType));
        if (l == null) throw new Fail("举报类型错误");
        return l;
    }

    private Object report(Ctx c) {
        User me = need(c);
        int type = c.i("source_type", 0);
        Reason reason = find(reasons(type), r -> r.id == c.i("reason_id", 0));
        if (reason == null) throw new Fail("请选择举报原因");
        if ("其他".equals(reason.title) && c.s("content") == null) throw new Fail("请填写举报内容");
        Report r = new Report();
        r.userId = me.id;
        r.sourceType = type;
        r.sourceId = c.id("source_id");
        r.reasonId = reason.id;
        r.content = c.s("content");
        r.images = c.s("images");
        store.reports.add(r);
        return null;
    }
}
