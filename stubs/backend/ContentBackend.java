// Stand-in for the content backend: a small HTTP server (the JDK's com.sun.net.httpserver) on the
// address of the zenith_host setting, answering the requests of the app's services from the data
// in stubs/backend/content.json, filtering, limiting and looking up for real. Tests and the start
// command start it; tests may change its data.
//
// GET v1/applications/{id}                          the application: minimumVersionCode
// GET v1/newsstands                                 all newsstands
// GET v1/newsstands/{id}                            one newsstand
// GET v1/regions/icon?country=&language=            {"icon": url} of a region
// GET v1/newsstands/{id}/categories                 the categories of a newsstand
// GET v1/newsstands/{id}/search?query=              issues of the newsstand whose name or
//                                                   publication name holds the query
// GET v1/newsstands/{id}/issues/{issueId}/toc?limit={"issueId": id, "items": [...]}, the first limit entries
// GET v1/newsstands/{id}/publications/{publicationId}/recommendations?limit=&page=
//                                                   issues recommended with a publication
// GET v1/users/{userId}/entitlements                the issues the user owns
// GET v1/users/{userId}/followed_publications       the issues of the publications the user follows
// GET v1/issues/{id}                                one issue
// Unknown ids answer 404 with {"message": ...}.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContentBackend {
  public static final int PORT = 8372;
  private static final String DATA_FILE = "stubs/backend/content.json";

  private static HttpServer server;
  private static JSONObject data;

  private ContentBackend() {}

  /** Starts the server with the data of the data file, if it isn't running already. */
  public static synchronized void start() throws IOException {
    try {
      data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)),
          StandardCharsets.UTF_8));
    } catch (JSONException e) {
      throw new IOException(e);
    }
    if (server != null) {
      return;
    }
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
    server.createContext("/", ContentBackend::handle);
    server.start();
  }

  public static synchronized void stop() {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  /** The data the server answers from; changes show in the next answers. */
  public static synchronized JSONObject data() {
    return data;
  }

  private static void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    String body;
    try {
      Object answer = answer(exchange.getRequestURI());
      if (answer == null) {
        status = 404;
        answer = new JSONObject().put("message", "Not found: " + exchange.getRequestURI());
      }
      body = answer.toString();
    } catch (JSONException | RuntimeException e) {
      status = 500;
      body = "{\"message\": \"" + e.getMessage() + "\"}";
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static synchronized Object answer(URI uri) throws JSONException {
    String[] path = uri.getPath().replaceAll("^/+|/+$", "").split("/");
    Map<String, String> query = query(uri);
    if (path.length < 2 || !path[0].equals("v1")) {
      return null;
    }
    switch (path[1]) {
      case "applications":
        return path.length == 3 && data.getJSONObject("application").getString("id").equals(path[2])
            ? data.getJSONObject("application") : null;
      case "regions":
        return region(query.get("country"), query.get("language"));
      case "users":
        if (path.length == 4 && path[3].equals("followed_publications")) {
          return followedPublications(path[2]);
        }
        return path.length == 4 && path[3].equals("entitlements") ? entitlements(path[2]) : null;
      case "issues":
        return path.length == 3 ? find(data.getJSONArray("issues"), path[2]) : null;
      case "newsstands":
        return newsstands(path, query);
      default:
        return null;
    }
  }

  private static Object newsstands(String[] path, Map<String, String> query) throws JSONException {
    if (path.length == 2) {
      return data.getJSONArray("newsstands");
    }
    JSONObject newsstand = find(data.getJSONArray("newsstands"), path[2]);
    if (newsstand == null) {
      return null;
    }
    int newsstandId = newsstand.getInt("id");
    if (path.length == 3) {
      return newsstand;
    }
    switch (path[3]) {
      case "categories":
        return inNewsstand(data.getJSONArray("categories"), newsstandId);
      case "search":
        return search(newsstandId, query.getOrDefault("query", ""));
      case "issues":
        return path.length == 6 && path[5].equals("toc")
            ? toc(path[4], limit(query)) : null;
      case "publications":
        return path.length == 6 && path[5].equals("recommendations")
            ? recommendations(path[4], newsstandId, limit(query)) : null;
      default:
        return null;
    }
  }

  private static JSONArray followedPublications(String userId) throws JSONException {
    JSONArray followed = data.getJSONObject("followed_publications").optJSONArray(userId);
    JSONArray issues = data.getJSONArray("issues");
    JSONArray result = new JSONArray();
    for (int i = 0; followed != null && i < issues.length(); i++) {
      if (contains(followed, issues.getJSONObject(i).getInt("publicationId"))) {
        result.put(issues.getJSONObject(i));
      }
    }
    return result;
  }

  private static JSONObject region(String country, String language) throws JSONException {
    JSONArray regions = data.getJSONArray("regions");
    for (int i = 0; i < regions.length(); i++) {
      JSONObject region = regions.getJSONObject(i);
      if (region.getString("country").equalsIgnoreCase(String.valueOf(country))
          && region.getString("language").equalsIgnoreCase(String.valueOf(language))) {
        return new JSONObject().put("icon", region.getString("icon"));
      }
    }
    return null;
  }

  private static JSONArray search(int newsstandId, String text) throws JSONException {
    String needle = text.toLowerCase(Locale.ROOT);
    JSONArray issues = inNewsstand(data.getJSONArray("issues"), newsstandId);
    JSONArray found = new JSONArray();
    for (int i = 0; i < issues.length(); i++) {
      JSONObject issue = issues.getJSONObject(i);
      if (!needle.isEmpty() && (issue.getString("name").toLowerCase(Locale.ROOT).contains(needle)
          || issue.getString("publicationName").toLowerCase(Locale.ROOT).contains(needle))) {
        found.put(issue);
      }
    }
    return found;
  }

  private static JSONObject toc(String issueId, int limit) throws JSONException {
    if (find(data.getJSONArray("issues"), issueId) == null) {
      return null;
    }
    JSONArray entries = data.getJSONObject("toc").optJSONArray(issueId);
    JSONArray items = new JSONArray();
    for (int i = 0; entries != null && i < entries.length() && i < limit; i++) {
      items.put(entries.getJSONObject(i));
    }
    return new JSONObject().put("issueId", Integer.parseInt(issueId)).put("items", items);
  }

  private static JSONArray recommendations(String publicationId, int newsstandId, int limit)
      throws JSONException {
    JSONArray ids = data.getJSONObject("recommendations").optJSONArray(publicationId);
    JSONArray issues = new JSONArray();
    for (int i = 0; ids != null && i < ids.length() && issues.length() < limit; i++) {
      JSONObject issue = find(data.getJSONArray("issues"), ids.getString(i));
      if (issue != null && contains(issue.getJSONArray("newsstandIds"), newsstandId)) {
        issues.put(issue);
      }
    }
    return issues;
  }

  private static JSONArray entitlements(String userId) throws JSONException {
    JSONArray ids = data.getJSONObject("entitlements").optJSONArray(userId);
    JSONArray issues = new JSONArray();
    for (int i = 0; ids != null && i < ids.length(); i++) {
      issues.put(find(data.getJSONArray("issues"), ids.getString(i)));
    }
    return issues;
  }

  private static JSONArray inNewsstand(JSONArray items, int newsstandId) throws JSONException {
    JSONArray found = new JSONArray();
    for (int i = 0; i < items.length(); i++) {
      if (contains(items.getJSONObject(i).getJSONArray("newsstandIds"), newsstandId)) {
        found.put(items.getJSONObject(i));
      }
    }
    return found;
  }

  private static JSONObject find(JSONArray items, String id) throws JSONException {
    for (int i = 0; i < items.length(); i++) {
      if (items.getJSONObject(i).getString("id").equals(id)) {
        return items.getJSONObject(i);
      }
    }
    return null;
  }

  private static boolean contains(JSONArray ids, int id) throws JSONException {
    for (int i = 0; i < ids.length(); i++) {
      if (ids.getInt(i) == id) {
        return true;
      }
    }
    return false;
  }

  private static int limit(Map<String, String> query) {
    return Integer.parseInt(query.getOrDefault("limit", String.valueOf(Integer.MAX_VALUE)));
  }

  private static Map<String, String> query(URI uri) {
    Map<String, String> query = new HashMap<>();
    String raw = uri.getRawQuery();
    if (raw == null) {
      return query;
    }
    for (String pair : raw.split("&")) {
      String[] parts = pair.split("=", 2);
      query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
          parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
    }
    return query;
  }
}
