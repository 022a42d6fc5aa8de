// Stand-in for the artist-info web service (a Last.fm-style API, method artist.getinfo): answers on a
// loopback port from a folder of image files named after the artists ("<artist name>.png" or ".jpg"),
// and serves those files as the artist images. JVM only (JDK HTTP server); for tests and runs.
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ArtistInfoServer implements Closeable {
    public static final String[] SIZES = {"small", "medium", "large", "extralarge", "mega"};
    public static final String[] FOLDERS = {"34s/", "64s/", "174s/", "300x300/", "300x300/"};

    public final File folder;
    public final HttpServer server;

    public ArtistInfoServer(File folder) throws IOException {
        this.folder = folder;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/2.0/", this::answerInfo);
        server.createContext("/i/u/", this::answerImage);
        server.start();
    }

    /** The service address, the value of the artist_api_url setting. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/2.0/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public void answerInfo(HttpExchange exchange) throws IOException {
        String method = null;
        String artist = null;
        // Parameters other than method and artist, such as api_key and format, are ignored, and
        // the answer is always JSON.
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] parts = pair.split("=", 2);
            String value = parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "";
            if (parts[0].equals("method")) {
                method = value;
            } else if (parts[0].equals("artist")) {
                artist = value;
            }
        }
        File image = "artist.getinfo".equals(method) && artist != null ? findImage(artist) : null;
        JsonObject answer = new JsonObject();
        if (image == null) {
            answer.addProperty("error", 6);
            answer.addProperty("message", "The artist you supplied could not be found");
        } else {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/i/u/";
            String name = URLEncoder.encode(image.getName(), "UTF-8").replace("+", "%20");
            JsonArray images = new JsonArray();
            for (int i = 0; i < SIZES.length; i++) {
                JsonObject entry = new JsonObject();
                entry.addProperty("#text", base + FOLDERS[i] + name);
                entry.addProperty("size", SIZES[i]);
                images.add(entry);
            }
            // The artist object carries only name and image, without the url, bio, stats, tags and
            // similar artists that Last.fm returns.
            JsonObject info = new JsonObject();
            info.addProperty("name", artist);
            info.add("image", images);
            answer.add("artist", info);
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void answerImage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // The size folder in the path is ignored, so every size gets the same unscaled file.
        File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
        if (file.isFile()) {
            send(exchange, 200, URLConnection.guessContentTypeFromName(file.getName()), Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The image file whose name without extension is the artist name, ignoring case. */
    public File findImage(String artist) {
        for (File file : folder.listFiles()) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0 && name.substring(0, dot).equalsIgnoreCase(artist)) {
                return file;
            }
        }
        return null;
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
