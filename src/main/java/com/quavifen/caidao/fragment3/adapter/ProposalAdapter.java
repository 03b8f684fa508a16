/*
 * Backs a RecyclerView of picked local images that ends with an add-picture slot while fewer than
 * length images are chosen. getItemCount decides whether that extra slot exists, onBindViewHolder
 * loads a thumbnail for each real image and turns the last slot into the add button, and clicks
 * are forwarded to the OnCallbackListener as add, preview or delete. The list is swapped in
 * through setList, which does not notify the view itself.
 */
package com.quavifen.caidao.fragment3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.caidao.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProposalAdapter extends RecyclerView.Adapter<ProposalAdapter.ViewHolder> {
    private List<LocalMedia> mList = null;
    private OnCallbackListener mOnCallbackListener;
    private Context mContext;
    /**
     * Most images allowed; once the list holds this many, the add slot disappears.
     */
    int length;

    public ProposalAdapter(Context context, List<LocalMedia> mList, int length) {
        this.mList = mList;
        mContext = context;
        this.length = length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(mContext).inflate(R.layout.item_proposal, null, false);
        ViewHolder vh = new ViewHolder(itemview);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only positions inside the list get a thumbnail, using the compressed file when
        // isCompressed is set; Picasso fits it to 200x200 with a centre crop and never enlarges a
        // smaller image.
        if (mList != null && position < mList.size()) {
            String imgPath = mList.get(position).getPath();
            if (mList.get(position).isCompressed()) {
                imgPath = mList.get(position).getCompressPath();
            }
            Logger.d("imgPath>>>" + imgPath);
            Picasso.with(mContext).load("file:///" + imgPath)
                    .resize(200, 200)
                    .centerCrop()
                    .onlyScaleDown()
                    .into(holder.imgSel);
        }
        String Msg;
        if (mList == null) {
            Msg = "第一张图片，添加图片";
            holder.imgDel.setVisibility(View.GONE);
            holder.imgSel.setImageResource(R.mipmap.ico_tianjia);
        } else {
            // The last position is the add slot only while images are below the limit. Example
            // with length 3: two images give a count of 3 and position 2 becomes the add slot;
            // three images also give 3, but every position is an image.
            if (position == getItemCount() - 1 && mList.size() < length) { //长度1到length-1的时候
                Msg = "添加图片";
                holder.imgDel.setVisibility(View.GONE);
                holder.imgSel.setImageResource(R.mipmap.ico_tianjia);
            } else {
                Msg = "已绑定的图片";
                holder.imgDel.setVisibility(View.VISIBLE);
            }
        }
        Logger.d("加载>>>" + Msg);
        // Each listener keeps the position from bind time; mOnCallbackListener is called without a
        // null check, so it must be set before the first click.
        holder.imgSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Msg;
                if (mList == null) {
                    Msg = "第一张图片，添加图片";
                    mOnCallbackListener.onAddPhotoClick();
                } else {
                    if (position == getItemCount() - 1 && mList.size() < length) { //长度1到length-1的时候
                        Msg = "添加图片";
                        mOnCallbackListener.onAddPhotoClick();
                    } else {
                        Msg = "已绑定的图片";
                        mOnCallbackListener.onPicturePreview(position);
                    }
                }
                Logger.d("点击>>>" + Msg);
            }
        });
        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("点击删除图片>>>" + position);
                mOnCallbackListener.onPictureDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 1, which is the add slot alone; between 1 and length-1 images
        // add one slot, so 2 of 3 gives 3; at or above length the count equals the size.
        return mList == null ? 1 : (mList.size() != 0 ? (mList.size() > 0 && mList.size() < length ? mList.size() + 1 : mList.size()) : 1);
    }

    public void setList(List<LocalMedia> list) {
        this.mList = list;
    }

    public void setOnCallbackListener(OnCallbackListener onCallbackListener) {
        mOnCallbackListener = onCallbackListener;
    }

    public interface OnCallbackListener {
        void onAddPhotoClick();

        void onPictureDelete(int position);

        void onPicturePreview(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_sel)
        ImageView imgSel;
        @BindView(R.id.img_del)
        ImageView imgDel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
