package tool;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoUtil {

    public static void setPhoto(Context mContext, String imgStr, int isYuan, ImageView imageView ){
        // An empty path, such as a user without a photo, loads nothing and leaves the view blank.
        if (imgStr != null && imgStr.trim().isEmpty()) {
            imgStr = null;
        }
        if(isYuan == 1) {
            Picasso.with(mContext)
                    .load(imgStr)
                    .transform(new CircleTransform())
                    .into(imageView);
        }else{
            Picasso.with(mContext)
                    .load(imgStr)
                    .into(imageView);
        }
    }

}
