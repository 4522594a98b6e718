package com.pellavan.artit.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pellavan.artit.databinding.AdapterTourBinding;

/**
 * Pages of the first-run tour. Page i shows images[i] with titles[i] and descs[i], so the three
 * arrays must have the same length.
 */
public class TourAdapter extends PagerAdapter {

    Activity context;
    int[] images;
    String[] titles;
    String[] descs;

    public TourAdapter(Activity context, int[] images, String[] titles, String[] descs) {
        this.context = context;
        this.images = images;
        this.titles = titles;
        this.descs = descs;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AdapterTourBinding mBinding = AdapterTourBinding.inflate(LayoutInflater.from(context), container, false);
        // The images are local drawables, so the loader is never needed.
        mBinding.pbLoader.setVisibility(View.GONE);
        mBinding.ivBanner.setImageResource(images[position]);
        mBinding.tvMessage1.setText(titles[position]);
        mBinding.tvMessage2.setText(descs[position]);
        container.addView(mBinding.getRoot());
        return mBinding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
