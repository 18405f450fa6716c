// Stand-in for the app's backend behind remote.ApiClient: a small HTTP server that stores each synced
// user and answers from what it stored. Purchase verification is billing, so it always answers unpaid.
// Start: java -cp <gson.jar> stubs/backend/BackendServer.java [port]
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BackendServer {
  private static final String[] ID_FIELDS = {"uid", "userId", "uuid"};
  private static final String[] SYNCED_FIELDS = {"nome", "usuario", "email", "celular", "religiao", "conta"};
  private static final String[] AD_FLAGS = {"exibirBannerGoogle", "exibirIntersticialGoogle",
      "exibirBannerFacebook", "exibirIntersticialFacebook"};

  private final Gson gson = new Gson();
  private final HttpServer server;
  private final Map<String, JsonObject> usersById = new HashMap<>();
  private final List<JsonObject> verifications = new ArrayList<>();
  private JsonObject lastUser;
  private int requestCount;

  public BackendServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/api/v1/users/insertDataUser", exchange -> answer(exchange, this::syncUser));
    server.createContext("/user/profile", exchange -> answer(exchange, this::updateProfile));
    server.createContext("/api/v1/subscriptions/verify", exchange -> answer(exchange, this::verifyPurchase));
  }

  public static void main(String[] args) throws IOException {
    BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    backend.start();
    System.out.println("Backend stand-in on " + backend.baseUrl());
  }

  public void start() {
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  /** The value for ApiClient's api.base.url setting. */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public synchronized JsonObject user(String id) {
    return usersById.get(id);
  }

  public synchronized List<JsonObject> verifications() {
    return new ArrayList<>(verifications);
  }

  public synchronized int requestCount() {
    return requestCount;
  }

  private JsonObject syncUser(JsonObject request) {
    JsonObject user = null;
    for (String field : ID_FIELDS) {
      if (user == null && request.has(field)) user = usersById.get(request.get(field).getAsString());
    }
    if (user == null) {
      user = new JsonObject();
      user.addProperty("id_user", usersById.values().stream().distinct().count() + 1);
      for (String flag : AD_FLAGS) user.addProperty(flag, "SIM");
    }
    for (String field : SYNCED_FIELDS) copy(request, field, user, field);
    for (String field : ID_FIELDS) {
      if (request.has(field)) usersById.put(request.get(field).getAsString(), user);
    }
    lastUser = user;
    return reply(true, "Usuário sincronizado", user);
  }

  private JsonObject updateProfile(JsonObject request) {
    if (lastUser == null) return reply(false, "Usuário não encontrado", null);
    copy(request, "celular", lastUser, "celular");
    copy(request, "religiao", lastUser, "religiao");
    copy(request, "name", lastUser, "nome");
    return reply(true, "Perfil atualizado", lastUser);
  }

  private JsonObject verifyPurchase(JsonObject request) {
    verifications.add(request);
    return reply(false, "Compra não verificada", null);
  }

  private static void copy(JsonObject from, String field, JsonObject to, String toField) {
    JsonElement value = from.get(field);
    if (value != null && !value.isJsonNull()) to.add(toField, value);
  }

  private static JsonObject reply(boolean sucesso, String message, JsonObject user) {
    JsonObject reply = new JsonObject();
    reply.addProperty("sucesso", sucesso);
    reply.addProperty("message", message);
    if (user != null) reply.add("users", user.deepCopy());
    return reply;
  }

  private interface Handler {
    JsonObject handle(JsonObject request);
  }

  private void answer(HttpExchange exchange, Handler handler) throws IOException {
    byte[] body;
    int status = 200;
    synchronized (this) {
      requestCount++;
      if (!"POST".equals(exchange.getRequestMethod())) {
        status = 405;
        body = new byte[0];
      } else {
        JsonObject request = gson.fromJson(
            new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        body = gson.toJson(handler.handle(request == null ? new JsonObject() : request))
            .getBytes(StandardCharsets.UTF_8);
      }
    }
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
