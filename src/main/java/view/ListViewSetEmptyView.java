/*
 * Inflates the empty-state layout, sets its message, adds it to the list's parent and registers it
 * as the list's empty view. Android then shows it only while the adapter is empty, and taps on its
 * root layout call the optional callback.
 */
package view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavifen.caidao.R;

public class ListViewSetEmptyView {

    public ListViewSetEmptyView(Context mContext, ListView lvMain, String Msg, final CallBack mCallBack) {

        //修改当为空数据的时候要加载的界面
        View mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null);
        LinearLayout mLinearLayout = mEmptyView.findViewById(R.id.ll_main);
        TextView MsgContent = mEmptyView.findViewById(R.id.tv_name);
        MsgContent.setText(Msg);
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback may be null, in which case taps are ignored.
                if (mCallBack != null) {
                    mCallBack.onClick();
                }
            }
        });
        // Fills the parent. The view is added as a sibling of the list, so the list's parent must
        // be a ViewGroup.
        mEmptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ((ViewGroup) lvMain.getParent()).addView(mEmptyView);
        lvMain.setEmptyView(mEmptyView);
    }


    public interface CallBack {
        void onClick();
    }
}
