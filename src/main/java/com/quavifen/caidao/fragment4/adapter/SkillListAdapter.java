/*
 * Binds SkillEndorsementBean items to item_skill rows through BaseQuickAdapter. convert binds a
 * ButterKnife ViewHolder over the row, writes the skill name and shows exactly one of three status
 * views chosen by the item's state. Only rows whose state is neither 1 nor 2 register tv_btn for
 * child clicks, so the adapter's child-click listener is reachable only from those rows.
 */
package com.quavifen.caidao.fragment4.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment4.bean.SkillEndorsementBean;

import java.util.List;

public class SkillListAdapter extends BaseQuickAdapter<SkillEndorsementBean, BaseViewHolder> {
    public SkillListAdapter(@Nullable List<SkillEndorsementBean> data) {
        super(R.layout.item_skill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillEndorsementBean item) {
        // A new ViewHolder is bound on every convert call instead of being cached on the row, so
        // the four view lookups repeat for each bind.
        ViewHolder holder = new ViewHolder(helper.itemView);
        holder.tvSkill.setText(item.getName());
        int state = item.getState();
        // State 1 shows the in-progress label and state 2 the finished label. Any other value
        // shows the button and registers tv_btn as a child-click target for the adapter's
        // listener.
        if (state == 1) {
            // All three views are set in every branch because rows are recycled; leaving one out
            // would keep the visibility from the item the row showed before.
            holder.tvIng.setVisibility(View.VISIBLE);
            holder.tvBtn.setVisibility(View.GONE);
            holder.tvFinish.setVisibility(View.GONE);
        } else if (state == 2) {
            holder.tvIng.setVisibility(View.GONE);
            holder.tvBtn.setVisibility(View.GONE);
            holder.tvFinish.setVisibility(View.VISIBLE);
        } else {
            holder.tvIng.setVisibility(View.GONE);
            holder.tvBtn.setVisibility(View.VISIBLE);
            holder.tvFinish.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.tv_btn);
        }
    }


    /**
     * Holds the row's views; its fields are filled and cleared by
     * SkillListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_skill)
        TextView tvSkill;
        @BindView(R.id.tv_btn)
        TextView tvBtn;
        @BindView(R.id.tv_ing)
        TextView tvIng;
        @BindView(R.id.tv_finish)
        TextView tvFinish;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
