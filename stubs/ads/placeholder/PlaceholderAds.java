/*
 * Stand-in for an ad network, which is not rebuilt: nothing is fetched. It "loads" an ad at once
 * and shows a plain placeholder, one solid colour per kind with the kind's word on it, closed by
 * a tap. Each load, show and close goes to the log under the tag "PlaceholderAds".
 */
package ads.placeholder;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PlaceholderAds
{
    public enum Kind {
        VIDEO("Video ad", 0xFF1565C0), FULL("Full-screen ad", 0xFF6A1B9A), INSERT("Insert ad", 0xFF2E7D32),
        SPLASH("Splash ad", 0xFFB71C1C), BANNER("Banner ad", 0xFF37474F);

        final String word;
        final int colour;

        Kind(String word, int colour) {
            this.word = word;
            this.colour = colour;
        }
    }

    private static final String TAG = "PlaceholderAds";
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PlaceholderAds(Activity activity) {
        this.activity = activity;
    }

    /** Loads an ad of this kind, then reports it loaded on the main looper. */
    public void load(Kind kind, Runnable onLoaded) {
        handler.post(() -> {
            Log.i(TAG, "loaded " + kind.word);
            onLoaded.run();
        });
    }

    /** Covers the screen with the kind's placeholder; a tap closes it and runs onClosed, if given. */
    public void show(Kind kind, Runnable onClosed) {
        TextView ad = view(kind);
        ad.setOnClickListener(v -> {
            ((ViewGroup) ad.getParent()).removeView(ad);
            Log.i(TAG, "closed " + kind.word);
            if (onClosed != null) onClosed.run();
        });
        activity.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Log.i(TAG, "showing " + kind.word);
    }

    public View banner() {
        Log.i(TAG, "showing " + Kind.BANNER.word);
        return view(Kind.BANNER);
    }

    private TextView view(Kind kind) {
        TextView view = new TextView(activity);
        view.setText(kind.word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setPadding(0, 16, 0, 16);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(kind.colour);
        return view;
    }
}
