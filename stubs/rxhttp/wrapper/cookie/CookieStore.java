/*
 * Stand-in for RxHttp's CookieStore (see rxhttp/RxHttpPlugins.java): an OkHttp CookieJar that
 * keeps the cookies in a file, one "origin TAB cookie" line each.
 */
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File file;

    public CookieStore(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> all = new LinkedHashMap<>();
        for (Cookie cookie : read()) all.put(cookie.name() + cookie.domain() + cookie.path(), cookie);
        for (Cookie cookie : cookies) all.put(cookie.name() + cookie.domain() + cookie.path(), cookie);
        List<String> lines = new ArrayList<>();
        for (Cookie cookie : all.values()) {
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                lines.add((cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path() + "\t" + cookie);
            }
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : read()) {
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) matching.add(cookie);
        }
        return matching;
    }

    /**
     * The whole file is read on every load and save, with no memory cache, unlike RxHttp's
     * CookieStore, which can also keep cookies in memory.
     */
    private List<Cookie> read() {
        List<Cookie> cookies = new ArrayList<>();
        try {
            if (!file.isFile()) return cookies;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split("\t", 2);
                HttpUrl origin = HttpUrl.parse(parts[0]);
                Cookie cookie = origin == null || parts.length < 2 ? null : Cookie.parse(origin, parts[1]);
                if (cookie != null) cookies.add(cookie);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cookies;
    }
}
