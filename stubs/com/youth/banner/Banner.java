// Stand-in for com.youth.banner (Banner library): image pager with a title strip and page taps.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private List<?> imageUrls;
    private List<String> titles;
    private int bannerStyle;
    private Class<? extends ViewPager.PageTransformer> transformer;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private TextView titleView;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    /**
     * The style is only stored and never read in this stub, unlike the Banner library, where it
     * selects the indicator and title layout.
     */
    public Banner setBannerStyle(int style) {
        this.bannerStyle = style;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        this.transformer = transformer;
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike the Banner library, this stub neither auto-plays nor loops, and it draws no indicator
     * dots: it is a plain ViewPager with one view per image.
     */
    public Banner start() {
        removeAllViews();
        final List<ImageView> pages = new ArrayList<>();
        int count = imageUrls == null ? 0 : imageUrls.size();
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(i), iv);
            }
            final int position = i;
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            pages.add(iv);
        }

        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (transformer != null) {
            try {
                pager.setPageTransformer(true, transformer.newInstance());
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot create " + transformer, e);
            }
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleView = new TextView(getContext());
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setBackgroundColor(0x80000000);
        titleView.setSingleLine(true);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        titleView.setPadding(pad, pad / 2, pad, pad / 2);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        showTitle(pager.getCurrentItem());
        return this;
    }

    private void showTitle(int position) {
        if (titles != null && position >= 0 && position < titles.size()) {
            titleView.setText(titles.get(position));
            titleView.setVisibility(VISIBLE);
        } else {
            titleView.setVisibility(GONE);
        }
    }
}
