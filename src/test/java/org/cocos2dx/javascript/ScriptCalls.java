/*
 * The engine's part, which is not rebuilt: starts the launcher activity from the manifest in
 * Robolectric, then makes a game script's calls on JSBridge by reflection, one call a line of
 * the calls file ("method arg..."; -Dcalls=path, stubs/calls.txt by default).
 * Not part of the test suite: the README's start command runs it.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ScriptCalls
{
    @Test
    public void play() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher activity named in the manifest is the one started, so this follows whatever
        // the manifest declares. With no launcher entry, launch is null and this throws.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        System.out.println("Started " + activity.getClass().getName() + " under package " + context.getPackageName());
        printLogs();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "stubs/calls.txt")))) {
            String[] words = line.trim().split("\\s+");
            // A blank line splits into one empty word and is skipped.
            if (words[0].isEmpty()) continue;
            // Methods match by name and argument count only, so overloads with the same count
            // can't be told apart, and the first in getMethods order wins.
            Method method = find(words[0], words.length - 1);
            Object[] args = new Object[words.length - 1];
            for (int i = 0; i < args.length; i++) args[i] = convert(words[i + 1], method.getParameterTypes()[i]);
            // The null receiver means only static JSBridge methods can be called this way.
            Object result = method.invoke(null, args);
            // Idling runs the work the call posted, so its logs and effects appear before the line
            // is echoed.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("> " + line.trim() + (method.getReturnType() == void.class ? "" : "  = " + result));
            printLogs();
        }
    }

    private static Method find(String name, int count) {
        for (Method method : JSBridge.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == count) return method;
        }
        throw new IllegalArgumentException("JSBridge has no " + name + " with " + count + " arguments");
    }

    // Converts a script's argument as the engine's bridge does.
    private static Object convert(String word, Class<?> type) {
        // A word that doesn't parse throws, which ends the run. For example, 2.9 for a float
        // parameter gives 2.9f.
        if (type == float.class) return Float.parseFloat(word);
        if (type == double.class) return Double.parseDouble(word);
        if (type == boolean.class) return Boolean.parseBoolean(word);
        if (type == int.class) return Integer.parseInt(word);
        // Any other parameter type gets the word as it is. Since lines split on whitespace, an
        // argument can't contain spaces.
        return word;
    }

    private static void printLogs() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) System.out.println("    log " + item.tag + ": " + item.msg);
        // Clearing after printing means each call's logs print once, under that call.
        ShadowLog.clear();
    }
}
