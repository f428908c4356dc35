package raldano.decorationowner;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * The start: runs the app in its host, Robolectric, from its launcher activity against the backend
 * stand-in, and lets a person drive it by commands, one a line, from standard input or a file:
 * screen | tap ID [K] | type ID TEXT | row ID POS | back | launch | swipe ID|screen left|right | drag ID|screen up|down | wait SECONDS | shot FILE.png | quit
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {
	public static void main(String[] args) {
		// The test runs in Robolectric's own class loader, so the file reaches it as a property.
		if (args.length > 0 && !args[0].isEmpty()) System.setProperty("host.script", args[0]);
		Result result = JUnitCore.runClasses(Host.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Driver d = new Driver().launch();
		System.out.print(d.screen());
		String script = System.getProperty("host.script");
		BufferedReader in = new BufferedReader(script == null ? new InputStreamReader(System.in) : new FileReader(script));
		for (String line; (line = in.readLine()) != null; ) {
			String[] w = line.trim().split("\\s+", 3);
			try {
				switch (w[0]) {
					case "": continue;
					case "quit": return;
					case "screen": break;
					case "tap": d.tap(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
					case "type": d.type(w[1], w.length > 2 ? w[2] : ""); break;
					case "row": d.row(w[1], Integer.parseInt(w[2])); break;
					case "back": d.back(); break;
					case "launch": if (d.top() == null) d.launch(); break;
					case "swipe": d.swipe(w[1].equals("screen") ? null : w[1], w[2].equals("right")); break;
					case "drag": d.drag(w[1].equals("screen") ? null : w[1], w[2].equals("down")); break;
					case "wait": d.waitFor(Double.parseDouble(w[1])); break;
					case "shot": d.shot(new File(w[1])); System.out.println("wrote " + w[1]); continue;
					default: System.out.println("commands: screen | tap ID [K] | type ID TEXT | row ID POS | back | launch | swipe ID|screen left|right | drag ID|screen up|down | wait SECONDS | shot FILE.png | quit"); continue;
				}
			} catch (RuntimeException | AssertionError e) {
				System.out.println("error: " + e.getMessage());
				continue;
			}
			System.out.print(d.screen());
		}
	}
}
