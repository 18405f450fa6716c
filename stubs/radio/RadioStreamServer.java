// Stand-in for the web radio's stream server behind data.RadioPlayerService: a small HTTP server that
// answers on its stream path with a live PCM WAV stream it generates itself (a header with an open
// length, then a 440 Hz tone) for as long as the client reads.
// Start: java stubs/radio/RadioStreamServer.java [port]
package radio;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RadioStreamServer {
  private static final String STREAM_PATH = "/radio";
  private static final int SAMPLE_RATE = 44100;
  private static final int TONE_HZ = 440;
  private static final int OPEN_LENGTH = 0xFFFFFFFF;

  private final HttpServer server;
  private final ExecutorService streams = Executors.newCachedThreadPool(task -> {
    Thread thread = new Thread(task, "radio-stream");
    thread.setDaemon(true);
    return thread;
  });
  private volatile boolean running;

  public RadioStreamServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext(STREAM_PATH, this::stream);
    // Each listener keeps its connection, so each gets a thread of its own.
    server.setExecutor(streams);
  }

  public static void main(String[] args) throws IOException {
    RadioStreamServer radio = new RadioStreamServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    radio.start();
    System.out.println("Radio stream stand-in on " + radio.streamUrl());
  }

  public void start() {
    running = true;
    server.start();
  }

  public void stop() {
    running = false;
    server.stop(0);
    streams.shutdownNow();
  }

  /** The value for RadioPlayerService's radio.stream.url setting. */
  public String streamUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + STREAM_PATH;
  }

  private void stream(HttpExchange exchange) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", "audio/wav");
    // Length 0: chunked, with no end.
    exchange.sendResponseHeaders(200, 0);
    byte[] second = toneSecond();
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(header());
      while (running) out.write(second);
    } catch (IOException listenerLeft) {
      // The client stopped reading; this stream ends here.
    }
  }

  /** A RIFF/WAVE header for 16-bit mono PCM whose RIFF and data lengths are left open. */
  private static byte[] header() {
    ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
    header.put("RIFF".getBytes()).putInt(OPEN_LENGTH).put("WAVE".getBytes());
    header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
        .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
    header.put("data".getBytes()).putInt(OPEN_LENGTH);
    return header.array();
  }

  /** One second of the tone; a whole number of periods fits in it, so seconds join without a click. */
  private static byte[] toneSecond() {
    ByteBuffer samples = ByteBuffer.allocate(SAMPLE_RATE * 2).order(ByteOrder.LITTLE_ENDIAN);
    for (int n = 0; n < SAMPLE_RATE; n++) {
      samples.putShort((short) (Math.sin(2 * Math.PI * TONE_HZ * n / SAMPLE_RATE) * 8000));
    }
    return samples.array();
  }
}
