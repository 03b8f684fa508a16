package tool;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PicassoUtil {

    public static void setPhoto(Context mContext, String imgStr, int isYuan, ImageView imageView ){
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
