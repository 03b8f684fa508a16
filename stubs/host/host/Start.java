/*
 * start() readies the server and location binding before building the activity, waits until the
 * member name and article list have content, then runs the main looper half a second more; texts()
 * walks only shown views for the printout.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host (stubs/start.sh): opens the app as a user would, prints the texts
 * shown on its first screen and writes a screenshot to target/start.png. Not part of the suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppHost.server();
        AppHost.bindLocationService();
        MainFragmentActivity activity = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        TextView member = activity.findViewById(R.id.tv_name);
        RecyclerView articles = activity.findViewById(R.id.rv_main);
        AppHost.waitFor(() -> member.getText().length() > 0
                && articles.getAdapter() != null && articles.getAdapter().getItemCount() > 0);
        AppHost.settle(500);
        StringBuilder out = new StringBuilder();
        texts(root, out);
        System.out.println("---- screen texts ----\n" + out + "----------------------");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void texts(View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
