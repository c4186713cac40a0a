/*
 * Wraps an InfiniteViewPager that fills the layout and feeds it from an internal list of
 * BaseSliderView slides through an inline PagerAdapter, which uses each slide view itself as the
 * page. addSlider and removeAllSliders change that list and notify the adapter. The cycle is a
 * Runnable posted on this view that advances one page and reposts itself; startAutoCycle resets
 * its delay and detaching from the window cancels it.
 */
package com.calromex.s3dsoft.new_.extra.DynamicImage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calromex.s3dsoft.new_.extra.DynamicImage.SliderTypes.BaseSliderView;
import com.calromex.s3dsoft.new_.extra.DynamicImage.Tricks.InfiniteViewPager;

import java.util.ArrayList;

/**
 * Pages through its slides in a pager that fills the layout; once startAutoCycle is called it
 * moves to the next slide every CYCLE_DURATION ms, from the last back to the first.
 */
public class SliderLayout extends RelativeLayout {

    /**
     * Delay in milliseconds both before the first advance and between later advances.
     */
    private static final long CYCLE_DURATION = 4000;

    private final ArrayList<BaseSliderView> mSliders = new ArrayList<>();
    private final InfiniteViewPager mViewPager;

    private final PagerAdapter mSliderAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mSliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The slide itself is both the page view and the key returned, which is why
            // isViewFromObject compares by identity; a view can have only one parent, so a slide
            // must not sit in another ViewGroup when it is added here.
            BaseSliderView slider = mSliders.get(position);
            container.addView(slider);
            return slider;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for a slide no longer in the list makes the pager drop its
            // page after notifyDataSetChanged, as happens to every page after removeAllSliders.
            int position = mSliders.indexOf(object);
            return position < 0 ? POSITION_NONE : position;
        }
    };

    private final Runnable mCycleTask = new Runnable() {
        @Override
        public void run() {
            int count = mSliderAdapter.getCount();
            // With zero or one slide there is nothing to advance to, but the task still reposts,
            // so slides added later start cycling. Example: 3 slides on page 2 gives (2 + 1) % 3 =
            // 0, the first slide.
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, CYCLE_DURATION);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new InfiniteViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(mSliderAdapter);
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        // The adapter is notified after each change to mSliders so the pager's page count matches
        // the list.
        mSliderAdapter.notifyDataSetChanged();
    }

    public void removeAllSliders() {
        mSliders.clear();
        mSliderAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the cycle, or restarts its delay when it is already running.
     */
    public void startAutoCycle() {
        // Removing first keeps a single pending task, so repeated calls do not make the slides
        // advance faster.
        removeCallbacks(mCycleTask);
        postDelayed(mCycleTask, CYCLE_DURATION);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending task so it stops reposting once the layout leaves the window;
        // startAutoCycle has to be called again after reattaching.
        removeCallbacks(mCycleTask);
        super.onDetachedFromWindow();
    }

}
