package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * A small working replacement of the app's backend, for running and testing the app here: an
 * HTTP server (JDK HttpServer and Jackson) that serves the calls of MainService.Service, on
 * state kept in memory and started from data.json beside this file. Logins hand out tokens that
 * logout ends; submitted sightings and their images, lab answers and points change what later
 * calls return. Images of the starting data are solid-colour JPEGs made on request
 * (/images/colour/RRGGBB); uploaded ones are served from /images/N.
 */
public class BackendServer {

    static final String DATA = "stubs/server/backend/data.json";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int PAGE = 50;
    static final int GOLD_PER_CORRECT_ANSWER = 10;

    /** A sighting as served, with its owner (0 for none here) and whether the lab asks about it. */
    private static class Kept {
        final long user;
        final boolean lab;
        final ObjectNode json;

        Kept(long user, boolean lab, ObjectNode json) {
            this.user = user;
            this.lab = lab;
            this.json = json;
        }
    }

    /** Answers with the given HTTP status and {"errors":[message]}. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final ObjectMapper json = new ObjectMapper();
    private final HttpServer http;
    private final String base;
    private final JsonNode data;
    private final Map<String, ObjectNode> tokens = new HashMap<>();
    private final ArrayNode categories = json.createArrayNode();
    private final List<ObjectNode> species = new ArrayList<>();
    private final List<Kept> sightings = new ArrayList<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private final Map<Long, List<ObjectNode>> results = new HashMap<>();
    private final Map<Long, Set<String>> answered = new HashMap<>();
    private int lastSightingId;
    private int lastResultId;

    private BackendServer(int port, File dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        data = json.readTree(dataFile);
        for (JsonNode c : data.get("categories")) {
            ObjectNode category = ((ObjectNode) c).deepCopy();
            category.put("display_image_url", base + "/images/colour/" + category.remove("colour").asText());
            categories.add(category);
        }
        for (JsonNode s : data.get("species")) {
            ObjectNode one = json.createObjectNode();
            one.put("sname", s.get(0).asText());
            one.put("cname", s.get(1).asText());
            one.put("lsid", "urn:lsid:rangervision:taxon:" + (species.size() + 1));
            one.put("image_url", base + String.format("/images/colour/%06x", ((species.size() + 1) * 0x2f4a7b) & 0xffffff));
            species.add(one);
        }
        for (JsonNode s : data.get("sightings")) {
            ArrayNode images = json.createArrayNode();
            for (JsonNode colour : s.get("colours")) {
                images.add(image("colour/" + colour.asText()));
            }
            JsonNode named = null;
            for (ObjectNode one : species) {
                if (one.get("sname").asText().equals(s.path("species").asText())) {
                    named = one;
                }
            }
            add(s.path("user").asLong(), s.path("lab").asBoolean(), sighting(s.get("id").asInt(),
                    s.get("status").asText(), s.get("category").asText(), named, s.get("lat").asDouble(),
                    s.get("lng").asDouble(), s.path("location_name").textValue(), s.get("sighting_dttm").asText(),
                    s.path("gold_received").isInt() ? s.get("gold_received").asInt() : null,
                    s.path("bonus_values").textValue(), images));
        }
        JsonNode history = data.get("lab_history");
        LocalDateTime from = LocalDateTime.parse(history.get("from").asText(), DATE);
        for (JsonNode answer : history.get("answers")) {
            record(history.get("user").asLong(), labSighting(answer.get(0).asText()),
                    category(answer.get(1).asText()), "", "", from.plusHours(lastResultId).format(DATE));
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the port (0 for a free one) with the starting data of data.json. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, new File(DATA));
    }

    /** http://127.0.0.1:PORT, the base URL to give the app. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs it standalone, from the project directory, on the port given (8080 by default). */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement running at " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = exchange.getRequestMethod() + " " + path;
        try {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/images/")) {
                image(exchange, path.split("/"));
                return;
            }
            if (call.equals("POST /api/login")) {
                send(exchange, 200, login(form(new String(exchange.getRequestBody().readAllBytes(), UTF_8))));
                return;
            }
            ObjectNode user = tokens.get(exchange.getRequestHeaders().getFirst("X-AUTH-KEY"));
            if (user == null) {
                throw new Refusal(401, "Unauthorized");
            }
            long id = user.get("id").asLong();
            Object answer;
            switch (call) {
                case "GET /api/species/ala/-1":
                    answer = json.createObjectNode().set("species", page(searchSpecies(query.get("q")), query));
                    break;
                case "POST /api/sighting/school/new":
                    answer = submit(id, exchange);
                    break;
                case "GET /api/user/logout":
                    tokens.remove(exchange.getRequestHeaders().getFirst("X-AUTH-KEY"));
                    answer = json.createObjectNode();
                    break;
                case "GET /api/user/sightings":
                    answer = page(sightingsOf(id, "accepted"), query);
                    break;
                case "GET /api/user/sightings/school":
                    answer = page(sightingsOf(id, "pending"), query);
                    break;
                case "GET /qlab/question":
                    answer = question(id);
                    break;
                case "GET /qlab/history":
                    List<ObjectNode> newestFirst = new ArrayList<>(results.getOrDefault(id, Collections.emptyList()));
                    Collections.reverse(newestFirst);
                    answer = page(newestFirst, query);
                    break;
                case "GET /api/user/competition":
                    answer = competition(user);
                    break;
                default:
                    if (!call.startsWith("POST /qlab/question/")) {
                        throw new Refusal(404, "No such call: " + call);
                    }
                    answer = answer(user, path.substring("/qlab/question/".length()),
                            form(new String(exchange.getRequestBody().readAllBytes(), UTF_8)));
            }
            send(exchange, 200, answer);
        } catch (Refusal refusal) {
            send(exchange, refusal.code, errors(refusal.getMessage()));
        } catch (RuntimeException e) {
            send(exchange, 400, errors(String.valueOf(e.getMessage())));
        }
    }

    private ObjectNode login(Map<String, String> form) {
        for (JsonNode u : data.get("users")) {
            if (u.get("email").asText().equalsIgnoreCase(form.getOrDefault("email", ""))
                    && u.get("password").asText().equals(form.get("password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, (ObjectNode) u);
                ObjectNode response = json.createObjectNode();
                response.set("image", image("colour/" + u.get("colour").asText()));
                response.put("agreement", u.get("agreement").asText());
                response.put("user_type", u.get("user_type").asText());
                response.put("app_type", form.getOrDefault("app_type", "ranger_vision"));
                response.put("clan_paid", u.get("clan_paid").asBoolean());
                response.put("user_id", u.get("id").asLong());
                response.put("total_gold", u.get("total_gold").asInt());
                response.put("success", 1);
                response.put("fullname", u.get("fullname").asText());
                response.set("categories", categories);
                response.put("auth_token", token);
                return response;
            }
        }
        throw new Refusal(400, "Wrong email or password");
    }

    private List<ObjectNode> searchSpecies(String q) {
        String text = q == null ? "" : q.toLowerCase();
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode one : species) {
            if (one.get("cname").asText().toLowerCase().contains(text)
                    || one.get("sname").asText().toLowerCase().contains(text)) {
                found.add(one);
            }
        }
        return found;
    }

    /** Keeps a multipart sighting (image parts image_url_1..5, text parts) as the user's pending one. */
    private ObjectNode submit(long user, HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), ISO_8859_1);
        Map<String, String> text = new HashMap<>();
        Map<String, byte[]> files = new TreeMap<>();
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
            Matcher m = name.matcher(head);
            if (!m.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                files.put(m.group(1), content);
            } else {
                text.put(m.group(1), new String(content, UTF_8));
            }
        }
        ArrayNode images = json.createArrayNode();
        for (byte[] file : files.values()) {
            uploads.add(file);
            images.add(image(String.valueOf(uploads.size() - 1)));
        }
        if (images.size() == 0) {
            throw new Refusal(400, "A sighting needs at least one image");
        }
        ObjectNode sighting = sighting(lastSightingId + 1, "pending", text.get("category_id"), null,
                Double.parseDouble(text.get("lat")), Double.parseDouble(text.get("lng")), text.get("location_name"),
                text.getOrDefault("sighting_dttm", LocalDateTime.now().format(DATE)), null,
                text.get("bonus_values"), images);
        add(user, false, sighting);
        return sighting;
    }

    private ObjectNode sighting(int id, String status, String categoryId, JsonNode named, double lat, double lng,
                                String locationName, String dttm, Integer gold, String bonusValues, ArrayNode images) {
        ObjectNode sighting = json.createObjectNode();
        sighting.put("id", id);
        sighting.put("lat", lat);
        sighting.put("lng", lng);
        sighting.put("location_name", locationName);
        sighting.put("status", status);
        sighting.set("images", images);
        sighting.set("species", named);
        sighting.set("category", category(categoryId));
        sighting.put("sighting_dttm", dttm);
        sighting.put("is_school_sighting", true);
        sighting.put("gold_received", gold);
        sighting.put("bonus_values", bonusValues);
        return sighting;
    }

    private void add(long user, boolean lab, ObjectNode sighting) {
        sightings.add(new Kept(user, lab, sighting));
        lastSightingId = Math.max(lastSightingId, sighting.get("id").asInt());
    }

    private List<ObjectNode> sightingsOf(long user, String status) {
        List<ObjectNode> found = new ArrayList<>();
        for (Kept kept : sightings) {
            if (kept.user == user && kept.json.get("status").asText().equals(status)) {
                found.add(kept.json);
            }
        }
        return found;
    }

    /** The first lab sighting the user has neither answered nor skipped; questions empty if none. */
    private ObjectNode question(long user) {
        ObjectNode response = json.createObjectNode();
        for (Kept kept : sightings) {
            String id = kept.json.get("id").asText();
            if (kept.lab && kept.user != user && !answered.computeIfAbsent(user, u -> new HashSet<>()).contains(id)) {
                response.put("id", id);
                ObjectNode question = response.putArray("questions").addObject();
                question.put("question", "Which category does this sighting belong to?");
                question.set("categories", categories);
                response.set("images", kept.json.get("images"));
                return response;
            }
        }
        response.putNull("id");
        response.putArray("questions");
        response.putArray("images");
        return response;
    }

    /** Records an answer, or a skip ("1") that records no result, then gives the user's next question. */
    private ObjectNode answer(ObjectNode user, String sightingId, Map<String, String> form) {
        long id = user.get("id").asLong();
        Kept kept = labSighting(sightingId);
        if ("1".equals(form.get("skip"))) {
            answered.computeIfAbsent(id, u -> new HashSet<>()).add(sightingId);
        } else {
            ObjectNode result = record(id, kept, category(form.get("qlab_category_id")),
                    form.getOrDefault("cname", ""), form.getOrDefault("sname", ""), LocalDateTime.now().format(DATE));
            user.put("total_gold", user.get("total_gold").asInt() + result.get("gold_reward").asInt());
        }
        return question(id);
    }

    private ObjectNode record(long user, Kept kept, JsonNode chosen, String cname, String sname, String at) {
        boolean correct = chosen.get("id").asInt() == kept.json.get("category").get("id").asInt();
        ObjectNode result = json.createObjectNode();
        result.put("id", ++lastResultId);
        result.put("gold_reward", correct ? GOLD_PER_CORRECT_ANSWER : 0);
        result.put("category_name", chosen.get("name").asText());
        result.put("cname", cname);
        result.put("sname", sname);
        result.put("value", chosen.get("id").asText());
        result.put("created_at", at);
        result.put("is_correct_id", String.valueOf(correct));
        result.set("sighting", kept.json);
        results.computeIfAbsent(user, u -> new ArrayList<>()).add(result);
        answered.computeIfAbsent(user, u -> new HashSet<>()).add(kept.json.get("id").asText());
        return result;
    }

    /** The competition with the user's points (their gold) and rank among the users. */
    private ObjectNode competition(ObjectNode user) {
        ObjectNode competition = data.get("competition").deepCopy();
        int gold = user.get("total_gold").asInt();
        int rank = 1;
        for (JsonNode other : data.get("users")) {
            rank += other.get("total_gold").asInt() > gold ? 1 : 0;
        }
        competition.put("my_points", gold);
        competition.put("my_rank", rank);
        return competition;
    }

    private Kept labSighting(String id) {
        for (Kept kept : sightings) {
            if (kept.lab && kept.json.get("id").asText().equals(id)) {
                return kept;
            }
        }
        throw new Refusal(404, "No lab question for sighting " + id);
    }

    private JsonNode category(String id) {
        for (JsonNode category : categories) {
            if (category.get("id").asText().equals(id)) {
                return category;
            }
        }
        throw new Refusal(400, "Unknown category " + id);
    }

    /** {"original": URL, "thumb": URL} for /images/PATH. */
    private ObjectNode image(String path) {
        ObjectNode image = json.createObjectNode();
        image.put("original", base + "/images/" + path);
        image.put("thumb", base + "/images/" + path + "/thumb");
        return image;
    }

    /** Serves /images/N[/thumb] (an upload) or /images/colour/RRGGBB[/thumb] (made here). */
    private void image(HttpExchange exchange, String[] path) throws IOException {
        byte[] bytes;
        try {
            if (path[2].equals("colour")) {
                int width = path.length > 4 ? 160 : 640;
                BufferedImage picture = new BufferedImage(width, width * 3 / 4, BufferedImage.TYPE_INT_RGB);
                Arrays.fill(((DataBufferInt) picture.getRaster().getDataBuffer()).getData(), Integer.parseInt(path[3], 16));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(picture, "jpg", out);
                bytes = out.toByteArray();
            } else {
                bytes = uploads.get(Integer.parseInt(path[2]));
            }
        } catch (RuntimeException e) {
            throw new Refusal(404, "No such image");
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private ArrayNode page(List<? extends JsonNode> all, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        ArrayNode page = json.createArrayNode();
        for (int i = offset; i < Math.min(all.size(), offset + PAGE); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private ObjectNode errors(String message) {
        ObjectNode errors = json.createObjectNode();
        errors.putArray("errors").add(message);
        return errors;
    }

    private void send(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = json.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** Decodes a query string or a form-urlencoded body. */
    private static Map<String, String> form(String raw) {
        Map<String, String> form = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return form;
    }
}
