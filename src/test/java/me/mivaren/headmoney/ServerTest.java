package me.mivaren.headmoney;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs the plug-in as the server does: the stand-in server loads it from its plugin.yml in
 * target/classes, and console lines join players, type commands and kill.
 */
abstract class ServerTest {

	static final File PLUGIN = new File(System.getProperty("basedir"), "target/classes");
	static final File FOLDER = new File("plugins/HeadMoney");

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void clean() throws IOException {
		FOLDER.mkdirs();
		for(File file : FOLDER.listFiles()) {
			Files.delete(file.toPath());
		}
	}

	/** Starts a server with the plug-in and runs the lines; answers every line printed so far. */
	List<String> start(boolean economy, String... lines) throws Exception {
		server = new Server(new PrintStream(out, true, "UTF-8"), economy);
		server.load(PLUGIN);
		return run(lines);
	}

	/** Starts with Alice (op, 500 Dollar) and Bob online, then runs the lines; answers what they print. */
	List<String> play(String... lines) throws Exception {
		start(true, "join Alice", "join Bob", "op Alice", "money Alice 500");
		out.reset();
		return run(lines);
	}

	List<String> run(String... lines) throws IOException {
		for(String line : lines) {
			server.execute(line);
		}
		return Arrays.asList(new String(out.toByteArray(), StandardCharsets.UTF_8).split("\\R"));
	}

	static void write(String file, String text) throws IOException {
		Files.write(new File(FOLDER, file).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	static String read(String file) throws IOException {
		return new String(Files.readAllBytes(new File(FOLDER, file).toPath()), StandardCharsets.UTF_8);
	}

	static void assertSaid(List<String> printed, int times, String line) {
		assertEquals(times, Collections.frequency(printed, line), () -> line + " in\n" + String.join("\n", printed));
	}
}
