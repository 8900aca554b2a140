/*
 * Stand-in for the shop's REST backend, which can't be had here. It serves, on 127.0.0.1, the endpoints the
 * app's Retrofit interfaces and legacy ApiEndpoint paths call, in the JSON shapes the app's response models read
 * (RemoteResponse: {status, data, message}; RemoteResponseV2: {status: {status_code...}, data}). Every answer is
 * computed from the request and the data file beside this class (catalogue, pincodes, coupons, gift cards,
 * users) plus what earlier requests stored (cart, wishlist, recently viewed, addresses, orders).
 * Sign-in is not served (the app stays signed out); payments answer unpaid.
 * Start: ShopBackend.start(), which also sets the system property api.host that points the app's hosts here.
 */
package shopbackend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopBackend {

    /** The data file, relative to the project folder (tests and the start command run there). */
    public static final String DATA_FILE = "stubs/shopbackend/shop-data.json";

    private interface Handler {
        Object handle(Matcher path, Map<String, String> query, JsonObject body);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean v2;
        final Handler handler;

        Route(String method, String path, boolean v2, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.v2 = v2;
            this.handler = handler;
        }
    }

    /** An answer with a status other than 200: the message says why. */
    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;

    // state kept between requests
    private final Map<String, Integer> cart = new LinkedHashMap<>();
    private String coupon;
    private final Map<String, Double> giftCards = new LinkedHashMap<>();
    private final Set<String> wishlist = new LinkedHashSet<>();
    private final List<String> recentlyViewed = new ArrayList<>();
    private final List<Map<String, Object>> addresses = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private String pincode;

    private ShopBackend(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        routes();
    }

    /** Starts a backend on a free port of 127.0.0.1 and points the app at it (system property api.host). */
    public static ShopBackend start() throws IOException {
        ShopBackend backend = new ShopBackend(new JsonParser().parse(
                new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject());
        backend.server.start();
        System.setProperty("api.host", backend.url());
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("api.host");
    }

    private void routes() {
        // start-up
        route("GET", "config", false, (p, q, b) -> config());
        route("GET", "userinfo", false, (p, q, b) -> userInfo());
        route("GET", "customers/apprating/widget", false, (p, q, b) -> map("show", false));
        // home, categories
        route("GET", "homeapp-api/header", true, (p, q, b) -> map("categories", categories()));
        route("GET", "homeapp-api/section/screen/(\\d+)", true, (p, q, b) -> homeScreen());
        route("GET", "homeapp-api/dealblock/(\\d+)", true, (p, q, b) -> List.of(map("deal_blocks", dealBlocks(products(null)))));
        route("GET", "homeapp-api/DynamicBlock", true,
                (p, q, b) -> map("response_data", dealBlocks(recentlyViewedOrAll()), "response_source", "catalogue"));
        // listing, search, product page
        route("POST", "product-api/clip/newclip", true, (p, q, b) -> listing(q.get("requestUrl")));
        route("GET", "search/autosuggest", false, (p, q, b) -> search(q.get("term")));
        route("POST", "product-api/vip/v1", true, (p, q, b) -> productPage(str(b, "product_id", str(b, "id", null))));
        route("GET", "products/viewed", false, (p, q, b) -> dealBlocks(recentlyViewedOrAll()));
        // cart
        route("POST", "cart", false, (p, q, b) -> cartModel());
        route("POST", "cart/add", false, (p, q, b) -> addToCart(str(b, "id", null), num(b, "qty", 1)));
        route("POST", "cart/update", false, (p, q, b) -> updateCart(str(b, "id", null), num(b, "qty", 1)));
        route("POST", "cart/remove/([^/]+)", false, (p, q, b) -> removeFromCart(List.of(p.group(1))));
        route("POST", "cart/multi-remove", false, (p, q, b) -> removeFromCart(strings(b, "product_ids", "product_id")));
        route("POST", "cart/pincode-check", false, (p, q, b) -> pincodeCheck(str(b, "pincode", null)));
        route("POST", "checkout/coupon/([^/]+)/apply", false, (p, q, b) -> applyCoupon(p.group(1)));
        route("POST", "checkout/coupon/([^/]+)/remove", false, (p, q, b) -> removeCoupon());
        route("POST", "giftcard/check-balance", false, (p, q, b) -> map("balance", giftCard(b).get("balance").getAsDouble()));
        route("POST", "giftcard/apply", false, (p, q, b) -> applyGiftCard(b));
        // wishlist
        route("POST", "wishlist/items/add", false, (p, q, b) -> addToWishlist(strings(b, "product_ids", "product_id")));
        route("POST", "wishlist/items/remove/([^/]+)", false, (p, q, b) -> removeFromWishlist(p.group(1)));
        route("GET", "wishlist/items", false, (p, q, b) -> map("items", dealBlocks(new ArrayList<>(wishlist))));
        // addresses
        route("GET", "customers/address", false, (p, q, b) -> addresses);
        route("POST", "customers/address", false, (p, q, b) -> saveAddress(null, b));
        route("POST", "customers/address/(\\w+)/update", false, (p, q, b) -> saveAddress(p.group(1), b));
        route("POST", "customers/address/remove/(\\w+)", false, (p, q, b) -> removeAddress(p.group(1)));
        route("POST", "customers/address/(\\w+)/default", false, (p, q, b) -> defaultAddress(p.group(1)));
        // checkout, orders
        route("POST", "checkout", false, (p, q, b) -> placeOrder());
        route("POST", "checkout/payment/process", false, (p, q, b) -> map("payment_status", "unpaid"));
        route("GET", "orders", false, (p, q, b) -> map("orders", orders));
        route("GET", "orders/(\\w+)/products", false, (p, q, b) -> order(p.group(1)).get("items"));
        route("GET", "orders/(\\w+)-(\\w+)/trackSummary", false, (p, q, b) -> track(p.group(1)));
    }

    private void route(String method, String path, boolean v2, Handler handler) {
        routes.add(new Route(method, "/(?:v2/)?" + path, v2, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body = body(exchange.getRequestBody());
        int status = 404;
        Object json = map("status", 404, "message", "no such endpoint: " + path);
        synchronized (this) {
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (!route.method.equals(exchange.getRequestMethod()) || !m.matches()) {
                    continue;
                }
                try {
                    json = envelope(route.v2, 200, "OK", route.handler.handle(m, query, body));
                    status = 200;
                } catch (Failure f) {
                    json = envelope(route.v2, f.status, f.getMessage(), null);
                    status = f.status;
                }
                break;
            }
        }
        byte[] out = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> envelope(boolean v2, int code, String message, Object payload) {
        if (!v2) {
            return map("status", code, "data", payload, "message", message);
        }
        String outcome = code == 200 ? "success" : "failure";
        return map("status", map("status_code", code, "status_message", message, "response_status", outcome,
                "response_code", code), "data", payload, "response_status", outcome, "response_code", code,
                "message", message);
    }

    // ---- catalogue ----------------------------------------------------------------------------

    private List<JsonObject> products(String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (category == null || category.equals(p.get("category").getAsString())) {
                out.add(p);
            }
        }
        return out;
    }

    private JsonObject product(String id) {
        for (JsonObject p : products(null)) {
            if (p.get("id").getAsString().equals(id) || p.get("sku").getAsString().equals(id)) {
                return p;
            }
        }
        throw new Failure(404, "no such product: " + id);
    }

    private List<Map<String, Object>> categories() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            out.add(map("id", c.get("id").getAsString(), "title", c.get("name").getAsString(), "name",
                    c.get("name").getAsString(), "url", c.get("url").getAsString(), "sub_categories", new ArrayList<>()));
        }
        return out;
    }

    private String categoryOfUrl(String url) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (url != null && url.contains(c.get("url").getAsString().replaceFirst("^https?://[^/]+", ""))) {
                return c.get("id").getAsString();
            }
        }
        return null;
    }

    private List<Map<String, Object>> dealBlocks(List<?> items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object item : items) {
            JsonObject p = item instanceof JsonObject ? (JsonObject) item : product((String) item);
            double price = p.get("price").getAsDouble();
            double mrp = p.get("mrp").getAsDouble();
            String id = p.get("id").getAsString();
            out.add(map("entity_id", Integer.parseInt(id), "name", p.get("name").getAsString(), "price", (int) mrp,
                    "you_pay_price", (int) price, "total_discount_percentage", (int) Math.round(100 * (mrp - price) / mrp),
                    "brands_name", p.get("brand").getAsString(), "url", productUrl(p), "image", "",
                    "is_in_wishlist", wishlist.contains(id) ? 1 : 0, "is_in_cart", cart.containsKey(id) ? 1 : 0,
                    "type_id", "simple", "category_name", categoryName(p.get("category").getAsString())));
        }
        return out;
    }

    private String categoryName(String id) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static String productUrl(JsonObject p) {
        return "https://www.shop.example/" + p.get("sku").getAsString().toLowerCase(Locale.ROOT) + ".html?tag=vip";
    }

    private List<Object> recentlyViewedOrAll() {
        return recentlyViewed.isEmpty() ? new ArrayList<>(products(null)) : new ArrayList<>(recentlyViewed);
    }

    private Map<String, Object> homeScreen() {
        List<Map<String, Object>> sections = new ArrayList<>();
        int order = 0;
        for (Map<String, Object> c : categories()) {
            List<Map<String, Object>> images = new ArrayList<>();
            for (Map<String, Object> d : dealBlocks(products((String) c.get("id")))) {
                images.add(map("id", String.valueOf(d.get("entity_id")), "title", d.get("name"), "app_url", d.get("url"),
                        "mobile", "", "order", images.size(), "is_enabled", true));
            }
            List<Map<String, Object>> ranked = List.of(map("title", c.get("name"), "order", 0, "rank", 0, "items", images));
            sections.add(map("widget", map("id", ++order, "title", c.get("name"), "name", c.get("name"), "type", 1,
                    "section_type", 1, "template_type", 1, "priority", order, "is_enabled", true, "url", c.get("url"),
                    "items", ranked)));
        }
        return map("data", sections, "categoryName", "home");
    }

    private Map<String, Object> listing(String requestUrl) {
        String category = categoryOfUrl(requestUrl);
        List<Map<String, Object>> items = dealBlocks(category == null ? products(null) : products(category));
        return map("products", items, "total_count", items.size(), "category_name", category == null ? "" : categoryName(category));
    }

    private List<Map<String, Object>> search(String term) {
        List<Object> hits = new ArrayList<>();
        String t = term == null ? "" : term.toLowerCase(Locale.ROOT);
        for (JsonObject p : products(null)) {
            if ((p.get("name").getAsString() + " " + p.get("brand").getAsString()).toLowerCase(Locale.ROOT).contains(t)) {
                hits.add(p);
            }
        }
        return dealBlocks(hits);
    }

    private Map<String, Object> productPage(String id) {
        JsonObject p = product(id);
        recentlyViewed.remove(p.get("id").getAsString());
        recentlyViewed.add(0, p.get("id").getAsString());
        Map<String, Object> page = dealBlocks(List.of(p)).get(0);
        page.put("sku", p.get("sku").getAsString());
        page.put("is_in_stock", p.get("stock").getAsInt() > 0);
        page.put("qty", p.get("stock").getAsInt());
        return page;
    }

    // ---- cart ---------------------------------------------------------------------------------

    private Map<String, Object> addToCart(String id, int qty) {
        JsonObject p = product(id);
        String key = p.get("id").getAsString();
        int total = cart.getOrDefault(key, 0) + Math.max(qty, 1);
        if (total > p.get("stock").getAsInt()) {
            throw new Failure(409, "only " + p.get("stock").getAsInt() + " in stock");
        }
        cart.put(key, total);
        Map<String, Object> added = new LinkedHashMap<>();
        added.put(key, cartItem(key, total));
        return map("added_items", added);
    }

    private Map<String, Object> updateCart(String id, int qty) {
        String key = product(id).get("id").getAsString();
        if (!cart.containsKey(key)) {
            throw new Failure(404, "not in the cart: " + id);
        }
        if (qty <= 0) {
            cart.remove(key);
        } else if (qty > product(key).get("stock").getAsInt()) {
            throw new Failure(409, "only " + product(key).get("stock").getAsInt() + " in stock");
        } else {
            cart.put(key, qty);
        }
        return cartModel();
    }

    private Map<String, Object> removeFromCart(List<String> ids) {
        for (String id : ids) {
            cart.remove(product(id).get("id").getAsString());
        }
        return cartModel();
    }

    private Map<String, Object> cartItem(String id, int qty) {
        JsonObject p = product(id);
        return map("id", id, "item_id", id, "sku", p.get("sku").getAsString(), "name", p.get("name").getAsString(),
                "brands_name", p.get("brand").getAsString(), "qty", qty, "avl_qty", p.get("stock").getAsInt(),
                "price", p.get("mrp").getAsFloat(), "offer_price", p.get("price").getAsFloat(),
                "total_price", String.valueOf(p.get("price").getAsDouble() * qty), "is_in_stock", p.get("stock").getAsInt() > 0,
                "is_deliverable", pincode == null || pincodeInfo(pincode) != null, "pincode", pincode, "url", productUrl(p));
    }

    private double subtotal() {
        double sum = 0;
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            sum += product(e.getKey()).get("price").getAsDouble() * e.getValue();
        }
        return sum;
    }

    /** The coupon's discount on this subtotal; a failure when the cart does not meet its rule. */
    private double couponDiscount(String code, double subtotal) {
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("code").getAsString().equalsIgnoreCase(code)) {
                continue;
            }
            if (subtotal < c.get("min_total").getAsDouble()) {
                throw new Failure(422, "coupon " + code + " needs a cart of at least " + c.get("min_total").getAsInt());
            }
            double value = c.get("value").getAsDouble();
            if ("percent".equals(c.get("type").getAsString())) {
                double d = subtotal * value / 100;
                return c.has("max_discount") ? Math.min(d, c.get("max_discount").getAsDouble()) : d;
            }
            return Math.min(value, subtotal);
        }
        throw new Failure(404, "no such coupon: " + code);
    }

    private Map<String, Object> cartModel() {
        double subtotal = subtotal();
        double discount = 0;
        if (coupon != null) {
            try {
                discount = couponDiscount(coupon, subtotal);
            } catch (Failure f) {
                coupon = null; // the cart no longer meets the coupon's rule
            }
        }
        double payable = subtotal - discount;
        double gift = 0;
        for (double balance : giftCards.values()) {
            gift += Math.min(balance, payable - gift);
        }
        payable -= gift;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            items.add(cartItem(e.getKey(), e.getValue()));
        }
        List<Map<String, Object>> summary = new ArrayList<>();
        summary.add(map("label", "Cart Value", "tag", "subtotal", "value", money(subtotal)));
        if (discount > 0) {
            summary.add(map("label", "Coupon (" + coupon + ")", "tag", "coupon", "sign", "-", "value", money(discount)));
        }
        if (gift > 0) {
            summary.add(map("label", "Gift Card", "tag", "giftcard", "sign", "-", "value", money(gift)));
        }
        summary.add(map("label", "Amount Payable", "tag", "grand_total", "value", money(payable)));
        return map("cart_items", items, "amount_payable", (float) payable, "priceSummary", summary,
                "coupon", coupon == null ? null : map("code", coupon, "discount", money(discount)), "items_count", items.size());
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.0f", v);
    }

    private Map<String, Object> applyCoupon(String code) {
        couponDiscount(code, subtotal());
        coupon = code.toUpperCase(Locale.ROOT);
        return cartModel();
    }

    private Map<String, Object> removeCoupon() {
        coupon = null;
        return cartModel();
    }

    private JsonObject giftCard(JsonObject body) {
        String code = str(body, "code", str(body, "card_number", ""));
        for (JsonElement e : data.getAsJsonArray("giftcards")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("code").getAsString().equalsIgnoreCase(code) && g.get("pin").getAsString().equals(str(body, "pin", ""))) {
                return g;
            }
        }
        throw new Failure(404, "no gift card with that number and pin");
    }

    private Map<String, Object> applyGiftCard(JsonObject body) {
        JsonObject g = giftCard(body);
        giftCards.put(g.get("code").getAsString(), g.get("balance").getAsDouble());
        return cartModel();
    }

    private Object pincodeInfo(String code) {
        JsonObject all = data.getAsJsonObject("pincodes");
        return code != null && all.has(code) ? all.getAsJsonObject(code) : null;
    }

    private Map<String, Object> pincodeCheck(String code) {
        JsonObject info = (JsonObject) pincodeInfo(code);
        if (info == null) {
            throw new Failure(422, "we do not deliver to " + code + " yet");
        }
        pincode = code;
        Map<String, Object> cartNow = cartModel();
        return map("pincode", code, "city", info.get("city").getAsString(), "state", info.get("state").getAsString(),
                "serviceability_details", map("products", cartNow.get("cart_items")), "amount_payable",
                cartNow.get("amount_payable"), "priceSummary", cartNow.get("priceSummary"));
    }

    // ---- wishlist, addresses, orders ----------------------------------------------------------

    private Map<String, Object> addToWishlist(List<String> ids) {
        for (String id : ids) {
            wishlist.add(product(id).get("id").getAsString());
        }
        return map("wishlist_items", new ArrayList<>(wishlist), "total_items_in_wishlist", wishlist.size());
    }

    private Map<String, Object> removeFromWishlist(String id) {
        wishlist.remove(product(id).get("id").getAsString());
        return map("wishlist_items", new ArrayList<>(wishlist), "total_items_in_wishlist", wishlist.size());
    }

    private List<Map<String, Object>> saveAddress(String id, JsonObject body) {
        Map<String, Object> address = id == null ? new LinkedHashMap<>() : address(id);
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            address.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null);
        }
        if (id == null) {
            address.put("entity_id", String.valueOf(addresses.size() + 1));
            address.put("address_id", addresses.size() + 1);
            address.put("is_default", addresses.isEmpty());
            addresses.add(address);
        }
        return addresses;
    }

    private Map<String, Object> address(String id) {
        for (Map<String, Object> a : addresses) {
            if (id.equals(a.get("entity_id"))) {
                return a;
            }
        }
        throw new Failure(404, "no such address: " + id);
    }

    private List<Map<String, Object>> removeAddress(String id) {
        addresses.remove(address(id));
        return addresses;
    }

    private List<Map<String, Object>> defaultAddress(String id) {
        Map<String, Object> chosen = address(id);
        for (Map<String, Object> a : addresses) {
            a.put("is_default", a == chosen);
        }
        return addresses;
    }

    private Map<String, Object> placeOrder() {
        if (cart.isEmpty()) {
            throw new Failure(422, "the cart is empty");
        }
        if (addresses.isEmpty()) {
            throw new Failure(422, "add a delivery address first");
        }
        Map<String, Object> total = cartModel();
        String id = String.valueOf(100000001 + orders.size());
        Map<String, Object> order = map("order_id", id, "increment_id", id, "status", "pending_payment", "payment_status",
                "unpaid", "items", total.get("cart_items"), "amount_payable", total.get("amount_payable"), "address",
                addresses.get(0));
        orders.add(0, order);
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            JsonObject p = product(e.getKey());
            p.addProperty("stock", p.get("stock").getAsInt() - e.getValue());
        }
        cart.clear();
        coupon = null;
        giftCards.clear();
        return order;
    }

    private Map<String, Object> order(String id) {
        for (Map<String, Object> o : orders) {
            if (id.equals(o.get("order_id"))) {
                return o;
            }
        }
        throw new Failure(404, "no such order: " + id);
    }

    private Map<String, Object> track(String id) {
        Map<String, Object> o = order(id);
        return map("order_id", id, "status", o.get("status"), "milestones",
                List.of(map("title", "Order placed", "done", true), map("title", "Payment", "done", false)));
    }

    // ---- start-up -----------------------------------------------------------------------------

    private Map<String, Object> config() {
        return map("settings", map("sku_max_cart", 5, "definedstock_qty", 3, "search_endpoint", "search/autosuggest"),
                "max_cache_age", 3600, "clear_config", "0");
    }

    private Map<String, Object> userInfo() {
        Map<String, Object> cartItems = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            cartItems.put(e.getKey(), cartItem(e.getKey(), e.getValue()));
        }
        return map("settings", config().get("settings"), "total_items_in_cart", cart.size(), "total_items_in_wishlist",
                wishlist.size(), "wishlist_items", new ArrayList<>(wishlist), "cart_items", cartItems, "bucket_id", "A");
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static JsonObject body(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return new JsonParser().parse(text).getAsJsonObject();
        }
        JsonObject form = new JsonObject();
        for (Map.Entry<String, String> e : query(text.isEmpty() ? null : text).entrySet()) {
            form.addProperty(e.getKey(), e.getValue());
        }
        return form;
    }

    private static String str(JsonObject o, String key, String fallback) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : fallback;
    }

    private static int num(JsonObject o, String key, int fallback) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsInt() : fallback;
    }

    private static List<String> strings(JsonObject o, String... keys) {
        List<String> out = new ArrayList<>();
        for (String key : keys) {
            if (o.has(key) && o.get(key).isJsonArray()) {
                for (JsonElement e : o.getAsJsonArray(key)) {
                    out.add(e.getAsString());
                }
            } else if (o.has(key)) {
                out.add(o.get(key).getAsString());
            }
        }
        return out;
    }
}
