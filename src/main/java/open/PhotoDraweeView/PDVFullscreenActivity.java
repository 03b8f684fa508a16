/*
 * Shows one image full screen on a black background and closes on any tap. onCreate removes the
 * title bar, sets the fullscreen flag, builds a Drawee view that scales with FIT_CENTER and makes
 * it the whole content view. It then loads the "url" extra into the view if one was passed.
 */
package open.PhotoDraweeView;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 全屏查看图片：extra "url" 为图片地址，点击关闭
 */
public class PDVFullscreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and flag are set before setContentView, because Android throws if
        // requestWindowFeature is called after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // FIT_CENTER scales the whole image to fit inside the view and keeps its aspect ratio, so
        // the black background shows on the shorter side.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        SimpleDraweeView photo = new SimpleDraweeView(this, hierarchy);
        photo.setBackgroundColor(Color.BLACK);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setContentView(photo);

        String url = getIntent().getStringExtra("url");
        // With no extra, nothing is loaded and the screen stays black until it is tapped.
        if (url != null) {
            photo.setImageURI(url);
        }
    }
}
