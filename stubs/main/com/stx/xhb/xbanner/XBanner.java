/*
 * Stand-in for the XBanner library (served only outside the registries reached here): a
 * ViewPager with one page per model, each page filled by the caller's XBannerAdapter. Only the
 * members this project calls are here.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends ViewPager {
  private final List<Object> models = new ArrayList<>();
  private XBannerAdapter bannerAdapter;

  public XBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return models.size();
      }

      @Override
      public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
      }

      @NonNull
      @Override
      public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (bannerAdapter != null) {
          bannerAdapter.loadBanner(XBanner.this, models.get(position), page, position);
        }
        container.addView(page);
        return page;
      }

      @Override
      public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
      }

      @Override
      public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
      }
    });
  }

  /** Shows one page per model; tips (page captions) are not drawn. */
  public void setData(List<?> data, List<String> tips) {
    models.clear();
    models.addAll(data);
    setOffscreenPageLimit(Math.max(1, models.size()));
    getAdapter().notifyDataSetChanged();
  }

  /** Sets the callback that fills each page and refills the pages already made. */
  public void loadImage(XBannerAdapter adapter) {
    bannerAdapter = adapter;
    getAdapter().notifyDataSetChanged();
  }

  public interface XBannerAdapter {
    void loadBanner(XBanner banner, Object model, View view, int position);
  }
}
