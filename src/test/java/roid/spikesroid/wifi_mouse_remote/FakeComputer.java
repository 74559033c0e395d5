/*
 * Plays the computer side for the tests. It is a TCP server on loopback port 51002 that accepts on
 * a daemon thread and serves each connection on its own thread. Every read gets a reply, and each
 * command other than the availability probe is queued for next() to take.
 */
package roid.spikesroid.wifi_mouse_remote;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A computer on 127.0.0.1:51002 for the tests: names itself, keeps what arrives, answers each read. */
class FakeComputer implements AutoCloseable {

	static final String NAME = "TESTPC";

	final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<String>();
	String windows = "Notes;Browser";
	String answer = "ok";
	private final ServerSocket server;

	FakeComputer() throws IOException {
		server = new ServerSocket();
		// Lets the next test bind the same port right after the previous test closed its server.
		server.setReuseAddress(true);
		server.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), 51002));
		Thread accept = new Thread(() -> {
			try {
				// close() makes accept throw, which ends this loop; connections already open keep
				// their own threads.
				while (true) {
					Socket s = server.accept();
					new Thread(() -> serve(s)).start();
				}
			} catch (IOException closed) {
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	private void serve(Socket s) {
		try (Socket socket = s) {
			InputStream in = socket.getInputStream();
			OutputStream out = socket.getOutputStream();
			byte[] buffer = new byte[1000];
			int n;
			// Each read counts as one message of up to 1000 bytes and gets exactly one reply.
			while ((n = in.read(buffer)) != -1) {
				String message = new String(buffer, 0, n, "UTF-8");
				String reply = answer;
				// The probe is answered with NAME and never queued, so next() returns the first
				// real command.
				if (message.equals("0|isAvailable!@#"))
					reply = NAME;
				else {
					received.add(message);
					if (message.startsWith("getWindows:"))
						reply = windows;
				}
				out.write(reply.getBytes("UTF-8"));
				out.flush();
			}
		} catch (IOException ended) {
		}
	}

	/** The next command that arrived, waiting up to five seconds; null when none came. */
	String next() throws InterruptedException {
		return received.poll(5, TimeUnit.SECONDS);
	}

	@Override
	public void close() throws IOException {
		server.close();
	}
}
