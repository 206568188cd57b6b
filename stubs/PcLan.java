// Stand-in for the office PC's transfer program (a host this project doesn't have): it puts files
// to and gets files from the tablet's SocketLAN screen, one request per connection.
//   java stubs/PcLan.java <host> <port> put <file>...
//   java stubs/PcLan.java <host> <port> get <name> <dest>
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PcLan {

	public static void main(String[] args) throws IOException {
		if (args.length < 4 || !(args[2].equals("put") || (args[2].equals("get") && args.length == 5))) {
			System.err.println("usage: PcLan <host> <port> put <file>... | PcLan <host> <port> get <name> <dest>");
			System.exit(2);
		}
		String host = args[0];
		int port = Integer.parseInt(args[1]);
		if (args[2].equals("put")) {
			for (int i = 3; i < args.length; i++) {
				Path file = Paths.get(args[i]);
				byte[] data = Files.readAllBytes(file);
				String reply = request(host, port, "PUT " + file.getFileName() + " " + data.length, data, null);
				System.out.println(file.getFileName() + ": " + reply);
				if (!reply.equals("OK")) System.exit(1);
			}
			return;
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		String reply = request(host, port, "GET " + args[3], null, body);
		if (reply.equals("-1")) {
			System.out.println(args[3] + ": no such file on the tablet");
			System.exit(1);
		}
		if (reply.equals("NG") || body.size() != Integer.parseInt(reply)) {
			System.out.println(args[3] + ": " + reply);
			System.exit(1);
		}
		Files.write(Paths.get(args[4]), body.toByteArray());
		System.out.println(args[3] + ": " + body.size() + " bytes to " + args[4]);
	}

	// Sends the request line and body; returns the reply line, the bytes after it go to body.
	static String request(String host, int port, String line, byte[] data, ByteArrayOutputStream body) throws IOException {
		try (Socket s = new Socket(host, port)) {
			OutputStream out = s.getOutputStream();
			out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
			if (data != null) out.write(data);
			out.flush();
			InputStream in = s.getInputStream();
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			int c;
			while ((c = in.read()) != -1 && c != '\n') head.write(c);
			if (body != null) in.transferTo(body);
			return head.toString(StandardCharsets.UTF_8).trim();
		}
	}
}
