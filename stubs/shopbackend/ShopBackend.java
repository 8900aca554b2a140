/*
 * Stand-in for the shop's REST backend, which can't be had here. It serves, on 127.0.0.1, the endpoints the
 * app's Retrofit interfaces and legacy ApiEndpoint paths call, in the JSON shapes the app's response models read
 * (RemoteResponse: {status, data, message}; RemoteResponseV2: {status: {status_code...}, data}). Every answer is
 * computed from the request and the data file beside this class (catalogue, pincodes, coupons, gift cards,
 * studios and their events, offers, users) plus what earlier requests stored (cart, wishlist, recently viewed,
 * addresses, orders, ratings, bookings, social sign-ups, complaints and escalations).
 * Sign-in is by OTP only: the data file's fixed login_otp signs in its users (per device); payments answer unpaid.
 * Start: ShopBackend.start(), which also sets the system property api.host that points the app's hosts here.
 */
package shopbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopBackend {

    /** The data file, relative to the project folder (tests and the start command run there). */
    public static final String DATA_FILE = "stubs/shopbackend/shop-data.json";

    private static final String SHOP = "https://www.shop.example/";
    private static final long DAY = 24L * 3600 * 1000;
    private static final ZoneId IST = ZoneId.of("Asia/Kolkata");
    private static final String CANCELLED = "Cancelled";
    private static final int GIFT_CARD_MAX = 5;
    /** The envelope status of a refused coupon, payment-page gift card or community sign-up (the HTTP answer is 200). */
    private static final int COUPON_DENIED = 432;
    private static final int WALLET_PAGE = 4; // wallet transactions a page
    private static final int COD_PAYMENT_ID = 9; // the payment id of the cash on delivery choice
    private static final int UPI_PAYMENT_ID = 4; // the payment id of the UPI choice (paid through PayU)
    private static final int CARD_PAYMENT_ID = 3; // the payment id of the card choice (paid through PayU)
    private static final int NET_BANKING_PAYMENT_ID = 20; // the payment id of the first bank's choice, the next banks count on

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

    /** The money of the cart as it stands: subtotal, coupon discount, shipping, gift cards, payable. */
    private static final class Totals {
        double subtotal;
        double discount;
        double offer;
        double shipping;
        double gift;
        double wallet; // what the signed-in user's wallet buckets cover
        double payable;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;

    // state kept between requests
    /** Each device's cart (its shopper's); stock is the shop's, so an order placed on one device can run out another's line. */
    private final Map<String, Map<String, Integer>> carts = new LinkedHashMap<>();
    private Map<String, Integer> cart = new LinkedHashMap<>(); // the requesting device's
    private String coupon;
    private String offer;
    private final Set<String> giftCards = new LinkedHashSet<>();
    private final Set<String> wishlist = new LinkedHashSet<>();
    private final Set<String> whatsAppOptIns = new LinkedHashSet<>(); // devices opted in to WhatsApp order messages
    private final List<String> recentlyViewed = new ArrayList<>();
    private final List<Map<String, Object>> addresses = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    /** The data file's orders of its users (listed to the user signed in), placed some days before the start. */
    private final List<Map<String, Object>> userOrders = new ArrayList<>();
    /** The order feedback and the return requests sent (what arrived, for tests). */
    public final List<JsonObject> orderFeedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<JsonObject> returnRequests = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The app ratings sent (the rate-the-app dialog's, with a low rating's reason and comment), as they arrived, for tests. */
    public final List<JsonObject> appRatings = new java.util.concurrent.CopyOnWriteArrayList<>();
    private String pincode;
    private String shippingId;
    private String billingId;
    private final List<Map<String, Object>> giftCardsBought = new ArrayList<>();
    private final List<Map<String, Object>> bookings = new ArrayList<>();
    public final List<Map<String, Object>> complaints = new ArrayList<>();
    private final List<Map<String, Object>> productReviews = new ArrayList<>(); // written on product pages
    /** The signed-in user of each device (the app's "dd" header), and the device of the request being served. */
    private final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    /** The push tokens the app registered, by the mobile of the user signed in then (what arrived, for tests). */
    public final Map<String, String> pushTokens = new java.util.concurrent.ConcurrentHashMap<>();
    /** The event batches the app posted to lmsmetrics/logAllData, as they arrived (for tests). */
    public final List<JsonObject> lmsBatches = new java.util.concurrent.CopyOnWriteArrayList<>();
    private String device;
    /** Each device's unpaid order whose retry page (payment/retry) it opened last. */
    private final Map<String, String> retrying = new LinkedHashMap<>();
    /** A session id to hand the app in the fet-id header of the current answer (after sign-out), or null. */
    private String newSession;

    private ShopBackend(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        routes();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            userOrders.add(dataOrder(e.getAsJsonObject()));
        }
    }

    /** Starts a backend on a free port of 127.0.0.1 and points the app at it (system property api.host). */
    public static ShopBackend start() throws IOException {
        ShopBackend backend = new ShopBackend(JsonParser.parseString(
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
        // start-up, drawer, links
        route("GET", "config", false, (p, q, b) -> config());
        route("GET", "userinfo", false, (p, q, b) -> userInfo());
        route("GET", "customers/apprating/widget", false, (p, q, b) -> ratingWidget());
        route("POST", "customers/apprating", false, (p, q, b) -> {
            appRatings.add(b);
            return num(b, "rating") >= 4
                    ? map("thank_you_text", "Thank you!", "rate_us_text", "Rate us on the store", "no_thanks_text", "No thanks")
                    : map("thank_you_text", "Thank you for your feedback", "thanks_text", "We will work on it");
        });
        route("GET", "api/account/auth/hamburger", true, (p, q, b) -> hamburger());
        // its message is the toast the app shows before a hand-off to the browser: said for those links, empty for the others
        route("POST", "homeapp-api/tag/getTagNameByUrl", true, (p, q, b) -> {
            String link = tagged(str(b, "targetUrl", ""));
            return new Said(link.contains("tag=continue_in_browser") ? "Opening this page in your browser" : "", map("targetUrl", link));
        });
        // home, categories, category landing page
        route("GET", "homeapp-api/header", true, (p, q, b) -> map("categories", categories()));
        route("GET", "homeapp-api/browse", true, (p, q, b) -> map("departments", departments()));
        route("GET", "homeapp-api/section/screen/(\\d+)", true, (p, q, b) -> homeScreen(screenCategory(p.group(1))));
        route("GET", "homeapp-api/dealblock/(\\d+)", true, (p, q, b) -> List.of(map("deal_blocks", cards(deals(screenCategory(p.group(1)))))));
        route("GET", "homeapp-api/DynamicBlock", true, (p, q, b) -> recentBlock());
        route("GET", "homeapp-api/header/recentlyViewedV2", true, (p, q, b) -> { // cards (DealBlocksModel) with the product page strip's names (RecommendedProduct)
            List<Map<String, Object>> out = rows(recentlyViewed), cards = cards(recentlyViewed);
            for (int i = 0; i < out.size(); i++) out.get(i).putAll(cards.get(i));
            return out;
        });
        route("GET", "homeapp-api/static-block/identifier/(\\w+)", true, (p, q, b) -> !data.getAsJsonObject("static_blocks").has(p.group(1))
                ? List.of() : List.of(map("identifier", p.group(1), "contentJSON", data.getAsJsonObject("static_blocks").get(p.group(1)))));
        route("POST", "product-api/clip/newclip", true, (p, q, b) -> homeScreen(categoryOfUrl(q.get("requestUrl"))));
        // listing, search, product page
        route("POST", "product-api/clip/listing", true, (p, q, b) -> listing(q, b));
        route("GET", "product-api/clip/moreColor", true, (p, q, b) -> List.of(map("product_id",
                Integer.parseInt(product(q.get("product_id")).get("id").getAsString()), "more_colors", moreColors(product(q.get("product_id"))))));
        route("GET", "product-api/clip/feedback", true, (p, q, b) -> feedbackOptions(q.get("feedbackType")));
        route("POST", "product-api/clip/feedback", true, (p, q, b) -> {
            if (!b.has("reason") || num(b, "reason") < 1 || num(b, "reason") > data.getAsJsonArray("listing_feedback_options").size()) {
                throw new Failure(422, "pick one of the feedback options");
            }
            complaints.add(map("id", "F" + (complaints.size() + 1), "kind", "listing feedback", "request", b));
            return map("feedback_id", complaints.size(), "response", "Thank you for your feedback");
        });
        route("GET", "search/autosuggest", false, (p, q, b) -> map("matches", suggestions(q.get("term"))));
        route("GET", "search_page", false, (p, q, b) -> searchPage());
        route("POST", "product-api/vip/v1", true, (p, q, b) -> List.of(productPage(q)));
        route("GET", "product-api/vip/pincodecheckVip", true, (p, q, b) -> List.of(deliveryCheck(q.get("pincode"),
                q.get("product_id"), num(q, "qty"))));
        route("POST", "products/(\\w+)/serviceability", false, (p, q, b) -> serviceability(p.group(1), str(b, "pincode", null)));
        route("GET", "products/(\\w+)/availability", false, (p, q, b) -> product(p.group(1)).get("stock").getAsInt() > 0);
        route("POST", "products/(\\w+)/notify-stock", false, (p, q, b) -> notifyMe(p.group(1), str(b, "email_id", null)));
        route("POST", "product-api/recommendation/getProducts", true, (p, q, b) -> map("category_name", similar(b).isEmpty() ? null
                : category(similar(b).get(0).get("category").getAsString()).get("name").getAsString(), "others_viewed",
                rows(similar(b)), "multi_variants", List.of()));
        route("POST", "recommendation", false, (p, q, b) -> map("title", "Recommended For You", "data", map("products", rows(similar(b)))));
        route("POST", "homeapp-api/header/recentlyViewedV2", true, (p, q, b) -> {
            productPage(q);
            return map();
        });
        route("GET", "product-api/vip/v1/getReviews", true, (p, q, b) -> {
            List<Map<String, Object>> reviews = reviewsOf(q.get("product_id"));
            return reviews.isEmpty() ? List.of() : List.of(map("data", map("total_count", reviews.size(), "reviews", reviews, "page_size", 3)));
        });
        route("POST", "product-api/vip/v1/submitReview", true, (p, q, b) -> {
            JsonObject writer = signedIn();
            int rating = num(b, "rating");
            if (rating < 1 || rating > 5) {
                throw new Failure(422, "the rating goes from 1 to 5");
            }
            productReviews.add(map("id", productReviews.size() + 1, "product_id", product(str(b, "product_id", "")).get("id").getAsString(),
                    "user_name", writer.get("firstname").getAsString(), "review_text", str(b, "review_text", ""), "rating", (float) rating,
                    "like_count", 0, "vote_count", 0, "vote_status", 0));
            return map("images", List.of());
        });
        route("GET", "product-api/vip/v1/getVipQuestionAns", true, (p, q, b) -> {
            JsonObject product = product(q.get("product_id"));
            List<Map<String, Object>> asked = new ArrayList<>();
            for (Map<String, Object> c : complaints) {
                if ("question".equals(c.get("kind")) && product.get("id").getAsString().equals(c.get("product_id"))) {
                    asked.add(map("question_id", c.get("id"), "question", c.get("question"), "answer", "", "customer_name", c.get("asker"),
                            "sku_id", product.get("sku").getAsString(), "upvote_count", 0, "downvote_count", 0, "is_upvoted_by_customer", 0));
                }
            }
            return map("entity_id", product.get("id").getAsString(), "sku", product.get("sku").getAsString(), "question_answers", asked);
        });
        route("POST", "product-api/vip/askquestion", true, (p, q, b) -> {
            JsonObject asker = signedIn();
            if (str(b, "question", "").isBlank()) {
                throw new Failure(422, "write a question");
            }
            complaints.add(map("id", "Q" + (complaints.size() + 1), "kind", "question", "product_id", str(b, "product_id", null),
                    "question", str(b, "question", null), "customer", asker.get("mobile").getAsString(), "asker",
                    asker.get("firstname").getAsString()));
            return map("message", "Your question about " + product(str(b, "product_id", "")).get("name").getAsString() + " is posted");
        });
        // bought together: the companions in stock only, and none for a product out of stock
        route("POST", "product-api/vip/v1/vipOBT", true, (p, q, b) -> strings(b, "product_ids").stream().allMatch(id -> stock(product(id)) > 0)
                ? cards(similar(b).stream().filter(c -> stock(c) > 0).toList()) : List.of());
        route("GET", "product-api/vip/v1/getLowestEmi", true, (p, q, b) -> lowestEmi(Double.parseDouble(q.getOrDefault("price", "0"))));
        route("GET", "emi-breakup/([\\d.]+)", false, (p, q, b) -> emiBreakup(Double.parseDouble(p.group(1))));
        route("GET", "product-api/vip/v1/getEmi", true, (p, q, b) -> vipEmi(Double.parseDouble(q.getOrDefault("price", "0"))));
        route("POST", "metadata/product", false, (p, q, b) -> map("products", metadata(strings(b, "product_ids"))));
        route("GET", "products/viewed", false, (p, q, b) -> map("products", rows(recentlyViewed), "last_day_heading",
                "Viewed today", "last_day_items", cards(recentlyViewed), "url", SHOP + "?tag=home",
                "title", "Recently Viewed", "search_heading", "Search", "empty_title", "Nothing viewed yet", "empty_message",
                "The products you open show here", "empty_image", "", "empty_button_text", "Start Shopping"));
        // cart, coupons, gift cards
        route("POST", "cart", false, (p, q, b) -> cartModel());
        route("POST", "checkout-api/cart/cart", true, (p, q, b) -> vipAddToCart(b));
        route("POST", "checkout-api/cart/notifyMe", true, (p, q, b) -> notifyMe(q.get("productId"), q.get("emailId")));
        route("POST", "cart/add", false, (p, q, b) -> addToCart(strings(b, "id", "product_id"), num(b, "qty")));
        route("POST", "cart/update", false, (p, q, b) -> updateCart(str(b, "id", null), num(b, "qty")));
        route("POST", "cart/remove/([^/]+)", false, (p, q, b) -> removeFromCart(List.of(p.group(1))));
        route("POST", "cart/multi-remove", false, (p, q, b) -> removeFromCart(strings(b, "product_ids", "product_id")));
        route("POST", "cart/pincode-check", false, (p, q, b) -> pincodeCheck(str(b, "pincode", null)));
        route("GET", "get_coupons", false, (p, q, b) -> coupons());
        route("POST", "gst-check", false, (p, q, b) -> {
            // Only the GSTIN's shape is checked. Its last character, a check character computed
            // from the other fourteen, is not recomputed, and the leading two digits are not
            // checked against the list of state codes.
            if (!str(b, "gstin", "").toUpperCase(Locale.ROOT).matches("\\d{2}[A-Z]{5}\\d{4}[A-Z][1-9A-Z]Z[0-9A-Z]")) {
                throw new Failure(422, "the GSTIN is not valid");
            }
            return map("gstin", str(b, "gstin", "").toUpperCase(Locale.ROOT), "valid", true);
        });
        route("POST", "checkout/coupon/([^/]+)/apply", false, (p, q, b) -> applyCoupon(p.group(1)));
        route("POST", "checkout/coupon/([^/]+)/remove", false, (p, q, b) -> removeCoupon());
        route("GET", "giftcard/home", false, (p, q, b) -> map("title", "Gift Cards", "buy_title", "Buy", "redeem_title",
                "Redeem", "buy", map("heading", "Give the gift of choice", "sub_heading", giftCardForm("virtual").get("heading"),
                        "virtual", giftCardKind("virtual"), "physical", giftCardKind("physical"), "footer",
                        map("received_gift_card", "Received a gift card?", "check_balance", "Check its balance")),
                "redeem", map("check_balance", map("form", map("heading", "Check your gift card balance", "button", "Check")))));
        route("POST", "giftcard/check-balance", false, (p, q, b) -> {
            try {
                return giftCardBalance(giftCard(b, "gv_number", "gv_pin"));
            } catch (Failure f) { // a refused card (no such card, a wrong pin): its reason goes in an envelope, as on the payment page
                throw new Failure(COUPON_DENIED, f.getMessage());
            }
        });
        route("POST", "giftcard/apply(?:/form)?", false, (p, q, b) -> applyGiftCard(b));
        route("POST", "giftcard/remove", false, (p, q, b) -> removeGiftCard(b));
        route("GET", "giftcard/(virtual|physical)/form", false, (p, q, b) -> giftCardForm(p.group(1)));
        route("POST", "giftcard/(virtual|physical)/preview", false, (p, q, b) -> giftCardPreview(p.group(1), b));
        route("POST", "giftcard/add", false, (p, q, b) -> buyGiftCard(b));
        // the payment page's gift cards and offer codes: each answers the refreshed payment page
        route("POST", "checkout/giftcard/add", false, (p, q, b) -> {
            requireOrderable();
            if (totals().payable <= 0) {
                throw new Failure(422, "nothing is left to pay");
            }
            try {
                applyGiftCard(b);
            } catch (Failure f) { // a refused gift card (a wrong pin, no balance): its reason goes in an envelope, as a coupon's
                throw new Failure(COUPON_DENIED, f.getMessage());
            }
            return checkoutPage();
        });
        route("POST", "checkout/giftcard/list", false, (p, q, b) -> checkoutPage());
        // the UPI row's Verify: a VPA name@handle of one of the data file's upi_handles is verified (no UPI network here checks more)
        route("POST", "verify/vpa", false, (p, q, b) -> {
            String vpa = str(b, "vpa", "");
            boolean ok = vpa.matches("[A-Za-z0-9.]+@[A-Za-z0-9]+") && strings(data, "upi_handles").contains(vpa.substring(vpa.indexOf('@')));
            return map("vpa", vpa, "status", ok ? 1 : 0, "verified", ok ? 1 : 0);
        });
        // the card row's first six digits (the BIN), checked against the applied coupon's cards
        route("POST", "verify/card", false, (p, q, b) -> map("dialog", binDialog(str(b, "code", ""))));
        route("POST", "checkout/offer/apply", false, (p, q, b) -> {
            requireOrderable();
            if (giftCards.remove(str(b, "code", ""))) { // an applied gift card's Remove sends its number here: it comes off
                return checkoutPage();
            }
            JsonObject o = byCode("offers", str(b, "code", ""), "offer");
            ruleDiscount(o, "offer " + o.get("code").getAsString(), subtotal() - totals().discount);
            offer = o.get("code").getAsString();
            return checkoutPage();
        });
        // studios, modular forms, social sign-up
        route("GET", "studios", false, (p, q, b) -> studioLanding(q));
        route("GET", "studios/(\\d+)", false, (p, q, b) -> studioPage(p.group(1)));
        route("GET", "studios/(?:search|pincode/(\\d+))", false, (p, q, b) -> studios(q, p.group(1)));
        route("GET", "studios/(?:cities|consultation/options)", false, (p, q, b) -> map("cityList", cities(), "header",
                "Pick your city", "not_found_message", "No studio in that city yet"));
        route("GET", "studios/events", false, (p, q, b) -> events(q));
        route("GET", "studios/consultation/(\\d+)", false, (p, q, b) -> consultationSteps(p.group(1)));
        route("POST", "studios/consultation/(\\d+)/details", false, (p, q, b) -> consultationDetails(p.group(1), b));
        route("POST", "studios/(appointment/book|consultation/book|location/send|events/rsvp)", false, (p, q, b) -> book(p.group(1), b));
        route("GET", "modular-solutions/home", false, (p, q, b) -> modularHome());
        route("GET", "modular-solutions/form", false, (p, q, b) -> modularForm(q.getOrDefault("type", "kitchen")));
        route("POST", "modular-solutions/request", false, (p, q, b) -> book("modular/" + str(b, "type", "kitchen"), b));
        // the legacy client's plain name, put straight after the base ("v2selection_page"); the page's link under "url"
        route("GET", "(?:v2)?selection_page", false, (p, q, b) -> selectionPage(q.getOrDefault("url", "")));
        route("GET", "social_form", false, (p, q, b) -> socialForm());
        route("POST", "social/add", false, (p, q, b) -> addSocial(b));
        route("GET", "product/lms", false, (p, q, b) -> {
            List<Map<String, Object>> events = new ArrayList<>();
            for (Map.Entry<String, Integer> e : cart.entrySet()) {
                events.add(map("product_id", e.getKey(), "page_no", 1, "position", events.size() + 1, "quantity", e.getValue()));
            }
            return events;
        });
        // wishlist
        route("POST", "wishlist/items/add", false, (p, q, b) -> addToWishlist(b));
        route("POST", "wishlist/items/remove/([^/]+)", false, (p, q, b) -> removeFromWishlist(p.group(1)));
        route("GET", "wishlist/items", false, (p, q, b) -> {
            List<Map<String, Object>> all = rows(wishlist);
            int page = Math.max(num(q, "p", 1), 1);
            return map("wishlist_id", "local-wishlist", "wishlist_name", "My Wishlist", "title", "My Wishlist", "subtitle",
                    all.size() + " items", "items", slice(all, page), "item_count", all.size(), "total_items_in_wishlist", all.size(),
                    "page_number", page, "total_pages", (all.size() + 9) / 10, "page_size", 10, "empty_message", "Your wishlist is empty");
        });
        // a toggle: a product already on the wishlist comes off it; the envelope's action says which happened
        route("POST", "checkout-api/wishlist/addProductToWishlist", true, (p, q, b) -> {
            List<String> ids = strings(b, "product_ids", "product_id", "products");
            boolean removing = !ids.isEmpty() && wishlist.contains(product(ids.get(0)).get("id").getAsString());
            if (removing) {
                ids.forEach(this::removeFromWishlist);
            } else {
                addToWishlist(b);
            }
            return new Acted(removing ? "removed" : "added", map("wishlistProductIds", new ArrayList<>(wishlist)));
        });
        // addresses
        route("GET", "customers/address", false, (p, q, b) -> addressList());
        route("POST", "customers/address", false, (p, q, b) -> saveAddress(null, b));
        route("POST", "customers/address/(\\w+)/update", false, (p, q, b) -> saveAddress(p.group(1), b));
        route("POST", "customers/address/remove/(\\w+)", false, (p, q, b) -> removeAddress(p.group(1)));
        route("POST", "customers/address/(\\w+)/default", false, (p, q, b) -> defaultAddress(p.group(1)));
        route("POST", "address/pincode", false, (p, q, b) -> {
            JsonObject info = pincodeInfo(str(b, "pincode", null), true);
            return map("pincode", str(b, "pincode", null), "city", info.get("city").getAsString(), "state", info.get("state").getAsString());
        });
        // checkout, orders, tracking
        route("GET", "checkout/address/page", false, (p, q, b) -> addressPage());
        route("POST", "checkout/address/selection", false, (p, q, b) -> selectAddress(b));
        route("POST", "checkout", false, (p, q, b) -> checkoutPage());
        route("POST", "checkout/payment/process", false, (p, q, b) -> placeOrder(b));
        route("POST", "l2p/payment/process", false, (p, q, b) -> payAgain(order(retrying.getOrDefault(device, ""))));
        route("POST", "(?:checkout/payment|payment/gateway)/response", false, (p, q, b) -> orderStatus(order(str(b, "order_id", ""))));
        route("POST", "orders/(\\w+)/cancel", false, (p, q, b) -> cancelOrder(p.group(1)));
        route("POST", "orders/(\\w+)/reorder", false, (p, q, b) -> reorder(order(p.group(1))));
        route("GET", "payment/retry/(\\w+)", false, (p, q, b) -> retryPage(order(p.group(1))));
        // WhatsApp updates on the order confirmation page: the device opts in to order (transaction) messages
        route("POST", "whatsaapp/optin", false, (p, q, b) -> {
            whatsAppOptIns.add(device);
            return map("item_id", str(b, "order_id", ""), "status", 1, "message", "You will receive order updates on WhatsApp");
        });
        route("GET", "returns/reasons", false, (p, q, b) -> data.getAsJsonArray("return_reasons"));
        route("POST", "returns/(?:product|request)", false, (p, q, b) -> requestReturn(b));
        route("GET", "orders/cancel-item-widget", false, (p, q, b) -> map("cancellation_dialog", map("title", "Why cancel?",
                "cancellation_reasons", data.getAsJsonArray("cancel_reasons"), "choices", cancelChoices(),
                "refund_options", List.of(map("id", "source", "title", "Original payment method", "description",
                        "The amount paid goes back where it came from")), "consent", map("yes", "Yes, cancel this item", "no", "No, keep this item")),
                "refund_choices", map("title", "Refund to", "options", List.of(map("id", "source", "title", "Original payment method")))));
        route("POST", "orders/cancel-item", false, (p, q, b) -> {
            Map<String, Object> o = order(str(b, "order_id", ""));
            cancelLine(o, line(o, str(b, "item_id", "")));
            return map("status", "success", "message", "The item is cancelled");
        });
        route("GET|POST", "customers/order/nps", false, (p, q, b) -> nps(order(q.getOrDefault("order_id", str(b, "order_id", ""))), b));
        route("GET", "review-rating/list", false, (p, q, b) -> reviews());
        route("POST", "orders/(\\w+)/items/(\\w+)/rating", false, (p, q, b) -> {
            // a rating (1 to 5), a written review, or both; a review alone keeps the rating given before
            int rating = b.has("rating") ? num(b, "rating") : 0;
            if (b.has("rating") && (rating < 1 || rating > 5) || !b.has("rating") && str(b, "review", "").isBlank()) {
                throw new Failure(422, b.has("rating") ? "the rating goes from 1 to 5" : "give a rating or write a review");
            }
            Map<String, Object> line = line(order(p.group(1)), p.group(2));
            if (b.has("rating")) {
                line.putAll(map("rating", rating, "is_rated", true));
            }
            if (b.has("review")) {
                line.putAll(map("review", str(b, "review", null), "is_reviewed", true));
            }
            return map("message", "Thank you for rating " + line.get("product_name"));
        });
        route("POST", "customer/save_order_feedback", false, (p, q, b) -> {
            // the feedback dialog's rating runs from 1 to 11, and a comment is asked for
            int rating = str(b, "rating", "").matches("\\d{1,2}") ? Integer.parseInt(str(b, "rating", "")) : 0;
            if (rating < 1 || rating > 11 || str(b, "comment", "").isBlank()) {
                throw new Failure(422, rating < 1 || rating > 11 ? "the rating goes from 1 to 11" : "write a comment");
            }
            orderFeedback.add(b);
            return map("message", "Thank you for your feedback");
        });
        route("GET", "orders(?:/list)?", false, (p, q, b) -> orderList(q));
        route("GET", "orders/(\\w+)/products", false, (p, q, b) -> orderProducts(order(p.group(1))));
        route("POST", "complaint/check/order", false, (p, q, b) -> orderProducts(order(str(b, "order_id", ""))));
        route("POST", "complaint/check/product", false, (p, q, b) -> map("info_msg", "Tell us what is wrong with "
                + line(order(str(b, "order_id", "")), str(b, "sku_id", "")).get("product_name")));
        route("GET", "complaints/form", false, (p, q, b) -> complaintForm());
        route("POST", "complaints?/(create|update|escalate_to_founders)", false, (p, q, b) -> complaint(p.group(1), b));
        route("GET", "orders/(\\w+)-(\\w+)/trackSummary", false, (p, q, b) -> track(order(p.group(1)), p.group(2)));
        route("GET", "orders/(\\w+)/trackSubStatus", false, (p, q, b) -> milestone(order(p.group(1)), q.getOrDefault("item_id", ""),
                q.getOrDefault("milestone", "")));
        route("POST", "orders/items/track", false, (p, q, b) -> guestTrack(str(b, "order_id", ""), str(b, "mobile_no", "")));
        route("GET", "track-order", false, (p, q, b) -> guestTrack(q.getOrDefault("order_id", ""), q.getOrDefault("mobile_no", "")));
        route("POST", "lmsmetrics/logAllData", false, (p, q, b) -> {
            lmsBatches.add(b);
            return map("logged", true);
        });
        // sign-in by OTP: the data file's fixed login_otp signs in the user whose mobile or email it was sent to
        route("POST", "api/account/auth/sentOtp", true, (p, q, b) -> sendOtp(b));
        route("POST", "api/account/auth/validateOtpV1", true, (p, q, b) -> validateOtp(b));
        route("POST", "api/account/auth/enterDetails", true, (p, q, b) -> enterDetails(b));
        route("POST", "api/account/auth/addMobile", true, (p, q, b) -> {
            JsonObject u = userOf(null, str(b, "email", ""));
            String mobile = str(b, "mobile", "").replaceAll("\\D", "");
            if (u == null || !str(u, "mobile", "").isEmpty() || userOf(mobile, null) != null) {
                throw new Failure(422, "This mobile number cannot be added to that account");
            }
            if (!otpMatches(b)) {
                return otpRefused();
            }
            u.addProperty("mobile", mobile.substring(Math.max(0, mobile.length() - 10)));
            sessions.put(device, u);
            return map("message", "Mobile number added", "is_login_status", true, "is_registration", false, "login_mode", "email",
                    "profile_status", map("code", "PRO_COM", "value", "Profile complete"), "customer_data", customer(u));
        });
        route("POST", "api/account/auth/linkMobileEmail", true, (p, q, b) -> {
            JsonObject u = userOf(null, str(b, "email", ""));
            if (u == null || !str(b, "mobile", "").replaceAll("\\D", "").endsWith(str(u, "mobile", "-"))) {
                throw new Failure(404, "No account of this mobile number has that email");
            }
            sessions.put(device, u);
            return map("message", "Signed in", "is_login_status", true, "is_registration", false, "profile_status",
                    map("code", "PRO_COM", "value", "Profile complete"), "customer_data", customer(u));
        });
        route("POST", "customers/account/update-password", false, (p, q, b) -> {
            JsonObject u = signedIn();
            if (!str(b, "old_password", "").equals(str(u, "password", null))) {
                throw new Failure(422, "The current password is not right");
            }
            u.addProperty("password", str(b, "new_password", ""));
            return new Said("Your password is changed", null);
        });
        // the signed-in user's photo (the file part itself is not kept here)
        route("POST", "customers/image/upload", false, (p, q, b) -> {
            JsonObject u = signedIn();
            u.addProperty("profile_image", SHOP + "media/customer/" + str(u, "id", "") + ".jpg");
            return map("url", str(u, "profile_image", ""));
        });
        route("GET", "customers/image/remove", false, (p, q, b) -> {
            signedIn().remove("profile_image");
            return new Said("Photo removed", null);
        });
        // the WhatsApp opt-in: an OTP to the number, checked against the data file's login_otp
        route("POST", "otp/(get|verify)", false, (p, q, b) -> {
            if (!"whatsapp_subscription".equals(str(b, "intend", ""))) {
                return formMobileCheck(p.group(1), b);
            }
            // Ten digits with any first digit but 0 pass this check. That is a wider set than the
            // Indian mobile plan, whose numbers start with 6 to 9.
            if (!str(b, "mobile", "").matches("[1-9][0-9]{9}")) {
                throw new Failure(422, "Enter a valid mobile number");
            }
            if (p.group(1).equals("get")) {
                return new Said("OTP sent to " + str(b, "mobile", ""), null);
            }
            if (!otpMatches(b)) {
                throw new Failure(422, "The OTP entered is not valid");
            }
            return map("whatsapp_subscription_heading", "You are subscribed", "whatsapp_subscription_subheading",
                    "Order updates for " + str(b, "mobile", "") + " come on WhatsApp", "shop_button_text", "Continue shopping",
                    "shop_button_url", SHOP);
        });
        // a new password through the reset link mailed to a user (its uuid)
        route("POST", "customers/account/reset-password", false, (p, q, b) -> {
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!str(b, "uuid", "").isEmpty() && str(b, "uuid", "").equals(str(u, "reset_token", null))) {
                    u.addProperty("password", str(b, "password", ""));
                    u.remove("reset_token");
                    return new Said("Your password is reset", null);
                }
            }
            throw new Failure(422, "This reset link has expired");
        });
        // the account verification link mailed to a user: good once, then expired (a new link can be asked for)
        route("GET", "customer/account/confirm", false, (p, q, b) -> {
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (q.getOrDefault("verify", "").equals(str(u, "verify_token", null))) {
                    u.addProperty("verify_token", "used:" + str(u, "verify_token", ""));
                    return map("status", "email_verified", "verified", true, "value", str(u, "email", ""));
                }
            }
            return map("status", "link_expired", "verified", false, "value", "This link has expired",
                    "subtitle", "Ask for a new link below");
        });
        route("POST", "account/verification/link", false, (p, q, b) -> {
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (("used:" + str(b, "token", "")).equals(str(u, "verify_token", null))) {
                    return new Said("A new link is sent to " + str(u, "email", ""), null);
                }
            }
            throw new Failure(404, "No account has this link");
        });
        // the signed-in device's push token
        route("POST", "customers/account/token", false, (p, q, b) -> {
            pushTokens.put(str(signedIn(), "mobile", ""), str(b, "token_id", ""));
            return new Said("Token saved", str(b, "token_id", ""));
        });
        // the other ways of signing in are not available here
        route("POST", "(?:customers/account/(?:login|token|reset-password|update-password)"
                + "|two-step-verification/verify|mobile/verification|account/verification/link"
                + "|api/account/auth/login/\\w+)", false, (p, q, b) -> {
                    throw new Failure(503, "Sign-in is not available here");
                });
        // the signed-in user's account page, profile edits and sign-out
        route("POST", "customers/update", false, (p, q, b) -> updateCustomer(signedIn(), b));
        route("GET", "customers/account", false, (p, q, b) -> account(signedIn()));
        // two-step verification of the signed-in user: the data file's texts, the user's state, turned on or off
        route("GET", "two-step-verification/(home|enable|disable)", false, (p, q, b) -> {
            JsonObject u = signedIn();
            if (!p.group(1).equals("home")) {
                u.addProperty("two_step", p.group(1).equals("enable"));
            }
            JsonObject page = data.getAsJsonObject("two_step_verification").deepCopy();
            page.getAsJsonObject("button").addProperty("is_2sv_enabled", u.has("two_step") && u.get("two_step").getAsBoolean());
            page.addProperty("is_mobile_verified", !str(u, "mobile", "").isEmpty());
            page.addProperty("mobile_exist", !str(u, "mobile", "").isEmpty());
            return page;
        });
        // the signed-in user's notifications (NotificationModel) of the data file
        route("GET", "customers/account/notifications", false, (p, q, b) -> {
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("account_notifications")) {
                if (str(e.getAsJsonObject(), "customer", "").equals(str(signedIn(), "mobile", null))) {
                    mine.add(e);
                }
            }
            return mine;
        });
        route("GET", "customers/account/logout", false, (p, q, b) -> {
            sessions.remove(device);
            newSession = "guest-" + device; // the app keeps the fet-id header of the answer as its new session
            return map("message", "Signed out");
        });
        // the signed-in user's wallet: its summary, its transactions page by page, and what it covers of an amount
        route("GET", "wallet/summary", false, (p, q, b) -> {
            signedIn();
            return walletSummary(q);
        });
        route("GET", "wallet/transaction-history", false, (p, q, b) -> {
            signedIn();
            return walletTransactions(num(q, "page"), "Transaction History");
        });
        route("GET", "wallet/debit-buckets", false, (p, q, b) -> {
            signedIn();
            return walletBreakup(q);
        });
        // what the wallet takes off a product's price (RedeemableCreditsResponseModel): credits up to their share, then refunds
        route("POST", "checkout-api/credits/redeemable", true, (p, q, b) -> {
            signedIn();
            double price = b.get("offer_price").getAsDouble() * Math.max(1, num(b, "qty"));
            Map<String, Double> used = debitBuckets(price);
            int credits = (int) used.values().stream().mapToDouble(Double::doubleValue).sum();
            int promotional = (int) used.getOrDefault("Credits", 0d).doubleValue();
            return map("success", true, "redeemable_credits", credits, "promotional_credits", promotional, "refund_credits",
                    credits - promotional, "final_price", (int) price - credits, "is_cashback_allowed", true, "cashbackAllowed", true);
        });
        route("GET|POST", "(?:customers/account(?:/.*)?|customers/update|customers/image/.*|two-step-verification/.*"
                + "|wallet/.*|api/account/upload/file|checkout-api/credits/redeemable|product-api/vip/(?:v1/)?(?:askquestion"
                + "|upvotedownvote|reviewupvotedownvote|submitReview))", false, (p, q, b) -> {
                    throw new Failure(401, "Sign in to see this page");
                });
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
            device = String.valueOf(exchange.getRequestHeaders().getFirst("dd"));
            cart = carts.computeIfAbsent(device, d -> new LinkedHashMap<>());
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (!exchange.getRequestMethod().matches(route.method) || !m.matches()) {
                    continue;
                }
                try {
                    Object out = route.handler.handle(m, query, body);
                    json = out instanceof Said ? envelope(route.v2, 200, ((Said) out).message, ((Said) out).data)
                            : envelope(route.v2, 200, "OK", out);
                    status = 200;
                } catch (Failure f) {
                    json = envelope(route.v2, f.status, f.getMessage(), null);
                    status = f.status == COUPON_DENIED ? 200 : f.status; // the app reads a denial from the envelope
                } catch (RuntimeException e) { // a request this backend cannot read
                    json = envelope(route.v2, 400, "bad request: " + e, null);
                    status = 400;
                }
                break;
            }
        }
        byte[] out = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        synchronized (this) {
            if (newSession != null) {
                exchange.getResponseHeaders().add("fet-id", newSession);
                newSession = null;
            }
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A V2 answer whose envelope also carries the action taken (RemoteResponseV2.action). */
    private static final class Acted {
        final String action;
        final Object data;

        Acted(String action, Object data) {
            this.action = action;
            this.data = data;
        }
    }

    /** An answer whose envelope message says what was done (the app shows it). */
    private static final class Said {
        final String message;
        final Object data;

        Said(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    private static Map<String, Object> envelope(boolean v2, int code, String message, Object payload) {
        if (payload instanceof Acted) {
            Map<String, Object> out = envelope(v2, code, message, ((Acted) payload).data);
            out.put("action", ((Acted) payload).action);
            return out;
        }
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
            if (p.get("id").getAsString().equals(id) || p.get("sku").getAsString().equalsIgnoreCase(id)) {
                return p;
            }
        }
        throw new Failure(404, "no such product: " + id);
    }

    /** The product a page URL names (…/sf1001.html), or null. */
    private JsonObject productOfUrl(String url) {
        for (JsonObject p : products(null)) {
            if (url != null && url.toLowerCase(Locale.ROOT).contains("/" + p.get("sku").getAsString().toLowerCase(Locale.ROOT) + ".html")) {
                return p;
            }
        }
        return null;
    }

    /** The reviews written on the product's page. */
    private List<Map<String, Object>> reviewsOf(String productId) {
        return productReviews.stream().filter(r -> r.get("product_id").equals(productId)).toList();
    }

    private static int price(JsonObject p) {
        return p.get("price").getAsInt();
    }

    private static int stock(JsonObject p) {
        return p.get("stock").getAsInt();
    }

    private JsonObject category(String id) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(404, "no such category: " + id);
    }

    /** Categories as the header, drawer and all-categories tab read them (HamburgerItem). */
    private List<Map<String, Object>> categories() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            String name = c.get("name").getAsString();
            out.add(map("id", c.get("id").getAsString(), "title", name, "name", name, "url",
                    c.get("url").getAsString() + "?tag=clip", "image_url", "", "icon_url", "",
                    "sub_title", products(c.get("id").getAsString()).size() + " products", "sub_categories", List.of()));
        }
        return out;
    }

    /** The department tree (BrowseMainModel): each category with its products. */
    private List<Map<String, Object>> departments() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : categories()) {
            List<Map<String, Object>> subs = new ArrayList<>();
            List<Map<String, Object>> brands = new ArrayList<>(); // a group of the department's brands, each opening its listing
            for (Map<String, Object> card : cards(products((String) c.get("id")))) {
                subs.add(map("name", card.get("name"), "url", card.get("url"), "disabled", false, "children", List.of()));
                if (brands.stream().noneMatch(b -> b.get("name").equals(card.get("brands_name")))) {
                    brands.add(map("name", card.get("brands_name"), "url", card.get("brand_url"), "disabled", false, "children", List.of()));
                }
            }
            subs.add(0, map("name", "Shop by Brand", "url", c.get("url"), "disabled", false, "children", brands));
            out.add(map("id", Integer.parseInt((String) c.get("id")), "name", c.get("name"), "url", c.get("url"),
                    "sub_categories", subs));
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

    /** A link with the tag that opens it in the app: the shop's root (home), product page, listing, or the browser. */
    private String tagged(String url) {
        if (url.contains("tag=")) {
            return url;
        }
        if (url.contains("/customer/account/reset/")) { // the reset link mailed to a user: its screen reads "reset/<token>?..."
            String link = url.substring(url.indexOf("reset/"));
            return link + (link.contains("?") ? "&" : "?") + "tag=reset_password";
        }
        String tag = url.replaceFirst("^https?://[^/]+/?", "").isEmpty() ? "home" : productOfUrl(url) != null ? "vip"
                : categoryOfUrl(url) != null || url.matches(".*/(search|brand/).*") ? "clip" : "continue_in_browser";
        return url + (url.contains("?") ? "&" : "?") + "tag=" + tag;
    }

    /** Product cards as listings, home rows and wishlists read them (DealBlocksModel, ClipProductDataModel). */
    private List<Map<String, Object>> cards(Iterable<?> items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object item : items) {
            JsonObject p = item instanceof JsonObject ? (JsonObject) item : product((String) item);
            int mrp = p.get("mrp").getAsInt();
            String id = p.get("id").getAsString();
            JsonObject c = category(p.get("category").getAsString());
            out.add(map("entity_id", Integer.parseInt(id), "name", p.get("name").getAsString(), "price", mrp,
                    "you_pay_price", price(p), "special_price", price(p), "total_discount_amount", mrp - price(p),
                    "total_discount_percentage", Math.round(100f * (mrp - price(p)) / mrp),
                    "brands_name", p.get("brand").getAsString(), "brand_url", SHOP + "brand/"
                            + p.get("brand").getAsString().toLowerCase(Locale.ROOT) + ".html?tag=clip",
                    "url", productUrl(p), "image", "", "product_rating", p.get("rating").getAsFloat(),
                    "product_order_count", p.has("order_count") ? p.get("order_count").getAsInt() : 0,
                    "is_in_wishlist", wishlist.contains(id) ? 1 : 0, "is_in_cart", cart.containsKey(id) ? 1 : 0,
                    "type_id", "simple", "category_name", c.get("name").getAsString(), "category_url",
                    c.get("url").getAsString() + "?tag=clip", "time_to_ship_text", stock(p) > 0 ? "Ships in 2 days" : "Out of stock",
                    "more_color_count", moreColors(p).size()));
        }
        return out;
    }

    /** The product's other colours (MoreColorItem): the data file's products of the same family, each with its colour. */
    private List<Map<String, Object>> moreColors(JsonObject p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject o : products(null)) {
            if (p.has("family") && p.get("family").equals(o.get("family")) && !p.get("id").equals(o.get("id"))) {
                String id = o.get("id").getAsString();
                out.add(map("id", Integer.parseInt(id), "key", o.get("sku").getAsString(), "name", o.get("color").getAsString(),
                        "image", "", "url", productUrl(o), "in_wishlist", wishlist.contains(id) ? 1 : 0));
            }
        }
        return out;
    }

    /** A product's page: plain, as the listing and product screens append "?tag=vip" themselves. */
    private static String productUrl(JsonObject p) {
        return SHOP + p.get("sku").getAsString().toLowerCase(Locale.ROOT) + ".html";
    }

    /** The category a screen id names: none for the data file's home screen (all categories), else that category. */
    private String screenCategory(String id) {
        return id.equals(data.get("home_screen").getAsString()) ? null : category(id).get("id").getAsString();
    }

    /** The data file's reasons a shopper can give about a listing, numbered from 1. */
    private List<Map<String, Object>> feedbackOptions(String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement o : data.getAsJsonArray("listing_feedback_options")) {
            out.add(map("option_id", out.size() + 1, "option_text", o.getAsString(), "feedback_type", type));
        }
        return out;
    }

    /** The deals of one category (all with null), biggest discount first. */
    private List<JsonObject> deals(String category) {
        List<JsonObject> out = deals();
        out.removeIf(p -> category != null && !category.equals(p.get("category").getAsString()));
        return out;
    }

    /** Products on discount, biggest discount first. */
    private List<JsonObject> deals() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products(null)) {
            if (p.get("mrp").getAsInt() > price(p)) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparingDouble(p -> price(p) / p.get("mrp").getAsDouble()));
        return out;
    }

    /** Products of the same category as the request's product ids, else the best rated; never the products themselves. */
    private List<JsonObject> similar(JsonObject body) {
        Set<String> ids = new LinkedHashSet<>();
        Set<String> cats = new LinkedHashSet<>();
        for (String id : strings(body, "product_id", "product_ids", "productIds", "id")) {
            JsonObject p = product(id);
            ids.add(p.get("id").getAsString());
            cats.add(p.get("category").getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products(null)) {
            if (!ids.contains(p.get("id").getAsString()) && (cats.isEmpty() || cats.contains(p.get("category").getAsString()))) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparingDouble(p -> -p.get("rating").getAsDouble()));
        return out;
    }

    /** The monthly instalment of an EMI over months at a yearly rate in percent. */
    private static double emi(double price, double rate, int months) {
        double r = rate / 1200;
        return Math.ceil(price * r / (1 - Math.pow(1 + r, -months)));
    }

    /** The lowest monthly instalment of the data file's bank plans (LowestEmiModel). */
    private Map<String, Object> lowestEmi(double price) {
        double low = Double.MAX_VALUE;
        for (JsonElement bank : data.getAsJsonArray("emi_banks")) {
            low = Math.min(low, emi(price, bank.getAsJsonObject().get("rate").getAsDouble(), 12));
        }
        return map("minimum_amount_emi", money(low), "standard_minimum_amount_emi", money(low));
    }

    /** The product page's EMI plans (EmiModel): each bank's standard plans, offered on credit cards. */
    private Map<String, Object> vipEmi(double price) {
        List<Map<String, Object>> banks = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("emi_banks")) {
            double rate = e.getAsJsonObject().get("rate").getAsDouble();
            List<Map<String, Object>> plans = new ArrayList<>();
            for (int months : new int[] {3, 6, 9, 12}) {
                int each = (int) emi(price, rate, months);
                plans.add(map("tenure", String.valueOf(months), "interest_rate", rate, "monthly_installments", each,
                        "total_amount_payable", each * months, "interest_paid", (int) (each * months - price), "emi_discount", 0));
            }
            banks.add(map("bank_name", e.getAsJsonObject().get("name").getAsString(), "image", "", "installment_info",
                    map("no_cost_emi", List.of(), "standard_emi_cost", plans)));
        }
        return map("EMI", map("options", map("CREDIT_CARD_EMI", banks, "DEBIT_CARD_EMI", List.of())));
    }

    /** Each bank's EMI plans for a price, 3 to 12 months (EmiBreakupData). */
    private Map<String, Object> emiBreakup(double price) {
        List<Map<String, Object>> banks = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("emi_banks")) {
            JsonObject bank = e.getAsJsonObject();
            List<Map<String, Object>> options = new ArrayList<>();
            for (int months : new int[] {3, 6, 9, 12}) {
                double each = emi(price, bank.get("rate").getAsDouble(), months);
                options.add(map("tenure", String.valueOf(months), "label", months + " months", "rate",
                        bank.get("rate").getAsString(), "installment", money(each), "payable", money(each * months),
                        "interest", money(each * months - price), "is_no_cost_emi", false));
            }
            banks.add(map("bank_name", bank.get("name").getAsString(), "bank_code", bank.get("code").getAsString(),
                    "has_no_cost_emi", false, "options", options));
        }
        return map("heading", "EMI plans for " + money(price), "switch_text", data.get("emi_switch_text").getAsString(), "bank_emi_list", banks, "notes",
                List.of("Interest is charged by the bank"));
    }

    /** Product facts for analytics (ProductDataModel). */
    private List<Map<String, Object>> metadata(List<String> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject p = product(id);
            out.add(map("product_id", p.get("id").getAsString(), "product_name", p.get("name").getAsString(), "brand",
                    p.get("brand").getAsString(), "sku", p.get("sku").getAsString(), "mrp", p.get("mrp").getAsFloat(),
                    "special_price", (float) price(p), "offer_price", (float) price(p), "total_discount",
                    p.get("mrp").getAsFloat() - price(p), "url_key", productUrl(p), "qty", stock(p), "rating",
                    p.get("rating").getAsFloat(), "cat_descent", List.of(map("name", category(p.get("category").getAsString())
                            .get("name").getAsString()))));
        }
        return out;
    }

    /** One tile of a home row (RankedItem holding one HomeItemImage). */
    private static Map<String, Object> tile(int order, String title, String subTitle, String url) {
        Map<String, Object> image = map("id", String.valueOf(order), "title", title, "alt", title, "app_url", url,
                "redirect_url", url, "mobile", "", "order", order, "is_enabled", true);
        return map("title", title, "sub_title", subTitle, "order", order, "rank", order, "items", List.of(image));
    }

    /**
     * The home screen (category null) or a category landing page: a hero banner (type 1) for the biggest deal,
     * a "shop by category" row (section_type 8) and one product grid (item_type 3) a category, in priority order.
     */
    private Map<String, Object> homeScreen(String only) {
        List<Map<String, Object>> widgets = new ArrayList<>();
        List<JsonObject> deals = only == null ? deals() : products(only);
        if (!deals.isEmpty()) {
            JsonObject top = deals.get(0);
            widgets.add(map("type", 1, "name", "Hero Banner", "title", top.get("name").getAsString(),
                    "items", List.of(tile(0, top.get("name").getAsString(), "Now at " + price(top), productUrl(top)))));
        }
        if (only == null) {
            List<Map<String, Object>> tiles = new ArrayList<>();
            for (Map<String, Object> c : categories()) {
                tiles.add(tile(tiles.size(), (String) c.get("name"), (String) c.get("sub_title"), (String) c.get("url")));
            }
            widgets.add(map("section_type", 8, "title", "Shop by Category", "items", tiles));
        }
        for (Map<String, Object> c : categories()) {
            if (only != null && !only.equals(c.get("id"))) {
                continue;
            }
            List<Map<String, Object>> tiles = new ArrayList<>();
            for (Map<String, Object> card : cards(products((String) c.get("id")))) {
                tiles.add(tile(tiles.size(), (String) card.get("name"), "Rs. " + card.get("you_pay_price"), (String) card.get("url")));
            }
            widgets.add(map("item_type", 3, "title", c.get("name"), "name", c.get("name"), "url", c.get("url"), "items", tiles));
        }
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Map<String, Object> w : widgets) {
            w.put("id", sections.size() + 1);
            w.put("priority", sections.size() + 1);
            w.put("is_enabled", true);
            sections.add(map("widget", w));
        }
        return map("data", sections, "categoryName", only == null ? "home" : category(only).get("name").getAsString(),
                "categoryId", only, "registration_banner", !data.getAsJsonObject("static_blocks").has("registration_banner") ? List.of()
                        : List.of(map("identifier", "registration_banner", "contentJSON", data.getAsJsonObject("static_blocks").get("registration_banner"))));
    }

    /** The home row of recently viewed products, or the best rated when nothing was viewed yet. */
    private Map<String, Object> recentBlock() {
        boolean viewed = !recentlyViewed.isEmpty();
        return map("response_data", cards(viewed ? new ArrayList<>(recentlyViewed) : similar(new JsonObject())),
                "response_source", viewed ? "Recently Viewed" : "Recommended For You", "X-Request-Id", "local-" + recentlyViewed.size());
    }

    // ---- listing, search, product page ---------------------------------------------------------

    /** The products a listing request names: category of requestUrl, search term q, body filters; sorted and paged. */
    private Map<String, Object> listing(Map<String, String> q, JsonObject body) {
        String requestUrl = q.getOrDefault("requestUrl", "");
        String category = categoryOfUrl(requestUrl);
        String term = q.containsKey("q") ? q.get("q")
                : query(requestUrl.contains("?") ? requestUrl.substring(requestUrl.indexOf('?') + 1) : null).get("q");
        Matcher brand = Pattern.compile("/brand/([^/.?]+)").matcher(requestUrl);
        String brandName = brand.find() ? brand.group(1) : null;
        List<JsonObject> base = new ArrayList<>();
        for (JsonObject p : category == null && term != null ? search(term) : products(category)) {
            if (brandName == null || p.get("brand").getAsString().equalsIgnoreCase(brandName)) {
                base.add(p);
            }
        }
        Map<String, List<String>> applied = new LinkedHashMap<>();
        if (body.has("filters") && body.get("filters").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("filters")) {
                applied.put(str(e.getAsJsonObject(), "name", ""), strings(e.getAsJsonObject(), "values"));
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : base) {
            if (matches(p, applied)) {
                hits.add(p);
            }
        }
        String field = q.getOrDefault("sort_field", "");
        int sign = "asc".equals(q.get("sort_by")) ? 1 : -1;
        if (field.equals("price")) {
            hits.sort(Comparator.comparingInt(p -> sign * price(p)));
        } else if (field.equals("product_rating")) {
            hits.sort(Comparator.comparingDouble(p -> sign * p.get("rating").getAsDouble()));
        }
        int offset = Math.min(num(q, "offset", 0), hits.size());
        int size = num(q, "size", 40);
        Map<String, Object> out = map("total_product_count", hits.size(), "product_data",
                cards(hits.subList(offset, Math.min(hits.size(), offset + size))), "filters", filters(base, applied));
        if (category != null) {
            JsonObject c = category(category);
            out.put("category_data", map("name", c.get("name").getAsString(), "url_key", c.get("url").getAsString(),
                    "category_type", "clip", "meta_title", c.get("name").getAsString(), "description", "",
                    "buying_guide", data.getAsJsonObject("buying_guides").get(category))); // the "confused?" row's link, if any
            // the category's deals row (first page): biggest discount first; its banner opens the category
            if (offset == 0 && !deals(category).isEmpty()) {
                out.put("deal_data", List.of(map("vg_homeapp_deal_image", List.of(map("filename", "deals-" + category + ".png",
                        "url", c.get("url").getAsString() + "?tag=clip")), "deal_blocks", cards(deals(category)))));
            }
        } else {
            if (brandName != null && !base.isEmpty()) { // a brand's header: its name and the categories it sells in
                Set<String> popular = new LinkedHashSet<>();
                base.forEach(p -> popular.add(category(p.get("category").getAsString()).get("name").getAsString()));
                out.put("brands_data", map("brands_name", base.get(0).get("brand").getAsString(),
                        "brand_popular_in_categories_list", new ArrayList<>(popular)));
            }
            List<Map<String, Object>> subs = new ArrayList<>();
            for (Map<String, Object> c : categories()) {
                int count = 0;
                for (JsonObject p : hits) {
                    count += c.get("id").equals(p.get("category").getAsString()) ? 1 : 0;
                }
                if (count > 0) {
                    subs.add(map("category_id", c.get("id"), "name", c.get("name"), "url_key", c.get("url"), "image", "",
                            "count", count, "selected", 0, "position", subs.size()));
                }
            }
            out.put("sub_category_header_data", List.of(map("key", "categories", "data", subs)));
        }
        return out;
    }

    private static boolean matches(JsonObject p, Map<String, List<String>> applied) {
        for (Map.Entry<String, List<String>> f : applied.entrySet()) {
            List<String> values = f.getValue();
            if (values.isEmpty()) {
                continue;
            }
            if (f.getKey().equals("price") && !inRange(price(p), values.get(0))) {
                return false;
            } else if (f.getKey().equals("width") && !(p.has("width") && inRange(p.get("width").getAsInt(), values.get(0)))) { // the dimensions filter, in inches
                return false;
            } else if (f.getKey().equals("brand") && !values.contains(p.get("brand").getAsString())) {
                return false;
            } else if (f.getKey().equals("availability") && stock(p) == 0) {
                return false;
            } else if (f.getKey().equals("discount") && discount(p) < Integer.parseInt(values.get(0))) {
                return false;
            }
        }
        return true;
    }

    /** Whether the value lies in a range filter's "min-max" value. */
    private static boolean inRange(double value, String range) {
        String[] bounds = range.split("-");
        return value >= Double.parseDouble(bounds[0]) && value <= Double.parseDouble(bounds[1]);
    }

    /** The discount a product's card shows, in percent of its MRP. */
    private static int discount(JsonObject p) {
        return Math.round(100f * (p.get("mrp").getAsInt() - price(p)) / p.get("mrp").getAsInt());
    }

    /** The filters of a listing, computed from its products: brands with counts, price range, availability, discount. */
    private static List<Map<String, Object>> filters(List<JsonObject> base, Map<String, List<String>> applied) {
        Map<String, Integer> brands = new LinkedHashMap<>();
        int min = Integer.MAX_VALUE;
        int max = 0;
        int inStock = 0;
        int maxDiscount = 0;
        for (JsonObject p : base) {
            maxDiscount = Math.max(maxDiscount, discount(p));
            brands.merge(p.get("brand").getAsString(), 1, Integer::sum);
            min = Math.min(min, price(p));
            max = Math.max(max, price(p));
            inStock += stock(p) > 0 ? 1 : 0;
        }
        if (base.isEmpty()) {
            return List.of();
        }
        List<Map<String, Object>> brandOptions = new ArrayList<>();
        List<String> chosen = applied.getOrDefault("brand", List.of());
        for (Map.Entry<String, Integer> b : brands.entrySet()) {
            int selected = chosen.contains(b.getKey()) ? 1 : 0;
            brandOptions.add(map("name", b.getKey(), "value", b.getKey(), "value_id", b.getKey(), "option_id", b.getKey(),
                    "count", b.getValue(), "product_count", b.getValue(), "item_count", b.getValue(), "selected", selected,
                    "is_selected", selected, "checked", selected));
        }
        String[] range = applied.containsKey("price") && !applied.get("price").isEmpty()
                ? applied.get("price").get(0).split("-") : new String[] {String.valueOf(min), String.valueOf(max)};
        int stockSelected = applied.containsKey("availability") ? 1 : 0;
        List<Map<String, Object>> discountOptions = new ArrayList<>(); // 10, 20, ... % and above: the radio rows read so by position
        List<String> chosenDiscount = applied.getOrDefault("discount", List.of());
        for (int least = 10; least <= maxDiscount; least += 10) {
            int count = 0;
            for (JsonObject p : base) {
                count += discount(p) >= least ? 1 : 0;
            }
            int selected = chosenDiscount.contains(String.valueOf(least)) ? 1 : 0;
            discountOptions.add(map("name", least + " % and Above", "value", String.valueOf(least), "option_id", String.valueOf(least),
                    "count", count, "product_count", count, "item_count", count, "selected", selected, "is_selected", selected,
                    "checked", selected));
        }
        List<Map<String, Object>> groups = new ArrayList<>(List.of(
                map("id", "brand", "key", "attr_select_brand", "title", "Brand", "type", "Checkbox", "unit", "",
                        "options", brandOptions),
                map("id", "price", "key", "price", "title", "Price", "type", "Range", "unit", "Rs.", "options", List.of(
                        map("name", "Price", "value", "price", "min", min, "max", max, "min_limit", min, "max_limit", max,
                                "selected_min", (int) Double.parseDouble(range[0]), "selected_max", (int) Double.parseDouble(range[1])))),
                map("id", "availability", "key", "attr_select_availability", "title", "Availability", "type", "Checkbox",
                        "unit", "", "options", List.of(map("name", "In stock", "value", "in_stock", "option_id", "in_stock",
                                "count", inStock, "product_count", inStock, "item_count", inStock, "selected", stockSelected,
                                "is_selected", stockSelected, "checked", stockSelected)))));
        if (!discountOptions.isEmpty()) {
            groups.add(map("id", "discount", "key", "attr_select_discount", "title", "Discount", "type", "Radio", "unit", "",
                    "options", discountOptions));
        }
        int narrowest = Integer.MAX_VALUE; // the dimensions group: the products' widths (inches) where the data file gives them
        int widest = 0;
        for (JsonObject p : base) {
            if (p.has("width")) {
                narrowest = Math.min(narrowest, p.get("width").getAsInt());
                widest = Math.max(widest, p.get("width").getAsInt());
            }
        }
        if (widest > 0) {
            groups.add(map("id", "dimensions", "key", "dimensions", "title", "Dimensions", "type", "Range", "unit", "in", "options",
                    List.of(map("name", "Width", "value", "width", "min", narrowest, "max", widest, "selected_min", narrowest, "selected_max", widest))));
        }
        return groups;
    }

    private List<JsonObject> search(String term) {
        List<JsonObject> hits = new ArrayList<>();
        String t = term == null ? "" : term.toLowerCase(Locale.ROOT).trim();
        for (JsonObject p : products(null)) {
            String text = (p.get("name").getAsString() + " " + p.get("brand").getAsString() + " "
                    + category(p.get("category").getAsString()).get("name").getAsString()).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : t.split("\\s+")) {
                all &= text.contains(word.endsWith("s") && word.length() > 3 ? word.substring(0, word.length() - 1) : word);
            }
            if (all) {
                hits.add(p);
            }
        }
        return hits;
    }

    /** Suggestions for a typed term: matching categories, then matching products (SearchHintModel.matches). */
    private List<Map<String, Object>> suggestions(String term) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (term == null || term.trim().length() < 2) {
            return out;
        }
        // category_id is the row's title ("<name> In <category>"), options the number of products it lists
        Map<String, Integer> categoriesHit = new TreeMap<>();
        for (JsonObject p : search(term)) {
            categoriesHit.merge(p.get("category").getAsString(), 1, Integer::sum);
        }
        for (Map.Entry<String, Integer> c : categoriesHit.entrySet()) {
            String name = category(c.getKey()).get("name").getAsString();
            out.add(map("value", name, "label", name, "category_id", name, "options", String.valueOf(c.getValue())));
        }
        for (JsonObject p : search(term)) {
            String category = category(p.get("category").getAsString()).get("name").getAsString();
            out.add(map("value", category, "label", p.get("name").getAsString(), "category_id",
                    p.get("name").getAsString() + " In " + category, "options", "1"));
        }
        return out;
    }

    /** The search landing page (SearchData): trending terms and a row of categories. */
    private Map<String, Object> searchPage() {
        List<Map<String, Object>> keywords = new ArrayList<>();
        for (JsonElement t : data.getAsJsonArray("trending")) {
            keywords.add(map("heading", t.getAsString(), "newUrl", "/search?q=" + t.getAsString(),
                    "background_color", "#F5F5F5", "opacity", 1.0));
        }
        List<Map<String, Object>> subs = new ArrayList<>();
        for (Map<String, Object> c : categories()) {
            subs.add(map("heading", c.get("name"), "image", "", "newUrl", c.get("url"), "background_color", "#FFFFFF"));
        }
        return map("trending_searches", map("heading", "Trending Searches", "search_keywords", keywords),
                "most_searched", map("heading", "Most Searched", "categorise", List.of(map("heading", "Categories",
                        "sub_cat_list", subs))));
    }

    /** The product page (ProductDetails) named by product_id or requestUrl; it goes to the front of recently viewed. */
    private Map<String, Object> productPage(Map<String, String> q) {
        String id = q.getOrDefault("product_id", "0");
        JsonObject p = "0".equals(id) ? productOfUrl(q.get("requestUrl")) : product(id);
        if (p == null) {
            throw new Failure(404, "no such product: " + q.get("requestUrl"));
        }
        recentlyViewed.remove(p.get("id").getAsString());
        recentlyViewed.add(0, p.get("id").getAsString());
        Map<String, Object> card = cards(List.of(p)).get(0);
        JsonObject c = category(p.get("category").getAsString());
        int pid = Integer.parseInt(p.get("id").getAsString());
        int inStock = stock(p) > 0 ? 1 : 0;
        Map<String, Object> page = map("id", pid, "product_id", pid, "pid", pid, "entity_id", pid, "product_name",
                card.get("name"), "brand", card.get("brands_name"), "category_id", Integer.parseInt(c.get("id").getAsString()),
                "category", c.get("name").getAsString(), "categories", List.of(map("name", c.get("name").getAsString(),
                        "url", c.get("url").getAsString())), "sku", p.get("sku").getAsString(), "product_code",
                p.get("sku").getAsString(), "image_list", List.of(), "images", List.of(), "mrp", card.get("price"),
                "product_price", card.get("price"), "offer_price", price(p), "selling_price", price(p), "saved_amount",
                card.get("total_discount_amount"), "discount_percent", card.get("total_discount_percentage"), "qty", 1,
                "max_quantity", Math.min(stock(p), 5),
                "stock", stock(p), "stock_qty", stock(p), "stock_count", stock(p), "stock_quantity", stock(p),
                "in_stock", inStock, "is_out_of_stock", 1 - inStock, "saleable", inStock, "notify_flag", 1 - inStock,
                "status", 1, "is_live", 1, "rating", p.get("rating").getAsFloat(), "rating_count", 0f, "review_count",
                reviewsOf(p.get("id").getAsString()).size());
        page.put("obt_product_ids", List.of(pid)); // bought together: the page's own id; vipOBT answers its companions
        page.put("pl_id", String.valueOf(pid)); // the id the live price and stock refresh asks for
        String art = SHOP + "images/" + p.get("sku").getAsString().toLowerCase(Locale.ROOT); // two views of each product
        page.put("image_list", List.of(art + "-1.jpg", art + "-2.jpg"));
        page.put("images", page.get("image_list"));
        List<Map<String, Object>> variants = new ArrayList<>(); // the same brand's products of the category, this one first
        for (JsonObject v : products(p.get("category").getAsString())) {
            if (v.get("brand").equals(p.get("brand"))) {
                variants.add(v.get("id").equals(p.get("id")) ? 0 : variants.size(), map("text", v.get("name").getAsString(), "url", productUrl(v), "image", "",
                        "color_swatch", "#8B5A2B"));
            }
        }
        page.put("variety_sets", map("color_variety", map("label", "Size", "data", variants)));
        page.putAll(card);
        page.put("url", productUrl(p).substring(SHOP.length())); // the page's path: the app puts the shop's address before it
        for (String view : List.of("primary_view_url", "three_d_view_url", "fallback_view_url")) { // the 3D view's addresses, if any
            if (p.has(view)) page.put(view, p.get(view).getAsString());
        }
        JsonObject guide = data.getAsJsonObject("buying_guides").getAsJsonObject(c.get("id").getAsString()); // the category's, if any
        if (guide != null) { // its url as a path too, as the page and the size picker read it
            page.put("buying_guide", map("title", guide.get("title").getAsString(), "url", guide.get("url").getAsString().substring(SHOP.length())));
        }
        page.put("breadcrumbs", List.of(map("name", "Home", "url", SHOP), map("name", c.get("name").getAsString(), "url",
                c.get("url").getAsString()))); // the path to the page: home, then the category's landing page
        return page;
    }

    private JsonObject pincodeInfo(String code, boolean required) {
        JsonObject all = data.getAsJsonObject("pincodes");
        if (code != null && all.has(code)) {
            return all.getAsJsonObject(code);
        }
        if (required) {
            throw new Failure(422, "we do not deliver to " + code + " yet");
        }
        return null;
    }

    /** Delivery to a pincode for a quantity of one product (PinCodeMainModel); the pincode is kept for the cart. */
    private Map<String, Object> deliveryCheck(String code, String id, int qty) {
        JsonObject p = product(id);
        JsonObject info = pincodeInfo(code, false);
        boolean enough = stock(p) >= Math.max(qty, 1);
        if (info == null) {
            return map("serviceable", 0, "pincode", code, "avl_qty", stock(p), "messages", List.of("We do not deliver to " + code + " yet"));
        }
        pincode = code;
        return map("serviceable", 1, "pincode", code, "city", info.get("city").getAsString(), "state",
                info.get("state").getAsString(), "cod", 1, "avl_qty", stock(p), "is_quantity_serviceable", enough ? 1 : 0,
                "shipping_charges", info.get("shipping").getAsInt(), "assembly", "Free assembly", "assembly_charges", 0,
                "delivery_info", map("date", String.valueOf(System.currentTimeMillis() + info.get("days").getAsLong() * DAY)),
                "low_stock_inventory", stock(p) < 3, "messages", enough ? List.of() : List.of("Only " + stock(p) + " left"));
    }

    /** A back-in-stock request (NotifyMeResponseModel); for a product in stock the answer says so. */
    private Map<String, Object> notifyMe(String id, String email) {
        JsonObject p = product(id);
        // Only an @ somewhere in the text is required, far less than the address syntax the mail
        // standards set, so a bare "@" passes.
        if (email == null || !email.contains("@")) {
            throw new Failure(422, "an email address is needed");
        }
        String text = stock(p) > 0 ? p.get("name").getAsString() + " is in stock now"
                : "We will write to " + email + " when " + p.get("name").getAsString() + " is back in stock";
        return map("text", text, "message", text);
    }

    /** PinCodeResponse of a gift card or product: whether it reaches the pincode, and between which dates. */
    private Map<String, Object> serviceability(String id, String code) {
        JsonObject info = pincodeInfo(code, false);
        boolean inStock = id.equals(data.get("giftcard_main_product").getAsString()) || find("giftcard_products", id, false) != null
                || stock(product(id)) > 0;
        boolean ok = info != null && inStock;
        long from = System.currentTimeMillis() + (ok ? info.get("days").getAsLong() * DAY : 0);
        return map("status", ok ? "1" : "0", "message", info == null ? "We do not deliver to " + code + " yet" : !inStock
                ? "Out of stock" : "Delivers to " + info.get("city").getAsString(), "delivery_between", ok ? "Delivery between "
                + day(from) + " and " + day(from + 2 * DAY) : null);
    }

    private static String day(long epochMs) {
        return DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ROOT).format(Instant.ofEpochMilli(epochMs).atZone(IST));
    }

    // ---- cart ---------------------------------------------------------------------------------

    private Map<String, Object> addToCart(List<String> ids, int qty) {
        if (ids.isEmpty()) {
            throw new Failure(422, "no product to add");
        }
        for (String id : ids) { // every id is checked before any is added
            inStock(id, qty);
        }
        Map<String, Object> added = new LinkedHashMap<>();
        for (String id : ids) {
            JsonObject p = product(id);
            String key = p.get("id").getAsString();
            int total = inStock(id, qty);
            cart.put(key, total);
            added.put(key, cartItem(key, total));
        }
        Map<String, Object> out = cartModel();
        out.put("added_items", added);
        return out;
    }

    /** The cart's quantity of the product once qty more are added; a 409 when the stock does not hold it. */
    private int inStock(String id, int qty) {
        JsonObject p = product(id);
        int total = cart.getOrDefault(p.get("id").getAsString(), 0) + Math.max(qty, 1);
        if (total > stock(p)) {
            throw new Failure(409, stock(p) == 0 ? p.get("name").getAsString() + " is out of stock"
                    : "only " + stock(p) + " in stock");
        }
        return total;
    }

    /** The product page's add to cart and buy now (cart_products, or one product_id), as AddToCartResponse. */
    private Map<String, Object> vipAddToCart(JsonObject body) {
        if (body.has("cart_products") && body.get("cart_products").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("cart_products")) { // every product is checked before any is added
                inStock(str(e.getAsJsonObject(), "product_id", ""), num(e.getAsJsonObject(), "qty"));
            }
            for (JsonElement e : body.getAsJsonArray("cart_products")) {
                addToCart(List.of(str(e.getAsJsonObject(), "product_id", "")), num(e.getAsJsonObject(), "qty"));
            }
        } else {
            addToCart(List.of(str(body, "product_id", "")), num(body, "qty"));
        }
        return map("data", map("is_success", true, "total_items", cart.size()), "status", map("response_status",
                "success", "response_code", "200", "status_code", 200, "status_message", "Added to cart"));
    }

    private Map<String, Object> updateCart(String id, int qty) {
        String key = product(id).get("id").getAsString();
        if (!cart.containsKey(key)) {
            throw new Failure(404, "not in the cart: " + id);
        }
        if (qty <= 0) {
            cart.remove(key);
        } else if (qty > stock(product(key))) {
            throw new Failure(409, "only " + stock(product(key)) + " in stock");
        } else {
            cart.put(key, qty);
        }
        return cartModel();
    }

    private Map<String, Object> removeFromCart(List<String> ids) {
        List<String> removed = new ArrayList<>();
        for (String id : ids) {
            String key = product(id).get("id").getAsString();
            if (cart.remove(key) != null) {
                removed.add(key);
            }
        }
        Map<String, Object> out = cartModel();
        out.put("removed_items", removed);
        return out;
    }

    /** One cart line (CartItemModel). */
    private Map<String, Object> cartItem(String id, int qty) {
        JsonObject p = product(id);
        JsonObject info = pincodeInfo(pincode, false);
        return map("id", id, "item_id", id, "sku", p.get("sku").getAsString(), "name", p.get("name").getAsString(),
                "brands_name", p.get("brand").getAsString(), "qty", qty, "avl_qty", stock(p),
                "price", p.get("mrp").getAsFloat(), "offer_price", (float) price(p), "special_price", (float) price(p),
                "discount", String.valueOf(p.get("mrp").getAsInt() - price(p)), "total_price", String.valueOf(price(p) * qty),
                "is_in_stock", stock(p) >= qty, "is_deliverable", pincode == null || info != null && !undeliverable(p, pincode), "pincode", pincode == null ? "" : pincode,
                "delivery_date_text", info == null ? null : "Delivery in " + info.get("days").getAsInt() + " days", "delivery_charges", info == null ? 0f : info.get("shipping").getAsFloat(),
                "delivery_label", info == null ? null : "Delivery by", "delivery_date", info == null ? null : day(System.currentTimeMillis()
                        + info.get("days").getAsInt() * DAY), "delivery_charges_title", info == null ? null : info.get("shipping").getAsFloat() > 0
                        ? "Rs. " + money(info.get("shipping").getAsFloat()) + " shipping" : "Free shipping",
                "category", category(p.get("category").getAsString()).get("name").getAsString(), "url", productUrl(p),
                "image", "", "rating", p.get("rating").getAsFloat(), "coupon_code", coupon, "priceSummary", itemSummary(p, qty));
    }

    /** A cart line's own price rows (PriceSummaryDraft) for its quantity: its MRP, the saving on it and what it costs. */
    private static List<Map<String, Object>> itemSummary(JsonObject p, int qty) {
        int mrp = p.get("mrp").getAsInt() * qty, total = price(p) * qty;
        List<Map<String, Object>> rows = new ArrayList<>(List.of(map("label", "MRP", "tag", "mrp", "value", String.valueOf(mrp))));
        if (mrp > total) {
            rows.add(map("label", "You save", "tag", "total_retail_discount", "value", String.valueOf(mrp - total)));
        }
        rows.add(map("label", "Total price", "tag", "total_amount", "value", String.valueOf(total)));
        return rows;
    }

    /** Whether the data file marks the product undeliverable to that pincode (its undeliverable_pincodes). */
    private static boolean undeliverable(JsonObject p, String pin) {
        return p.has("undeliverable_pincodes") && p.getAsJsonArray("undeliverable_pincodes").contains(new com.google.gson.JsonPrimitive(pin));
    }

    /** The delivery issue (DeliveryIssue) of the cart's products the data file marks undeliverable to the pincode, or null. */
    private Map<String, Object> deliveryIssue(String pin) {
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            JsonObject p = product(e.getKey());
            if (undeliverable(p, pin)) {
                products.add(map("id", e.getKey(), "name", p.get("name").getAsString(), "brands_name", p.get("brand").getAsString(),
                        "price", (int) (price(p) * e.getValue()), "mrp", p.get("mrp").getAsInt() * e.getValue(),
                        "qty", e.getValue(), "item_status", "Non Deliverable"));
            }
        }
        String text = products.size() + " item(s) cannot be delivered to " + pin;
        return products.isEmpty() ? null : map("header", text, "serviceability_alert", text, "products", products, "flagged", true);
    }

    private double subtotal() {
        double sum = 0;
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            sum += price(product(e.getKey())) * e.getValue();
        }
        return sum;
    }

    private JsonObject couponData(String code) {
        return byCode("coupons", code, "coupon");
    }

    /** The entry of a data file array (coupons, offers) with this code. */
    private JsonObject byCode(String array, String code, String what) {
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(404, "no such " + what + ": " + code);
    }

    /** The coupon's discount on this subtotal; a failure when the cart does not meet its rule. */
    private double couponDiscount(String code, double subtotal) {
        return ruleDiscount(couponData(code), "coupon " + code, subtotal);
    }

    /** The discount a coupon or offer rule gives on this amount; a failure when the amount is under its minimum. */
    private static double ruleDiscount(JsonObject c, String name, double subtotal) {
        if (subtotal < c.get("min_total").getAsDouble()) {
            throw new Failure(422, name + " needs a cart of at least " + c.get("min_total").getAsInt());
        }
        double value = c.get("value").getAsDouble();
        if ("percent".equals(c.get("type").getAsString())) {
            double d = Math.floor(subtotal * value / 100);
            return c.has("max_discount") ? Math.min(d, c.get("max_discount").getAsDouble()) : d;
        }
        return Math.min(value, subtotal);
    }

    private JsonObject giftCardData(String code) {
        for (JsonElement e : data.getAsJsonArray("giftcards")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(404, "no such gift card: " + code);
    }

    private Totals totals() {
        Totals t = new Totals();
        t.subtotal = subtotal();
        if (coupon != null) {
            try {
                t.discount = couponDiscount(coupon, t.subtotal);
            } catch (Failure f) {
                coupon = null; // the cart no longer meets the coupon's rule
            }
        }
        if (offer != null) {
            try {
                t.offer = ruleDiscount(byCode("offers", offer, "offer"), "offer " + offer, t.subtotal - t.discount);
            } catch (Failure f) {
                offer = null; // the cart no longer meets the offer's rule
            }
        }
        JsonObject info = pincodeInfo(pincode, false);
        t.shipping = cart.isEmpty() || info == null ? 0 : info.get("shipping").getAsDouble();
        t.payable = t.subtotal - t.discount - t.offer + t.shipping;
        for (String code : giftCards) {
            t.gift += Math.min(giftCardData(code).get("balance").getAsDouble(), t.payable - t.gift);
        }
        t.payable -= t.gift;
        for (double used : debitBuckets(t.payable).values()) {
            t.wallet += used;
        }
        t.payable -= t.wallet;
        return t;
    }

    /** The signed-in user's wallet (buckets, transactions, expiring credits), or null when none is signed in. */
    private JsonObject wallet() {
        JsonObject u = sessions.get(device);
        if (u == null) {
            return null;
        }
        if (!u.has("wallet")) {
            JsonObject w = new JsonObject();
            w.add("buckets", new com.google.gson.JsonArray());
            w.add("transactions", new com.google.gson.JsonArray());
            u.add("wallet", w);
        }
        return u.getAsJsonObject("wallet");
    }

    /**
     * What each wallet bucket covers of an amount, in bucket order, in whole rupees: a bucket with a share covers at most
     * that per cent of the amount (credits), one without covers what is left (refunds).
     */
    private Map<String, Double> debitBuckets(double amount) {
        Map<String, Double> out = new LinkedHashMap<>();
        JsonObject w = wallet();
        double left = Math.max(0, amount);
        for (JsonElement e : w == null ? new com.google.gson.JsonArray() : w.getAsJsonArray("buckets")) {
            JsonObject b = e.getAsJsonObject();
            double cap = b.has("share") ? Math.floor(left * b.get("share").getAsDouble() / 100) : left;
            double used = Math.floor(Math.min(Math.min(b.get("amount").getAsDouble(), cap), left));
            out.put(b.get("type").getAsString(), used);
            left -= used;
        }
        return out;
    }

    /** The wallet summary page (WalletMainModel). A new sign-up (from_register=1) gets the welcome block. */
    private Map<String, Object> walletSummary(Map<String, String> q) {
        JsonObject w = wallet();
        double total = 0;
        List<Map<String, Object>> buckets = new ArrayList<>();
        for (JsonElement e : w.getAsJsonArray("buckets")) {
            JsonObject b = e.getAsJsonObject();
            total += b.get("amount").getAsDouble();
            buckets.add(map("type", str(b, "type", ""), "info", str(b, "info", ""), "amount", money(b.get("amount").getAsDouble())));
        }
        List<String> expiring = new ArrayList<>();
        if (w.has("expiring")) {
            for (JsonElement e : w.getAsJsonArray("expiring")) {
                expiring.add("Rs. " + money(e.getAsJsonObject().get("amount").getAsDouble()) + " on " + str(e.getAsJsonObject(), "date", ""));
            }
        }
        boolean newUser = "1".equals(q.get("from_register"));
        return map("register_text", newUser ? "Your wallet is ready" : null, "register_sub_heading", newUser ? "Credits you earn land here" : null,
                "shopping_button_text", newUser ? "Start shopping" : null, "balance_header", "Total Balance", "wallet_balance",
                "Rs. " + money(total), "buckets", buckets, "expiring_data", expiring.isEmpty() ? null : expiring, "expiring_text",
                "Expiring soon", "recent_transactions", walletTransactions(1, "Recent Transactions"), "transaction_history",
                map("button_text", "View all transactions", "target_url", "/wallet/transaction-history?page=1"));
    }

    /**
     * The wallet's transactions up to the end of that page, newest first (RecentTransactionModel), with links to every page:
     * the history screen shows the list it is given and asks for the next page while it holds fewer than the total.
     */
    private Map<String, Object> walletTransactions(int page, String header) {
        com.google.gson.JsonArray all = wallet().getAsJsonArray("transactions");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < Math.min(all.size(), page * WALLET_PAGE); i++) {
            JsonObject t = all.get(i).getAsJsonObject();
            list.add(map("transaction_message", str(t, "message", ""), "transaction_type", str(t, "type", ""), "transaction_date",
                    str(t, "date", ""), "expiry", str(t, "expiry", null), "amount", money(t.get("amount").getAsDouble()),
                    "invoice_number", str(t, "invoice", null)));
        }
        List<Map<String, Object>> links = new ArrayList<>();
        for (int p = 1; (p - 1) * WALLET_PAGE < all.size(); p++) {
            links.add(map("title", String.valueOf(p), "url", "/wallet/transaction-history?page=" + p, "page", p));
        }
        return map("header", header, "total_transactions", all.size(), "list", list, "page_link", links);
    }

    /** The credit breakup (CreditBreakupResponse): what each bucket covers of the amount asked about. */
    private Map<String, Object> walletBreakup(Map<String, String> q) {
        double amount;
        try {
            amount = Double.parseDouble(q.getOrDefault("amount", "0"));
        } catch (NumberFormatException e) {
            throw new Failure(422, "the amount is not a number");
        }
        double total = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Double> e : debitBuckets(amount).entrySet()) {
            total += e.getValue();
            rows.add(map("title", e.getKey(), "amount", money(e.getValue()), "prefix", "-", "type", e.getKey()));
        }
        return map("credit_amount_breakup", "Rs. " + money(total) + " of Rs. " + money(amount) + " from your wallet", "note",
                map("please_note", "Please note", "content", "Credits cover at most their share of an order; refunds cover the rest."),
                "wallet_buckets", rows);
    }

    /** Takes what the wallet covered of a placed order out of its buckets and lists it as a debit. */
    private void spendWallet(double payable, String orderId) {
        Map<String, Double> used = debitBuckets(payable);
        double total = 0;
        for (JsonElement e : wallet() == null ? new com.google.gson.JsonArray() : wallet().getAsJsonArray("buckets")) {
            JsonObject b = e.getAsJsonObject();
            double u = used.getOrDefault(b.get("type").getAsString(), 0.0);
            b.addProperty("amount", b.get("amount").getAsDouble() - u);
            total += u;
        }
        if (total > 0) {
            JsonObject t = new JsonObject();
            t.addProperty("message", "Used on order " + orderId);
            t.addProperty("type", "DEBIT");
            t.addProperty("date", new java.text.SimpleDateFormat("dd MMM yyyy", Locale.ROOT).format(new java.util.Date()));
            t.addProperty("amount", total);
            t.addProperty("invoice", orderId);
            com.google.gson.JsonArray newest = new com.google.gson.JsonArray(); // newest first
            newest.add(t);
            newest.addAll(wallet().getAsJsonArray("transactions"));
            wallet().add("transactions", newest);
        }
    }

    /** The price summary rows (PriceSummary) of these totals. */
    private List<Map<String, Object>> summary(Totals t) {
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(map("label", "Cart Value", "tag", "subtotal", "value", money(t.subtotal)));
        if (t.discount > 0) {
            rows.add(map("label", "Coupon (" + coupon + ")", "tag", "coupon", "sign", "-", "value", money(t.discount)));
        }
        if (t.offer > 0) {
            rows.add(map("label", "Offer (" + offer + ")", "tag", "offer", "sign", "-", "value", money(t.offer)));
        }
        // values are amounts, which the summaries put after ₹ (free shipping is 0); a deduction's tag is one the summary
        // marks with its minus (giftcard_amount, as wallet_amount)
        rows.add(map("label", "Shipping", "tag", "shipping", "value", money(t.shipping)));
        if (t.gift > 0) {
            rows.add(map("label", "Gift Card", "tag", "giftcard_amount", "sign", "-", "value", money(t.gift)));
        }
        if (t.wallet > 0) {
            rows.add(map("label", "Wallet", "tag", "wallet_amount", "sign", "-", "value", money(t.wallet), "note",
                    "Credits cover at most their share of an order; refunds cover the rest."));
        }
        rows.add(map("label", "Amount Payable", "tag", "grand_total", "value", money(t.payable)));
        for (Map<String, Object> row : rows) { // no donation is offered: the with-donation value is the value
            row.put("value_with_charity", row.get("value"));
        }
        return rows;
    }

    /** The cart (CartMainModel; the same names serve CartResponse and CartActionResponse). */
    private Map<String, Object> cartModel() {
        Totals t = totals();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            items.add(cartItem(e.getKey(), e.getValue()));
        }
        List<String> codes = coupon == null ? List.of() : List.of(coupon);
        Map<String, Object> inventory = new LinkedHashMap<>(); // stock left of each product in the cart
        for (String id : cart.keySet()) {
            inventory.put(id, stock(product(id)));
        }
        return map("cart_id", "local-cart", "bag_id", "local-cart", "cart_items", items, "items_count", items.size(),
                "all_pdp_inventory", inventory,
                "pincode", pincode, "amount_payable", (float) t.payable, "amount_payable_without_wallet", money(t.payable + t.wallet),
                "debit_bucket_amount", money(t.wallet), "priceSummary", summary(t), "coupon", coupon == null ? null : map("code", coupon, "name", coupon, "discount", money(t.discount),
                        "title", couponData(coupon).get("title").getAsString(), "saved_message", "You saved " + money(t.discount)),
                "coupon_codes", codes, "shipping_address", shippingId == null ? null : address(shippingId),
                "billing_address", billingId == null ? null : address(billingId), "skip_address", false);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.0f", v);
    }

    /** The coupons (CouponResponse), split by whether the cart meets each one's minimum. */
    private Map<String, Object> coupons() {
        double subtotal = subtotal();
        List<Map<String, Object>> ok = new ArrayList<>();
        List<Map<String, Object>> not = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            (subtotal >= c.get("min_total").getAsDouble() ? ok : not).add(map("coupon_code", c.get("code").getAsString(),
                    "title", c.get("title").getAsString(), "description", c.get("description").getAsString()));
        }
        return map("available_coupons", ok, "unavailable_coupons", not, "valid", !ok.isEmpty(), "message",
                ok.isEmpty() ? "Add more to your cart to use a coupon" : "");
    }

    /** Applies a coupon: the cart, and once an address is chosen also the payment page (CheckoutDetails), which applies coupons too. */
    private Map<String, Object> applyCoupon(String code) {
        try {
            couponDiscount(code, subtotal());
        } catch (Failure f) { // a refused coupon: its reason goes in a 432 envelope
            throw new Failure(COUPON_DENIED, f.getMessage());
        }
        coupon = couponData(code).get("code").getAsString();
        Map<String, Object> out = cartModel();
        if (shippingId != null && !cart.isEmpty()) {
            out.putAll(checkoutPage());
        }
        return out;
    }

    private Map<String, Object> removeCoupon() {
        coupon = null;
        return cartModel();
    }

    /** The gift card named by number and pin in the body, under the given field names. */
    private JsonObject giftCard(JsonObject body, String numberKey, String pinKey) {
        JsonObject g = giftCardData(str(body, numberKey, str(body, "code", "")));
        if (!g.get("pin").getAsString().equals(str(body, pinKey, str(body, "pin", "")))) {
            throw new Failure(422, "the pin does not match the gift card");
        }
        return g;
    }

    private static Map<String, Object> giftCardBalance(JsonObject g) {
        return map("card", g.get("code").getAsString(), "balance", money(g.get("balance").getAsDouble()), "amount",
                money(g.get("balance").getAsDouble()), "expiry_date", g.get("expiry").getAsString(), "ResponseMessage",
                "Transaction successful", "note", "The balance can be used at checkout");
    }

    private Map<String, Object> applyGiftCard(JsonObject body) {
        JsonObject g = giftCard(body, "card_number", "card_pin");
        if (g.get("balance").getAsDouble() <= 0) {
            throw new Failure(422, "the gift card has no balance left");
        }
        giftCards.add(g.get("code").getAsString());
        return paymentSummary("Gift card " + g.get("code").getAsString() + " applied");
    }

    private Map<String, Object> removeGiftCard(JsonObject body) {
        giftCards.remove(giftCardData(str(body, "card_number", str(body, "code", ""))).get("code").getAsString());
        return paymentSummary("Gift card removed");
    }

    /** The gift cards applied and what is left to pay (PaymentSummaryModel). */
    private Map<String, Object> paymentSummary(String message) {
        Totals t = totals();
        List<Map<String, Object>> cards = new ArrayList<>();
        for (String code : giftCards) {
            cards.add(map("id", code, "card_no", code, "gift_card_text", "Balance " + money(giftCardData(code).get("balance").getAsDouble())));
        }
        return map("giftcards", cards, "total_amount", money(t.gift), "total_payable_amount", (float) t.payable,
                "proceed_flag", t.payable <= 0, "success_message", message, "button", t.payable <= 0 ? "Place Order" : "Pay " + money(t.payable));
    }

    /** The cart's pincode check (PincodeResponseModel, PincodeResponseBody): the pincode is kept for delivery. */
    private Map<String, Object> pincodeCheck(String code) {
        JsonObject info = pincodeInfo(code, true);
        pincode = code;
        Map<String, Object> cartNow = cartModel();
        return map("pincode", code, "city", info.get("city").getAsString(), "state", info.get("state").getAsString(),
                "country", "India", "address_exist", !addresses.isEmpty(), "serviceability_details",
                map("products", cartNow.get("cart_items")), "amount_payable", cartNow.get("amount_payable"),
                "priceSummary", cartNow.get("priceSummary"), "coupon", cartNow.get("coupon"), "address_error", deliveryIssue(code));
    }

    // ---- wishlist, addresses ------------------------------------------------------------------

    /** Adds the body's products to the wishlist; with delete_from_cart they leave the cart (move to wishlist). */
    private Map<String, Object> addToWishlist(JsonObject body) {
        List<String> moved = new ArrayList<>();
        for (String id : strings(body, "product_ids", "product_id", "products")) { // the product page's AddToWishlistBody: "products"
            String key = product(id).get("id").getAsString();
            wishlist.add(key);
            if ("1".equals(str(body, "delete_from_cart", "0")) || "true".equals(str(body, "delete_from_cart", ""))) {
                cart.remove(key);
                moved.add(key);
            }
        }
        Map<String, Object> out = cartModel();
        out.put("moved_items", moved);
        out.put("wishlist_items", new ArrayList<>(wishlist));
        out.put("total_items_in_wishlist", wishlist.size());
        return out;
    }

    private Map<String, Object> removeFromWishlist(String id) {
        wishlist.remove(product(id).get("id").getAsString());
        return map("wishlist_items", new ArrayList<>(wishlist), "total_items_in_wishlist", wishlist.size());
    }

    /** The saved addresses (CoAddressListModel). */
    private Map<String, Object> addressList() {
        return map("address_list", addresses, "last_shipping_entity_id", shippingId, "last_billing_entity_id", billingId);
    }

    /** Saves a new address, or updates one (AddressRequestModel names; postalcode must be a pincode served). */
    private Map<String, Object> saveAddress(String id, JsonObject body) {
        Map<String, Object> address = id == null ? new LinkedHashMap<>() : address(id);
        for (String key : List.of("name", "mobile", "email", "address", "area", "city", "region", "postalcode",
                "address_tag", "country_id", "type")) {
            if (body.has(key)) {
                address.put(key, str(body, key, null));
            }
        }
        if (address.get("postalcode") == null || address.get("name") == null || address.get("address") == null) {
            throw new Failure(422, "name, address and pincode are needed");
        }
        JsonObject info = pincodeInfo((String) address.get("postalcode"), true);
        String[] names = ((String) address.get("name")).trim().split("\\s+", 2);
        address.putAll(map("postcode", address.get("postalcode"), "city", info.get("city").getAsString(), "state",
                info.get("state").getAsString(), "region", info.get("state").getAsString(), "country", "India",
                "firstname", names[0], "lastname", names.length > 1 ? names[1] : "", "street", address.get("address")));
        if (id == null) {
            address.put("entity_id", String.valueOf(addresses.isEmpty() ? 1
                    : Integer.parseInt((String) addresses.get(addresses.size() - 1).get("entity_id")) + 1));
            addresses.add(address);
        }
        if (addresses.size() == 1 || "true".equals(str(body, "is_default", ""))) {
            defaultAddress((String) address.get("entity_id"));
        }
        return addressList();
    }

    private Map<String, Object> address(String id) {
        for (Map<String, Object> a : addresses) {
            if (id.equals(a.get("entity_id"))) {
                return a;
            }
        }
        throw new Failure(404, "no such address: " + id);
    }

    private Map<String, Object> removeAddress(String id) {
        addresses.remove(address(id));
        if (id.equals(shippingId) || id.equals(billingId)) {
            shippingId = billingId = addresses.isEmpty() ? null : (String) addresses.get(0).get("entity_id");
        }
        return addressList();
    }

    private Map<String, Object> defaultAddress(String id) {
        Map<String, Object> chosen = address(id);
        for (Map<String, Object> a : addresses) {
            a.put("status", a == chosen ? "1" : "0");
            a.put("is_default", a == chosen);
        }
        shippingId = billingId = id;
        return addressList();
    }

    // ---- checkout, orders ---------------------------------------------------------------------

    /** The checkout address page (CoAddressModel). */
    private Map<String, Object> addressPage() {
        Map<String, Object> cartNow = cartModel();
        Map<String, Object> items = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            items.put(e.getKey(), cartItem(e.getKey(), e.getValue()));
        }
        return map("address_exist", !addresses.isEmpty(), "cart_items", items, "cart_id", cartNow.get("cart_id"),
                "amount_payable", money(totals().payable), "amount_payable_with_charity", money(totals().payable),
                "total_cart_price", money(subtotal()), "priceSummary",
                cartNow.get("priceSummary"), "shipping_address", cartNow.get("shipping_address"), "billing_address",
                cartNow.get("billing_address"), "coupon", coupon == null ? null : map("code", coupon, "status", true,
                        "saved_amount", money(totals().discount)), "address_button_text", "Deliver Here", "skip_address", false,
                "no_cost_emi", emiOffer(totals().payable));
    }

    /** The address step's EMI offer (NoCostEmi): the lowest monthly instalment of the amount to pay. */
    private Map<String, Object> emiOffer(double payable) {
        String standard = "EMI from Rs. " + lowestEmi(payable).get("minimum_amount_emi") + "/month";
        return map("standard_min_emi_text", standard, "standard_min_emi_growtree_text", standard,
                "no_cost_min_emi_text", "on credit cards", "no_cost_min_emi_growtree_text", "on credit cards");
    }

    /**
     * Picks the shipping (and billing) address; the cart's pincode follows the shipping address. A typed address
     * (AddressRequestModel: postalcode, with update_id when edited) is saved first. The answer (CartMainModel)
     * says where the order goes and what the pay-now and pay-on-delivery buttons read.
     */
    private Map<String, Object> selectAddress(JsonObject body) {
        String ship = str(body, "shipping_address_id", str(body, "update_id", null));
        if (body.has("postalcode")) {
            saveAddress(ship, body);
            ship = ship != null ? ship : (String) addresses.get(addresses.size() - 1).get("entity_id");
        }
        shippingId = (String) address(ship == null ? String.valueOf(shippingId) : ship).get("entity_id"); // a billing pick keeps it
        billingId = (String) address(str(body, "billing_address_id", shippingId)).get("entity_id");
        pincode = (String) address(shippingId).get("postalcode");
        Map<String, Object> out = cartModel();
        Map<String, Object> a = address(shippingId);
        String payable = money(totals().payable);
        out.putAll(map("success", "Delivering to " + a.get("name") + ", " + a.get("city") + " " + pincode,
                "prepay_cta_text", "Pay Rs. " + payable + " now", "postpay_cta_text", "Pay Rs. " + payable + " on delivery"));
        return out;
    }

    private void requireOrderable() {
        if (cart.isEmpty()) {
            throw new Failure(422, "the cart is empty");
        }
        if (shippingId == null) {
            throw new Failure(422, "choose a delivery address first");
        }
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            if (e.getValue() > stock(product(e.getKey()))) {
                throw new Failure(409, product(e.getKey()).get("name").getAsString() + ": only "
                        + stock(product(e.getKey())) + " in stock");
            }
        }
    }

    /** The payment page (CheckoutDetails): totals and the payment options. */
    private Map<String, Object> checkoutPage() {
        requireOrderable();
        Totals t = totals();
        List<Map<String, Object>> options = new ArrayList<>();
        // types are PaymentOptionType names, which the app matches exactly; cash on delivery has none
        for (String[] o : new String[][] {{"UPI", "UPI"}, {"CREDIT_CARD", "Credit Card"}, {"DEBIT_CARD", "Debit Card"},
                {"NET_BANKING", "Net Banking"}, {"GIFT_CARD", "Gift Card"}, {"CREDIT_CARD_EMI", "EMI on Credit Card"}}) {
            options.add(map("type", o[0], "type_name", o[0], "option_type", o[0], "payment_type", o[0], "payment_method_name", o[0],
                    "title", o[1], "enabled", t.payable > 0, "max_amount", 1e9));
        }
        options.stream().filter(o -> "GIFT_CARD".equals(o.get("type"))).forEach(o -> o.put("giftCards",
                paymentSummary(null).get("giftcards"))); // the gift cards applied, each with its Remove
        paymentIds(options);
        // cash on delivery: the app has no type of its own for it, so it is a radio-list row (WALLET) whose one choice
        // carries the COD payment id the order request sends back
        Map<String, Object> codChoice = map("code", "COD", "payment_id", COD_PAYMENT_ID, "title", "Cash on Delivery");
        options.add(map("type", "WALLET", "type_name", "WALLET", "option_type", "WALLET", "payment_type", "WALLET",
                "payment_method_name", "COD", "title", "Cash on Delivery", "enabled", t.payable > 0, "max_amount", 1e9,
                "sub_options", List.of(map("code", "COD", "payment_id", COD_PAYMENT_ID, "title", "Cash on Delivery",
                        "sub_options", List.of(codChoice)))));
        return map("cart_id", "local-cart", "pincode", pincode, "amount_payable", money(t.payable),
                "amount_payable_without_wallet", money(t.payable + t.wallet), "total_amount",
                money(t.subtotal + t.shipping), "discount_amount", money(t.discount + t.offer + t.gift), "payment_complete", t.payable <= 0,
                "is_payable", t.payable > 0, "giftcard_balance", money(t.gift),
                "address", address(shippingId), "price_summary", summary(t), "payment_options", options,
                "more_payment_options", List.of(), "bin_validation_enabled", coupon != null && couponData(coupon).has("card_bins"));
    }

    /** The BIN dialog (CheckoutDialogModel): none unless the applied coupon holds for given cards and this BIN is not one. */
    private Map<String, Object> binDialog(String bin) {
        JsonObject c = coupon == null ? null : couponData(coupon);
        if (c == null || !c.has("card_bins") || c.getAsJsonArray("card_bins").contains(new JsonPrimitive(bin))) {
            return null;
        }
        return map("bin_validated", false, "title", "Coupon not valid on this card", "message", "Coupon " + coupon + " is for "
                + str(c, "card_name", "some") + " cards only: pay with this card without it, or edit the card details",
                "edit_label", "Edit details", "proceed_label", "Pay without coupon");
    }

    /** The online ways (the first four options: UPI, the cards, net banking) with the choices whose payment ids the order request sends. */
    private void paymentIds(List<Map<String, Object>> options) {
        // UPI: a verified VPA is paid through the UPI choice's payment id, its provider (PayU) collecting it
        options.get(0).put("sub_options", List.of(map("code", "UPI", "sub_options", List.of(map("code", "UPI", "payment_id",
                UPI_PAYMENT_ID, "provider", "payu")))));
        options.get(0).put("upi_handles", strings(data, "upi_handles")); // the handles it takes, offered as suggestions
        // cards: the order request sends the card choice's payment id; its provider (PayU) takes the card on its pages
        for (Map<String, Object> card : options.subList(1, 3)) {
            card.put("sub_options", List.of(map("code", card.get("type"), "sub_options", List.of(map("code", "CC",
                    "payment_id", CARD_PAYMENT_ID, "provider", "payu")))));
        }
        // net banking: the data file's banks, the first ones featured at the top of the row; they are also the option's
        // choices (one is picked), each carrying its own payment id
        List<Map<String, Object>> banks = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("net_banking_banks")) {
            JsonObject b = e.getAsJsonObject();
            banks.add(map("code", str(b, "code", ""), "title", str(b, "name", ""), "name", str(b, "name", ""), "bank_name",
                    str(b, "name", ""), "provider", "payu", "sub_options", List.of(map("code", str(b, "code", ""), "payment_id",
                            NET_BANKING_PAYMENT_ID + banks.size(), "provider", "payu"))));
        }
        options.get(3).put("options", banks);
        options.get(3).put("featured_option", map("options", banks.subList(0, Math.min(2, banks.size()))));
        options.get(3).put("sub_options", banks);
        options.get(3).put("featured_option", map("options", banks.subList(0, Math.min(2, banks.size()))));
    }

    /** The payment page of an unpaid order's retry (CheckoutDetails): what is left to pay, by the online ways. */
    private Map<String, Object> retryPage(Map<String, Object> o) {
        if (!"pending_payment".equals(o.get("status"))) {
            throw new Failure(422, "order " + o.get("order_id") + " has nothing left to pay");
        }
        List<Map<String, Object>> options = new ArrayList<>();
        for (String[] w : new String[][] {{"UPI", "UPI"}, {"CREDIT_CARD", "Credit Card"}, {"DEBIT_CARD", "Debit Card"},
                {"NET_BANKING", "Net Banking"}}) {
            options.add(map("type", w[0], "type_name", w[0], "option_type", w[0], "payment_type", w[0], "payment_method_name", w[0],
                    "title", w[1], "enabled", true, "max_amount", 1e9));
        }
        paymentIds(options);
        retrying.put(device, (String) o.get("order_id")); // the order the page's payment (l2p/payment/process) pays
        return map("order_id", o.get("order_id"), "increment_id", o.get("order_id"), "amount_payable", o.get("amount_payable"),
                "total_amount", o.get("order_total"), "is_payable", true, "payment_complete", false, "price_summary",
                o.get("price_summary"), "payment_options", options, "more_payment_options", List.of());
    }

    /**
     * Places the order: stock and gift card balances are spent, the cart empties. Payment is not taken here, so an
     * order with anything left to pay stays pending_payment; one the gift cards cover in full, or paid on delivery, is confirmed.
     */
    private Map<String, Object> placeOrder(JsonObject body) {
        requireOrderable();
        Totals t = totals();
        boolean cod = false; // cash on delivery (a payment with code COD): confirmed now, paid at the door
        if (body.has("payments") && body.get("payments").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("payments")) {
                cod |= e.isJsonObject() && ("COD".equalsIgnoreCase(str(e.getAsJsonObject(), "code", ""))
                        || String.valueOf(COD_PAYMENT_ID).equals(str(e.getAsJsonObject(), "payment_id", "")));
            }
        }
        boolean pending = t.payable > 0 && !cod;
        String id = String.valueOf(100000001 + orders.size());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            JsonObject p = product(e.getKey());
            p.addProperty("stock", stock(p) - e.getValue());
            String status = pending ? "Order Pending" : "Confirmed";
            String itemId = String.valueOf(items.size() + 1);
            items.add(map("id", itemId, "item_id", itemId, "order_id", id, "product_id", e.getKey(), "sku",
                    p.get("sku").getAsString(), "name", p.get("name").getAsString(), "product_name", p.get("name").getAsString(),
                    "qty_ordered", e.getValue(), "quantity", String.valueOf(e.getValue()), "price", money(price(p) * e.getValue()),
                    "price_text", "Rs. " + money(price(p) * e.getValue()), "original_price", p.get("mrp").getAsFloat() * e.getValue(),
                    "vip_link", productUrl(p), "product_url", productUrl(p), "image_path", "", "image_url", "", "item_status", status, "status", status,
                    "is_cancelable", true, "delivery_message", "Not shipped yet", "show_track_order", true));
        }
        double left = t.gift;
        Map<String, Double> spent = new LinkedHashMap<>();
        for (String code : giftCards) {
            JsonObject g = giftCardData(code);
            double used = Math.min(left, g.get("balance").getAsDouble());
            g.addProperty("balance", g.get("balance").getAsDouble() - used);
            spent.put(code, used);
            left -= used;
        }
        spendWallet(t.payable + t.wallet, id);
        Map<String, Object> a = address(shippingId);
        Map<String, Object> order = map("order_id", id, "increment_id", id, "status", pending ? "pending_payment"
                : "confirmed", "payment_status", pending ? "pending" : cod ? "cash_on_delivery" : "paid_by_gift_card", "order_total",
                money(t.payable + t.gift + t.wallet), "amount_payable", money(t.payable), "created_at",
                System.currentTimeMillis(), "price_summary", summary(t), "coupon_code", coupon, "cart_items", items, "giftcards_spent", spent,
                "mobile", a.get("mobile"), "shipping_address", map("first_name", a.get("firstname"), "last_name",
                        a.get("lastname"), "street", a.get("street"), "city", a.get("city"), "region", a.get("region"),
                        "pincode", a.get("postalcode"), "telephone", a.get("mobile"), "country_name", "India",
                        "address_tag", a.get("address_tag")));
        orders.add(0, order);
        cart.clear();
        coupon = offer = null;
        giftCards.clear();
        // cash on delivery needs no gateway: the app's "sdk" answer with no payment mode finishes on the status page
        // an online payment goes to its gateway (the app's SDK), with the transaction it is to pay: the order
        return map("order_id", id, "redirect_layout", pending ? "payment_pending" : "order_status",
                "gateway_request", cod ? map("provider", "sdk", "status", "cod") : pending ? gatewayRequest(id, money(t.payable),
                        a.get("firstname"), a.get("mobile")) : null);
    }

    /** An unpaid order's gateway request (the app's SDK), with the transaction it is to pay: the order. */
    private static Map<String, Object> gatewayRequest(String id, String amount, Object firstname, Object phone) {
        return map("provider", "sdk", "status", "pending", "content", map("key", "stand-in", "txnid", id, "amount", amount,
                "productinfo", "Order " + id, "firstname", firstname, "phone", phone, "payment_related_details_for_mobile_sdk_hash", "stand-in", "payment_hash", "stand-in"));
    }

    /** A retried order's payment: the order as placed, gone to its gateway again with what is left to pay. */
    private Map<String, Object> payAgain(Map<String, Object> o) {
        if (!"pending_payment".equals(o.get("status"))) {
            throw new Failure(422, "order " + o.get("order_id") + " has nothing left to pay");
        }
        Map<?, ?> a = (Map<?, ?>) o.get("shipping_address");
        return map("order_id", o.get("order_id"), "redirect_layout", "payment_pending", "gateway_request",
                gatewayRequest((String) o.get("order_id"), (String) o.get("amount_payable"), a.get("first_name"), a.get("telephone")));
    }

    private Map<String, Object> order(String id) {
        for (List<Map<String, Object>> list : List.of(orders, userOrders)) {
            for (Map<String, Object> o : list) {
                if (id.equals(o.get("order_id"))) {
                    return progress(o);
                }
            }
        }
        throw new Failure(404, "no such order: " + id);
    }

    /** An order of the data file: its products, paid as it says, placed placed_days_ago before now. */
    private Map<String, Object> dataOrder(JsonObject d) {
        String id = str(d, "order_id", "");
        List<Map<String, Object>> items = new ArrayList<>();
        double total = 0;
        for (JsonElement e : d.getAsJsonArray("items")) {
            JsonObject p = product(str(e.getAsJsonObject(), "product_id", "")), a = e.getAsJsonObject();
            String itemId = String.valueOf(items.size() + 1);
            int qty = num(a, "qty");
            total += price(p) * qty;
            items.add(map("id", itemId, "item_id", itemId, "order_id", id, "product_id", p.get("id").getAsString(), "sku",
                    p.get("sku").getAsString(), "name", p.get("name").getAsString(), "product_name", p.get("name").getAsString(),
                    "qty_ordered", qty, "quantity", String.valueOf(qty), "price", money(price(p) * qty), "price_text", "Rs. "
                    + money(price(p) * qty), "original_price", p.get("mrp").getAsFloat() * qty, "vip_link", productUrl(p), "product_url", productUrl(p),
                    "image_path", "", "image_url", "", "item_status", "Confirmed", "status", "Confirmed", "is_cancelable", true,
                    "delivery_message", "Not shipped yet", "show_track_order", true));
        }
        JsonObject a = d.getAsJsonObject("address");
        JsonObject u = null;
        for (JsonElement e : data.getAsJsonArray("users")) {
            u = str(d, "customer", "").equals(str(e.getAsJsonObject(), "mobile", null)) ? e.getAsJsonObject() : u;
        }
        return map("order_id", id, "increment_id", id, "customer", str(d, "customer", ""), "status", "confirmed", "payment_status",
                str(d, "payment_status", ""), "order_total", money(total), "amount_payable", money(0), "created_at",
                System.currentTimeMillis() - num(d, "placed_days_ago") * 86_400_000L, "cart_items", items, "giftcards_spent", Map.of(),
                "mobile", str(d, "customer", ""), "shipping_address", map("first_name", str(u, "firstname", ""), "last_name",
                        str(u, "lastname", ""), "street", str(a, "street", ""), "city", str(a, "city", ""), "region", str(a, "region", ""),
                        "pincode", str(a, "pincode", ""), "telephone", str(d, "customer", ""), "country_name", "India",
                        "address_tag", str(a, "address_tag", "")));
    }

    /**
     * Moves a confirmed order's lines along the data file's order_progress by the order's age (each step after its
     * after_days); cancelled lines and lines with a return asked for stay as they are.
     */
    private Map<String, Object> progress(Map<String, Object> o) {
        if (!"confirmed".equals(o.get("status"))) {
            return o;
        }
        long days = (System.currentTimeMillis() - (Long) o.get("created_at")) / 86_400_000L;
        for (JsonElement e : data.getAsJsonArray("order_progress")) {
            JsonObject step = e.getAsJsonObject();
            if (days < num(step, "after_days")) {
                break;
            }
            for (Map<String, Object> line : lines(o)) {
                if (!CANCELLED.equals(line.get("item_status")) && !line.containsKey("return_reason")) {
                    line.putAll(map("item_status", str(step, "status", ""), "status", str(step, "status", ""), "delivery_message",
                            str(step, "message", ""), "is_cancelable", false, "cancellation_status", "not_available"));
                }
            }
        }
        return o;
    }

    /** A return request (OrderWrapper): only a delivered line can be returned, once, for one of the data file's reasons. */
    private Map<String, Object> requestReturn(JsonObject b) {
        Map<String, Object> o = order(str(b, "order_id", ""));
        Map<String, Object> line = line(o, str(b, "item_id", str(b, "sku", ""))); // the return form names the sku
        if (line.containsKey("return_reason")) {
            throw new Failure(422, "A return of " + line.get("product_name") + " is already asked for");
        }
        if (!"Delivered".equals(line.get("item_status"))) {
            throw new Failure(422, line.get("product_name") + " has not been delivered yet, so it cannot be returned");
        }
        String reason = null;
        for (JsonElement e : data.getAsJsonArray("return_reasons")) {
            reason = str(e.getAsJsonObject(), "reason_code", "").equals(str(b, "reason", null)) ? str(b, "reason", null) : reason;
        }
        if (reason == null) {
            throw new Failure(422, "Pick a reason for the return");
        }
        returnRequests.add(b);
        line.putAll(map("return_reason", reason, "item_status", "Return requested", "status", "Return requested", "delivery_message",
                "Return requested"));
        return map("status", "success", "message", "The return of " + line.get("product_name") + " is requested");
    }

    /** The order status page (OrderStatusResponse). */
    private static Map<String, Object> orderStatus(Map<String, Object> o) {
        String status = (String) o.get("status");
        String header = status.equals("pending_payment") ? "Payment not received" : status.equals("cancelled")
                ? "Order cancelled" : "Order placed";
        Map<String, Object> out = new LinkedHashMap<>(o);
        // the status page knows confirmed, pending and cancelled: an unpaid order reads as pending
        out.put("status", status.equals("pending_payment") ? "pending" : status);
        out.putAll(map("tracking_order_id", o.get("order_id"), "payment_method", o.get("payment_status"), "header", header,
                "sub_header", "Order " + o.get("order_id") + ": " + money(Double.parseDouble((String) o.get("amount_payable")))
                        + " to pay", "toolbar_title", header, "messages", List.of(header), "show_whatsapp_opt_in", true));
        List<Map<String, Object>> rows = new ArrayList<>(); // its lines under the names the page's rows read (CartItemModel)
        for (Map<String, Object> line : lines(o)) {
            Map<String, Object> row = new LinkedHashMap<>(line);
            row.putAll(map("qty", line.get("qty_ordered"), "delivery_date_text", line.get("delivery_message"), "track_order_link",
                    SHOP + "orders/" + o.get("order_id") + "?tag=track_order_status"));
            rows.add(row);
        }
        out.put("cart_items", rows);
        if (status.equals("pending_payment")) { // what the unpaid order's page says (its number and amount) and offers
            out.putAll(map("messages", List.of("Order " + o.get("order_id") + ": ₹" + money(Double.parseDouble((String) o.get("amount_payable")))
                    + " to pay", "We will update you once the payment is confirmed"),
                    "unsuccessful_text", "If the payment did not go through", "place_order_text", "Place order again",
                    "contact_text", "Questions about this order?", "contact_link", "Write to us", "redirect_url", SHOP + "help?tag=need_help"));
        }
        return out;
    }

    /** The cancel dialog's choices (CancelDialogModel.choices): the data file's cancel reasons as id and title. */
    private List<Map<String, Object>> cancelChoices() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("cancel_reasons")) {
            out.add(map("id", e.getAsJsonObject().get("id").getAsString(), "title", e.getAsJsonObject().get("name").getAsString()));
        }
        return out;
    }

    /** Cancels an order that has not shipped: its stock and the gift card balance it spent come back. */
    private Map<String, Object> cancelOrder(String id) {
        Map<String, Object> o = order(id);
        if ("cancelled".equals(o.get("status"))) {
            throw new Failure(422, "order " + id + " is already cancelled");
        }
        for (Map<String, Object> line : lines(o)) {
            if (!CANCELLED.equals(line.get("item_status"))) {
                cancelLine(o, line);
            }
        }
        return orderStatus(o);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("cart_items");
    }

    /** The line of an order with this item id or sku. */
    private static Map<String, Object> line(Map<String, Object> o, String id) {
        for (Map<String, Object> line : lines(o)) {
            if (id.equals(line.get("item_id")) || id.equalsIgnoreCase((String) line.get("sku"))) {
                return line;
            }
        }
        throw new Failure(404, "no item " + id + " in order " + o.get("order_id"));
    }

    /**
     * Cancels one line of an order: its stock comes back. With the last line the order is cancelled and the
     * gift card balance it spent comes back.
     */
    private void cancelLine(Map<String, Object> o, Map<String, Object> line) {
        if (CANCELLED.equals(line.get("item_status"))) {
            throw new Failure(422, line.get("product_name") + " is already cancelled");
        }
        JsonObject p = product((String) line.get("product_id"));
        p.addProperty("stock", stock(p) + (Integer) line.get("qty_ordered"));
        line.putAll(map("item_status", CANCELLED, "status", CANCELLED, "is_cancelable", false, "cancellation_status", "cancelled",
                "delivery_message", CANCELLED));
        for (Map<String, Object> other : lines(o)) {
            if (!CANCELLED.equals(other.get("item_status"))) {
                return;
            }
        }
        for (Map.Entry<?, ?> e : ((Map<?, ?>) o.get("giftcards_spent")).entrySet()) {
            JsonObject g = giftCardData((String) e.getKey());
            g.addProperty("balance", g.get("balance").getAsDouble() + (Double) e.getValue());
        }
        o.put("status", "cancelled");
    }

    /** The orders placed here and the data file's orders of the device's signed-in user. */
    private List<Map<String, Object>> listedOrders() {
        List<Map<String, Object>> listed = new ArrayList<>(orders);
        JsonObject user = sessions.get(device);
        for (Map<String, Object> o : userOrders) {
            if (user != null && str(user, "mobile", "").equals(o.get("customer"))) {
                listed.add(o);
            }
        }
        return listed;
    }

    /** The orders list (MyOrderMainModel): ongoing and past orders, ten a page (p). */
    private Map<String, Object> orderList(Map<String, String> q) {
        List<Map<String, Object>> ongoing = new ArrayList<>();
        List<Map<String, Object>> past = new ArrayList<>();
        for (Map<String, Object> o : listedOrders()) {
            Object id = o.get("order_id");
            if (q.containsKey("order_id") && !q.get("order_id").equals(id)) {
                continue;
            }
            progress(o);
            boolean done = true; // an order whose every line is delivered, cancelled or being returned is a past one
            for (Map<String, Object> line : lines(o)) {
                done &= CANCELLED.equals(line.get("item_status")) || "Delivered".equals(line.get("item_status"))
                        || line.containsKey("return_reason");
            }
            (done ? past : ongoing).add(orderRow(o));
        }
        int page = Math.max(num(q, "p", 1), 1);
        return map("page_title", "My Orders", "ongoing_orders_title", "Ongoing", "past_orders_title", "Past",
                "ongoing_orders", page(ongoing, page), "past_orders", page(past, page));
    }

    /** An order's row of the orders page (OrderItem2), with its items. */
    private Map<String, Object> orderRow(Map<String, Object> o) {
        Object id = o.get("order_id");
        boolean pending = "pending_payment".equals(o.get("status"));
        boolean delivered = false;
        for (Map<String, Object> line : lines(o)) {
            delivered |= "Delivered".equals(line.get("item_status"));
        }
        int n = lines(o).size();
        String words = statusWords(o);
        return map("id", id, "order_id", id, "order_number", id, "increment_id", id, "status",
                words, "order_status", words, "payment_status", o.get("payment_status"),
                "is_cancelable", !"cancelled".equals(o.get("status")), "rating_enabled", delivered && !o.containsKey("nps"),
                "retry_payment_id", pending ? id : null, "item_heading", "Order " + id + " | " + n + (n == 1 ? " item" : " items"),
                "created_at", o.get("created_at"), "grand_total", o.get("order_total"), "items", o.get("cart_items"),
                "sub_orders", o.get("cart_items")); // past rows read sub_orders
    }

    /**
     * An order's status as a user reads it: as its first item not cancelled stands (Order Pending, which the past
     * list's retry check finds "pending" in, Confirmed, Shipped, Delivered…), else Cancelled.
     */
    private static String statusWords(Map<String, Object> o) {
        for (Map<String, Object> line : lines(o)) {
            if (!CANCELLED.equals(line.get("item_status"))) {
                return (String) line.get("item_status");
            }
        }
        return CANCELLED;
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, int page) {
        return map("limit", 10, "orderCount", String.valueOf(rows.size()), "orderData", slice(rows, page));
    }

    /** Page (from 1) of ten rows. */
    private static <T> List<T> slice(List<T> rows, int page) {
        int from = Math.min((page - 1) * 10, rows.size());
        return rows.subList(from, Math.min(rows.size(), from + 10));
    }

    /** The timeline of an order line (TyoItemResponseModel): placed, paid, shipped, delivered. */
    private Map<String, Object> track(Map<String, Object> o, String itemId) {
        Map<String, Object> line = line(o, itemId);
        String status = (String) o.get("status");
        List<Map<String, Object>> timeline = new ArrayList<>();
        String[][] steps = {{"placed", "Order placed"}, {"paid", "Payment received"}, {"shipped", "Shipped"},
                {"delivered", "Delivered"}};
        for (int i = 0; i < steps.length; i++) {
            boolean done = i == 0 || (i == 1 && status.equals("confirmed")) || (i == 2 && line.get("item_status").equals("Shipped"))
                    || (i >= 2 && line.get("item_status").equals("Delivered"));
            timeline.add(map("key", steps[i][0], "display_text", steps[i][1], "milestone_status",
                    status.equals("cancelled") && i > 0 ? "cancelled" : done ? "completed" : "pending", "milestone_date",
                    done ? day(reached(o, steps[i][0])) : null));
        }
        // the same summary as the order details' tracking screen reads it (TrackOrderModel): each row's text, its state
        // as the row draws it, the day it was reached and, once reached, the link to its details (trackSubStatus), which the
        // timeline's entry carries as its milestone_detail too
        List<Map<String, Object>> trackItems = new ArrayList<>();
        for (Map<String, Object> step : timeline) {
            Object state = step.get("milestone_status");
            step.put("milestone_detail", "completed".equals(state) ? map("label", "View details", "url",
                    "/orders/" + o.get("order_id") + "/trackSubStatus?item_id=" + itemId + "&milestone=" + step.get("key")) : null);
            trackItems.add(map("milestone", ((String) step.get("key")).toUpperCase(Locale.ROOT), "status_text", step.get("display_text"),
                    "status", "completed".equals(state) ? "completed" : "cancelled".equals(state) ? "failed" : "incomplete",
                    "date", step.get("milestone_date"), "detail", step.get("milestone_detail")));
        }
        Map<?, ?> a = (Map<?, ?>) o.get("shipping_address");
        return map("order_id", o.get("order_id"), "product_details", map("item_id", itemId, "name", line.get("name"), "image", "",
                "order_status", status, "delivery_status", line.get("delivery_message")),
                "timeline", timeline, "delivery_date", line.get("delivery_message"),
                "product_info", map("brand", product((String) line.get("product_id")).get("brand").getAsString(), "heading", line.get("name"),
                        "order_place_date", day((Long) o.get("created_at")), "order_number_label", "Order No.", "order_number",
                        o.get("order_id"), "status", CANCELLED.equals(line.get("item_status")) ? "not_available" : "available"),
                "track_items", trackItems, "shipping_address", map("label", a.get("address_tag"), "line", a.get("street"),
                        "name", a.get("first_name") + " " + a.get("last_name"), "city", a.get("city"), "pincode",
                        a.get("pincode"), "phone", a.get("telephone")));
    }

    /** When an order reached a milestone: placed and paid when made, shipped and delivered after order_progress's days. */
    private long reached(Map<String, Object> o, String milestone) {
        for (JsonElement e : data.getAsJsonArray("order_progress")) {
            if (milestone.equalsIgnoreCase(str(e.getAsJsonObject(), "status", ""))) {
                return (Long) o.get("created_at") + num(e.getAsJsonObject(), "after_days") * DAY;
            }
        }
        return (Long) o.get("created_at");
    }

    /**
     * A reached milestone's details (MilestoneResponseModel): its day and what the order's line says of it; the same under
     * the keys the item timeline reads (MilestoneResponse: the timeline's key, the day and its detail with the time reached).
     */
    private Map<String, Object> milestone(Map<String, Object> o, String itemId, String key) {
        Map<String, Object> summary = track(o, itemId);
        for (Object row : (List<?>) summary.get("track_items")) {
            Map<?, ?> step = (Map<?, ?>) row;
            if (key.equalsIgnoreCase((String) step.get("milestone")) && step.get("date") != null) {
                String about = "Order " + o.get("order_id") + ", " + line(o, itemId).get("name");
                String time = DateTimeFormatter.ofPattern("h:mm a", Locale.ROOT).format(Instant.ofEpochMilli(reached(o, key)).atZone(IST));
                return map("milestones", List.of(map("status", step.get("status_text"), "dates", List.of(map("date", step.get("date"),
                        "details", List.of(map("title", step.get("status_text"), "subtitle", about, "is_completed", true)))),
                        "key", key.toLowerCase(Locale.ROOT), "milestone_dates", List.of(map("milestone_date", step.get("date"),
                                "milestone_details", List.of(map("label", about, "time", time, "is_failed", false)))))));
            }
        }
        throw new Failure(404, "order " + o.get("order_id") + " has not reached " + key + " yet");
    }

    /** Guest tracking (GuestFormResponseModel): the order must match the mobile it ships to. */
    private Map<String, Object> guestTrack(String id, String mobile) {
        Map<String, Object> o = order(id);
        if (!mobile.equals(o.get("mobile"))) {
            throw new Failure(404, "no order " + id + " for that mobile number");
        }
        List<Object> details = new ArrayList<>();
        for (Object item : (List<?>) o.get("cart_items")) {
            details.add(track(o, (String) ((Map<?, ?>) item).get("item_id")).get("product_details"));
        }
        Map<String, Object> out = track(o, "1");
        out.put("product_details", details);
        // the guest order details screen reads the order, whatever its state, as the ongoing orders of an orders page:
        // a row a line, each with its line's item id, which the screen's Track item looks its item up by
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> order = orderRow(o);
        for (Map<String, Object> line : lines(o)) {
            Map<String, Object> row = new LinkedHashMap<>(order);
            row.putAll(map("item_id", line.get("item_id"), "product_name", line.get("name"), "is_cancelable",
                    line.get("is_cancelable"), "items", List.of(line), "sub_orders", List.of(line)));
            rows.add(row);
        }
        out.put("ongoing_orders", page(rows, 1));
        return out;
    }

    /** Puts an order's products back in the cart, as far as stock allows (AddedItemsModel). */
    private Map<String, Object> reorder(Map<String, Object> o) {
        Map<String, Object> added = new LinkedHashMap<>();
        for (Object item : (List<?>) o.get("cart_items")) {
            String id = (String) ((Map<?, ?>) item).get("product_id");
            int qty = Math.min(cart.getOrDefault(id, 0) + (Integer) ((Map<?, ?>) item).get("qty_ordered"), stock(product(id)));
            if (qty > 0) {
                cart.put(id, qty);
                added.put(id, map("qty", qty));
            }
        }
        if (added.isEmpty()) {
            throw new Failure(409, "none of the products of order " + o.get("order_id") + " is in stock");
        }
        return map("added_items", added);
    }

    // ---- product rows, gift cards, studios, after-sales ----------------------------------------

    /** Plain product rows: the names WishlistItem, RecentlyViewedProduct, RecommendationItem and RecommendedProduct read. */
    private List<Map<String, Object>> rows(Iterable<?> items) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object item : items) {
            JsonObject p = item instanceof JsonObject ? (JsonObject) item : product((String) item);
            Map<String, Object> c = cards(List.of(p)).get(0);
            Object id = c.get("entity_id");
            Object pay = c.get("you_pay_price");
            Object rating = c.get("product_rating");
            out.add(map("id", id, "product_id", id, "name", c.get("name"), "product_name", c.get("name"), "brand_name",
                    c.get("brands_name"), "brand_url", c.get("brand_url"), "sku", p.get("sku").getAsString(), "url", c.get("url"),
                    "image", "", "image_url", "", "image_path", "", "mrp", c.get("price"), "original_price", c.get("price"),
                    "price", pay, "selling_price", pay, "offer_price", pay, "formatted_price", "Rs. " + pay, "discount",
                    c.get("total_discount_amount"), "discount_percent", c.get("total_discount_percentage"), "rating", rating,
                    "average_rating", rating, "rating_count", 0, "in_stock", stock(p) > 0, "quantity", stock(p), "in_cart",
                    cart.containsKey(id.toString())));
        }
        return out;
    }

    /** The entry of a data file array with this id; null (or a failure when required) if there is none. */
    private JsonObject find(String array, String id, boolean required) {
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        if (required) {
            throw new Failure(404, "no such " + array + " entry: " + id);
        }
        return null;
    }

    /** One kind of gift card on the gift card home (VirtualModel): its button opens its form. */
    private static Map<String, Object> giftCardKind(String kind) {
        boolean virtual = kind.equals("virtual");
        return map("heading", virtual ? "E-Gift Card" : "Gift Card", "sub_heading", virtual ? "Sent by email" : "Delivered to an address",
                "icon", "", "image", "", "button", map("text", "Buy Now", "button", "Buy Now", "url", "/giftcard/" + kind + "/form"));
    }

    /** The gift card form (GcFormMainModel): the data file's values, up to GIFT_CARD_MAX of each; a physical card asks for a pincode. */
    private Map<String, Object> giftCardForm(String kind) {
        List<Map<String, Object>> options = new ArrayList<>();
        int lowest = Integer.MAX_VALUE;
        for (JsonElement e : data.getAsJsonArray("giftcard_products")) {
            JsonObject g = e.getAsJsonObject();
            options.add(map("key", g.get("id").getAsString(), "value", g.get("value").getAsString(), "max_limit", GIFT_CARD_MAX));
            lowest = Math.min(lowest, g.get("value").getAsInt());
        }
        String main = data.get("giftcard_main_product").getAsString();
        boolean virtual = kind.equals("virtual");
        return map("title", giftCardKind(kind).get("heading"), "heading", "From Rs. " + lowest, "image_text_color", "#FFFFFF",
                "image", SHOP + "images/giftcard-" + kind + ".jpg", "denomination", map("label", "Gift card value", "note", "Up to " + GIFT_CARD_MAX + " of each",
                        "mainProductId", main, "options", options),
                "form", map("heading", "Gift card details", "note", virtual ? "We email the card to the address you give"
                        : "We deliver the card to the pincode you give", "to", map("heading", "To", "button", ""), "from",
                        map("heading", "From", "button", "")), "footer", map("preview", "Preview"),
                "pincode_search", virtual ? null : map("product_id", Integer.parseInt(main), "sku", "GIFTCARD", "supplier", 0,
                        "prc_code", 0, "cod_exist", 0, "brand_id", 0, "int_ship", 0, "assembly_check", "0"));
    }

    /** The gift card preview (PreviewModel) of the amount, sender and mobile the form gives. */
    private static Map<String, Object> giftCardPreview(String kind, JsonObject body) {
        double amount = Double.parseDouble(str(body, "amount", "0"));
        if (amount <= 0) {
            throw new Failure(422, "pick a gift card value first");
        }
        String sender = str(body, "sender", "").trim();
        String mobile = str(body, "mobile", "");
        return map("title", "Preview", "heading", "A gift card of Rs. " + money(amount) + (sender.isEmpty() ? "" : " from " + sender),
                "content", kind.equals("virtual") ? "Sent by email" + (mobile.isEmpty() ? "" : ", and by SMS to " + mobile)
                        : "Delivered to the address you give", "image", "", "carousel", List.of(), "inclusions",
                map("heading", "What you get", "content", List.of("Valid for a year", "Usable over several orders")),
                "issued_by", map("text", "Issued by the shop", "image", ""), "footer", map("text", "Add to Cart", "button", "Add to Cart"));
    }

    /**
     * Buys gift cards (AddGcToCartModel): the values are the data file's (giftcardvalue is not taken from the
     * request), at most GIFT_CARD_MAX of each; an e-card needs an email address, a physical card a served pincode.
     */
    private Object buyGiftCard(JsonObject b) {
        if (!data.get("giftcard_main_product").getAsString().equals(str(b, "mainProductId", ""))) {
            throw new Failure(404, "no such gift card product: " + str(b, "mainProductId", ""));
        }
        JsonObject counts = b.has("denomination") && b.get("denomination").isJsonObject() ? b.getAsJsonObject("denomination") : new JsonObject();
        double total = 0;
        for (Map.Entry<String, JsonElement> e : counts.entrySet()) {
            int n = e.getValue().getAsInt();
            if (n < 1 || n > GIFT_CARD_MAX) {
                throw new Failure(422, "1 to " + GIFT_CARD_MAX + " cards of each value");
            }
            total += n * find("giftcard_products", e.getKey(), true).get("value").getAsDouble();
        }
        if (total == 0) {
            throw new Failure(422, "pick a gift card value first");
        }
        if ("physical".equals(str(b, "type", ""))) {
            pincodeInfo(str(b, "pincode", null), true);
        } else if (!str(b, "email", "").contains("@")) {
            throw new Failure(422, "an email address is needed");
        }
        giftCardsBought.add(map("type", str(b, "type", ""), "to", str(b, "firstname", "") + " " + str(b, "lastname", ""),
                "cards", counts.toString(), "total", total));
        return null;
    }

    private JsonObject studioCity(JsonObject studio) {
        return pincodeInfo(studio.get("pincode").getAsString(), true);
    }

    /** The cities of the served pincodes, numbered from 1 (CityItemModel, StudioCityItemModel), with their studios. */
    private List<Map<String, Object>> cities() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("pincodes").entrySet()) {
            String name = e.getValue().getAsJsonObject().get("city").getAsString();
            List<String> studios = new ArrayList<>();
            for (JsonElement st : data.getAsJsonArray("studios")) {
                if (studioCity(st.getAsJsonObject()).get("city").getAsString().equals(name)) {
                    studios.add(st.getAsJsonObject().get("name").getAsString());
                }
            }
            int id = out.size() + 1;
            out.add(map("id", id, "name", name, "header", name, "sub_header", studios.size() + (studios.size() == 1 ? " studio" : " studios"), "imageUrl", "",
                    "targetUrl", SHOP + "studios?city_id=" + id, "target_url", SHOP + "studios?city_id=" + id,
                    "display_on_modular_form", !studios.isEmpty(), "studios", studios));
        }
        return out;
    }

    private Map<String, Object> city(String id) {
        for (Map<String, Object> c : cities()) {
            if (String.valueOf(c.get("id")).equals(id)) {
                return c;
            }
        }
        throw new Failure(404, "no such city: " + id);
    }

    /** Studios (StudiosResponse) of a city (city_id), of a pincode's city, or all, nearest first, from latlng. */
    private Map<String, Object> studios(Map<String, String> q, String pin) {
        String city = pin != null ? pincodeInfo(pin, true).get("city").getAsString()
                : q.containsKey("city_id") ? (String) city(q.get("city_id")).get("name") : null;
        String[] at = q.containsKey("latlng") ? q.get("latlng").split(",")
                : q.containsKey("place_id") ? placeAt(q.get("place_id")) : null;
        int hour = ZonedDateTime.now(IST).getHour();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("studios")) {
            JsonObject st = e.getAsJsonObject();
            String stCity = studioCity(st).get("city").getAsString();
            double lat = st.get("lat").getAsDouble();
            double lng = st.get("lng").getAsDouble();
            if (city != null && !city.equals(stCity)) {
                continue;
            }
            double km = at == null ? 0 : 6371 * Math.acos(Math.min(1, Math.sin(Math.toRadians(lat)) * Math.sin(Math.toRadians(
                    Double.parseDouble(at[0]))) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(Double.parseDouble(at[0])))
                    * Math.cos(Math.toRadians(lng - Double.parseDouble(at[1])))));
            boolean open = hour >= st.get("opens").getAsInt() && hour < st.get("closes").getAsInt();
            out.add(map("id", st.get("id").getAsString(), "name", st.get("name").getAsString(), "address",
                    st.get("address").getAsString() + ", " + stCity + " " + st.get("pincode").getAsString(), "distance",
                    at == null ? null : String.format(Locale.ROOT, "%.1f km", km), "km", km, "status", open ? "Open now" : "Closed now",
                    "status_color", open ? "#2E7D32" : "#C62828", "phone", st.get("phone").getAsString(), "latitude", lat, "longitude", lng,
                    "url", SHOP + "studios/" + st.get("id").getAsString()));
        }
        out.sort(Comparator.comparingDouble(m -> (Double) m.get("km")));
        return map("studios", out, "cities", cities());
    }

    /** Where a place the Places stand-in predicted lies (the data file's places, by id), as "lat", "lng". */
    private String[] placeAt(String id) {
        JsonObject place = find("places", id, true);
        return new String[] {place.get("lat").getAsString(), place.get("lng").getAsString()};
    }

    /** Studio events (OcEventItemModel) of a category, a day (date, epoch ms) and a search text q. */
    private List<Map<String, Object>> events(Map<String, String> q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            LocalDate date = LocalDate.parse(ev.get("date").getAsString());
            String text = (ev.get("name").getAsString() + " " + ev.get("description").getAsString()).toLowerCase(Locale.ROOT);
            if (q.containsKey("category") && !q.get("category").equalsIgnoreCase(ev.get("category").getAsString())
                    || q.containsKey("date") && !date.equals(Instant.ofEpochMilli(Long.parseLong(q.get("date"))).atZone(IST).toLocalDate())
                    || q.containsKey("q") && !text.contains(q.get("q").toLowerCase(Locale.ROOT))) {
                continue;
            }
            JsonObject st = find("studios", ev.get("studio").getAsString(), true);
            int fee = ev.get("fee").getAsInt();
            out.add(map("event_id", ev.get("id").getAsString(), "studio_id", st.get("id").getAsString(), "name",
                    ev.get("name").getAsString(), "description", ev.get("description").getAsString(), "image", "", "large_image",
                    List.of(), "when", map("label", "When", "value", DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ROOT).format(date)),
                    "where", map("label", "Where", "value", st.get("name").getAsString() + ", " + st.get("address").getAsString()),
                    "entry_fee", map("label", "Entry", "value", fee == 0 ? "Free" : "Rs. " + fee)));
        }
        return out;
    }

    /**
     * A studio appointment, free consultation, location request, event RSVP or modular form request: it needs a
     * name and a 10-digit mobile number, and what it names (studio, city, event, option) must exist. It is kept.
     */
    private Object book(String kind, JsonObject b) {
        String mobile = str(b, "mobile", "");
        if (str(b, "name", "").isBlank() || !mobile.matches("[6-9]\\d{9}")) {
            throw new Failure(422, "a name and a 10-digit mobile number are needed");
        }
        String id = String.valueOf(bookings.size() + 1);
        Object answer;
        if (kind.equals("appointment/book") || kind.equals("location/send")) {
            JsonObject st = find("studios", str(b, "studio_id", ""), true);
            if (kind.startsWith("appointment") && str(b, "appointment_date", "").isEmpty()) {
                throw new Failure(422, "pick a day for the appointment");
            }
            answer = map("url", kind.startsWith("appointment") ? SHOP + "studios/" + st.get("id").getAsString() + "?tag=web_view"
                    : "https://maps.google.com/?q=" + st.get("lat").getAsString() + "," + st.get("lng").getAsString());
        } else if (kind.equals("consultation/book")) {
            city(str(b, "city_id", ""));
            answer = map("requirement_id", id);
        } else if (kind.equals("events/rsvp")) {
            find("events", str(b, "event_id", ""), true);
            answer = null;
        } else {
            String type = kind.substring(kind.indexOf('/') + 1);
            int option = Integer.parseInt(str(b, "option_id", "0"));
            if (!data.getAsJsonObject("modular").has(type) || option < 1 || option > data.getAsJsonObject("modular").getAsJsonArray(type).size()) {
                throw new Failure(422, "pick one of the " + type + " options");
            }
            city(str(b, "city_id", ""));
            answer = map("title", "Thank you", "message", "A designer will call you on " + mobile, "request_id", id);
        }
        bookings.add(map("id", id, "kind", kind, "request", b));
        return answer;
    }

    /** A booked free consultation (kind consultation/book) by its requirement id. */
    private Map<String, Object> consultation(String id) {
        for (Map<String, Object> booking : bookings) {
            if (booking.get("id").equals(id) && booking.get("kind").equals("consultation/book")) {
                return booking;
            }
        }
        throw new Failure(404, "no consultation booked as " + id);
    }

    /** The details form of a booked consultation (DetailsResponseModel): the data file's steps; the last one submits. */
    private Map<String, Object> consultationSteps(String id) {
        consultation(id);
        JsonElement steps = data.getAsJsonArray("consultation_steps").deepCopy();
        for (JsonElement step : steps.getAsJsonArray()) {
            boolean last = step == steps.getAsJsonArray().get(steps.getAsJsonArray().size() - 1);
            step.getAsJsonObject().add("primary_button", gson.toJsonTree(last
                    ? map("title", "Submit", "url", SHOP + "studios/consultation/" + id + "/details") : map("title", "Next")));
        }
        return map("steps", steps);
    }

    /** The answers to a consultation's details form (BfcSubmitRequestModel): every mandatory question needs one. Kept. */
    private Object consultationDetails(String id, JsonObject b) {
        Map<String, Object> booking = consultation(id);
        JsonObject answers = b.has("requirement_list") ? b.getAsJsonObject("requirement_list") : new JsonObject();
        if (!id.equals(str(b, "requirement_id", ""))) {
            throw new Failure(422, "the answers are for requirement " + str(b, "requirement_id", "none") + ", not " + id);
        }
        for (JsonElement step : data.getAsJsonArray("consultation_steps")) {
            for (JsonElement question : step.getAsJsonObject().getAsJsonArray("questions")) {
                String qid = question.getAsJsonObject().get("id").getAsString();
                if (question.getAsJsonObject().get("is_mandatory").getAsBoolean() && (!answers.has(qid) || answers.getAsJsonArray(qid).isEmpty())) {
                    throw new Failure(422, "answer " + question.getAsJsonObject().get("title").getAsString());
                }
            }
        }
        booking.put("answers", answers);
        return null;
    }

    /** The modular kitchen or wardrobe form (KitchenData, WardrobeData): its options, the cities with studios, the steps. */
    private Map<String, Object> modularForm(String type) {
        if (!data.getAsJsonObject("modular").has(type)) {
            throw new Failure(404, "no modular form of type " + type);
        }
        List<Map<String, Object>> options = new ArrayList<>();
        List<Map<String, Object>> tiles = new ArrayList<>(); // a wardrobe's designs, each opening its page
        for (JsonElement e : data.getAsJsonObject("modular").getAsJsonArray(type)) {
            List<Map<String, Object>> images = new ArrayList<>();
            for (JsonElement d : data.getAsJsonObject("modular_designs").getAsJsonArray(e.getAsString())) {
                images.add(map("image_url", "", "description", d.getAsString()));
                tiles.add(map("title", d.getAsString(), "image_url", "", "url", SHOP + "modular-solutions/" + type + "/"
                        + (tiles.size() + 1) + "?tag=web_view"));
            }
            options.add(map("id", String.valueOf(options.size() + 1), "name", e.getAsString(), "count", images.size()
                    + (images.size() == 1 ? " design" : " designs"), "images", images));
        }
        List<Map<String, Object>> cities = new ArrayList<>();
        for (Map<String, Object> c : cities()) {
            if ((Boolean) c.get("display_on_modular_form")) {
                cities.add(map("id", String.valueOf(c.get("id")), "name", c.get("name"), "studios", c.get("studios")));
            }
        }
        List<Map<String, Object>> steps = List.of(map("title", "1", "description", "Tell us what you need"), map("title", "2",
                "description", "Meet a designer at a studio"), map("title", "3", "description", "Get the design and a quote"),
                map("title", "4", "description", "We call you on this number"));
        return map("title", "Modular " + type, "options", options, "cities", cities, "info", map("sections",
                List.of(map("title", "How it works", "entries", steps)), "info_items", steps), "types",
                type.equals("kitchen") ? options : List.of(), "tiles", type.equals("kitchen") ? List.of() : tiles);
    }

    /** The modular solutions (kitchen, wardrobe): each with its options and the address of its form. */
    private Map<String, Object> modularHome() {
        List<Map<String, Object>> solutions = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("modular").entrySet()) {
            Map<String, Object> form = modularForm(e.getKey());
            solutions.add(map("type", e.getKey(), "title", form.get("title"), "count", e.getValue().getAsJsonArray().size()
                    + " designs", "options", form.get("options"), "url", SHOP + "modular-solutions/form?type=" + e.getKey()));
        }
        return map("title", "Modular Solutions", "solutions", solutions, "cities", modularForm("kitchen").get("cities"));
    }

    /** A curated selection (SelectionPageModel) by its page's link: its brands with their lowest price, its category's products as tiles. */
    private Map<String, Object> selectionPage(String url) {
        for (JsonElement e : data.getAsJsonArray("selections")) {
            JsonObject sel = e.getAsJsonObject();
            if (!url.contains("/selection/" + sel.get("id").getAsString())) {
                continue;
            }
            String category = sel.get("category").getAsString();
            List<Map<String, Object>> brands = new ArrayList<>();
            for (JsonElement be : sel.getAsJsonArray("brands")) {
                JsonObject brand = be.getAsJsonObject();
                int lowest = Integer.MAX_VALUE;
                for (JsonObject p : products(category)) {
                    if (p.get("brand").getAsString().equals(brand.get("name").getAsString())) {
                        lowest = Math.min(lowest, price(p));
                    }
                }
                brands.add(map("name", brand.get("name").getAsString(), "thumbnail_url", "", "min_price", "From Rs. " + lowest,
                        "traits_style", brand.get("style").getAsString(), "material_value", brand.get("material").getAsString()));
            }
            List<Map<String, Object>> promos = new ArrayList<>();
            for (JsonObject p : products(category)) {
                promos.add(map("image_url", "", "target_url", productUrl(p) + "?tag=vip"));
            }
            return map("title", sel.get("title").getAsString(), "brands", brands, "promos", promos,
                    "target_url", category(category).get("url").getAsString() + "?tag=clip");
        }
        throw new Failure(404, "No such selection");
    }

    /**
     * The studios page by its URL (LandingSectionModel cards: banner, studio map with the cities, the studios,
     * events, call us, the data file's FAQ), which also carries the studios of the query (StudiosResponse), for the locator.
     */
    private Map<String, Object> studioLanding(Map<String, String> q) {
        Map<String, Object> page = studios(q, null);
        List<Map<String, Object>> coordinates = new ArrayList<>();
        List<Map<String, Object>> list = new ArrayList<>();
        double lat = 0;
        double lng = 0;
        for (Object o : (List<?>) page.get("studios")) {
            Map<?, ?> st = (Map<?, ?>) o;
            Map<String, Object> at = map("latitude", st.get("latitude"), "longitude", st.get("longitude"));
            coordinates.add(map("studio_id", st.get("id"), "location", st.get("name"), "geo_coordinate", at));
            list.add(map("type", "room_design", "entity_id", st.get("id"), "header", st.get("name"), "sub_header", st.get("address"),
                    "starting_price", st.get("status"), "image", "", "url", SHOP + "studios/" + st.get("id")));
            lat += (Double) st.get("latitude");
            lng += (Double) st.get("longitude");
        }
        int n = Math.max(coordinates.size(), 1);
        List<Map<String, Object>> cities = cities();
        String count = coordinates.size() + " studios in " + cities.size() + " cities";
        page.putAll(map("title", "Our Studios", "cards", List.of(
                map("layout", "studio_page_banner", "header", "Visit our studios", "sub_header", count, "image", "", "url", SHOP + "studios"),
                map("layout", "studio_map", "header", "Find a studio near you", "studio_details", map("map_details",
                        map("country_geo_coordinate", map("latitude", lat / n, "longitude", lng / n), "studio_geo_coordinate",
                                coordinates, "search_button", map("title", "Search by city", "url", SHOP + "studios", "image", "")),
                        "city_details", map("header", "Studios by city", "sub_header", count, "city_list", cities))),
                map("layout", "oc_types", "header", "Our studios", "list", list),
                map("layout", "oc_events", "header", "Upcoming events", "event_list", events(Map.of())),
                map("layout", "call_us", "header", "Call a studio", "contact_number", list.isEmpty() ? null
                        : find("studios", (String) list.get(0).get("entity_id"), true).get("phone").getAsString()), data.get("studio_faq"))));
        return page;
    }

    /** One studio's page (OCVipModel): where it is, its hours and events. */
    private Map<String, Object> studioPage(String id) {
        JsonObject st = find("studios", id, true);
        List<String> events = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("events")) {
            if (e.getAsJsonObject().get("studio").getAsString().equals(id)) {
                events.add(e.getAsJsonObject().get("name").getAsString() + ", " + e.getAsJsonObject().get("date").getAsString());
            }
        }
        String hours = st.get("opens").getAsInt() + ":00 to " + st.get("closes").getAsInt() + ":00";
        List<Map<String, Object>> gallery = new ArrayList<>(); // the studio's photos (no image files here: placeholders)
        for (int i = 0; i < st.get("photos").getAsInt(); i++) {
            gallery.add(map("type", "image", "value", ""));
        }
        return map("page_type", "studio", "header", st.get("name").getAsString(), "sub_header", st.get("address").getAsString()
                + ", " + studioCity(st).get("city").getAsString() + " " + st.get("pincode").getAsString(), "description",
                "Open every day, " + hours, "overview", List.of(map("key", "Phone", "value", st.get("phone").getAsString()),
                        map("key", "Hours", "value", hours), map("key", "Events", "value", events.isEmpty() ? "None planned"
                                : String.join("; ", events))), "gallery", gallery, "client_budget", 0, "bespoke_form",
                map("label", "Book a free consultation"));
    }

    /** The social community sign-up form (SocialFeed): its choices come from the data file, categories from the catalogue. */
    private Map<String, Object> socialForm() {
        JsonObject social = data.getAsJsonObject("social");
        List<String> categories = new ArrayList<>();
        for (Map<String, Object> c : categories()) {
            categories.add((String) c.get("name"));
        }
        return map("head_title", "Join our community", "sub_header", "For creators who style homes", "image_url", "",
                "perks", map("heading", "Perks", "items", List.of(map("title", "Early looks", "image_url", "", "description",
                        "See new collections first"))), "community", map("heading", "Our community", "items", List.of()),
                "posts", map("heading", "Posts", "items", List.of()), "signup_heading", "Sign up", "signup_sub_heading",
                "Tell us about you", "social_signup_text", "Join", "submit_text", "Submit", "got_questions", "Got questions?",
                "write_to_us", "Write to us", "write_to_us_link", SHOP + "help?tag=need_help", "social_media_heading",
                "Your social media", "gender", strings(social, "gender"), "num_of_followers", strings(social, "num_of_followers"),
                "category", categories, "terms_conditions_text", "I accept the", "terms_conditions_link_text",
                "terms and conditions", "terms_link", SHOP + "terms?tag=web_view");
    }

    /** A community sign-up (SocialRequest): each field checked against the form; one sign-up a mobile number. */
    private Object addSocial(JsonObject b) {
        Map<String, Object> form = socialForm();
        String mobile = str(b, "mobile", "");
        if (str(b, "name", "").isBlank() || !mobile.matches("[6-9]\\d{9}") || !str(b, "email", "").contains("@")) {
            throw new Failure(422, "a name, a 10-digit mobile number and an email address are needed");
        }
        for (String key : List.of("gender", "num_of_followers", "category")) {
            if (!((List<?>) form.get(key)).contains(str(b, key, ""))) {
                throw new Failure(422, "pick one of the " + key.replace('_', ' ') + " choices");
            }
        }
        if (!str(b, "insta_handle", "").matches("@?[A-Za-z0-9._]{1,30}")) {
            throw new Failure(422, "the Instagram handle is not valid");
        }
        LocalDate dob = LocalDate.parse(str(b, "dob", ""), DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ROOT));
        if (!dob.isBefore(LocalDate.now(IST))) {
            throw new Failure(422, "the date of birth must be in the past");
        }
        JsonObject place = pincodeInfo(str(b, "pincode", null), true);
        for (Map<String, Object> done : bookings) {
            if (done.get("kind").equals("social") && mobile.equals(str((JsonObject) done.get("request"), "mobile", ""))) {
                throw new Failure(COUPON_DENIED, "this mobile number has already signed up"); // in an envelope, as a refused coupon
            }
        }
        String id = String.valueOf(bookings.size() + 1);
        bookings.add(map("id", id, "kind", "social", "request", b));
        return new Said("Welcome to the community, " + str(b, "name", ""), map("id", id, "city", place.get("city").getAsString()));
    }

    /** The products of an order (WtuProductNameModel), for a complaint. */
    private static Map<String, Object> orderProducts(Map<String, Object> o) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> line : lines(o)) {
            list.add(map("name", line.get("product_name"), "sku_id", line.get("sku")));
        }
        return map("order_id", o.get("order_id"), "list", list, "info_msg", "Pick the product", "show_next", true);
    }

    /** The help and write-to-us form (HelpResponse, QueryListResponse): contacts, the reasons, the recent orders. */
    private Map<String, Object> complaintForm() {
        List<Map<String, Object>> recent = new ArrayList<>();
        for (Map<String, Object> o : orders.subList(0, Math.min(5, orders.size()))) {
            recent.add(map("order_id", o.get("order_id"), "order_number", o.get("order_id"), "sub_order_id", o.get("order_id"),
                    "status", statusWords(progress(o)), "items", o.get("cart_items")));
        }
        // the help screen's own part (NeedHelpModel): a tile per contact way, one FAQ section a complaint reason
        List<Map<String, Object>> faqs = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("complaint_reasons")) {
            List<Map<String, Object>> qna = new ArrayList<>();
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("type")) {
                qna.add(map("question", t.getAsJsonObject().get("name").getAsString(), "answer", "Write to us and pick \""
                        + t.getAsJsonObject().get("name").getAsString() + "\""));
            }
            faqs.add(map("title", e.getAsJsonObject().get("name").getAsString(), "items", List.of(map("heading",
                    e.getAsJsonObject().get("name").getAsString(), "qna", qna)), "is_expandable", !qna.isEmpty()));
        }
        Map<String, Object> help = map("title", "Need Help", "faq_title", "Your latest order", "faqs", faqs, "view_order_text",
                "View order", "cancel_text", "Cancel", "track_text", "Track", "help_options", List.of(map("heading", "Call us",
                        "sub_heading", "10am to 7pm", "action", "call", "phone", "1800000000"), map("heading", "Email us",
                        "sub_heading", "care@shop.example", "action", "email", "email", "care@shop.example")));
        return map("data", help, "recent_orders", recent, "reasons", data.getAsJsonArray("complaint_reasons"), "static_content",
                map("header", "Write to us", "sub_header", "We answer within a day", "track_order_url", SHOP
                        + "track-order?tag=track_order_status", "return_order_url", SHOP + "orders?tag=my_orders", "faq_section",
                        "Answers to common questions: <a href=\"" + SHOP + "help?tag=need_help\">Need Help</a>", "make_a_call",
                        map("header", "Call us", "sub_header", "10am to 7pm", "number", "1800000000"), "email_us",
                        map("header", "Email us", "sub_header", "", "email", "care@shop.example")));
    }

    /**
     * Files a complaint (QueryResponse: its number) or an escalation (update, escalate_to_founders: an order's
     * product and a comment; no payload, the envelope message gives its number); the request is kept.
     */
    private Object complaint(String kind, JsonObject b) {
        if (b.has("order_id") && !str(b, "order_id", "").isEmpty()) {
            order(str(b, "order_id", ""));
        }
        boolean escalation = !kind.equals("create");
        if (escalation && (str(b, "comment", "").isBlank() || str(b, "order_id", "").isEmpty())) {
            throw new Failure(422, "an order and a comment are needed");
        }
        Object product = escalation && b.has("sku_id") ? line(order(str(b, "order_id", "")), str(b, "sku_id", "")).get("product_name") : null;
        String id = (escalation ? "E" : "C") + (complaints.size() + 1);
        complaints.add(map("id", id, "kind", kind, "request", b));
        if (escalation) {
            return new Said("Escalated as number " + id + (product == null ? "" : " (" + product + ")")
                    + "; we answer within two days", null);
        }
        String message = "We have your query, number " + id + "; we answer within a day";
        return map("success", map("message", message, "screen", 1), "message", message, "screen", 1);
    }

    /** The NPS question and the order's items (NpsConfig), or, with a rating from 0 to 10, the feedback kept (NpsFeedbackData). */
    private Map<String, Object> nps(Map<String, Object> o, JsonObject b) {
        if (!b.has("rating")) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> line : lines(o)) {
                items.add(map("item_id", Integer.parseInt((String) line.get("item_id")), "content_key", "item_" + line.get("item_id"),
                        "image_url", "", "product_name", line.get("product_name"), "reason_labels", map("item_arrived_damaged", "Arrived damaged",
                                "issue_with_staff", "Issue with our staff", "item_arrived_late", "Arrived late", "item_issue",
                                "Issue with the item"), "issue_labels", map("item_issue_poor_quality", "Poor quality",
                                "item_issue_not_as_described", "Not as described", "item_issue_not_working", "Not working",
                                "item_issue_poor_packaging", "Poor packaging")));
            }
            return map("title", "Rate your order", "question", "How likely are you to recommend us to a friend?", "max_rating", 10,
                    "items", items);
        }
        int rating = b.get("rating").getAsInt();
        if (rating < 0 || rating > 10) {
            throw new Failure(422, "the rating goes from 0 to 10");
        }
        o.put("nps", map("rating", rating, "comment", str(b, "comment", null)));
        return map("message", "Thank you for your feedback", "redirect_url", SHOP + "?tag=home");
    }

    /** The products ordered, with the ratings and reviews given (ReviewResponse). */
    private Map<String, Object> reviews() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> o : listedOrders()) {
            for (Map<String, Object> line : lines(o)) {
                items.add(map("order_id", o.get("order_id"), "item_id", line.get("item_id"), "name", line.get("product_name"),
                        "brand_name", product((String) line.get("product_id")).get("brand").getAsString(), "image_path", "",
                        "rating", line.getOrDefault("rating", 0), "is_rating_given", line.containsKey("rating"), "review",
                        line.get("review"), "is_review_given", line.get("review") != null));
            }
        }
        return map("page_title", "My Reviews", "review_rating_items", items, "empty_review_heading", "Nothing to review yet",
                "empty_review_subheading", "The products you order show here", "empty_review_image", "", "continue_button_text",
                "Start Shopping", "continue_button_url", SHOP + "?tag=home", "write_review_header", "Write a review",
                "write_review_page_title", "Review", "write_review_placeholder", "What did you like?",
                "write_review_submit_button_text", "Submit", "write_review_terms_policy", "Reviews are checked before they show",
                "write_review_text", "Write a review");
    }

    // ---- start-up -----------------------------------------------------------------------------

    private Map<String, Object> settings() {
        return map("sku_max_cart", 5, "definedstock_qty", 3, "limited_stock_msg", "Only a few left",
                "search_endpoint", "search/autosuggest", "you_pay_label", "You Pay", "oos_label", "Out of Stock",
                "feature_flags", map(), "general_config", map("sku_max_cart", 5, "limited_stock_qty", 3,
                        "limited_stock_msg", "Only a few left", "oos_label", "Out of Stock"));
    }

    /** The app-rating prompt texts (RatingData2). */
    private static Map<String, Object> ratingWidget() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (String text : List.of("Hated it", "Disliked it", "It's OK", "Liked it", "Loved it")) {
            items.add(map("text", text));
        }
        return map("items", items, "reasons", List.of(map("reason", 1, "text", "Slow app"),
                map("reason", 2, "text", "Hard to find products"), map("reason", 3, "text", "Something else", "requires_comment", 1)),
                "rate_your_experience_text", "Rate your experience", "may_be_later_text", "Maybe later", "submit_text", "Submit");
    }

    /** The static config (StaticConfigModel). */
    private Map<String, Object> config() {
        return map("settings", settings(), "max_cache_age", 3600, "refreshCache", false, "clear_config", "0",
                "app_update_info", data.get("app_update_info"), "bop_phone_no", data.get("bop_phone_no").getAsString(),
                "fet-id", "local", "login_otp_length", 6,
                "card_max_length", 19, "card_min_length", 12, "cvv_max_length", 4, "cvv_min_length", 3,
                "login_signup_text", "Sign in with your mobile number", "email_suggestions", List.of("example.com"),
                "whatsapp_optin_address_text", "Get order updates on WhatsApp",
                "whatsapp_subscription_text", data.get("whatsapp_subscription_text").getAsString(),
                "whatsapp_subscription_subheading", data.get("whatsapp_subscription_subheading").getAsString(),
                "lms_matrix_enabled", true, "callback_time", 30, "payment_icons", data.get("payment_icons"), "studio_info", studioInfo(),
                "social", data.get("follow_us"));
    }

    /** The studio appointment form (FormConfig): two-hour visit slots from the earliest opening to the latest closing. */
    private Map<String, Object> studioInfo() {
        int opens = 24;
        int closes = 0;
        for (JsonElement e : data.getAsJsonArray("studios")) {
            opens = Math.min(opens, e.getAsJsonObject().get("opens").getAsInt());
            closes = Math.max(closes, e.getAsJsonObject().get("closes").getAsInt());
        }
        List<String> slots = new ArrayList<>();
        for (int h = opens; h + 2 <= closes; h += 2) {
            slots.add(String.format(Locale.ROOT, "%02d:00 to %02d:00", h, h + 2));
        }
        return map("toolbar_title", "Book an appointment", "button_text", "Book", "date_label", "date of visit", "date_hint",
                "Date of visit", "time_slots", slots);
    }

    /** The per-user info (DynamicConfigModel): the device's signed-in user (none when signed out), with the cart and wishlist this backend holds. */
    private Map<String, Object> userInfo() {
        Map<String, Object> cartItems = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            cartItems.put(e.getKey(), cartItem(e.getKey(), e.getValue()));
        }
        JsonObject info = pincodeInfo(pincode, false);
        JsonObject u = sessions.get(device);
        Map<String, Object> customer = u == null ? null : map("entity_id", str(u, "id", ""), "email", str(u, "email", ""),
                "mobile", str(u, "mobile", ""), "firstname", str(u, "firstname", ""), "lastname", str(u, "lastname", ""));
        // the device's chat credentials (ChatbotModel), a guest's too: an id and a code derived from the signed-in user's id
        // and mobile, or from the device
        String owner = u == null ? "device-" + Integer.toHexString(device.hashCode()) : str(u, "id", "");
        Map<String, Object> chatbot = map("auth_id", "chat-" + owner, "auth_code",
                java.util.UUID.nameUUIDFromBytes(("chat:" + owner + ":" + (u == null ? device : str(u, "mobile", "")))
                        .getBytes(StandardCharsets.UTF_8)).toString(), "expiry_time", 3600);
        return map("settings", settings(), "general_config", settings().get("general_config"), "customer_info", customer,
                "chatbot", chatbot,
                "total_items_in_cart", cart.size(), "total_items_in_wishlist", wishlist.size(), "wishlist_items",
                new ArrayList<>(wishlist), "cart_items", cartItems, "bucket_id", "A", "fet-id", "local",
                "rating", map("timeInterval", List.of(7), "textApiVersion", 1, "orderSummaryPage", false, "otherPage", false),
                "pincode_header", map("header", info == null ? "Enter your pincode" : "Deliver to " + info.get("city").getAsString(),
                        "sub_header", pincode == null ? "" : pincode));
    }

    /** The drawer (HamburgerResponse): the user header, categories with their products, and links. */
    private Map<String, Object> hamburger() {
        List<Map<String, Object>> menu = new ArrayList<>();
        for (Map<String, Object> c : categories()) {
            List<Map<String, Object>> children = new ArrayList<>();
            for (Map<String, Object> card : cards(products((String) c.get("id")))) {
                children.add(map("id", card.get("entity_id"), "title", card.get("name"), "primary_url", card.get("url")));
            }
            menu.add(map("id", Integer.parseInt((String) c.get("id")), "title", c.get("name"), "primary_url", c.get("url"),
                    "children", children));
        }
        // the footer: help, then the data file's links (write to us, studios, modular forms, community, selections)
        List<Map<String, Object>> footer = new ArrayList<>(List.of(map("id", 99, "title", "Need Help", "primary_url", SHOP + "help?tag=need_help")));
        for (JsonElement e : data.getAsJsonArray("drawer_links")) {
            footer.add(map("id", 100 + footer.size(), "title", e.getAsJsonObject().get("title").getAsString(), "primary_url",
                    e.getAsJsonObject().get("url").getAsString()));
        }
        // the header (UserHeader) of the device's signed-in user, with that user's orders, or the guest's, whose touch signs up
        JsonObject u = sessions.get(device);
        String first = u == null ? "Guest" : str(u, "firstname", ""), last = u == null ? "" : str(u, "lastname", "");
        return map("user_header", map("display_name", (first + " " + last).trim(), "fallback_name", first, "initials",
                (first.isEmpty() ? "" : first.substring(0, 1)) + (last.isEmpty() ? "" : last.substring(0, 1)), "heading", "Hello, " + first,
                "subheading", u == null ? "Sign in or sign up" : "", "order_count", u == null ? 0 : listedOrders().size(),
                "account_label", "My Account"),
                "header_item", map("label", "Shop by Category", "sub_heading", categories().size() + " categories"),
                "grid_items", List.of(map("id", 1, "title", "Track Order", "primary_url", SHOP + "track-order?tag=track_order_status"),
                        map("id", 2, "title", "Gift Cards", "primary_url", SHOP + "gift-cards?tag=giftcard_home")),
                "menu_items", menu, "footer_items", footer, "counts", map(), "order_count", String.valueOf(orders.size()),
                "about_us", data.get("about_us")); // the About Us screen's rows (HamburgerListModel)
    }

    // ---- sign-in ------------------------------------------------------------------------------

    /** The user of the data file with this mobile (10 digits, any +91 dropped) or email, or null. */
    private JsonObject userOf(String mobile, String email) {
        String digits = mobile == null ? "" : mobile.replaceAll("\\D", "");
        digits = digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!digits.isEmpty() && digits.equals(str(u, "mobile", null)) || email != null && email.equalsIgnoreCase(str(u, "email", null))) {
                return u;
            }
        }
        return null;
    }

    /** Sends the OTP (SendOtpResponseModelV2): is_registration tells a number or email no account has yet. */
    private Map<String, Object> sendOtp(JsonObject b) {
        String mobile = str(b, "mobile", null), email = str(b, "email", null);
        if ((mobile == null || mobile.replaceAll("\\D", "").length() < 10) && (email == null || !email.contains("@"))) {
            throw new Failure(422, "Enter a valid mobile number or email");
        }
        return map("message", "OTP sent to " + (mobile != null ? mobile : email), "is_otp_sent", 1,
                "is_registration", userOf(mobile, email) == null, "is_resend_hide", 0);
    }

    /** Whether the request's otp is the data file's login_otp (the one OTP every check here takes). */
    private boolean otpMatches(JsonObject b) {
        return data.get("login_otp").getAsString().equals(str(b, "otp", ""));
    }

    /** A sign-in answer (ValidateOtpResponseModelV2) refusing a wrong OTP. */
    private static Map<String, Object> otpRefused() {
        return map("message", "The OTP entered is not valid", "is_login_status", false, "is_last_try", 0, "is_resend_hide", 0);
    }

    /** A form's mobile check (VerificationApi, not a sign-in): an OTP is "sent" to a 10-digit mobile; the data file's login_otp verifies it. */
    private Object formMobileCheck(String step, JsonObject b) {
        String mobile = str(b, "mobile", "");
        if (!mobile.matches("[6-9]\\d{9}")) {
            throw new Failure(422, "Enter a valid 10-digit mobile number");
        }
        if (step.equals("get")) {
            return new Said("OTP sent to " + mobile, null);
        }
        if (!otpMatches(b)) {
            throw new Failure(422, "The OTP entered is not valid");
        }
        return map("mobile", mobile, "verified", true);
    }

    /** Checks the OTP (ValidateOtpResponseModelV2): the data file's login_otp signs its user in on this device. */
    private Map<String, Object> validateOtp(JsonObject b) {
        String mobile = str(b, "mobile", null), email = str(b, "email", null);
        if (!otpMatches(b)) {
            return otpRefused();
        }
        List<Map<String, Object>> accounts = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject other = e.getAsJsonObject();
            if (mobile != null && mobile.replaceAll("\\D", "").endsWith(str(other, "mobile", "-"))) {
                accounts.add(map("entity_id", Long.valueOf(str(other, "id", "0")), "email", str(other, "email", ""), "previouslyLogin",
                        other.has("last_login")));
            }
        }
        if (accounts.size() > 1) { // one mobile, several accounts: the user picks the email to sign in with
            return map("message", "Pick your account", "title", "Which account do you want?", "is_login_status", false,
                    "profile_status", map("code", "PRO_MUL", "value", "Several accounts"), "email_list", accounts,
                    "login_mode", "mobile");
        }
        JsonObject u = userOf(mobile, email);
        if (u == null) {
            return map("message", "Complete your sign-up", "is_login_status", false, "is_registration", true,
                    "profile_status", map("code", "PRO_NEW", "value", "New account"), "login_mode", mobile != null ? "mobile" : "email");
        }
        sessions.put(device, u);
        if (str(u, "mobile", "").isEmpty()) { // signed in, but the account has no mobile number yet: the app asks for one
            return map("message", "Add your mobile number", "is_login_status", true, "is_registration", false, "login_mode", "email",
                    "profile_status", map("code", "PRO_MNE", "value", "Mobile number missing"), "customer_data", customer(u));
        }
        return map("message", "Signed in", "is_login_status", true, "is_registration", false, "login_mode", mobile != null ? "mobile" : "email",
                "profile_status", map("code", "PRO_COM", "value", "Profile complete"), "customer_data", customer(u));
    }

    /** Completes a sign-up (PostDetailsResponseModelV2): a new account for a mobile and email none has, signed in here. */
    private Map<String, Object> enterDetails(JsonObject b) {
        String name = str(b, "name", "").trim(), mobile = str(b, "mobile", ""), email = str(b, "email", "");
        JsonObject emailOwner = userOf(null, email);
        boolean mobileTaken = userOf(mobile, null) != null, emailTaken = emailOwner != null;
        if (!mobileTaken && emailTaken && str(emailOwner, "mobile", "").isEmpty()) {
            // an account without a mobile number adds one: an OTP goes to it, and addMobile checks it
            return map("message", "OTP sent to " + mobile, "is_email_already_exist", false, "is_mobile_already_exist", false,
                    "is_login_status", false);
        }
        if (mobileTaken || emailTaken) {
            return map("message", (mobileTaken ? "This mobile number" : "This email") + " already has an account",
                    "is_email_already_exist", emailTaken, "is_mobile_already_exist", mobileTaken, "is_login_status", false);
        }
        com.google.gson.JsonArray users = data.getAsJsonArray("users");
        JsonObject u = new JsonObject();
        String[] names = name.split("\\s+", 2);
        u.addProperty("id", String.valueOf(501 + users.size()));
        u.addProperty("firstname", names[0]);
        u.addProperty("lastname", names.length > 1 ? names[1] : "");
        u.addProperty("email", email);
        u.addProperty("mobile", mobile.replaceAll("\\D", ""));
        users.add(u);
        sessions.put(device, u);
        return map("message", "Welcome, " + names[0], "is_login_status", true, "is_registration", false, "profile_status",
                map("code", "PRO_COM", "value", "Profile complete"), "customer_data", customer(u));
    }

    /** The customer block (CustomerDataResponseModelV2) of a user. */
    private Map<String, Object> customer(JsonObject u) {
        String first = str(u, "firstname", "");
        return map("userId", str(u, "id", ""), "name", first, "lastname", str(u, "lastname", ""), "email", str(u, "email", ""),
                "mobile_no", str(u, "mobile", ""), "login", true, "open_order_count", orders.size(),
                "userNameInitial", first.isEmpty() ? "" : first.substring(0, 1), "wallet_balance", 0, "profile_image", "");
    }

    /** The My Account page (MyAccountModel) of a user: the header and the menu, with the count of orders. */
    private Map<String, Object> account(JsonObject u) {
        String first = str(u, "firstname", "");
        List<Map<String, Object>> menu = new ArrayList<>();
        menu.add(map("type", "item", "label", "My Orders", "identifier", "my_orders", "targetUrl", SHOP + "orders?tag=my_orders",
                "sub_heading", "Track, return or buy again", "count", String.valueOf(orders.size()), "iconUrl", ""));
        menu.add(map("type", "item", "label", "My Wishlist", "identifier", "wishlist", "targetUrl", SHOP + "wishlist?tag=wishlist",
                "sub_heading", "Products you saved", "count", String.valueOf(wishlist.size()), "iconUrl", ""));
        menu.add(map("type", "item", "label", "My Wallet", "identifier", "wallet_details", "targetUrl", SHOP + "wallet?tag=wallet_details",
                "sub_heading", "Your balance and credits", "count", "0", "iconUrl", ""));
        menu.add(map("type", "item", "label", "My Reviews", "identifier", "my_reviews", "targetUrl", SHOP + "reviews?tag=my_reviews",
                "sub_heading", "Rate what you bought", "count", "0", "iconUrl", ""));
        menu.add(map("type", "item", "label", "Recently Viewed", "identifier", "recently_viewed", "sub_heading", "Products you looked at",
                "targetUrl", SHOP + "recently-viewed?tag=recently_viewed", "count", String.valueOf(recentlyViewed.size()), "iconUrl", ""));
        JsonObject refer = data.getAsJsonObject("refer_friend"); // the row that opens the refer-a-friend dialog, and its texts
        menu.add(gson.fromJson(refer.get("row"), Map.class));
        menu.add(map("type", "item", "label", "My Addresses", "identifier", "address", "targetUrl", SHOP + "address?tag=address",
                "sub_heading", "Your delivery addresses", "count", String.valueOf(addresses.size()), "iconUrl", ""));
        menu.add(gson.fromJson(data.get("account_menu_footer"), Map.class)); // the footer row: the adapter's logout
        return map("name", (first + " " + str(u, "lastname", "")).trim(), "email", str(u, "email", ""), "mobile", str(u, "mobile", ""),
                "user_name_initial", first.isEmpty() ? "" : first.substring(0, 1), "page_title", "My Account", "user_profile_image",
                str(u, "profile_image", ""),
                "list", menu, "cs_email", "care@shop.example", "cartCount", cart.size(), "profile_edit_error_popup_text",
                str(u, "profile_edit_error", null), "refer_popup_text", str(refer, "popup_text", null), "refer_popup_button_text",
                str(refer, "button_text", null), "refer_popup_button_url", str(refer, "button_url", null)); // an account whose edits are off says so; the refer row's dialog texts
    }

    /** Saves a profile edit (UserUpdateResponseModel): the name, and a new mobile only with the token of its OTP check. */
    private Said updateCustomer(JsonObject u, JsonObject b) {
        String name = str(b, "name", "").trim(), mobile = str(b, "mobile", null);
        if (name.length() < 3) {
            throw new Failure(422, "Enter your name, of 3 letters or more");
        }
        if (mobile != null && !mobile.equals(str(u, "mobile", null)) && str(b, "otp_token", "").isEmpty()) {
            throw new Failure(422, "Verify the new mobile number first");
        }
        String[] names = name.split("\\s+", 2);
        u.addProperty("firstname", names[0]);
        u.addProperty("lastname", names.length > 1 ? names[1] : "");
        if (mobile != null) {
            u.addProperty("mobile", mobile);
        }
        return new Said("Profile updated", map("firstname", names[0], "lastname", str(u, "lastname", ""), "mobile", str(u, "mobile", ""),
                "entity_id", str(u, "id", ""), "email", str(u, "email", ""), "name", name));
    }

    /** The user signed in on the requesting device; 401 when none is. */
    private JsonObject signedIn() {
        JsonObject u = sessions.get(device);
        if (u == null) {
            throw new Failure(401, "Sign in to see this page");
        }
        return u;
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
                // A name given twice keeps only its last value, although a form-encoded query may
                // carry the same name several times. URLDecoder decodes as a form, so a plus sign
                // becomes a space.
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static JsonObject body(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject form = new JsonObject();
        try {
            if (text.startsWith("{")) {
                return JsonParser.parseString(text).getAsJsonObject();
            }
            if (text.startsWith("--")) { // a multipart form: its plain fields, and each file part as its file's name
                // The boundary is read from the body's own first line, not from the boundary
                // parameter of the Content-Type header, where the multipart standard declares it.
                // A part with no blank line after its headers finds no name and is skipped.
                for (String part : text.split(Pattern.quote(text.substring(0, text.indexOf('\n')).trim()))) {
                    int split = part.indexOf("\r\n\r\n");
                    Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(split < 0 ? "" : part.substring(0, split));
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                    if (name.find()) {
                        form.addProperty(name.group(1), file.find() ? file.group(1) : part.substring(split + 4).trim());
                    }
                }
                return form;
            }
            for (Map.Entry<String, String> e : query(text.isEmpty() ? null : text).entrySet()) {
                form.addProperty(e.getKey(), e.getValue());
            }
        } catch (RuntimeException e) { // neither JSON nor a form (a file upload, say): no fields
            return new JsonObject();
        }
        return form;
    }

    private static String str(JsonObject o, String key, String fallback) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : fallback;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsInt() : 1;
    }

    private static int num(Map<String, String> q, String key) {
        return num(q, key, 1);
    }

    private static int num(Map<String, String> q, String key, int fallback) {
        try {
            return Integer.parseInt(q.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<String> strings(JsonObject o, String... keys) {
        List<String> out = new ArrayList<>();
        for (String key : keys) {
            if (o.has(key) && o.get(key).isJsonArray()) {
                for (JsonElement e : o.getAsJsonArray(key)) {
                    out.add(e.getAsString());
                }
            } else if (o.has(key) && o.get(key).isJsonPrimitive()) {
                out.add(o.get(key).getAsString());
            }
        }
        return out;
    }
}
