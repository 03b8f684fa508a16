/*
 * Starts a 120-second countdown, updated each second, on the given button with scene 0, but only
 * for an 11-character mobile string. Any other length does nothing.
 */
package view;

import android.content.Context;
import android.widget.TextView;

public class GetMobileCode{
Context mContext;

    public GetMobileCode(Context context, String mobile, TextView btn) {
        mContext = context;
        if(mobile.length() == 11){
            GetBtnCodeView mGetBtnCodeView = new GetBtnCodeView(context, btn, 120000, 1000, mobile, 0);
            mGetBtnCodeView.start();
        }

    }

}
