/*
 * Stand-in for the web that the app opens or loads: the network's pages (schedule_url and the
 * settings_*_url pages, the sponsor's page, each item's WebUrl), Adobe Pass's side of the TV-provider
 * sign-in (adobe_pass_: the provider configuration, the provider's login and logout pages), the
 * providers' sites, and the images the data names (a solid-colour PNG computed from the name).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static stubserver.StubServer.escape;
import static stubserver.StubServer.obj;

final class WebPages implements HttpHandler {

    private static final List<String> PAGES = Arrays.asList("schedule", "faq", "privacy", "cookies", "terms", "sponsor");
    /** Where the login page sends the user back to the AccessEnabler. */
    private static final String RETURN_URL = "adobepass://android.app";

    private final Catalogue mCatalogue;

    WebPages(Catalogue catalogue) {
        mCatalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = StubServer.query(exchange);
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/images/") && name.endsWith(".png")) {
            StubServer.send(exchange, 200, "image/png", png(name.substring(0, name.length() - ".png".length())));
        } else if (path.startsWith("/pages/") && PAGES.contains(name)) {
            page(exchange, name);
        } else if (path.startsWith("/watch/")) {
            watch(exchange, name);
        } else if (path.startsWith("/providers/") && mCatalogue.provider(name) != null) {
            StubServer.html(exchange, 200, mCatalogue.provider(name).displayName,
                    "<p>Manage your " + escape(mCatalogue.provider(name).displayName) + " account.</p>");
        } else if (path.equals("/adobe-pass/config")) {
            JsonArray mvpds = new JsonArray();
            for (Catalogue.Provider provider : mCatalogue.providers) {
                mvpds.add(ContentApi.mvpd(provider));
            }
            StubServer.json(exchange, 200, obj("mvpds", mvpds));
        } else if (path.equals("/adobe-pass/authenticate/saml") && mCatalogue.provider(query.get("mvpd")) != null) {
            loginPage(exchange, mCatalogue.provider(query.get("mvpd")), query.get("requestor"));
        } else if (path.equals("/adobe-pass/login") && "POST".equals(exchange.getRequestMethod())) {
            login(exchange, StubServer.form(StubServer.body(exchange)));
        } else if (path.equals("/adobe-pass/logout") && mCatalogue.provider(query.get("mvpd")) != null) {
            StubServer.html(exchange, 200, "Signed out",
                    "<p>You are signed out of " + escape(mCatalogue.provider(query.get("mvpd")).displayName) + ".</p>");
        } else {
            StubServer.html(exchange, 404, "Not found", "<p>" + escape(path) + "</p>");
        }
    }

    /** A page titled from its name; the schedule lists the catalogue's shows. */
    private void page(HttpExchange exchange, String name) throws IOException {
        String title = name.length() <= 3 ? name.toUpperCase(Locale.ROOT) : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        StringBuilder body = new StringBuilder("<p>The " + escape(name) + " page.</p>");
        if (name.equals("schedule")) {
            body.append("<ul>");
            int minutes = 20 * 60;
            for (Catalogue.Show show : mCatalogue.shows) {
                body.append("<li>").append(minutes / 60).append(':').append(String.format("%02d", minutes % 60))
                        .append(' ').append(escape(show.name)).append("</li>");
                minutes += 30;
            }
            body.append("</ul>");
        }
        StubServer.html(exchange, 200, title, body.toString());
    }

    /** The web page of a show or a video (ContentItem / ShowDetails "WebUrl"). */
    private void watch(HttpExchange exchange, String id) throws IOException {
        Catalogue.Show show = mCatalogue.show(id);
        Catalogue.Video video = mCatalogue.videoById(id);
        if (show != null) {
            StubServer.html(exchange, 200, show.name, "<p>" + escape(show.description) + "</p>");
        } else if (video != null) {
            StubServer.html(exchange, 200, video.title,
                    "<p>" + escape(video.description != null ? video.description : video.showName()) + "</p>");
        } else {
            StubServer.html(exchange, 404, "Not found", "<p>" + escape(id) + "</p>");
        }
    }

    /** The provider's login form; it posts to /adobe-pass/login. */
    private static void loginPage(HttpExchange exchange, Catalogue.Provider provider, String requestor) throws IOException {
        StubServer.html(exchange, 200, "Sign in to " + provider.displayName,
                "<form method=\"post\" action=\"" + StubServer.BASE_URL + "/adobe-pass/login\">"
                        + "<input type=\"hidden\" name=\"mvpd\" value=\"" + escape(provider.id) + "\">"
                        + "<input type=\"hidden\" name=\"requestor\" value=\"" + escape(requestor == null ? "" : requestor) + "\">"
                        + "<label>User name <input name=\"username\"></label>"
                        + "<label>Password <input name=\"password\" type=\"password\"></label>"
                        + "<button type=\"submit\">Sign in</button></form>");
    }

    /** A known provider with a user name sends the user back to the AccessEnabler. */
    private void login(HttpExchange exchange, Map<String, String> form) throws IOException {
        // The password field is never read, so any non-empty user name with a known provider signs
        // in, whereas a real provider's login page checks the credentials.
        Catalogue.Provider provider = mCatalogue.provider(form.get("mvpd"));
        if (provider == null || form.get("username") == null || form.get("username").isEmpty()) {
            StubServer.html(exchange, 400, "Sign in failed", "<p>Choose a provider and enter a user name.</p>");
            return;
        }
        exchange.getResponseHeaders().set("Location", RETURN_URL);
        StubServer.send(exchange, 302, "text/plain", new byte[0]);
    }

    /** A solid-colour 160x90 PNG whose colour comes from the name's hash. */
    static byte[] png(String name) throws IOException {
        int width = 160;
        int height = 90;
        int rgb = name.hashCode();
        byte[] rows = new byte[height * (1 + width * 3)];
        for (int y = 0; y < height; y++) {
            int row = y * (1 + width * 3);
            for (int x = 0; x < width; x++) {
                rows[row + 1 + x * 3] = (byte) (rgb >> 16);
                rows[row + 2 + x * 3] = (byte) (rgb >> 8);
                rows[row + 3 + x * 3] = (byte) rgb;
            }
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            deflater.write(rows);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // 8 bits per channel, colour type 2 (RGB), default compression, filter and no interlace.
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
