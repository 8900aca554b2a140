package com.app.pepperfry.your_orders;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * An order placed on the backend stand-in the way checkout places one (cart, delivery address, payment step), so
 * the order pages have something to show. Checkout itself is tested with its own package.
 */
public final class OrderFixture {
    private OrderFixture() {}

    /** Places an unpaid order of one piece of the product, delivered to pincode 400001; returns the order id. */
    public static String place(shopbackend.ShopBackend backend, String productId) throws IOException {
        return place(backend, productId, false);
    }

    /** The same, paid on delivery (cod) or left unpaid. */
    public static String place(shopbackend.ShopBackend backend, String productId, boolean cod) throws IOException {
        post(backend, "cart/add", "{\"product_id\":\"" + productId + "\",\"qty\":1}");
        post(backend, "checkout/address/selection",
                "{\"name\":\"Asha Rao\",\"mobile\":\"9800000001\",\"address\":\"1 Hill Road\",\"postalcode\":\"400001\"}");
        String answer = post(backend, "checkout/payment/process", cod ? "{\"payments\":[{\"code\":\"COD\"}]}" : "{}");
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("order_id").getAsString();
    }

    /** The status of an order's item as the stand-in keeps it (its orders list). */
    public static String itemStatus(shopbackend.ShopBackend backend, String orderId, String itemId) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/v2/orders?order_id=" + orderId).openConnection();
        try (InputStream in = c.getInputStream()) {
            com.google.gson.JsonObject page = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
            for (String section : new String[] {"ongoing_orders", "past_orders"}) {
                for (com.google.gson.JsonElement order : page.getAsJsonObject(section).getAsJsonArray("orderData")) {
                    for (com.google.gson.JsonElement item : order.getAsJsonObject().getAsJsonArray("items")) {
                        if (itemId.equals(item.getAsJsonObject().get("item_id").getAsString())) {
                            return item.getAsJsonObject().get("item_status").getAsString();
                        }
                    }
                }
            }
        }
        return null;
    }

    private static String post(shopbackend.ShopBackend backend, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/v2/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) {
            throw new IOException(path + " answered " + c.getResponseCode());
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
