/*
 * Runs a session against the app: run builds an AppDriver, launches the app, shows the first
 * screen, then passes each input line to command until the input ends or command returns false. A
 * script from the app.script property has its semicolons turned into line breaks and each line
 * echoed, so the output reads like a typed session. command splits a line into at most three
 * parts, dispatches on the first, and shows the window after each case that breaks out of the
 * switch. The driver is stopped in finally on every way out of run.
 */
package com.ixvafen.callme;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (surefire skips the name): the start. Boots the back-end stand-in and the app under
 * Robolectric, opens the launcher and takes a person's commands from stdin (or from
 * -Dapp.script="cmd;cmd;..."), showing the top window after each one. Time passes (the app's
 * timers, the back end's answers) with each command but png; the first screen is shown as it opens.
 * Commands: show | type ID TEXT | enter ID | click ID | click "TEXT" | hold ID|"TEXT" | item ID N [ID2] | back | png FILE |
 * restart | open CLASS [KEY=VALUE ...] | js NAME METHOD ARGS... | pick FILE | contact NAME PHONE | shake | quit
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class AppSession {

    static final String HELP = "commands: show | type ID TEXT | enter ID | click ID | click \"TEXT\" | hold ID|\"TEXT\" | item ID N [ID2]"
            + " | back | png FILE | restart | open CLASS [KEY=VALUE ...] | js NAME METHOD ARGS... | pick FILE | contact NAME PHONE"
            + " | shake | voice FILE | hear TEXT | screenshot | quit";

    @Test
    public void run() throws Exception {
        AppDriver d = new AppDriver(System.out);
        try {
            // The port is read from the driver's server before launch, so the address is printed
            // even if launching fails.
            System.out.println("back end on 127.0.0.1:" + d.server.port() + "; " + HELP);
            d.launch();
            d.show();
            String script = System.getProperty("app.script");
            BufferedReader in = script != null
                    ? new BufferedReader(new StringReader(script.replace(';', '\n')))
                    : new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            prompt();
            // readLine gives null at the end of stdin or of the script, which ends the session
            // like quit does.
            while ((line = in.readLine()) != null) {
                if (script != null) {
                    System.out.println(line);
                }
                if (!command(d, line.trim())) {
                    // Returning here still runs the finally block, so quit stops the driver too.
                    return;
                }
                prompt();
            }
        } finally {
            d.stop();
        }
    }

    private static void prompt() {
        System.out.print("> ");
        System.out.flush();
    }

    /** Runs one command; false on quit. */
    static boolean command(AppDriver d, String line) {
        // The limit of 3 keeps spaces in the last part, e.g. "type name hello world" gives type,
        // name and "hello world"; an empty line gives one empty part, handled by the first case.
        String[] p = line.split("\\s+", 3);
        try {
            switch (p[0]) {
                case "":
                    return true;
                case "quit":
                    return false;
                case "show":
                    d.settle();
                    break;
                case "type":
                    d.type(p[1], p.length > 2 ? p[2] : "");
                    break;
                case "enter":
                    d.enter(p[1]);
                    break;
                case "click":
                    // The raw rest of the line is used instead of p so quoted text keeps its
                    // spaces, e.g. click "Log in" becomes "Log in" with quotes, and the regex
                    // strips one leading and one trailing quote.
                    String rest = line.substring(5).trim();
                    if (rest.startsWith("\"")) {
                        d.clickText(rest.replaceAll("^\"|\"$", ""));
                    } else {
                        d.click(rest);
                    }
                    break;
                case "hold":
                    d.hold(line.substring(4).trim());
                    break;
                case "item":
                    // For "item list 2 title", p[2] is "2 title", giving row 2 and second id
                    // title; with no second id null is passed, and a non-number throws and is
                    // reported below.
                    String[] row = p[2].trim().split("\\s+");
                    d.item(p[1], Integer.parseInt(row[0]), row.length > 1 ? row[1] : null);
                    break;
                case "back":
                    d.back();
                    break;
                case "shake":
                    d.shake();
                    break;
                case "voice":
                    System.setProperty("rong.voice.file", new File(line.substring(5).trim()).getAbsolutePath());
                    d.click("button3");
                    break;
                case "hear":
                    System.setProperty("iflytek.hear", line.substring(4).trim());
                    System.out.println("the recognizer now hears: " + line.substring(4).trim());
                    // Returns without calling show.
                    return true;
                case "screenshot":
                    System.out.println("saved " + HostMedia.screenshot(d));
                    break;
                case "png":
                    d.png(new File(p[1]));
                    System.out.println("wrote " + p[1]);
                    return true;
                case "restart":
                    d.restart();
                    break;
                case "js":
                    d.js(p[1], p.length > 2 ? p[2] : "");
                    break;
                case "pick":
                    d.pick(new File(p[1]));
                    break;
                case "contact":
                    d.contacts.add(p[1], p[2]);
                    System.out.println("added " + p[1] + " " + p[2] + " to the address book");
                    // Returns without calling show; a missing name or phone throws and is reported
                    // as an error.
                    return true;
                case "open":
                    Map<String, String> extras = new LinkedHashMap<>();
                    if (p.length > 2) {
                        // Tokens without '=' or starting with it (eq 0) are dropped; the value
                        // keeps any later '=', so a=b=c maps a to b=c, and the linked map keeps
                        // the typed order.
                        for (String kv : p[2].split("\\s+")) {
                            int eq = kv.indexOf('=');
                            if (eq > 0) {
                                extras.put(kv.substring(0, eq), kv.substring(eq + 1));
                            }
                        }
                    }
                    d.open(p[1], extras);
                    break;
                default:
                    // Any unknown first word prints the help and skips show.
                    System.out.println(HELP);
                    return true;
            }
            d.show();
        } catch (Exception e) {
            // A missing argument, bad number or driver failure is printed and the session goes on
            // with the next line.
            System.out.println("error: " + e);
        }
        return true;
    }
}
