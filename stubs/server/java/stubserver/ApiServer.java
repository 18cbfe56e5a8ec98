// Stand-in for the app's API server, which can't be had: a small working HTTP server (JDK HttpServer + Gson)
// on 127.0.0.1 that answers the app's paths from the data in stubs/server/data.json.
// In-process: ApiServer s = ApiServer.start(18080); ... s.store ...; s.lastSmsCode(phone); s.stop();
// On its own: java -cp <classes>:gson-2.8.9.jar stubserver.ApiServer [port=18080] [data file].
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    /** The data the server works on; lock it (synchronized (server.store)) to change it while the server runs. */
    public final Store store;
    /** When true (the default) every log line is also printed to System.out. */
    public volatile boolean echo = true;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Handler handler;
    private final List<String> log = new ArrayList<>();

    private ApiServer(Store store, int port) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        handler = new Handler(this);
        http.createContext("/", handler);
        http.setExecutor(pool);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the shipped data file. */
    public static ApiServer start(int port) {
        return start(port, defaultData());
    }

    public static ApiServer start(int port, Path data) {
        try {
            ApiServer s = new ApiServer(Store.load(data), port);
            s.http.start();
            s.log("stubserver listening on " + s.url() + " with " + data);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void log(String line) {
        synchronized (log) {
            log.add(line);
            if (log.size() > 2000) log.remove(0);
        }
        if (echo) System.out.println("[stubserver] " + line);
    }

    /** A copy of the log lines (requests as "METHOD path {params} -> code", SMS lines as "SMS to <phone>: <code>"). */
    public List<String> logLines() {
        synchronized (log) { return new ArrayList<>(log); }
    }

    /** The last SMS code "sent" to phone, read from the log, or null. */
    public String lastSmsCode(String phone) {
        List<String> lines = logLines();
        Pattern p = Pattern.compile("SMS to " + Pattern.quote(phone) + ": (\\d+)");
        for (int i = lines.size() - 1; i >= 0; i--) {
            Matcher m = p.matcher(lines.get(i));
            if (m.matches()) return m.group(1);
        }
        return null;
    }

    /** stubs/server/data.json: -Dstubserver.data, else found from the working directory or a parent, else /data.json on the class path. */
    public static Path defaultData() {
        String prop = System.getProperty("stubserver.data");
        if (prop != null) return Paths.get(prop);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path f = d.resolve("stubs/server/data.json");
            if (Files.isRegularFile(f)) return f;
        }
        java.net.URL res = ApiServer.class.getResource("/data.json");
        try {
            if (res != null && "file".equals(res.getProtocol())) return Paths.get(res.toURI());
        } catch (java.net.URISyntaxException ignored) {
        }
        return Paths.get("stubs/server/data.json");
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port, args.length > 1 ? Paths.get(args[1]) : defaultData());
    }
}
