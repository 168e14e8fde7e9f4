package weatherstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the public weather service, which these machines cannot reach: a small HTTP server
 * on a free local port that answers GET weather?q=<city> from a JSON file mapping city names to
 * the service's current-weather answers, and 404 "city not found" for any other city. Like the
 * service, it matches city names whatever their case.
 */
public class WeatherStubServer {
    private static final String NOT_FOUND = "{\"cod\":\"404\",\"message\":\"city not found\"}";
    private final HttpServer server;

    public WeatherStubServer(String weatherFile) throws IOException {
        JsonObject cities;
        try (Reader reader = new InputStreamReader(new FileInputStream(weatherFile), StandardCharsets.UTF_8)) {
            cities = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/weather", exchange -> {
            JsonElement weather = findCity(cities, cityOf(exchange.getRequestURI().getRawQuery()));
            byte[] body = (weather == null ? NOT_FOUND : weather.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(weather == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    private static String cityOf(String rawQuery) {
        // Only q is read; appid is ignored, unlike the public service, which answers a missing or
        // invalid appid with 401.
        for (String param : String.valueOf(rawQuery).split("&")) {
            if (param.startsWith("q=")) {
                return URLDecoder.decode(param.substring(2), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static JsonElement findCity(JsonObject cities, String city) {
        for (Map.Entry<String, JsonElement> entry : cities.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(city)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
