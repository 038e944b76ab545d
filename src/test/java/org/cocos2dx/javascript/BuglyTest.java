/*
 * Checks that both JSBridge.postException overloads end up in Bugly's local database. It polls
 * that file until the exception's name appears in a stored row.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** Bugly starts once a process, so this test has a JVM of its own (surefire's reuseForks=false). */
@RunWith(RobolectricTestRunner.class)
public class BuglyTest
{
    /**
     * Building the activity runs onCreate, which starts the SDK through JSBridge.initSDK before
     * any test method runs.
     */
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    @Test
    public void bothPostExceptionFormsReachBuglysStore() throws Exception {
        JSBridge.postException(4, "FourArguments", "readme", "backcall");
        assertTrue(storedByBugly("FourArguments"));
        JSBridge.postException(4, "WithMap", "readme", "backcall", Collections.singletonMap("level", "1"));
        assertTrue(storedByBugly("WithMap"));
    }

    /** Waits a bounded time for Bugly's own thread to keep the exception in its database. */
    private boolean storedByBugly(String name) throws InterruptedException {
        File database = activity.getDatabasePath("bugly_db_");
        // Polls 100 times at 100 ms each, so it gives up after about ten seconds and the calling
        // assert fails.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            if (!database.exists()) continue;
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(database.getPath(), null, 0);
                 Cursor rows = db.rawQuery("SELECT _dt FROM t_cr", null)) {
                while (rows.moveToNext()) {
                    // ISO-8859-1 maps every byte to exactly one character, so the ASCII name is
                    // found even inside binary row data.
                    if (new String(rows.getBlob(0), StandardCharsets.ISO_8859_1).contains(name)) return true;
                }
            } catch (SQLiteException tableNotYetMade) {
            }
        }
        return false;
    }
}
