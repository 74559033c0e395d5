// Stand-in for the desktop program the remote drives (the computer's mouse and keyboard server); not the real one.

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Usage: java stubs/desktop/DesktopStandIn.java [--name NAME] [--port 51002]
 * [--announce 127.0.0.1] [--old-version] [window title ...]
 * TCP: "0|isAvailable!@#" gets the name, "getWindows:..." the window titles joined by ";", every other
 * message is printed as one line and answered "ok" (or "oldVersion@#$12" with --old-version).
 * "printscreen:..." also sends a JPEG to port 4444 of the sender. UDP: the name goes to port 9009 of
 * the announce address every second, which is how the remote's scan finds this computer.
 */
public class DesktopStandIn {
    static String name = "DESKTOP-STANDIN";
    static String announce = "127.0.0.1";
    static int port = 51002;
    static boolean oldVersion = false;
    static final List<String> windows = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--name": name = args[++i]; break;
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--announce": announce = args[++i]; break;
                case "--old-version": oldVersion = true; break;
                default: windows.add(args[i]);
            }
        }
        if (windows.isEmpty()) {
            windows.add("Untitled - Notepad");
            windows.add("Downloads");
        }
        Thread discovery = new Thread(DesktopStandIn::announceLoop);
        discovery.setDaemon(true);
        discovery.start();
        try (ServerSocket server = new ServerSocket(port)) {
            System.out.println("stand-in " + name + " on TCP " + port + ", announcing to " + announce + ":9009");
            while (true) {
                Socket client = server.accept();
                new Thread(() -> serve(client)).start();
            }
        }
    }

    // Sends the name to port 9009 every second; ScanTask lists it as "name [sender address]".
    static void announceLoop() {
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] data = name.getBytes(StandardCharsets.UTF_8);
            InetSocketAddress target = new InetSocketAddress(announce, 9009);
            while (true) {
                socket.send(new DatagramPacket(data, data.length, target));
                Thread.sleep(1000);
            }
        } catch (Exception e) {
            System.err.println("discovery stopped: " + e);
        }
    }

    // Messages have no line end and each sender waits for one reply, so every read chunk is one message.
    static void serve(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                String message = new String(buffer, 0, n, StandardCharsets.UTF_8).trim();
                String reply;
                if (message.equals("0|isAvailable!@#")) {
                    reply = name;
                } else if (message.startsWith("getWindows:")) {
                    reply = String.join(";", windows);
                } else {
                    System.out.println(message);
                    reply = oldVersion ? "oldVersion@#$12" : "ok";
                }
                out.write(reply.getBytes(StandardCharsets.UTF_8));
                out.flush();
                if (message.startsWith("printscreen:")) {
                    InetAddress phone = client.getInetAddress();
                    new Thread(() -> sendScreenshot(phone)).start();
                }
            }
        } catch (Exception e) {
            System.err.println("connection closed: " + e);
        }
    }

    // The remote opens its picture server on 4444 after sending the command, so this retries a while.
    static void sendScreenshot(InetAddress phone) {
        for (int attempt = 0; attempt < 50; attempt++) {
            try (Socket socket = new Socket(phone, 4444)) {
                ImageIO.write(drawDesktop(), "jpg", socket.getOutputStream());
                System.out.println("screenshot sent to " + phone.getHostAddress() + ":4444");
                return;
            } catch (Exception e) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
        System.err.println("no picture server on " + phone.getHostAddress() + ":4444");
    }

    // A made-up desktop: background, taskbar, and one window per title.
    static BufferedImage drawDesktop() {
        BufferedImage image = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(30, 90, 160));
        g.fillRect(0, 0, 640, 400);
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, 370, 640, 30);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 16));
        for (int i = 0; i < windows.size(); i++) {
            int x = 40 + i * 60, y = 40 + i * 50;
            g.setColor(Color.LIGHT_GRAY);
            g.fillRect(x, y, 360, 220);
            g.setColor(new Color(0, 60, 120));
            g.fillRect(x, y, 360, 26);
            g.setColor(Color.WHITE);
            g.drawString(windows.get(i), x + 8, y + 19);
        }
        g.drawString(name, 10, 390);
        g.dispose();
        return image;
    }
}
