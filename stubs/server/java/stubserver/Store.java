// Stand-in for the app's API server (which can't be had): the in-memory data it works on.
// Loaded from stubs/server/data.json, whose keys are the Java field names below. The server runs every
// request inside synchronized (store); tests that change data while it runs should do the same.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;

public class Store {
    public static class Tag { public int id; public String name; }
    public static class Banner { public int type, width, height; public String img, url; }
    public static class Game {
        public int id, downCount, androidOpen, needNetwork, share;
        public float score;
        public String name, logo, cover, introduction, profile, latestUpdates, updateTime, androidUrl, androidPackage,
                androidVersion, androidSize, provider, developer, publisher;
        public List<Integer> tags = new ArrayList<>();
        public List<Banner> banners = new ArrayList<>();
    }
    public static class Video { public int id, gameId, width, height, plays; public String cover, file; }
    public static class News {
        public int id, gameId, cateId, pv, share;
        public String title, cover, content, createdAt;
        public List<String> images = new ArrayList<>();
    }
    public static class User {
        public int id, sex = 3, tagChoosed;
        public String phone, nickname, headimg, birthday, profile = "";
        public List<Integer> tags = new ArrayList<>(), favGames = new ArrayList<>(), favNews = new ArrayList<>();
    }
    /** A third-party (wx/qq) account bound to a user; code stands for the account. */
    public static class Third { public int id, userId; public String from, code, nickname; }
    /** A game review (reviewId 0) or a reply to one; also a news comment (newsId set, reviewId = parent comment). */
    public static class Review {
        public int id, userId, gameId, newsId, reviewId, toUserId, score, typeId;
        public String content, createdAt;
        public Set<Integer> likes = new LinkedHashSet<>();
    }
    /** Message to userId: cate 1 = a reply by fromUserId (reviewId = the reply), 2 = a like (reviewId = the liked one). */
    public static class Msg { public int id, userId, fromUserId, cate, reviewId; public boolean news, read; public String createdAt; }
    public static class Reason { public int id; public String title; }
    public static class Report { public int userId, sourceType, sourceId, reasonId; public String content, images; }
    public static class HeadImg { public int id; public String url; }
    public static class Upgrade { public String file, content; public int force; }
    public static class Sms { public String code; public int from; public long at; }

    public List<Tag> tags = new ArrayList<>();
    public List<Game> games = new ArrayList<>();
    public List<Video> videos = new ArrayList<>();
    public List<String> videoFiles = new ArrayList<>(), downloadFiles = new ArrayList<>();
    /** Speed of a file body in bytes per second, a slow line for tests (0: as fast as it goes). */
    public int fileBytesPerSecond;
    public List<Tag> newsCates = new ArrayList<>();
    public List<News> news = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Third> thirds = new ArrayList<>();
    /** one-key login: SecVerify token -> phone number it stands for. */
    public Map<String, String> onekey = new HashMap<>();
    public List<Review> reviews = new ArrayList<>(), comments = new ArrayList<>();
    public List<Msg> msgs = new ArrayList<>();
    public List<HeadImg> headimgs = new ArrayList<>();
    public Map<String, List<Reason>> reportReasons = new HashMap<>();
    public List<Report> reports = new ArrayList<>();
    public Upgrade upgrade = new Upgrade();
    public Map<String, String> pages = new HashMap<>();
    // run-time state
    public Map<String, Integer> tokens = new HashMap<>();
    public Map<String, Sms> sms = new HashMap<>();
    private transient int seq = 1000;
    private transient long touristSeq = 100000000L;
    private final transient Random random = new SecureRandom();

    public static Store load(Path file) throws IOException {
        Store s = new Gson().fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Store.class);
        for (List<?> l : Arrays.asList(s.games, s.videos, s.news, s.users, s.thirds, s.reviews, s.comments, s.msgs))
            for (Object o : l) s.seq = Math.max(s.seq, (int) idOf(o) + 1);
        return s;
    }

    private static long idOf(Object o) {
        try { return o.getClass().getField("id").getInt(o); } catch (ReflectiveOperationException e) { return 0; }
    }

    public synchronized int nextId() { return seq++; }
    public synchronized long newTourist() { return ++touristSeq; }

    public static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }
    public static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> r = new ArrayList<>();
        for (T t : list) if (p.test(t)) r.add(t);
        return r;
    }

    public Game game(int id) { return find(games, g -> g.id == id); }
    public News news(int id) { return find(news, n -> n.id == id); }
    public User user(int id) { return find(users, u -> u.id == id); }
    public User userByPhone(String phone) { return find(users, u -> phone.equals(u.phone)); }
    public Review review(int id) { return find(reviews, r -> r.id == id); }
    public Review comment(int id) { return find(comments, r -> r.id == id); }
    public Tag tag(int id) { return find(tags, t -> t.id == id); }

    public User userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : user(id);
    }

    public String login(User u) {
        String t = String.format("%016x%016x", random.nextLong(), random.nextLong());
        tokens.put(t, u.id);
        return t;
    }

    public User newUser(String phone, String nickname) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.nickname = nickname;
        u.headimg = headimgs.isEmpty() ? null : headimgs.get(0).url;
        users.add(u);
        return u;
    }

    /** Makes a 6-digit code (the app's code inputs take 6) for phone and remembers it. */
    public String newSms(String phone, int from) {
        Sms s = new Sms();
        s.code = String.format("%06d", random.nextInt(1000000));
        s.from = from;
        s.at = System.currentTimeMillis();
        sms.put(phone, s);
        return s.code;
    }

    /** True (and the code is used up) when code is the last one sent to phone within 10 minutes. */
    public boolean checkSms(String phone, String code, int from) {
        Sms s = phone == null ? null : sms.get(phone);
        if (s == null || !s.code.equals(code) || System.currentTimeMillis() - s.at > 600_000) return false;
        if (from != 0 && s.from != 0 && s.from != from) return false;
        sms.remove(phone);
        return true;
    }

    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** Game score: the average of its review scores, or the data's score while it has none. */
    public float score(Game g) {
        List<Review> rs = reviewsOf(g.id);
        if (rs.isEmpty()) return g.score;
        double sum = 0;
        for (Review r : rs) sum += r.score;
        return Math.round(sum / rs.size() * 10) / 10f;
    }

    public int reviewCount(Game g) { return reviewsOf(g.id).size(); }

    /** A game's reviews (not the replies to them). */
    public List<Review> reviewsOf(int gameId) { return filter(reviews, r -> r.reviewId == 0 && r.gameId == gameId); }
}
