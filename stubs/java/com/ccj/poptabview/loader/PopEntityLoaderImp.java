// Replacement for PopTabView's PopEntityLoaderImp used by this app, written for this project
// from its callers; not the original library.
package com.ccj.poptabview.loader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ccj.poptabview.base.BaseFilterTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the content of a tab's pop-up: a list of its options with the current one marked.
 */
public class PopEntityLoaderImp {
    private static final int SELECTED_COLOR = 0xFFFF7A00;
    private static final int NORMAL_COLOR = 0xFF333333;

    public PopEntityLoaderImp() {
    }

    /**
     * @param selected index of the current option, or -1
     * @param type     the tab's group type (every type is shown as a plain list)
     * @param listener told the position of the option tapped
     */
    public View getPopEntity(Context context, List<? extends BaseFilterTabBean> data, final int selected,
                             int type, AdapterView.OnItemClickListener listener) {
        final List<BaseFilterTabBean> items = new ArrayList<>();
        if (data != null) {
            items.addAll(data);
        }
        final float density = context.getResources().getDisplayMetrics().density;
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setDivider(new ColorDrawable(0xFFEEEEEE));
        listView.setDividerHeight(1);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                if (convertView == null) {
                    row.setLayoutParams(new AdapterView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, Math.round(44 * density)));
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(Math.round(16 * density), 0, Math.round(16 * density), 0);
                    row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    row.setSingleLine();
                }
                row.setText(items.get(position).getTab_name());
                row.setTextColor(position == selected ? SELECTED_COLOR : NORMAL_COLOR);
                return row;
            }
        });
        listView.setOnItemClickListener(listener);
        return listView;
    }
}
