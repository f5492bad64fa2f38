// Small replacement for the carousel library's view: a ViewPager of pages that swipe, each an
// ImageView filled through the ImageListener; a tap on a page reports its position to the
// ImageClickListener.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CarouselView extends ViewPager {

    private int pageCount;
    private ImageClickListener imageClickListener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the count, unlike the library, whose setPageCount builds the pages; a change
     * made after setImageListener reaches getCount without notifyDataSetChanged, which ViewPager
     * rejects.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /** Builds the pages; call it after setPageCount. */
    public void setImageListener(final ImageListener imageListener) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageListener.setImageForPosition(position, imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageClickListener != null) {
                            imageClickListener.onClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

}
