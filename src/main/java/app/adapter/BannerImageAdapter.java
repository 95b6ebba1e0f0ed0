/*
 * Feeds the banner carousel: each banner entry becomes a full-size ImageView built in code, not
 * inflated from a layout, and Glide loads the entry's image into it on bind. The context given to
 * the constructor is the one every Glide load is tied to.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.SysAvdBanner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 轮播图
 */
public class BannerImageAdapter extends BannerAdapter<SysAvdBanner, BannerImageAdapter.BannerViewHolder> {
    public final Context context;

    public BannerImageAdapter(List<SysAvdBanner> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Matching the parent in both directions and cropping to centre lets images of any aspect
        // ratio cover the whole slide.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, SysAvdBanner data, int position, int size) {
        // If the load fails, the bundled test image is shown instead.
        Glide.with(context).load(data.getBannerImg()).error(R.mipmap.test).into(holder.imageView);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
